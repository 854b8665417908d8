/*
 * Reacts to the outcome of writing a request to the reader. After the last chunk it counts one
 * attempt in the view model's retryCount and schedules a NotifyTimeoutConsumer with the pending
 * command and whether another retry is allowed; the timer's observer goes to the view model's
 * track. A failed write disconnects the client when a device is still connected, then shows the
 * error.
 */
package app.ble;

import app.ble.callback.ReaderCommand;
import androidx.recyclerview.widget.t_2;

import app.ble.callback.BleConnectionManager;
import app.ble.callback.NotifyTimeoutConsumer;
import app.ble.model.BleDevice;
import bleexception.BaseBleException;

import com.mz.ssr990.R;
import com.mz.ssreader.ble.BleViewModel;

import java.util.concurrent.TimeUnit;

/**
 * Write callback of a request frame. Only kind 1, the view model's callback, exists. Once the last
 * chunk is written the reply time-out is armed; a write failure drops the link and shows the error.
 */
public final class WriteErrorHandler extends t_2 {
    /** Retries of one channel after a reply time-out before the time-out is reported. */
    public static final int MAX_RETRIES = 2;
    /** Reply time-out in ms. */
    public static final long REPLY_TIMEOUT = 5000L;

    public final BleViewModel viewModel;

    public WriteErrorHandler(int kind, BleViewModel viewModel) {
        super(0, 0);
        this.viewModel = viewModel;
    }

    @Override
    public final void onWriteSuccess(int current, int total, byte[] justWrite) {
        BleViewModel vm = viewModel;
        ReaderCommand command = vm.pendingRequest;
        // Chunks before the last, and a reply that already arrived, arm nothing.
        if (current < total || command == null) {
            return;
        }
        // retry is read before the increment: counts 0 and 1 allow a retry, so the time-out at
        // count 2 is the one reported.
        boolean retry = vm.retryCount < MAX_RETRIES;
        vm.retryCount++;
        a7.e_2 timer = a7.e_2.h(REPLY_TIMEOUT, TimeUnit.MILLISECONDS).e(z6.b_2.a());
        g7.d_2 observer = new g7.d_2(new NotifyTimeoutConsumer(vm.notifyCallback, retry, command));
        timer.f(observer);
        vm.track(observer);
    }

    @Override
    public final void onWriteError(BaseBleException error) {
        BleConnectionManager connector = BleConnectionManager.getInstance();
        BleDevice selected = connector.getConnectedDevice(connector.targetAddress);
        // With no connected device for the target address there is nothing to disconnect, so only
        // the disconnected message is shown, without the error text.
        if (selected == null) {
            viewModel.showError(R.string.disconnected, null);
            return;
        }
        viewModel.bleClient.disconnect();
        viewModel.showError(R.string.device_notify_error, "write failure: " + error);
    }
}
