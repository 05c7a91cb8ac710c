/*
 * Runs the hub main screen as a single Robolectric test. It serves a hub folder over HTTP,
 * registers that folder's device record, opens the activity, applies the comma-separated actions
 * from the actions property, and prints the screen's state after opening and after each action.
 * host is also used by the test base class before it launches, and drag by the tests for swipes
 * and pulls. The run ends by writing a PNG of the whole window, then takes the activity through
 * pause, stop and destroy before the server closes.
 */
package com.hikvision.hikconnect.pre.alarmhost.axiom.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.videogo.device.DeviceInfoEx;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AxiomDataCache;
import unnamed.AxiomHubApi;
import unnamed.AxiomHubDataManager;
import unnamed.DeviceManager;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start's launcher, not one of the tests: does the host's part for the hub main screen
 * (hub folder in property hub.dir, account flags in restricted and authorized; a hub.address
 * given is kept), runs the actions of property actions (see README) and
 * prints what the screen shows after each, with a screenshot in target/hub-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HubLauncher {
    /** Serves the folder with the stand-in hub and registers its device as the one to open. */
    static HubServer host(Path hubFolder) throws IOException {
        // The server starts here and the caller must close it: launch does so through
        // try-with-resources, and the test base does so in close().
        HubServer hub = new HubServer(hubFolder);
        // Gson maps device.json's fields onto DeviceInfoEx by name. The serial set below then
        // selects this record as the device the screen opens.
        DeviceInfoEx record = new Gson().fromJson(Files.readString(hubFolder.resolve("device.json")), DeviceInfoEx.class);
        DeviceManager.getInstance().putDeviceInfoEx(record);
        AxiomDataCache.getInstance().deviceSerial = record.deviceSerial;
        // Points the screen's HTTP calls at this server's loopback address and free port,
        // replacing any earlier value of the property.
        System.setProperty(AxiomHubApi.HUB_ADDRESS, hub.getAddress());
        return hub;
    }

    @Test
    public void launch() throws Exception {
        // Boolean.getBoolean reads system properties, so an unset flag is false.
        AxiomHubDataManager.getInstance().isRestricted = Boolean.getBoolean("restricted");
        AxiomHubDataManager.getInstance().isAuthorized = Boolean.getBoolean("authorized");
        // Read before host() overwrites the property, so an address given on the command line is
        // put back over the local server's, which still runs.
        String givenAddress = System.getProperty(AxiomHubApi.HUB_ADDRESS);
        try (HubServer hub = host(Paths.get(System.getProperty("hub.dir", "stubs/hub")))) {
            if (givenAddress != null) {
                System.setProperty(AxiomHubApi.HUB_ADDRESS, givenAddress);
            }
            // setup() takes the activity through create, start and resume before any action runs.
            ActivityController<AxiomHubMainActivity> controller = Robolectric.buildActivity(AxiomHubMainActivity.class).setup();
            AxiomHubMainActivity activity = controller.get();
            print(activity, "opened");
            // A missing actions property gives one empty string, which the isEmpty check skips.
            // Each action is trimmed and split on ':' or '#', so "result:1:-1" gives a name and
            // two arguments.
            for (String action : System.getProperty("actions", "").split(",")) {
                if (!action.isEmpty()) {
                    run(controller, action.trim().split("[:#]"));
                    print(activity, action);
                }
            }
            View root = activity.getWindow().getDecorView();
            Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screenshot));
            try (FileOutputStream out = new FileOutputStream("target/hub-main.png")) {
                screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            controller.pause().stop().destroy();
        }
    }

    /**
     * Dispatches on the first field. swipe drags the pager left, pull drags the refresh layout
     * down, resume pauses then resumes, and result passes the two codes with an empty Intent.
     * presenter clicks an id through the presenter and post sends an event. Any other name clicks
     * the view with that id, or, given a second field, that view's child at the index.
     */
    private static void run(ActivityController<AxiomHubMainActivity> controller, String[] action) throws Exception {
        AxiomHubMainActivity activity = controller.get();
        if (action[0].equals("swipe")) {
            drag(activity.mViewPager, -200, 0);
        } else if (action[0].equals("pull")) {
            drag(activity.mSrlayout, 0, 200);
        } else if (action[0].equals("resume")) {
            controller.pause().resume();
        } else if (action[0].equals("result")) {
            activity.onActivityResult(Integer.parseInt(action[1]), Integer.parseInt(action[2]), new Intent());
        } else if (action[0].equals("presenter")) {
            activity.presenter.onClick(id(activity, action[1]));
        } else if (action[0].equals("post") && action.length == 2) {
            // With no argument, the class is looked up in the library's event package and built
            // with its no-argument constructor.
            EventBus.getDefault().post(Class.forName("com.videogo.eventbus." + action[1]).newInstance());
        } else if (action[0].equals("post")) {
            // With an argument, the class comes from the unnamed package. The type of the first
            // constructor's first parameter decides whether the text is parsed as int or boolean
            // or passed as a String, so post:RefreshSubsysEvent:2 builds new
            // RefreshSubsysEvent(2).
            Constructor<?> event = Class.forName("unnamed." + action[1]).getConstructors()[0];
            Class<?> type = event.getParameterTypes()[0];
            EventBus.getDefault().post(event.newInstance(type == int.class ? Integer.valueOf(action[2])
                    : type == boolean.class ? Boolean.valueOf(action[2]) : action[2]));
        } else {
            View view = activity.findViewById(id(activity, action[0]));
            (action.length > 1 ? ((ViewGroup) view).getChildAt(Integer.parseInt(action[1])) : view).performClick();
        }
    }

    private static int id(AxiomHubMainActivity activity, String name) {
        // Turns an id name such as title_right into its int id. An unknown name gives 0.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** A finger's drag from the view's upper middle. */
    static void drag(View view, float dx, float dy) {
        // The three events share one down time and are 50 ms apart, so they form one continuous
        // gesture. For example, -200, 0 moves left and 0, 200 moves down.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 4f;
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    private static void print(AxiomHubMainActivity activity, String step) throws InterruptedException {
        // A hundred rounds of running the main looper and sleeping 15 ms, about 1.5 s, give
        // background answers time to come back and post their results before printing.
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(15);
        }
        // Child 0 of the title bar is read as the title, and each other child is counted as a
        // button.
        System.out.println("== " + step + "\ntitle: " + ((TextView) activity.mTitleBar.getChildAt(0)).getText()
                + ", buttons: " + (activity.mTitleBar.getChildCount() - 1) + ", spinner: " + activity.mSrlayout.isRefreshing()
                + ", waiting dialog: " + (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        printShown(activity.getWindow().getDecorView());
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("toasts: " + ShadowToast.shownToastCount() + ", the last: " + ShadowToast.getTextOfLatestToast());
        }
        // Resetting the toasts and draining the started intents makes each print report only what
        // the last step caused.
        ShadowToast.reset();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("opened: " + intent.getComponent().getShortClassName() + " " + intent.getExtras());
        }
    }

    /** Each view on screen with an id of the app's, its text and its list's items. */
    private static void printShown(View view) {
        if (!view.isShown()) {
            return;
        }
        // Only ids whose top byte is 0x7f are named. Views without such an id are skipped here,
        // though their children are still visited.
        if (view.getId() >>> 24 == 0x7f) {
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId())
                    + (view instanceof TextView ? ": " + ((TextView) view).getText() : "") + (view.isSelected() ? " (selected)" : ""));
        }
        // A ListView's items are printed from its adapter, including rows off screen, and its
        // child views are not visited.
        if (view instanceof ListView) {
            for (int i = 0; i < ((ListView) view).getCount(); i++) {
                System.out.println("    - " + ((ListView) view).getItemAtPosition(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printShown(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
