/*
 * Hooks into one pre-draw pass only. On the next pre-draw it unregisters itself, and if the
 * behavior's b still equals the expectedState captured at registration, it calls the behavior's w
 * with the child, the anchor and false.
 */
package behavior.predraw;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

import expandable.ExpandableComponent;

public final class ExpandableBehaviorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int expectedState;
    public final ExpandableBehavior behavior;
    public final ExpandableComponent child;
    public final View anchor;

    public ExpandableBehaviorPreDrawListener(ExpandableBehavior expandableBehavior, View view, int expectedState, ExpandableComponent component) {
        this.behavior = expandableBehavior;
        this.anchor = view;
        this.expectedState = expectedState;
        this.child = component;
    }

    @Override
    public final boolean onPreDraw() {
        // The listener removes itself first, so it runs only once even when the state check fails.
        anchor.getViewTreeObserver().removeOnPreDrawListener(this);
        if (behavior.b == this.expectedState) {
            // The child must be both a View and a FloatingActionButton, or a cast throws.
            behavior.w((View) child, anchor, ((FloatingActionButton) child).p.a, false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}
