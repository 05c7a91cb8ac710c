package com.hikvision.hikconnect.pre.alarmhost.axiom.constant;

import android.content.Context;
import android.widget.Toast;

import com.hikvision.hikconnect.R;

/** The hub requests' error codes and their messages. */
public class ErrorHandler {
    /**
     * Codes the app raises itself. 99991 lies outside the HTTP status range, so it never clashes
     * with a status the hub returns.
     */
    public enum ERROR_CODE {
        /** The hub could not be reached. */
        SERVER_EXCEPTION(99991, R.string.server_exception);

        private final int errorCode;
        private final int message;

        ERROR_CODE(int errorCode, int message) {
            this.errorCode = errorCode;
            this.message = message;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }

    /** The message of a known code; any other code is an error that the hub answered. */
    public static int getErrorMessage(int errorCode) {
        // The first matching entry wins, so each code must appear only once.
        for (ERROR_CODE code : ERROR_CODE.values()) {
            if (code.errorCode == errorCode) {
                return code.message;
            }
        }
        // Any other code lands here. For example, an HTTP 401 from the hub shows hub_error.
        return R.string.hub_error;
    }

    public static void showError(int errorCode, Context context) {
        Toast.makeText(context, getErrorMessage(errorCode), Toast.LENGTH_SHORT).show();
    }
}
