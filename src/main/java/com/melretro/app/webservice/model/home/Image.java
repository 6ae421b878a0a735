/*
 * Holds an image's size, scaling mode and url as read by Gson.
 */
package com.melretro.app.webservice.model.home;

import com.google.gson.annotations.Expose;

public class Image {

	public static final String STATIC = "static";
	public static final String DYNAMIC  = "dynamic";

	@Expose
	private int height;

	@Expose
	private String scaling;

	@Expose
	private String url;

	@Expose
	private int width;

	/**
	 * Boxes the int field, so an absent height comes back as 0 and never as null.
	 */
	public Integer getHeight() {
		return height;
	}

	public String getScaling() {
		return scaling;
	}

	public String getUrl() {
		return url;
	}

	public Integer getWidth() {
		return width;
	}

}
