/*
 * Binds the activity's list, loading view and root group by id from the source view, and clears
 * those three fields in unbind. The constructor throws if a required view is missing or has the
 * wrong class. unbind refuses a second call because the first one drops the target.
 */
package com.melretro.app.reminder.overview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class ReminderOverviewActivity_ViewBinding implements Unbinder {
  private ReminderOverviewActivity target;

  public ReminderOverviewActivity_ViewBinding(ReminderOverviewActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list_reminder, "field 'list'", RecyclerView.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.reminder_overview_root, "field 'rootView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ReminderOverviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.loading = null;
    target.rootView = null;
  }
}
