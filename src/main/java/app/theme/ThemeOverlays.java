/*
 * Wraps a context in a ThemedContextWrapper when the styled attributes name a theme overlay, then
 * applies any theme set on the view on top of it. The same context is returned when no overlay is
 * set or it is already wrapped with that overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.mz.ssr990.R;

import theme.ThemedContextWrapper;

public abstract class ThemeOverlays {
   public static final int[] themeAttrs;
   public static final int[] overlayAttrs;

   static {
      // Index order matters: getResourceId(0) and getResourceId(1) below read these two entries in
      // this order.
      themeAttrs = new int[]{16842752, R.attr.theme};
      overlayAttrs = new int[]{R.attr.materialThemeOverlay};
   }

   public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      TypedArray array = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
      int overlayId = array.getResourceId(0, 0);
      array.recycle();
      boolean alreadyApplied = false;
      boolean needsWrap;
      // A context already wrapped with the same overlay is not wrapped again, so repeated calls do
      // not nest wrappers.
      if (context instanceof ThemedContextWrapper && ((ThemedContextWrapper)context).themeResource == overlayId) {
         needsWrap = alreadyApplied;
      } else {
         needsWrap = true;
      }

      Context result;
      if (overlayId != 0 && needsWrap) {
         result = new ThemedContextWrapper(context, overlayId);
         array = context.obtainStyledAttributes(attrs, themeAttrs);
         int themeId = array.getResourceId(0, 0);
         int appThemeId = array.getResourceId(1, 0);
         array.recycle();
         // Prefer android:theme, fall back to the app's theme attribute
         if (themeId == 0) {
            themeId = appThemeId;
         }

         if (themeId != 0) {
            // applyStyle with force true lets the view's theme override values from the overlay.
            result.getTheme().applyStyle(themeId, true);
         }
      } else {
         result = context;
      }

      return result;
   }
}
