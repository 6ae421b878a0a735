package com.melretro.app.market;

/** A country of the market selection: its market, and the url it opens when it is served by another app. */
public class CountryItem {

    private final Market market;
    private final boolean external;
    private final String url;

    public CountryItem(Market market, boolean external, String url) {
        this.market = market;
        this.external = external;
        this.url = url;
    }

    public Market getMarket() {
        return market;
    }

    public boolean isExternal() {
        return external;
    }

    public String getUrl() {
        return url;
    }
}
