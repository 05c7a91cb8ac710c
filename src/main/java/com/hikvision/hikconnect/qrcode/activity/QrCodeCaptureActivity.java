package com.hikvision.hikconnect.qrcode.activity;

import android.app.Activity;

/** Adding a device by its QR code: a screen of the larger app, opened from the hub main screen. */
public class QrCodeCaptureActivity extends Activity {
}
