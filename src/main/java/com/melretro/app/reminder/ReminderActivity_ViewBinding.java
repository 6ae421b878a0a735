/*
 * Connects ReminderActivity's five view fields to the views found by id in a given root and clears
 * them again on unbind.
 */
package com.melretro.app.reminder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretro.app.utils.tabs.SlidingTabLayout;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class ReminderActivity_ViewBinding implements Unbinder {
  private ReminderActivity target;

  public ReminderActivity_ViewBinding(ReminderActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field's name when the id is missing or the view has another
    // type, so a layout lacking any of these views stops binding here.
    target.content = Utils.findRequiredViewAsType(source, R.id.reminder_content, "field 'content'", FrameLayout.class);
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tabindicator, "field 'tabIndicator'", SlidingTabLayout.class);
    target.toolbarShadow = Utils.findRequiredView(source, R.id.toolbar_shadow, "field 'toolbarShadow'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ReminderActivity target = this.target;
    // target is cleared first, so a second unbind throws rather than doing nothing; the fields are
    // then nulled so the activity no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.shadow = null;
    target.tabIndicator = null;
    target.toolbarShadow = null;
    target.viewPager = null;
  }
}
