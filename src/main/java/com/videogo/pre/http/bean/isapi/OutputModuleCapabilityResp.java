package com.videogo.pre.http.bean.isapi;

import com.google.gson.JsonObject;

/** The hub's output module capability answer. */
public class OutputModuleCapabilityResp {
    /**
     * Kept as a raw JsonObject. It is null when the answer lacks this key.
     */
    public JsonObject OutputModuleCap;
}
