/*
 * Binds ShoppingListActivity's five view fields from the source view and wires the add button to
 * onClickAdd. unbind clears the fields and the click listener, and it may run only once.
 */
package com.melretro.app.shoppinglist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class ShoppingListActivity_ViewBinding implements Unbinder {
  private ShoppingListActivity target;

  /**
   * Kept apart from the typed field so that unbind can remove the click listener after the field
   * has been nulled.
   */
  private View addCustomItemView;

  public ShoppingListActivity_ViewBinding(final ShoppingListActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a FloatingActionButton.
    view = Utils.findRequiredView(source, R.id.addCustomItem, "field 'addCustomItemFAB' and method 'onClickAdd'");
    target.addCustomItemFAB = Utils.castView(view, R.id.addCustomItem, "field 'addCustomItemFAB'", FloatingActionButton.class);
    addCustomItemView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap starts only one add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
    target.fabAnchor = Utils.findRequiredView(source, R.id.fab_anchor, "field 'fabAnchor'");
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.totalPriceContainer = Utils.findRequiredView(source, R.id.totalPriceContainer, "field 'totalPriceContainer'");
  }

  @Override
  public void unbind() {
    ShoppingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addCustomItemFAB = null;
    target.fabAnchor = null;
    target.loading = null;
    target.recyclerView = null;
    target.totalPriceContainer = null;

    // Removing the listener stops the view from referencing the activity through the anonymous
    // listener.
    addCustomItemView.setOnClickListener(null);
    addCustomItemView = null;
  }
}
