package com.videogo.app;

/** What every screen offers its presenter: a toast and a waiting dialog. */
public interface BaseView {
    /**
     * resId is a string resource, such as one returned by ErrorHandler.getErrorMessage.
     */
    void showToast(int resId);

    void showWaitingDialog();

    void dismissWaitingDialog();
}
