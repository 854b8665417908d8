// Stand-in for AndroidX: Room DBUtil and compat helpers merged under one obfuscated name (y8.d_2); also the insets-controller base (widgets' part).
package y8;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;

import com.mz.ssreader.logic.db.AppDatabase;

public class d_2 {

    /** DBUtil.query: runs the query on the database (the cursor is used in place, not copied). */
    public static Cursor H(AppDatabase db, u1.e_2 query, boolean maybeCopy) {
        // maybeCopy is ignored; Room's DBUtil may copy a windowed cursor into memory.
        return db.query(query);
    }

    /** AppCompatResources.getDrawable. */
    public static Drawable w(Context context, int resId) {
        return context.getDrawable(resId);
    }

    /** WindowInsetsControllerCompat.setAppearanceLightStatusBars (the insets-controller role). */
    public void Q(boolean isLight) {
    }

    /** DrawableCompat.wrap. */
    public static Drawable W(Drawable drawable) {
        return drawable;
    }
}
