/*
 * Immutable holder of a product's warranty texts, warranty link, optional image URL, date flag and
 * service address. Every value is fixed in the constructor.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import product.model.ServiceAddressEntity;

/**
 * Warranty texts of a product, picked from its catalog links by WarrantyMapper.
 */
public class WarrantyInfo {

    @NonNull
    private final String warrantyDescription;
    @NonNull
    private final String warrantyDuration;
    @Nullable
    private final String imageUrl;
    @NonNull
    private final String warrantyLink;
    private final boolean warrantyWithoutDate;
    @NonNull
    private final String warrantyInformation;
    @NonNull
    private final String description;
    @NonNull
    private final ServiceAddressEntity serviceAddresses;

    /**
     * Stores each argument as given, with no checks, trimming or defaults applied.
     */
    public WarrantyInfo(@NonNull String warrantyDescription, @NonNull String warrantyDuration, @Nullable String imageUrl,
                        @NonNull String warrantyLink, boolean warrantyWithoutDate, @NonNull String warrantyInformation,
                        @NonNull String description, @NonNull ServiceAddressEntity serviceAddresses) {
        this.warrantyDescription = warrantyDescription;
        this.warrantyDuration = warrantyDuration;
        this.imageUrl = imageUrl;
        this.warrantyLink = warrantyLink;
        this.warrantyWithoutDate = warrantyWithoutDate;
        this.warrantyInformation = warrantyInformation;
        this.description = description;
        this.serviceAddresses = serviceAddresses;
    }
}
