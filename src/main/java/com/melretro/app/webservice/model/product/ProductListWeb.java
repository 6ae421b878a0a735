/*
 * A product list response as Gson reads it: a content array of ContentWeb entries, plus market,
 * texts, type, url and validity strings. getProducts flattens the content into just the products
 * and drops separator entries.
 */
package com.melretro.app.webservice.model.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductListWeb {

	/**
	 * Starts empty, so a response without "content" still gives getProducts an empty list to walk;
	 * calling setContentWeb(null) makes getProducts return null.
	 */
	@Expose
	@SerializedName("content")
	private List<ContentWeb> contentWeb = new ArrayList<>();

	@Expose
	private String id;

	@Expose
	private String lastRetrieved;

	@Expose
	private Market market;

	@Expose
	@SerializedName("texts")
	private TextsWeb textsWeb;

	@Expose
	private String type;

	@Expose
	private String url;

	@Expose
	private String validFrom;

	public List<ContentWeb> getContentWeb() {
		return contentWeb;
	}

	public String getId() {
		return id;
	}

	public String getLastRetrieved() {
		return lastRetrieved;
	}

	public Market getMarket() {
		return market;
	}

	/**
	 * Get a product list of all product items of the content array.
	 * @return List of products or null if there is no content.
	 */
	public List<ProductWeb> getProducts() {
		if (contentWeb == null) {
			return null;
		}

		// Sized to the full content count as an upper bound, since separator-only entries are
		// skipped; each call builds a new list.
		List<ProductWeb> productList = new ArrayList<>(contentWeb.size());
		// The loop variable shadows the field, hence this.contentWeb; for content [product A,
		// separator, product B] the result is [A, B].
		for(ContentWeb contentWeb : this.contentWeb) {
			if (contentWeb.getProduct() != null) {
				productList.add(contentWeb.getProduct());
			}
		}
		return productList;
	}

	public TextsWeb getTextsWeb() {
		return textsWeb;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public String getValidFrom() {
		return validFrom;
	}

	public void setContentWeb(List<ContentWeb> contentWeb) {
		this.contentWeb = contentWeb;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastRetrieved(String lastRetrieved) {
		this.lastRetrieved = lastRetrieved;
	}

	public void setMarket(Market market) {
		this.market = market;
	}

	public void setTextsWeb(TextsWeb textsWeb) {
		this.textsWeb = textsWeb;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setValidFrom(String validFrom) {
		this.validFrom = validFrom;
	}
}
