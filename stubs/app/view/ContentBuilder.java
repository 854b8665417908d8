// Stand-in for AndroidX core: ContentInfoCompat.BuilderCompat.
package app.view;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    /** The built ContentInfoCompat. */
    Object build();
}
