/*
 * An ArrayAdapter over the given objects that uses the item_list row layout, and whose filter is a
 * mode-0 CursorFilter, so filtering never changes the list.
 */
package app.suggest;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.mz.ssr990.R;

public final class ItemListAdapter extends ArrayAdapter
{
    public final CursorFilter filter = new CursorFilter(0);

    @Override
    public final Filter getFilter()
    {
        return this.filter;
    }

    public ItemListAdapter(Context context, Object[] objects)
    {
        super(context, R.layout.item_list, objects);
    }
}
