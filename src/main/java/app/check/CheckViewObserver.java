package app.check;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.d0_2;

import app.binding.CheckBindingBase;
import app.export.AppUtils;
import app.export.ExportUtils;

import bluetooth.BluetoothAdapterHolder;
import checkstate.ErrorInfo;
import checkstate.PermissionState;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.check.CheckActivity;
import com.mz.ssreader.ui.check.CheckViewModel;

import entity.CheckRecord;
import entity.TestItem;

import java.io.File;
import java.util.List;

/**
 * One observer class serves several LiveData sources; type picks which value type is cast and how
 * it is handled.
 */
public final class CheckViewObserver implements d0_2 {

    public final int type;
    public final CheckActivity activity;

    public CheckViewObserver(CheckActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void a(Object value) {
        switch (type) {
            case 0: {
                ErrorInfo errorInfo = (ErrorInfo) value;
                // A null error shows no dialog.
                if (errorInfo != null) {
                    y3.b_2 builder = new y3.b_2(activity);
                    e.d_2 params = (e.d_2) builder.c;
                    params.d = errorInfo.title;
                    params.f = errorInfo.message;
                    params.k = params.a.getText(R.string.cancel);
                    builder.k(R.string.retry,
                            new CheckDialogClickListener(activity, CheckDialogClickListener.RETRY));
                    builder.l(R.string.pick_another_device,
                            new CheckDialogClickListener(activity, CheckDialogClickListener.SELECT_ANOTHER));
                    builder.f();
                }
                break;
            }
            case 1: {
                final Boolean locationState = (Boolean) value;
                // isDirty makes the location prompt appear once; later or non-false values, null
                // included, go straight to connecting.
                if (!activity.isDirty && (locationState != null && !locationState)) {
                    activity.isDirty = true; // fail only once
                    final Intent intent = AppUtils.getLocationSettingsIntent();
                    // Without a settings intent to open there is nothing to prompt for, so
                    // connecting proceeds.
                    if(intent == null) {
                        activity.connectToDevice();
                    }
                    else {
                        // Cleared before the dialog shows; the IGNORE listener sets it back to
                        // true when permission_grant is tapped.
                        activity.isLoading = false;
                        y3.b_2 builder = new y3.b_2(activity);
                        builder.m(R.string.ble_location_title);
                        builder.j(R.string.ble_location_description);
                        builder.k(R.string.cancel, null);
                        builder.l(R.string.permission_grant, new CheckDialogClickListener(activity, CheckDialogClickListener.IGNORE));
                        DialogDismissHandler dismissHandler = new DialogDismissHandler(0, activity, intent);
                        ((e.d_2) builder.c).m = dismissHandler;
                        builder.f();
                    }
                }
                else {
                    activity.connectToDevice();
                }
                break;
            }
            case 2: {
                final PermissionState blePermissionState = (PermissionState) value;
                // Any state other than GRANTED does nothing.
                if (blePermissionState == PermissionState.GRANTED) {
                    if (BluetoothAdapterHolder.instance.isEnabled()) {
                        ((CheckViewModel) activity.viewModel).stepEvent.i(AppUtils.isLocationEnabled()); // publish immediately
                    } else {
                        // With Bluetooth off, the step is not published here; it waits on the
                        // enable request's result.
                        activity.settingsLauncher.a(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                    }
                }
                break;
            }
            case 3: {
                ((CheckBindingBase) activity.binding).recyclerView.g0(0);
                break;
            }
            case 4: {
                final PermissionState cameraState = (PermissionState) value;
                if (cameraState == PermissionState.GRANTED) {
                    ((CheckViewModel) activity.viewModel).takePhoto(activity.permissionLauncher);
                }
                break;
            }
            case 5: {
                final CheckRecord checkInfo = (CheckRecord) value;
                // -1 marks a record without an id, which hides sharing.
                activity.shareMenuItem.setVisible(checkInfo.id != -1L);
                // An empty or null imagePath leaves the current photo in place.
                if (!TextUtils.isEmpty(checkInfo.imagePath)) {
                    final File file = new File(checkInfo.imagePath);
                    activity.headerBinding.photoView.setImageURI(ExportUtils.getShareUri(file));
                }
                break;
            }
            default: {
                final List<TestItem> checkItems = (List<TestItem>) value;
                // Items are replaced, not merged; the footer shows only when at least one item
                // remains.
                activity.adapter.items.clear();
                activity.adapter.items.addAll(checkItems);
                activity.adapter.d();
                activity.footerView.setVisibility(checkItems.isEmpty() ? View.GONE : View.VISIBLE);
                break;
            }
        }
    }
}
