package com.videogo.pre.http.bean.isapi;

/** One subsystem's status. */
public class SubSysStatusResp {
    /**
     * Gson leaves this at 0 when the answer lacks the id key.
     */
    public int id;
    /** away, stay or disarm. */
    public String arming;
}
