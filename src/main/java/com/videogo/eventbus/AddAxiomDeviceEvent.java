package com.videogo.eventbus;

/** Asks the hub main screen to start adding a device. */
public class AddAxiomDeviceEvent {
}
