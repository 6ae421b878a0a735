/*
 * Builds a listing entry that shows a badge, a title and a count on top of the product identity
 * kept by ProductListingBase.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProductBadgeItem extends ProductListingBase {

    private int count;

    @NonNull
    private String title;

    @Nullable
    private String badge;

    private String mboxId;

    public ProductBadgeItem(@NonNull String code,
                            @NonNull String contentType,
                            @NonNull String name,
                            @Nullable String imageUrl,
                            @Nullable String badge,
                            int count,
                            @NonNull String title,
                            boolean saved,
                            boolean shouldShowDepositType,
                            String mboxId) {
        // The external link, energy data and both availability flags are fixed to empty strings
        // and false, so the base link getter returns "" for badge items and
        // showEnergyRatingAndSpectrum returns false.
        super(code, contentType, name, imageUrl, saved, "", "", "",
                false, "", "", false, false, shouldShowDepositType, mboxId);
        this.badge = badge;
        this.count = count;
        this.title = title;
        this.mboxId = mboxId;
    }

    /**
     * Placeholder entry with empty strings, a null badge, count 0 and both flags false.
     */
    public static ProductBadgeItem empty() {
        return new ProductBadgeItem("", "", "", "", null, 0, "",
                false, false, "");
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    @Nullable
    public String getBadge() {
        return badge;
    }

    @Override
    public String getMboxId() {
        return mboxId;
    }
}
