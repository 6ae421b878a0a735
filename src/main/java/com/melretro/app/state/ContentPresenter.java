package com.melretro.app.state;

import android.view.View;

import javax.inject.Inject;

/**
 * Shows a page's state in the views that its {@link ErrorStateConfig} names: the error view (which
 * retries on a click where the state offers it) in place of the content view, or the content.
 */
public class ContentPresenter {

    private ErrorStateConfig config;
    private boolean errorShown;

    @Inject
    public ContentPresenter() {
    }

    public void init(ErrorStateConfig config) {
        this.config = config;
    }

    public void show(ContentState state) {
        View errorView = config.getRootView().findViewById(config.getErrorViewId());
        View contentView = config.getRootView().findViewById(config.getContentViewId());
        errorShown = state.showsError();
        if (errorView != null) {
            errorView.setVisibility(errorShown ? View.VISIBLE : View.GONE);
            PageStateConfig pageState = state.getConfig();
            errorView.setOnClickListener(errorShown && pageState.isRetryEnabled() ? pageState.getRetryAction() : null);
        }
        if (contentView != null) {
            contentView.setVisibility(errorShown && !state.getConfig().hasContent() ? View.GONE : View.VISIBLE);
        }
    }

    public void hide() {
        errorShown = false;
        if (config == null) {
            return;
        }
        View errorView = config.getRootView().findViewById(config.getErrorViewId());
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public boolean isErrorShown() {
        return errorShown;
    }
}
