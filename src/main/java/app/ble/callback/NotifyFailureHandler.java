package app.ble.callback;

import androidx.recyclerview.widget.t_2;

import com.mz.ssr990.R;
import com.mz.ssreader.ble.BleViewModel;


import app.ble.model.BleDevice;
import bleexception.BaseBleException;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/** Notification 구독 실패 시 연결을 끊고 사용자에게 오류를 표시하는 핸들러. */
public final class NotifyFailureHandler extends t_2 {

    public final BleViewModel viewModel;

    public NotifyFailureHandler(BleViewModel viewModel) {
        super(0, 0);
        this.viewModel = viewModel;
    }

    /**
     * 알림 구독 실패를 사용자에게 보고한다.
     *
     * @param error BLE 알림 오류.
     */
    @Override
    public final void reportNotifyFailure(BaseBleException error) {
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
        viewModel.showError(R.string.device_notify_error, "notify failure: " + error);
    }

    /**
     * Notifications are on: a fresh request for the selected channel is kept in pendingRequest
     * and written to fff2 one step later.
     */
    @Override
    public final void onNotifySuccess() {
        BleViewModel vm = viewModel;
        BleConnectionManager connector = BleConnectionManager.getInstance();
        BleDevice device = connector.getConnectedDevice(connector.targetAddress);
        if (device == null) {
            vm.showError(R.string.disconnected, null);
            return;
        }
        ReaderCommand command = newCommand(vm.currentChannel);
        vm.pendingRequest = command;
        a7.e_2 timer = a7.e_2.h(200L, TimeUnit.MILLISECONDS).e(z6.b_2.a());
        g7.d_2 observer = new g7.d_2(new WriteConsumer(vm, device, command));
        timer.f(observer);
        vm.track(observer);
    }

    /**
     * Collects reply packets into the pending request. Once the length from the reply header is
     * reached, the reply time-out is cancelled and the whole reply goes to the view model.
     */
    @Override
    public final void onCharacteristicChanged(byte[] data) {
        BleViewModel vm = viewModel;
        ReaderCommand command = vm.pendingRequest;
        // Packets with no request outstanding are dropped.
        if (command == null || data == null) {
            return;
        }
        ArrayList received = (ArrayList) command.received;
        for (byte b : data) {
            received.add(b);
        }
        if (command.replyLength == 0 && received.size() >= ReaderCommand.HEADER_LENGTH) {
            command.replyLength = ((((Byte) received.get(3)) & 255) << 8) | (((Byte) received.get(4)) & 255);
        }
        if (command.replyLength == 0 || received.size() < command.replyLength) {
            return;
        }
        vm.pendingRequest = null;
        vm.disposeConnection();
        vm.onReply(command);
    }

    /** The request class of each channel; its parser reads the reply. */
    private static ReaderCommand newCommand(int channel) {
        byte command = (byte) channel;
        switch (channel) {
            case 1:
                return new StatusCmd(command, (byte) 0);
            case 2:
                return new CaliModelCmd(command, (byte) 0);
            case 3:
                return new TextCmd(command, (byte) 0);
            default:
                return new ShortListCmd(command, (byte) 0);
        }
    }
}
