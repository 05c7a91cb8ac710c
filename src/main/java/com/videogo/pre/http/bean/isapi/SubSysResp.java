package com.videogo.pre.http.bean.isapi;

/** One entry of the subsystem list. */
public class SubSysResp {
    /**
     * Each list entry wraps its status under the SubSys key.
     */
    public SubSysStatusResp SubSys;
}
