package com.melretro.app.reminder.overview;

/** The header of a section of the reminder overview. */
class SectionItem implements ListItem {

    private final String title;

    SectionItem(String title) {
        this.title = title;
    }

    String getTitle() {
        return title;
    }
}
