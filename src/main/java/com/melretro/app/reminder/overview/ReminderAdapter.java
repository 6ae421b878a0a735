package com.melretro.app.reminder.overview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of the reminder overview. Its rows come from the {@link ItemBuilder}s, whose actions go
 * to the {@link ActionListener}. (Its list itself comes with ReminderOverviewActivity, which is
 * not in the build.)
 */
class ReminderAdapter {

    /** The actions of the overview's rows. */
    interface ActionListener {

        void onHideKeyboard();

        void onUnsubscribe(String email);
    }

    /** The view holder of every row kind. */
    static class BaseViewHolder extends RecyclerView.ViewHolder {

        BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
