/*
 * Portrait screen for one alarm hub device. The top shows a swipeable pager with one page per
 * subsystem, plus battery and wired-network indicators; a bottom panel holds a zone list and a
 * wireless-device list as two fragments, and only one of them is shown at a time. The presenter
 * loads the data and calls back through the MainView methods here. EventBus events from other
 * screens trigger refreshes, spinner changes, title changes and add-device requests. The pager
 * listener, showSubSystems and updateSubSystemStatus share currentSubSystemIndex, and currentTab
 * records which list (0 zone, 1 wireless) the bottom panel should show.
 */
package com.hikvision.hikconnect.pre.alarmhost.axiom.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.pre.alarmhost.axiom.constant.ErrorHandler;
import com.hikvision.hikconnect.pre.alarmhost.axiom.util.LogoutManager;
import com.videogo.device.DeviceInfoEx;
import com.videogo.eventbus.AddAxiomDeviceEvent;
import com.videogo.eventbus.RefreshCompleteEvent;
import com.videogo.eventbus.ShowRefreshEvent;
import com.videogo.pre.http.bean.isapi.CommuniStatusResp;
import com.videogo.pre.http.bean.isapi.SubSysStatusResp;
import com.videogo.pre.http.bean.isapi.constant.InternetStatus;
import com.videogo.util.Utils;
import com.videogo.widget.CustomViewPager;
import com.videogo.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AxiomDataCache;
import unnamed.DeviceManager;
import unnamed.RefreshSubsysEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SwitchArmStatusEvent;
import unnamed.UpdateTitleEvent;

@Deprecated
@Route(path = "/device/alarm/axiomHubMainActivity")
public class AxiomHubMainActivity extends BaseAxiomActivity implements View.OnClickListener, AxiomHubMainContract.MainView {
    @BindView(R.id.fl_battery)
    FrameLayout mFlBattery;
    @BindView(R.id.fly_bottom)
    FrameLayout mFlBottom;
    @BindView(R.id.iv_add_device)
    ImageView mIvAdd;
    @BindView(R.id.iv_battery)
    ImageView mIvBattery;
    @BindView(R.id.iv_charge_bg)
    ImageView mIvBatteryBg;
    @BindView(R.id.iv_ethernet)
    ImageView mIvEthernet;
    @BindView(R.id.iv_ethernet_fault)
    ImageView mIvEthernetFault;
    @BindView(R.id.rly_content)
    RelativeLayout mRlyContent;
    @BindView(R.id.rly_tab)
    RelativeLayout mRlyTab;
    @BindView(R.id.rly_top)
    RelativeLayout mRlyTop;
    @BindView(R.id.sr_layout)
    SwipeRefreshLayout mSrlayout;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_net_error)
    TextView mTvError;
    @BindView(R.id.tv_load_fail)
    TextView mTvLoadFail;
    @BindView(R.id.tv_small_system_name)
    TextView mTvSmallName;
    @BindView(R.id.tv_subsystem_name)
    TextView mTvSubSystemName;
    @BindView(R.id.tv_wireless_device)
    TextView mTvWirelessDevice;
    @BindView(R.id.tv_zone)
    TextView mTvZone;
    @BindView(R.id.view_pager_subsystem)
    CustomViewPager mViewPager;
    @BindView(R.id.wireless_bar)
    View mWirelessBar;
    @BindView(R.id.zone_bar)
    View mZoneBar;
    /**
     * Loaded once in onCreate and reused by every open or close of the bottom panel.
     */
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    AxiomHubMainPresenter presenter;
    String deviceSerial;
    /**
     * Copied from the device record; false whenever that record is missing.
     */
    private boolean isHub;
    private ZoneWirelessDeviceFragment wirelessFragment;
    private ZoneWirelessDeviceFragment zoneFragment;
    /**
     * Stays null until the first showSubSystems, so a null value means no subsystem data has been
     * shown yet; the settings button and showLoadError both test this.
     */
    private SubSystemAdapter subSystemAdapter;
    /**
     * Index of the subsystem page in view, set by page swipes and reset to 0 when the adapter is
     * first created.
     */
    int currentSubSystemIndex;
    /**
     * Size of the last list passed to showSubSystems; name visibility and pager swiping depend on
     * it being above 1.
     */
    private int subSystemCount;
    private List<ImageView> indicatorViews = new ArrayList<>();
    DeviceInfoEx deviceInfo;
    /**
     * 0 selects the zone list, 1 the wireless list; onResumeFragments uses it to bring the
     * matching fragment back into view.
     */
    private int currentTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate so the layout is never
        // built in another orientation first.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_axiom_hub_main);
        // Views must be bound before the title bar, listeners and fragments below touch them.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        this.deviceSerial = AxiomDataCache.getInstance().deviceSerial;
        // The device record may be null; every use below checks for that and falls back to a
        // non-hub, non-paging, non-shareable setup.
        this.deviceInfo = DeviceManager.getInstance().getDeviceInfoEx(this.deviceSerial);
        this.isHub = (this.deviceInfo != null) && (this.deviceInfo.isHub());
        // Written into the shared cache before the presenter is built, so the presenter and other
        // screens read the same hub and paging flags.
        AxiomDataCache.getInstance().supportPaging = ((this.deviceInfo != null) && (this.deviceInfo.getSupportInt("support_paging") == 1));
        AxiomDataCache.getInstance().isHub = this.isHub;
        this.presenter = new AxiomHubMainPresenter(this, this, this.deviceSerial);
        LogoutManager.Companion.getInstance().addActivity(AxiomHubMainActivity.class.getSimpleName());
        this.mTitleBar.init();
        this.mTitleBar.setTitle(this.deviceInfo == null ? getString(R.string.setting) : this.deviceInfo.getName());


        this.mTitleBar.addRightButton(R.drawable.title_setup_selector, new View.OnClickListener() {
            public void onClick(View view) {
                // Ignored until the first subsystem list has arrived, so the settings screen
                // always receives a subsystem index that exists.
                if (AxiomHubMainActivity.this.subSystemAdapter == null) {
                    return;
                }

                Intent intent = new Intent(AxiomHubMainActivity.this,
                        AxiomHubMainSettingActivity.class);
                intent.putExtra("device_serial", AxiomHubMainActivity.this.deviceSerial);
                intent.putExtra("subsystem_index", AxiomHubMainActivity.this.currentSubSystemIndex);
                intent.putExtra("supportTimeZone", true);
                AxiomHubMainActivity.this.startActivity(intent);
            }
        });
        // The share button is added only for non-hub devices that report themselves as shareable.
        if ((!this.isHub) && (this.deviceInfo != null) && (this.deviceInfo.isShareable())) {
            this.mTitleBar.addRightButton(R.drawable.common_title_share_selector, new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(AxiomHubMainActivity.this, ShareDeviceSettingActivity.class);
                    intent.putExtra("extra_device_id", AxiomHubMainActivity.this.deviceSerial);
                    AxiomHubMainActivity.this.startActivity(intent);
                }
            });
        }
        this.mRlyTop.setOnClickListener(this);
        this.mSrlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                AxiomHubMainActivity.this.presenter.loadSubSystems(true);
            }
        });
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                // Set first, because the loop below compares each indicator against it.
                AxiomHubMainActivity.this.currentSubSystemIndex = position;
                for (int i = 0; i < AxiomHubMainActivity.this.indicatorViews.size(); i++) {
                    ImageView indicatorView = AxiomHubMainActivity.this.indicatorViews.get(i);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicatorView
                            .getLayoutParams();
                    // The selected dot is drawn at 8 dp and every other dot at 5 dp, so the
                    // selected page stands out.
                    if (i != AxiomHubMainActivity.this.currentSubSystemIndex) {
                        layoutParams.height = Utils.dip2px(AxiomHubMainActivity.this, 5.0F);
                        layoutParams.width = layoutParams.height;
                        indicatorView.setLayoutParams(layoutParams);
                        indicatorView.setImageResource(R.drawable.shape_indicator_normal);
                    } else {
                        layoutParams.height = Utils.dip2px(AxiomHubMainActivity.this, 8.0F);
                        layoutParams.width = layoutParams.height;
                        indicatorView.setLayoutParams(layoutParams);
                        indicatorView.setImageResource(R.drawable.shape_indicator_select);
                    }
                }
                // Guarded so an empty status list does not throw on get(position).
                if (!AxiomHubMainActivity.this.subSystemAdapter.statusList.isEmpty()) {
                    SubSysStatusResp status = AxiomHubMainActivity.this.subSystemAdapter.statusList
                            .get(position);

                    AxiomHubMainActivity.this.mTvSubSystemName.setText(AxiomHubMainActivity.this.getString(R.string.subsystem_name_format,
                                                                                                           status.id));
                    AxiomHubMainActivity.this.mTvSmallName.setText(AxiomHubMainActivity.this.getString(R.string.subsystem_name_format,
                                                                                                       status.id));
                }
                AxiomHubMainActivity.this.presenter.selectSubSystem(position);
            }
        });
        // Both list fragments are added once, hidden, and then only the zone list is shown; from
        // then on, tab switches only hide and show them and never add them again.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        this.wirelessFragment = ZoneWirelessDeviceFragment.newInstance(1, this.deviceSerial);
        transaction.add(R.id.frame_content, this.wirelessFragment);
        this.zoneFragment = ZoneWirelessDeviceFragment.newInstance(0, this.deviceSerial);
        transaction.add(R.id.frame_content, this.zoneFragment);
        hideFragments(transaction);
        transaction.show(this.zoneFragment);
        transaction.commit();
        // Keeps the tab highlight in step with the zone fragment shown just above.
        selectTab(0);
        this.mTvZone.setOnClickListener(this);
        this.mTvWirelessDevice.setOnClickListener(this);
        this.mIvAdd.setOnClickListener(this);
        this.slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        this.slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
        this.mTvLoadFail.setOnClickListener(this);
        this.mTvSmallName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Tapping the small name only opens the bottom panel; it never closes it.
                if (AxiomHubMainActivity.this.mFlBottom.getVisibility() == View.GONE) {
                    AxiomHubMainActivity.this.toggleBottomBar();
                }
            }
        });
        // The spinner starts before the first load; stopRefresh or a RefreshCompleteEvent turns it
        // off.
        this.mSrlayout.setRefreshing(true);
        this.presenter.refreshStatus();
        this.presenter.loadSubSystems(true);
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and the logout tracker, undoing the two registrations made in
        // onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LogoutManager.Companion.getInstance().removeActivity(true, AxiomHubMainActivity.class.getSimpleName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchArmStatus(SwitchArmStatusEvent event) {
        updateNameVisibility(event.showContent);
    }

    /**
     * With showContent true, the large name and pager swiping appear only when there is more than
     * one subsystem; with false, the small name shows instead and swiping is locked.
     */
    private void updateNameVisibility(boolean showContent) {
        if (showContent) {
            this.mTvSubSystemName.setVisibility(this.subSystemCount > 1 ? View.VISIBLE : View.GONE);
            this.mTvSmallName.setVisibility(View.GONE);
            this.mViewPager.setScrollable(this.subSystemCount > 1);
        } else {
            this.mTvSubSystemName.setVisibility(View.GONE);
            this.mTvSmallName.setVisibility(View.VISIBLE);
            this.mViewPager.setScrollable(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSubsys(RefreshSubsysEvent event) {
        // Type 1 reloads the subsystems and the zone list; types 2 and 3 open the panel and
        // refresh the zone or wireless list with the spinner; type 4 refreshes both lists quietly.
        // Any other type is ignored.
        if (event.type == 1) {
            this.presenter.loadSubSystems(false);
            this.zoneFragment.refresh(false);
        } else if (event.type == 2) {
            if (this.mFlBottom.getVisibility() == View.GONE) {
                toggleBottomBar();
            }

            // currentTab is set directly, with no selectTab call or fragment transaction;
            // onResumeFragments shows the matching fragment on the next resume.
            this.currentTab = 0;
            showLoading();
            this.zoneFragment.refresh(true);
        } else if (event.type == 3) {
            if (this.mFlBottom.getVisibility() == View.GONE) {
                toggleBottomBar();
            }

            this.currentTab = 1;
            showLoading();
            this.wirelessFragment.refresh(true);
        } else if (event.type == 4) {

            this.zoneFragment.refresh(false);

            this.wirelessFragment.refresh(false);

        }
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();
        if (this.mFlBottom.getVisibility() == View.VISIBLE) {
            if ((this.currentTab == 0) && (this.zoneFragment != null) && (!zoneFragment.isVisible())) {
                showZoneDevices();
            } else if ((this.currentTab == 1) && (this.wirelessFragment != null) && (!wirelessFragment.isVisible())) {
                showWirelessDevices();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoAddDevice(AddAxiomDeviceEvent event) {
        this.presenter.addDevice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshComplete(RefreshCompleteEvent event) {
        this.mSrlayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTitle(UpdateTitleEvent event) {
        this.mTitleBar.setTitle(event.title);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStart(ShowRefreshEvent event) {
        this.mSrlayout.setRefreshing(true);
    }

    /**
     * Only 0 and 1 change the tab highlight and underline bars; any other value just sets
     * currentTab.
     */
    private void selectTab(int tab) {
        currentTab = tab;
        if (tab == 1) {
            mTvWirelessDevice.setSelected(true);
            mTvZone.setSelected(false);
            mWirelessBar.setVisibility(View.VISIBLE);
            mZoneBar.setVisibility(View.GONE);
        } else if (tab == 0) {
            mTvZone.setSelected(true);
            mTvWirelessDevice.setSelected(false);
            mZoneBar.setVisibility(View.VISIBLE);
            mWirelessBar.setVisibility(View.GONE);
        }
    }

    /**
     * Callers hide both fragments and then show one in the same transaction, so after commit
     * exactly one list is visible.
     */
    private void hideFragments(FragmentTransaction transaction) {
        transaction.hide(this.zoneFragment);
        transaction.hide(this.wirelessFragment);
    }

    @Override
    public final void showSubSystems(List<SubSysStatusResp> subSystems) {
        this.mRlyTab.setVisibility(View.VISIBLE);
        this.mTvError.setVisibility(View.GONE);
        this.mTvLoadFail.setVisibility(View.GONE);
        this.subSystemCount = subSystems.size();
        // The first call builds the adapter, selects page 0 and tells the presenter. Later calls
        // keep the adapter, mark its pages for refresh, and push the fresh status to the page in
        // view.
        if (this.subSystemAdapter == null) {
            this.subSystemAdapter = new SubSystemAdapter(getSupportFragmentManager(), this.deviceSerial, subSystems);
            this.mViewPager.setAdapter(this.subSystemAdapter);
            this.currentSubSystemIndex = 0;
            this.mViewPager.setCurrentItem(this.currentSubSystemIndex);
            this.presenter.selectSubSystem(this.currentSubSystemIndex);
        } else {
            this.subSystemAdapter.notifyDataSetChanged();
            this.subSystemAdapter.setNeedRefresh(true);
            if (this.currentSubSystemIndex < this.subSystemAdapter.fragments.size()) {
                this.subSystemAdapter.fragments.get(this.currentSubSystemIndex)
                        .updateStatus(this.subSystemAdapter.statusList.get(this.currentSubSystemIndex));
                // The page in view has just been updated by hand, so its refresh flag is cleared.
                this.subSystemAdapter.refreshFlags.set(this.currentSubSystemIndex, false);
            }
        }

        // The index is checked against the new list, which may be shorter than the old one.
        if ((!subSystems.isEmpty()) && (this.currentSubSystemIndex < subSystems.size())) {


            SubSysStatusResp status = subSystems.get(this.currentSubSystemIndex);
            this.mTvSubSystemName.setText(getString(R.string.subsystem_name_format, status.id));
            this.mTvSmallName.setText(getString(R.string.subsystem_name_format, status.id));
        }

        if (subSystems.size() > 1) {
            this.indicatorViews.clear();
            ImageView indicatorView = new ImageView(this);
            int size = Utils.dip2px(this, 5.0F);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.leftMargin = size;
            indicatorView.setLayoutParams(layoutParams);
            this.indicatorViews.add(indicatorView);
            // With several subsystems, the small name shows while the panel is open and the large
            // name while it is closed.
            if (this.mFlBottom.getVisibility() == View.VISIBLE) {
                this.mTvSmallName.setVisibility(View.VISIBLE);
                this.mTvSubSystemName.setVisibility(View.GONE);
            } else {
                this.mTvSmallName.setVisibility(View.GONE);
                this.mTvSubSystemName.setVisibility(View.VISIBLE);
            }
        } else {
            this.mTvSubSystemName.setVisibility(View.GONE);
            // With at most one subsystem, the large name is hidden and the small name copies the
            // panel's visibility, so it appears only while the panel is open.
            this.mTvSmallName.setVisibility(this.mFlBottom.getVisibility());
        }
    }

    @Override
    public final void updateSubSystemStatus(SubSysStatusResp status) {
        if (!this.indicatorViews.isEmpty()) {
            for (int i = 0; i < this.indicatorViews.size(); i++) {
                ImageView indicatorView = this.indicatorViews.get(i);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicatorView.getLayoutParams();
                if (i != this.currentSubSystemIndex) {
                    layoutParams.height = Utils.dip2px(this, 5.0F);
                    layoutParams.width = layoutParams.height;
                    indicatorView.setLayoutParams(layoutParams);
                    indicatorView.setImageResource(R.drawable.shape_indicator_normal);
                } else {
                    layoutParams.height = Utils.dip2px(this, 8.0F);
                    layoutParams.width = layoutParams.height;
                    indicatorView.setLayoutParams(layoutParams);
                    indicatorView.setImageResource(R.drawable.shape_indicator_select);
                }
            }
        }
        this.mTvSubSystemName.setText(getString(R.string.subsystem_name_format, status.id));
        this.mTvSmallName.setText(getString(R.string.subsystem_name_format, status.id));
        if (this.currentSubSystemIndex < this.subSystemAdapter.fragments.size()) {
            this.subSystemAdapter.fragments.get(this.currentSubSystemIndex).updateStatus(status);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1021 refreshes the wireless device list and 1022 the zone list, both only on RESULT_OK.
        if (requestCode == 1021) {
            if (resultCode == RESULT_OK) {
                showLoading();
                this.wirelessFragment.refresh(true);
            }
        } else if ((requestCode == 1022) && (resultCode == RESULT_OK)) {
            showLoading();
            this.zoneFragment.refresh(true);
        }
    }

    @Override
    public final void updateBattery(int percent) {
        this.mFlBattery.setVisibility(View.VISIBLE);
        Bitmap bitmap = getBatteryBitmap(percent);
        Bitmap fullBitmap = getBatteryBitmap(100);
        int width = (int) (fullBitmap.getWidth() * percent / 100.0F);
        Matrix matrix = new Matrix();
        // horizontal scale follows the charge level, never below 10%
        float scale = (float) width / bitmap.getWidth();
        // The floor keeps a sliver of the image visible at very low charge. For example, 3% of 200
        // px is 6 px, a scale of 0.03, which is raised to 0.1 if the low-level image is also 200
        // px wide.
        if (scale < 0.1D) {
            scale = 0.1F;
        }

        matrix.postScale(scale, 1.0F);

        this.mIvBattery.setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                                           matrix, false));
    }

    /**
     * Picks the image by range: above 30, 21 to 30, and 20 or below, which includes zero and
     * negative values.
     */
    private Bitmap getBatteryBitmap(int percent) {
        Bitmap bitmap;
        if (percent > 30) {
            bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.battery_30_100);
        } else if (percent > 20) {
            bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.battery_20_30);
        } else {
            bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.battery_0_20);
        }
        return bitmap;
    }

    @Override
    public final void updateEthernetStatus(CommuniStatusResp status) {
        InternetStatus internetStatus = InternetStatus.getInternetStatus(status.wired);
        if (internetStatus == null) {
            this.mIvEthernet.setVisibility(View.GONE);
            this.mIvEthernetFault.setVisibility(View.GONE);
            return;
        }
        switch (internetStatus) {

            case BREAK:
            case NORMAL:
                this.mIvEthernet.setVisibility(View.GONE);
                this.mIvEthernetFault.setVisibility(View.GONE);
                break;
            case IPCONFLICT:
                this.mIvEthernet.setVisibility(View.VISIBLE);
                this.mIvEthernetFault.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public final void stopRefresh() {
        this.mSrlayout.setRefreshing(false);
    }

    @Override
    public final void showLoading() {
        this.mTvError.setVisibility(View.GONE);
        this.mTvLoadFail.setVisibility(View.GONE);
        this.mSrlayout.setRefreshing(true);
    }

    @Override
    public final void showLoadError(int errorCode) {
        // Errors are shown only before any subsystem data exists; once pages are shown, a failed
        // reload leaves them in place. A server exception shows the network-error text, and any
        // other code shows the tappable load-failed text.
        if (this.subSystemAdapter == null) {
            if (errorCode == ErrorHandler.ERROR_CODE.SERVER_EXCEPTION.getErrorCode()) {
                this.mTvError.setVisibility(View.VISIBLE);
                this.mTvLoadFail.setVisibility(View.GONE);
            } else {
                this.mTvError.setVisibility(View.GONE);
                this.mTvLoadFail.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void showZoneDevices() {
        // Opening the panel first may trigger a reload of the current tab's fragment, as described
        // in toggleBottomBar.
        selectTab(0);
        if (this.mFlBottom.getVisibility() != View.VISIBLE) {
            toggleBottomBar();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        transaction.show(this.zoneFragment);
        transaction.commit();
    }

    @Override
    public final void showWirelessDevices() {
        // Same sequence as showZoneDevices, but for the wireless list.
        selectTab(1);
        if (this.mFlBottom.getVisibility() != View.VISIBLE) {
            toggleBottomBar();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        transaction.show(this.wirelessFragment);
        transaction.commit();
    }

    /**
     * Closing the panel shows the content area and the large name. Opening it hides the content,
     * locks the pager, and reloads the fragment of the current tab if that fragment reports it
     * needs a reload.
     */
    private void toggleBottomBar() {
        if (this.mFlBottom.getVisibility() == View.VISIBLE) {
            this.mFlBottom.setVisibility(View.GONE);
            this.mFlBottom.startAnimation(this.slideOutAnimation);
            this.mRlyContent.setVisibility(View.VISIBLE);
            updateNameVisibility(true);
        } else {
            this.mFlBottom.setVisibility(View.VISIBLE);
            this.mFlBottom.startAnimation(this.slideInAnimation);
            this.mRlyContent.setVisibility(View.GONE);
            updateNameVisibility(false);
            if ((this.currentTab == 0) && (this.zoneFragment.needReload())) {
                showLoading();
                this.zoneFragment.reload();
            } else if ((this.currentTab == 1) && (this.wirelessFragment.needReload())) {
                showLoading();
                this.wirelessFragment.reload();
            }
        }
    }

    @Override
    public final void hideBottomBar() {
        if (this.mFlBottom.getVisibility() == View.VISIBLE) {
            this.mFlBottom.setVisibility(View.GONE);
            this.mFlBottom.startAnimation(this.slideOutAnimation);
            this.mRlyContent.setVisibility(View.VISIBLE);
            updateNameVisibility(true);
        }
    }

    @Override
    public void onClick(View view) {
        presenter.onClick(view.getId());
    }
}
