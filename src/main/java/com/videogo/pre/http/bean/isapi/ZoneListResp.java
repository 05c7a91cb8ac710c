package com.videogo.pre.http.bean.isapi;

import java.util.List;

/** The hub's answer to the zone list request. */
public class ZoneListResp {
    /**
     * Null when absent. ZoneWirelessDeviceFragment then shows an empty list.
     */
    public List<Item> ZoneList;

    public static class Item {
        public Zone Zone;
    }

    public static class Zone {
        public int id;
        public String name;
    }
}
