/*
 * Writes a reader command's request bytes to characteristic fff2 of service fff0 on the view
 * model's device. A payload no larger than the client's splitWriteNum goes out as one
 * characteristic write. A larger one is cut into chunks sized by the shared BleManager's
 * splitWriteNum and queued in a WriteQueue. That queue runs on its own new HandlerThread and
 * starts sending through processNext. All errors are reported to the view model's write callback.
 */
package app.ble.callback;

import android.os.HandlerThread;

import com.mz.ssreader.ble.BleViewModel;

import d7.ClickAction;
import app.ble.GattHandler;
import app.ble.GattManager;
import app.ble.WriteErrorHandler;
import app.ble.WriteQueue;
import app.db.curve.GattConnector;
import app.ble.BleManager;
import bluetooth.BluetoothAdapterHolder;
import app.ble.model.BleDevice;
import bleexception.BleException;

import java.util.LinkedList;

public final class WriteConsumer implements ClickAction {
    public final BleViewModel viewModel;
    public final BleDevice device;
    public final ReaderCommand command;

    public WriteConsumer(BleViewModel vm, BleDevice dev, ReaderCommand cmd) {
        this.viewModel = vm;
        this.device = dev;
        this.command = cmd;
    }

    @Override
    public final void accept(Object o) {
        final Long tick = (Long) o;
        final BleViewModel vm = viewModel;
        final BleDevice dev = device;
        final BleManager ble = vm.bleClient;
        final byte[] payload = (byte[]) command.request;
        final WriteErrorHandler cb = vm.writeCallback;
        // A missing callback throws before the device is looked up.
        if (cb == null) throw new IllegalArgumentException("BleWriteCallback can not be Null!");
        GattManager mgr = ble.deviceRegistry.find(dev);
        if (mgr == null) {
            cb.onWriteError(new BleException("This device not connect!"));
            return;
        }
        // With the default of 512, a 20-byte command takes this single-write path.
        if (payload.length <= ble.splitWriteNum) {
            GattConnector req = mgr.newRequest();
            req.withUuids("0000fff0-0000-1000-8000-00805f9b34fb", "0000fff2-0000-1000-8000-00805f9b34fb");
            req.writeCharacteristic(payload, cb, "0000fff2-0000-1000-8000-00805f9b34fb");
            return;
        }
        // Payload larger than one write: split into chunks sent by a dedicated thread
        WriteQueue wq = new WriteQueue();
        // Each oversized write starts a new thread named splitWriter to send its chunks.
        HandlerThread ht = new HandlerThread("splitWriter");
        wq.worker = ht;
        ht.start();
        wq.handler = new GattHandler(wq, ht.getLooper(), 2);
        wq.gattManager = mgr;
        wq.uuid = "0000fff0-0000-1000-8000-00805f9b34fb";
        wq.charUuid = "0000fff2-0000-1000-8000-00805f9b34fb";
        wq.pending = true;
        BleManager k = BluetoothAdapterHolder.instance;
        wq.errorHandler = cb;
        int chunkSize = k.splitWriteNum;
        // The chunk size is checked before it is used as a divisor, so a value of 0 cannot divide
        // by zero.
        if (chunkSize < 1) throw new IllegalArgumentException("split count should higher than 0!");
        LinkedList frames = new LinkedList();
        // The count is the ceiling of length divided by chunk size. For example, 1300 bytes with
        // 512 gives 2 full chunks plus a remainder, so 3 chunks.
        int count = payload.length % chunkSize == 0
                ? payload.length / chunkSize
                : Math.round((float) ((payload.length / chunkSize) + 1));
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                byte[] slice;
                if (count == 1 || i == count - 1) {
                    // The last chunk takes the remainder, or a full chunk when the length divides
                    // evenly. For example, 1300 gives a last chunk of 276, and 1024 gives 512.
                    int tail = payload.length % chunkSize == 0 ? chunkSize : payload.length % chunkSize;
                    slice = new byte[tail];
                    System.arraycopy(payload, i * chunkSize, slice, 0, tail);
                } else {
                    slice = new byte[chunkSize];
                    System.arraycopy(payload, i * chunkSize, slice, 0, chunkSize);
                }
                // Chunks are queued in payload order, and processNext sends them in that order.
                frames.offer(slice);
            }
        }
        wq.queue = frames;
        frames.size();
        wq.processNext();
    }
}
