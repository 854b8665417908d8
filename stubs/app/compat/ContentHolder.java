// Stand-in for AndroidX core: InputContentInfoCompat merged with ContentInfoCompat.BuilderCompat31Impl (info = the InputContentInfo implementation).
package app.compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import app.view.ContentBuilder;

public class ContentHolder implements ContentBuilder {
    public Object info;

    /**
     * This stub ignores clip, source, the link URI and the extras, and build returns this holder
     * instead of building a content info.
     */
    public ContentHolder(ClipData clip, int source) {
    }

    @Override
    public void setLinkUri(Uri uri) {
    }

    @Override
    public void setExtras(Bundle extras) {
    }

    @Override
    public Object build() {
        return this;
    }
}
