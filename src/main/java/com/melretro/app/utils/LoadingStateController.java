/*
 * Switches a page among its loading, content and error views. Each of the three on-methods hands
 * one view to show, which makes it visible and hides the other two, so the latest call decides
 * what the user sees.
 */
package com.melretro.app.utils;

import android.view.View;

/** Shows one of three views of a page: the loading view, the content, or the error view. */
public class LoadingStateController {

    private final View loadingView;
    private final View contentView;
    private final View errorView;

    public LoadingStateController(View loadingView, View contentView, View errorView) {
        this.loadingView = loadingView;
        this.contentView = contentView;
        this.errorView = errorView;
    }

    public void onLoading() {
        show(loadingView);
    }

    public void onLoaded() {
        show(contentView);
    }

    public void onError() {
        show(errorView);
    }

    /**
     * Views are matched by reference. Hidden ones get GONE rather than INVISIBLE, so they take no
     * layout space.
     */
    private void show(View shown) {
        loadingView.setVisibility(shown == loadingView ? View.VISIBLE : View.GONE);
        contentView.setVisibility(shown == contentView ? View.VISIBLE : View.GONE);
        errorView.setVisibility(shown == errorView ? View.VISIBLE : View.GONE);
    }
}
