/*
 * Feeds every touch on the photo view to the photo screen's gesture detector. It always returns
 * true, so the view consumes the gesture and the following move and up events keep arriving.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import com.mz.ssreader.ui.common.PhotoActivity;

/** Touch listener of a merged kind; kind 1 hands the photo view's touches to the photo screen's gestures. */
public final class PhotoTouchListener implements View.OnTouchListener {
    public final Object target;

    public PhotoTouchListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ((PhotoActivity) target).gestureDetector.onTouchEvent(event);
        return true;
    }
}
