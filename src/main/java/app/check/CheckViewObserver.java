/*
 * Reacts to CheckViewModel and permission live data for CheckActivity, with type choosing which
 * value is expected and how the screen responds. Errors open a dialog whose buttons are
 * CheckDialogClickListener instances. Location and BLE permission states lead towards
 * connectToDevice or the Bluetooth enable request, and camera permission leads to takePhoto.
 * Record and item changes refresh the header photo, share menu and list.
 */
package app.check;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.binding.CheckBindingBase;
import app.export.AppUtils;
import app.export.ExportUtils;

import bluetooth.BluetoothAdapterHolder;
import app.error.ErrorInfo;
import app.permission.PermissionState;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.check.CheckActivity;
import com.mz.ssreader.ui.check.CheckViewModel;

import app.db.entity.CheckRecord;
import app.db.entity.TestItem;

import java.io.File;
import java.util.List;

public final class CheckViewObserver implements Observer {

    public final int type;
    public final CheckActivity activity;

    public CheckViewObserver(CheckActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                ErrorInfo errorInfo = (ErrorInfo) value;
                if (errorInfo != null) {
                    dialog.AlertDialogBuilder builder = new dialog.AlertDialogBuilder(activity);
                    alert.DialogParams params = (alert.DialogParams) builder.params;
                    params.title = errorInfo.title;
                    params.message = errorInfo.message;
                    // The cancel text is set straight on the params and no listener is attached to
                    // that button here.
                    params.neutralButtonText = params.context.getText(R.string.cancel);
                    builder.setNegativeButton(R.string.retry,
                            new CheckDialogClickListener(activity, CheckDialogClickListener.RETRY));
                    builder.setPositiveButton(R.string.pick_another_device,
                            new CheckDialogClickListener(activity, CheckDialogClickListener.SELECT_ANOTHER));
                    builder.show();
                }
                break;
            }
            case 1: {
                final Boolean locationState = (Boolean) value;
                // The location prompt appears only when location is reported off and isDirty is
                // still false. isDirty is set first, so later false values skip the prompt and
                // connect directly; a null or true value also connects.
                if (!activity.isDirty && (locationState != null && !locationState)) {
                    activity.isDirty = true; // fail only once
                    final Intent intent = AppUtils.getLocationSettingsIntent();
                    // With no intent for location settings the prompt is skipped and connection is
                    // tried anyway.
                    if(intent == null) {
                        activity.connectToDevice();
                    }
                    else {
                        // isLoading is cleared while the prompt is up; the grant button sets it
                        // back to true through CheckDialogClickListener IGNORE, and
                        // DialogDismissHandler holds the settings intent for when the dialog is
                        // dismissed.
                        activity.isLoading = false;
                        dialog.AlertDialogBuilder builder = new dialog.AlertDialogBuilder(activity);
                        builder.setTitle(R.string.ble_location_title);
                        builder.setMessage(R.string.ble_location_description);
                        builder.setNegativeButton(R.string.cancel, null);
                        builder.setPositiveButton(R.string.permission_grant, new CheckDialogClickListener(activity, CheckDialogClickListener.IGNORE));
                        DialogDismissHandler dismissHandler = new DialogDismissHandler(0, activity, intent);
                        ((alert.DialogParams) builder.params).onDismissListener = dismissHandler;
                        builder.show();
                    }
                }
                else {
                    activity.connectToDevice();
                }
                break;
            }
            case 2: {
                final PermissionState blePermissionState = (PermissionState) value;
                if (blePermissionState == PermissionState.GRANTED) {
                    // Publishes the same value as the Bluetooth-result branch of
                    // CheckActivityCallbacks; any state other than GRANTED does nothing.
                    if (BluetoothAdapterHolder.instance.isEnabled()) {
                        ((CheckViewModel) activity.viewModel).stepEvent.i(AppUtils.isLocationEnabled()); // publish immediately
                    } else {
                        activity.enableBluetoothLauncher.a(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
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
                    ((CheckViewModel) activity.viewModel).takePhoto(activity.takePhotoLauncher);
                }
                break;
            }
            case 5: {
                final CheckRecord checkInfo = (CheckRecord) value;
                // The share menu shows only for a saved record (id not -1); an empty imagePath
                // leaves whatever photo is already displayed.
                activity.shareMenuItem.setVisible(checkInfo.id != -1L);
                if (!TextUtils.isEmpty(checkInfo.imagePath)) {
                    final File file = new File(checkInfo.imagePath);
                    activity.headerBinding.photoView.setImageURI(ExportUtils.getShareUri(file));
                }
                break;
            }
            default: {
                final List<TestItem> checkItems = (List<TestItem>) value;
                // Any other type treats the value as the full item list: adapter data is replaced,
                // not merged, and the footer is hidden for an empty list. The value must not be
                // null, since addAll and isEmpty are called on it.
                activity.adapter.data.clear();
                activity.adapter.data.addAll(checkItems);
                activity.adapter.d();
                activity.footerView.setVisibility(checkItems.isEmpty() ? View.GONE : View.VISIBLE);
                break;
            }
        }
    }
}
