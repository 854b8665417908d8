/*
 * Routes the records screen's user actions to RecordsActivity and its RecordsViewModel. As a
 * ClickAction, mode picks the action: 1 handles search text changes, 2 and 3 open the date picker
 * with 0 or 1, 4 toggles every row, 6 asks before deleting the selected rows, and any other mode
 * exports with sharing off. The toolbar item exports with sharing on, so the flag is always set
 * before exportSelected runs. Row taps and long presses either open a record or pick rows,
 * depending on the adapter's selectable flag.
 */
package app.records;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import app.binding.RecordsActivityBinding;
import app.entity.ProductRecord;
import app.export.AppUtils;
import app.listener.ItemClickListener;
import app.listener.ItemLongClickListener;
import dialog.AlertDialogBuilder;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.curve.CurveDialogClickListener;
import com.mz.ssreader.ui.curve.CurveSelectAdapter;
import com.mz.ssreader.ui.records.RecordsActivity;
import com.mz.ssreader.ui.records.RecordsViewModel;
import com.mz.ssreader.ui.records.TestDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Click, text and item callbacks of RecordsActivity; mode selects the handled event.
public final class RecordsCallback implements Toolbar.OnMenuItemClickListener, d7.ClickAction,
        ItemLongClickListener, ItemClickListener {

    public final int mode;
    public final RecordsActivity activity;

    public RecordsCallback(RecordsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        int mode = this.mode;
        RecordsActivity activity = this.activity;
        switch (mode) {
            case 1:
                {
                    // The first text change is skipped; later ones re-emit the current search key
                    if (activity.ignoreTextChange) {
                        // The flag is reset when a change is skipped, so only one change is
                        // swallowed each time the activity sets it.
                        activity.ignoreTextChange = false;
                    } else {
                        LiveData searchKey = ((RecordsViewModel) activity.viewModel).resultQueryKey;
                        searchKey.i((String) searchKey.d());
                    }
                    return;
                }
            case 2:
                {
                    ((RecordsViewModel) activity.viewModel).setSelectAll(false);
                    // Opening either date picker first turns select-all off in the view model.
                    activity.showDatePicker(0);
                    return;
                }
            case 3:
                {
                    ((RecordsViewModel) activity.viewModel).setSelectAll(false);
                    activity.showDatePicker(1);
                    return;
                }
            case 4:
                {
                    String text = ((RecordsActivityBinding) activity.binding).clearButton.getText().toString();
                    int selectText = R.string.select;
                    // The button label decides the direction. If it reads the select string, every
                    // row becomes selected and the label turns to unselect; any other label clears
                    // every row and restores select. For example, three rows under the label
                    // select end up as three selected rows under unselect.
                    boolean selectAll = TextUtils.equals(text, activity.getString(R.string.select));
                    Iterator iterator = activity.recordsAdapter.data.iterator();
                    while (iterator.hasNext()) {
                        ((ProductRecord) iterator.next()).selected = selectAll;
                    }
                    activity.recordsAdapter.d();
                    ((RecordsActivityBinding) activity.binding).clearButton.setText(selectAll ? R.string.unselect : selectText);
                    return;
                }
            case 6:
                {
                    // Only rows whose selected flag is set are collected; with none, a toast is
                    // shown instead, so the delete confirmation never opens for an empty list.
                    ArrayList list = new ArrayList<>();
                    for (ProductRecord record : (List<ProductRecord>) activity.recordsAdapter.data) {
                        if (record.selected) {
                            list.add(record);
                        }
                    }
                    if (list.isEmpty()) {
                        AppUtils.showToastResource(R.string.records_cond, 0);
                    } else {
                        AlertDialogBuilder dialog = new AlertDialogBuilder(activity);
                        dialog.setTitle(R.string.delete_title);
                        dialog.setNegativeButton(R.string.cancel, null);
                        // The confirm button hands the collected list to CurveDialogClickListener
                        // in mode 3; the cancel button has no listener.
                        dialog.setPositiveButton(R.string.ok, new CurveDialogClickListener(activity, list, 3));
                        dialog.show();
                    }
                    return;
                }
            default:
                {
                    // RecordsObserver reads this flag when a GRANTED permission state arrives and
                    // passes it to exportRecords, so it must be set before exportSelected.
                    activity.sharing = false;
                    activity.exportSelected();
                    return;
                }
        }
    }

    /**
     * A long press toggles select mode and, when entering, passes the pressed record to
     * selectSample. A position with no item returns false, so the press is not consumed. Either
     * way, the view model's select-all state ends up matching the adapter's selectable.
     */
    @Override
    public boolean onItemLongClick(int position) {
        RecordsActivity activity = this.activity;
        ProductRecord record = (ProductRecord) activity.recordsAdapter.getItemOrNull(position);
        if (record == null) {
            return false;
        }
        CurveSelectAdapter adapter = activity.recordsAdapter;
        if (adapter.selectable) {
            adapter.selectSample(false, null);
        } else {
            adapter.selectSample(true, record);
            activity.updateSelectAllText();
        }
        ((RecordsViewModel) activity.viewModel).setSelectAll(activity.recordsAdapter.selectable);
        return true;
    }

    @Override
    public void onItemClick(int position) {
        RecordsActivity activity = this.activity;
        ProductRecord record = (ProductRecord) activity.recordsAdapter.getItemOrNull(position);
        if (record == null) {
            return;
        }
        CurveSelectAdapter adapter = activity.recordsAdapter;
        if (adapter.selectable) {
            // In select mode a tap flips the row's selected flag (XOR with true) and refreshes the
            // select-all label instead of opening the record.
            record.selected ^= true;
            adapter.a.c(position);
            activity.updateSelectAllText();
            return;
        }
        // Outside select mode, the record's id is passed to TestDetailActivity as the long extra
        // extra_r_id.
        long id = record.record.id;
        Intent intent = new Intent(activity, TestDetailActivity.class);
        intent.putExtra("extra_r_id", id);
        activity.startActivity(intent);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        RecordsActivity activity = this.activity;
        // This is the same path as the default ClickAction branch but with sharing set to true,
        // and the click is always consumed.
        activity.sharing = true;
        activity.exportSelected();
        return true;
    }
}
