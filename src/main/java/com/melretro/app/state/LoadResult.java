package com.melretro.app.state;

/** How loading the content of a page ended. */
public enum LoadResult {
    SUCCESS,
    NETWORK_ERROR,
    ERROR;

    public boolean isError() {
        return this != SUCCESS;
    }
}
