package com.videogo.pre.http.bean.isapi;

import com.google.gson.JsonObject;

/** The hub's output capability answer. */
public class OutputCapResp {
    /**
     * Kept as a raw JsonObject, so any keys are kept without a matching class.
     */
    public JsonObject OutputCap;
}
