// Stand-in for AndroidX core: ContentInfoCompat.BuilderCompatImpl (below API 31).
package app.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class LegacyContentBuilder implements ContentBuilder {
    public ClipData clip;
    public int source;

    @Override
    public void setLinkUri(Uri uri) {
    }

    @Override
    public void setExtras(Bundle extras) {
    }

    @Override
    public Object build() {
        // Returns itself; link URI and extras are dropped.
        return this;
    }
}
