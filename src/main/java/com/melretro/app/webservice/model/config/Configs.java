/*
 * Top-level configuration read by Gson: one general Config under the key "general" and a list of
 * per-market configs under "markets".
 */
package com.melretro.app.webservice.model.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Configs {
	
	@SerializedName("general")
	@Expose
	private Config generalConfig;
	
	@Expose
	private List<MarketConfig> markets;
	
	public Config getGeneralConfig() {
		return generalConfig;
	}
	
	public List<MarketConfig> getMarketConfigs() {
		return markets;
	}
	
}
