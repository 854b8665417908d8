// Stand-in for the test-strip reader's radio: puts a Reader on the air under Robolectric's Bluetooth shadows (advertising, GATT service fff0).
package reader;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;
import java.util.UUID;

/**
 * The reader's side of the radio. {@link #install} makes the reader's BluetoothDevice known to the
 * phone's adapter, advertises every second while the reader is in range (each running scan sees it
 * then) and answers GATT connections:
 * each connection offers service fff0 with fff1 (notify, CCCD 2902) and fff2 (write). A request
 * written to fff2 is acknowledged first; the Reader's reply then arrives as notifications on fff1, cut
 * to the MTU the app asked for (20 bytes per packet before that), one packet per {@link #packetDelayMs}
 * on the main looper.
 *
 * <p>Robolectric's shadows are reached through their public API by reflection (Shadow.extract), as
 * this class is compiled with the app.
 */
public final class ReaderLink {
    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final long ADVERTISING_INTERVAL_MS = 1000;

    public final Reader reader;
    public final BluetoothDevice device;
    /** Time between two notification packets, and from a request to the first one. */
    public long packetDelayMs = 5;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final BluetoothManager manager;
    private boolean registered;
    private int payloadSize = 20;

    private ReaderLink(Reader reader, BluetoothManager manager, BluetoothDevice device) {
        this.reader = reader;
        this.manager = manager;
        this.device = device;
    }

    /** Puts the reader within reach of the phone's Bluetooth adapter. */
    public static ReaderLink install(Context context, Reader reader) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothDevice device = manager.getAdapter().getRemoteDevice(reader.mac);
        ReaderLink link = new ReaderLink(reader, manager, device);
        Object shadowDevice = shadow(device);
        call(shadowDevice, "setName", new Class[]{String.class}, reader.name);
        Class<?> interceptor = type("org.robolectric.shadows.ShadowBluetoothDevice$BluetoothGattConnectionInterceptor");
        Object onConnect = Proxy.newProxyInstance(interceptor.getClassLoader(), new Class[]{interceptor}, (proxy, method, args) -> {
            if (method.getName().equals("onNewGattConnection")) {
                link.accept((BluetoothGatt) args[0]);
                return null;
            }
            return method.getName().equals("hashCode") ? System.identityHashCode(proxy) : method.getName().equals("equals") ? proxy == args[0] : "ReaderLink";
        });
        call(shadowDevice, "setGattConnectionInterceptor", new Class[]{interceptor}, onConnect);
        link.advertise();
        return link;
    }

    private ScanResult sighting() {
        return new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -52, SystemClock.elapsedRealtimeNanos());
    }

    /**
     * While in range the reader advertises every second and each running scan sees it. Nothing is
     * left with the phone's LE scanner (a result given to ShadowBluetoothLeScanner.addScanResult
     * stays there for every later scan): a reader out of range is not seen, back in range it is.
     */
    @SuppressWarnings("unchecked")
    private void advertise() {
        BluetoothLeScanner scanner = reader.inRange ? manager.getAdapter().getBluetoothLeScanner() : null;
        if (scanner != null) {
            Object shadowScanner = shadow(scanner);
            for (ScanCallback callback : new ArrayList<>((Set<ScanCallback>) call(shadowScanner, "getScanCallbacks", new Class[0]))) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, sighting());
            }
        }
        main.postDelayed(this::advertise, ADVERTISING_INTERVAL_MS);
    }

    /** Advertising data: flags, the complete local name and the 16-bit service UUID fff0. */
    public byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        byte[] name = reader.name.getBytes(StandardCharsets.UTF_8);
        out.write(name.length + 1);
        out.write(0x09);
        out.write(name, 0, name.length);
        out.write(3);
        out.write(0x03);
        out.write(0xF0);
        out.write(0xFF);
        return out.toByteArray();
    }

    /** A new GATT connection of the app: offer the service and report the link once the reader is in range. */
    private void accept(BluetoothGatt gatt) {
        Object shadowGatt = shadow(gatt);
        BluetoothGattCallback appCallback = (BluetoothGattCallback) call(shadowGatt, "getGattCallback", new Class[0]);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(notify);
        service.addCharacteristic(write);
        call(shadowGatt, "addDiscoverableService", new Class[]{BluetoothGattService.class}, service);
        call(shadowGatt, "allowCharacteristicNotification", new Class[]{BluetoothGattCharacteristic.class}, notify);
        call(shadowGatt, "setGattCallback", new Class[]{BluetoothGattCallback.class}, new Relay(appCallback, notify));
        if (!reader.inRange) {
            return;
        }
        payloadSize = 20;
        if (!registered) {
            registered = true;
            call(shadow(manager), "addDevice", new Class[]{int.class, int.class, BluetoothDevice.class}, BluetoothProfile.GATT,
                    BluetoothProfile.STATE_CONNECTED, device);
        }
        main.postDelayed(gatt::connect, packetDelayMs);
    }

    /** Passes every GATT event on to the app and answers the requests written to fff2. */
    private final class Relay extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private final BluetoothGattCharacteristic notify;

        Relay(BluetoothGattCallback app, BluetoothGattCharacteristic notify) {
            this.app = app;
            this.notify = notify;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            app.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            app.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            app.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                payloadSize = Math.max(20, mtu - 3);
            }
            app.onMtuChanged(gatt, mtu, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            app.onCharacteristicWrite(gatt, characteristic, status);
            if (status != BluetoothGatt.GATT_SUCCESS || !WRITE.equals(characteristic.getUuid()) || characteristic.getValue() == null) {
                return;
            }
            byte[] reply = reader.reply(characteristic.getValue());
            if (reply == null) {
                return;
            }
            long at = packetDelayMs;
            for (int from = 0; from < reply.length; from += payloadSize) {
                byte[] packet = Arrays.copyOfRange(reply, from, Math.min(reply.length, from + payloadSize));
                main.postDelayed(() -> {
                    if (reader.answering && reader.inRange) {
                        app.onCharacteristicChanged(gatt, notify, packet);
                    }
                }, at);
                at += packetDelayMs;
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
            app.onCharacteristicChanged(gatt, characteristic, value);
        }
    }

    private static Object shadow(Object instance) {
        return call(null, type("org.robolectric.shadow.api.Shadow"), "extract", new Class[]{Object.class}, instance);
    }

    private static Class<?> type(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the reader stand-in runs under Robolectric only", e);
        }
    }

    private static Object call(Object target, String name, Class<?>[] types, Object... args) {
        return call(target, target.getClass(), name, types, args);
    }

    private static Object call(Object target, Class<?> owner, String name, Class<?>[] types, Object... args) {
        try {
            Method method = owner.getMethod(name, types);
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Robolectric shadow call " + name + " failed", e);
        }
    }
}
