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

import unnamed.Utils;

public class AxiomHubMainActivity_ViewBinding implements Unbinder {
    /**
     * Runs when ButterKnife.bind is called in onCreate, after setContentView. Every lookup here is
     * required, so a layout missing any of these ids fails at bind time instead of leaving a null
     * field. The quoted field names appear in that failure message.
     */
    public AxiomHubMainActivity_ViewBinding(AxiomHubMainActivity paramAxiomHubMainActivity, View paramView) {
        this.activity = paramAxiomHubMainActivity;
        paramAxiomHubMainActivity.mTitleBar = Utils
                .a(paramView, R.id_2.title_bar, "field 'mTitleBar'", TitleBar.class);
        paramAxiomHubMainActivity.mRlyTop = Utils.a(paramView, R.id_2.rly_top, "field 'mRlyTop'",
                                                    RelativeLayout.class);
        paramAxiomHubMainActivity.mIvEthernet = Utils.a(paramView, R.id_2.iv_ethernet, "field 'mIvEthernet'", ImageView.class);
        paramAxiomHubMainActivity.mIvEthernetFault = Utils.a(paramView, R.id_2.iv_ethernet_fault,
                                                             "field 'mIvEthernetFault'",
                                                             ImageView.class);
        paramAxiomHubMainActivity.mFlBattery = Utils.a(paramView, R.id_2.fl_battery, "field 'mFlBattery'",
                                                       FrameLayout.class);
        // This id is taken from a different R class than the other lookups, so the layout must
        // define it under that package's resources.
        paramAxiomHubMainActivity.mIvBatteryBg = Utils.a(paramView, com.hikvision.hikconnect.R.id_2
                .iv_charge_bg, "field 'mIvBatteryBg'",
                                                         ImageView.class);
        paramAxiomHubMainActivity.mIvBattery = Utils.a(paramView, R.id_2.iv_battery, "field 'mIvBattery'",
                                                       ImageView.class);
        paramAxiomHubMainActivity.mTvSmallName = Utils.a(paramView, R.id_2.tv_small_system_name,
                                                         "field 'mTvSmallName'", TextView.class);
        paramAxiomHubMainActivity.mRlyContent = Utils.a(paramView, R.id_2.rly_content, "field 'mRlyContent'",
                                                        RelativeLayout.class);
        paramAxiomHubMainActivity.mViewPager = Utils.a(paramView, R.id_2.view_pager_subsystem, "field 'mViewPager'",
                                                       CustomViewPager.class);
        paramAxiomHubMainActivity.mTvSubSystemName = Utils.a(paramView, R.id_2.tv_subsystem_name,
                                                             "field 'mTvSubSystemName'", TextView.class);
        paramAxiomHubMainActivity.mSrlayout = Utils.a(paramView, R.id_2.sr_layout, "field 'mSrlayout'",
                                                      SwipeRefreshLayout.class);
        paramAxiomHubMainActivity.mTvError = Utils.a(paramView, R.id_2.tv_net_error, "field 'mTvError'",
                                                     TextView.class);
        paramAxiomHubMainActivity.mTvZone = Utils.a(paramView, R.id_2.tv_zone, "field 'mTvZone'", TextView.class);
        paramAxiomHubMainActivity.mTvWirelessDevice = Utils.a(paramView, R.id_2.tv_wireless_device,
                                                              "field 'mTvWirelessDevice'", TextView.class);
        paramAxiomHubMainActivity.mIvAdd = Utils.a(paramView, R.id_2.iv_add_device, "field 'mIvAdd'", ImageView.class);
        // These two bars are bound as plain views with no cast, which matches their declared type
        // View.
        paramAxiomHubMainActivity.mZoneBar = Utils.findRequiredView(paramView, R.id_2.zone_bar, "field 'mZoneBar'");
        paramAxiomHubMainActivity.mWirelessBar = Utils.findRequiredView(paramView, R.id_2.wireless_bar, "field 'mWirelessBar'");
        paramAxiomHubMainActivity.mFlBottom = Utils.a(paramView, R.id_2.fly_bottom, "field 'mFlBottom'",
                                                      FrameLayout.class);
        paramAxiomHubMainActivity.mRlyTab = Utils.a(paramView, R.id_2.rly_tab, "field 'mRlyTab'",
                                                    RelativeLayout.class);
        paramAxiomHubMainActivity.mTvLoadFail = Utils.a(paramView, R.id_2.tv_load_fail, "field 'mTvLoadFail'",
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
