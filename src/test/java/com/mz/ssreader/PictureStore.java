/*
 * Makes MediaStore.Images.Media.getBitmap return the decoded pixels of the picture behind the Uri
 * instead of Robolectric's default result. The shadow method forwards to the framework method
 * through a reflector interface. It takes effect only in tests that list this class among their
 * shadows.
 */
package com.mz.ssreader;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * The phone's media store reading a picture the gallery or camera handed back. Robolectric's
 * MediaStore shadow answers getBitmap with a blank 100x100 bitmap; this one runs the framework's own
 * getBitmap (ImageDecoder over the content resolver) on the picture.
 */
@Implements(MediaStore.Images.Media.class)
public class PictureStore {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
        // Calling MediaStore.Images.Media.getBitmap plainly here would land back in this shadow
        // and recurse; the @Direct static reflector call skips the shadow and runs the real method
        // body.
        return reflector(Media.class).getBitmap(resolver, uri);
    }

    @ForType(MediaStore.Images.Media.class)
    interface Media {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri);
    }
}
