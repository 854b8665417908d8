/*
 * Keeps the product passed to the constructor in productLiveData, which may hold null.
 * detailLiveData is built from it by passing productLiveData and a u0_2, made of detailLiveData
 * and MultiTypeHandler(9), to detailLiveData.l.
 */
package com.mz.ssreader.ui.curve;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.u0_2;

import app.handler.MultiTypeHandler;
import app.model.ProductRow;

import com.mz.ssreader.base.BaseViewModel;

/*======================
    曲线详情页面 - ViewModel
   ======================*/
public class CurveDetailViewModel extends BaseViewModel {

    public final b0_2 detailLiveData;
    public final MutableLiveData productLiveData;

    public CurveDetailViewModel(ProductRow product) {
        productLiveData = new MutableLiveData(product);
        MultiTypeHandler handler = new MultiTypeHandler(9);
        b0_2 detailLiveData = new b0_2(0);
        detailLiveData.l(productLiveData, new u0_2(detailLiveData, handler));
        this.detailLiveData = detailLiveData;
    }
}
