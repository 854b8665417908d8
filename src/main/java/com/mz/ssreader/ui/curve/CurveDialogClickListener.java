/*
 * Handles a dialog click for one of four screens, with kind deciding how host and data are cast.
 * Kind 0 answers the delete confirmation that CurveEventHandler builds for selected product groups
 * and hands them to a ProductLoader. Kind 1 starts a DeviceDaoCall keyed by a device's mac, kind 2
 * stores the clicked entry of a device list, and any other kind hands records to an
 * ExportRecordsTask. Kinds 0, 1 and the default build a chain of stages and give its end a handler
 * holding the screen's view model.
 */
package com.mz.ssreader.ui.curve;

import android.content.DialogInterface;

import app.db.DatabaseHolder;
import app.db.device.DeviceDao;
import app.db.device.DeviceDaoCall;
import app.device.listeners.DeviceCallbacks;
import app.base.BaseActivity;
import app.entity.CurveData;
import app.model.ProductGroup;
import app.records.ExportRecordsTask;

import com.mz.ssreader.ui.device.DeviceActivity;
import com.mz.ssreader.ui.device.DeviceParamActivity;
import com.mz.ssreader.ui.device.DeviceViewModel;
import com.mz.ssreader.ui.records.RecordsActivity;
import com.mz.ssreader.ui.records.RecordsViewModel;

import j7.l0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CurveDialogClickListener implements DialogInterface.OnClickListener {//对话框点击监听
    public final int kind;
    /**
     * Cast to CurveActivity, DeviceActivity, DeviceParamActivity or RecordsActivity by kind, so a
     * host of the wrong class throws ClassCastException on click.
     */
    public final BaseActivity host;
    public final Object data;

    public CurveDialogClickListener(BaseActivity host, Object data, int kind) {
        this.kind = kind;
        this.host = host;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                CurveActivity a = (CurveActivity) host;
                ArrayList<ProductGroup> dataList = (ArrayList<ProductGroup>) data;
                CurveViewModel viewModel = a.viewModel;
                // The first two stages take r7.e_2.b and the last takes z6.b_2.a(). requireNonNull
                // throws a NullPointerException naming the scheduler if r7.e_2.b is null, before
                // any stage is built.
                ProductLoader action = new ProductLoader(dataList);
                h7.b_2 source = new h7.b_2(0, action);
                m7.j_2 scheduler = r7.e_2.b;
                Objects.requireNonNull(scheduler, "scheduler is null");
                h7.d_2 stage1 = new h7.d_2(source, scheduler, 2);
                h7.d_2 stage2 = new h7.d_2(stage1, scheduler, 0);
                a7.l_2 observeScheduler = z6.b_2.a();
                new h7.d_2(stage2, observeScheduler, 1).s0(new androidx.appcompat.widget.CallbackDispatcher(11, viewModel));
                break;
            }
            case 1: {
                DeviceActivity a = (DeviceActivity) host;
                CurveData device = (CurveData) data;
                DeviceViewModel viewModel = a.viewModel;
                // The dialog's which argument is ignored here, and the device is identified only
                // by its mac, passed with code 1 to DeviceDaoCall.
                String id = device.mac;
                DeviceDao api = DatabaseHolder.getInstance().deviceDao;
                DeviceDaoCall callable = new DeviceDaoCall(1, api, id);
                l0_2 source = new l0_2(2, callable);
                m7.j_2 scheduler = r7.e_2.b;
                Objects.requireNonNull(scheduler, "scheduler is null");
                k7.b_2 stage1 = new k7.b_2(source, scheduler, 1);
                j7.c_2 stage2 = new j7.c_2(4, stage1, scheduler);
                a7.l_2 observeScheduler = z6.b_2.a();
                new j7.c_2(3, stage2, observeScheduler).c(new DeviceCallbacks(viewModel, 2));
                break;
            }
            case 2: {
                DeviceParamActivity a = (DeviceParamActivity) host;
                List<CurveData> dataList = (List<CurveData>) data;
                // which is the clicked item's index and picks the matching entry of dataList, so
                // the list must match the dialog's items in order, and an index past its end
                // throws IndexOutOfBoundsException.
                a.viewModel.devices.k(dataList.get(which));
                break;
            }
            default: {
                RecordsActivity a = (RecordsActivity) host;
                ArrayList dataList = (ArrayList) data;
                RecordsViewModel viewModel = a.viewModel;
                ExportRecordsTask action = new ExportRecordsTask(dataList);
                h7.b_2 source = new h7.b_2(0, action);
                // Same chain shape as kind 0, with ExportRecordsTask and a k.o_2 result handler
                // in place of the curve ones.
                m7.j_2 scheduler = r7.e_2.b;
                Objects.requireNonNull(scheduler, "scheduler is null");
                h7.d_2 stage1 = new h7.d_2(source, scheduler, 2);
                h7.d_2 stage2 = new h7.d_2(stage1, scheduler, 0);
                a7.l_2 observeScheduler = z6.b_2.a();
                new h7.d_2(stage2, observeScheduler, 1).s0(new k.o_2(10, viewModel));
            }
        }
    }
}
