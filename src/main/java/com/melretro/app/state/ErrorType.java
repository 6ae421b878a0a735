package com.melretro.app.state;

/** Which page an error state belongs to, where a page tells its errors apart. */
public enum ErrorType {
    GENERAL,
    PUSH_SETTINGS_ERROR
}
