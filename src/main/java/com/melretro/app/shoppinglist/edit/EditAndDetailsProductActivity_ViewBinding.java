/*
 * Binds each view field of EditAndDetailsProductActivity to its view in the given source by
 * resource id, and sets those fields back to null on unbind.
 */
package com.melretro.app.shoppinglist.edit;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretro.app.utils.view.PlusMinusButton;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class EditAndDetailsProductActivity_ViewBinding implements Unbinder {


	/**
	 * The activity whose fields are set; it is null after unbind, which marks the binding as
	 * cleared.
	 */
	private EditAndDetailsProductActivity target;

	/**
	 * Every lookup is required: a missing view, or one of the wrong type, fails here with the
	 * quoted field name in the message, so a layout that drops one of these ids fails at bind
	 * time.
	 */
	public EditAndDetailsProductActivity_ViewBinding(EditAndDetailsProductActivity target, View source) {
		this.target = target;

		target.containerProductDetails = Utils.findRequiredViewAsType(source, R.id.container_product_details, "field 'containerProductDetails'", FrameLayout.class);
		target.editContainer = Utils.findRequiredView(source, R.id.shopping_list_edit_container, "field 'editContainer'");
		target.loadingView = Utils.findRequiredView(source, R.id.edit_loading_spinner, "field 'loadingView'");
		target.plusMinusButton = Utils.findRequiredViewAsType(source, R.id.plus_minus_container, "field 'plusMinusButton'", PlusMinusButton.class);
		target.priceContainer = Utils.findRequiredViewAsType(source, R.id.price_container, "field 'priceContainer'", ViewGroup.class);
		target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
		target.totalPriceSum = Utils.findRequiredViewAsType(source, R.id.totalPriceSum, "field 'totalPriceSum'", TextView.class);
		target.txtProductName = Utils.findRequiredViewAsType(source, R.id.C4_product_name, "field 'txtProductName'", TextView.class);
		target.txtProductPrice = Utils.findRequiredViewAsType(source, R.id.C4_product_price, "field 'txtProductPrice'", TextView.class);
		target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.product_quantity, "field 'txtQuantity'", TextView.class);
	}

	@Override
	public void unbind() {
		EditAndDetailsProductActivity target = this.target;
		// A second unbind throws, because the first one already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping the view references lets the views be collected even while the activity object
		// lives on.
		target.containerProductDetails = null;
		target.editContainer = null;
		target.loadingView = null;
		target.plusMinusButton = null;
		target.priceContainer = null;
		target.priceText = null;
		target.totalPriceSum = null;
		target.txtProductName = null;
		target.txtProductPrice = null;
		target.txtQuantity = null;
	}
}
