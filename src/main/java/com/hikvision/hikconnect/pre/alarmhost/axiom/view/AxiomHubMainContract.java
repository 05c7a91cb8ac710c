/*
 * Lays out what the hub main screen and its presenter say to each other: the presenter feeds
 * MainView the subsystem list, per-subsystem updates, battery percent and wired network status,
 * and drives loading, refreshing and the bottom bar, while the view passes clicks back to the
 * presenter by view id.
 */
package com.hikvision.hikconnect.pre.alarmhost.axiom.view;

import com.videogo.app.BaseView;
import com.videogo.pre.http.bean.isapi.CommuniStatusResp;
import com.videogo.pre.http.bean.isapi.SubSysStatusResp;

import java.util.List;

/** The hub main screen and its presenter. */
public interface AxiomHubMainContract {
    interface MainView extends BaseView {
        void showSubSystems(List<SubSysStatusResp> subSystems);

        void updateSubSystemStatus(SubSysStatusResp status);

        void updateBattery(int percent);

        void updateEthernetStatus(CommuniStatusResp status);

        void stopRefresh();

        void showLoading();

        void showLoadError(int errorCode);

        void showZoneDevices();

        void showWirelessDevices();

        void hideBottomBar();
    }

    interface Presenter {
        void onClick(int viewId);
    }
}
