/*
 * Drives the hub main screen's add button and title-bar buttons against the served hub folder, and
 * checks which screen each opens and with which extras. Each test opens the screen through the
 * base class, clicks, lets pending answers arrive, then reads the started intents in order. The
 * hub's recorded request paths show how many capability questions were sent.
 */
package com.hikvision.hikconnect.pre.alarmhost.axiom.view;

import android.content.Intent;

import com.hikvision.hikconnect.R;
import com.hikvision.hikconnect.devicemgt.setting.activity.DeviceSettingActivity;
import com.hikvision.hikconnect.qrcode.activity.QrCodeCaptureActivity;
import com.videogo.eventbus.AddAxiomDeviceEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AxiomDataCache;
import unnamed.AxiomHubDataManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AddDeviceTest extends HubScreenTestBase {
    /**
     * Counts every recorded path ending in /capabilities, so a question asked twice counts twice.
     */
    private long capabilityRequests() {
        return hub.requests.stream().filter(path -> path.endsWith("/capabilities")).count();
    }

    private static void assertOpened(Intent intent, Class<?> screen, String extra, Object value) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getExtras().get(extra));
    }

    /** The add screen opens once, when the last capability answer has come. */
    private Intent addScreenOpened() {
        // The waiting dialog shown on the click closes once the capability answers are in. settle
        // then gives a late second start time to appear, and the null check after it means only
        // one screen was started.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        settle();
        Intent intent = started();
        assertNull(started());
        return intent;
    }

    @Test
    public void aRestrictedAccountGetsOnlyAToast() throws Exception {
        // Set before open(). The test then expects a toast, no capability request and no started
        // screen.
        AxiomHubDataManager.getInstance().isRestricted = true;
        open();
        activity.mIvAdd.performClick();
        settle();
        assertEquals("You have no permission to do this", ShadowToast.getTextOfLatestToast());
        assertEquals(0, capabilityRequests());
        assertNull(started());
    }

    @Test
    public void addingAsksTheCapabilitiesOnceThenOpensTheQrScreen() throws Exception {
        open();
        activity.mIvAdd.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertOpened(addScreenOpened(), QrCodeCaptureActivity.class, "com.videogoEXTRA_FROM_AXIOM", true);
        EventBus.getDefault().post(new AddAxiomDeviceEvent());
        assertOpened(started(), QrCodeCaptureActivity.class, "com.videogoEXTRA_FROM_AXIOM", true);
        // The count is still six after both the click and the posted event, so the capabilities
        // were asked only once for the two openings.
        assertEquals(6, capabilityRequests());
    }

    @Test
    public void aHubWithRemoteControlsOnlyOpensTheCardAndRemoteScreenQuietly() throws Exception {
        // Deleting these five capability files makes the hub answer 404 for them. The add button
        // then opens the card and remote screen with the remote-only extra, and no toast is shown.
        for (String capability : new String[]{"repeaters", "wirelessSiren", "outputsModule", "zones", "outputs"}) {
            write(String.format(CAPABILITY, capability), null);
        }
        open();
        // Clears the toasts from opening, so the later count covers only the add click.
        ShadowToast.reset();
        activity.mIvAdd.performClick();
        assertOpened(addScreenOpened(), AddCardRemoteCtrlActivity.class, "com.videogoEXTRA_SUPPORT_REMOTE_CTRL_ONLY", true);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void settingsOpenOnceTheSubsystemsHaveArrived() throws Exception {
        host();
        // Holding the answers keeps the subsystems back, so the first click on the settings button
        // must start nothing.
        hub.hold();
        launch();
        activity.findViewById(R.id.title_right).performClick();
        assertNull(started());
        hub.release();
        waitUntil(() -> shown(activity.mRlyTab));
        HubLauncher.drag(activity.mViewPager, -200, 0);
        activity.findViewById(R.id.title_right).performClick();
        Intent intent = started();
        assertEquals(AxiomHubMainSettingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(AxiomDataCache.getInstance().deviceSerial, intent.getStringExtra("device_serial"));
        assertEquals(1, intent.getIntExtra("subsystem_index", -1));
        assertTrue(intent.getBooleanExtra("supportTimeZone", false));
    }

    @Test
    public void aShareableDeviceThatIsNoHubOffersSharing() throws Exception {
        // Without 'hub' in the record, the title bar gets a third child, and the share button sits
        // at index 2.
        write("device.json", "{'deviceSerial': 'S" + System.nanoTime() + "', 'name': 'Camera', 'shareable': true}");
        open();
        assertEquals(3, activity.mTitleBar.getChildCount());
        activity.mTitleBar.getChildAt(2).performClick();
        assertOpened(started(), ShareDeviceSettingActivity.class, "extra_device_id", AxiomDataCache.getInstance().deviceSerial);
    }

    @Test
    public void presenterTitleRightOpensTheDeviceSettings() throws Exception {
        open();
        // Calls the presenter's handler directly. Here the test expects the general device
        // settings screen, not the hub settings that the view's click opens.
        activity.presenter.onClick(R.id.title_right);
        assertOpened(started(), DeviceSettingActivity.class, "key_device_id", AxiomDataCache.getInstance().deviceSerial);
    }
}
