package com.videogo.eventbus;

/** A list of the hub main screen has started loading. */
public class ShowRefreshEvent {
}
