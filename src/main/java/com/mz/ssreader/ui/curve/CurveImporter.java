/*
 * apply() receives the scanned text, turns its characters back into bytes, gunzips them into UTF-8
 * JSON and parses either one curve or an array of curves. The first curve is checked for curve
 * type, for product type and against the view model's modelCode, and the product table is queried
 * for another pid with the same name and batch. Unsupported or conflicting codes return a message
 * string and nothing is written, while data that cannot be decoded or parsed throws
 * CalibrationException. On success, all curves are saved in one transaction and the rows under the
 * first curve's pid are counted. That count sets found and paused on the shared view model, and a
 * success message is returned. accept() only resets the view model's handled flag.
 */
package com.mz.ssreader.ui.curve;

import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.framework.common.IoUtils;
import com.mz.ssr990.R;
import com.mz.ssreader.bean.CurveBean;
import com.mz.ssreader.logic.db.AppDatabase;

import app.error.CalibrationException;

import app.db.curve.ProductDao;

import app.db.DatabaseHolder;

import app.model.ProductRow;

import app.callback.ValueCallback;
import d7.ClickAction;

import q1.v_2;

import app.export.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Turns a scanned, gzip-compressed curve code into product rows and returns a status message.
 * accept() runs once the delay set up in CalibrationResultObserver has passed.
 */
public final class CurveImporter implements ValueCallback, ClickAction {
    /**
     * Shared state for the import: modelCode is read from it, and lastCode, found, paused and
     * handled are written to it.
     */
    public final ScanViewModel viewModel;

    public CurveImporter(ScanViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void accept(Object tick) {
        // The tick value is ignored, and the only effect is clearing handled.
        viewModel.handled = false;
    }

    @Override
    public Object apply(Object o) throws Exception {
        String baseData = (String) o;

        ByteArrayInputStream byteInput = null;
        GZIPInputStream gzipInputStream = null;
        ByteArrayOutputStream outputStream = null;
        String result = null;
        try {
            // ISO-8859-1 maps each char from 0 to 255 to one byte with the same value, so the
            // scanned string must carry the compressed bytes one per char. A char above 255
            // becomes '?' and corrupts the gzip stream.
            byte[] byteArray = baseData.getBytes(StandardCharsets.ISO_8859_1);
            // 创建一个ByteArrayInputStream对象，从字节数组中读取压缩数据
            byteInput = new ByteArrayInputStream(byteArray);
            // 创建一个GZIPInputStream对象，从ByteArrayInputStream中读取压缩数据并解压缩
            gzipInputStream = new GZIPInputStream(byteInput);
            // 创建一个ByteArrayOutputStream对象，将解压缩后的数据写入字节数组中
            outputStream = new ByteArrayOutputStream();
            IoUtils.copy(gzipInputStream, outputStream);
            // The decompressed bytes are decoded as UTF-8 JSON text.
            result = outputStream.toString(StandardCharsets.UTF_8.name());
        } catch (Exception ignored) {
        } finally {
            // The streams are closed whether decoding succeeded or failed.
            IoUtils.closeSecure(outputStream);
            IoUtils.closeSecure(gzipInputStream);
            IoUtils.closeSecure(byteInput);
        }
        // Every exception during decoding is swallowed above. A bad gzip header or truncated data
        // therefore arrives here as a null result and is reported as an unzip error.
        if (result == null) {
            throw new CalibrationException(AppUtils.getStringSafe(R.string.scan_unzip_error));
        }
        // Escaped quotes are turned into plain ones before parsing, so {\"a\":1} becomes {"a":1}.
        result = result.replace("\\\"", "\"");
        // Kept on the view model so the error paths in CalibrationResultObserver can show the
        // decompressed text.
        viewModel.lastCode = result;

        // The code holds either a single curve or an array of curves
        Object json = new JSONTokener(viewModel.lastCode).nextValue();
        List<CurveBean> list = new ArrayList<>();
        if (json instanceof JSONObject) {
            // A single object is wrapped in a one-item list, so the code below handles both shapes
            // the same way.
            CurveBean daily = new Gson().fromJson(viewModel.lastCode, CurveBean.class);
            list.add(daily);
        } else if (json instanceof JSONArray) {
            // The TypeToken subclass keeps the List<CurveBean> element type, which Java erasure
            // would otherwise drop.
            TypeToken<List<CurveBean>> arrayHappyType = new CurveBeanListType();
            Collection<CurveBean> dailyList = new Gson().fromJson(viewModel.lastCode, arrayHappyType);
            list.addAll(dailyList);
        } else {
            // A top-level string, number or literal is rejected as a parse error.
            throw new CalibrationException(AppUtils.getStringSafe(R.string.scan_parse_error));
        }
        final ProductDao dao = (ProductDao) DatabaseHolder.getInstance().productDao;
        List<ProductRow> daos = new ArrayList<>();
        List dailies = new ArrayList<>();
        int insertedCount = 0;
        // Only the first curve is checked for type, product type, model code and name conflict. An
        // empty JSON array leaves list empty, and get(0) throws.
        CurveBean dailyRluCurve = list.get(0);
        int mode = dailyRluCurve.resolveCurveType();
        if (mode != 1) {
            return AppUtils.getStringSafe(R.string.scan_curve_unsupported);
        }
        // The product type decides which curve prefix is imported
        int prefix;
        int productType = dailyRluCurve.getBaseInfo().getProductType();
        // Only product types 0, 1 and 5 are accepted, and each maps to the same prefix. Any other
        // value, such as 2, returns the unsupported message.
        if (productType == 0) {
            prefix = 0;
        } else if (productType == 1) {
            prefix = 1;
        } else if (productType == 5) {
            prefix = 5;
        } else {
            return AppUtils.getStringSafe(R.string.scan_curve_unsupported);
        }

        // Matches by digit only: a model code of "15" accepts prefixes 1 and 5.
        if (!viewModel.modelCode.contains(String.valueOf(prefix))) {
            return AppUtils.getStringSafe(R.string.scan_curve_unsupported);
        }

        ProductRow product = dailyRluCurve.buildCurve(prefix);
        int total = product.testNum;
        long productId = product.pid;
        String productName = product.productName;
        String batch = product.batch;
        AppDatabase database = (AppDatabase) dao.database;

        // Another product with the same name and batch must not exist yet
        v_2 conflictQuery = v_2.d(3, "SELECT 1 FROM product WHERE pid!=? AND product_name=? AND batch=? LIMIT 1");
        // NULL is bound when the name or batch is null. In SQL, product_name=NULL never matches,
        // so a null name or batch never reports a conflict.
        conflictQuery.i(1, productId);
        if (productName == null) {
            conflictQuery.g(2);
        } else {
            conflictQuery.b(2, productName);
        }
        if (batch == null) {
            conflictQuery.g(3);
        } else {
            conflictQuery.b(3, batch);
        }
        database.assertNotSuspendingTransaction();
        Cursor conflictCursor = y8.d_2.H(database, conflictQuery, false);
        int conflict;
        try {
            // With no matching row the value falls back to 0. The SELECT 1 gives 1 only when a
            // clash exists.
            conflict = conflictCursor.moveToFirst() ? conflictCursor.getInt(0) : 0;
        } finally {
            conflictCursor.close();
            // The query is released only after its cursor is closed.
            conflictQuery.u();
        }
        if (conflict == 1) {
            return AppUtils.getStringSafe(R.string.error_curve_conflict);
        }
        daos.add(product);
        dailies.add(dailyRluCurve.buildSampleRecords());
        // The loop starts at 1 because the first curve is already added. The later curves skip
        // every check and are built with the first curve's prefix.
        for (int i = 1; i < list.size(); i++) {
            CurveBean next = list.get(i);
            next.resolveCurveType();
            daos.add(next.buildCurve(prefix));
            dailies.add(next.buildSampleRecords());
        }
        // All curves go in one transaction. If saveCurveData throws, setTransactionSuccessful is
        // skipped and nothing is committed.
        database.beginTransaction();
        try {
            ProductDao.saveCurveData(dao, daos, dailies);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        // Only rows with the first curve's pid are counted, not the rows of the other curves.
        v_2 countQuery = v_2.d(1, "SELECT COUNT(*) FROM product WHERE pid = ?");
        countQuery.i(1, productId);
        database.assertNotSuspendingTransaction();
        Cursor countCursor = y8.d_2.H(database, countQuery, false);
        try {
            insertedCount = countCursor.moveToFirst() ? countCursor.getInt(0) : 0;
        } finally {
            countCursor.close();
            countQuery.u();
        }
        viewModel.found = true;
        // paused is true only when the stored count equals the first curve's testNum. For example,
        // testNum 10 with 10 rows gives true, and 8 rows gives false.
        viewModel.paused = insertedCount == total;
        // The count is formatted first and the total second, so 8 and 10 fill the message in that
        // order.
        return String.format(AppUtils.getStringSafe(R.string.curve_insert_success),
                insertedCount, total);
    }
}
