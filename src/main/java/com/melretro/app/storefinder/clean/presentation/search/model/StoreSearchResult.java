package com.melretro.app.storefinder.clean.presentation.search.model;

/** One result of a store search (a district, a store ...), shown by the builder of its kind. */
public interface StoreSearchResult {
}
