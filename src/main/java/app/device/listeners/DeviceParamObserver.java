/*
 * Observes DeviceParamActivity's data, with the mode choosing the branch. Mode 0 shows the device
 * menu item only when more than one device is listed. Other modes render one curve: toolbar title
 * and date, parameter rows filtered by the checked radio button's product type and then sorted,
 * and a header with counts, limits and version. Divider styling then depends on whether any rows
 * survived the filter.
 */
package app.device.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.BaseParamBinding;

import com.google.android.material.divider.MaterialDividerItemDecoration;
import com.mz.ssr990.R;
import com.mz.ssreader.bean.CaliData;
import com.mz.ssreader.bean.CaliModel;
import com.mz.ssreader.ui.curve.ListComparator;
import com.mz.ssreader.ui.device.DeviceParamActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.entity.CurveData;
import app.export.AppUtils;

public
final class DeviceParamObserver implements Observer {
	public final int mode;
	public final DeviceParamActivity activity;

	public DeviceParamObserver(DeviceParamActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
	}

	@Override
	public final void onChanged(Object value) {
		final DeviceParamActivity this_ = activity;
		switch (mode) {
			case 0:
				final List<CurveData> devices = (List<CurveData>) value;
				// One device hides the menu item, two or more show it.
				boolean visible = devices.size() > 1;
				this_.deviceMenuItem.setVisible(visible);
				break;
			default:
				final CurveData curve = (CurveData) value;
				// A null curve leaves the screen as it was. The subtitle drops the first two
				// characters of the formatted date, which turns the four-digit year into two
				// digits.
				if (curve == null) {
					return;
				}
				((BaseParamBinding) this_.binding).toolbar.setTitle(curve.getTitle());
				((BaseParamBinding) this_.binding).toolbar.setSubtitle(AppUtils.formatDate(curve.time, "yyyy.MM.dd HH:mm:ss").substring(2));
				final int checkedId = ((BaseParamBinding) this_.binding).radioGroup.getCheckedRadioButtonId();
				final int type;
				// Card maps to 0, strip to 1 and strip_85 to 5; any other checked id gives -1. A
				// row is kept only if its getProType equals this value.
				if (checkedId == R.id.rb_card) {
					type = 0;
				} else if (checkedId == R.id.rb_strip) {
					type = 1;
				} else if (checkedId == R.id.rb_strip_85) {
					type = 5;
				} else {
					type = -1;
				}

				this_.paramAdapter.data.clear();
				final List list = this_.paramAdapter.data;
				curve.getModel();
				final ArrayList<CaliData> arrayList = new ArrayList<>();
				final List<CaliData> dataList = curve.getModel().getDataList();
				// A null data list adds no rows; otherwise the kept rows are sorted with
				// ListComparator mode 2.
				if (dataList != null) {
					for (CaliData data : dataList) {
						if (data.getProType() == type) {
							arrayList.add(data);
						}
					}
					Collections.sort(arrayList, new ListComparator(2));
				}
				list.addAll(arrayList);
				this_.paramAdapter.d();
				final CaliModel calibraterData = curve.getModel();
				TextView tv_ = (TextView) this_.headerView.findViewById(R.id.tv_model);
				// The model count is the size of getModelList, and the level count shows 0 when
				// the levels list is null.
				tv_.setText(String.valueOf(calibraterData.getModelList().size()));
				tv_ = (TextView) this_.headerView.findViewById(R.id.tv_left_limit);
				tv_.setText(String.valueOf(calibraterData.getLeftLimit()));
				tv_ = (TextView) this_.headerView.findViewById(R.id.tv_right_limit);
				tv_.setText(String.valueOf(calibraterData.getRightLimit()));
				final List levels = calibraterData.getLevels();
				tv_ = (TextView) this_.headerView.findViewById(R.id.tv_level);
				tv_.setText(String.valueOf(levels == null ? 0 : levels.size()));
				tv_ = (TextView) this_.headerView.findViewById(R.id.tv_version);
				tv_.setText(calibraterData.getVersion());
				this_.headerView.setVisibility(View.VISIBLE);
				// With no rows the header divider is shown and listDivider.d receives 0; otherwise
				// the header divider turns INVISIBLE, keeping its space, and the list divider gets
				// the grey color.
				if (this_.paramAdapter.data.isEmpty()) {
					this_.headerDivider.setVisibility(View.VISIBLE);
					this_.listDivider.d(0);
					return;
				}
				this_.headerDivider.setVisibility(View.INVISIBLE);
				final MaterialDividerItemDecoration dividerItemDecoration_ = this_.listDivider;
				final int colorRes = R.color.material_grey_100;
				dividerItemDecoration_.d(f0.b_2.a(this_, colorRes));
				((BaseParamBinding) this_.binding).recyclerView.g0(0);
		}
	}
}
