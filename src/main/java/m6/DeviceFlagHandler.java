package m6;

import com.mz.ssreader.ui.device.DeviceViewModel;

import m2.BleDevice;

public final class DeviceFlagHandler {

    public final int kind;
    public final Object target;

    public DeviceFlagHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kind 1 acts, passing value to the scanning field of target, which must then be a
     * DeviceViewModel. All other kinds do nothing.
     */
    public final void setDeviceFlag(boolean value) {
        switch (kind) {
            case 0:
                break;
            case 1:
                ((DeviceViewModel) target).scanning.k(value);
                break;
        }
    }

    public final void handleItem(BleDevice item) {}

    private void bindItem(BleDevice device) {}

    private void unbindItem(BleDevice device) {}

    private void applyFlag(boolean enable) {}

    private void applyMode(boolean toggle) {}

    private void clearState() {}
}
