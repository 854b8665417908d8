/*
 * Handles two actions on the test detail screen, both based on TestDetailViewModel's current
 * values. As a ClickAction it opens PhotoActivity with the current record's image path, and does
 * nothing when there is no record or the path is empty. As the toolbar listener it exports the
 * record on display: it sets a waiting state, wraps the record in an ExportRecordsTask and runs it
 * through a reactive chain whose outcome reaches ViewModelCallback in mode 2.
 */
package app.records;

import a7.l_2;
import a7.m_2;

import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.db.entity.CheckRecord;
import app.entity.ProductRecord;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.common.PhotoActivity;
import com.mz.ssreader.ui.curve.ViewModelCallback;
import com.mz.ssreader.ui.records.TestDetailActivity;
import com.mz.ssreader.ui.records.TestDetailViewModel;

import j7.l0_2;

import java.util.ArrayList;
import java.util.Objects;

import m7.j_2;

public final class TestDetailMenuHandler implements d7.ClickAction, Toolbar.OnMenuItemClickListener {

    public final TestDetailActivity activity;

    public TestDetailMenuHandler(TestDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        TestDetailActivity activity = this.activity;
        CheckRecord checkRecord = (CheckRecord) ((TestDetailViewModel) activity.viewModel).scoreLive.d();
        if (checkRecord != null) {
            String path = checkRecord.imagePath;
            if (!TextUtils.isEmpty(path)) {
                PhotoActivity.start(activity, path);
                return;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        TestDetailViewModel viewModel = (TestDetailViewModel) this.activity.viewModel;
        ProductRecord record = (ProductRecord) viewModel.resultDetails.d();
        if (record != null) {
            ArrayList list = new ArrayList<>();
            // A one-item list lets the detail screen reuse the same task that handles many
            // records.
            list.add(record);
            viewModel.setState(R.string.waiting);
            ExportRecordsTask exportTask = new ExportRecordsTask(list);
            m_2 writeAction = new l0_2(1, exportTask);
            k7.b_2 source = writeAction.b();
            j_2 scheduler = r7.e_2.b;
            // If the scheduler field is unset, requireNonNull throws with the message scheduler is
            // null before any work starts.
            Objects.requireNonNull(scheduler, "scheduler is null");
            k7.b_2 subscribeOn = new k7.b_2(source, scheduler, 1);
            j7.c_2 upstream = new j7.c_2(4, subscribeOn, scheduler);
            l_2 mainThread = z6.b_2.a();
            new j7.c_2(3, upstream, mainThread).c(new ViewModelCallback(2, viewModel));
        }
        // The click is consumed even when no record is loaded and nothing was exported.
        return true;
    }
}
