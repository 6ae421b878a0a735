/*
 * Holds the product identity, image, saved state, external link, energy data and display flags
 * shared by listing entries, and exposes them to Android data binding. Within this class only
 * setSaved changes state after construction, and it notifies the binding so views bound to isSaved
 * refresh. Subclasses may write the protected link and energy fields directly. equals and hashCode
 * compare field contents rather than identity.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import de.lorbevik.business.android.aldi_at_ahead.BR;
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode;

import java.util.Objects;

public class ProductListingBase extends BaseObservable {

    @NonNull
    private String code;

    @NonNull
    private String contentType;

    @NonNull
    private String name;

    @NonNull
    private String imageUrl;

    /**
     * Protected so subclasses can read it; assigning it directly skips the binding notification
     * that setSaved sends.
     */
    protected boolean saved;

    /**
     * These three strings are protected and may be reassigned by subclasses; the getters and both
     * energy helpers read whatever value is current.
     */
    @NonNull
    protected String externalPDPLink;
    @NonNull
    protected String energyRating;
    @NonNull
    protected String spectrum;
    private boolean isEnergyClassLegacy;
    private String energyLabelImage;
    private String energyRatingSheetLink;
    private final boolean shouldShowFenteVexAvailability;
    private final boolean shouldShowDropShipAvailability;
    private final boolean shouldShowDepositType;
    private final String mboxId;

    public ProductListingBase(@NonNull String code,
                              @NonNull String contentType,
                              @NonNull String name,
                              @NonNull String imageUrl,
                              boolean saved,
                              @NonNull String externalPDPLink,
                              @NonNull String energyRating,
                              @NonNull String spectrum,
                              boolean isEnergyClassLegacy,
                              String energyLabelImage,
                              String energyRatingSheetLink,
                              boolean shouldShowFenteVexAvailability,
                              boolean shouldShowDropShipAvailability,
                              boolean shouldShowDepositType, String mboxId) {
        this.code = code;
        this.contentType = contentType;
        this.name = name;
        this.imageUrl = imageUrl;
        this.saved = saved;
        this.externalPDPLink = externalPDPLink;
        this.energyRating = energyRating;
        this.spectrum = spectrum;
        this.isEnergyClassLegacy = isEnergyClassLegacy;
        this.energyLabelImage = energyLabelImage;
        this.energyRatingSheetLink = energyRatingSheetLink;
        this.shouldShowFenteVexAvailability = shouldShowFenteVexAvailability;
        this.shouldShowDropShipAvailability = shouldShowDropShipAvailability;
        this.shouldShowDepositType = shouldShowDepositType;
        this.mboxId = mboxId;
    }

    /**
     * Equality covers every field except shouldShowDepositType and mboxId, the same set hashCode
     * uses. getClass keeps a base instance from equaling a subclass instance. code, contentType,
     * name, energyRating and spectrum are dereferenced on this side, so they must be non-null
     * here. imageUrl and the other three strings may be null.
     */
    @Override
    public boolean equals(Object object) {

        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        ProductListingBase that = (ProductListingBase) object;

        return saved == that.saved && isEnergyClassLegacy == that.isEnergyClassLegacy &&
                shouldShowFenteVexAvailability == that.shouldShowFenteVexAvailability &&
                shouldShowDropShipAvailability == that.shouldShowDropShipAvailability &&
                code.equals(that.code) && contentType.equals(that.contentType) &&
                name.equals(that.name) && Objects.equals(imageUrl, that.imageUrl) &&
                Objects.equals(externalPDPLink, that.externalPDPLink) &&
                energyRating.equals(that.energyRating) && spectrum.equals(that.spectrum) &&
                Objects.equals(energyLabelImage, that.energyLabelImage) &&
                Objects.equals(energyRatingSheetLink, that.energyRatingSheetLink);
    }

    @NonNull
    public String getCode() {
        return code;
    }

    @NonNull
    public String getContentType() {
        return contentType;
    }

    public String getEnergyLabelImage() {
        return energyLabelImage;
    }

    @NonNull
    public String getEnergyRating() {
        return energyRating;
    }

    /**
     * Joins rating and spectrum with no separator and treats null and empty the same. Rating "X"
     * with spectrum "Y" gives "XY", rating "X" with a null spectrum gives "X", an empty rating
     * with spectrum "Y" gives "Y", and both null give "".
     */
    public String getEnergyRatingAndSpectrum() {
        String result = "";
        if (this.energyRating == null || this.energyRating.equals("")) {
            if (this.spectrum != null) {
                result = this.spectrum;
            }
        } else {
            if (this.spectrum == null || this.spectrum.equals(""))
                result = this.energyRating;
            else
                result = this.energyRating + this.spectrum;
        }
        return result;
    }

    public String getEnergyRatingSheetLink() {
        return energyRatingSheetLink;
    }

    @NonNull
    public String getExternalPDPLink() {
        return externalPDPLink;
    }

    @NonNull
    public String getImageUrl() {
        return imageUrl;
    }

    public String getMboxId() {
        return mboxId;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getSpectrum() {
        return spectrum;
    }

    /**
     * Hashes the same fields equals compares, so equal entries hash alike. saved is included, so
     * calling setSaved on an entry held in a hash-based collection changes its hash; remove it
     * before toggling and add it back afterwards.
     */
    @Override
    public int hashCode() {
        return Objects.hash(code, contentType, name, imageUrl, externalPDPLink, saved, energyRating,
                spectrum, isEnergyClassLegacy, energyLabelImage, energyRatingSheetLink,
                shouldShowFenteVexAvailability, shouldShowDropShipAvailability);
    }

    public boolean isEnergyClassLegacy() {
        return isEnergyClassLegacy;
    }

    @Bindable
    public boolean isSaved() {
        return saved;
    }

    /**
     * Stores the value and sends the BR.saved notification on every call, even when the value is
     * unchanged, so data binding re-reads isSaved.
     */
    public void setSaved(boolean save) {
        saved = save;
        // data binding property id
        notifyPropertyChanged(BR.saved);
    }

    public boolean shouldShowDepositType() {
        return shouldShowDepositType;
    }

    public boolean shouldShowDropShipAvailability() {
        return shouldShowDropShipAvailability;
    }

    public boolean shouldShowFenteVexAvailability() {
        return shouldShowFenteVexAvailability;
    }

    /**
     * True only when CountryCode.COUNTRY_DE.get() yields "ch" and at least one of energyRating or
     * spectrum is non-null and non-empty. Any other value, including null, gives false.
     */
    public boolean showEnergyRatingAndSpectrum() {
        String countryCode = CountryCode.COUNTRY_DE.get();
        if ("ch".equals(countryCode)) {
            return !(this.energyRating == null || this.energyRating.equals("")) || !(this.spectrum == null || this.spectrum.equals(""));
        }
        return false;
    }

}
