/*
 * Observes several LiveData streams for the RLU screen, with mode choosing the stream. Mode 0
 * reacts to location state before connecting. Modes 1 and 2 act only on a GRANTED permission
 * state, to export or to continue the Bluetooth check. Mode 3 refreshes the result list and the
 * controls that depend on it, and mode 4 shows the summary text. Any other mode shows an error
 * dialog whose buttons are RluDialogListener instances in modes 1 and 2. The location and error
 * dialogs tie this class to RluDialogListener, and the share flag ties it to RluActivityListener.
 */
package app.rlu;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.binding.RluBindingBase;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.rlu.RluActivity;
import com.mz.ssreader.ui.rlu.RluViewModel;

import app.export.AppUtils;
import bluetooth.BluetoothAdapterHolder;
import app.error.ErrorInfo;
import app.permission.PermissionState;
import alert.DialogParams;
import dialog.AlertDialogBuilder;
import app.check.DialogDismissHandler;

import java.util.List;

/**
 * LiveData observer for the RLU screen.
 * 
 * Handles state changes (location state, permissions, results, errors)
 * and updates UI accordingly. Uses switch-based dispatch (mode field)
 * to handle different observable types in a single class.
 */
public final class RluStateObserver implements Observer {
    public final int mode;
    public final RluActivity activity;

    public RluStateObserver(RluActivity rluActivity, int i) {
        this.mode = i;
        this.activity = rluActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i3 = mode;
        PermissionState permissionState = PermissionState.GRANTED;
        RluActivity rluActivity = activity;
        switch (i3) {
            case 0: {
                Boolean bool2 = (Boolean) obj;
                // The location dialog appears at most once, on the first false value seen while
                // scanning is false. Setting scanning to true stops a later false from opening it
                // again.
                if (!rluActivity.scanning && bool2 != null && !bool2) {
                    rluActivity.scanning = true;
                    Intent locationSettingsIntent = AppUtils.getLocationSettingsIntent();
                    // With no settings intent to offer, the code connects directly instead of
                    // asking.
                    if (locationSettingsIntent == null) {
                        rluActivity.connectToDevice();
                    } else {
                        // paused is cleared before the dialog is shown, so it is true afterwards
                        // only if the user pressed grant (RluDialogListener mode 0).
                        rluActivity.paused = false;
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(rluActivity);
                        alertDialogBuilder.setTitle(R.string.ble_location_title);
                        alertDialogBuilder.setMessage(R.string.ble_location_description);
                        alertDialogBuilder.setNegativeButton(R.string.cancel, null);
                        alertDialogBuilder.setPositiveButton(R.string.permission_grant, new RluDialogListener(rluActivity, 0));
                        ((DialogParams) alertDialogBuilder.params).onDismissListener = new DialogDismissHandler(3, rluActivity, locationSettingsIntent);
                        alertDialogBuilder.show();
                    }
                } else {
                    // A null or true value, or any value once scanning is true, goes straight to
                    // connecting.
                    rluActivity.connectToDevice();
                }
                return;
            }
            case 1: {
                PermissionState state = (PermissionState) obj;
                // Export runs only on GRANTED. rluActivity.share was set just before the
                // permission check: true from the share menu, false from the other path.
                if (state == permissionState) {
                    ((RluViewModel) rluActivity.viewModel).exportData(rluActivity.share);
                }
                return;
            }
            case 2: {
                PermissionState state = (PermissionState) obj;
                if (state == permissionState) {
                    // With permission granted and Bluetooth on, location state goes to
                    // progressLiveData. With Bluetooth off, the system request to enable the
                    // adapter is launched.
                    if (BluetoothAdapterHolder.instance.isEnabled()) {
                        ((RluViewModel) rluActivity.viewModel).progressLiveData.i(AppUtils.isLocationEnabled());
                    } else {
                        rluActivity.enableBluetoothLauncher.launch(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
                    }
                }
                return;
            }
            case 3: {
                List list = (List) obj;
                // The adapter's data is replaced in place, not swapped for a new list.
                rluActivity.adapter.data.clear();
                rluActivity.adapter.data.addAll(list);
                rluActivity.adapter.d();
                int i2;
                // The divider, button bar and bar divider are shown only while the list has items.
                if (!rluActivity.adapter.data.isEmpty()) {
                    i2 = View.VISIBLE;
                } else {
                    i2 = View.GONE;
                }
                ((RluBindingBase) rluActivity.binding).mDivider.setVisibility(i2);
                rluActivity.binding2.mButtonBar.setVisibility(i2);
                rluActivity.binding2.e.findViewById(R.id.divider).setVisibility(i2);
                // The share menu item and the right button follow selectedTests in the view model,
                // not the list that just arrived.
                boolean empty = ((RluViewModel) rluActivity.viewModel).selectedTests.isEmpty();
                rluActivity.shareMenuItem.setVisible(!empty);
                ((RluBindingBase) rluActivity.binding).mRightButton.setVisibility(!empty ? View.VISIBLE : View.GONE);
                return;
            }
            case 4: {
                String str3 = (String) obj;
                rluActivity.summaryView.setText(str3);
                // A null or empty summary hides the view, so no blank row is left.
                rluActivity.summaryView.setVisibility(!TextUtils.isEmpty(str3) ? View.VISIBLE : View.GONE);
                return;
            }
            default: {
                ErrorInfo errorInfo = (ErrorInfo) obj;
                // A null ErrorInfo is ignored, so no empty dialog appears.
                if (errorInfo != null) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(rluActivity);
                    String title = errorInfo.title;
                    DialogParams params = (DialogParams) alertDialogBuilder.params;
                    params.title = title;
                    params.message = errorInfo.message;
                    // Cancel is set only as neutral button text with no listener, so it just
                    // closes the dialog. Retry and pick-another-device go to RluDialogListener.
                    params.neutralButtonText = params.context.getText(R.string.cancel);
                    alertDialogBuilder.setNegativeButton(R.string.retry, new RluDialogListener(rluActivity, 1));
                    alertDialogBuilder.setPositiveButton(R.string.pick_another_device, new RluDialogListener(rluActivity, 2));
                    alertDialogBuilder.show();
                }
                return;
            }
        }
    }
}
