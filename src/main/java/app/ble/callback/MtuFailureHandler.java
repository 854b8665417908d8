package app.ble.callback;

import androidx.recyclerview.widget.t_2;

import com.mz.ssr990.R;
import com.mz.ssreader.ble.BleViewModel;

import app.ble.error.BleError;
import app.ble.model.BleDevice;

import java.util.Objects;

/** MTU 요청 실패 시 연결을 끊고 사용자에게 오류를 표시하는 핸들러. */
public final class MtuFailureHandler extends t_2 {

    public final BleViewModel viewModel;

    public MtuFailureHandler(BleViewModel viewModel) {
        super(0, 0);
        this.viewModel = viewModel;
    }

    /**
     * MTU 요청 실패를 사용자에게 보고한다.
     *
     * @param error BLE MTU 오류
     */
    public final void v(BleError error) {
        Objects.toString(error);
        DeviceConnector connector = DeviceConnector.getInstance();
        BleDevice selected = connector.getConnectedDevice(connector.targetAddress);
        // With no connected device at the connector's target address, only a disconnected message
        // is shown and nothing is disconnected.
        if (selected == null) {
            viewModel.showError(R.string.disconnected, null);
            return;
        }

        // The device is disconnected before the error is shown, and the detail text ends with the
        // error's string form.
        viewModel.bleClient.disconnect();
        viewModel.showError(R.string.device_notify_error, "requestMtu failure: " + error);
    }
}
