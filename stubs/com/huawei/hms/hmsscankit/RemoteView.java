// Stand-in for HMS Scan Kit: RemoteView (the camera preview; a plain view without a camera).
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

/** Without a camera no frame is ever decoded: the result callback is never called. */
public class RemoteView extends View {
    /** The scan engine's helper; the scan activities clear it by reflection after onDestroy. */
    private Object mRemoteHelper = new Object();
    private boolean lightOn;

    private RemoteView(Context context) {
        super(context);
    }

    public void setOnResultCallback(OnResultCallback callback) {
    }

    /** Whether the flash light is on. */
    public boolean getLightStatus() {
        return lightOn;
    }

    public void switchLight() {
        // Only flips the flag; no torch is switched, unlike Scan Kit.
        lightOn = !lightOn;
    }

    /**
     * These lifecycle calls do nothing here, where Scan Kit opens, runs and releases the camera
     * through them.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /** Scan area, continuous scanning and code formats have no effect without a camera. */
    public static class Builder {
        private Context context;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            return this;
        }

        public Builder setFormat(int format) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context);
        }
    }
}
