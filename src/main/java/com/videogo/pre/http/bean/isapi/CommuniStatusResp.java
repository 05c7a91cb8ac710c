package com.videogo.pre.http.bean.isapi;

/** The hub's communication status. */
public class CommuniStatusResp {
    /** The wired network's status, one of InternetStatus's values. */
    public String wired;
}
