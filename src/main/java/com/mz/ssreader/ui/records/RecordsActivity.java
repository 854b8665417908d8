/*
 * Lists test records with selection, date range fields, a search field, and export, share and
 * delete buttons. initData sets up the list, its adapter and all listeners, including a
 * subscription to text changes of endDateInput. observeViewModel feeds operatorOptions, results
 * and selectAllFlag from RecordsViewModel into observers. showDatePicker and onDatePicked share
 * pickTarget to know which date to change, and exportSelected hands the adapter's data to the
 * model after any needed storage permission. onStop and onDestroy dismiss the picker and dispose
 * the text subscription.
 */
package com.mz.ssreader.ui.records;

import a7.l_2;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import app.binding.RecordsActivityBinding;
import app.entity.ProductRecord;
import app.export.AppUtils;
import permission.PermissionRequest;
import app.records.RecordsCallback;
import app.records.RecordsFocusListener;
import app.records.RecordsObserver;
import app.selfcheck.SelfCheckItemClickListener;
import app.suggest.DimenUtils;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.google.android.material.textfield.TextInputEditText;
import com.mz.ssr990.R;
import com.mz.ssreader.ui.curve.CurveEditorActionListener;
import com.mz.ssreader.ui.curve.CurveSelectAdapter;

import g7.d_2;

import j7.q_2;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class RecordsActivity extends BaseActivity<RecordsViewModel, RecordsActivityBinding> implements OnDatePickedListener {
    /**
     * When true, exportSelected skips the storage permission check and the export is shared rather
     * than saved.
     */
    public boolean sharing = false;
    public boolean ignoreTextChange = true;
    public boolean selectAll = true;
    public CurveSelectAdapter recordsAdapter;
    public DatePicker datePicker;
    /**
     * Set by showDatePicker and read by onDatePicked: 0 reads nameInput and writes startDate, and
     * any other value reads startDateInput and writes endDate. It is -1 until the picker first
     * opens.
     */
    public int pickTarget = -1;
    /**
     * Holds the text-change observer so onDestroy can dispose it.
     */
    public d_2 exportDisposable;
    public MenuItem shareMenuItem;
    /**
     * Built lazily on the first missing permission and then reused.
     */
    public PermissionRequest permissionRequester;

    @Override
    public final void onPreCreate() {
        touchEnabled = true;
    }

    @Override
    public final void setupToolbar() {
        super.setupToolbar();
        shareMenuItem = ((RecordsActivityBinding) binding).toolbar.getMenu().findItem(R.id.menu_share);
        ((RecordsActivityBinding) binding).toolbar.setOnMenuItemClickListener(new RecordsCallback(this, 0));
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ((RecordsActivityBinding) binding).recordsList.setLayoutManager(layoutManager);
        MaterialDividerItemDecoration itemDecoration = new MaterialDividerItemDecoration(this, null, layoutManager.p);
        itemDecoration.d(0);
        itemDecoration.b = DimenUtils.dp(this, 16);
        ((RecordsActivityBinding) binding).recordsList.i(itemDecoration);
        // The adapter starts with no data and uses item_records rows; selectable is switched off
        // right after.
        recordsAdapter = new CurveSelectAdapter(null, R.layout.item_records, 1);
        recordsAdapter.selectable = false;
        ((RecordsActivityBinding) binding).recordsList.setAdapter(recordsAdapter);
        // The empty layout shows while the adapter has no records.
        AppUtils.setEmptyView(recordsAdapter, R.layout.layout_empty_view);
        // Tap and long press go to RecordsCallback with selectors 5 and 8.
        recordsAdapter.onItemClickListener = new RecordsCallback(this, 5);
        recordsAdapter.onItemLongClickListener = new RecordsCallback(this, 8);
        ((RecordsActivityBinding) binding).endDateInput.setOnEditorActionListener(new CurveEditorActionListener(1));
        ((RecordsActivityBinding) binding).endDateInput.setOnFocusChangeListener(new RecordsFocusListener(this, 1));
        TextInputEditText endDateInput = ((RecordsActivityBinding) binding).endDateInput;
        a7.e_2 endDateInputTextChanges = new t5.b_2(endDateInput);
        TimeUnit millis = TimeUnit.MILLISECONDS;
        l_2 computation = r7.e_2.a;
        Objects.requireNonNull(millis, "unit is null");
        Objects.requireNonNull(computation, "scheduler is null");
        // RecordsCallback with selector 1 handles each text change from endDateInput.
        d_2 textObserver = new d_2(new RecordsCallback(this, 1));
        // Subscribes; failures other than NPE are reported and rethrown wrapped in an NPE
        try {
            endDateInputTextChanges.f(new q_2(new o7.SafeObserver(textObserver), computation.a()));
        } catch (NullPointerException e) {
            // A NullPointerException is rethrown unchanged; only other throwables are wrapped
            // below.
            throw e;
        } catch (Throwable e) {
            util.PermissionCompat.throwIfFatal(e);
            a7.a_2.Z(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
        // Kept only so onDestroy can dispose the subscription.
        exportDisposable = textObserver;
        // Name and start date fields open on a throttled click (selectors 2 and 3) rather than on
        // typing.
        AppUtils.setThrottledClick(((RecordsActivityBinding) binding).nameInput, new RecordsCallback(this, 2));
        AppUtils.setThrottledClick(((RecordsActivityBinding) binding).startDateInput, new RecordsCallback(this, 3));
        ((RecordsActivityBinding) binding).searchInput.setOnFocusChangeListener(new RecordsFocusListener(this, 0));
        ((RecordsActivityBinding) binding).searchInput.setOnItemClickListener(new SelfCheckItemClickListener(this, 2));
        AppUtils.setThrottledClick(((RecordsActivityBinding) binding).clearButton, new RecordsCallback(this, 4));
        // Export uses selector 7 and delete uses selector 6.
        AppUtils.setThrottledClick(((RecordsActivityBinding) binding).exportButton, new RecordsCallback(this, 7));
        AppUtils.setThrottledClick(((RecordsActivityBinding) binding).deleteButton, new RecordsCallback(this, 6));
    }

    @Override
    public final void observeViewModel() {
        ((RecordsViewModel) viewModel).operatorOptions.e(this, new RecordsObserver(this, 1));
        ((RecordsViewModel) viewModel).results.e(this, new RecordsObserver(this, 2));
        ((RecordsViewModel) viewModel).selectAllFlag.e(this, new RecordsObserver(this, 3));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_records;
    }

    @Override
    public final int getTitleResId() {
        return R.string.test_records;
    }

    @Override
    public final Class getViewModelClass() {
        return RecordsViewModel.class;
    }

    public final void exportSelected() {
        // From API 29, or when sharing, no write permission is asked for.
        if (sharing || Build.VERSION.SDK_INT >= 29) {
            ((RecordsViewModel) viewModel).exportRecords(sharing, recordsAdapter.data);
        } else {
            // Below API 29 with the permission already granted, the export runs at once.
            if (AppUtils.hasPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
                ((RecordsViewModel) viewModel).exportRecords(sharing, recordsAdapter.data);
                return;
            }
            // The requester and its observer (RecordsObserver 0) are set up once; later calls only
            // request again.
            if (permissionRequester == null) {
                permissionRequester = new PermissionRequest(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, R.string.storage_permission_title);
                permissionRequester.e(this, new RecordsObserver(this, 0));
            }
            permissionRequester.request();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposes the end-date text subscription.
        if (exportDisposable != null) {
            e7.a_2.a(exportDisposable);
        }
        // Any exception thrown while dismissing the picker here is ignored.
        try {
            if (datePicker != null) {
                datePicker.onDismiss(null);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Progress and picker are closed whenever the screen stops.
        dismissProgress();
        if (datePicker != null) {
            datePicker.dismiss();
        }
    }

    /**
     * Shows select while any record is unselected and unselect otherwise; an empty list also shows
     * unselect, because the loop finds nothing unselected.
     */
    public final void updateSelectAllText() {
        for (ProductRecord product : (List<ProductRecord>) recordsAdapter.data) {
            if (!product.selected) {
                ((RecordsActivityBinding) binding).clearButton.setText(R.string.select);
                return;
            }
        }
        ((RecordsActivityBinding) binding).clearButton.setText(R.string.unselect);
    }

    public final void showDatePicker(int target) {
        String value;
        // Stored first so onDatePicked knows which date the picked value belongs to.
        pickTarget = target;
        // The picker and its wheel are built once and reused on later opens.
        if (datePicker == null) {
            datePicker = new DatePicker(this);
            datePicker.m = this;
            datePicker.i.setTextAppearance(R.style.CommonTitle);
            datePicker.h.setTextAppearance(R.style.CommonButtonText);
            datePicker.j.setTextAppearance(R.style.CommonButtonText);
            DateWheelLayout wheelLayout = datePicker.l;
            wheelLayout.setDateMode(0);
            wheelLayout.setDateFormatter(new u2.a_2(1));
            int baseDp = DimenUtils.baseDp;
            // Converts 16 sp to pixels, rounded: with scaledDensity 2.0 this gives 16 × 2.0 + 0.5
            // = 32.5, truncated to 32.
            wheelLayout.setTextSize((int) (16 * getResources().getDisplayMetrics().scaledDensity + 0.5));
            wheelLayout.setSelectedTextBold(false);
            wheelLayout.setSelectedTextSize((int) (16 * getResources().getDisplayMetrics().scaledDensity + 0.5));
            wheelLayout.setCurtainEnabled(false);
            wheelLayout.setCurvedEnabled(true);
            wheelLayout.setCurvedMaxAngle(45);
            wheelLayout.setItemSpace(DimenUtils.dp(this, 60));
            wheelLayout.setIndicatorEnabled(true);
            wheelLayout.setIndicatorColor(f0.b_2.a(AppUtils.getApplication(), R.color.primaryColor));
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar months are zero-based, while the wheel takes 1 to 12.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            // The range runs from January 1 ten years before the current year to today.
            wheelLayout.setRange(t2.b_2.a(year - 10, 1, 1), t2.b_2.a(year, month, day));
            wheelLayout.setResetWhenLinkage(false);
        }
        // A null field text is treated as an empty string.
        Editable text = (pickTarget == 0 ? ((RecordsActivityBinding) binding).nameInput : ((RecordsActivityBinding) binding).startDateInput).getText();
        if (text != null) {
            value = text.toString();
        } else {
            value = "";
        }
        // The field must hold three dash-separated integers (year-month-day); empty text makes
        // parseInt throw NumberFormatException, and fewer parts index past the array.
        String[] split = value.split("-");
        datePicker.l.setDefaultValue(t2.b_2.a(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])));
        // Picker title follows pickTarget: 0 shows the start title, anything else the end-date
        // title.
        datePicker.setTitle(pickTarget == 0 ? R.string.pick_start_title : R.string.pick_end_date);
        datePicker.show();
    }

    /**
     * Writes the picked date into the field the picker was opened for, then queries again.
     */
    @Override
    public final void onDatePicked(int year, int month, int day) {
        RecordsViewModel model = (RecordsViewModel) viewModel;
        // Pads the year to four digits and month and day to two, so month 3 becomes 03; Locale.US
        // keeps the digits ASCII.
        String date = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
        (pickTarget == 0 ? model.startDate : model.endDate).k(date);
        // Sets the query key to its own current value so the results mediator listening on it runs
        // the query again.
        model.resultQueryKey.i(model.resultQueryKey.d());
    }
}
