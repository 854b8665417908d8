// Stand-in for FastBle: SplitWriter, sends a long payload in chunks on its own thread.
package app.ble;

import android.os.HandlerThread;

import androidx.recyclerview.widget.t_2;

import bleexception.BaseBleException;
import bleexception.BleException;

import java.util.Queue;

/** Each chunk is written after the previous one succeeded; the last success reaches errorHandler. */
public class WriteQueue {
    public HandlerThread worker;
    public GattHandler handler;
    public GattManager gattManager;
    public String uuid;
    public String charUuid;
    /** Send the next chunk only after the previous write succeeded. */
    public boolean pending;
    public t_2 errorHandler;
    public Queue queue;
    private int total;

    public void processNext() {
        if (total == 0) {
            total = queue.size();
        }
        byte[] chunk = (byte[]) queue.poll();
        if (chunk == null) {
            release();
            return;
        }
        gattManager.newRequest().withUuids(uuid, charUuid).writeCharacteristic(chunk, new t_2(0, 0) {
            @Override
            public void onWriteSuccess(int current, int count, byte[] justWrite) {
                errorHandler.onWriteSuccess(total - queue.size(), total, justWrite);
                if (pending) {
                    handler.sendEmptyMessage(GattHandler.MSG_SPLIT_WRITE_NEXT);
                }
            }

            @Override
            public void onWriteError(BaseBleException exception) {
                errorHandler.onWriteError(new BleException("exception occur while writing: " + exception));
                if (pending) {
                    release();
                }
            }
        }, charUuid);
        if (!pending) {
            // Chunks go out without delay, both here and after a success above, whereas FastBle's
            // SplitWriter waits its configured interval between chunks.
            handler.sendEmptyMessage(GattHandler.MSG_SPLIT_WRITE_NEXT);
        }
    }

    private void release() {
        worker.quit();
        handler.removeCallbacksAndMessages(null);
    }
}
