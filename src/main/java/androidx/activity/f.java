/*
 * Produces a Bundle on demand, choosing its source by the kind fixed at construction. The
 * check-screen case combines the chosen samples and the operator, mark number and remark values
 * from the view model with the product fields of its check record.
 */
package androidx.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.SavedStateHandle;

import com.mz.ssreader.ui.check.CheckViewModel;

import app.db.entity.CheckRecord;
import app.db.entity.CheckTemplate;
import app.db.entity.TestItem;
import savedstate.StateProvider;

import java.util.ArrayList;

/**
 * With kind 0 or 1, saving delegates to another class. Any other value builds a CheckTemplate from
 * the CheckViewModel and stores it under "extra_result".
 */
public final class f implements StateProvider {
    public final int kind;
    public final Object target;


    public f(int kind, Object obj) {
        this.kind = kind;
        target = obj;
    }

    @Override
    public final Bundle saveState() {
        switch (kind) {
            case 0:
                return ComponentActivity.b((androidx.fragment.app.g0_2) target);
            case 1:
                return SavedStateHandle.a((SavedStateHandle) target);
            default: {
                CheckViewModel viewModel = (CheckViewModel) target;
                Bundle resultData = new Bundle();
                StringBuilder chose = new StringBuilder();
                ArrayList<TestItem> items = viewModel.checkItems;
                // Any item without a choice discards the whole selection
                for (TestItem item : items) {
                    // TextUtils.isEmpty treats null like an empty string. Samples A, B, C build
                    // A,B,C, plus a trailing comma. Samples A, empty, C clear the builder and give
                    // empty codes, and an empty list also gives empty codes.
                    if (TextUtils.isEmpty(item.sample)) {
                        chose.delete(0, chose.length());
                        break;
                    }
                    chose.append(item.sample).append(",");
                }
                String code = (String) viewModel.operatorLive.d();
                // A null LiveData value becomes an empty string, so the template never holds null
                // for operator, mark number or remark.
                if (code == null || code.isEmpty()) code = "";
                String mark = (String) viewModel.markNoLive.d();
                if (mark == null || mark.isEmpty()) mark = "";
                String remark = (String) viewModel.remarkLive.d();
                if (remark == null || remark.isEmpty()) remark = "";

                // checkInfo must be non-null here, since its fields are read directly.
                CheckRecord info = viewModel.checkInfo;
                String name = info.productName;
                int no = info.productType;
                String state = info.batchNo;
                // Drops the trailing comma, so A,B, becomes A,B. An empty builder gives empty
                // codes without calling substring.
                String result = chose.length() != 0 ?
                        chose.substring(0, chose.length() -
                                1) : "";
                CheckTemplate parcel = new CheckTemplate();
                parcel.productName = name;
                parcel.productType = no;
                parcel.batchNo = state;
                parcel.codes = result;
                parcel.operator = code;
                parcel.markNo = mark;
                parcel.remark = remark;
                resultData.putParcelable("extra_result",
                        parcel);
                return resultData;
            }
        }
    }
}
