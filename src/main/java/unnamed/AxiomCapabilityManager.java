/*
 * Caches each hub's capability answers by serial, under fixed names in a nested map, in one
 * process-wide instance. Each getter casts what is stored under its name back to its type, so each
 * name is written only by the setter of the same type. isSupportAddDevice reads from this cache
 * only, so its answer depends on which capabilities have already been stored.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.videogo.pre.http.bean.isapi.ZoneCapResp;

import java.util.HashMap;
import java.util.Map;

/**
 * The device capabilities that each hub has answered, cached by device serial. A capability the
 * hub did not answer stays null and is asked for again next time.
 */
public class AxiomCapabilityManager {
    /**
     * One shared instance, so every screen reads and writes the same cache for the life of the
     * process.
     */
    private static final AxiomCapabilityManager INSTANCE = new AxiomCapabilityManager();

    /**
     * Serial, then capability name, then the stored answer; a serial's inner map is made on its
     * first set.
     */
    private final Map<String, Map<String, Object>> capabilities = new HashMap<>();

    public static AxiomCapabilityManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null when the serial has no map, when the name was never set, or when it was set to null;
     * callers cannot tell these cases apart.
     */
    private synchronized Object get(String deviceSerial, String name) {
        Map<String, Object> deviceCapabilities = capabilities.get(deviceSerial);
        return deviceCapabilities == null ? null : deviceCapabilities.get(name);
    }

    /**
     * Synchronized like get, because neither the outer HashMap nor the inner maps are thread-safe;
     * computeIfAbsent makes the serial's map only once.
     */
    private synchronized void set(String deviceSerial, String name, Object capability) {
        capabilities.computeIfAbsent(deviceSerial, serial -> new HashMap<>()).put(name, capability);
    }

    /**
     * The cast holds because the name repeater is written only by setRepeaterCap, which takes a
     * JsonObject.
     */
    public JsonObject getRepeaterCap(String deviceSerial) {
        return (JsonObject) get(deviceSerial, "repeater");
    }

    public void setRepeaterCap(String deviceSerial, JsonObject capability) {
        set(deviceSerial, "repeater", capability);
    }

    public JsonObject getSirenCap(String deviceSerial) {
        return (JsonObject) get(deviceSerial, "siren");
    }

    public void setSirenCap(String deviceSerial, JsonObject capability) {
        set(deviceSerial, "siren", capability);
    }

    public JsonObject getOutputModuleCap(String deviceSerial) {
        return (JsonObject) get(deviceSerial, "outputModule");
    }

    public void setOutputModuleCap(String deviceSerial, JsonObject capability) {
        set(deviceSerial, "outputModule", capability);
    }

    public ZoneCapResp getZoneCap(String deviceSerial) {
        return (ZoneCapResp) get(deviceSerial, "zone");
    }

    /**
     * Storing null leaves a null entry, so isSupportAddDevice then counts the zone capability as
     * missing.
     */
    public void setZoneCap(String deviceSerial, ZoneCapResp capability) {
        set(deviceSerial, "zone", capability);
    }

    public JsonObject getOutputCap(String deviceSerial) {
        return (JsonObject) get(deviceSerial, "output");
    }

    public void setOutputCap(String deviceSerial, JsonObject capability) {
        set(deviceSerial, "output", capability);
    }

    public JsonObject getRemoteCtrlCap(String deviceSerial) {
        return (JsonObject) get(deviceSerial, "remoteCtrl");
    }

    public void setRemoteCtrlCap(String deviceSerial, JsonObject capability) {
        set(deviceSerial, "remoteCtrl", capability);
    }

    /**
     * Devices are added by QR code when the hub has a device capability besides remote controls;
     * with remote controls alone, only cards and remote controls can be added.
     */
    public boolean isSupportAddDevice(String deviceSerial) {
        // The remote control capability is not checked: with only remoteCtrl cached this gives
        // false, and caching just the siren capability makes it true.
        return getRepeaterCap(deviceSerial) != null || getSirenCap(deviceSerial) != null
                || getOutputModuleCap(deviceSerial) != null || getZoneCap(deviceSerial) != null
                || getOutputCap(deviceSerial) != null;
    }
}
