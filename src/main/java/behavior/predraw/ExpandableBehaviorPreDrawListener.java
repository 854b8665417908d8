package behavior.predraw;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import expandable.ExpandableComponent;

/**
 * One-shot listener that applies the behavior's state after layout, but only if the state is still
 * the one expected when it was registered.
 */
public final class ExpandableBehaviorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int expectedState;
    public final ExpandableBehavior behavior;
    public final ExpandableComponent child;
    public final View anchor;

    public ExpandableBehaviorPreDrawListener(ExpandableBehavior expandableBehavior, View view, int i, ExpandableComponent component) {
        this.behavior = expandableBehavior;
        this.anchor = view;
        this.expectedState = i;
        this.child = component;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.anchor;
        // Removed first so it runs for the first pre-draw only.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.behavior;
        if (expandableBehavior.b == this.expectedState) {
            ExpandableComponent component = this.child;
            // The component must be a FloatingActionButton, or this cast throws.
            expandableBehavior.w((View) component, view, ((FloatingActionButton) component).p.a, false);
        }
        // Returning false cancels this frame, so the view draws again with the state already
        // applied.
        return false;
    }
}
