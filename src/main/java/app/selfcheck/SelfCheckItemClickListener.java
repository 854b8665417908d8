package app.selfcheck;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;

import app.base.BaseActivity;

import com.mz.ssreader.ui.records.RecordsActivity;
import com.mz.ssreader.ui.records.RecordsViewModel;
import com.mz.ssreader.ui.selfcheck.SelfCheckActivity;
import com.mz.ssreader.ui.selfcheck.SelfCheckViewModel;
import com.tencent.mmkv.MMKV;

import app.config.DebugConfig;

/**
 * Item click listener. kinds 0 and 1 need a SelfCheckActivity owner, and any other kind a
 * RecordsActivity, or the cast throws.
 */
public final class SelfCheckItemClickListener implements AdapterView.OnItemClickListener {
	public final int kind;
	public final BaseActivity owner;

	public SelfCheckItemClickListener(BaseActivity baseActivity, int kind) {
		this.kind = kind;
		this.owner = baseActivity;
	}

	@Override
	public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
		int kind = this.kind;
		BaseActivity baseActivity = this.owner;
		switch (kind) {
			case 0: {
				SelfCheckActivity selfCheckActivity = (SelfCheckActivity) baseActivity;
				// The 0-based position goes with productKey, and the product type is set from the
				// same index.
				MMKV.i().k(position, DebugConfig.productKey);
				((SelfCheckViewModel) selfCheckActivity.viewModel).setProductType(position);
				return;
			}
			case 1: {
				SelfCheckActivity selfCheckActivity = (SelfCheckActivity) baseActivity;
				// The position is 0-based, while the line count gets position + 1. Example: the
				// third item gives 2 here and 3 as the count.
				MMKV.i().k(position, DebugConfig.levelKey);
				((SelfCheckViewModel) selfCheckActivity.viewModel).lineCountLiveData.k(Integer.valueOf(position + 1));
				return;
			}
			default: {
				RecordsActivity recordsActivity = (RecordsActivity) baseActivity;
				// The clicked position is not used; only resultQueryKey is touched, with its own
				// current value.
				LiveData resultQueryKey = ((RecordsViewModel) recordsActivity.viewModel).resultQueryKey;
				resultQueryKey.i((String) resultQueryKey.d());
				return;
			}
		}
	}
}
