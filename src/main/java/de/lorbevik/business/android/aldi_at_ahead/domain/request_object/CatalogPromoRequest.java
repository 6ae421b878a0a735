/*
 * Holds the inputs for loading promotions of one catalog: its code, an optional list of promo
 * sub-type pairs and whether the user is a guest. Values are set once in the constructor and only
 * read back, since no setters exist.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.request_object;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableStringPair;

public class CatalogPromoRequest {

    @NonNull
    private String catalogCode;

    private boolean isGuestUser;

    private ArrayList<ParcelableStringPair> promoSubTypeViewModels;

    /**
     * The sub-type list is stored as passed, so it may be null and later changes made by the
     * caller show through.
     */
    public CatalogPromoRequest(@NonNull String catalogCode, @Nullable ArrayList<ParcelableStringPair> promoSubTypeViewModels, @Nullable boolean isGuestUser) {
        this.catalogCode = catalogCode;
        this.isGuestUser = isGuestUser;
        this.promoSubTypeViewModels = promoSubTypeViewModels;
    }

    @NonNull
    public String getCatalogCode() {
        return catalogCode;
    }

    @Nullable
    public ArrayList<ParcelableStringPair> getPromoSubTypeViewModels() {
        return promoSubTypeViewModels;
    }

    public boolean isGuestUser() {
        return isGuestUser;
    }

}
