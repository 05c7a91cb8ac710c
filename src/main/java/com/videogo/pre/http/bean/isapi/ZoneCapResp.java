package com.videogo.pre.http.bean.isapi;

/** The hub's zone capability answer, kept whole: that the hub answers it is what counts. */
public class ZoneCapResp {
}
