/*
 * Checks what the hub main screen shows from the hub's answers. It covers the title and spinner
 * before the subsystems come, a serial with no record, subsystem pages and swipes, pull to
 * refresh, the battery image, the ethernet conflict icons, and two kinds of load failure. Tests
 * change the hub folder's status files before opening or between steps, then wait on the views.
 * For failures, they either stop the server so that nothing answers, or delete files so that it
 * answers 404.
 */
package com.hikvision.hikconnect.pre.alarmhost.axiom.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.hikvision.hikconnect.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.AxiomDataCache;
import unnamed.AxiomHubApi;
import unnamed.AxiomHubDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainScreenTest extends HubScreenTestBase {
    private String title() {
        // Child 0 of the title bar holds the title text. With a hub record, the only other child
        // is one button, giving a child count of 2.
        return ((TextView) activity.mTitleBar.getChildAt(0)).getText().toString();
    }

    @Test
    public void opensWithTheRecordAndSpinsUntilTheSubsystemsArrive() throws Exception {
        host();
        // Holding the answers keeps the spinner running, so the state before the subsystems arrive
        // can be checked.
        hub.hold();
        launch();
        assertEquals("Home hub", title());
        assertEquals(2, activity.mTitleBar.getChildCount());
        assertTrue(activity.mSrlayout.isRefreshing());
        assertTrue(AxiomDataCache.getInstance().isHub);
        assertTrue(AxiomDataCache.getInstance().supportPaging);
        hub.release();
        waitUntil(() -> !activity.mSrlayout.isRefreshing());
        assertTrue(shown(activity.mRlyTab));
    }

    @Test
    public void opensWithoutARecord() throws Exception {
        host();
        // Set after host() registered the record, so the screen looks up an unregistered serial.
        // The title then falls back to Settings, and both flags are false.
        AxiomDataCache.getInstance().deviceSerial = "unregistered";
        launch();
        assertEquals("Settings", title());
        assertEquals(2, activity.mTitleBar.getChildCount());
        assertFalse(AxiomDataCache.getInstance().isHub);
        assertFalse(AxiomDataCache.getInstance().supportPaging);
    }

    @Test
    public void pagesShowEachSubsystemAndFollowSwipes() throws Exception {
        open();
        assertEquals("Subsystem 1", text(R.id.tv_subsystem_name));
        assertEquals("Disarmed", pageText());
        assertTrue(shown(activity.mTvSubSystemName));
        // The third swipe goes past the last page, so the pager stays on Subsystem 3. The big and
        // small names both follow each swipe, and the current id ends at 3.
        String[][] pages = {{"Subsystem 2", "Away armed"}, {"Subsystem 3", "Stay armed"}, {"Subsystem 3", "Stay armed"}};
        for (String[] page : pages) {
            HubLauncher.drag(activity.mViewPager, -200, 0);
            waitUntil(() -> page[1].equals(pageText()));
            assertEquals(page[0], text(R.id.tv_subsystem_name));
            assertEquals(page[0], text(R.id.tv_small_system_name));
        }
        assertEquals(3, AxiomHubDataManager.getInstance().currentSubSystemId);
    }

    @Test
    public void pullingReloadsTheSubsystems() throws Exception {
        open();
        // A single away-armed subsystem with id 5. After the pull, the test expects the small name
        // to carry it and the big name to be hidden.
        write(STATUS + "subSystems", "{'SubSysList': [{'SubSys': {'id': 5, 'arming': 'away'}}]}");
        HubLauncher.drag(activity.mSrlayout, 0, 200);
        assertTrue(activity.mSrlayout.isRefreshing());
        waitUntil(() -> "Away armed".equals(pageText()) && !activity.mSrlayout.isRefreshing());
        assertEquals("Subsystem 5", text(R.id.tv_small_system_name));
        assertFalse(shown(activity.mTvSubSystemName));
    }

    @Test
    public void batteryImageFollowsTheCharge() throws Exception {
        // Each row pairs a charge percent with the expected colour of the image's top-left pixel
        // and the expected bitmap width. The widths 38, 12 and 5 shrink with the charges 80, 25
        // and 10.
        int[][] charges = {{80, Color.rgb(0x43, 0xA0, 0x47), 38}, {25, Color.rgb(0xFB, 0x8C, 0x00), 12},
                {10, Color.rgb(0xE5, 0x39, 0x35), 5}};
        for (int[] charge : charges) {
            write(STATUS + "batteries", "{'BatteryList': [{'Battery': {'percent': " + charge[0] + "}}]}");
            open();
            waitUntil(() -> shown(activity.mFlBattery));
            Bitmap bitmap = ((BitmapDrawable) activity.mIvBattery.getDrawable()).getBitmap();
            assertEquals(charge[1], bitmap.getPixel(0, 0));
            assertEquals(charge[2], bitmap.getWidth());
            // Stops this round's activity and server, so the next open starts both afresh on the
            // new battery file.
            close();
        }
        // An empty battery list leaves the battery frame hidden. settle gives the answer time to
        // arrive before that check.
        write(STATUS + "batteries", "{'BatteryList': []}");
        open();
        settle();
        assertFalse(shown(activity.mFlBattery));
    }

    @Test
    public void ethernetIconsShowOnlyAnIpConflict() throws Exception {
        write(STATUS + "communication", "{'CommuniStatus': {'wired': 'ipConflict'}}");
        open();
        waitUntil(() -> shown(activity.mIvEthernet) && shown(activity.mIvEthernetFault));
        // Each pass rewrites the file and taps the load-fail view, whose performClick runs even
        // while it is hidden, so that the screen asks again. Only ipConflict shows both icons.
        for (String wired : new String[]{"normal", "ipConflict", "unknown"}) {
            write(STATUS + "communication", "{'CommuniStatus': {'wired': '" + wired + "'}}");
            activity.mTvLoadFail.performClick();
            boolean conflict = wired.equals("ipConflict");
            waitUntil(() -> shown(activity.mIvEthernet) == conflict && shown(activity.mIvEthernetFault) == conflict);
        }
    }

    @Test
    public void anUnreachableHubShowsTheNetworkError() throws Exception {
        host();
        // With the server closed before launch, no request gets an answer. This shows the network
        // error, not the load-fail view, with its own toast.
        hub.close();
        launch();
        waitUntil(() -> shown(activity.mTvError));
        assertFalse(shown(activity.mTvLoadFail));
        assertEquals("The hub cannot be reached", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.mSrlayout.isRefreshing());
    }

    @Test
    public void anErrorAnswerShowsLoadFailAndItsTapReloads() throws Exception {
        // Keeps the subsystem answer so it can be restored later, then removes three status files
        // so the hub answers each with 404.
        byte[] subSystems = java.nio.file.Files.readAllBytes(hubFolder.resolve(STATUS + "subSystems"));
        write(STATUS + "subSystems", null);
        write(STATUS + "batteries", null);
        write(STATUS + "communication", null);
        host();
        launch();
        waitUntil(() -> shown(activity.mTvLoadFail));
        assertFalse(shown(activity.mTvError));
        assertEquals("The hub answered with an error", ShadowToast.getTextOfLatestToast());
        write(STATUS + "subSystems", new String(subSystems));
        write(STATUS + "batteries", "{'BatteryList': [{'Battery': {'percent': 50}}]}");
        write(STATUS + "communication", "{'CommuniStatus': {'wired': 'ipConflict'}}");
        // The tap reloads all three answers. The screen counts as ready again once the tab row,
        // the battery frame and the ethernet icon all show.
        activity.mTvLoadFail.performClick();
        waitUntil(() -> shown(activity.mRlyTab) && shown(activity.mFlBattery) && shown(activity.mIvEthernet));
        assertFalse(shown(activity.mTvLoadFail));
        assertEquals("Subsystem 1", text(R.id.tv_subsystem_name));
    }
}
