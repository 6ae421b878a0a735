package com.melretro.app.state;

import android.view.View;

/**
 * The state of a page after a load: the result, whether a retry is offered, whether the page has
 * content to show, what kind of page it is, the retry action and the page's tracking category.
 */
public class PageStateConfig {

    /** A page that shows content, or one whose error asks for an action. */
    public enum PageStateKind {
        CONTENT,
        ACTION
    }

    private final LoadResult loadResult;
    private final boolean retryEnabled;
    private final boolean hasContent;
    private final PageStateKind kind;
    private final View.OnClickListener retryAction;
    private final String trackingCategory;

    public PageStateConfig(LoadResult loadResult, boolean retryEnabled, boolean hasContent, PageStateKind kind,
                           View.OnClickListener retryAction, String trackingCategory) {
        this.loadResult = loadResult;
        this.retryEnabled = retryEnabled;
        this.hasContent = hasContent;
        this.kind = kind;
        this.retryAction = retryAction;
        this.trackingCategory = trackingCategory;
    }

    public LoadResult getLoadResult() {
        return loadResult;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    public boolean hasContent() {
        return hasContent;
    }

    public PageStateKind getKind() {
        return kind;
    }

    public View.OnClickListener getRetryAction() {
        return retryAction;
    }

    public String getTrackingCategory() {
        return trackingCategory;
    }
}
