/*
 * Builds a WarrantyInfo from a product's catalog links plus an image URL, a description and a
 * service address entity passed as price. Four link codes are each looked up ignoring case. The
 * first matching link's target is used, or "" when none matches. A non-empty warranty information
 * target sets the flag passed as isWarrantyWitOutDate.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.WarrantyInfo;

import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.format.DateTimeFormatter;

import product.model.ServiceAddressEntity;

public class WarrantyMapper {

    @Inject
    public WarrantyMapper() {
    }

    @NonNull
    public WarrantyInfo map(@NonNull List<CatalogLink> catalogLinks,
                            @Nullable String imageUrl,
                            @Nullable String title,
                            @NonNull String description,
                            @NonNull ServiceAddressEntity price) {
        // Each lookup scans the whole list again, and only the first link with a code counts;
        // links warrantyDuration "2" and WARRANTYDURATION "3" yield "2".
        String warrantyDescription = Stream.of(catalogLinks)
            .filter(WarrantyMapper::isWarrantyDescription)
            .findFirst()
            .map(CatalogLink::getTarget)
            .orElse("");
        String warrantyDuration = Stream.of(catalogLinks)
            .filter(WarrantyMapper::isWarrantyDuration)
            .findFirst()
            .map(CatalogLink::getTarget)
            .orElse("");
        String warrantyInformation = Stream.of(catalogLinks)
            .filter(WarrantyMapper::isWarrantyInformation)
            .findFirst()
            .map(CatalogLink::getTarget)
            .orElse("");

        String describedWarrantyLink = Stream.of(catalogLinks)
            .filter(WarrantyMapper::isWarrantyLink)
            .findFirst()
            .map(CatalogLink::getTarget)
            .orElse("");

        DateTimeFormatter correctPattern = DateTimeFormatter.ofPattern("dd.MM.yyyy");
        boolean isWarrantyWitOutDate;

        // Only an empty target gives false; any other text, even whitespace, gives true.
        if (warrantyInformation.equalsIgnoreCase("")) {
            isWarrantyWitOutDate = false;
        } else {
            isWarrantyWitOutDate = true;
        }

        // The arguments are positional against the WarrantyInfo constructor, and most are Strings,
        // so a swap still compiles.
        return new WarrantyInfo(warrantyDescription, warrantyDuration, imageUrl, describedWarrantyLink, isWarrantyWitOutDate, warrantyInformation, description, price);
    }

    /**
     * The codes are compared ignoring case, so "WarrantyDescription" matches too; the link's code
     * must be non-null.
     */
    private static boolean isWarrantyDescription(@NonNull CatalogLink catalogLink) {
        return catalogLink.getCode().equalsIgnoreCase("warrantydescription");
    }

    private static boolean isWarrantyDuration(@NonNull CatalogLink catalogLink) {
        return catalogLink.getCode().equalsIgnoreCase("warrantyduration");
    }

    private static boolean isWarrantyInformation(@NonNull CatalogLink catalogLink) {
        return catalogLink.getCode().equalsIgnoreCase("warrantyinformation");
    }

    private static boolean isWarrantyLink(@NonNull CatalogLink catalogLink) {
        return catalogLink.getCode().equalsIgnoreCase("warrantylink");
    }
}
