package com.melretro.app.state;

/** A page state to present, with the error type of the page where it has one. */
public class ContentState {

    private final PageStateConfig config;
    private final ErrorType errorType;

    public ContentState(PageStateConfig config) {
        this(config, ErrorType.GENERAL);
    }

    public ContentState(PageStateConfig config, ErrorType errorType) {
        this.config = config;
        this.errorType = errorType;
    }

    public PageStateConfig getConfig() {
        return config;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    /** The error view shows when the load failed, or when a content page has nothing to show. */
    public boolean showsError() {
        return config.getLoadResult().isError()
                || (config.getKind() == PageStateConfig.PageStateKind.CONTENT && !config.hasContent());
    }
}
