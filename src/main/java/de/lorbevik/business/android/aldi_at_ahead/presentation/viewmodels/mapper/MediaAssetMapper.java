/*
 * Builds a ProductSummary from a CustomerProfile, naming it from the profile's title or middle
 * name.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import app.basket.ProductSummary;

import androidx.annotation.NonNull;

import app.consent.CustomerProfile;

import javax.inject.Inject;

public class MediaAssetMapper extends BaseMapper<CustomerProfile, ProductSummary> {

    @Inject
    public MediaAssetMapper() {
    }

    @NonNull
    @Override
    public ProductSummary map(@NonNull CustomerProfile customerProfile) {
        String name = null;
        // Without a token, the name stays null. With one, the title is used only when it is
        // non-empty and the middle name is null or empty; otherwise the middle name is used, and
        // null becomes "".
        if (customerProfile.getToken() != null) {
            name = customerProfile.getTitle() != null && !customerProfile.getTitle().isEmpty() && (customerProfile.getMiddleName() == null || customerProfile.getMiddleName().isEmpty()) ? customerProfile.getTitle() : customerProfile.getMiddleName();

            if (name == null) {
                name = "";
            }
        }

        return new ProductSummary(name, "MISSING URL");
    }

}
