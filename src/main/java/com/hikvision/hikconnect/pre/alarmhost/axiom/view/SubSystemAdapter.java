package com.hikvision.hikconnect.pre.alarmhost.axiom.view;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.videogo.pre.http.bean.isapi.SubSysStatusResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The subsystem pages: one SubSystemFragment per subsystem of the list. */
public class SubSystemAdapter extends FragmentPagerAdapter {
    /** The list that the screen was given; it follows each new answer of the hub. */
    final List<SubSysStatusResp> statusList;
    /**
     * fragments and refreshFlags grow together, index for index, and never shrink.
     */
    final List<SubSystemFragment> fragments = new ArrayList<>();
    /** Per page: its fragment takes the page's status from statusList when it is next shown. */
    final List<Boolean> refreshFlags = new ArrayList<>();

    /** The pages show status only: the device serial is not needed by them. */
    public SubSystemAdapter(FragmentManager fragmentManager, String deviceSerial, List<SubSysStatusResp> statusList) {
        super(fragmentManager);
        this.statusList = statusList;
    }

    @Override
    public int getCount() {
        return statusList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Pages are made on demand. Asking first for page 3 makes pages 0 to 3, each flagged to
        // take its status.
        while (fragments.size() <= position) {
            fragments.add(new SubSystemFragment());
            refreshFlags.add(true);
        }
        // FragmentPagerAdapter calls getItem only when it holds no fragment for the page, so a
        // flag set later takes effect at that next call.
        if (refreshFlags.get(position)) {
            fragments.get(position).updateStatus(statusList.get(position));
            refreshFlags.set(position, false);
        }
        return fragments.get(position);
    }

    public void setNeedRefresh(boolean needRefresh) {
        // Covers only the pages made so far. Pages made later start flagged anyway.
        Collections.fill(refreshFlags, needRefresh);
    }
}
