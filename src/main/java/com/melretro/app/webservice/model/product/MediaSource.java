package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.Expose;

/** One image or video of a product, read from the JSON key "src". */
public class MediaSource {

	@Expose
	private String src;

	public String getSrc() {
		return src;
	}
}
