/*
 * Holds three untyped fields whose meaning is fixed by kind, which each constructor sets. Kind 0
 * reads and watches product samples in an AppDatabase, kind 1 resolves styled attributes from a
 * TypedArray, and kind 2 keeps a Context and LocationManager. Kind 3 relays observer results
 * through a delayed scheduler, kind 4 is a position and period table for interpolate and
 * insertPoint, and kind 5 holds three reflected methods. Each method casts the fields for its own
 * kind, so calling it on another kind throws.
 */
package app.db.curve;

import a7.n;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.r0_2;
import androidx.appcompat.widget.z_2;

import app.db.entity.ProductSample;

import com.mz.ssreader.logic.db.AppDatabase;

import e.n0_2;

import g0.p_2;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import q1.v_2;
import q1.y_2;

public final class ProductSampleDao implements n {
    public Object extra;
    public Object context;
    public Object data;
    public final int kind;
    /**
     * In kind 0, data is the entity adapter that saveCurveData uses and extra is the delete
     * statement that deleteAndSaveCurves uses, both on the same database.
     */
    public ProductSampleDao(AppDatabase database) {
        kind = 0;
        context = database;
        data = new DaoEntityAdapter(database, 2);
        extra = new DaoStatement(database, 4);
    }
    public ProductSampleDao(k7.b_2 delayed, b7.c_2 disposable, n observer) {
        kind = 3;
        extra = delayed;
        context = disposable;
        data = observer;
    }
    public ProductSampleDao(Method first, Method second, Method third) {
        kind = 5;
        context = first;
        data = second;
        extra = third;
    }
    public ProductSampleDao() {
        this.kind = 4;
    }
    public ProductSampleDao(Context context, TypedArray typedArray) {
        this.kind = 1;
        this.context = context;
        this.data = typedArray;
    }
    public ProductSampleDao(Context context, LocationManager locationManager) {
        this.kind = 2;
        this.extra = new n0_2();
        this.context = context;
        this.data = locationManager;
    }
    /**
     * Both factories wrap the TypedArray from obtainStyledAttributes; the caller must call
     * recycle() when finished.
     */
    public static ProductSampleDao obtain(Context context, AttributeSet attrs, int[] attrId) {
        return new ProductSampleDao(context, context.obtainStyledAttributes(attrs, attrId));
    }
    public static ProductSampleDao obtainWithStyle(Context context, AttributeSet attrs, int[] attrId, int styleAttr) {
        return new ProductSampleDao(context, context.obtainStyledAttributes(attrs, attrId, styleAttr, 0));
    }
    /**
     * Passes the disposable, together with the container in context, to e7.a_2.e. onError and
     * onSuccess do the same with the handles they schedule.
     */
    @Override // a7.n
    public void a(b7.b_2 disposable) {
        e7.a_2.e((b7.c_2) context, disposable);
    }
    /**
     * data holds sorted positions and context holds the matching periods. A miss in binarySearch
     * returns -(insertion)-1, which is turned back into the insertion point. Both arrays grow by
     * one and the tail shifts right: positions [0, 1] with periods [2, 3] and pos 0.5 give index
     * 1, then [0, 0.5, 1] and [2, period, 3]. A position already present goes before the equal
     * entry, and extra is replaced by zeros of the new length.
     */
    public void insertPoint(double pos, float period) {
        int size = ((float[]) context).length + 1;
        int index = Arrays.binarySearch((double[]) data, pos);
        if (index < 0) {
            index = (-index) - 1;
        }

        this.data = Arrays.copyOf((double[]) data, size);
        this.context = Arrays.copyOf((float[]) context, size);
        this.extra = new double[size];

        double[] positions = (double[]) data;
        System.arraycopy(positions, index, positions, index + 1, size - index - 1);
        System.arraycopy((float[]) context, index, (float[]) context, index + 1, size - index - 1);
        ((double[]) data)[index] = pos;
        ((float[]) context)[index] = period;
    }
    /**
     * A resource reference is resolved through y8.l_2.D first. A missing value, an id of 0 or a
     * null from that helper falls back to the TypedArray's own list.
     */
    public ColorStateList getColorStateList(int i) {
        TypedArray array = (TypedArray) data;
        if (array.hasValue(i)) {
            int resourceId = array.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = y8.l_2.D((Context) context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return array.getColorStateList(i);
    }
    /**
     * Works like getColorStateList, but a nonzero resource id is resolved only through y8.d_2.w,
     * with no fallback when that returns null.
     */
    public Drawable getDrawable(int index) {
        TypedArray array = (TypedArray) data;
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                return y8.d_2.w((Context) context, resourceId);
            }
        }
        return array.getDrawable(index);
    }
    /**
     * Returns null when the attribute is absent or is not a resource reference. The lookup on the
     * shared manager runs under the manager's lock.
     */
    public Drawable getCachedDrawable(int index) {
        if (((TypedArray) data).hasValue(index)) {
            int resourceId = ((TypedArray) data).getResourceId(index, 0);
            if (resourceId != 0) {
                z_2 manager = z_2.a();
                Context context = (Context) this.context;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.a.g(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }
    /**
     * The TypedValue in extra is created on first use and reused on later calls. Null is returned
     * for a zero resource id or a restricted context.
     */
    public Typeface getFont(int index, int style, r0_2 typeface) {
        int resourceId = ((TypedArray) data).getResourceId(index, 0);
        if (resourceId != 0) {
            if ((TypedValue) extra == null) {
                extra = new TypedValue();
            }
            Context context = ((Context) this.context);
            TypedValue typedValue = (TypedValue) extra;
            ThreadLocal threadLocal = p_2.a;
            if (!context.isRestricted()) {
                return p_2.c(context, resourceId, typedValue, style, typeface, true, false);
            }
        }
        return null;
    }
    /**
     * time is clamped to [0, 1]. An exact hit at index 0 returns 0, and at any later index 1.0.
     * Otherwise the period changes linearly with slope between the two neighbours, and the result
     * is its integral from lowerPosition to time plus extra[upper - 1]. Example: positions [0, 1],
     * periods [2, 2], extra[0] 0 and time 0.5 give upper 1, slope 0 and a result of 0.5 × 2 = 1.0.
     */
    public double interpolate(double time) {
        if (time < 0.0d) {
            time = 0.0d;
        } else if (time > 1.0d) {
            time = 1.0d;
        }

        int index = Arrays.binarySearch((double[]) data, time);
        if (index > 0) {
            return 1.0;
        }
        if (index != 0) {
            int upper = (-index) - 1;
            float upperPeriod = ((float[]) context)[upper];
            float lowerPeriod = ((float[]) context)[upper - 1];
            double upperPosition = ((double[]) data)[upper];
            double lowerPosition = ((double[]) data)[upper - 1];
            double slope = (upperPeriod - lowerPeriod) / (upperPosition - lowerPosition);
            return (time * time - lowerPosition * lowerPosition) * slope / 2.0
                    + ((time - lowerPosition) * (lowerPeriod - slope * lowerPosition) + ((double[]) extra)[upper - 1]);
        }
        return 0.0d;
    }
    /**
     * Treats interpolate(d) plus d2 as a count of cycles, so an interpolate of 0.25 with d2 0
     * gives sin(π/2) = 1.
     */
    public double sineCurve(double d, double d2) {
        return Math.sin((interpolate(d) + d2) * 6.283185307179586d);
    }

    /**
     * Uses the same cursor pattern as queryProducts: columns found by name, nullable text checked
     * with isNull, and the cursor and query released in finally. The rows come ordered by sid.
     */
    public ArrayList<ProductSample> querySamples(int tid) throws IOException {
        v_2 query = v_2.d(1, "SELECT * FROM product_sample WHERE tid = ? ORDER BY sid");
        query.i(1, tid);
        AppDatabase database = (AppDatabase) this.context;
        database.assertNotSuspendingTransaction();
        Cursor cursor = y8.d_2.H(database, query, false);
        try {
            int sidCol = a7.a_2.H(cursor, "sid");
            int pidCol = a7.a_2.H(cursor, "pid");
            int tidCol2 = a7.a_2.H(cursor, "tid");
            int nameCol = a7.a_2.H(cursor, "sample_name");
            int unitCol = a7.a_2.H(cursor, "unit");
            int rangeMaxCol = a7.a_2.H(cursor, "curve_range_max");
            int rangeMinCol = a7.a_2.H(cursor, "curve_range_min");
            int lenCol = a7.a_2.H(cursor, "length");
            int dilutionCol = a7.a_2.H(cursor, "dilution_factor");
            int dingCol = a7.a_2.H(cursor, "ding_liang");
            int versionCol = a7.a_2.H(cursor, "version");
            int methodCol = a7.a_2.H(cursor, "method");
            int updateCol = a7.a_2.H(cursor, "update_time");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int sid = cursor.getInt(sidCol);
                int pid = cursor.getInt(pidCol);
                int tid2 = cursor.getInt(tidCol2);
                String nameVal = cursor.isNull(nameCol) ? null : cursor.getString(nameCol);
                String unitVal = cursor.isNull(unitCol) ? null : cursor.getString(unitCol);
                float maxF = cursor.getFloat(rangeMaxCol);
                float minF = cursor.getFloat(rangeMinCol);
                String lenVal = cursor.isNull(lenCol) ? null : cursor.getString(lenCol);
                int dilution = cursor.getInt(dilutionCol);
                int ding = cursor.getInt(dingCol);
                int version = cursor.getInt(versionCol);
                String method = cursor.isNull(methodCol) ? null : cursor.getString(methodCol);
                long update = cursor.getLong(updateCol);
                arrayList.add(new ProductSample(sid, pid, tid2, nameVal, unitVal, maxF, minF, lenVal, dilution, ding, version, method, update));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.u();
        }
    }
    /**
     * Builds an observable result from the invalidation tracker on the product_sample table.
     * QueryCallable kind 2 receives this dao and the bound query.
     */
    public y_2 observeSamples(int tid) {
        v_2 query = v_2.d(1, "SELECT * FROM product_sample WHERE tid = ? ORDER BY sid");
        query.i(1, tid);
        return ((AppDatabase) this.context).invalidationTracker.createLiveData(new String[]{"product_sample"}, false, new QueryCallable(2, this, query));
    }

    /**
     * Only for kind 1, as built by obtain or obtainWithStyle; the attributes must not be read
     * afterwards.
     */
    public void recycle() {
        ((TypedArray) data).recycle();
    }

    public static ProductSampleDao instance = null;

    @Override
    public void onError(Throwable error) {
        // Schedules an e0.f carrying the error, with no delay, on scheduler c of the k7.b_2 in
        // extra, and hands the returned handle to e7.a_2.e with context.
        e7.a_2.e((b7.c_2) context, ((k7.b_2) extra).c.c(new e0.f(this, error, 5, false), 0L, TimeUnit.SECONDS));
    }
    @Override
    public void onSuccess(Object obj) {
        // Works like onError, but the value is scheduled with a one-second delay.
        e7.a_2.e((b7.c_2) context, ((k7.b_2) extra).c.c(new e0.f(6, this, obj), 1L, TimeUnit.SECONDS));
    }
    @Override
    public String toString() {
        // Kind 4 prints its positions (data) and periods (context); every other kind uses Object's
        // default.
        switch (kind) {
            case 4:
                return "pos =" + Arrays.toString((double[]) data) + " period=" + Arrays.toString((float[]) context);
            default:
                return super.toString();
        }
    }
}
