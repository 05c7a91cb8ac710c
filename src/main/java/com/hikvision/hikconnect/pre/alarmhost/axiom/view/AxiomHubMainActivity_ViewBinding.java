/*
 * Binds the activity's annotated view fields to views found in a given root view, and releases
 * them again. The constructor looks up each view by id and assigns it to its field; a view that is
 * missing or of the wrong type raises an error at that point. unbind nulls every field along with
 * the stored activity, so the bound views are released, and a second call throws.
 */
package com.hikvision.hikconnect.pre.alarmhost.axiom.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mcu.aquarion.R;
import com.videogo.widget.CustomViewPager;
import com.videogo.widget.TitleBar;

import butterknife.internal.Utils;

public class AxiomHubMainActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup passes a field description so that a failed lookup can name the field involved.
     */
    public AxiomHubMainActivity_ViewBinding(AxiomHubMainActivity target, View source) {
        this.activity = target;
        target.mTitleBar = Utils
                .findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mRlyTop = Utils.findRequiredViewAsType(source, R.id.rly_top, "field 'mRlyTop'",
                                                    RelativeLayout.class);
        target.mIvEthernet = Utils.findRequiredViewAsType(source, R.id.iv_ethernet, "field 'mIvEthernet'", ImageView.class);
        target.mIvEthernetFault = Utils.findRequiredViewAsType(source, R.id.iv_ethernet_fault,
                                                             "field 'mIvEthernetFault'",
                                                             ImageView.class);
        target.mFlBattery = Utils.findRequiredViewAsType(source, R.id.fl_battery, "field 'mFlBattery'",
                                                       FrameLayout.class);
        target.mIvBatteryBg = Utils.findRequiredViewAsType(source, com.hikvision.hikconnect.R.id
                .iv_charge_bg, "field 'mIvBatteryBg'",
                                                         ImageView.class);
        target.mIvBattery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'mIvBattery'",
                                                       ImageView.class);
        target.mTvSmallName = Utils.findRequiredViewAsType(source, R.id.tv_small_system_name,
                                                         "field 'mTvSmallName'", TextView.class);
        target.mRlyContent = Utils.findRequiredViewAsType(source, R.id.rly_content, "field 'mRlyContent'",
                                                        RelativeLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_subsystem, "field 'mViewPager'",
                                                       CustomViewPager.class);
        target.mTvSubSystemName = Utils.findRequiredViewAsType(source, R.id.tv_subsystem_name,
                                                             "field 'mTvSubSystemName'", TextView.class);
        target.mSrlayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'mSrlayout'",
                                                      SwipeRefreshLayout.class);
        target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_net_error, "field 'mTvError'",
                                                     TextView.class);
        target.mTvZone = Utils.findRequiredViewAsType(source, R.id.tv_zone, "field 'mTvZone'", TextView.class);
        target.mTvWirelessDevice = Utils.findRequiredViewAsType(source, R.id.tv_wireless_device,
                                                              "field 'mTvWirelessDevice'", TextView.class);
        target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add_device, "field 'mIvAdd'", ImageView.class);
        // The two bar fields are declared as plain View, so they are looked up without a type
        // check.
        target.mZoneBar = Utils.findRequiredView(source, R.id.zone_bar, "field 'mZoneBar'");
        target.mWirelessBar = Utils.findRequiredView(source, R.id.wireless_bar, "field 'mWirelessBar'");
        target.mFlBottom = Utils.findRequiredViewAsType(source, R.id.fly_bottom, "field 'mFlBottom'",
                                                      FrameLayout.class);
        target.mRlyTab = Utils.findRequiredViewAsType(source, R.id.rly_tab, "field 'mRlyTab'",
                                                    RelativeLayout.class);
        target.mTvLoadFail = Utils.findRequiredViewAsType(source, R.id.tv_load_fail, "field 'mTvLoadFail'",
                                                        TextView.class);
    }

    @Override
    public void unbind() {
        AxiomHubMainActivity target = this.activity;
        // A null activity means unbind has already run; calling it again is treated as an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so every later call hits the guard above.
        this.activity = null;
        target.mTitleBar = null;
        target.mRlyTop = null;
        target.mIvEthernet = null;
        target.mIvEthernetFault = null;
        target.mFlBattery = null;
        target.mIvBatteryBg = null;
        target.mIvBattery = null;
        target.mTvSmallName = null;
        target.mRlyContent = null;
        target.mViewPager = null;
        target.mTvSubSystemName = null;
        target.mSrlayout = null;
        target.mTvError = null;
        target.mTvZone = null;
        target.mTvWirelessDevice = null;
        target.mIvAdd = null;
        target.mZoneBar = null;
        target.mWirelessBar = null;
        target.mFlBottom = null;
        target.mRlyTab = null;
        target.mTvLoadFail = null;
    }

    /**
     * Holds the bound activity from construction until unbind; null afterwards.
     */
    private AxiomHubMainActivity activity;
}
