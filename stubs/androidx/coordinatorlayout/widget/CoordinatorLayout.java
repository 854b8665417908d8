// Stand-in for AndroidX CoordinatorLayout: a FrameLayout that keeps content below its AppBarLayout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Children are placed as in a FrameLayout; every other child that is not pinned to the bottom
 * starts below the AppBarLayout child and, when it matches the parent's height, fills the rest
 * (what appbar_scrolling_view_behavior does while the bar is expanded).
 */
public class CoordinatorLayout extends FrameLayout {
    /** Last window insets. */
    public p0.d2_2 o;
    /** Draws the status bar background. */
    public boolean p;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private AppBarLayout appBar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AppBarLayout && getChildAt(i).getVisibility() != GONE) {
                return (AppBarLayout) getChildAt(i);
            }
        }
        return null;
    }

    private static boolean belowBar(View child, AppBarLayout bar) {
        if (child == bar || child.getVisibility() == GONE) {
            return false;
        }
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        return gravity == -1 || (gravity & Gravity.VERTICAL_GRAVITY_MASK) != Gravity.BOTTOM;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppBarLayout bar = appBar();
        if (bar == null) {
            return;
        }
        int barHeight = bar.getMeasuredHeight();
        int available = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - barHeight;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!belowBar(child, bar) || child.getLayoutParams().height != ViewGroup.LayoutParams.MATCH_PARENT) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int height = Math.max(0, available - lp.topMargin - lp.bottomMargin);
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        AppBarLayout bar = appBar();
        if (bar == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!belowBar(child, bar)) {
                continue;
            }
            // Children are pushed down only by the bar's bottom plus their top margin, and the
            // child's behavior is never consulted; the library's CoordinatorLayout places children
            // through their behaviors, so scrolling and collapsing the bar are not followed here.
            int offset = bar.getBottom() + ((MarginLayoutParams) child.getLayoutParams()).topMargin - child.getTop();
            if (offset > 0) {
                child.offsetTopAndBottom(offset);
            }
        }
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new c_2(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new c_2(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new c_2(lp);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof c_2;
    }
}
