package com.mz.ssreader.ui.curve;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mz.ssr990.R;
import com.mz.ssreader.bean.CaliData;

import adapter.RecyclerAdapter;
import ble.BleDevice;
import entity.CurveData;
import entity.SampleInfo;
import app.export.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * viewType selects the item type: 0 SampleInfo, 1 BleDevice, 2 CurveData, 3 CaliData, and any
 * other value a plain String shown in text1.
 */
public final class CurveInfoAdapter extends RecyclerAdapter {
    public final int viewType;


    public CurveInfoAdapter(ArrayList list, int layoutId, int viewType) {
        super(layoutId, list);
        this.viewType = viewType;
    }

    /**
     * Drops the first and last characters of toString(), which for standard Java lists are the
     * brackets. [1.5, 2.0] gives "1.5, 2.0" and an empty list gives an empty string. A null list
     * throws.
     */
    public static String listToText(List list) {
        String text = list.toString();
        return text.substring(1, text.length() - 1);
    }

    @Override
    public final void bindItem(BaseViewHolder baseViewHolder, Object obj) {
        switch (viewType) {
            case 0:
                SampleInfo sampleInfo = (SampleInfo) obj;
                (baseViewHolder.setText(R.id.tv_sample_name, sampleInfo.sampleName)).setText(R.id.tv_version, String.valueOf(sampleInfo.version)).setText(R.id.tv_dilution_factor, String.valueOf(sampleInfo.dilutionFactor)).setText(R.id.tv_length, sampleInfo.length).setText(R.id.tv_method, sampleInfo.method).setText(R.id.tv_unit, sampleInfo.unit).setText(R.id.tv_range_max, String.valueOf(sampleInfo.rangeMax)).setText(R.id.tv_range_min, String.valueOf(sampleInfo.rangeMin));

                break;
            case 1:
                // Devices with an empty or null name show the "unknown" string instead.
                BleDevice bleDevice = (BleDevice) obj;
                ((BaseViewHolder) ((BaseViewHolder) baseViewHolder.setText(R.id.tv_name, TextUtils.isEmpty(bleDevice.getName()) ? AppUtils.getString(R.string.unknown) : bleDevice.getName())).setText(R.id.tv_mac, bleDevice.getMac())).setText(R.id.tv_rssi, String.valueOf(bleDevice.rssi));

                break;
            case 2:
                CurveData curveData = (CurveData) obj;
                ((BaseViewHolder) baseViewHolder.setText(R.id.tv_name, curveData.getName())).setText(R.id.tv_mac, curveData.mac);

                break;
            case 3:
                CaliData caliData = (CaliData) obj;
                ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) ((BaseViewHolder) baseViewHolder.setText(R.id.tv_t_num, String.valueOf(caliData.getTNum()))).setText(R.id.tv_base_value, String.valueOf(caliData.getBaseValue()))).setText(R.id.tv_low_base_value, String.valueOf(caliData.getLowBaseValue()))).setText(R.id.tv_high_base_value, String.valueOf(caliData.getHighBaseValue()))).setText(R.id.tv_trough_limit, String.valueOf(caliData.getTroughLimit()))).setText(R.id.tv_valley_b, caliData.getValleyB())).setText(R.id.tv_valley_w, String.valueOf(caliData.getValleyW()))).setText(R.id.tv_c_loc, String.valueOf(caliData.getCLoc()))).setText(R.id.tv_ct_space, String.valueOf(caliData.getCtSpace()))).setText(R.id.tv_t_space, String.valueOf(caliData.getTSpace()))).setText(R.id.tv_c_ti_coef, listToText(caliData.getCTiCoef()))).setText(R.id.tv_h_c_ti, listToText(caliData.getHCTi()))).setText(R.id.tv_c_c_ti, listToText(caliData.getCCTi()))).setText(R.id.tv_nh_c_ti, listToText(caliData.getNhCTi()))).setText(R.id.tv_low_c_ti, listToText(caliData.getLowCTi()));

                break;
            default:
                baseViewHolder.setText(android.R.id.text1, (String) obj);

                break;
        }
    }
}
