/*
 * Loads one list of names from the hub into a ListView and keeps a stale flag that records whether
 * the list must be fetched again. The host screen drives it through refresh, needReload and
 * reload; on its own the fragment loads only when it is unhidden while stale and visible. Before a
 * load it starts itself it posts ShowRefreshEvent on the default EventBus.
 */
package com.hikvision.hikconnect.pre.alarmhost.axiom.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hikvision.hikconnect.R;
import com.videogo.app.BaseView;
import com.videogo.eventbus.RefreshCompleteEvent;
import com.videogo.eventbus.ShowRefreshEvent;
import com.videogo.pre.http.bean.isapi.WirelessDeviceListResp;
import com.videogo.pre.http.bean.isapi.ZoneListResp;

import org.greenrobot.eventbus.EventBus;

import unnamed.AxiomHubApi;
import unnamed.AxiomSubscriber;

/**
 * The bottom bar's list, loaded from the hub: type 0 the zones (Zone tab), type 1 the wireless
 * devices (Wireless device tab). A new list is stale; a stale list loads when the screen asks
 * (reload, refresh(true)) or when it comes on screen itself. Each load ends with a
 * RefreshCompleteEvent.
 */
public class ZoneWirelessDeviceFragment extends Fragment {
    /**
     * Argument keys written by newInstance and read back in load; fragment arguments are kept by
     * the framework when the fragment is re-created.
     */
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_DEVICE_SERIAL = "device_serial";

    /**
     * Starts true so the first showing loads; load clears it, and a failed load sets it again so a
     * later chance retries.
     */
    private boolean stale = true;
    /**
     * Made in onCreate and kept on the fragment, so a re-created list view is attached to the same
     * adapter and its names.
     */
    private ArrayAdapter<String> adapter;

    /**
     * Type 0 picks zones; load treats any other value as wireless devices.
     */
    public static ZoneWirelessDeviceFragment newInstance(int type, String deviceSerial) {
        Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_TYPE, type);
        arguments.putString(EXTRA_DEVICE_SERIAL, deviceSerial);
        ZoneWirelessDeviceFragment fragment = new ZoneWirelessDeviceFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.fragment_zone_wireless_device, container, false);
        listView.setAdapter(adapter);
        return listView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A tab switch with the bar open shows this list without asking it to load.
        if (!hidden && stale && getView() != null && getView().isShown()) {
            // A null view before onCreateView, or isShown false while the bar is closed, skips the
            // load and leaves the list stale for the bar's next opening.
            EventBus.getDefault().post(new ShowRefreshEvent());
            load();
        }
    }

    /** true loads now; false marks the list stale, to load when the bar next opens. */
    public void refresh(boolean now) {
        if (now) {
            load();
        } else {
            // Marking alone sends nothing; the host later checks needReload and calls reload.
            stale = true;
        }
    }

    public boolean needReload() {
        return stale;
    }

    public void reload() {
        load();
    }

    private void load() {
        // Cleared before the request is sent, not when it answers, so onHiddenChanged does not
        // start a second load while this one is still running.
        stale = false;
        String deviceSerial = getArguments().getString(EXTRA_DEVICE_SERIAL);
        // Only type 0 asks for zones; every other type asks for wireless devices.
        AxiomHubApi.Request request = getArguments().getInt(EXTRA_TYPE) == 0
                ? AxiomHubApi.getZones(deviceSerial) : AxiomHubApi.getWirelessDevices(deviceSerial);
        // The host activity must implement BaseView, since the subscriber reports errors through
        // it; any other activity makes this cast throw.
        request.asyncRemote(new AxiomSubscriber((BaseView) getActivity()) {
            @Override
            public void onSuccess(Object o) {
                // The old names are cleared first, so an answer whose list is null leaves the list
                // empty rather than showing the previous names.
                adapter.clear();
                if (o instanceof ZoneListResp && ((ZoneListResp) o).ZoneList != null) {
                    for (ZoneListResp.Item item : ((ZoneListResp) o).ZoneList) {
                        adapter.add(item.Zone.name);
                    }
                } else if (o instanceof WirelessDeviceListResp && ((WirelessDeviceListResp) o).DeviceList != null) {
                    for (WirelessDeviceListResp.Item item : ((WirelessDeviceListResp) o).DeviceList) {
                        adapter.add(item.Device.name);
                    }
                }
            }

            @Override
            public void onError(Object o) {
                // A hub error marks the list stale again so the next tab switch or needReload
                // check retries; super still reports the error on the view.
                stale = true;
                super.onError(o);
            }

            @Override
            public void onFailure(Throwable throwable) {
                // An unreachable hub is handled like an error: stale again, then reported by
                // super.
                stale = true;
                super.onFailure(throwable);
            }

            @Override
            public void onFinish() {
                // Posted after success, error and failure alike, since AxiomHubApi calls onFinish
                // after every answer, so the screen always stops its refresh indicator.
                EventBus.getDefault().post(new RefreshCompleteEvent());
            }
        });
    }
}
