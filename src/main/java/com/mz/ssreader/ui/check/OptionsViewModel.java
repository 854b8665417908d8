/*
 * Builds the picker's options LiveData from the mode: distinct product names limited to the
 * configured product types, distinct batches of one product, or the samples of one test item id.
 * The first two use Room invalidation-tracked queries on the product table, so the list reloads
 * when that table changes; any other mode gives a fixed empty list.
 */
package com.mz.ssreader.ui.check;

import app.handler.MultiTypeHandler;
import app.handler.ResultHandler;

import app.config.DebugConfig;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.m0_2;

import app.db.DatabaseHolder;

import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.logic.db.AppDatabase;

import app.db.curve.ResultDao;
import app.db.curve.ProductQueryCallable;

import java.util.ArrayList;

import q1.v_2;

import s.e_2;

import y8.l_2;

public class OptionsViewModel extends BaseViewModel {
    public final LiveData options;
    public final ArrayList items = new ArrayList<>();

    public OptionsViewModel(int mode, int id, String productName) {
        // index is the 1-based bind position in the IN list, one per type.
        int index = 1;
        if (mode == 1) {
            ResultDao dao = DatabaseHolder.getInstance().resultDao;
            String[] types = DebugConfig.getProductTypes().split(",");
            // Example: product types "1,2" give count 2, and the loop binds "1" at position 1 and
            // "2" at position 2.
            StringBuilder builder = e_2.a("SELECT DISTINCT product_name FROM product WHERE product_type in(");
            int count;
            if (types == null) {
                count = 1;
            } else {
                count = types.length;
            }
            l_2.e(builder, count);
            v_2 query = v_2.d(count, builder.append(")").toString());
            if (types == null) {
                query.g(1);
            } else {
                for (String type : types) {
                    if (type == null) {
                        query.g(index);
                    } else {
                        query.b(index, type);
                    }
                    index++;
                }
            }
            // Product names pass through MultiTypeHandler(21) before reaching the list.
            options = m0_2.f(((AppDatabase) dao.database).invalidationTracker.createLiveData(new String[]{"product"}, false, new ProductQueryCallable(dao, query, 0)), new MultiTypeHandler(21));
        } else if (mode == 2) {
            ResultDao dao = DatabaseHolder.getInstance().resultDao;
            v_2 query = v_2.d(1, "SELECT DISTINCT batch FROM product WHERE product_name = ?");
            if (productName == null) {
                query.g(1);
            } else {
                query.b(1, productName);
            }
            // Batches are published as the query returns them, with no mapping step.
            options = ((AppDatabase) dao.database).invalidationTracker.createLiveData(new String[]{"product"}, false, new ProductQueryCallable(dao, query, 0));
        } else if (mode == 3) {
            // id is the tId the activity read from extra_t_id.
            options = m0_2.f(DatabaseHolder.getInstance().sampleDao.observeSamples(id), new ResultHandler(6, this));
        } else {
            options = new MutableLiveData(new ArrayList());
        }
    }
}
