package com.videogo.pre.http.bean.isapi;

import java.util.List;

/** The hub's answer to the wireless device list request. */
public class WirelessDeviceListResp {
    /**
     * Null when absent. ZoneWirelessDeviceFragment then shows an empty list.
     */
    public List<Item> DeviceList;

    public static class Item {
        public Device Device;
    }

    public static class Device {
        public int id;
        public String name;
    }
}
