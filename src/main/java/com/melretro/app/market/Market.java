package com.melretro.app.market;

/** A market (country) of the app: the string resources of its name and id, and its icon. */
public class Market {

    private final int nameRes;
    private final int idRes;
    private final int iconRes;

    public Market(int nameRes, int idRes, int iconRes) {
        this.nameRes = nameRes;
        this.idRes = idRes;
        this.iconRes = iconRes;
    }

    public int getNameRes() {
        return nameRes;
    }

    public int getIdRes() {
        return idRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
