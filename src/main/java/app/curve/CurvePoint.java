/*
 * Mutable record of one curve sample: its position, a stored value, a distance score and one more
 * int, all public, which toString prints under the label PPoint.
 */
package app.curve;

public final class CurvePoint {
    public int index;  //点
    public int data;  // 对应点的值位置
    public float distance; // 点的距离值
    public int recrese; // 递增递减

    /**
     * nearestIndex builds one of these per scored sample, leaving data at 0.
     */
    public CurvePoint(int index, float distance) {
        this.index = index;
        this.distance = distance;
    }

    public CurvePoint() {
    }

    public CurvePoint(int index, int data) {
        this.index = index;
        this.data = data;
    }

    @Override
    public final String toString() {
        return "PPoint{" +
                "index=" + index +
                ", data=" + data +
                ", recrese=" + recrese +
                ", distance=" + distance +
                '}';
    }
}
