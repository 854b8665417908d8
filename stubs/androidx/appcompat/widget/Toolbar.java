// Stand-in for AndroidX appcompat: Toolbar, on the framework Toolbar; reads app:menu and app:navigationIcon.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MenuItem;

import com.mz.ssr990.R;

public class Toolbar extends android.widget.Toolbar {

    /** Menu host helper: offered each item click before the listener. */
    public final MenuHost H = new MenuHost();
    /** The item click listener. */
    public OnMenuItemClickListener J;

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.toolbarStyle);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Only app:menu and app:navigationIcon are read here. Other app: attributes such as
            // app:title are ignored, though AndroidX Toolbar applies them.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.menu, R.attr.navigationIcon});
            int menuRes = a.getResourceId(0, 0);
            Drawable navigationIcon = a.getDrawable(1);
            a.recycle();
            if (menuRes != 0) {
                inflateMenu(menuRes);
            }
            if (navigationIcon != null) {
                setNavigationIcon(navigationIcon);
            }
        }
    }

    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        J = listener;
        super.setOnMenuItemClickListener(listener);
    }

    /** MenuHostHelper: items added by menu providers; there are none here. */
    public static final class MenuHost {
        public boolean a(MenuItem item) {
            return false;
        }
    }
}
