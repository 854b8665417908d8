/*
 * Runs the self check screen for a Bluetooth reader. initData restores the saved product type and
 * level into two dropdowns and pushes both into SelfCheckViewModel. checkBluetoothState decides
 * the next step: a ready connection goes straight to startCalibrationCheck, an unsupported adapter
 * gets an alert, and otherwise a permission request is made. startCalibrationCheck opens the scan
 * popup when no device is connected at the target address, or asks the view model to fetch
 * calibration. Results come back through the view model's messageState, connectionState and
 * chartState.
 */
package com.mz.ssreader.ui.selfcheck;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.t0_2;

import app.suggest.ItemListAdapter;
import app.base.BaseActivity;
import app.ble.callback.BleConnectionManager;
import app.ble.model.BleDevice;
import bluetooth.BluetoothAdapterHolder;
import app.config.DebugConfig;
import app.binding.BaseSelfCheckBinding;
import permission.PermissionRequest;
import app.ble.presenter.ScanPresenter;
import app.selfcheck.SelfCheckItemClickListener;
import app.selfcheck.SelfCheckListener;
import app.selfcheck.SelfCheckObserver;
import app.selfcheck.SelfCheckResultObserver;
import app.export.AppUtils;

import com.mz.ssr990.R;
import com.tencent.mmkv.MMKV;

import java.text.DecimalFormat;

public class SelfCheckActivity extends BaseActivity {
    
    public boolean isLoading = false;
    public boolean isChecking = false;
    /**
     * Registered as a field initializer because the Activity Result API only accepts registration
     * before the activity is started.
     */
    public final ActivityResultLauncher locationSettingsLauncher = registerForActivityResult(new t0_2(2), new SelfCheckListener(this, 0));
    /**
     * Built on the first checkBluetoothState call that reaches the permission step and reused
     * after that, so its observer is attached only once.
     */
    public PermissionRequest blePermissionDialog;
    /**
     * Created lazily by showPopup and dismissed in onStop.
     */
    public ScanPresenter popupWindow;
    public final int[] noDrawableIds = {R.drawable.ic_no_1, R.drawable.ic_no_2, R.drawable.ic_no_3, R.drawable.ic_no_4, R.drawable.ic_no_5};
    /**
     * The three launchers share one contract and differ only in the SelfCheckListener index: 0, 2
     * and 3 here, with 1 used by the scan popup and 4 by the start button.
     */
    public final ActivityResultLauncher enableBluetoothLauncher = registerForActivityResult(new t0_2(2), new SelfCheckListener(this, 2));
    public final ActivityResultLauncher scanDeviceLauncher = registerForActivityResult(new t0_2(2), new SelfCheckListener(this, 3));

    @Override
    public final void onPreCreate() {
        this.touchEnabled = true;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The debug view is shown only while DebugConfig.functionOpen is set.
        if (DebugConfig.functionOpen) {
            ((BaseSelfCheckBinding) this.binding).debugView.setVisibility(View.VISIBLE);
        } else {
            ((BaseSelfCheckBinding) this.binding).debugView.setVisibility(View.GONE);
        }
        String[] productTypes = getResources().getStringArray(R.array.product_types);
        ItemListAdapter productAdapter = new ItemListAdapter(this, productTypes);
        ((BaseSelfCheckBinding) this.binding).productTypeView.setAdapter(productAdapter);
        ((BaseSelfCheckBinding) this.binding).productTypeView.setOnItemClickListener(new SelfCheckItemClickListener(this, 0));
        // The saved index is used directly as a position in product_types, so it must be below
        // that array's length; setProductType then maps it, e.g. a stored 2 shows the third entry
        // and posts product type 5.
        int productType = MMKV.i().c(1, DebugConfig.productKey);
        ((BaseSelfCheckBinding) this.binding).productTypeView.setText(productTypes[productType]);
        ((SelfCheckViewModel) this.viewModel).setProductType(productType);
        String[] measureTypes = {"1", "2", "3", "4", "5"};
        ItemListAdapter measureAdapter = new ItemListAdapter(this, measureTypes);
        ((BaseSelfCheckBinding) this.binding).levelView.setAdapter(measureAdapter);
        ((BaseSelfCheckBinding) this.binding).levelView.setOnItemClickListener(new SelfCheckItemClickListener(this, 1));
        // Same bounds rule as the product type. the line count receives index + 1, e.g. a stored 2
        // shows "3" and posts 3.
        int measureType = MMKV.i().c(2, DebugConfig.levelKey);
        ((BaseSelfCheckBinding) this.binding).levelView.setText(measureTypes[measureType]);
        ((SelfCheckViewModel) this.viewModel).lineCountLiveData.k(measureType + 1);
        AppUtils.setThrottledClick(((BaseSelfCheckBinding) this.binding).startButton, new SelfCheckListener(this, 4));
    }

    @Override
    public final void observeViewModel() {
        // messageState carries the ErrorInfo that SelfCheckViewModel.showMessage posts when a
        // fetch fails.
        super.observeViewModel();
        ((SelfCheckViewModel) this.viewModel).messageState.e(this, new SelfCheckObserver(this, 0));
        ((SelfCheckViewModel) this.viewModel).connectionState.e(this, new SelfCheckObserver(this, 1));
    }

    @Override
    public final void onContentReady() {
        // Both formats go to the chart observer, the two-decimal one first: 3.456 becomes "3" with
        // "#0" and "3.46" with "#0.00".
        DecimalFormat decimalFormat = new DecimalFormat("#0");
        DecimalFormat decimalFormat2 = new DecimalFormat("#0.00");
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, typedValue.data holds the final color value of the theme's
        // colorPrimary rather than a reference to it.
        getTheme().resolveAttribute(android.R.attr.colorPrimary, typedValue, true);
        ((SelfCheckViewModel) this.viewModel).chartState.e(this, new SelfCheckResultObserver(this, decimalFormat2, decimalFormat, typedValue.data));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_self_check;
    }

    @Override
    public final int getTitleResId() {
        return R.string.self_checked;
    }

    @Override
    public final Class getViewModelClass() {
        return SelfCheckViewModel.class;
    }

    /**
     * The checks run in order, so a ready connection skips both the support test and the
     * permission prompt.
     */
    public final void checkBluetoothState() {
        BleConnectionManager bleManager = BleConnectionManager.getInstance();
        if (bleManager.isReady()) {
            startCalibrationCheck();
            return;
        }
        if (!BluetoothAdapterHolder.instance.isBleSupported()) {
            dialog.AlertDialogBuilder builder = new dialog.AlertDialogBuilder(this);
            builder.setTitle(R.string.alert);
            builder.setMessage(R.string.ble_not_supported);
            builder.setPositiveButton(R.string.ok, null);
            builder.show();
            return;
        }
        if (this.blePermissionDialog == null) {
            String[] permissions = AppUtils.getLocationPermissions();
            this.blePermissionDialog = new PermissionRequest(this, permissions, R.string.ble_permission_title);
            this.blePermissionDialog.e(this, new SelfCheckObserver(this, 2));
        }
        // request() runs on every call, including when the request object already existed.
        this.blePermissionDialog.request();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Both windows are closed when the screen stops so neither stays shown over a stopped
        // activity.
        dismissProgress();
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }

    public final void showPopup() {
        if (this.popupWindow == null) {
            this.popupWindow = new ScanPresenter(this, new SelfCheckListener(this, 1));
        }
        this.popupWindow.show();
    }

    public final void startCalibrationCheck() {
        BleConnectionManager bleManager = BleConnectionManager.getInstance();
        BleDevice bleDevice = bleManager.getConnectedDevice(bleManager.targetAddress);
        // A null device means nothing is connected at targetAddress, so the scan popup is shown
        // instead of fetching calibration.
        if (bleDevice == null) {
            showPopup();
        } else {
            ((SelfCheckViewModel) this.viewModel).fetchCalibration(bleDevice);
        }
    }
}
