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
     * Runs when ButterKnife.bind is called in onCreate, after setContentView. Every lookup here is
     * required, so a layout missing any of these ids fails at bind time instead of leaving a null
     * field. The quoted field names appear in that failure message.
     */
    public AxiomHubMainActivity_ViewBinding(AxiomHubMainActivity paramAxiomHubMainActivity, View paramView) {
        this.activity = paramAxiomHubMainActivity;
        paramAxiomHubMainActivity.mTitleBar = Utils
                .findRequiredViewAsType(paramView, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        paramAxiomHubMainActivity.mRlyTop = Utils.findRequiredViewAsType(paramView, R.id.rly_top, "field 'mRlyTop'",
                                                    RelativeLayout.class);
        paramAxiomHubMainActivity.mIvEthernet = Utils.findRequiredViewAsType(paramView, R.id.iv_ethernet, "field 'mIvEthernet'", ImageView.class);
        paramAxiomHubMainActivity.mIvEthernetFault = Utils.findRequiredViewAsType(paramView, R.id.iv_ethernet_fault,
                                                             "field 'mIvEthernetFault'",
                                                             ImageView.class);
        paramAxiomHubMainActivity.mFlBattery = Utils.findRequiredViewAsType(paramView, R.id.fl_battery, "field 'mFlBattery'",
                                                       FrameLayout.class);
        // This id is taken from a different R class than the other lookups, so the layout must
        // define it under that package's resources.
        paramAxiomHubMainActivity.mIvBatteryBg = Utils.findRequiredViewAsType(paramView, com.hikvision.hikconnect.R.id
                .iv_charge_bg, "field 'mIvBatteryBg'",
                                                         ImageView.class);
        paramAxiomHubMainActivity.mIvBattery = Utils.findRequiredViewAsType(paramView, R.id.iv_battery, "field 'mIvBattery'",
                                                       ImageView.class);
        paramAxiomHubMainActivity.mTvSmallName = Utils.findRequiredViewAsType(paramView, R.id.tv_small_system_name,
                                                         "field 'mTvSmallName'", TextView.class);
        paramAxiomHubMainActivity.mRlyContent = Utils.findRequiredViewAsType(paramView, R.id.rly_content, "field 'mRlyContent'",
                                                        RelativeLayout.class);
        paramAxiomHubMainActivity.mViewPager = Utils.findRequiredViewAsType(paramView, R.id.view_pager_subsystem, "field 'mViewPager'",
                                                       CustomViewPager.class);
        paramAxiomHubMainActivity.mTvSubSystemName = Utils.findRequiredViewAsType(paramView, R.id.tv_subsystem_name,
                                                             "field 'mTvSubSystemName'", TextView.class);
        paramAxiomHubMainActivity.mSrlayout = Utils.findRequiredViewAsType(paramView, R.id.sr_layout, "field 'mSrlayout'",
                                                      SwipeRefreshLayout.class);
        paramAxiomHubMainActivity.mTvError = Utils.findRequiredViewAsType(paramView, R.id.tv_net_error, "field 'mTvError'",
                                                     TextView.class);
        paramAxiomHubMainActivity.mTvZone = Utils.findRequiredViewAsType(paramView, R.id.tv_zone, "field 'mTvZone'", TextView.class);
        paramAxiomHubMainActivity.mTvWirelessDevice = Utils.findRequiredViewAsType(paramView, R.id.tv_wireless_device,
                                                              "field 'mTvWirelessDevice'", TextView.class);
        paramAxiomHubMainActivity.mIvAdd = Utils.findRequiredViewAsType(paramView, R.id.iv_add_device, "field 'mIvAdd'", ImageView.class);
        // These two bars are bound as plain views with no cast, which matches their declared type
        // View.
        paramAxiomHubMainActivity.mZoneBar = Utils.findRequiredView(paramView, R.id.zone_bar, "field 'mZoneBar'");
        paramAxiomHubMainActivity.mWirelessBar = Utils.findRequiredView(paramView, R.id.wireless_bar, "field 'mWirelessBar'");
        paramAxiomHubMainActivity.mFlBottom = Utils.findRequiredViewAsType(paramView, R.id.fly_bottom, "field 'mFlBottom'",
                                                      FrameLayout.class);
        paramAxiomHubMainActivity.mRlyTab = Utils.findRequiredViewAsType(paramView, R.id.rly_tab, "field 'mRlyTab'",
                                                    RelativeLayout.class);
        paramAxiomHubMainActivity.mTvLoadFail = Utils.findRequiredViewAsType(paramView, R.id.tv_load_fail, "field 'mTvLoadFail'",
                                                        TextView.class);
    }

    @Override
    public void unbind() {
        AxiomHubMainActivity localAxiomHubMainActivity = this.activity;
        if (localAxiomHubMainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // The fields are nulled so the activity no longer holds the view tree. Any code that runs
        // after unbind must not touch these fields.
        localAxiomHubMainActivity.mTitleBar = null;
        localAxiomHubMainActivity.mRlyTop = null;
        localAxiomHubMainActivity.mIvEthernet = null;
        localAxiomHubMainActivity.mIvEthernetFault = null;
        localAxiomHubMainActivity.mFlBattery = null;
        localAxiomHubMainActivity.mIvBatteryBg = null;
        localAxiomHubMainActivity.mIvBattery = null;
        localAxiomHubMainActivity.mTvSmallName = null;
        localAxiomHubMainActivity.mRlyContent = null;
        localAxiomHubMainActivity.mViewPager = null;
        localAxiomHubMainActivity.mTvSubSystemName = null;
        localAxiomHubMainActivity.mSrlayout = null;
        localAxiomHubMainActivity.mTvError = null;
        localAxiomHubMainActivity.mTvZone = null;
        localAxiomHubMainActivity.mTvWirelessDevice = null;
        localAxiomHubMainActivity.mIvAdd = null;
        localAxiomHubMainActivity.mZoneBar = null;
        localAxiomHubMainActivity.mWirelessBar = null;
        localAxiomHubMainActivity.mFlBottom = null;
        localAxiomHubMainActivity.mRlyTab = null;
        localAxiomHubMainActivity.mTvLoadFail = null;
    }

    private AxiomHubMainActivity activity;
}
