/*
 * Immutable pair of title and message, with a factory that builds the title from a BLE device.
 */
package app.error;

import android.text.TextUtils;

import app.ble.model.BleDevice;

/** An error to show in a dialog: a title (for device errors the device) and a message. */
public final class ErrorInfo {
    public final String title;
    public final String message;

    public ErrorInfo(String title) {
        // The message stays null for errors that need only a title.
        this(title, null);
    }

    public ErrorInfo(String title, String message) {
        this.title = title;
        this.message = message;
    }

    /** An error about a device, titled with the device's name. */
    public static ErrorInfo create(BleDevice device, String message) {
        return new ErrorInfo(displayName(device), message);
    }

    /** The device's name, or its MAC address when it has no name. */
    public static String displayName(BleDevice device) {
        if (device == null) {
            // A null device gives a null title rather than an exception.
            return null;
        }
        // An empty name counts as missing, so a device named "" shows its MAC.
        return TextUtils.isEmpty(device.getName()) ? device.getMac() : device.getName();
    }
}
