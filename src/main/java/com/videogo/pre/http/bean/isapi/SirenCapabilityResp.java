package com.videogo.pre.http.bean.isapi;

import com.google.gson.JsonObject;

/** The hub's wireless siren capability answer. */
public class SirenCapabilityResp {
    /**
     * Kept as a raw JsonObject. It is null when the answer lacks this key.
     */
    public JsonObject SirenCap;
}
