/*
 * Loads the result row whose rid matches the record id as live data that re-runs when the result
 * or result_detail tables change. It then derives the score and time streams from that one source
 * using MultiTypeHandler selectors 25 and 26.
 */
package com.mz.ssreader.ui.records;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.m0_2;
import androidx.lifecycle.LifecycleOwner;

import app.db.DatabaseHolder;
import app.db.curve.ResultDao;
import app.db.curve.ProductQueryCallable;
import app.handler.MultiTypeHandler;

import com.mz.ssreader.base.BaseViewModel;
import com.mz.ssreader.logic.db.AppDatabase;

import q1.v_2;
import q1.y_2;

public class TestDetailViewModel extends BaseViewModel {
    public final y_2 resultDetails;
    public final b0_2 scoreLive;
    public final b0_2 timeLive;

    public TestDetailViewModel(long recordId) {
        ResultDao productDao = (ResultDao) DatabaseHolder.getInstance().resultDao;
        v_2 support = v_2.d(1, "SELECT * FROM result WHERE rid=?");
        // Binds the record id to the query's single placeholder.
        support.i(1, recordId);
        resultDetails = ((AppDatabase) productDao.database).invalidationTracker.createLiveData(new String[]{"result_detail", "result"}, true, new ProductQueryCallable(productDao, support, 2));
        scoreLive = m0_2.f(resultDetails, new MultiTypeHandler(25));
        timeLive = m0_2.f(resultDetails, new MultiTypeHandler(26));
    }

    @Override
    public final void g(LifecycleOwner owner) {
        // Only clears disposables; the live data ends with the model.
        clearDisposables();
    }
}
