/*
 * Mutable start and end bounds with a flag saying whether they apply.
 */
package app.curve;

public final class PointRange {
    public boolean valid;
    public int start;
    public int end;
}
