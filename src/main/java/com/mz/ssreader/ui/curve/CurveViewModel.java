package com.mz.ssreader.ui.curve;

import android.text.TextUtils;

import androidx.lifecycle.c0_2;

import mainthread.MainSchedulers;
import operators.ChainedSource;
import operators.ValueSource;
import reactive.Scheduler;
import scheduled.ScheduledSource;
import schedulers.Schedulers;
import threads.ThreadScheduler;

import com.mz.ssreader.base.BaseViewModel;

import java.util.Objects;

/*======================
    曲线列表页面 - ViewModel
   ======================*/
public class CurveViewModel extends BaseViewModel {


    public final c0_2 loadingLiveData;
    public final c0_2 resultLiveData;
    public String keyword;

    public CurveViewModel() {
        loadingLiveData = new c0_2(Boolean.FALSE);
        resultLiveData = new c0_2();
        // keyword is still null here, so the first load runs with an empty keyword.
        search(keyword);
    }

    public final void setLoading(boolean loading) {
        c0_2 liveData = loadingLiveData;
        // A null current value never matches, so the first call always sets the value.
        Boolean current = (Boolean) liveData.d();
        if (current != null && current == loading)
            return;
        liveData.k(loading);
    }

    public final void search(String text) {
        // Both null and empty text become "".
        keyword = TextUtils.isEmpty(text) ? "" : text;
        ProductLoader loader = new ProductLoader(this);
        ValueSource source = new ValueSource(1, loader);
        ThreadScheduler scheduler = Schedulers.b;
        Objects.requireNonNull(scheduler, "scheduler is null");
        // The load is given Schedulers.b, and the main-thread scheduler is placed before
        // ViewModelCallback receives the result.
        ScheduledSource scheduled = new ScheduledSource(source, scheduler, 1);
        ChainedSource subscribed = new ChainedSource(4, scheduled, scheduler);
        Scheduler mainThread = MainSchedulers.mainThread();
        new ChainedSource(3, subscribed, mainThread).subscribe(new ViewModelCallback(0, this));
    }

}
