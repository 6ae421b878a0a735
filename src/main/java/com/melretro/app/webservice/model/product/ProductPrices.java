/*
 * Wraps the default price of a product, read from the JSON key "default", which is a reserved word
 * in Java.
 */
package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductPrices {

	@SerializedName("default")
	@Expose
	private ProductPrice defaultPrice;

	public ProductPrice getDefaultPrice() {
		return defaultPrice;
	}

	public void setDefaultPrice(ProductPrice defaultPrice) {
		this.defaultPrice = defaultPrice;
	}

}
