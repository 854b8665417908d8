package app.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that consumes touch events in mode 0, preventing them
 * from propagating to underlying views, and passes them on in any other mode.
 */
public final class ConsumingTouchListener implements android.view.View.OnTouchListener {
    /**
     * Mode is fixed at construction, so a listener either always consumes touches or never does.
     */
    public final int mode;

    public ConsumingTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning true marks the touch handled, so the view's own touch and click handling never
        // runs; false lets it proceed.
        switch (mode) {
            case 0:
                return true;
            default:
                return false;
        }
    }
}
