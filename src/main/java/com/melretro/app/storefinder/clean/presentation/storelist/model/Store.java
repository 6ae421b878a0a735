package com.melretro.app.storefinder.clean.presentation.storelist.model;

/** A store chosen in the store finder (StorefinderSearchView.finishWithSelection): its id and name. */
public class Store {

    private final String id;
    private final String name;

    public Store(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
