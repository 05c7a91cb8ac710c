package unnamed;

import com.videogo.device.DeviceInfoEx;

import java.util.HashMap;
import java.util.Map;

/**
 * The account's device records by serial. The host registers each record before a device
 * screen opens.
 */
public class DeviceManager {
    private static final DeviceManager INSTANCE = new DeviceManager();

    private final Map<String, DeviceInfoEx> devices = new HashMap<>();

    public static DeviceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void putDeviceInfoEx(DeviceInfoEx deviceInfo) {
        // A second record with the same serial replaces the first.
        devices.put(deviceInfo.deviceSerial, deviceInfo);
    }

    public synchronized DeviceInfoEx getDeviceInfoEx(String deviceSerial) {
        // A serial never registered gives null.
        return devices.get(deviceSerial);
    }
}
