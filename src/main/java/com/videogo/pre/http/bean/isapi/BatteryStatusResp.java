package com.videogo.pre.http.bean.isapi;

import java.util.List;

/** The hub's answer to the battery status request. */
public class BatteryStatusResp {
    /**
     * Gson maps fields by JSON key name. A key the answer lacks leaves the field null.
     */
    public List<Item> BatteryList;

    public static class Item {
        public Battery Battery;
    }

    public static class Battery {
        public int percent;
    }
}
