// Stand-in for AndroidX ConstraintLayout: lays children out from their side constraints.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supported: the layout_constraint{Left,Right,Start,End,Top,Bottom}_to{...}Of side constraints to
 * "parent" or a sibling id, layout_constraintBaseline_toBaselineOf (placed as top to top),
 * layout_constraint{Horizontal,Vertical}_bias, margins, 0dp (match constraint) sizes and Barrier.
 * Constraints are read from the layout attributes by name. Each axis is solved on its own:
 * a child is placed once the siblings it refers to are placed; a child constrained on both
 * sides is placed between them by its bias (0.5 when unset). Where references form a cycle (a
 * chain), a reference to a child not yet placed is ignored.
 */
public class ConstraintLayout extends ViewGroup {
    private static final int UNKNOWN = -1;

    private int[] lefts = new int[0];
    private int[] tops = new int[0];
    private int[] widths = new int[0];
    private int[] heights = new int[0];

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : UNKNOWN;
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : UNKNOWN;
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize;
        int maxHeight = heightMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : heightSize;
        if (width == UNKNOWN || height == UNKNOWN) {
            solve(width, height, maxWidth, maxHeight);
            if (width == UNKNOWN) {
                width = Math.min(Math.max(extent(lefts, widths, true) + getPaddingRight(), getSuggestedMinimumWidth()), maxWidth);
            }
            if (height == UNKNOWN) {
                height = Math.min(Math.max(extent(tops, heights, false) + getPaddingBottom(), getSuggestedMinimumHeight()), maxHeight);
            }
        }
        solve(width, height, width, height);
        setMeasuredDimension(width, height);
    }

    /** The far edge of the visible children, margin included. */
    private int extent(int[] starts, int[] sizes, boolean horizontal) {
        int max = horizontal ? getPaddingLeft() : getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child instanceof Barrier) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            max = Math.max(max, starts[i] + sizes[i] + (horizontal ? lp.rightMargin : lp.bottomMargin));
        }
        return max;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount() && i < lefts.length; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.layout(lefts[i], tops[i], lefts[i] + widths[i], tops[i] + heights[i]);
        }
    }

    /** Places every child; a size of UNKNOWN leaves that side of the parent open. */
    private void solve(int width, int height, int maxWidth, int maxHeight) {
        int count = getChildCount();
        lefts = new int[count];
        tops = new int[count];
        widths = new int[count];
        heights = new int[count];
        SparseArray<Integer> indexById = new SparseArray<>();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getId() != View.NO_ID) {
                indexById.put(child.getId(), i);
            }
            // Start/end margins become left/right margins for the layout direction.
            ((LayoutParams) child.getLayoutParams()).resolveLayoutDirection(getLayoutDirection());
        }
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        solveAxis(true, width, maxWidth, height, maxHeight, indexById, rtl);
        solveAxis(false, height, maxHeight, width, maxWidth, indexById, rtl);
    }

    private void solveAxis(boolean horizontal, int size, int maxSize, int otherSize, int otherMax,
                           SparseArray<Integer> indexById, boolean rtl) {
        int count = getChildCount();
        boolean[] done = new boolean[count];
        int[] starts = horizontal ? lefts : tops;
        int[] sizes = horizontal ? widths : heights;
        int padStart = horizontal ? getPaddingLeft() : getPaddingTop();
        int padEnd = horizontal ? getPaddingRight() : getPaddingBottom();
        int remaining = count;
        boolean force = false;
        while (remaining > 0) {
            boolean progress = false;
            for (int i = 0; i < count; i++) {
                if (done[i]) {
                    continue;
                }
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (child instanceof Barrier) {
                    Barrier barrier = (Barrier) child;
                    if (barrier.isHorizontalEdge() == horizontal) {
                        // This barrier lies across the other axis.
                        starts[i] = padStart;
                        sizes[i] = 0;
                    } else {
                        int[] refs = barrier.referencedIndexes(indexById);
                        boolean ready = true;
                        for (int ref : refs) {
                            ready &= done[ref];
                        }
                        if (!ready && !force) {
                            continue;
                        }
                        starts[i] = barrier.position(refs, starts, sizes, done, this, padStart);
                        sizes[i] = 0;
                    }
                    done[i] = true;
                    remaining--;
                    progress = true;
                    continue;
                }
                int[] startRef = startAnchor(lp, horizontal, rtl);
                int[] endRef = endAnchor(lp, horizontal, rtl);
                Integer startPos = anchorPosition(startRef, size, padStart, padEnd, indexById, done, starts, sizes, force);
                Integer endPos = anchorPosition(endRef, size, padStart, padEnd, indexById, done, starts, sizes, force);
                boolean startKnown = startRef == null || startPos != null || openParentSide(startRef, size);
                boolean endKnown = endRef == null || endPos != null || openParentSide(endRef, size);
                if (!force && (!startKnown || !endKnown)) {
                    continue;
                }
                if (size == UNKNOWN && endRef != null && endRef[0] == LayoutParams.PARENT_ID) {
                    // The parent's far side is not known yet.
                    endPos = null;
                    if (startPos == null) {
                        startPos = padStart;
                        startRef = new int[]{LayoutParams.PARENT_ID, 0};
                    }
                }
                int marginStart = horizontal ? lp.leftMargin : lp.topMargin;
                int marginEnd = horizontal ? lp.rightMargin : lp.bottomMargin;
                int dimension = horizontal ? lp.width : lp.height;
                int childSize;
                // A gone child still keeps its margins in the placement below, where
                // ConstraintLayout treats a gone view's margins as zero.
                if (child.getVisibility() == GONE) {
                    childSize = 0;
                } else if (dimension == LayoutParams.MATCH_CONSTRAINT && startPos != null && endPos != null) {
                    childSize = Math.max(0, endPos - marginEnd - startPos - marginStart);
                } else if (dimension == LayoutParams.MATCH_PARENT && size != UNKNOWN) {
                    childSize = Math.max(0, size - padStart - padEnd - marginStart - marginEnd);
                } else if (dimension >= 0 && dimension != LayoutParams.MATCH_CONSTRAINT) {
                    childSize = dimension;
                } else {
                    childSize = wrapSize(child, horizontal, maxSize, otherSize, otherMax, i);
                }
                sizes[i] = childSize;
                float bias = horizontal ? lp.horizontalBias : lp.verticalBias;
                if (horizontal && rtl) {
                    bias = 1f - bias;
                }
                if (startPos != null && endPos != null) {
                    int from = startPos + marginStart;
                    int to = endPos - marginEnd;
                    starts[i] = from + Math.round(bias * (to - from - childSize));
                } else if (startPos != null) {
                    starts[i] = startPos + marginStart;
                } else if (endPos != null) {
                    starts[i] = endPos - marginEnd - childSize;
                } else {
                    // The start margin applies here even with no constraint on that side. With
                    // padding 8 and margin 16 the child starts at 24, where ConstraintLayout
                    // applies a margin only on a constrained side and would start it at 8.
                    starts[i] = padStart + marginStart;
                }
                done[i] = true;
                remaining--;
                progress = true;
                force = false;
                if (!horizontal && child.getVisibility() != GONE) {
                    child.measure(MeasureSpec.makeMeasureSpec(widths[i], MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(heights[i], MeasureSpec.EXACTLY));
                }
            }
            if (!progress) {
                force = true;
            }
        }
    }

    /** True for the parent's far side while the parent's size is still open. */
    private static boolean openParentSide(int[] ref, int size) {
        return size == UNKNOWN && ref[0] == LayoutParams.PARENT_ID && ref[1] == 1;
    }

    /** Measured size of a wrap_content child along the axis (height for the final width). */
    private int wrapSize(View child, boolean horizontal, int maxSize, int otherSize, int otherMax, int index) {
        if (horizontal) {
            int spec = maxSize == Integer.MAX_VALUE || maxSize == UNKNOWN
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, maxSize - getPaddingLeft() - getPaddingRight()), MeasureSpec.AT_MOST);
            child.measure(spec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            return child.getMeasuredWidth();
        }
        child.measure(MeasureSpec.makeMeasureSpec(widths[index], MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return child.getMeasuredHeight();
    }

    /** {target id, side}: side 0 = target's start edge, 1 = its end edge. */
    private static int[] startAnchor(LayoutParams lp, boolean horizontal, boolean rtl) {
        if (!horizontal) {
            if (lp.topToTop != LayoutParams.UNSET) return new int[]{lp.topToTop, 0};
            if (lp.topToBottom != LayoutParams.UNSET) return new int[]{lp.topToBottom, 1};
            if (lp.baselineToBaseline != LayoutParams.UNSET) return new int[]{lp.baselineToBaseline, 0};
            return null;
        }
        int toStart = rtl ? lp.endToEnd : lp.startToStart;
        int toEnd = rtl ? lp.endToStart : lp.startToEnd;
        if (lp.leftToLeft != LayoutParams.UNSET) return new int[]{lp.leftToLeft, 0};
        if (lp.leftToRight != LayoutParams.UNSET) return new int[]{lp.leftToRight, 1};
        if (toStart != LayoutParams.UNSET) return new int[]{toStart, rtl ? 1 : 0};
        if (toEnd != LayoutParams.UNSET) return new int[]{toEnd, rtl ? 0 : 1};
        return null;
    }

    private static int[] endAnchor(LayoutParams lp, boolean horizontal, boolean rtl) {
        if (!horizontal) {
            if (lp.bottomToBottom != LayoutParams.UNSET) return new int[]{lp.bottomToBottom, 1};
            if (lp.bottomToTop != LayoutParams.UNSET) return new int[]{lp.bottomToTop, 0};
            return null;
        }
        int toEnd = rtl ? lp.startToStart : lp.endToEnd;
        int toStart = rtl ? lp.startToEnd : lp.endToStart;
        if (lp.rightToRight != LayoutParams.UNSET) return new int[]{lp.rightToRight, 1};
        if (lp.rightToLeft != LayoutParams.UNSET) return new int[]{lp.rightToLeft, 0};
        if (toEnd != LayoutParams.UNSET) return new int[]{toEnd, rtl ? 0 : 1};
        if (toStart != LayoutParams.UNSET) return new int[]{toStart, rtl ? 1 : 0};
        return null;
    }

    /** Position of an anchor edge, or null when it is not known (yet). */
    private Integer anchorPosition(int[] ref, int size, int padStart, int padEnd, SparseArray<Integer> indexById,
                                   boolean[] done, int[] starts, int[] sizes, boolean force) {
        if (ref == null) {
            return null;
        }
        if (ref[0] == LayoutParams.PARENT_ID) {
            if (ref[1] == 0) {
                return padStart;
            }
            return size == UNKNOWN ? null : size - padEnd;
        }
        Integer index = indexById.get(ref[0]);
        if (index == null || !done[index]) {
            return null;
        }
        return ref[1] == 0 ? starts[index] : starts[index] + sizes[index];
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    /** ConstraintLayout.LayoutParams: the side constraints of one child (UNSET = -1, PARENT_ID = 0). */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;
        public static final int MATCH_CONSTRAINT = 0;

        public int leftToLeft = UNSET;
        public int leftToRight = UNSET;
        public int rightToLeft = UNSET;
        public int rightToRight = UNSET;
        public int startToStart = UNSET;
        public int startToEnd = UNSET;
        public int endToStart = UNSET;
        public int endToEnd = UNSET;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToTop = UNSET;
        public int bottomToBottom = UNSET;
        public int baselineToBaseline = UNSET;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        /** For a child added with other layout params (generateLayoutParams): no constraints. */
        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if (name == null || !name.startsWith("layout_constraint")) {
                    continue;
                }
                switch (name) {
                    case "layout_constraintLeft_toLeftOf": leftToLeft = target(attrs, i); break;
                    case "layout_constraintLeft_toRightOf": leftToRight = target(attrs, i); break;
                    case "layout_constraintRight_toLeftOf": rightToLeft = target(attrs, i); break;
                    case "layout_constraintRight_toRightOf": rightToRight = target(attrs, i); break;
                    case "layout_constraintStart_toStartOf": startToStart = target(attrs, i); break;
                    case "layout_constraintStart_toEndOf": startToEnd = target(attrs, i); break;
                    case "layout_constraintEnd_toStartOf": endToStart = target(attrs, i); break;
                    case "layout_constraintEnd_toEndOf": endToEnd = target(attrs, i); break;
                    case "layout_constraintTop_toTopOf": topToTop = target(attrs, i); break;
                    case "layout_constraintTop_toBottomOf": topToBottom = target(attrs, i); break;
                    case "layout_constraintBottom_toTopOf": bottomToTop = target(attrs, i); break;
                    case "layout_constraintBottom_toBottomOf": bottomToBottom = target(attrs, i); break;
                    case "layout_constraintBaseline_toBaselineOf": baselineToBaseline = target(attrs, i); break;
                    case "layout_constraintHorizontal_bias": horizontalBias = attrs.getAttributeFloatValue(i, 0.5f); break;
                    case "layout_constraintVertical_bias": verticalBias = attrs.getAttributeFloatValue(i, 0.5f); break;
                    // Other constraint attributes fall here and are ignored. These include
                    // layout_constraintDimensionRatio, the layout_goneMargin ones,
                    // layout_constraintWidth_default and the min/max sizes, though
                    // ConstraintLayout applies them.
                    default: break;
                }
            }
        }

        /** A sibling id reference, or PARENT_ID for "parent". */
        private static int target(AttributeSet attrs, int index) {
            int id = attrs.getAttributeResourceValue(index, UNSET);
            return id != UNSET ? id : attrs.getAttributeIntValue(index, UNSET);
        }
    }
}
