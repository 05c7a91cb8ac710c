package unnamed;

import com.hikvision.hikconnect.pre.alarmhost.axiom.constant.ErrorHandler;
import com.videogo.app.BaseView;
import com.videogo.exception.BaseException;

/**
 * The answer to one hub request, on the main thread: onSuccess with the parsed answer, onError
 * when the hub answers with an error, onFailure when it cannot be reached, then onFinish. Unless
 * quiet, the failures that a subclass leaves alone are reported on the view.
 */
public abstract class AxiomSubscriber {
    private final BaseView view;
    private final boolean quiet;

    public AxiomSubscriber(BaseView view) {
        this(view, false);
    }

    public AxiomSubscriber(BaseView view, boolean quiet) {
        this.view = view;
        this.quiet = quiet;
    }

    public abstract void onSuccess(Object o);

    public void onError(Object o) {
        // Expects a BaseException, which is all AxiomHubApi passes. Any other type throws
        // ClassCastException.
        report((BaseException) o);
    }

    public void onFailure(Throwable throwable) {
        report((BaseException) throwable);
    }

    public void onFinish() {
    }

    private void report(BaseException e) {
        // quiet only suppresses the toast. The subclass callbacks and onFinish still run.
        if (!quiet) {
            view.showToast(ErrorHandler.getErrorMessage(e.getErrorCode()));
        }
    }
}
