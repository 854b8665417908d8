/*
 * Gathers many small callbacks into one class, where kind selects the behaviour inside the methods
 * that switch on it and the other methods ignore it. construct makes empty collections, accept
 * shows toasts, and invoke maps rows, lists and records to LiveData, lists or field values. The
 * remaining methods hand their arguments straight to ChainHandler, UCropActivity and DnsResolver.
 * One instance may serve several interfaces, so its single kind value applies to all of them.
 */
package app.handler;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.callback.ValueCallback;
import app.db.DatabaseHolder;
import app.db.curve.ProductSampleDao;
import app.export.AppUtils;
import d7.ClickAction;
import kotlin.jvm.functions.Function1;
import app.entity.CurveData;
import app.entity.ProductRecord;
import app.model.ProductRow;
import app.network.ChainHandler;
import app.network.DnsResolver;
import p0.d2_2;
import p0.w_2;

import com.huawei.hms.network.embedded.f7_2;
import com.huawei.hms.network.embedded.q6_2;
import com.huawei.hms.network.embedded.t7_2;
import com.huawei.hms.network.embedded.v7_2;
import com.huawei.hms.network.embedded.x7_2;
import com.mz.ssr990.R;
import com.mz.ssreader.AppApplication;
import com.mz.ssreader.ui.rlu.RluActivity;
import com.mz.ssreader.ui.setting.AboutActivity;
import com.mz.ssreader.ui.splash.SplashActivity;
import com.yalantis.ucrop.UCropActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

public final class MultiTypeHandler implements InstanceFactory, ValueCallback, Function1,
        ClickAction, d7.Predicate, w_2, f7_2, q6_2 {
    /**
     * Selects the branch in construct, accept and invoke; values with no case fall to each
     * switch's default.
     */
    public final int kind;

    public MultiTypeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        // Kinds 0 to 7 map to fixed types; any other value, negative ones included, yields a
        // TreeMap.
        switch (kind) {
            case 0: return new ArrayList();
            case 1: return new ConcurrentHashMap();
            case 2: return new ConcurrentSkipListMap();
            case 3: return new LinkedHashSet();
            case 4: return new TreeSet();
            case 5: return new ArrayDeque();
            case 6: return new LinkedMap(true);
            case 7: return new LinkedHashMap<>();
            default: return new TreeMap();
        }
    }

    @Override
    public void accept(Object item) {
        switch (kind) {
            // The item is cast to Integer before the toast, so another type throws
            // ClassCastException and the flag stays unchanged.
            case 12:
                Integer num = (Integer) item;
                AppUtils.showToastResource(R.string.show_debug, Toast.LENGTH_SHORT);
                AppApplication.flag = true;
                break;
            case 27:
                Long sampleId = (Long) item;
                AppUtils.showToastResource(R.string.filename_error, Toast.LENGTH_SHORT);
                break;
            // Other kinds only cast the item; nothing is shown or stored.
            default:
                Integer version = (Integer) item;
        }
    }

    @Override
    public Object apply(Object product) {
        // Ignores kind: any list maps to its size, and a null list throws NullPointerException.
        List samples = (List) product;
        return samples.size();
    }

    @Override
    public t7_2 b(x7_2 chain, v7_2 request) {
        return ChainHandler.handle(chain, request);
    }

    public boolean isReachedThreshold(Object record) {
        Integer num = (Integer) record;
        // Unboxing makes a null record throw NullPointerException; 2 gives false, 3 gives true.
        return num >= 3;
    }

    @Override
    public Object invoke(Object sample) {
        switch (kind) {
            case 9:
                ProductRow row = (ProductRow) sample;
                // A null row gives a MutableLiveData holding an empty list instead of a DAO query.
                if (row == null) return new MutableLiveData(new ArrayList());

                ProductSampleDao curveDao = (ProductSampleDao) DatabaseHolder.getInstance().sampleDao;
                return curveDao.observeSamples(row.tid);
            case 21:
                List list = (List) sample;
                // Reverses in place and returns the same list, so the caller's list is changed
                // too.
                Collections.reverse(list);
                return list;
            case 22:
                List curves = (List) sample;
                // A null or empty list gives null; otherwise the first element.
                return curves != null && !curves.isEmpty() ? (CurveData) curves.get(0) : null;
            case 25:
                ProductRecord productRecord = (ProductRecord) sample;
                return productRecord == null ? null : productRecord.record;
            default:
                ProductRecord record = (ProductRecord) sample;
                return record == null ? null : record.items;
        }
    }

    @Override
    public d2_2 f(View view, d2_2 insets) {
        return UCropActivity.e(view, insets);
    }

    @Override
    public List lookup(String key) {
        return DnsResolver.resolve(key);
    }
}
