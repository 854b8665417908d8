/*
 * Applies LiveData updates to RecordsActivity, with mode fixing which value the instance observes
 * and so what onChanged must cast to. Mode 0 expects a PermissionState, 1 a list of suggestion
 * strings, 2 a list of records, and any other mode a Boolean select-mode flag. The permission
 * branch reads the sharing flag that RecordsCallback sets before it calls exportSelected.
 */
package app.records;

import android.view.View;

import androidx.lifecycle.Observer;

import app.binding.RecordsActivityBinding;
import app.suggest.ItemListAdapter;
import app.permission.PermissionState;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.curve.CurveDeferredTask;
import com.mz.ssreader.ui.records.RecordsActivity;
import com.mz.ssreader.ui.records.RecordsViewModel;

import java.util.ArrayList;
import java.util.List;

// LiveData observers of RecordsActivity; mode selects the observed value.
public final class RecordsObserver implements Observer {

    public final int mode;
    public final RecordsActivity activity;

    public RecordsObserver(RecordsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        int mode = this.mode;
        RecordsActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    PermissionState state = (PermissionState) o;
                    // Any state other than GRANTED does nothing; on GRANTED the adapter's whole
                    // data list goes to exportRecords along with the sharing flag.
                    if (state == PermissionState.GRANTED) {
                        ((RecordsViewModel) activity.viewModel).exportRecords(activity.sharing, activity.recordsAdapter.data);
                    }
                    return;
                }
            case 1:
                {
                    List list = (List) o;
                    // The list is copied before the all entry is inserted at index 0, so the
                    // observed list is left as it was; for example, two names give a three-item
                    // array with all first.
                    ArrayList names = new ArrayList<>(list);
                    names.add(0, activity.getString(R.string.all));
                    String[] items = new String[names.size()];
                    names.toArray(items);
                    ItemListAdapter adapter = new ItemListAdapter(activity, items);
                    ((RecordsActivityBinding) activity.binding).searchInput.setAdapter(adapter);
                    return;
                }
            case 2:
                {
                    List records = (List) o;
                    // The contents are replaced in place, so the adapter keeps its own list object
                    // rather than holding the observed one.
                    activity.recordsAdapter.data.clear();
                    activity.recordsAdapter.data.addAll(records);
                    activity.recordsAdapter.d();
                    return;
                }
            default:
                {
                    // The Boolean is unboxed for the menu item and for the visibility choice, so a
                    // null value would throw.
                    Boolean editing = (Boolean) o;
                    activity.shareMenuItem.setVisible(editing);
                    ((RecordsActivityBinding) activity.binding).emptyContainer.setVisibility(!editing.booleanValue() ? View.GONE : View.VISIBLE);
                    activity.recordsAdapter.selectSample(editing, null);
                    ((RecordsActivityBinding) activity.binding).recordsList.post(new CurveDeferredTask(5, activity, editing));
                    return;
                }
        }
    }
}
