package com.videogo.pre.http.bean.isapi;

import com.google.gson.JsonObject;

/** The hub's remote control capability answer. */
public class RemoteCtrlCapResp {
    /**
     * Kept as a raw JsonObject. It is null when the answer lacks this key.
     */
    public JsonObject RemoteCtrlCap;
}
