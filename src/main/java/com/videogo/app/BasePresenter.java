package com.videogo.app;

/** Base of the screens' presenters: each belongs to one view. */
public class BasePresenter {
    protected final BaseView view;

    public BasePresenter(BaseView view) {
        this.view = view;
    }
}
