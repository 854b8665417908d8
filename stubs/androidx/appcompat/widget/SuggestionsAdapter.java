// Stand-in for AndroidX appcompat: SuggestionsAdapter (g = getSearchManagerSuggestions).
package androidx.appcompat.widget;

import android.app.SearchableInfo;
import android.database.Cursor;
import android.view.View;

public abstract class SuggestionsAdapter extends c3_2 {
    public View mSearchView;
    public SearchableInfo mSearchable;

    /**
     * Always null here; AppCompat queries the searchable's suggestion provider.
     */
    public Cursor g(SearchableInfo searchable, String query) {
        return null;
    }

    public void changeCursor(Cursor cursor) {
    }

    public CharSequence convertToString(Cursor cursor) {
        return null;
    }
}
