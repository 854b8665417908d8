/*
 * Bundles many callbacks for screens and object creation into one class: kind picks the branch in
 * construct, accept and invoke, while target holds the single object each branch works on, cast to
 * whatever that branch expects. construct creates objects reflectively, accept saves export
 * settings, closes a dialog or reacts to a permission result, and invoke loads option names or
 * builds a filtered result query. The other methods handle a download, a Callable-backed emitter,
 * inserted keyboard content, insets, and menu and list clicks. A target that does not fit the
 * branch reached fails with ClassCastException.
 */
package app.handler;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import com.mz.ssreader.ui.setting.UpdateDialog;
import androidx.fragment.app.g0_2;

import alert.DialogParams;
import app.base.BaseActivity;
import app.binding.BaseExportBinding;
import app.callback.ValueCallback;
import app.compat.ContentHolder;
import app.content.ContentInfoImpl;
import app.db.DatabaseHolder;
import app.db.curve.ProductQueryCallable;
import app.db.curve.ResultDao;
import app.device.listeners.DialogClickListener;
import dialog.AlertDialogBuilder;
import app.enums.EnumOrdinals;
import app.errors.RequestException;
import kotlin.Unit;
import app.export.AppUtils;
import d7.ClickAction;
import kotlin.jvm.functions.Function1;
import h0.c_2;
import app.input.CommitContentListener;
import app.listener.ItemClickListener;
import app.entity.CurveData;
import app.db.entity.ProductSample;
import app.net.HttpResponseBody;
import app.permission.PermissionResult;
import app.reflect.ReflectionUtil;
import k7.a_2;
import q1.v_2;
import app.permission.PermissionState;
import app.calc.CalcResult;
import app.storage.DismissHandler;
import app.storage.SettingsClickListener;
import permission.PermissionRequest;
import app.view.ContentBuilder;
import p0.a2_2;
import p0.d2_2;
import p0.w_2;
import app.view.LegacyContentBuilder;
import app.view.ViewHelper;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.network.embedded.g7_2;
import com.huawei.hms.network.embedded.t6_2;
import com.mz.ssr990.R;
import com.mz.ssreader.logic.db.AppDatabase;
import com.mz.ssreader.ui.check.OptionsActivity;
import com.mz.ssreader.ui.check.OptionsViewModel;
import com.mz.ssreader.ui.curve.CurveDialogClickListener;
import com.mz.ssreader.ui.device.DeviceParamActivity;
import com.mz.ssreader.ui.device.DeviceParamViewModel;
import com.mz.ssreader.ui.records.RecordsViewModel;
import com.mz.ssreader.ui.setting.FunctionSettingsActivity;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ResultHandler implements InstanceFactory, ClickAction,
        Function1, g7_2.b_2, a7.o_2, ValueCallback, Toolbar.OnMenuItemClickListener,
        CommitContentListener, ItemClickListener, w_2, q0.s_2 {
    public final int kind;
    /**
     * Its type depends on kind and method: a Constructor, Class, activity, dialog, permission
     * request, File, Callable, text field, view model or view, each cast without a check.
     */
    public final Object target;

    public ResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object construct() {
        switch (kind) {
        // Kind 0 expects a no-arg Constructor; each reflective failure is rethrown as a
        // RuntimeException naming the constructor.
        case 0:
            Constructor fieldNameTransformer = (Constructor) target;
            try {
                Object instance = fieldNameTransformer.newInstance();
                return instance;
            } catch (InstantiationException e) {
                throw new RuntimeException("Failed to invoke constructor '"
                        + ReflectionUtil.describe(fieldNameTransformer) + "' with no args", e);
            } catch (InvocationTargetException e) {
                // The cause is unwrapped so the trace shows what the constructor itself threw, not
                // the reflection wrapper.
                throw new RuntimeException("Failed to invoke constructor '"
                        + ReflectionUtil.describe(fieldNameTransformer) + "' with no args",
                        e.getCause());
            } catch (IllegalAccessException e) {
                ReflectionUtil.RecordHelper helper = ReflectionUtil.helper;
                throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e);
            }
        default:
            // Every other kind expects a Class and hands it to InstanceAllocator; any failure
            // becomes a RuntimeException naming the class.
            Class classType = (Class) target;
            try {
                Object object = InstanceAllocator.INSTANCE
                        .newInstance(classType);
                return object;
            } catch (Exception e) {
                throw new RuntimeException(
                        ("Unable to create instance of " + classType + ".") +
                                " Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e);
            }
        }
    }

    @Override
    public void accept(Object data) {
        switch (kind) {
            case 2:
                FunctionSettingsActivity settingsActivity = (FunctionSettingsActivity) target;
                Unit ss = (Unit) data;
                // Each of the three radio groups needs a checked button whose tag is an integer
                // string; otherwise the lookup or Integer.parseInt throws and the activity does
                // not finish.
                int exportTypeId = Integer.parseInt(((BaseExportBinding) settingsActivity.binding).typeGroup.findViewById(((BaseExportBinding) settingsActivity.binding).typeGroup.getCheckedRadioButtonId()).getTag().toString());
                // Each parsed tag goes to MMKV.i().k with its key: export_type here, then
                // csv_encoding and csv_separator.
                MMKV.i().k(exportTypeId, "export_type");
                int encodingId = Integer.parseInt(((BaseExportBinding) settingsActivity.binding).encodingGroup.findViewById(((BaseExportBinding) settingsActivity.binding).encodingGroup.getCheckedRadioButtonId()).getTag().toString());
                MMKV.i().k(encodingId, "csv_encoding");
                int separatorId = Integer.parseInt(((BaseExportBinding) settingsActivity.binding).separatorGroup.findViewById(((BaseExportBinding) settingsActivity.binding).separatorGroup.getCheckedRadioButtonId()).getTag().toString());
                MMKV.i().k(separatorId, "csv_separator");
                // finish runs only after all three values have been passed on.
                settingsActivity.finish();
                break;
            case 13:
                UpdateDialog updateDialog = (UpdateDialog) target;
                Unit cs = (Unit) data;
                updateDialog.dialog.dismiss();
                break;
            default:
                // Any other kind expects a PermissionRequest and a PermissionResult: granted goes
                // straight to onPermissionResult, otherwise a dialog titled with fragment.titleRes
                // is shown and its buttons depend on shouldShowRationale.
                PermissionRequest fragment = (PermissionRequest) target;
                PermissionResult result = (PermissionResult) data;

                final int theme = fragment.titleRes;
                final android.app.Activity fragmentManager = fragment.activity;

                if (result.granted) {
                    fragment.onPermissionResult(PermissionState.GRANTED);
                } else if (result.shouldShowRationale) {
                    // Only this rationale branch resets requestCount to 0; its grant button uses
                    // DialogClickListener mode 2 and its dismiss handler mode 1.
                    fragment.requestCount = 0;
                        AlertDialogBuilder permissionDialog = new AlertDialogBuilder(fragmentManager);
                        permissionDialog.setTitle(theme);
                        permissionDialog.setMessage(R.string.permission_description);
                        permissionDialog.setNegativeButton(R.string.cancel, null);
                        permissionDialog.setPositiveButton(R.string.permission_grant, new DialogClickListener(2, fragment));
                        DismissHandler dismissHandler = new DismissHandler(fragment, 1);
                        ((DialogParams) permissionDialog.params).onDismissListener = dismissHandler;
                        permissionDialog.show();
                } else {
                        // Without rationale the grant button uses SettingsClickListener and the
                        // dismiss handler mode 0; requestCount keeps its value.
                        AlertDialogBuilder permissionDialog = new AlertDialogBuilder(fragmentManager);
                        permissionDialog.setTitle(theme);
                        permissionDialog.setMessage(R.string.permission_description);
                        permissionDialog.setNegativeButton(R.string.cancel, null);
                        permissionDialog.setPositiveButton(R.string.permission_grant, new SettingsClickListener());
                        DismissHandler dismissHandler = new DismissHandler(fragment, 0);
                        ((DialogParams) permissionDialog.params).onDismissListener = dismissHandler;
                        permissionDialog.show();
                }
        }
    }

    @Override
    public Object apply(Object body) {
        // Writes the response body to the target File and returns that File; any failure surfaces
        // as a CalcResult carrying the download error text and the original exception.
        File file = (File) target;
        HttpResponseBody responseBody = (HttpResponseBody) body;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = responseBody.source().inputStream();
            outputStream = new FileOutputStream(file);
            IoUtils.copy(inputStream, outputStream);
            return file;
        } catch (Exception e) {
            // rethrow throws by itself; the leading throw only lets the compiler see that this
            // path never returns.
            throw rethrow(new CalcResult(
                    AppUtils.getStringSafe(R.string.error_apk_download),
                    e));
        } finally {
            // The finally block runs on success and failure alike, closing output before input;
            // either stream may still be null if opening failed.
            IoUtils.closeSecure(outputStream);
            IoUtils.closeSecure(inputStream);
        }
    }

    @Override
    public void b(a_2 emitter) {
        // Runs the target Callable synchronously: its value goes to emitter.a, a RequestException
        // goes to emitter.onError, and any other exception propagates to the caller without
        // reaching the emitter.
        Callable callable = (Callable) target;
        try {
            Object data = callable.call();
            emitter.a(data);
        } catch (RequestException e) {
            emitter.onError(e);
        } catch (Exception e) {
            throw rethrow(e);
        }
    }

    public boolean commitContent(ContentHolder inputContentInfo, int flags, Bundle extras) {
        AppCompatEditText view = (AppCompatEditText) target;

        int sdkInt = Build.VERSION.SDK_INT;
        // Permission is requested only on API 25 and above and only when flags has bit value 1
        // set; if that request throws, the content is rejected with false before anything is
        // delivered.
        if (sdkInt >= 25
                && (flags & 1) != 0) {
            try {
                ((ContentInfoImpl) inputContentInfo.info).requestPermission();
            } catch (Exception e) {
                return false;
            }
            Parcelable payload = (Parcelable) ((ContentInfoImpl) inputContentInfo.info).unwrap();
            // A null Bundle is replaced by a new one and a non-null one is copied, so the caller's
            // Bundle is not changed; the payload is stored under the androidx content-info key.
            if (extras == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(extras);
            }
            extras.putParcelable(
                    "androidx.core.view.extra.INPUT_CONTENT_INFO", payload);
        }

        // Below API 25 or without the flag, extras pass through unchanged and may still be null.
        ContentInfoImpl info = (ContentInfoImpl) inputContentInfo.info;
        ClipData clip = new ClipData(
                        info.getDescription(),
                        new ClipData.Item(info.getContentUri()));
        ContentBuilder builder;
        // API 31 and above use ContentHolder; older versions fill a LegacyContentBuilder directly,
        // both with source 2.
        if (sdkInt >= 31) {
            builder = new ContentHolder(clip, 2);
        } else {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clip;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(info.getLinkUri());
        builder.setExtras(extras);

        // Returns true only when performReceiveContent returns null.
        return ViewHelper.performReceiveContent(view, builder.build()) == null;
    }

    @Override
    public g7_2 create(t6_2 dnsResolver) {
        return g7_2.a((g7_2) target, dnsResolver);
    }

    @Override
    public Object invoke(Object qualityLevels) {
        switch (kind) {
            case 6:
                // The names come back in the same order as model.items, so a list position also
                // indexes items; onItemClick mode 2 depends on this.
                OptionsViewModel model = (OptionsViewModel) target;
                List qsList = (List) qualityLevels;
                // Items are replaced, not merged; a null list makes addAll throw after the clear.
                model.items.clear();
                model.items.addAll(qsList);

                List productList = new ArrayList();
                for (Object sample : model.items) {
                    productList.add(((ProductSample) sample).name);
                }
                return productList;
            default:
                // Other kinds build the records query from the view model's selectionState,
                // startDate, endDate and operatorFilter.
                RecordsViewModel viewModel = (RecordsViewModel) target;
                String keyword = (String) qualityLevels;
                String searchKeyword = AppUtils.getStringOrEmpty(viewModel.selectionState);
                String startDate = AppUtils.getStringOrEmpty(viewModel.startDate);
                String endDate = AppUtils.getStringOrEmpty(viewModel.endDate);
                long startTimestamp = AppUtils.parseDate(startDate).getTime();
                // Adding 86400000 - 1 ms stretches the bound to the last millisecond of the day
                // starting at the parsed time: an end parsed as T gives T + 86399999, and BETWEEN
                // is inclusive, so records from that whole day match.
                long endTimestamp = AppUtils.parseDate(endDate).getTime() + 86400000 - 1;
                String operator = AppUtils.getStringOrEmpty(viewModel.operatorFilter);
                ResultDao resultDao = (ResultDao) DatabaseHolder.getInstance().resultDao;
                // Choosing the localized All entry turns the operator into an empty string, which
                // makes (?='' OR operator=?) true for every row.
                if (TextUtils.equals(operator, AppUtils.getStringSafe(R.string.all)))
                    operator = "";
                // Seven placeholders: 1 to 3 all take the keyword for product name, code and
                // batch, 4 and 5 the time bounds, and 6 and 7 the operator twice.
                v_2 query = v_2.d(7,
                        "SELECT * FROM result WHERE (product_name LIKE '%'||?||'%' OR product_code LIKE '%'||?||'%' OR batch LIKE '%'||?||'%') AND create_time BETWEEN ? AND ? AND (?='' OR operator=?) ORDER BY create_time DESC");
                if (searchKeyword == null) {
                    query.g(1);
                } else {
                    query.b(1, searchKeyword);
                }
                if (searchKeyword == null) {
                    query.g(2);
                } else {
                    query.b(2, searchKeyword);
                }
                if (searchKeyword == null) {
                    query.g(3);
                } else {
                    query.b(3, searchKeyword);
                }
                query.i(4, startTimestamp);
                query.i(5, endTimestamp);
                if (operator == null) {
                    query.g(6);
                } else {
                    query.b(6, operator);
                }
                if (operator == null) {
                    query.g(7);
                } else {
                    query.b(7, operator);
                }
                // Room's invalidation tracker re-runs the query when result or result_detail
                // changes, so the LiveData follows later edits.
                return ((AppDatabase) resultDao.database).invalidationTracker
                        .createLiveData(new String[]{"result_detail", "result"}, true, new ProductQueryCallable(resultDao, query, 1));
        }
    }

    @Override
    public void onItemClick(int position) {
        OptionsActivity optionsActivity = (OptionsActivity) target;
        String selectedItem = (String) optionsActivity.listAdapter
                .getItemOrNull(position);
        // A null item ends the click with no result set.
        if (selectedItem == null)
            return;
        Intent resultIntent = new Intent();
        // The mode ordinal picks the extra: 0 product name, 1 batch number, 2 the sample at the
        // same position in the view model's items; any other ordinal leaves the activity open with
        // no result.
        int selectedMode = EnumOrdinals
                .ordinal(optionsActivity.mode);
        if (selectedMode == 0) {
            resultIntent.putExtra(
                    "extra_product_name", selectedItem);
            optionsActivity.setResult(Activity.RESULT_OK, resultIntent);
            optionsActivity.finish();
        } else if (selectedMode == 1) {
            resultIntent.putExtra("extra_batch_no",
                    selectedItem);
            optionsActivity.setResult(Activity.RESULT_OK, resultIntent);
            optionsActivity.finish();
        } else if (selectedMode == 2) {
            Parcelable sampleData = (Parcelable) ((OptionsViewModel) optionsActivity.viewModel)
                    .items.get(position);
            resultIntent.putExtra("extra_sample_name", sampleData);
            optionsActivity.setResult(Activity.RESULT_OK, resultIntent);
            optionsActivity.finish();
        }
    }

    @Override
    public d2_2 f(View view, d2_2 insets) {
        BaseActivity bottomSheetFragment = (BaseActivity) target;
        a2_2 compat = insets.a;

        // Type mask for system bars, IME and display cutout
        c_2 imeInsets = compat.f(143);
        view.setPadding(imeInsets.a, imeInsets.b, imeInsets.c, imeInsets.d);

        // Type mask for the IME
        if (compat.isVisible(8)) {
            // When the keyboard is showing and an EditText has focus, work is posted to that field
            // so it runs after this inset pass rather than inside it.
            View focusedView = bottomSheetFragment.getCurrentFocus();
            if (focusedView instanceof EditText) {
                focusedView.post(new androidx.activity.d_2(19, (EditText) focusedView));
            }
        }

        return d2_2.CONSUMED;
    }

    @Override
    public boolean i(View view) {
        BottomSheetDragHandleView dragHandleView = (BottomSheetDragHandleView) target;
        int handleState = BottomSheetDragHandleView.k;

        return dragHandleView.b();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        DeviceParamActivity deviceParamActivity = (DeviceParamActivity) target;
        // The device dialog is built once and kept in switchView; later clicks reuse it, so its
        // items are the list read when it was first built.
        if (deviceParamActivity.switchView == null) {
            List deviceList = (List) ((DeviceParamViewModel) deviceParamActivity.viewModel).deviceListSource.d();
            // With no devices a toast is shown and nothing is cached, so the next click tries
            // again; the click still counts as handled.
            if (deviceList == null || deviceList.isEmpty()) {
                AppUtils.showToastResource(R.string.empty_data, Toast.LENGTH_SHORT);
                return true;
            }
            String[] deviceNames = new String[deviceList.size()];
            for (int i=0; i<deviceList.size(); i++) {
                // Names follow list order, so a dialog position indexes the same deviceList given
                // to the listener.
                deviceNames[i] = ((CurveData) deviceList.get(i)).getName();
            }

            AlertDialogBuilder dialog = new AlertDialogBuilder(deviceParamActivity);
            dialog.setTitle(R.string.paired_devices);
            CurveDialogClickListener listener = new CurveDialogClickListener(deviceParamActivity, deviceList, 2);
            DialogParams params = (DialogParams) dialog.params;
            params.items = deviceNames;
            params.itemClickListener = listener;
            deviceParamActivity.switchView = dialog.create();
        }
        deviceParamActivity.switchView.show();
        return true;
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at each call site, so the unchecked cast lets any Throwable escape as is;
        // the declared RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
