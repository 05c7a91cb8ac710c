package com.hikvision.hikconnect.devicemgt.setting.activity;

import android.app.Activity;

/** The device's settings: a screen of the larger app, opened from the hub main screen. */
public class DeviceSettingActivity extends Activity {
}
