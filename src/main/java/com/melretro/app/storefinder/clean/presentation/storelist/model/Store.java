package com.melretro.app.storefinder.clean.presentation.storelist.model;

/** A store chosen in the store finder (StorefinderSearchView.finishWithSelection). */
public class Store {
}
