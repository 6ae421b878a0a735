package com.melretro.app.webservice.model.config;

/** The configuration of one market (JSON "markets"). */
public class MarketConfig {
}
