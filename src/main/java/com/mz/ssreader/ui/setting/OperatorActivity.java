/*
 * Manages a list of check operator names kept as a JSON array in MMKV under check_operators.
 * initData loads that list, falling back to an empty one, and shows it in a RecyclerView whose
 * adapter has item click and long-click listeners. addOperator takes the text field's content,
 * rejects duplicates, puts the new name at the top, notifies the adapter and writes the whole list
 * back. The extra_type intent value is read before the screen is built.
 */
package com.mz.ssreader.ui.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.binding.AbstractImportBinding;
import app.check.CheckEditorActionListener;
import app.export.AppUtils;

import app.base.ActivityClickListener;
import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.ui.curve.CurveInfoAdapter;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

public class OperatorActivity extends BaseActivity {

    public int extraType = 0;

    // 操作员列表
    public ArrayList operators;
    // 操作员列表适配器
    public CurveInfoAdapter operatorAdapter;

    @Override
    public final void onPreCreate() {
        this.touchEnabled = true;
        this.extraType = getIntent().getIntExtra("extra_type", 0);
    }

    @Override
    public final void initData(Bundle bundle) {
        ArrayList arrayList;
        MMKV mmkv = MMKV.i();
        Gson gson = new Gson();
        String json = mmkv.f("check_operators");
        // Missing, empty, unparseable or null JSON all give an empty list, so a bad stored value
        // shows an empty screen instead of failing; the next add overwrites it.
        if (TextUtils.isEmpty(json)) {
            arrayList = new ArrayList();
        } else {
            try {
                // The type token carries the list's generic type to Gson; the result is copied
                // because the field is declared as an ArrayList.
                Type type = new OperatorListTypeToken().getType();
                List list = gson.fromJson(json, type);
                if (list != null) {
                    arrayList = new ArrayList(list);
                } else {
                    arrayList = new ArrayList();
                }
            } catch (Exception e) {
                arrayList = new ArrayList();
            }
        }

        this.operators = arrayList;

        // 设置RecyclerView，展示操作员列表
        ((AbstractImportBinding) this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((AbstractImportBinding) this.binding).recyclerView.i(new MaterialDividerItemDecoration(this, null, 1));
        CurveInfoAdapter adapter = this.operatorAdapter = new CurveInfoAdapter(operators, R.layout.item_list, 4);
        ((AbstractImportBinding) this.binding).recyclerView.setAdapter(adapter);
        // 设置空视图布局
        AppUtils.setEmptyView(operatorAdapter, R.layout.layout_empty_view);
        // 设置适配器的点击监听器
        app.ui.adapter.RecyclerAdapter adapter2 = this.operatorAdapter;
        adapter2.onItemClickListener = new OperatorItemListener(this);
        adapter2.onItemLongClickListener = new OperatorItemListener(this);
        // 设置输入框的结束图标点击监听器
        ((AbstractImportBinding) this.binding).inputLayout.setEndIconOnClickListener(new ActivityClickListener(1, this));
        // 设置输入框的编辑操作监听器
        ((AbstractImportBinding) this.binding).csvInput.setOnEditorActionListener(new CheckEditorActionListener(this, 2));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_operator;
    }

    @Override
    public final int getTitleResId() {
        return R.string.operator_settings;
    }

    @Override
    public final Class getViewModelClass() {
        return BaseViewModel.class;
    }

    public final void addOperator() {
        String obj;
        Editable text = ((AbstractImportBinding) this.binding).csvInput.getText();
        // Null or empty text does nothing. The text is not trimmed and the duplicate check is
        // exact, so " op1" and "OP1" are both accepted next to "op1", and whitespace-only input is
        // added.
        if (text != null && !TextUtils.isEmpty(obj = text.toString())) {
            if (operators.contains(obj)) {
                AppUtils.showToastResource(R.string.duplicate_operator, Toast.LENGTH_SHORT);
                return;
            }
            operators.add(0, obj);
            // With one element the list was empty before, so d() is called on the adapter;
            // otherwise a.d(0) is called for the new position 0.
            if (operators.size() == 1) {
                operatorAdapter.d();
            } else {
                this.operatorAdapter.a.d(0);
            }
            MMKV mmkv = MMKV.i();
            Gson gson = new Gson();
            // The whole list is rewritten each time, newest first: adding c to [b, a] stores
            // ["c","b","a"].
            mmkv.n("check_operators", gson.toJson(operators));
            ((AbstractImportBinding) this.binding).recyclerView.j0(0);
            ((AbstractImportBinding) this.binding).csvInput.setText((CharSequence) null);
        }
    }
}
