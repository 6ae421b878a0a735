package com.melretro.app.tracking;

/** An action to track, put together field by field: its category and the action. */
public class TrackingEventBuilder {

    private String category;
    private String action;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }
}
