package com.melretro.app.sharing;

/** Builds the {@link ShareObject} of a web page: its url, with its title as subject where wanted. */
public final class ShareContentBuilder {

    private ShareContentBuilder() {
    }

    public static ShareObject build(String url, String title, boolean setSubject) {
        return new ShareObject(url, setSubject ? title : null);
    }
}
