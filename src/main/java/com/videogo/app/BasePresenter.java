package com.videogo.app;

/** Base of the screens' presenters: each is made for one view. */
public class BasePresenter {
    /**
     * The view is not stored here. A subclass that needs it must keep its own reference.
     */
    public BasePresenter(BaseView view) {
    }
}
