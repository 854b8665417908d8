/*
 * Abstract binding base that keeps the LineChart view handed in by a subclass constructor as a
 * final field.
 */
package app.binding;

import android.view.View;

import com.github.mikephil.charting.charts.LineChart;

public abstract class ChartBaseBinding extends androidx.databinding.ViewDataBinding {

    public final LineChart chart;

    public ChartBaseBinding(View root, LineChart chart) {
        super(null, root, 0);
        this.chart = chart;
    }

}
