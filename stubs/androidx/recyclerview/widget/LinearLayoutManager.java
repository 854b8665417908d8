// Stand-in for AndroidX RecyclerView: LinearLayoutManager (the list's orientation).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;

    /** The orientation. */
    public int p;

    public LinearLayoutManager(Context context) {
        this.p = VERTICAL;
    }

    public int getOrientation() {
        return p;
    }
}
