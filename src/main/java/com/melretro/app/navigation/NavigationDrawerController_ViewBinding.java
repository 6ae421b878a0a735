/*
 * Binds the controller's drawer layout, inset anchor space and navigation view from a source view
 * by resource id, and clears all three on unbind.
 */
package com.melretro.app.navigation;

import android.view.View;
import android.widget.Space;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class NavigationDrawerController_ViewBinding implements Unbinder {
  private NavigationDrawerController target;

  public NavigationDrawerController_ViewBinding(NavigationDrawerController target,
      View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // This lookup is optional, so insetAnchorSpace can be left null when the layout lacks that
    // view.
    target.insetAnchorSpace = Utils.findOptionalViewAsType(source, R.id.inset_anchor_space, "field 'insetAnchorSpace'", Space.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    NavigationDrawerController target = this.target;
    // Unbinding a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.insetAnchorSpace = null;
    target.navigationView = null;
  }
}
