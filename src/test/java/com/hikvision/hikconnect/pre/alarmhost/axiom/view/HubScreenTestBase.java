/*
 * Gives each hub screen test a fresh, writable copy of stubs/hub, a way to serve it and open the
 * activity, and helpers that run the main looper until a condition holds and read the views,
 * pages, lists and started intents. A test edits files with write before host or between steps. It
 * then calls open, or host and launch separately when it must hold the answers first. close stops
 * the activity and the server after each test, and a test that reopens the screen may also call it
 * itself.
 */
package com.hikvision.hikconnect.pre.alarmhost.axiom.view;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hikvision.hikconnect.R;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import unnamed.AxiomHubDataManager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opens the hub main screen as the start does, on a copy of stubs/hub that a test may change. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class HubScreenTestBase {
    /**
     * Paths inside the hub folder, onto which the server maps request paths. CAPABILITY takes the
     * capability name for %s.
     */
    static final String STATUS = "ISAPI/SecurityCP/status/";
    static final String CAPABILITY = "ISAPI/SecurityCP/Configuration/%s/capabilities";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    Path hubFolder;
    HubServer hub;
    ActivityController<AxiomHubMainActivity> controller;
    AxiomHubMainActivity activity;

    /** Each test's device has a serial of its own: capabilities are cached per device. */
    @Before
    public void copyHub() throws IOException {
        hubFolder = folder.getRoot().toPath();
        Path stubs = Paths.get("stubs/hub");
        try (Stream<Path> files = Files.walk(stubs)) {
            // Only regular files are walked, and each is copied after creating its parent folders,
            // because Files.copy does not copy a folder's contents.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path copy = hubFolder.resolve(stubs.relativize(file).toString());
                Files.createDirectories(copy.getParent());
                Files.copy(file, copy);
            }
        }
        // A serial from System.nanoTime differs between tests. 'hub' together with support_paging
        // makes the record a paging hub, as MainScreenTest checks.
        write("device.json", "{'deviceSerial': 'T" + System.nanoTime() + "', 'name': 'Home hub', 'hub': true,"
                + " 'supports': {'support_paging': 1}}");
        // The manager is one shared instance, so a flag set by an earlier test would otherwise
        // stay set.
        AxiomHubDataManager.getInstance().isRestricted = false;
    }

    /** Writes a hub file, with ' for "; null removes it. */
    void write(String path, String json) throws IOException {
        // Deleting first lets the same call both replace a file and remove one. The parent folder
        // must already exist.
        Files.deleteIfExists(hubFolder.resolve(path));
        if (json != null) {
            // Swapping ' for " lets tests write JSON inside Java strings without escapes. It also
            // changes any apostrophe inside a value.
            Files.writeString(hubFolder.resolve(path), json.replace('\'', '"'));
        }
    }

    void host() throws IOException {
        hub = HubLauncher.host(hubFolder);
    }

    void launch() {
        controller = Robolectric.buildActivity(AxiomHubMainActivity.class).setup();
        activity = controller.get();
    }

    /** Opens the screen and waits for the subsystems. */
    void open() throws IOException {
        host();
        launch();
        // The tab row becomes visible once the subsystems are shown, which the tests take as the
        // screen being ready.
        waitUntil(() -> activity.mRlyTab.getVisibility() == View.VISIBLE);
    }

    @After
    public void close() {
        // The null checks let a test that never hosted or launched still finish.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (hub != null) {
            hub.close();
        }
    }

    static void waitUntil(BooleanSupplier condition) {
        // At most 500 rounds of about 10 ms each, some 5 s, then a last check whose failure fails
        // the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lets pending answers arrive, for checks that nothing happens. */
    static void settle() {
        // Thirty rounds, about 0.3 s, with no condition, used before asserting that nothing
        // changed.
        for (int i = 0; i < 30; i++) {
            idle();
        }
    }

    private static void idle() {
        // Runs the main looper's queued tasks, then sleeps so the server's threads and the app's
        // background work can finish and post.
        shadowOf(getMainLooper()).idle();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Looks only at the view's own visibility, not its parents', so unlike isShown, a visible view
     * inside a hidden bar still counts.
     */
    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a view of the pager's page on screen. */
    String pageText() {
        // Returns the arming status of the first pager child whose own visibility is VISIBLE, or
        // null when there is none.
        for (int i = 0; i < activity.mViewPager.getChildCount(); i++) {
            if (shown(activity.mViewPager.getChildAt(i))) {
                return ((TextView) activity.mViewPager.getChildAt(i).findViewById(R.id.tv_arming_status)).getText().toString();
            }
        }
        return null;
    }

    /** The bottom bar's list of that type (0 zones, 1 wireless devices). */
    ZoneWirelessDeviceFragment list(int type) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            // Fragments are told apart by the int type argument they were created with. The result
            // is null when no such fragment has been added.
            if (fragment instanceof ZoneWirelessDeviceFragment && fragment.getArguments().getInt("type") == type) {
                return (ZoneWirelessDeviceFragment) fragment;
            }
        }
        return null;
    }

    static List<String> items(ZoneWirelessDeviceFragment fragment) {
        List<String> items = new ArrayList<>();
        // The fragment's root view is read as the ListView, and each adapter item is cast to
        // String.
        ListAdapter adapter = ((ListView) fragment.getView()).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add((String) adapter.getItem(i));
        }
        return items;
    }

    Intent started() {
        // Each call takes the next start from a queue, so two calls give two different starts, and
        // null once none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
