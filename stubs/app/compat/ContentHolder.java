// Stand-in for AndroidX core: InputContentInfoCompat merged with ContentInfoCompat.BuilderCompat31Impl (info = the InputContentInfo implementation).
package app.compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import app.view.ContentBuilder;

public class ContentHolder implements ContentBuilder {
    public Object info;
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    public ContentHolder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }

    @Override
    public void setLinkUri(Uri uri) {
        this.linkUri = uri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Object build() {
        return this;
    }
}
