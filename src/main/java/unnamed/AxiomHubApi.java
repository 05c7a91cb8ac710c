/*
 * Builds ISAPI requests for the hub's status lists and capability answers, and sends them. Each
 * factory pairs a path under the status or configuration base with the class that Gson parses the
 * answer into. asyncRemote reads the address when it is called, runs one blocking GET on a new
 * thread, and then, on the main looper, hands the subscriber one of onSuccess, onError or
 * onFailure, followed by onFinish.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.hikvision.hikconnect.pre.alarmhost.axiom.constant.ErrorHandler;
import com.videogo.exception.BaseException;
import com.videogo.pre.http.bean.isapi.BatteryStatusResp;
import com.videogo.pre.http.bean.isapi.CommunicationResp;
import com.videogo.pre.http.bean.isapi.OutputCapResp;
import com.videogo.pre.http.bean.isapi.OutputModuleCapabilityResp;
import com.videogo.pre.http.bean.isapi.RemoteCtrlCapResp;
import com.videogo.pre.http.bean.isapi.RepeaterCapabilityResp;
import com.videogo.pre.http.bean.isapi.SirenCapabilityResp;
import com.videogo.pre.http.bean.isapi.SubSystemResp;
import com.videogo.pre.http.bean.isapi.WirelessDeviceListResp;
import com.videogo.pre.http.bean.isapi.ZoneCapResp;
import com.videogo.pre.http.bean.isapi.ZoneListResp;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The hub's ISAPI requests. Each asks the hub over HTTP, at the address in the system property
 * {@link #HUB_ADDRESS}, on a background thread and answers its subscriber on the main thread.
 * The device serial names the hub that is asked; the address setting stands for that hub.
 */
public final class AxiomHubApi {
    /** The setting that holds the hub's address, such as http://127.0.0.1:8080. */
    public static final String HUB_ADDRESS = "hub.address";
    /**
     * Applies separately to connecting and to each read, so a slow hub can take longer than ten
     * seconds in all before the request fails.
     */
    private static final int TIMEOUT_MS = 10000;
    /**
     * One Gson instance is shared by every request thread; Gson can be used from several threads
     * at once.
     */
    private static final Gson GSON = new Gson();
    /**
     * Status reads and capability queries sit under these two bases; the paths in the factories
     * are appended to them.
     */
    private static final String STATUS = "/ISAPI/SecurityCP/status/";
    private static final String CONFIGURATION = "/ISAPI/SecurityCP/Configuration/";

    private AxiomHubApi() {
    }

    /**
     * Each path asks for format=json so the body can be parsed into the named class, whose field
     * names must match the JSON keys.
     */
    public static Request getSubSystems(String deviceSerial) {
        return new Request(STATUS + "subSystems?format=json", SubSystemResp.class);
    }

    public static Request getBatteryStatus(String deviceSerial) {
        return new Request(STATUS + "batteries?format=json", BatteryStatusResp.class);
    }

    public static Request getCommunicationStatus(String deviceSerial) {
        return new Request(STATUS + "communication?format=json", CommunicationResp.class);
    }

    public static Request getZones(String deviceSerial) {
        return new Request(STATUS + "zones?format=json", ZoneListResp.class);
    }

    public static Request getWirelessDevices(String deviceSerial) {
        return new Request(STATUS + "wirelessDevices?format=json", WirelessDeviceListResp.class);
    }

    public static Request getRepeaterCapability(String deviceSerial) {
        return capability("repeaters", RepeaterCapabilityResp.class);
    }

    public static Request getSirenCapability(String deviceSerial) {
        return capability("wirelessSiren", SirenCapabilityResp.class);
    }

    public static Request getOutputModuleCapability(String deviceSerial) {
        return capability("outputsModule", OutputModuleCapabilityResp.class);
    }

    public static Request getZoneCapability(String deviceSerial) {
        return capability("zones", ZoneCapResp.class);
    }

    public static Request getOutputCapability(String deviceSerial) {
        return capability("outputs", OutputCapResp.class);
    }

    public static Request getRemoteCtrlCapability(String deviceSerial) {
        return capability("remoteCtrl", RemoteCtrlCapResp.class);
    }

    /**
     * For example, zones gives /ISAPI/SecurityCP/Configuration/zones/capabilities?format=json.
     */
    private static Request capability(String name, Class<?> answerType) {
        return new Request(CONFIGURATION + name + "/capabilities?format=json", answerType);
    }

    /** One hub request, sent by asyncRemote. */
    public static final class Request {
        /**
         * Relative path with its query; the scheme and host are prefixed from HUB_ADDRESS when the
         * request is sent.
         */
        private final String path;
        private final Class<?> answerType;

        /**
         * Package-private, so outside this package requests come only from the factories above.
         */
        Request(String path, Class<?> answerType) {
            this.path = path;
            this.answerType = answerType;
        }

        public void asyncRemote(final AxiomSubscriber subscriber) {
            // Bound to the main looper so the answer runs on the UI thread even when asyncRemote
            // is called from another thread.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            // Read on the calling thread for each request, so a change to the property affects
            // only later requests.
            final String address = System.getProperty(HUB_ADDRESS);
            new Thread(() -> {
                Runnable answer;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(address + path).openConnection();
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setReadTimeout(TIMEOUT_MS);
                    // getResponseCode sends the request and blocks until the status line arrives.
                    int status = connection.getResponseCode();
                    // Any status but 200 becomes onError carrying the HTTP status as its code; for
                    // 404, ErrorHandler finds no matching entry and gives the generic hub error
                    // message.
                    if (status != HttpURLConnection.HTTP_OK) {
                        BaseException error = new BaseException(status);
                        answer = () -> subscriber.onError(error);
                    } else {
                        // Try-with-resources closes the stream once parsing ends; malformed JSON
                        // throws here and ends up in onFailure, like a network error.
                        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                            Object result = GSON.fromJson(reader, answerType);
                            answer = () -> subscriber.onSuccess(result);
                        }
                    }
                } catch (Exception e) {
                    // Every exception, whether from connecting, timing out or parsing, maps to the
                    // code 99991, for which ErrorHandler gives the server_exception message.
                    BaseException error = new BaseException(ErrorHandler.ERROR_CODE.SERVER_EXCEPTION.getErrorCode());
                    answer = () -> subscriber.onFailure(error);
                }
                // Copied to a final local because the lambda below can capture only effectively
                // final variables, and answer is assigned on several branches.
                final Runnable delivered = answer;
                // onFinish runs in the same main-thread message right after the answer, so it
                // follows every outcome with nothing in between.
                mainHandler.post(() -> {
                    delivered.run();
                    subscriber.onFinish();
                });
            }).start();
        }
    }
}
