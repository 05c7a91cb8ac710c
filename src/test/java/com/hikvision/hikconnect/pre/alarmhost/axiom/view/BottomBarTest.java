/*
 * Checks the bottom bar of the hub main screen: the zone and wireless device tabs and the list
 * fragment each shows. It also checks how the top area and the small name close and open the bar,
 * and how refresh events, activity results and a pause and resume reload or reshow those lists.
 * Lists are read through the base class's list(type) and items helpers and compared with the names
 * the hub folder's status files give. A test that changes a file then posts an event or clicks, so
 * the screen asks again.
 */
package com.hikvision.hikconnect.pre.alarmhost.axiom.view;

import android.app.Activity;
import android.widget.TextView;

import com.hikvision.hikconnect.R;
import com.videogo.eventbus.RefreshCompleteEvent;
import com.videogo.eventbus.ShowRefreshEvent;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import unnamed.RefreshSubsysEvent;
import unnamed.SwitchArmStatusEvent;
import unnamed.UpdateTitleEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class BottomBarTest extends HubScreenTestBase {
    /**
     * Item names the tests expect from the hub folder's unchanged zone and wireless device
     * answers, in list order.
     */
    private static final List<String> ZONES = Arrays.asList("Front door", "Hallway", "Kitchen window");
    private static final List<String> DEVICES = Arrays.asList("Indoor siren", "Keypad");

    private void waitForList(int type, List<String> items) {
        // Waits until the list is visible, holds exactly these items and the spinner has stopped,
        // so later checks do not run in the middle of a load.
        waitUntil(() -> list(type).isVisible() && items.equals(items(list(type))) && !activity.mSrlayout.isRefreshing());
    }

    @Test
    public void tabsOpenTheBarWithTheirOwnList() throws Exception {
        open();
        activity.mTvZone.performClick();
        assertTrue(activity.mTvZone.isSelected() && shown(activity.mZoneBar) && !shown(activity.mWirelessBar));
        assertTrue(shown(activity.mFlBottom) && !shown(activity.mRlyContent));
        assertNotNull(activity.mFlBottom.getAnimation());
        assertTrue(shown(activity.mTvSmallName) && !shown(activity.mTvSubSystemName));
        HubLauncher.drag(activity.mViewPager, -200, 0);
        waitForList(0, ZONES);
        assertEquals("Subsystem 1", text(R.id.tv_small_system_name));
        activity.mTvWirelessDevice.performClick();
        assertTrue(activity.mTvWirelessDevice.isSelected() && shown(activity.mWirelessBar) && !shown(activity.mZoneBar));
        waitForList(1, DEVICES);
        // Switching tabs hides the zone fragment instead of removing it, since list(0) still finds
        // it.
        assertFalse(list(0).isVisible());
    }

    @Test
    public void topAreaClosesTheBarAndTheSmallNameOpensIt() throws Exception {
        open();
        activity.mTvZone.performClick();
        waitForList(0, ZONES);
        activity.mRlyTop.performClick();
        assertTrue(!shown(activity.mFlBottom) && shown(activity.mRlyContent) && shown(activity.mTvSubSystemName));
        HubLauncher.drag(activity.mViewPager, -200, 0);
        waitUntil(() -> "Subsystem 2".equals(text(R.id.tv_subsystem_name)));
        // A stale list reloads when the bar opens.
        write(STATUS + "zones", "{'ZoneList': [{'Zone': {'name': 'Garage'}}]}");
        // Type 4 only marks both lists stale. The SwitchArmStatusEvent(false) after it puts the
        // small name on screen so it can be clicked.
        EventBus.getDefault().post(new RefreshSubsysEvent(4));
        EventBus.getDefault().post(new SwitchArmStatusEvent(false));
        activity.mTvSmallName.performClick();
        // Opening the bar over a stale list starts the spinner at once and loads the new
        // single-zone answer.
        assertTrue(shown(activity.mFlBottom) && activity.mSrlayout.isRefreshing());
        waitForList(0, Arrays.asList("Garage"));
        // A second click on the small name leaves the bar open instead of toggling it.
        activity.mTvSmallName.performClick();
        assertTrue(shown(activity.mFlBottom));
        // A fresh one does not.
        write(STATUS + "zones", "{'ZoneList': [{'Zone': {'name': 'Attic'}}]}");
        // Closing the bar and reopening it through the zone tab after a load must not ask again,
        // so the list keeps Garage although the file now says Attic.
        activity.mRlyTop.performClick();
        activity.mTvZone.performClick();
        settle();
        assertEquals(Arrays.asList("Garage"), items(list(0)));
    }

    @Test
    public void eventsReachTheirHandlers() throws Exception {
        open();
        EventBus.getDefault().post(new UpdateTitleEvent("Garage hub"));
        assertEquals("Garage hub", ((TextView) activity.mTitleBar.getChildAt(0)).getText().toString());
        EventBus.getDefault().post(new ShowRefreshEvent());
        assertTrue(activity.mSrlayout.isRefreshing());
        EventBus.getDefault().post(new RefreshCompleteEvent());
        assertFalse(activity.mSrlayout.isRefreshing());
        EventBus.getDefault().post(new SwitchArmStatusEvent(false));
        assertTrue(!shown(activity.mTvSubSystemName) && shown(activity.mTvSmallName));
        EventBus.getDefault().post(new SwitchArmStatusEvent(true));
        assertTrue(shown(activity.mTvSubSystemName) && !shown(activity.mTvSmallName));

        write(STATUS + "subSystems", "{'SubSysList': [{'SubSys': {'id': 7, 'arming': 'stay'}}]}");
        // Type 1 reloads the subsystems. The single subsystem with id 7 is named Subsystem 7, and
        // afterwards the zone list is marked stale.
        EventBus.getDefault().post(new RefreshSubsysEvent(1));
        waitUntil(() -> "Subsystem 7".equals(text(R.id.tv_small_system_name)) && "Stay armed".equals(pageText()));
        assertTrue(list(0).needReload());
        // Type 2 opens the bar and loads the zones with the spinner on. Type 3 loads the wireless
        // devices, which are checked by their items alone.
        EventBus.getDefault().post(new RefreshSubsysEvent(2));
        assertTrue(shown(activity.mFlBottom) && activity.mSrlayout.isRefreshing());
        waitForList(0, ZONES);
        EventBus.getDefault().post(new RefreshSubsysEvent(3));
        waitUntil(() -> DEVICES.equals(items(list(1))) && !activity.mSrlayout.isRefreshing());
        EventBus.getDefault().post(new RefreshSubsysEvent(4));
        assertTrue(list(0).needReload() && list(1).needReload());
    }

    @Test
    public void resultsReloadTheMatchingList() throws Exception {
        open();
        // The test expects a cancelled 1021 and an OK 1023 to leave both lists empty, an OK 1021
        // to reload the wireless devices and an OK 1022 to reload the zones.
        activity.onActivityResult(1021, Activity.RESULT_CANCELED, null);
        activity.onActivityResult(1023, Activity.RESULT_OK, null);
        settle();
        // Both fragments exist here but hold nothing, since nothing has asked for either list
        // since opening.
        assertTrue(items(list(0)).isEmpty() && items(list(1)).isEmpty());
        activity.onActivityResult(1021, Activity.RESULT_OK, null);
        assertTrue(activity.mSrlayout.isRefreshing());
        waitUntil(() -> DEVICES.equals(items(list(1))) && !activity.mSrlayout.isRefreshing());
        activity.onActivityResult(1022, Activity.RESULT_OK, null);
        waitUntil(() -> ZONES.equals(items(list(0))) && !activity.mSrlayout.isRefreshing());
    }

    @Test
    public void resumingWithTheBarOpenShowsTheCurrentTabsList() throws Exception {
        open();
        activity.mTvZone.performClick();
        waitForList(0, ZONES);
        // The wireless devices load while the zone tab is on screen, so their list stays hidden.
        // After a pause and resume, the test expects the wireless tab selected and its list shown.
        EventBus.getDefault().post(new RefreshSubsysEvent(3));
        waitUntil(() -> DEVICES.equals(items(list(1))));
        assertFalse(list(1).isVisible());
        controller.pause().resume();
        waitForList(1, DEVICES);
        assertTrue(activity.mTvWirelessDevice.isSelected());
    }
}
