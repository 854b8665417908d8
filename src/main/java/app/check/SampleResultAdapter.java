/*
 * Binds each test item row of a list: a rank badge, the item name, its sample or a red pick_sample
 * prompt, and the result text and icon from AppUtils. In debug builds the sample's limit range and
 * the measured value are added below the text. The result text and icon are hidden when AppUtils
 * returns nothing for the result code.
 */
package app.check;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.DebugConfig;
import app.db.entity.TestItem;
import app.export.AppUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mz.ssr990.R;

import java.text.DecimalFormat;

public final class SampleResultAdapter extends app.ui.adapter.RecyclerAdapter {

    /**
     * Formats the value with three decimal places. For example, 0.5 becomes "0.500".
     */
    public final DecimalFormat format = new DecimalFormat("#0.000");
    /**
     * There are five badges, so only indexes 0 to 4 have an icon.
     */
    public final int[] rankIcons = {R.drawable.ic_no_1, R.drawable.ic_no_2, R.drawable.ic_no_3,
            R.drawable.ic_no_4, R.drawable.ic_no_5};

    public SampleResultAdapter() {
        super(R.layout.item_test, null);
        addChildClickViewIds(R.id.tv_sample);
    }

    @Override
    public final void bindItem(BaseViewHolder holder, Object data) {
        TestItem item = (TestItem) data;
        // The adapter position minus one gives the row index. For example, position 1 gets ic_no_1
        // and position 5 gets ic_no_5.
        int index = holder.getBindingAdapterPosition() - 1;
        ImageView rankImageView = holder.getView(R.id.iv_item);
        TextView nameTextView = holder.getView(R.id.tv_item);
        TextView sampleTextView = holder.getView(R.id.tv_sample);
        TextView resultTextView = holder.getView(R.id.tv_result);
        ImageView statusImageView = holder.getView(R.id.iv_result);
        rankImageView.setImageResource(rankIcons[index]);
        nameTextView.setText(item.name);
        if (item.sample.isEmpty()) {
            sampleTextView.setText(R.string.pick_sample);
            sampleTextView.setTextColor(Color.RED);
        } else {
            sampleTextView.setText(item.sample);
            if (DebugConfig.functionOpen) {
                sampleTextView.append("\n(" + item.limitLow + "~" + item.limitHigh + ")");
            }
            // The text color is reset from the name view because a recycled row may still have the
            // red color from an empty sample.
            sampleTextView.setTextColor(nameTextView.getTextColors());
        }
        int code = item.result;
        String resultText = AppUtils.getResultText(code, false);
        Integer resultIcon = AppUtils.getResultIcon(item.result);
        resultTextView.setText(resultText);
        // The measured value is added only when there is result text to go with it.
        if (DebugConfig.functionOpen && !resultText.isEmpty()) {
            resultTextView.append("\n(" + AppUtils.formatFloat(format, item.value) + ")");
        }
        resultTextView.setVisibility(resultText.isEmpty() ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not there
        // is an icon.
        statusImageView.setVisibility(resultIcon == null ? View.INVISIBLE : View.VISIBLE);
        if (resultIcon != null) {
            statusImageView.setImageResource(resultIcon);
        }
    }
}
