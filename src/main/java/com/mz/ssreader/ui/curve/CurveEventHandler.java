/*
 * Gathers CurveActivity's callbacks: an activity result, the toolbar menu, list clicks and long
 * clicks, and accept actions whose behaviour kind selects. The menu launches ScanActivity through
 * scanLauncher. Long clicks enter or leave the adapter's selection mode, and clicks toggle one
 * group while in it. The accept kinds search, toggle select-all, confirm deletion or turn loading
 * off.
 */
package com.mz.ssreader.ui.curve;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;

import app.model.ProductGroup;
import app.export.AppUtils;

import com.mz.ssr990.R;

import java.util.ArrayList;
import java.util.List;

public final class CurveEventHandler implements ActivityResultCallback, Toolbar.OnMenuItemClickListener, d7.ClickAction, app.listener.ItemLongClickListener, app.listener.ItemClickListener {
    public final int kind;
    public final CurveActivity activity;

    public CurveEventHandler(CurveActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object o) {
        CurveActivity a = activity;
        a.binding.mRecyclerView.g0(0);
        a.binding.mSearchInput.setText(null);
    }

    @Override
    public void accept(final Object state) {
        switch (kind) {
            case 2: {
                CurveActivity a = activity;
                CharSequence s = (CharSequence) state;
                // The first value received is dropped by clearing firstLoad, and only later ones
                // reach search. For example, an initial empty value followed by typing ab skips
                // the first and calls search("ab").
                if (a.firstLoad) {
                    a.firstLoad = false;
                } else {
                    a.viewModel.search(s.toString());
                }
                break;
            }
            case 5: {
                CurveActivity a = activity;
                // The button's label holds the select-all state. If it reads R.string.select,
                // every group is marked and the label becomes unselect. Otherwise every group is
                // cleared and the label returns to the id that resId took in the condition.
                String s = a.binding.mThirdButton.getText().toString();
                int resId;
                if (TextUtils.equals(s, a.getString(resId = R.string.select))) {
                    for (ProductGroup group : (List<ProductGroup>) a.adapter.data) {
                        group.selected = true;
                    }
                    a.adapter.d();
                    a.binding.mThirdButton.setText(R.string.unselect);
                } else {
                    for (ProductGroup group : (List<ProductGroup>) a.adapter.data) {
                        group.selected = false;
                    }
                    a.adapter.d();
                    a.binding.mThirdButton.setText(resId);
                }
                break;
            }
            case 6: {
                CurveActivity a = activity;
                ArrayList<ProductGroup> dataList = new ArrayList<>();
                for (ProductGroup group : (List<ProductGroup>) a.adapter.data) {
                    if (group.selected) {
                        dataList.add(group);
                    }
                }
                // With nothing selected only a toast appears, and otherwise the dialog's OK button
                // passes this new list to CurveDialogClickListener kind 0.
                if (dataList.isEmpty()) {
                    AppUtils.showToastResource(R.string.records_cond, Toast.LENGTH_SHORT);
                } else {
                    dialog.AlertDialogBuilder builder = new dialog.AlertDialogBuilder(a);
                    builder.setTitle(R.string.delete_title);
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.setPositiveButton(R.string.ok, new CurveDialogClickListener(a, dataList, 0));
                    builder.show();
                }
                break;
            }
            default: {
                CurveActivity a = activity;
                a.viewModel.setLoading(false);
                break;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        CurveActivity a = activity;
        a.viewModel.setLoading(false);
        a.scanLauncher.a(new Intent(a, ScanActivity.class));
        return true;
    }

    @Override
    public boolean onItemLongClick(int position) {
        CurveActivity a = activity;
        // A null from getItemOrNull is reported as not handled. Outside selection mode a long
        // click selects this group, and inside it the click leaves the mode. setLoading then gets
        // the selectable flag as it stands after that.
        ProductGroup group = (ProductGroup) a.adapter.getItemOrNull(position);
        if (group == null) return false;
        if (a.adapter.selectable == false) {
            a.adapter.selectProduct(true, group);
            a.updateSelectAllButton();
        } else {
            a.adapter.selectProduct(false, null);
        }
        a.viewModel.setLoading(a.adapter.selectable);
        return true;
    }

    @Override//数据被选中
    public void onItemClick(int position) {
        CurveActivity a = activity;
        // Outside selection mode a click does nothing. Inside it, the click flips this group's
        // flag, calls a.adapter.a.c(position) for that row and updates the select-all button.
        ProductGroup group = (ProductGroup) a.adapter.getItemOrNull(position);
        if (group == null) {
            return;
        } else if (a.adapter.selectable) {
            group.selected = !group.selected;
            a.adapter.a.c(position);
            a.updateSelectAllButton();
        }
    }
}
