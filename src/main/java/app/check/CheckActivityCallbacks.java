/*
 * Routes the check screen's UI events and activity results into CheckActivity and its
 * CheckViewModel. One class serves as consumer, list-item listener, result callback and toolbar
 * menu listener, and type picks the branch. Picker screens get an Intent with extra_type: 0 from
 * the product branch, 1 from the batch branch and 2 from onItemClick. Their results come back
 * through onActivityResult, whose branches mostly re-check that connected holds Boolean.TRUE
 * before changing view-model state. Photo, share and template-loading work is handed to
 * CheckViewModel or to chains ending in TaskObserver or CheckLoadCallback, sharing the activity's
 * pendingRequest, pendingRequestCode and launcher fields.
 */
package app.check;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.export.AppUtils;
import app.export.ExportUtils;

import app.ble.model.BleDevice;
import bluetooth.BluetoothAdapterHolder;
import d7.ClickAction;

import com.huawei.hms.framework.common.IoUtils;
import com.mz.ssr990.R;
import com.mz.ssreader.ui.check.CheckActivity;
import com.mz.ssreader.ui.check.CheckViewModel;
import com.mz.ssreader.ui.check.OptionsActivity;
import com.mz.ssreader.ui.common.PhotoActivity;
import com.mz.ssreader.ui.common.ScanDeviceActivity;
import com.mz.ssreader.ui.curve.CurveActionListener;
import com.mz.ssreader.ui.curve.CurveActivity;
import com.mz.ssreader.ui.setting.OperatorActivity;
import com.tencent.mmkv.MMKV;
import com.yalantis.ucrop.UCrop;

import app.db.entity.CheckRecord;
import app.db.entity.ProductSample;
import app.db.entity.TestItem;
import j7.l0_2;
import permission.PermissionRequest;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

/**
 * type selects the behaviour for every interface this class implements; accept uses 6..12 plus a
 * camera default, onActivityResult uses 0..4, 15..17 plus a batch-number default.
 */
public final class CheckActivityCallbacks implements androidx.activity.result.ActivityResultCallback, app.ui.listener.ItemListener, ClickAction, Toolbar.OnMenuItemClickListener {

    /**
     * Chosen once in the constructor; a value outside a method's listed cases runs that method's
     * default branch, so type 6 passed to onActivityResult would run the batch-number branch.
     */
    public final int type;
    public final CheckActivity activity;

    public CheckActivityCallbacks(CheckActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        switch (type) {
            case 6: {
                activity.checkAndStart();
                break;
            }
            case 7: {
                // With no device given, the scan screen is opened instead; a non-null device is
                // connected directly through the view model.
                BleDevice device = (BleDevice) o;
                if (device != null) {
                    ((CheckViewModel) activity.viewModel).connectDevice(device);
                }
                else {
                    activity.scanLauncher.a(new Intent(activity, ScanDeviceActivity.class));
                }
                break;
            }
            case 8: {
                activity.productLauncher.a(new Intent(activity, OptionsActivity.class).putExtra("extra_type", 0));
                break;
            }
            case 9: {
                // The batch picker needs a product name; a null getText counts as empty, so a
                // missing or empty name only shows the product_cond toast and opens nothing.
                final Editable editable = activity.headerBinding.nameText.getText();
                final String str = editable == null ? "" : editable.toString();
                if (TextUtils.isEmpty(str)) {
                    AppUtils.showToastResource(R.string.product_cond, Toast.LENGTH_SHORT);
                }
                else {
                    activity.batchLauncher.a(new Intent(activity, OptionsActivity.class)
                            .putExtra("extra_type", 1)
                            .putExtra("extra_product_name", str));
                }
                break;
            }
            case 10: {
                final androidx.activity.result.ActivityResultLauncher launcher = activity.operatorLauncher;
                final Intent intent = new Intent(activity, OperatorActivity.class);
                // OperatorActivity gets extra_type 1 when the Intent goes through operatorLauncher
                // and 0 when it is started with startActivity, which returns no result.
                intent.putExtra("extra_type", launcher != null ? 1 : 0);
                if (launcher == null) {
                    activity.startActivity(intent);
                }
                else {
                    launcher.a(intent);
                }
                break;
            }
            case 11: {
                // The full-screen photo opens only when a check record exists and its imagePath is
                // non-empty; otherwise the click does nothing.
                final CheckRecord checkInfo = (CheckRecord) ((CheckViewModel) activity.viewModel).checkInfoLive.d();
                if (checkInfo != null) {
                    final String imagePath = checkInfo.imagePath;
                    if (!TextUtils.isEmpty(imagePath)) PhotoActivity.start(activity, imagePath);
                }
                break;
            }
            case 12: {
                // The photo views are swapped for the loading indicator before CheckTemplateLoader
                // runs in mode 1, so the header shows progress until the chain ends in
                // TaskObserver for this activity.
                activity.headerBinding.photoView.setVisibility(View.GONE);
                activity.headerBinding.photoHint.setVisibility(View.GONE);
                activity.headerBinding.photoLoading.setVisibility(View.VISIBLE);
                final CheckViewModel viewModel = (CheckViewModel) activity.viewModel;
                final CheckTemplateLoader task = new CheckTemplateLoader(viewModel, 1);
                final l0_2 single = new l0_2(1, task);
                final m7.j_2 ioScheduler = r7.e_2.b;
                // Fails with a NullPointerException if r7.e_2.b is null, before the later stages
                // of the chain are built.
                Objects.requireNonNull(ioScheduler, "scheduler is null");
                final k7.b_2 source = new k7.b_2(single, ioScheduler, 1);
                final j7.c_2 subscribed = new j7.c_2(4, source, ioScheduler);
                final a7.l_2 mainScheduler = z6.b_2.a();
                new j7.c_2(3, subscribed, mainScheduler).c(new TaskObserver(activity));
                break;
            }
            default: {
                // Camera branch in three steps: a device with no camera of any kind gets an alert,
                // a held CAMERA permission goes straight to takePhoto with takePhotoLauncher, and
                // otherwise a permission request is made.
                if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                    final dialog.AlertDialogBuilder builder = new dialog.AlertDialogBuilder(activity);
                    builder.setTitle(R.string.alert);
                    builder.setMessage(R.string.camera_not_supported);
                    builder.setPositiveButton(R.string.ok, null);
                    builder.show();
                }
                else if (AppUtils.hasPermissions(new String[]{Manifest.permission.CAMERA})) {
                    ((CheckViewModel) activity.viewModel).takePhoto(activity.takePhotoLauncher);
                }
                else {
                    // The PermissionRequest is created once and kept on the activity, so its
                    // CheckViewObserver of type 4 is attached only the first time; later clicks
                    // reuse it and just call request again. That observer calls takePhoto once the
                    // state is GRANTED.
                    if (activity.pendingRequest == null) {
                        final String[] permissions = {Manifest.permission.CAMERA};
                        activity.pendingRequest = new PermissionRequest(activity, permissions, R.string.camera_permission_title);
                        activity.pendingRequest.e(activity, new CheckViewObserver(activity, 4));
                    }
                    activity.pendingRequest.request();
                }
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Ignores type, so every instance opens the sample picker. A position with no item does
        // nothing; otherwise the position is stored in pendingRequestCode so the sample result
        // branch knows which item the chosen sample belongs to.
        final TestItem testItem = (TestItem) activity.adapter.getItemOrNull(position);
        if (testItem == null) return;
        activity.pendingRequestCode = position;
        activity.sampleLauncher.a(new Intent(activity, OptionsActivity.class)
                .putExtra("extra_type", 2)
                .putExtra("extra_t_id", testItem.tid));
    }

    @Override
    public void onActivityResult(Object o) {
        switch (type) {
            case 0: {
                final androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
                // The data is used only on RESULT_OK, and a null extra_operator leaves
                // operatorLive alone; a cancelled result sets operatorLive to null instead.
                final Intent data = result.b == Activity.RESULT_OK ? result.c : null;
                if (data != null) {
                    final String operatorName = data.getStringExtra("extra_operator");
                    if(operatorName != null) {
                        ((CheckViewModel) activity.viewModel).operatorLive.k(operatorName);
                    }
                }
                if(result.b == Activity.RESULT_CANCELED) {
                    ((CheckViewModel) activity.viewModel).operatorLive.k(null);
                }
                break;
            }
            case 1: {
                /* sample picked for the selected test item */
                final androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
                // A pendingRequestCode of -1 means no item click has recorded a position, so the
                // result is dropped.
                if (activity.pendingRequestCode != -1 && result.b == Activity.RESULT_OK) {
                    final Intent data = result.c;
                    if (data != null) {
                        final ProductSample selectedProduct = (ProductSample) data.getParcelableExtra("extra_sample_name");
                        if (selectedProduct != null) {
                            final CheckViewModel viewModel = (CheckViewModel) activity.viewModel;
                            final int position = activity.pendingRequestCode;
                            final ArrayList testItems = viewModel.checkItems;
                            // Nothing changes unless connected is Boolean.TRUE. Picking a sample
                            // resets all results: the record result is cleared and every item's
                            // result, value and times become -1, -1.0F and 0. Only then does the
                            // chosen item get the sample's code, name and limits, and the whole
                            // list is pushed to checkItemsLive.
                            if (Boolean.TRUE.equals(viewModel.connected.d())) {
                                viewModel.checkInfo.clearResult();
                                // clear the results of every test item
                                final int size = testItems.size();
                                for (int i = 0; i < size; i++) {
                                    final TestItem item = (TestItem) testItems.get(i);
                                    item.result = -1;
                                    item.value = -1.0F;
                                    item.startTime = 0L;
                                    item.endTime = 0L;
                                }
                                final TestItem testItem = (TestItem) testItems.get(position);
                                testItem.sample = selectedProduct.code;
                                testItem.sampleName = selectedProduct.name;
                                testItem.limitLow = selectedProduct.lowLimit;
                                testItem.limitHigh = selectedProduct.highLimit;
                                viewModel.checkItemsLive.k(viewModel.checkItems);
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                /* after taking photo, start cropping */
                final Boolean result = (Boolean) o;
                final CheckViewModel viewModel = (CheckViewModel) activity.viewModel;
                final boolean taken = result;
                final File file = viewModel.photoFile;
                // photoFile becomes the crop input Uri through ExportUtils.getShareUri; with no
                // file, a failed capture or no connection, the temp files are deleted and nothing
                // else happens.
                final Uri inputUri = file != null ? ExportUtils.getShareUri(file) : null;
                if (Boolean.TRUE.equals(viewModel.connected.d()) && taken && inputUri != null) {
                    int count = 0; // test if zero bytes were written
                    InputStream in = null;
                    try {
                        in = activity.getContentResolver().
                                openInputStream(inputUri);
                        // An available() of 0, a null stream or any exception while opening all
                        // count as an empty photo; the stream is closed in finally in every case.
                        count = in != null ? in.available() : 0;
                    }
                    catch (Exception e) {
                        count = 0;
                    }
                    finally {
                        IoUtils.closeSecure(in);
                    }
                    if (count == 0) {
                        viewModel.deleteTempFiles();
                        AppUtils.showToastResource(R.string.error_retrieve_photo, Toast.LENGTH_LONG);
                        break;
                    }
                    final File dir = new File(activity.getExternalFilesDir(null), "CheckPictures");
                    String filename = null;
                    // A name is made only for a saved record (id not -1): the current time as
                    // yyyyMMddHHmmss, 14 digits, plus .jpg. With id -1 no picture file is made and
                    // the error_create_crop path runs.
                    if (viewModel.checkInfo.id != -1L) {
                        final String date = AppUtils.formatDate(System.currentTimeMillis(),
                                "yyyyMMddHHmmss");
                        filename = date + ".jpg";
                    }
                    File pictureFile = null;
                    if (filename != null) {
                        // CheckPictures under the app's external files directory is created on
                        // demand; if mkdirs fails the picture file stays null and the same error
                        // path is taken.
                        if (dir.exists()) pictureFile = new File(dir, filename);
                        else if (dir.mkdirs()) pictureFile = new File(dir, filename);
                    }
                    // Overwritten on every pass, with null on failure, so it names only the
                    // destination of the crop started below.
                    viewModel.pendingFile = pictureFile;
                    if (pictureFile == null) {
                        viewModel.deleteTempFiles();
                        AppUtils.showToastResource(R.string.error_create_crop, Toast.LENGTH_LONG);
                        break;
                    }
                    final Uri destinationUri = Uri.fromFile(pictureFile);
                    // The crop is fixed at a 4:1 aspect ratio and saved as JPEG to pictureFile,
                    // with a primaryColor toolbar, white widgets and no grid.
                    final UCrop uCrop = UCrop.of(inputUri, destinationUri).withAspectRatio(4f, 1f);
                    final UCrop.Options options = new UCrop.Options();
                    options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                    options.setToolbarColor(f0.b_2.a(AppUtils.getApplication(), R.color.primaryColor));
                    options.setToolbarWidgetColor(Color.WHITE);
                    options.setShowCropGrid(false);
                    uCrop.withOptions(options).start(activity);
                }
                else viewModel.deleteTempFiles();
                break;
            }
            case 3: {
                /* result of the Bluetooth enable request */
                if (BluetoothAdapterHolder.instance.isEnabled()) {
                    ((CheckViewModel) activity.viewModel).stepEvent.i(AppUtils.isLocationEnabled());
                }
                else {
                    AppUtils.showToastResource(R.string.ble_not_opened, Toast.LENGTH_SHORT);
                }
                break;
            }
            case 4: {
                /* device picked on the scan screen */
                final androidx.activity.result.ActivityResult tempResult = (androidx.activity.result.ActivityResult) o;
                if(tempResult.b == Activity.RESULT_OK) {
                    final Intent in = tempResult.c;
                    if (in != null) {
                        // RESULT_OK with no device extra shows the permission popup, but only when
                        // the activity's popup is not null; a cancelled scan does nothing.
                        final BleDevice device = (BleDevice) in.getParcelableExtra("extra_device");
                        if (device != null) ((CheckViewModel) activity.viewModel).connectDevice(device);
                        else {
                            if (activity.popup != null) activity.showPermissionPopup();
                        }
                    }
                }
                break;
            }
            case 15: {
                final CheckViewModel viewModel = (CheckViewModel) activity.viewModel;
                // curve_data is read and removed before the connection check, so the stored set is
                // discarded even when it is not applied. It is applied through CurveActionListener
                // mode 1 only when connected is Boolean.TRUE and there is at least one check item,
                // and data may be null.
                final Set<String> data = MMKV.i().h("curve_data", null);
                MMKV.i().remove("curve_data");
                if (Boolean.TRUE.equals(viewModel.connected.d())
                        && !viewModel.checkItems.isEmpty()) {
                    final CurveActionListener checkItemEnsurer = new CurveActionListener(1, viewModel, data);
                    viewModel.subscribeTask(new g9.c_2(1, checkItemEnsurer));
                }
                break;
            }
            case 16: {
                // Back from location settings, a toast warns if location is still off, and
                // stepEvent receives null in both cases.
                if (!AppUtils.isLocationEnabled()) {
                    AppUtils.showToastResource(R.string.ble_location_not_opened, Toast.LENGTH_SHORT);
                }
                ((CheckViewModel) activity.viewModel).stepEvent.i(null);
                break;
            }
            case 17: {
                final androidx.activity.result.ActivityResult tempResult = (androidx.activity.result.ActivityResult) o;
                if (tempResult.b == Activity.RESULT_OK) {
                    final Intent in = tempResult.c;
                    if (in != null) {
                        // A non-null extra_product_name goes to CheckRecordTask in mode 1, only
                        // while connected is Boolean.TRUE; the default branch below does the same
                        // with extra_batch_no in mode 2.
                        final String productName = in.getStringExtra("extra_product_name");
                        if (productName != null) {
                            final CheckViewModel viewModel = (CheckViewModel) activity.viewModel;
                            if (Boolean.TRUE.equals(viewModel.connected.d())) {
                                final CheckRecordTask checkItemEnsurer = new CheckRecordTask(viewModel, productName, 1);
                                viewModel.subscribeTask(new g9.c_2(1, checkItemEnsurer));
                            }
                        }
                    }
                }
                break;
            }
            default: {
                /* populate check info batch number */
                final androidx.activity.result.ActivityResult cylinderResult = (androidx.activity.result.ActivityResult) o;
                if (cylinderResult.b == Activity.RESULT_OK) {
                    final Intent data = cylinderResult.c;
                    if (data != null) {
                        final String cylinders = data.getStringExtra("extra_batch_no");
                        if (cylinders != null) {
                            final CheckViewModel viewModel = (CheckViewModel) activity.viewModel;
                            if (Boolean.TRUE.equals(viewModel.connected.d())) {
                                final CheckRecordTask checkItemEnsurer = new CheckRecordTask(viewModel, cylinders, 2);
                                viewModel.subscribeTask(new g9.c_2(1, checkItemEnsurer));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true for every item, including ids it does not handle, so every menu click
        // counts as consumed.
        if (item.getItemId() == R.id.menu_curve) {
            // curve_data is cleared before CurveActivity opens with curve_tag 1, so a value stored
            // before this launch is not read back by the curve result branch.
            MMKV.i().remove("curve_data");
            activity.curveLauncher.a(new Intent(activity, CurveActivity.class).putExtra("curve_tag", 1));
        }
        else if (item.getItemId() == R.id.menu_share) {
            final CheckViewModel viewModel = (CheckViewModel) activity.viewModel;
            // Sharing needs a saved record; id -1 only shows check_then_action. Otherwise the
            // state becomes waiting and CheckTemplateLoader runs in mode 0, with its outcome going
            // to CheckLoadCallback mode 1 instead of the TaskObserver used by accept type 12.
            if (viewModel.checkInfo.id == -1L) {
                AppUtils.showToastResource(R.string.check_then_action, Toast.LENGTH_SHORT);
            }
            else {
                viewModel.setState(R.string.waiting);
                final CheckTemplateLoader task = new CheckTemplateLoader(viewModel, 0);
                final a7.m_2 single = new l0_2(1, task);
                final k7.b_2 converted = single.b();
                final m7.j_2 ioScheduler = r7.e_2.b;
                Objects.requireNonNull(ioScheduler, "scheduler is null");
                final k7.b_2 source = new k7.b_2(converted, ioScheduler, 1);
                final j7.c_2 subscribed = new j7.c_2(4, source, ioScheduler);
                final a7.l_2 mainScheduler = z6.b_2.a();
                new j7.c_2(3, subscribed, mainScheduler).c(new CheckLoadCallback(viewModel, 1));
            }
        }
        return true;
    }
}
