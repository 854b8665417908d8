/*
 * Writes and removes product curves in the app database and keeps the MMKV string set "curve_data"
 * in step with them. The static save and delete methods walk lists of products, running each write
 * in its own transaction on the database held by this dao and on a ProductSampleDao. queryProducts
 * and queryBatches read rows through a bound query and a cursor closed in finally. The remaining
 * methods treat host, database and view as a floating action button, a size source, a measurer or
 * a child list, so which methods work depends on how the instance was filled.
 */
package app.db.curve;

import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.db.entity.CheckTemplate;
import app.model.ProductRow;
import app.model.ProductGroup;
import app.db.entity.ProductSample;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.mz.ssreader.logic.db.AppDatabase;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import q1.v_2;

public final class ProductDao implements c4.h_2 {
    /**
     * All three fields are plain Objects, and each method casts them to what it needs. host is an
     * ExtendedFloatingActionButton for e, g, i, n and o, a DaoStatement in deleteAndSaveCurves,
     * and a u.f root in layoutContainer. database is the AppDatabase, a size delegate or an
     * ArrayList.
     */
    public Object host;
    public Object database;
    public Object view;

    /**
     * The FrameLayout is cast to g4.b_2 first, so a layout that does not implement it throws
     * ClassCastException. host and view then hold the same object, and database gets g4.e_2 on API
     * 34 and up, g4.c_2 on API 33, and null below that.
     */
    public ProductDao(FrameLayout view) {
        g4.b_2 handler = (g4.b_2) view;
        if (Build.VERSION.SDK_INT >= 34) {
            database = new g4.e_2();
        } else if (Build.VERSION.SDK_INT >= 33) {
            database = new g4.c_2();
        } else {
            this.database = null;
        }
        this.view = (FrameLayout) handler;
        host = view;
    }

    /**
     * Leaves all three fields null; each method needs the fields it uses assigned before it is
     * called.
     */
    public ProductDao() {
    }

    /**
     * list and records are parallel: records.get(i) holds the ProductSample entries for
     * list.get(i), so records must be at least as long as list. Each product, and then each of its
     * samples, is handed to an adapter's q inside its own transaction. A throw leaves the earlier
     * rows committed and stops the rest.
     */
    public static void saveCurveData(ProductDao dao, List list, List records) {
        ProductSampleDao daoVal = AppDatabase.getInstance().getProductSampleDao();
        for (int i = 0; i < list.size(); i++) {
            ProductRow product = (ProductRow) list.get(i);
            List items = (List) records.get(i);
            AppDatabase productDatabase = (AppDatabase) dao.database;
            productDatabase.assertNotSuspendingTransaction();
            productDatabase.beginTransaction();
            // endTransaction() sits in finally so it runs even when q throws; setTransactionSuccessful() is then skipped.
            try {
                ((DaoEntityAdapter) dao.view).q(product);
                productDatabase.setTransactionSuccessful();
            } finally {
                productDatabase.endTransaction();
            }
            for (ProductSample sample : (List<ProductSample>) items) {
                AppDatabase sampleDatabase = (AppDatabase) daoVal.context;
                sampleDatabase.assertNotSuspendingTransaction();
                sampleDatabase.beginTransaction();
                try {
                    ((DaoEntityAdapter) daoVal.data).q(sample);
                    sampleDatabase.setTransactionSuccessful();
                } finally {
                    sampleDatabase.endTransaction();
                }
            }
        }
        // Read after the loop, so an empty list throws here with nothing written. Only the first
        // product's name is recorded, even when list holds several.
        String batch = ((ProductRow) list.get(0)).productName;
        boolean ignored = app.config.DebugConfig.functionOpen;
        // The product name is added to the stored "curve_data" set only when b() returns 1. Nothing is
        // written if the set already holds the product name.
        if (MMKV.i().b() == 1) {
            // A null set is replaced by an empty LinkedHashSet, which keeps names in insertion
            // order.
            Set<String> batches = MMKV.i().h("curve_data", null);
            if (batches == null) {
                batches = new LinkedHashSet<>();
            }
            if (!batches.contains(batch)) {
                batches.add(batch);
                MMKV.i().o("curve_data", batches);
            }
        }
    }

    /**
     * For each ProductGroup, the host statement and then the sample statement run with the same id
     * bound to the single parameter. Each runs in its own transaction, so a failure on the sample
     * delete keeps the product delete.
     */
    public static void deleteAndSaveCurves(ProductDao dao, ArrayList list) {
        ProductSampleDao sampleDaoVal = AppDatabase.getInstance().getProductSampleDao();
        // The check template is read once before the loop. It is set to null after removal, so a
        // later group with the same batch and name does not remove the key again.
        CheckTemplate templateVal = (CheckTemplate) MMKV.i().e();
        ArrayList removedBatches = new ArrayList<>();
        for (Object item : list) {
            ProductGroup product = (ProductGroup) item;
            int productId = product.id;
            String batch = product.batchNo;
            AppDatabase appDatabase = (AppDatabase) dao.database;
            appDatabase.assertNotSuspendingTransaction();
            // a() hands out a prepared statement that must go back through m(). The outer finally
            // does this even when N() or the transaction throws.
            q.k_2 statement = (DaoStatement) dao.host;
            u1.f query = statement.a();
            query.i(1, productId);
            try {
                appDatabase.beginTransaction();
                try {
                    query.N();
                    appDatabase.setTransactionSuccessful();
                } finally {
                    appDatabase.endTransaction();
                }
            } finally {
                statement.m(query);
            }
            int sampleProductId = product.id;
            AppDatabase sampleDatabase = (AppDatabase) sampleDaoVal.context;
            sampleDatabase.assertNotSuspendingTransaction();
            q.k_2 sampleStatement = (DaoStatement) sampleDaoVal.extra;
            u1.f sampleQuery = sampleStatement.a();
            sampleQuery.i(1, sampleProductId);
            try {
                sampleDatabase.beginTransaction();
                try {
                    sampleQuery.N();
                    sampleDatabase.setTransactionSuccessful();
                } finally {
                    sampleDatabase.endTransaction();
                }
            } finally {
                sampleStatement.m(sampleQuery);
            }
            // The name is recorded without checking whether N() deleted any row.
            removedBatches.add(product.productName);
            // Forget the stored check template when its curve was deleted
            if (templateVal != null && TextUtils.equals(batch, templateVal.batchNo)) {
                String productName = product.productName;
                // Both batch and product name must match. A template with batch B1 and product P
                // survives deleting a group with batch B1 and product Q.
                if (TextUtils.equals(productName, templateVal.productName)) {
                    MMKV.i().remove("check_template");
                    templateVal = null;
                }
            }
        }
        boolean ignored = app.config.DebugConfig.functionOpen;
        // Removed product names are merged into the stored set, and the Set drops duplicates. The set is
        // written back even when the list was empty.
        if (MMKV.i().b() == 1) {
            Set<String> strings = MMKV.i().h("curve_data", null);
            if (strings == null) {
                strings = new LinkedHashSet<>();
            }
            strings.addAll(removedBatches);
            MMKV.i().o("curve_data", strings);
        }
    }

    /**
     * Returns normally only below API 29; on 29 and above it throws UnsupportedClassVersionError.
     */
    public static void checkApiBelow29() {
        if (Build.VERSION.SDK_INT >= 29) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }

    /**
     * A null pname or batch is bound as SQL NULL, and `= NULL` never matches, so either null gives
     * an empty list. The rows come back ordered by tid.
     */
    public ArrayList queryProducts(String pname, String batch) throws IOException {
        AppDatabase appDatabase = (AppDatabase) this.database;
        v_2 query = v_2.d(2, "SELECT * FROM product WHERE product_name = ? AND batch = ? ORDER BY tid");
        if (pname == null) {
            query.g(1);
        } else {
            query.b(1, pname);
        }
        if (batch == null) {
            query.g(2);
        } else {
            query.b(2, batch);
        }
        appDatabase.assertNotSuspendingTransaction();
        Cursor cursor = y8.d_2.H(appDatabase, query, false);
        try {
            // Column indexes are looked up by name once, so the mapping does not depend on the
            // column order of SELECT *.
            int pidColumn = a7.a_2.H(cursor, "pid");
            int tidColumn = a7.a_2.H(cursor, "tid");
            int codeColumn = a7.a_2.H(cursor, "product_code");
            int nameColumn = a7.a_2.H(cursor, "product_name");
            int typeColumn = a7.a_2.H(cursor, "product_type");
            int batchColumn = a7.a_2.H(cursor, "batch");
            int tNumColumn = a7.a_2.H(cursor, "t_num");
            int cLocColumn = a7.a_2.H(cursor, "c_loc");
            int ctSpaceColumn = a7.a_2.H(cursor, "ct_space");
            int itemNameColumn = a7.a_2.H(cursor, "item_name");
            int dingLiangColumn = a7.a_2.H(cursor, "ding_liang");
            int updateTimeColumn = a7.a_2.H(cursor, "update_time");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // Text columns are checked with isNull so that nulls are kept. Integer columns are
            // read directly, and Android's cursor returns 0 for a NULL in them.
            while (cursor.moveToNext()) {
                int pid = cursor.getInt(pidColumn);
                int tid = cursor.getInt(tidColumn);
                String productCode = cursor.isNull(codeColumn) ? null : cursor.getString(codeColumn);
                String productName = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                int productType = cursor.getInt(typeColumn);
                String batchValue = cursor.isNull(batchColumn) ? null : cursor.getString(batchColumn);
                int tNum = cursor.getInt(tNumColumn);
                int cLoc = cursor.getInt(cLocColumn);
                int ctSpace = cursor.getInt(ctSpaceColumn);
                String itemName = cursor.isNull(itemNameColumn) ? null : cursor.getString(itemNameColumn);
                int dingLiang = cursor.getInt(dingLiangColumn);
                long updateTime = cursor.getLong(updateTimeColumn);
                arrayList.add(new ProductRow(pid, tid, productCode, productName, productType, batchValue, tNum, cLoc, ctSpace, itemName, dingLiang, updateTime));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.u();
        }
    }

    /**
     * Rows whose batch is NULL collapse under DISTINCT into a single null entry. A null pname
     * matches nothing and gives an empty list.
     */
    public ArrayList queryBatches(String pname) throws IOException {
        String batch;
        AppDatabase appDatabase = (AppDatabase) this.database;
        v_2 query = v_2.d(1, "SELECT DISTINCT batch FROM product WHERE product_name = ?");
        if (pname == null) {
            query.g(1);
        } else {
            query.b(1, pname);
        }
        appDatabase.assertNotSuspendingTransaction();
        Cursor cursor = y8.d_2.H(appDatabase, query, false);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                if (cursor.isNull(0)) {
                    batch = null;
                } else {
                    batch = cursor.getString(0);
                }
                arrayList.add(batch);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.u();
        }
    }

    /**
     * Height comes from the button's I. A value of -1 delegates to the a5.e_2 held in database,
     * and 0 or -2 falls back to the measured height of the view's c. Any other value, such as 96,
     * is returned unchanged.
     */
    @Override // c4.h_2
    public int e() {
        int i = ((ExtendedFloatingActionButton) this.host).I;
        if (i == -1) {
            return ((a5.e_2) database).e();
        }
        if (i != 0 && i != -2) {
            return i;
        }
        return ((c4.d_2) view).c.getMeasuredHeight();
    }

    /**
     * The child's two dimension behaviours and its current width and height are copied into the
     * measurer before helper.b measures it. A MATCH_CONSTRAINT side with a positive ratio Y, whose
     * default in t is 4, is measured as FIXED instead. For example, MATCH_CONSTRAINT horizontally
     * with Y 1.5 and t[0] 4 sends FIXED.
     */
    public boolean measureChild(int i, u.e_2 child, v.c_2 helper) {
        v.b_2 theMeasurer = (v.b_2) this.view;
        u.d_2[] behaviours = child.U;
        int[] matchDefaults = child.t;
        theMeasurer.a = behaviours[0];
        theMeasurer.b = behaviours[1];
        theMeasurer.c = child.r();
        theMeasurer.d = child.l();
        theMeasurer.i = false;
        theMeasurer.j = i;
        boolean horizontalMatch = theMeasurer.a == u.d_2.MATCH_CONSTRAINT;
        boolean verticalMatch = theMeasurer.b == u.d_2.MATCH_CONSTRAINT;
        boolean horizontalRatio = horizontalMatch && child.Y > 0.0f;
        boolean verticalRatio = verticalMatch && child.Y > 0.0f;
        if (horizontalRatio && (matchDefaults[0] == 4)) {
            theMeasurer.a = u.d_2.FIXED;
        }
        if (verticalRatio && (matchDefaults[1] == 4)) {
            theMeasurer.b = u.d_2.FIXED;
        }
        ((androidx.constraintlayout.widget.b_2) helper).b(child, theMeasurer);
        // The measured results e, f, h and g are copied back to the child, and j is reset to 0.
        // The flag i, which the measurer set during helper.b, is returned.
        child.P(theMeasurer.e);
        child.M(theMeasurer.f);
        child.E = theMeasurer.h;
        child.J(theMeasurer.g);
        theMeasurer.j = 0;
        return theMeasurer.i;
    }

    /**
     * Returns the button's B unchanged; i() does the same with A, and neither has the fallbacks of
     * e and n.
     */
    @Override // c4.h_2
    public int g() {
        return ((ExtendedFloatingActionButton) this.host).B;
    }

    @Override // c4.h_2
    public int i() {
        return ((ExtendedFloatingActionButton) this.host).A;
    }

    /**
     * The minimum sizes d0 and e0 are cleared while P and M apply width and height. They are then
     * restored with negatives clamped to 0, so a d0 of -5 comes back as 0 and 12 stays 12. The
     * root in host then receives pass in x0 before V() runs.
     */
    public void layoutContainer(u.f container, int pass, int width, int height) {
        int minWidth = container.d0;
        int minHeight = container.e0;
        container.d0 = 0;
        container.e0 = 0;
        container.P(width);
        container.M(height);
        if (minWidth < 0) {
            container.d0 = 0;
        } else {
            container.d0 = minWidth;
        }
        if (minHeight < 0) {
            container.e0 = 0;
        } else {
            container.e0 = minHeight;
        }
        u.f root = (u.f) host;
        root.x0 = pass;
        root.V();
    }

    /**
     * database must be an ArrayList here. Each call clears it and refills it with the children
     * that are MATCH_CONSTRAINT on either axis, then sets w0.b on the container.
     */
    public void collectMatchConstraints(u.f container) {
        ArrayList arrayList = (ArrayList) database;
        arrayList.clear();
        int size = container.u0.size();
        for (int i = 0; i < size; i++) {
            u.e_2 child = (u.e_2) container.u0.get(i);
            u.d_2[] behaviours = child.U;
            u.d_2 horizontal = behaviours[0];
            if (horizontal == u.d_2.MATCH_CONSTRAINT || behaviours[1] == u.d_2.MATCH_CONSTRAINT) {
                arrayList.add(child);
            }
        }
        container.w0.b = true;
    }

    /**
     * Width counterpart of e(). An H of -1 delegates to the a5.e_2 in database, 0 or -2 uses the
     * view's n(), and other values are returned as they are.
     */
    @Override // c4.h_2
    public int n() {
        int i = ((ExtendedFloatingActionButton) host).H;
        if (i == -1) {
            return ((a5.e_2) database).n();
        }
        if (i != 0 && i != -2) {
            return i;
        }
        return ((c4.d_2) view).n();
    }

    @Override // c4.h_2
    public ViewGroup.LayoutParams o() {
        int width = ((ExtendedFloatingActionButton) this.host).H;
        if (width == 0) {
            width = -2;
        }
        int height = ((ExtendedFloatingActionButton) this.host).I;
        if (height == 0) {
            height = -2;
        }
        return new ViewGroup.LayoutParams(width, height);
    }
}
