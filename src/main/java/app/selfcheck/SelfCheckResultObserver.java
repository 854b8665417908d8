/*
 * Renders a SelfCheckResult into the activity's binding. On null it hides the dividers, the result
 * container and the conclusion. Otherwise it inflates one row per reading with an index image, the
 * formatted RLU and reference values, and a status icon. Each row also updates a running pass
 * flag, and after the loop that flag picks the conclusion text and its color.
 */
package app.selfcheck;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.BaseSelfCheckBinding;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.selfcheck.SelfCheckActivity;

import java.text.DecimalFormat;

import model.SelfCheckResult;

public final class SelfCheckResultObserver implements Observer {
	/**
	 * The two formats are applied to separate columns, and yesColor is used for the conclusion
	 * only when every reading passes.
	 */
	public final DecimalFormat rluFormat;
	public final DecimalFormat referenceFormat;
	public final int yesColor;
	public final SelfCheckActivity activity;

	public SelfCheckResultObserver(SelfCheckActivity selfCheckActivity, DecimalFormat rluFormat, DecimalFormat referenceFormat, int yesColor) {
		this.activity = selfCheckActivity;
		this.rluFormat = rluFormat;
		this.referenceFormat = referenceFormat;
		this.yesColor = yesColor;
	}

	@Override
	public final void onChanged(Object obj) {
		SelfCheckResult selfCheckResult = (SelfCheckResult) obj;
		SelfCheckActivity selfCheckActivity = this.activity;
		((BaseSelfCheckBinding) selfCheckActivity.binding).resultContainer.removeAllViews();
		if (selfCheckResult == null) {
			((BaseSelfCheckBinding) selfCheckActivity.binding).infoDivider.setVisibility(View.GONE);
			((BaseSelfCheckBinding) selfCheckActivity.binding).resultContainer.setVisibility(View.GONE);
			((BaseSelfCheckBinding) selfCheckActivity.binding).resultDivider.setVisibility(View.GONE);
			((BaseSelfCheckBinding) selfCheckActivity.binding).conclusionText.setVisibility(View.GONE);
			return;
		}
		((BaseSelfCheckBinding) selfCheckActivity.binding).infoDivider.setVisibility(View.VISIBLE);
		((BaseSelfCheckBinding) selfCheckActivity.binding).resultContainer.setVisibility(View.VISIBLE);
		((BaseSelfCheckBinding) selfCheckActivity.binding).resultDivider.setVisibility(View.VISIBLE);
		((BaseSelfCheckBinding) selfCheckActivity.binding).conclusionText.setVisibility(View.VISIBLE);
		boolean passed = true;
		// count drives the loop, so rluValues, referenceValues and the activity's noDrawableIds
		// must each hold at least count entries, or the lookups throw.
		for (int index = 0; index < selfCheckResult.count; index++) {
			float rlu = ((Float) selfCheckResult.rluValues.get(index)).floatValue();
			float reference = ((Float) selfCheckResult.referenceValues.get(index)).floatValue();
			View itemView = selfCheckActivity.getLayoutInflater().inflate(R.layout.item_self_check, ((BaseSelfCheckBinding) selfCheckActivity.binding).resultContainer, false);
			ImageView noView = (ImageView) itemView.findViewById(R.id.iv_no);
			TextView rluView = (TextView) itemView.findViewById(R.id.tv_rlu);
			TextView referenceView = (TextView) itemView.findViewById(R.id.tv_reference);
			ImageView resultView = (ImageView) itemView.findViewById(R.id.iv_result);
			noView.setImageResource(selfCheckActivity.noDrawableIds[index]);
			rluView.setText(this.rluFormat.format((double) rlu));
			referenceView.setText(this.referenceFormat.format((double) reference));
			// A reading within 0.2 of 1.0 passes; anything else fails the whole check.
			double deviation = Math.abs(1.0f - rlu);
			// For example, rlu 0.85 gives deviation 0.15, which passes and shows ic_negative. rlu
			// 1.3 gives 0.3, which shows ic_warning and clears passed for the whole result.
			if (deviation <= 0.2d) {
				resultView.setImageResource(R.drawable.ic_negative);
			} else {
				if (deviation > 0.2d) {
					resultView.setImageResource(R.drawable.ic_warning);
				} else {
					resultView.setImageResource(R.drawable.ic_positive);
				}
				passed = false;
			}
			((BaseSelfCheckBinding) selfCheckActivity.binding).resultContainer.addView(itemView);
		}
		((BaseSelfCheckBinding) selfCheckActivity.binding).conclusionText.setTextColor(passed ? this.yesColor : -65536);
		// With count 0 the loop never runs and passed stays true, so an empty result shows
		// self_check_yes in yesColor. On failure the fixed value -65536 replaces yesColor.
		TextView conclusionText = ((BaseSelfCheckBinding) selfCheckActivity.binding).conclusionText;
		int conclusionRes = R.string.self_check_yes;
		if (!passed) {
			conclusionRes = R.string.self_check_no;
		}
		conclusionText.setText(conclusionRes);
	}
}
