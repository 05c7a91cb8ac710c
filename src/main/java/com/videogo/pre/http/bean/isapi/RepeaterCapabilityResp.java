package com.videogo.pre.http.bean.isapi;

import com.google.gson.JsonObject;

/** The hub's repeater capability answer. */
public class RepeaterCapabilityResp {
    /**
     * Kept as a raw JsonObject. It is null when the answer lacks this key.
     */
    public JsonObject RepeaterCap;
}
