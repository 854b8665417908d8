/*
 * Fills the test detail screen from two observed values. A CheckRecord update shows the photo or
 * hides it. A TestItem list update rebuilds the item container from scratch, one inflated
 * item_test_detail row per item, each showing a rank icon, name, sample and result. Extra lines
 * appear when DebugConfig.functionOpen is on. Both kinds of list update end with the scroll view
 * visible.
 */
package app.records;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.TestDetailBindingBase;
import app.config.DebugConfig;
import app.db.entity.CheckRecord;
import app.db.entity.TestItem;
import app.export.AppUtils;
import app.export.ExportUtils;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.records.TestDetailActivity;

import java.io.File;
import java.util.List;

// Observers of TestDetailActivity: mode 0 shows the photo, others fill the test items
public final class TestDetailObserver implements Observer {

    public final int mode;
    public final TestDetailActivity activity;

    public TestDetailObserver(TestDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        int mode = this.mode;
        TestDetailActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    CheckRecord checkRecord = (CheckRecord) o;
                    String path;
                    // The photo becomes visible only when the path is non-empty and the file
                    // exists; a null record, empty path or missing file hides it.
                    if (checkRecord == null) {
                        path = null;
                    } else {
                        path = checkRecord.imagePath;
                    }
                    if (path != null && !path.isEmpty()) {
                        File file = new File(path);
                        if (file.exists()) {
                            ((TestDetailBindingBase) activity.binding).ivPhoto.setImageURI(ExportUtils.getShareUri(file));
                            ((TestDetailBindingBase) activity.binding).ivPhoto.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    ((TestDetailBindingBase) activity.binding).ivPhoto.setVisibility(View.GONE);
                    return;
                }
            default:
                {
                    List list = (List) o;
                    ((TestDetailBindingBase) activity.binding).itemContainer.removeAllViews();
                    // A null list hides the rows and the divider above them. An empty list still
                    // shows the divider, with no rows below it.
                    if (list == null) {
                        ((TestDetailBindingBase) activity.binding).itemContainer.setVisibility(View.GONE);
                        ((TestDetailBindingBase) activity.binding).resultDivider.setVisibility(View.GONE);
                        ((TestDetailBindingBase) activity.binding).scrollView.setVisibility(View.VISIBLE);
                    } else {
                        ((TestDetailBindingBase) activity.binding).itemContainer.setVisibility(View.VISIBLE);
                        ((TestDetailBindingBase) activity.binding).resultDivider.setVisibility(View.VISIBLE);
                        for (int i = 0; i < list.size(); i++) {
                            // The row is inflated with attachToRoot false and added at the end, so
                            // it takes the container's layout parameters without being attached
                            // twice.
                            View itemView = activity.getLayoutInflater().inflate(R.layout.item_test_detail, ((TestDetailBindingBase) activity.binding).itemContainer, false);

                            ImageView ivItem = (ImageView) itemView.findViewById(R.id.iv_item);
                            TextView tvItem = (TextView) itemView.findViewById(R.id.tv_item);
                            TextView tvSample = (TextView) itemView.findViewById(R.id.tv_sample);
                            TextView tvResult = (TextView) itemView.findViewById(R.id.tv_result);
                            ImageView ivResult = (ImageView) itemView.findViewById(R.id.iv_result);

                            TestItem testItem = (TestItem) list.get(i);

                            // Position i indexes rankDrawables, so the list must not hold more
                            // items than that array has entries, or this throws
                            // ArrayIndexOutOfBoundsException.
                            ivItem.setImageResource(activity.rankDrawables[i]);
                            tvItem.setText(testItem.name);
                            tvSample.setText(testItem.sample);
                            // With the debug flag on, the sample gains a second line of the form
                            // (low~high), and the result gains the item's value formatted with the
                            // activity's scoreFormat.
                            if (DebugConfig.functionOpen) {
                                tvSample.append("\n(" + testItem.limitLow + "~" + testItem.limitHigh + ")");
                            }
                            tvResult.setText(AppUtils.getResultText(testItem.result, false));
                            if (DebugConfig.functionOpen) {
                                tvResult.append("\n(" + AppUtils.formatFloat(activity.scoreFormat, testItem.value) + ")");
                            }

                            Integer resultIcon = AppUtils.getResultIcon(testItem.result);
                            // Rows are freshly inflated on every update, so an icon hidden here
                            // never carries over into a later update.
                            if (resultIcon == null) {
                                // A result without an icon uses View.INVISIBLE rather than
                                // GONE, so the row keeps the icon's space.
                                ivResult.setVisibility(View.INVISIBLE);
                            } else {
                                ivResult.setImageResource(resultIcon);
                            }

                            ((TestDetailBindingBase) activity.binding).itemContainer.addView(itemView);
                        }
                        ((TestDetailBindingBase) activity.binding).scrollView.setVisibility(View.VISIBLE);
                    }
                    return;
                }
        }
    }
}
