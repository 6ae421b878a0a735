/*
 * Holds a blacklist response as Gson reads it: the disabled products under the JSON key
 * "disabledProducts", plus id, retrieval stamp and url strings, each with a plain getter and
 * setter.
 */
package com.melretro.app.webservice.model.blacklist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BlacklistContainer {

	/**
	 * Starts as an empty list, so a response without "disabledProducts" still yields a non-null
	 * list; passing null to the setter replaces it with null.
	 */
	@SerializedName("disabledProducts")
	@Expose
	private List<BlacklistProduct> blacklistProducts=new ArrayList<>();

	@Expose
	private String id;

	@Expose
	private String lastRetrieved;

	@Expose
	private String url;

	/**
	 * Disabled products of the blacklist.
	 */
	public List<BlacklistProduct> getBlacklistProducts() {
		return blacklistProducts;
	}

	public BlacklistContainer() {}

	public String getId() {
		return id;
	}

	public String getLastRetrieved() {
		return lastRetrieved;
	}

	public String getUrl() {
		return url;
	}

	/** {@link #getBlacklistProducts()} */
	public void setBlacklistProducts(List<BlacklistProduct> blacklistProducts) {
		this.blacklistProducts = blacklistProducts;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastRetrieved(String lastRetrieved) {
		this.lastRetrieved = lastRetrieved;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
