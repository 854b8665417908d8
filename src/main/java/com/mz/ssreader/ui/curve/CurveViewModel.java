/*
 * Search state for the curve list. The constructor sets loading to false and runs search while
 * keyword is still null. search stores the text and builds a chain from a ProductLoader over this
 * view model, through e_2.b and z6.b_2.a(), ending in a ViewModelCallback.
 */
package com.mz.ssreader.ui.curve;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import a7.l_2;
import j7.c_2;
import j7.l0_2;
import m7.j_2;
import r7.e_2;

import com.mz.ssreader.base.BaseViewModel;

import java.util.Objects;

/*======================
    曲线列表页面 - ViewModel
   ======================*/
public class CurveViewModel extends BaseViewModel {


    public final MutableLiveData loadingLiveData;
    public final MutableLiveData resultLiveData;
    public String keyword;

    public CurveViewModel() {
        loadingLiveData = new MutableLiveData(Boolean.FALSE);
        resultLiveData = new MutableLiveData();
        search(keyword);
    }

    public final void setLoading(boolean loading) {
        MutableLiveData liveData = loadingLiveData;
        // Skips k when the value is unchanged: a current TRUE with loading true returns early,
        // while a null current always goes through.
        Boolean current = (Boolean) liveData.d();
        if (current != null && current == loading)
            return;
        liveData.k(loading);
    }

    public final void search(String text) {
        // Null and "" both become "", so keyword is never null after any search.
        keyword = TextUtils.isEmpty(text) ? "" : text;
        ProductLoader loader = new ProductLoader(this);
        l0_2 source = new l0_2(1, loader);
        j_2 scheduler = e_2.b;
        Objects.requireNonNull(scheduler, "scheduler is null");
        k7.b_2 scheduled = new k7.b_2(source, scheduler, 1);
        c_2 subscribed = new c_2(4, scheduled, scheduler);
        l_2 mainThread = z6.b_2.a();
        new c_2(3, subscribed, mainThread).c(new ViewModelCallback(0, this));
    }

}
