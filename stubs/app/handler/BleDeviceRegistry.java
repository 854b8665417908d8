// Stand-in for FastBle: MultipleBluetoothController (also named devicepool.DevicePool).
package app.handler;

import app.ble.GattManager;
import app.ble.model.BleDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keeps the links being connected (devices) and the connected ones (least recently used first). */
public class BleDeviceRegistry {
    public final HashMap<String, GattManager> devices = new HashMap<>();
    private final LinkedHashMap<String, GattManager> connected;

    public BleDeviceRegistry(final int maxSize) {
        connected = new LinkedHashMap<String, GattManager>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, GattManager> eldest) {
                if (size() > maxSize) {
                    eldest.getValue().b();
                    return true;
                }
                return false;
            }
        };
    }

    /** The connected link of the device, or null. */
    public synchronized GattManager find(BleDevice device) {
        return device == null ? null : connected.get(device.getKey());
    }

    public synchronized void remove(GattManager manager) {
        connected.remove(manager.bleDevice.getKey());
    }

    public synchronized void addConnected(GattManager manager) {
        connected.put(manager.bleDevice.getKey(), manager);
    }

    public synchronized void removeConnecting(GattManager manager) {
        devices.remove(manager.bleDevice.getKey());
    }

    /** RxPermissions' lazy fragment holder role (unreferenced app.permission code, libint). */
    public app.permission.PermissionFragment getFragment() {
        // This stub always returns null, whereas RxPermissions' lazy holder finds or creates its
        // fragment.
        return null;
    }

    public synchronized void disconnectAll() {
        for (GattManager manager : new ArrayList<>(connected.values())) {
            manager.b();
        }
    }
}
