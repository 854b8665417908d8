/*
 * Callback for a SelfCheckViewModel, extending a_2, with kind 0 handling a SelfCheckResult and
 * every other kind a CurveData. A successful curve fetch stores caliModel and caliData, sets
 * isFetchingCurve, updates the state text and selects channel 4. A successful result clears
 * isFetchingCurve, resets the state value and publishes to chartState. The curve stage therefore
 * sets the flag that the result stage clears.
 */
package app.selfcheck;

import app.export.AppUtils;

import a7.a_2;

import app.calibration.CalibrationUtils;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.selfcheck.SelfCheckViewModel;

import app.config.DebugConfig;

import app.entity.CurveData;

import b7.b_2;

import model.SelfCheckResult;

import app.calc.CalcResult;
import app.error.CalibrationException;

import java.util.Objects;

public final class SelfCheckViewModelCallbacks extends a_2 {
	public final int kind;
	public final SelfCheckViewModel model;

	public SelfCheckViewModelCallbacks(SelfCheckViewModel selfCheckViewModel, int kind) {
		this.kind = kind;
		this.model = selfCheckViewModel;
	}

	@Override
	public final void a(b_2 uiEvent) {
		switch (this.kind) {
			case 0:
				// Both kinds pass the incoming b_2 to addDisposable on the view model.
				this.model.addDisposable(uiEvent);
				return;
			default:
				this.model.addDisposable(uiEvent);
				return;
		}
	}

	@Override
	public final void onError(CalcResult calcResult) {
		String message;
		switch (this.kind) {
			case 0:
				SelfCheckViewModel selfCheckViewModel = this.model;
				// CalibrationException messages are shown as they are. Any other error shows
				// calc_error, with the raw message added on a new line only when
				// DebugConfig.functionOpen is set.
				if (calcResult instanceof CalibrationException) {
					selfCheckViewModel.showMessage(calcResult.message);
				} else {
					selfCheckViewModel.showMessage(DebugConfig.functionOpen ? AppUtils.getStringSafe(R.string.calc_error) + "\n" + calcResult.message : AppUtils.getStringSafe(R.string.calc_error));
				}
				return;
			default:
				// Fetch failures follow the same pattern with fetching_error.
				if (DebugConfig.functionOpen) {
					message = AppUtils.getStringSafe(R.string.fetching_error) + "\n" + calcResult.message;
				} else {
					message = AppUtils.getStringSafe(R.string.fetching_error);
				}
				this.model.showMessage(message);
				return;
		}
	}

	@Override
	public final void onSuccess(Object obj) {
		switch (this.kind) {
			case 0:
				SelfCheckResult selfCheckResult = (SelfCheckResult) obj;
				SelfCheckViewModel selfCheckViewModel = this.model;
				selfCheckViewModel.isFetchingCurve = false;
				// The flag and the state value are reset before chartState gets the result.
				selfCheckViewModel.clearStateValue();
				selfCheckViewModel.chartState.k(selfCheckResult);
				return;
			default:
				CurveData curveData = (CurveData) obj;
				SelfCheckViewModel viewModel = this.model;
				// isFetchingCali is cleared first, then caliData is built from the curve with the
				// product type and line count read below.
				viewModel.isFetchingCali = false;
				viewModel.caliModel = curveData.getModel();
				// The product type and line count must both hold values by now; requireNonNull
				// throws otherwise.
				Integer mode = (Integer) viewModel.productTypeLiveData.d();
				Objects.requireNonNull(mode);
				int intValue = mode.intValue();
				Integer count = (Integer) viewModel.lineCountLiveData.d();
				Objects.requireNonNull(count);
				viewModel.caliData = CalibrationUtils.createCaliData(curveData, intValue, count.intValue());
				viewModel.isFetchingCurve = true;
				viewModel.setState(R.string.self_checking);
				viewModel.selectChannel(4);
				return;
		}
	}
}
