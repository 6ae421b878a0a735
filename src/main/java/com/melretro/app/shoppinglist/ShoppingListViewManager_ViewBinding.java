/*
 * Connects ShoppingListViewManager's view fields to the views under a source view. The constructor
 * looks up each required id and assigns the matching field, and unbind sets all four fields back
 * to null.
 */
package com.melretro.app.shoppinglist;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class ShoppingListViewManager_ViewBinding implements Unbinder {
  private ShoppingListViewManager target;

  public ShoppingListViewManager_ViewBinding(ShoppingListViewManager target, View source) {
    this.target = target;

    // Each lookup throws with the given field description if the id is absent or of the wrong
    // type.
    target.addCustomItemFAB = Utils.findRequiredViewAsType(source, R.id.addCustomItem, "field 'addCustomItemFAB'", FloatingActionButton.class);
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShoppingListViewManager target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addCustomItemFAB = null;
    target.container = null;
    target.content = null;
    target.list = null;
  }
}
