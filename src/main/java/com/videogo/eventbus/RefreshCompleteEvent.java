package com.videogo.eventbus;

/** A list of the hub main screen has finished loading. */
public class RefreshCompleteEvent {
}
