package com.videogo.pre.http.bean.isapi;

import java.util.List;

/** The hub's answer to the subsystem status request. */
public class SubSystemResp {
    /**
     * Null, not empty, when the hub's answer omits SubSysList.
     */
    public List<SubSysResp> SubSysList;
}
