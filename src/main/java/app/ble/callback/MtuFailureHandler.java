package app.ble.callback;

import androidx.recyclerview.widget.t_2;

import com.mz.ssr990.R;
import com.mz.ssreader.ble.BleViewModel;

import app.ble.model.BleDevice;
import bleexception.BaseBleException;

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
    @Override
    public final void reportMtuFailure(BaseBleException error) {
        Objects.toString(error);
        BleConnectionManager connector = BleConnectionManager.getInstance();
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

    /**
     * The larger MTU is in place. The reply-less step goes on through onReply, whose pending
     * flag for this step starts the next request; the argument is not read.
     */
    @Override
    public final void onMtuChanged(int mtu) {
        viewModel.onReply(null);
    }
}
