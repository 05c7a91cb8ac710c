/*
 * Runs the main screen of an Axiom alarm hub for one device. It loads the hub's subsystem list,
 * battery level and communication status through AxiomHubApi and passes the results to the view.
 * It also routes view clicks and lets the user add a device only after the needed device
 * capabilities are cached. Three pieces of state are shared across methods: subSystems (filled by
 * loadSubSystems, read by selectSubSystem), the capabilityLoading counter (raised by the six
 * capability loaders, lowered in their onFinish callbacks) and the restricted and authorized
 * flags.
 */
package com.hikvision.hikconnect.pre.alarmhost.axiom.view;

import android.content.Context;
import android.content.Intent;

import com.hikvision.hikconnect.devicemgt.setting.activity.DeviceSettingActivity;
import com.hikvision.hikconnect.pre.alarmhost.axiom.constant.ErrorHandler;
import com.hikvision.hikconnect.qrcode.activity.QrCodeCaptureActivity;
import com.mcu.aquarion.R;
import com.videogo.app.BasePresenter;
import com.videogo.exception.BaseException;
import com.videogo.pre.http.bean.isapi.BatteryStatusResp;
import com.videogo.pre.http.bean.isapi.CommunicationResp;
import com.videogo.pre.http.bean.isapi.OutputCapResp;
import com.videogo.pre.http.bean.isapi.OutputModuleCapabilityResp;
import com.videogo.pre.http.bean.isapi.RemoteCtrlCapResp;
import com.videogo.pre.http.bean.isapi.RepeaterCapabilityResp;
import com.videogo.pre.http.bean.isapi.SirenCapabilityResp;
import com.videogo.pre.http.bean.isapi.SubSysResp;
import com.videogo.pre.http.bean.isapi.SubSysStatusResp;
import com.videogo.pre.http.bean.isapi.SubSystemResp;
import com.videogo.pre.http.bean.isapi.ZoneCapResp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AxiomCapabilityManager;
import unnamed.AxiomSubscriber;
import unnamed.AxiomHubApi;
import unnamed.AlarmHostEvent;
import unnamed.AxiomHubDataManager;

/**
 * Marked deprecated, but all behaviour below is still live for any caller that builds this
 * presenter.
 */
@Deprecated
public class AxiomHubMainPresenter extends BasePresenter implements AxiomHubMainContract.Presenter {

    private String deviceId;

    private AxiomHubMainContract.MainView mAxiomHubMainView;

    /**
     * These flags are copied from AxiomHubDataManager once, in the constructor, so a later change
     * to the manager's flags does not reach onClick until a new presenter is built.
     */
    private boolean restricted;
    private boolean authorized;

    /**
     * Used both to start activities and to show error messages through ErrorHandler.
     */
    Context context;

    /**
     * The position given to selectSubSystem is an index into this list, which keeps the order the
     * device returned.
     */
    List<SubSysStatusResp> subSystems = new ArrayList<>();

    public AxiomHubMainPresenter(Context context, AxiomHubMainContract.MainView axiomHubMainView, String deviceId) {
        super(axiomHubMainView);

        this.context = context;
        this.mAxiomHubMainView = axiomHubMainView;
        this.deviceId = deviceId;

        this.restricted = AxiomHubDataManager.getInstance().isRestricted;
        this.authorized = AxiomHubDataManager.getInstance().isAuthorized;
    }

    /**
     * When refreshEvent is true, a successful load also posts an event. The retry click passes
     * true.
     */
    public final void loadSubSystems(final boolean refreshEvent) {
        mAxiomHubMainView.showLoading();
        AxiomHubApi.getSubSystems(deviceId).asyncRemote(new AxiomSubscriber(mAxiomHubMainView) {
            @Override
            public final void onSuccess(Object o) {
                SubSystemResp subSystemResp = (SubSystemResp) o;
                // The list is cleared only on success, so a repeat call replaces the old entries
                // instead of appending. A failed call leaves the previous list untouched.
                subSystems.clear();
                // A null or empty SubSysList leaves the list empty, and showSubSystems is still
                // called with it.
                if (subSystemResp.SubSysList != null && subSystemResp.SubSysList.size() > 0) {
                    for (SubSysResp subSys : subSystemResp.SubSysList) {
                        // Each wrapper adds its inner SubSys, so three wrappers give three entries
                        // in the same order.
                        subSystems.add(subSys.SubSys);
                    }
                }
                mAxiomHubMainView.stopRefresh();
                mAxiomHubMainView.showSubSystems(subSystems);
                // The AlarmHostEvent with code 4 goes on the default EventBus, and only after the
                // view has been given the new list.
                if (refreshEvent) {
                    EventBus.getDefault().post(new AlarmHostEvent(4));
                }
            }

            @Override
            public final void onFailure(Throwable throwable) {
                handleError((BaseException) throwable);
            }

            @Override
            public final void onError(Object o) {
                handleError((BaseException) o);
            }

            // Both the failure path and the error path end here. The method stops the refresh,
            // puts the view into its load-failed state with the error code and shows the matching
            // message.
            private void handleError(BaseException e) {
                mAxiomHubMainView.stopRefresh();
                mAxiomHubMainView.showLoadError(e.getErrorCode());
                ErrorHandler.showError(e.getErrorCode(), context);
            }
        });
    }

    /**
     * The two requests start one after the other, but their callbacks come back independently and
     * in no fixed order.
     */
    public final void refreshStatus() {
        loadBatteryStatus();
        loadCommunicationStatus();
    }

    @Override
    public void onClick(int viewId) {
        // View ids come from two R classes: the app's own and the hikconnect module's.
        switch (viewId) {
            case R.id.iv_add_device:
                // Example: restricted true and authorized false shows the toast, and no capability
                // request is made. If restricted is false, addDevice runs whatever authorized
                // holds.
                if (restricted && !authorized) {
                    mAxiomHubMainView.showToast(com.hikvision.hikconnect.R.string.no_permission);
                    break;
                }
                addDevice();
                break;
            case R.id.rly_top:
                mAxiomHubMainView.hideBottomBar();
                break;
            case com.hikvision.hikconnect.R.id.title_right:
                // The settings screen gets this presenter's device id under the "key_device_id"
                // extra.
                Intent intent = new Intent(context, DeviceSettingActivity.class);
                intent.putExtra("key_device_id", deviceId);
                context.startActivity(intent);
                break;
            case R.id.tv_zone:
                mAxiomHubMainView.showZoneDevices();
                break;
            case R.id.tv_wireless_device:
                mAxiomHubMainView.showWirelessDevices();
                break;
            // Retry reloads the subsystem list with the event turned on, then refreshes battery
            // and communication status.
            case R.id.tv_load_fail:
                loadSubSystems(true);
                refreshStatus();
                break;
        }
    }

    /**
     * 支持添加设备则打开扫码页，否则打开AddCardRemoteCtrlActivity(仅添加卡和遥控器)
     * 注：打开前需先请求能力集
     */
    private void openAddDevice() {
        // Clears the count so the next addDevice call starts from a clean state.
        capabilityLoading = 0;
        // The choice is read from AxiomCapabilityManager for this device. The loaders write to it
        // only on success, so a capability whose request failed is still missing when this runs.
        if (!AxiomCapabilityManager.getInstance().isSupportAddDevice(deviceId)) {
            Intent intent = new Intent(context, AddCardRemoteCtrlActivity.class);
            intent.putExtra("com.videogoEXTRA_SUPPORT_REMOTE_CTRL_ONLY", true);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, QrCodeCaptureActivity.class);
            intent.putExtra("com.videogoEXTRA_FROM_AXIOM", true);
            context.startActivity(intent);
        }
    }

    public final void selectSubSystem(int position) {
        // A position at or beyond the list size is ignored. For example, with two entries,
        // position 2 does nothing.
        if (subSystems.size() > position) {
            // This writes the selection into the shared AxiomHubDataManager singleton before the
            // view shows that subsystem's status.
            AxiomHubDataManager.getInstance().currentSubSystemId = subSystems.get(position).id;
            mAxiomHubMainView.updateSubSystemStatus(subSystems.get(position));
        }
    }

    /**
     * The number of capability requests in flight, from addDevice starting them until the last
     * one finishes.
     */
    private int capabilityLoading;

    /**
     * Each loader counts its request in capabilityLoading synchronously, so the check below sees
     * whether any request was started. If every capability is already cached, nothing is requested
     * and the add flow opens at once.
     */
    public final void addDevice() {
        // Example: with the zone and siren capabilities missing and the other four cached, the
        // count is 2 after these six calls. The waiting dialog then stays open until both onFinish
        // callbacks have run.
        loadRepeaterCapability();
        loadSirenCapability();
        loadOutputModuleCapability();
        loadZoneCapability();
        loadOutputCapability();
        loadRemoteCtrlCapability();

        // While requests are pending, a waiting dialog is shown. The last request's onFinish closes
        // it and calls openAddDevice itself.
        if (capabilityLoading > 0) {
            mAxiomHubMainView.showWaitingDialog();
        } else {
            openAddDevice();
        }
    }

    /**
     * Only the first battery entry's percent is shown. A null or empty list leaves the view's
     * battery display as it was.
     */
    private void loadBatteryStatus() {
        AxiomHubApi.getBatteryStatus(deviceId).asyncRemote(new AxiomSubscriber(mAxiomHubMainView) {
            @Override
            public final void onSuccess(Object o) {
                BatteryStatusResp batteryStatusResp = (BatteryStatusResp) o;
                if (batteryStatusResp.BatteryList != null && batteryStatusResp.BatteryList.size()>0) {
                    mAxiomHubMainView.updateBattery(batteryStatusResp.BatteryList.get(0).Battery.percent);
                }
            }

            @Override
            public final void onFailure(Throwable throwable) {
                handleError((BaseException) throwable);
            }

            @Override
            public final void onError(Object o) {
                handleError((BaseException) o);
            }

            // Status errors only show a message. Unlike loadSubSystems, they leave the view's
            // loading and refresh state alone.
            private void handleError(BaseException e) {
                ErrorHandler.showError(e.getErrorCode(), context);
            }
        });
    }

    private void loadCommunicationStatus() {
        AxiomHubApi.getCommunicationStatus(deviceId).asyncRemote(new AxiomSubscriber(mAxiomHubMainView) {
            @Override
            public final void onSuccess(Object o) {
                CommunicationResp communicationResp = (CommunicationResp) o;
                // The CommuniStatus object is passed to the view as it is, without conversion.
                mAxiomHubMainView.updateEthernetStatus(communicationResp.CommuniStatus);
            }

            @Override
            public final void onFailure(Throwable throwable) {
                handleError((BaseException) throwable);
            }

            @Override
            public final void onError(Object o) {
                handleError((BaseException) o);
            }

            private void handleError(BaseException e) {
                ErrorHandler.showError(e.getErrorCode(), context);
            }
        });
    }

    private void loadRepeaterCapability() {
        // A cached capability returns here before the count is raised, so it adds nothing to the
        // wait in addDevice.
        if (AxiomCapabilityManager.getInstance().getRepeaterCap(deviceId) != null) {
            return;
        }
        // Counts the request as in flight. addDevice reads the count right after calling all
        // loaders.
        capabilityLoading++;
        AxiomHubApi.getRepeaterCapability(deviceId).asyncRemote(new AxiomSubscriber(mAxiomHubMainView, true) {
            @Override
            public final void onSuccess(Object o) {
                RepeaterCapabilityResp resp = (RepeaterCapabilityResp) o;
                // Only this success path fills the cache. After a failure, the next addDevice
                // requests the repeater capability again.
                AxiomCapabilityManager.getInstance().setRepeaterCap(deviceId, resp.RepeaterCap);
            }

            // Runs after success and after failure alike, so the add flow still opens when this
            // request fails. The last request to finish opens it, deciding from whatever is cached.
            @Override
            public final void onFinish() {
                // Pre-decrement means only the callback that brings the count to zero opens the
                // flow. With three pending, the first two leave 2 and then 1, and the third
                // reaches 0.
                if (--capabilityLoading == 0) {
                    mAxiomHubMainView.dismissWaitingDialog();
                    openAddDevice();
                }
            }
        });
    }

    private void loadOutputModuleCapability() {
        // Uses the same pattern as loadRepeaterCapability: skip if cached, otherwise count the
        // request and then fetch it.
        if (AxiomCapabilityManager.getInstance().getOutputModuleCap(deviceId) != null) {
            return;
        }
        capabilityLoading++;
        AxiomHubApi.getOutputModuleCapability(deviceId).asyncRemote(new AxiomSubscriber(mAxiomHubMainView, true) {
            @Override
            public final void onSuccess(Object o) {
                OutputModuleCapabilityResp resp = (OutputModuleCapabilityResp) o;
                AxiomCapabilityManager.getInstance().setOutputModuleCap(deviceId, resp.OutputModuleCap);
            }

            @Override
            public final void onFinish() {
                // The last finishing request closes the waiting dialog and opens the add flow,
                // however this request ended.
                if (--capabilityLoading == 0) {
                    mAxiomHubMainView.dismissWaitingDialog();
                    openAddDevice();
                }
            }
        });
    }

    private void loadSirenCapability() {
        // Skips a cached siren capability. Otherwise it counts the request before fetching, as the
        // other loaders do.
        if (AxiomCapabilityManager.getInstance().getSirenCap(deviceId) != null) {
            return;
        }
        capabilityLoading++;
        AxiomHubApi.getSirenCapability(deviceId).asyncRemote(new AxiomSubscriber(mAxiomHubMainView, true) {
            @Override
            public final void onSuccess(Object o) {
                SirenCapabilityResp resp = (SirenCapabilityResp) o;
                AxiomCapabilityManager.getInstance().setSirenCap(deviceId, resp.SirenCap);
            }

            @Override
            public final void onFinish() {
                // Reaching zero here means every counted request has finished, so the add flow
                // opens now.
                if (--capabilityLoading == 0) {
                    mAxiomHubMainView.dismissWaitingDialog();
                    openAddDevice();
                }
            }
        });
    }

    private void loadZoneCapability() {
        // A cached zone capability means no request and no count.
        if (AxiomCapabilityManager.getInstance().getZoneCap(deviceId) != null) {
            return;
        }
        capabilityLoading++;
        AxiomHubApi.getZoneCapability(deviceId).asyncRemote(new AxiomSubscriber(mAxiomHubMainView, true) {
            @Override
            public final void onSuccess(Object o) {
                ZoneCapResp resp = (ZoneCapResp) o;
                // Unlike the other loaders, this one stores the whole response instead of one
                // inner field.
                AxiomCapabilityManager.getInstance().setZoneCap(deviceId, resp);
            }

            @Override
            public final void onFinish() {
                if (--capabilityLoading == 0) {
                    mAxiomHubMainView.dismissWaitingDialog();
                    openAddDevice();
                }
            }
        });
    }

    private void loadOutputCapability() {
        // The output capability follows the same cached-or-count rule as the other loaders.
        if (AxiomCapabilityManager.getInstance().getOutputCap(deviceId) != null) {
            return;
        }
        capabilityLoading++;
        AxiomHubApi.getOutputCapability(deviceId).asyncRemote(new AxiomSubscriber(mAxiomHubMainView, true) {
            @Override
            public final void onSuccess(Object o) {
                OutputCapResp resp = (OutputCapResp) o;
                AxiomCapabilityManager.getInstance().setOutputCap(deviceId, resp.OutputCap);
            }

            @Override
            public final void onFinish() {
                // Same end-of-wait check as in the other loaders. Any of the six can be the one
                // that opens the flow.
                if (--capabilityLoading == 0) {
                    mAxiomHubMainView.dismissWaitingDialog();
                    openAddDevice();
                }
            }
        });
    }

    private void loadRemoteCtrlCapability() {
        // The remote-control capability is fetched only when it is missing from the cache for this
        // device.
        if (AxiomCapabilityManager.getInstance().getRemoteCtrlCap(deviceId) != null) {
            return;
        }
        capabilityLoading++;
        AxiomHubApi.getRemoteCtrlCapability(deviceId).asyncRemote(new AxiomSubscriber(mAxiomHubMainView, true) {
            @Override
            public final void onSuccess(Object o) {
                RemoteCtrlCapResp resp = (RemoteCtrlCapResp) o;
                // Only the RemoteCtrlCap field of the response is cached.
                AxiomCapabilityManager.getInstance().setRemoteCtrlCap(deviceId, resp.RemoteCtrlCap);
            }

            @Override
            public final void onFinish() {
                // If this is the only missing capability, its completion alone closes the dialog
                // and opens the add flow.
                if (--capabilityLoading == 0) {
                    mAxiomHubMainView.dismissWaitingDialog();
                    openAddDevice();
                }
            }
        });
    }

}
