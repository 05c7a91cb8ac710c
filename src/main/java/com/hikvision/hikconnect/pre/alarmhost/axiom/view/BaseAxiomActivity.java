/*
 * Gives every hub screen the BaseView calls its presenter makes: short toasts from string
 * resources and a single waiting dialog that the user cannot cancel, created on first show and
 * reused after that.
 */
package com.hikvision.hikconnect.pre.alarmhost.axiom.view;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.hikvision.hikconnect.R;
import com.videogo.app.BaseView;

/** Base of the hub screens: toasts and the waiting dialog. */
public class BaseAxiomActivity extends FragmentActivity implements BaseView {
    private ProgressDialog waitingDialog;

    @Override
    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWaitingDialog() {
        // The dialog is built once per activity, so repeated shows reuse the same dialog instead
        // of stacking new ones.
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog(this);
            waitingDialog.setMessage(getString(R.string.waiting));
            waitingDialog.setCancelable(false);
        }
        waitingDialog.show();
    }

    @Override
    public void dismissWaitingDialog() {
        // A dismiss before any show does nothing, because no dialog exists yet.
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }
}
