package com.melretro.app.reminder.overview;

/** An entry of the reminder overview list, bound by the {@link ItemBuilder} of its kind. */
interface ListItem {
}
