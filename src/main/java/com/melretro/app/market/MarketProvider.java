package com.melretro.app.market;

import android.content.SharedPreferences;

import javax.inject.Inject;

/** Keeps the id of the selected market in the preferences; empty until one is selected. */
public class MarketProvider {

    private static final String KEY_MARKET_ID = "market.id";

    private final SharedPreferences preferences;

    @Inject
    public MarketProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getMarketId() {
        return preferences.getString(KEY_MARKET_ID, "");
    }

    public void setMarketId(String marketId) {
        preferences.edit().putString(KEY_MARKET_ID, marketId).apply();
    }
}
