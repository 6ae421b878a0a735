/*
 * Holds a product's description in several forms (plain, HTML and with embedded assets), plus a
 * note, as Gson reads them.
 */
package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDescription {

	/**
	 * Maps the JSON key "default", which cannot be a Java field name because it is a reserved
	 * word; its setter is named setDescriptionDefault while its getter is getDefault.
	 */
	@SerializedName("default")
	@Expose
	private String descriptionDefault;

	@Expose
	private String descriptionHtml;

	@Expose
	private String descriptionWithAssets;

	@Expose
	private String note;

	public ProductDescription() {

	}

	public String getDefault() {
		return descriptionDefault;
	}

	public String getDescriptionHtml() {
		return descriptionHtml;
	}

	String getDescriptionWithAssets() {return descriptionWithAssets;}

	public String getNote() {
		return note;
	}

	public void setDescriptionDefault(String descriptionDefault) {
		this.descriptionDefault = descriptionDefault;
	}

	public void setDescriptionHtml(String descriptionHtml) {
		this.descriptionHtml = descriptionHtml;
	}

	public void setDescriptionWithAssets(String descriptionWithAssets) {
		this.descriptionWithAssets = descriptionWithAssets;
	}

	public void setNote(String note) {
		this.note = note;
	}

}
