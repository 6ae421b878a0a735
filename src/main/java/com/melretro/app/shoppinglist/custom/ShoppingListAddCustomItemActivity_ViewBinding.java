/*
 * Connects the custom-item screen's seven view fields to the views under a source view. The
 * constructor looks up each required id, and checks the type where one is given, before assigning
 * it to the activity's field. unbind nulls every field and can run only once, because the target
 * reference is cleared on the first call.
 */
package com.melretro.app.shoppinglist.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretro.app.utils.view.PlusMinusButton;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class ShoppingListAddCustomItemActivity_ViewBinding implements Unbinder {
  private ShoppingListAddCustomItemActivity target;

  public ShoppingListAddCustomItemActivity_ViewBinding(ShoppingListAddCustomItemActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or of the wrong class;
    // spaceBottom is only checked to exist, since it stays a plain View.
    target.plusMinusButton = Utils.findRequiredViewAsType(source, R.id.plus_minus_container, "field 'plusMinusButton'", PlusMinusButton.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.spaceBottom = Utils.findRequiredView(source, R.id.space_bottom, "field 'spaceBottom'");
    target.totalPriceSum = Utils.findRequiredViewAsType(source, R.id.totalPriceSum, "field 'totalPriceSum'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.C3_product_name, "field 'txtName'", EditText.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.C3_price, "field 'txtPrice'", EditText.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.product_quantity, "field 'txtQuantity'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingListAddCustomItemActivity target = this.target;
    // Guards against a second unbind, which would otherwise find no target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's view references.
    target.plusMinusButton = null;
    target.scrollView = null;
    target.spaceBottom = null;
    target.totalPriceSum = null;
    target.txtName = null;
    target.txtPrice = null;
    target.txtQuantity = null;
  }
}
