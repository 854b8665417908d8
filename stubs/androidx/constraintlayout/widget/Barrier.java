// Stand-in for AndroidX ConstraintLayout: Barrier (an edge at the far side of the views it references).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * Reads app:barrierDirection (left 0, right 1, top 2, bottom 3, start 5, end 6) and
 * app:constraint_referenced_ids (comma-separated id names) by attribute name. The barrier sits at
 * the outermost such edge of its visible referenced views.
 */
public class Barrier extends View {
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int TOP = 2;
    public static final int BOTTOM = 3;
    public static final int START = 5;
    public static final int END = 6;

    private int direction = LEFT;
    private String referencedIds = "";

    public Barrier(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(INVISIBLE);
        if (attrs != null) {
            // Only these two attributes are read. app:barrierMargin and
            // app:barrierAllowsGoneWidgets are ignored, though ConstraintLayout's Barrier applies
            // them.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("barrierDirection".equals(name)) {
                    direction = attrs.getAttributeIntValue(i, LEFT);
                } else if ("constraint_referenced_ids".equals(name)) {
                    referencedIds = attrs.getAttributeValue(i);
                }
            }
        }
    }

    /** True when the barrier is a horizontal line (top or bottom). */
    boolean isHorizontalEdge() {
        return direction == TOP || direction == BOTTOM;
    }

    /** Child indexes of the referenced views present in the parent. */
    int[] referencedIndexes(SparseArray<Integer> indexById) {
        if (referencedIds == null || referencedIds.trim().isEmpty()) {
            return new int[0];
        }
        String[] names = referencedIds.split(",");
        int[] found = new int[names.length];
        int n = 0;
        for (String name : names) {
            int id = getResources().getIdentifier(name.trim(), "id", getContext().getPackageName());
            Integer index = id == 0 ? null : indexById.get(id);
            if (index != null) {
                found[n++] = index;
            }
        }
        int[] result = new int[n];
        System.arraycopy(found, 0, result, 0, n);
        return result;
    }

    int position(int[] refs, int[] starts, int[] sizes, boolean[] done, ConstraintLayout parent, int fallback) {
        boolean rtl = parent.getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        boolean far = direction == RIGHT || direction == BOTTOM
                || (direction == END && !rtl) || (direction == START && rtl);
        Integer edge = null;
        for (int ref : refs) {
            // Gone views are skipped here, while ConstraintLayout's Barrier counts them by
            // default.
            if (!done[ref] || parent.getChildAt(ref).getVisibility() == GONE) {
                continue;
            }
            int value = far ? starts[ref] + sizes[ref] : starts[ref];
            edge = edge == null ? value : far ? Math.max(edge, value) : Math.min(edge, value);
        }
        return edge == null ? fallback : edge;
    }
}
