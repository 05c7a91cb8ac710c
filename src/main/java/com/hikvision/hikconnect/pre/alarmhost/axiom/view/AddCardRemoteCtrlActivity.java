package com.hikvision.hikconnect.pre.alarmhost.axiom.view;

import android.app.Activity;

/** Adding cards and remote controls: a screen of the larger app, opened from the hub main screen. */
public class AddCardRemoteCtrlActivity extends Activity {
}
