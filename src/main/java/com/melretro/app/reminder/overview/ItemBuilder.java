package com.melretro.app.reminder.overview;

import android.view.ViewGroup;

/** Makes and binds the rows of one kind of {@link ListItem} of the reminder overview. */
interface ItemBuilder {

    ReminderAdapter.BaseViewHolder createViewHolder(ViewGroup parent);

    void bindViewHolder(ReminderAdapter.BaseViewHolder viewHolder, ListItem item, int position);
}
