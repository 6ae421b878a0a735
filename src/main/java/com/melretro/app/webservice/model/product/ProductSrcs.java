/*
 * Holds a single source string read from the JSON key "default" and returned by getDefaultSrc.
 */
package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductSrcs {

	@SerializedName("default")
	@Expose
	private String defaultSrc;

	public ProductSrcs() {

	}

	public String getDefaultSrc() {
		return defaultSrc;
	}

}
