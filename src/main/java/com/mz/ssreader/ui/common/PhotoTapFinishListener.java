/*
 * Closes the photo screen with its exit transition on a confirmed single tap; returning true marks
 * the tap as consumed.
 */
package com.mz.ssreader.ui.common;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class PhotoTapFinishListener extends GestureDetector.SimpleOnGestureListener {

    public final PhotoActivity activity;

    public PhotoTapFinishListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        activity.finishAfterTransition();
        return true;
    }
}
