/*
 * Connects ReminderDateViewManager's four text view fields to views found by id in a given root,
 * and nulls them again on unbind.
 */
package com.melretro.app.reminder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class ReminderDateViewManager_ViewBinding implements Unbinder {
  private ReminderDateViewManager target;

  public ReminderDateViewManager_ViewBinding(ReminderDateViewManager target, View source) {
    this.target = target;

    // Any missing id or wrong view type makes the lookup throw with the field's name, so the bound
    // layout must hold all four views.
    target.captionDate = Utils.findRequiredViewAsType(source, R.id.caption_date, "field 'captionDate'", TextView.class);
    target.captionTime = Utils.findRequiredViewAsType(source, R.id.caption_time, "field 'captionTime'", TextView.class);
    target.txtReminderDays = Utils.findRequiredViewAsType(source, R.id.A4_setDays, "field 'txtReminderDays'", TextView.class);
    target.txtReminderTime = Utils.findRequiredViewAsType(source, R.id.A4_setTime, "field 'txtReminderTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ReminderDateViewManager target = this.target;
    // A second unbind throws because target is cleared on the first; the fields are then nulled so
    // the manager stops holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captionDate = null;
    target.captionTime = null;
    target.txtReminderDays = null;
    target.txtReminderTime = null;
  }
}
