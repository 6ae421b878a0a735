package com.melretro.app.state;

/** Marks a screen whose content depends on the selected market. */
public interface MarketSelectionListener {
}
