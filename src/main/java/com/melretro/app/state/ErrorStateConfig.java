package com.melretro.app.state;

import android.view.ViewGroup;

/** Where a page shows its states: the root view, the id of its error view and of its content view. */
public class ErrorStateConfig {

    private final ViewGroup rootView;
    private final int errorViewId;
    private final int contentViewId;

    public ErrorStateConfig(ViewGroup rootView, int errorViewId, int contentViewId) {
        this.rootView = rootView;
        this.errorViewId = errorViewId;
        this.contentViewId = contentViewId;
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public int getErrorViewId() {
        return errorViewId;
    }

    public int getContentViewId() {
        return contentViewId;
    }
}
