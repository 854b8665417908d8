/*
 * A Filter that works in two modes. In mode 0 it holds one empty FilterResults, returns it for
 * every query, and publishes nothing. In mode 1, filterTarget must be set to a b_2 that is also a
 * SuggestionsAdapter: performFiltering, which Filter runs on a worker thread, queries that adapter
 * for suggestions, and publishResults hands any new cursor to the adapter.
 */
package app.suggest;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;

import cursor.observer.b_2;

public final class CursorFilter extends Filter
{
    public final int mode;

    /**
     * Holds the shared empty FilterResults in modes other than 1; in mode 1 it stays null until
     * the owner assigns the adapter.
     */
    public Object filterTarget;

    // 模式 1 通过建议适配器查询；其他模式只返回固定的空结果
    public CursorFilter(int mode)
    {
        this.mode = mode;
        switch (mode)
        {
            case 1:
                break;
            default:
                filterTarget = new Filter.FilterResults();
        }
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint)
    {
        switch (mode)
        {
            case 0:
                return (Filter.FilterResults) filterTarget;
            default:
                b_2 cursorFilterClient = (b_2) filterTarget;
                SuggestionsAdapter autoComplete = (SuggestionsAdapter) cursorFilterClient;
                View view = autoComplete.mSearchView;
                // A null constraint is queried as an empty prefix.
                String prefix = constraint == null ? "" : constraint.toString();
                Cursor cursor = null;
                
                // The query runs only while the search view and its window are both visible;
                // otherwise the results stay empty.
                if (view.getVisibility() == View.VISIBLE && view.getWindowVisibility() == View.VISIBLE)
                {
                    try
                    {
                        cursor = autoComplete.g(autoComplete.mSearchable, prefix);
                        if (cursor != null)
                        {
                            // Calling getCount here does the cursor's work on the filtering
                            // thread, and any RuntimeException from the query or the count
                            // produces empty results instead of a crash.
                            cursor.getCount();
                        }
                    }
                    catch (RuntimeException ignored)
                    {
                        cursor = null;
                    }
                }

                Filter.FilterResults results = new Filter.FilterResults();
                if (cursor != null)
                {
                    results.count = cursor.getCount();
                    results.values = cursor;
                }
                else
                {
                    results.count = 0;
                    results.values = null;
                }
                return results;
        }
    }

    @Override
    public final void publishResults(CharSequence aconstraint, FilterResults results)
    {
        switch (mode)
        {
            case 0:
                break;
            default:
                b_2 cursorFilterClient = (b_2) filterTarget;
                Cursor oldCursor = cursorFilterClient.d;

                // changeCursor runs only for non-null results that differ from the b_2 field d, so
                // an empty result or the same cursor leaves the adapter unchanged.
                if (results.values != null && results.values != oldCursor)
                {
                    Cursor cursor = (Cursor) results.values;
                    SuggestionsAdapter autoComplete = ((SuggestionsAdapter) cursorFilterClient);

                    autoComplete.changeCursor(cursor);
                }
                break;
        }
    }

    private void reportResults(CharSequence aconstraint, FilterResults results)
    {
    }

    @Override
    public CharSequence convertResultToString(Object resultValue)
    {
        // Modes other than 1 fall back to Filter's default, which gives toString of the value, or
        // "" for null.
        switch (mode)
        {
            case 1:
                b_2 filterClient = (b_2) filterTarget;
                Cursor cursor = (Cursor) resultValue;
                SuggestionsAdapter autoComplete = (SuggestionsAdapter) filterClient;

                return autoComplete.convertToString(cursor);
            default:
                return super.convertResultToString(resultValue);
        }
    }
}
