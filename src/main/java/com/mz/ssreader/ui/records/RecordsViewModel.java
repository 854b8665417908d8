/*
 * Holds the filters and results behind the records screen and exports chosen records. Start and
 * end dates both start as today, the operator filter starts as the "all" string, and the
 * select-all flag starts false. operatorOptions is a database-backed list that re-queries when the
 * result table changes. results is a mediator that reacts to each value of resultQueryKey through
 * ResultHandler. exportRecords keeps only selected records, checks storage and the size limit, and
 * then runs RluExportTask with ExportCallback receiving the outcome.
 */
package com.mz.ssreader.ui.records;

import a7.m_2;

import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.u0_2;

import app.db.DatabaseHolder;
import app.db.curve.ResultDao;
import app.db.curve.ProductQueryCallable;
import app.entity.ProductRecord;
import app.export.AppUtils;
import app.export.ExportUtils;
import app.handler.ResultHandler;
import app.records.ExportCallback;
import app.records.RluExportTask;

import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.logic.db.AppDatabase;
import com.tencent.mmkv.MMKV;

import j7.c_2;
import j7.l0_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import m7.j_2;

import q1.v_2;
import q1.y_2;

public class RecordsViewModel extends BaseViewModel {
    public final MutableLiveData selectionState = new MutableLiveData();
    public final MutableLiveData startDate;
    public final MutableLiveData endDate;
    public final MutableLiveData operatorFilter;
    public final MutableLiveData selectAllFlag;
    public final y_2 operatorOptions;
    public final MutableLiveData resultQueryKey;
    public final b0_2 results;

    public RecordsViewModel() {
        // Uses the default locale, and both dates start as today's date in yyyy-MM-dd form.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        startDate = new MutableLiveData(simpleDateFormat.format(new Date()));
        endDate = new MutableLiveData(simpleDateFormat.format(new Date()));
        operatorFilter = new MutableLiveData(AppUtils.getStringSafe(R.string.all));
        selectAllFlag = new MutableLiveData(Boolean.FALSE);
        ResultDao productDao = (ResultDao) DatabaseHolder.getInstance().resultDao;
        // LENGTH(operator)>0 excludes empty and NULL operators; DISTINCT lists each operator once.
        v_2 support = v_2.d(0, "SELECT DISTINCT operator FROM result WHERE LENGTH(operator)>0");
        // Re-queries whenever the result table is invalidated.
        operatorOptions = ((AppDatabase) productDao.database).invalidationTracker.createLiveData(new String[]{"result"}, false, new ProductQueryCallable(productDao, support, 0));
        resultQueryKey = new MutableLiveData("RESULT-QUERY");
        // Results are derived from the query key
        ResultHandler queryHandler = new ResultHandler(9, this);
        b0_2 mediator = new b0_2(0);
        // Each new value of resultQueryKey is passed to ResultHandler 9, which produces the
        // results.
        mediator.l(resultQueryKey, new u0_2(mediator, queryHandler));
        results = mediator;
    }

    @Override
    public final void g(LifecycleOwner owner) {
        clearDisposables();
    }

    public final void setSelectAll(boolean value) {
        Boolean current = (Boolean) selectAllFlag.d();
        // Skips the write when the value is unchanged, so observers are not triggered again; a
        // null current value always gets set.
        if (current != null && current.booleanValue() == value) return;
        selectAllFlag.k(value);
    }

    public final void exportRecords(boolean share, List data) {
        ArrayList selected = new ArrayList<>();
        for (ProductRecord item : (List<ProductRecord>) data) {
            if (item.selected) {
                selected.add(item);
            }
        }
        // Nothing selected shows a hint and stops before any export work.
        if (selected.isEmpty()) {
            AppUtils.showToastResource(R.string.records_cond, 0);
            return;
        }
        // Saving to storage needs external storage mounted; sharing skips this check.
        if (!share) {
            String exportDir = ExportUtils.downloadPath;
            if (!TextUtils.equals(Environment.getExternalStorageState(), "mounted")) {
                AppUtils.showToastResource(R.string.external_storage_error, 0);
                return;
            }
        }
        String exportDir = ExportUtils.downloadPath;
        // export_type comes from MMKV and defaults to 0.
        int exportType = MMKV.i().c(0, "export_type");
        // Any non-zero export type caps the export at 100 records: 101 selected with type 1 shows
        // the limit toast and stops, while type 0 has no cap.
        if (exportType != 0 && selected.size() > 100) {
            Object[] formatArgs = {100};
            String message;
            try {
                message = AppUtils.getApplication().getString(R.string.share_pdf_limit, formatArgs);
            } catch (Resources.NotFoundException e) {
                // If the string resource is missing, the resource id number is shown as the
                // message.
                message = String.valueOf(R.string.share_pdf_limit);
            }
            AppUtils.showToastMessage(1, message);
            return;
        }
        // Shows waiting when sharing and exporting when saving.
        setState(share ? R.string.waiting : R.string.exporting);
        final RluExportTask callable = new RluExportTask(0, selected, share);
        m_2 single = new l0_2(1, callable);
        TimeUnit seconds = TimeUnit.SECONDS;
        k7.b_2 timed = single.b();
        j_2 ioScheduler = r7.e_2.b;
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        // The share flag goes to ExportCallback so it can handle the outcome for sharing or
        // saving.
        new c_2(3, new c_2(4, new k7.b_2(timed, ioScheduler, 1), ioScheduler), z6.b_2.a()).c(new ExportCallback(this, share, 0));
    }
}
