package com.hikvision.hikconnect.pre.alarmhost.axiom.view;

import android.app.Activity;

/** The hub's settings: a screen of the larger app, opened from the hub main screen. */
public class AxiomHubMainSettingActivity extends Activity {
}
