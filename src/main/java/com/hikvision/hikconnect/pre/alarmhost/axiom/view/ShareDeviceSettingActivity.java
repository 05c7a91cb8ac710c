package com.hikvision.hikconnect.pre.alarmhost.axiom.view;

import android.app.Activity;

/** Sharing the device: a screen of the larger app, opened from the hub main screen. */
public class ShareDeviceSettingActivity extends Activity {
}
