/*
 * Enumerates the five chart kinds: bar, bubble, line, candle, scatter.
 */
package app.chart;

public enum ChartType {
    BAR, BUBBLE, LINE, CANDLE, SCATTER
}
