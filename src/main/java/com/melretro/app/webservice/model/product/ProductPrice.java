/*
 * One price as Gson reads it, carried both as raw numbers (price, formerPrice) and as
 * ready-formatted strings, plus amount, base price, price text and an asterisk flag. Every field
 * is a boxed type or a string, so any of them can be null when absent from the JSON.
 */
package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.Expose;

public class ProductPrice {

	@Expose
	private String amount;

	@Expose
	private String basePrice;

	/**
	 * Boxed Boolean: unboxing getDisplayAsterisk() into a boolean throws when the flag was absent.
	 */
	@Expose
	private Boolean displayAsterisk;

	@Expose
	private String formattedFormerPrice;

	@Expose
	private String formattedPrice;

	@Expose
	private Double formerPrice;

	@Expose
	private Double price;

	@Expose
	private String priceText;

	private String regionIdentifier;

	public ProductPrice() {

	}

	public String getAmount() {
		return amount;
	}

	public String getBasePrice() {
		return basePrice;
	}

	public Boolean getDisplayAsterisk() {
		return displayAsterisk;
	}

	public String getFormattedFormerPrice() {
		return formattedFormerPrice;
	}

	public String getFormattedPrice() {
		return formattedPrice;
	}

	public Double getFormerPrice() {
		return formerPrice;
	}

	public Double getPrice() {
		return price;
	}

	public String getPriceText() {
		return priceText;
	}

	public String getRegionIdentifier() {
		return regionIdentifier;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setBasePrice(String basePrice) {
		this.basePrice = basePrice;
	}

	public void setDisplayAsterisk(Boolean displayAsterisk) {
		this.displayAsterisk = displayAsterisk;
	}

	public void setFormattedFormerPrice(String formattedFormerPrice) {
		this.formattedFormerPrice = formattedFormerPrice;
	}

	public void setFormattedPrice(String formattedPrice) {
		this.formattedPrice = formattedPrice;
	}

	public void setFormerPrice(Double formerPrice) {
		this.formerPrice = formerPrice;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setPriceText(String priceText) {
		this.priceText = priceText;
	}

	public void setRegionIdentifier(String regionIdentifier) {
		this.regionIdentifier = regionIdentifier;
	}

}
