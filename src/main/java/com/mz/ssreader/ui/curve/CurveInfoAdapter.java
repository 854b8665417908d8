/*
 * Binds rows for several detail lists, choosing which fields to show from the viewType fixed at
 * construction, not per item. bindItem casts each item without checking, so every item must match
 * the type for that viewType.
 */
package com.mz.ssreader.ui.curve;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mz.ssr990.R;
import com.mz.ssreader.bean.CaliData;

import app.ui.adapter.RecyclerAdapter;
import app.ble.model.BleDevice;
import app.entity.CurveData;
import app.db.entity.ProductSample;
import app.export.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * viewType selects the item type: 0 ProductSample, 1 BleDevice, 2 CurveData, 3 CaliData, and any
 * other value a plain String shown in text1.
 */
public final class CurveInfoAdapter extends RecyclerAdapter {
    public final int viewType;


    /**
     * layoutId must name a layout that holds the view ids bound for the chosen viewType.
     */
    public CurveInfoAdapter(ArrayList list, int layoutId, int viewType) {
        super(layoutId, list);
        this.viewType = viewType;
    }

    /**
     * Drops the first and last characters of the list's toString, which are the brackets: [1.0,
     * 2.5] gives "1.0, 2.5" and an empty list gives an empty string.
     */
    public static String listToText(List list) {
        String text = list.toString();
        return text.substring(1, text.length() - 1);
    }

    @Override
    public final void bindItem(BaseViewHolder baseViewHolder, Object obj) {
        switch (viewType) {
            case 0:
                ProductSample sampleInfo = (ProductSample) obj;
                (baseViewHolder.setText(R.id.tv_sample_name, sampleInfo.code)).setText(R.id.tv_version, String.valueOf(sampleInfo.version)).setText(R.id.tv_dilution_factor, String.valueOf(sampleInfo.dilutionFactor)).setText(R.id.tv_length, sampleInfo.length).setText(R.id.tv_method, sampleInfo.method).setText(R.id.tv_unit, sampleInfo.name).setText(R.id.tv_range_max, String.valueOf(sampleInfo.lowLimit)).setText(R.id.tv_range_min, String.valueOf(sampleInfo.highLimit));

                break;
            case 1:
                BleDevice bleDevice = (BleDevice) obj;
                ((BaseViewHolder) ((BaseViewHolder) baseViewHolder.setText(R.id.tv_name, TextUtils.isEmpty(bleDevice.getName()) ? AppUtils.getStringSafe(R.string.unknown) : bleDevice.getName())).setText(R.id.tv_mac, bleDevice.getMac())).setText(R.id.tv_rssi, String.valueOf(bleDevice.rssi));

                break;
            case 2:
                CurveData curveData = (CurveData) obj;
                ((BaseViewHolder) baseViewHolder.setText(R.id.tv_name, curveData.getName())).setText(R.id.tv_mac, curveData.mac);

                break;
            case 3:
                CaliData caliData = (CaliData) obj;
                ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) baseViewHolder.setText(R.id.tv_t_num, String.valueOf(caliData.getTNo()))).setText(R.id.tv_base_value, String.valueOf(caliData.getBaseValue()))).setText(R.id.tv_low_base_value, String.valueOf(caliData.getLowBaseValue()))).setText(R.id.tv_high_base_value, String.valueOf(caliData.getNBaseValue()))).setText(R.id.tv_trough_limit, String.valueOf(caliData.getThreshold()))).setText(R.id.tv_valley_b, caliData.getBaseValley())).setText(R.id.tv_valley_w, String.valueOf(caliData.getValleyWh()))).setText(R.id.tv_c_loc, String.valueOf(caliData.getCPos()))).setText(R.id.tv_ct_space, String.valueOf(caliData.getCTSpa()))).setText(R.id.tv_t_space, String.valueOf(caliData.getTTSpa()))).setText(R.id.tv_c_ti_coef, listToText(caliData.getCoefList()))).setText(R.id.tv_h_c_ti, listToText(caliData.getHList()))).setText(R.id.tv_c_c_ti, listToText(caliData.getNList()))).setText(R.id.tv_nh_c_ti, listToText(caliData.getNHList()))).setText(R.id.tv_low_c_ti, listToText(caliData.getLowList()));

                break;
            default:
                // Any other viewType expects plain Strings and a layout containing
                // android.R.id.text1.
                baseViewHolder.setText(android.R.id.text1, (String) obj);

                break;
        }
    }
}
