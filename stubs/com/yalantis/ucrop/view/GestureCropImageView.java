// Stand-in for uCrop: GestureCropImageView (shows the image; no gestures of its own).
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class GestureCropImageView extends ImageView {
    private static final int MAX_SIDE = 2048;

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Loads the image of inputUri; outputUri is where a crop would be saved. */
    public void setImageUri(Uri inputUri, Uri outputUri) throws Exception {
        // Decodes on the calling thread and shows the bitmap at once, where uCrop loads it in a
        // background task; a failure is thrown here instead of going to a load listener.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(inputUri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(inputUri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode " + inputUri);
        }
        setImageBitmap(bitmap);
    }

    /** There is no rotate gesture to turn off. */
    public void setRotateEnabled(boolean rotateEnabled) {
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }
}
