package com.videogo.pre.http.bean.isapi;

/** The hub's answer to the communication status request. */
public class CommunicationResp {
    /**
     * Null when the hub's answer has no CommuniStatus key.
     */
    public CommuniStatusResp CommuniStatus;
}
