/*
 * Reacts to any change of the radio selection by reading the view model's devices LiveData through
 * d and handing that value straight back through k; the checked id is not read here.
 */
package app.device.listeners;

import android.widget.RadioGroup;

import androidx.lifecycle.LiveData;

import com.mz.ssreader.ui.device.DeviceParamActivity;
import com.mz.ssreader.ui.device.DeviceParamViewModel;

public
final class DeviceParamRadioListener implements RadioGroup.OnCheckedChangeListener {
	public final DeviceParamActivity activity;

	public DeviceParamRadioListener( DeviceParamActivity activity) {
        this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		final DeviceParamViewModel this_ = activity.viewModel;
		final LiveData live_ = this_.devices;
		live_.k(live_.d());
	}
}
