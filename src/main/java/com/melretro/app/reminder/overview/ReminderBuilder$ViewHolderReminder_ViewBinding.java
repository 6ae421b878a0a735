/*
 * Connects a ViewHolderReminder to the views of one reminder row. The constructor finds the
 * details button, the popup anchor, the details container and the date, type and title texts by id
 * and assigns them, and unbind sets all six fields back to null.
 */
package com.melretro.app.reminder.overview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class ReminderBuilder$ViewHolderReminder_ViewBinding implements Unbinder {
  private ReminderBuilder.ViewHolderReminder target;

  /**
   * Every lookup is required: a missing id, or a view of the wrong class, makes Utils throw here,
   * before the holder is ever used.
   */
  public ReminderBuilder$ViewHolderReminder_ViewBinding(ReminderBuilder.ViewHolderReminder target, View source) {
    this.target = target;

    target.btnMore = Utils.findRequiredView(source, R.id.D4_to_details, "field 'btnMore'");
    target.toDetailsAnchor = Utils.findRequiredView(source, R.id.to_details_anchor, "field 'toDetailsAnchor'");
    target.toDetailsContainer = Utils.findRequiredViewAsType(source, R.id.to_details_container, "field 'toDetailsContainer'", LinearLayout.class);
    target.txtReminderDate = Utils.findRequiredViewAsType(source, R.id.txt_reminder_date, "field 'txtReminderDate'", TextView.class);
    target.txtReminderType = Utils.findRequiredViewAsType(source, R.id.txt_reminder_type, "field 'txtReminderType'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ReminderBuilder.ViewHolderReminder target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMore = null;
    target.toDetailsAnchor = null;
    target.toDetailsContainer = null;
    target.txtReminderDate = null;
    target.txtReminderType = null;
    target.txtTitle = null;
  }
}
