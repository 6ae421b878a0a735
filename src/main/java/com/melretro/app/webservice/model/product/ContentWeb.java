/*
 * One element of a product list's content, holding a product and/or a separator;
 * ProductListWeb.getProducts keeps only the elements whose product is non-null.
 */
package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.Expose;

public class ContentWeb {

	@Expose
	private ProductWeb product;

	@Expose
	private ListSeparatorWeb separator;

	public ProductWeb getProduct() {
		return product;
	}

	public ListSeparatorWeb getSeparator() {
		return separator;
	}

	public void setProduct(ProductWeb product) {
		this.product = product;
	}

	public void setSeparator(ListSeparatorWeb separator) {
		this.separator = separator;
	}

}
