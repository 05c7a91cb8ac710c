/*
 * Shows one subsystem's arming status in a single text view. The status can arrive before or after
 * the view exists: updateStatus stores it and onCreateView draws it, so whichever of the two runs
 * second puts the text on screen.
 */
package com.hikvision.hikconnect.pre.alarmhost.axiom.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.videogo.pre.http.bean.isapi.SubSysStatusResp;

/** One subsystem's page: its arming status. */
public class SubSystemFragment extends Fragment {
    private SubSysStatusResp status;
    private TextView statusView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_system, container, false);
        statusView = view.findViewById(R.id.tv_arming_status);
        showStatus();
        return view;
    }

    public void updateStatus(SubSysStatusResp status) {
        this.status = status;
        showStatus();
    }

    private void showStatus() {
        // Before onCreateView there is no view, and before updateStatus there is no status; either
        // call returns here until the other has run.
        if (statusView == null || status == null) {
            return;
        }
        // The three known arming values map to localized strings, checked with the constant first
        // so a null arming falls through without throwing.
        if ("away".equals(status.arming)) {
            statusView.setText(R.string.arming_away);
        } else if ("stay".equals(status.arming)) {
            statusView.setText(R.string.arming_stay);
        } else if ("disarm".equals(status.arming)) {
            statusView.setText(R.string.disarmed);
        } else {
            // Any other value is shown exactly as the hub sent it.
            statusView.setText(status.arming);
        }
    }
}
