// Stand-in for AndroidX AppCompat: ContextThemeWrapper (keeps the theme resource it wraps with).
package theme;

import android.content.Context;

public class ThemedContextWrapper extends android.view.ContextThemeWrapper {
    public final int themeResource;

    public ThemedContextWrapper(Context base, int themeResource) {
        super(base, themeResource);
        this.themeResource = themeResource;
    }
}
