/*
 * Declares twelve price-row views and eleven bindable values for a concrete subclass, with getters
 * that return the protected fields and abstract setters. Named adapter setters accept the variable
 * names used by including layouts and forward each value unchanged to one abstract setter. For
 * example, a sales unit arrives through setSalesUnit and goes on to setDescription. Several
 * adapter pairs share one target, so the later call of a pair decides what the target setter
 * receives last.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; ProductDetailBinding6 binds them.
 */
public abstract class IncludedItemBinding extends ViewListProductPriceBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noteView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView oldPriceView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceView;

    @NonNull
    public final android.widget.LinearLayout hierarchy;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView unitView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView ratingView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView reviewView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView stockView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView banner;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView bannerTitle;

    /**
     * The Boolean flags are boxed, so each may be null as well as true or false; the String values
     * may also be null.
     */
    @Bindable
    protected Boolean hasBadge;

    @Bindable
    protected String labelText;

    @Bindable
    protected String unitText;

    @Bindable
    protected String ratingText;

    @Bindable
    protected Boolean inStock;

    @Bindable
    protected Boolean hasNote;

    @Bindable
    protected String description;

    @Bindable
    protected Boolean checked;

    @Bindable
    protected String priceText;

    @Bindable
    protected String titleText;

    @Bindable
    protected Boolean showDivider;

    protected IncludedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatTextView labelView,
            androidx.appcompat.widget.AppCompatTextView noteView,
            androidx.appcompat.widget.AppCompatTextView oldPriceView,
            androidx.appcompat.widget.AppCompatTextView priceView,
            android.widget.LinearLayout hierarchy,
            androidx.appcompat.widget.AppCompatTextView unitView,
            androidx.appcompat.widget.AppCompatTextView countView,
            androidx.appcompat.widget.AppCompatTextView ratingView,
            androidx.appcompat.widget.AppCompatTextView reviewView,
            androidx.appcompat.widget.AppCompatTextView stockView,
            androidx.appcompat.widget.AppCompatTextView banner,
            androidx.appcompat.widget.AppCompatTextView bannerTitle) {
        // Only the component, root and field count go to the superclass constructor, and the
        // twelve views are stored here in argument order. Eleven of them share one type, so the
        // compiler cannot catch arguments passed in the wrong order.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.noteView = noteView;
        this.oldPriceView = oldPriceView;
        this.priceView = priceView;
        this.hierarchy = hierarchy;
        this.unitView = unitView;
        this.countView = countView;
        this.ratingView = ratingView;
        this.reviewView = reviewView;
        this.stockView = stockView;
        this.banner = banner;
        this.bannerTitle = bannerTitle;
    }

    @Nullable
    public Boolean getHasBadge() {
        return hasBadge;
    }

    /**
     * The setters are abstract, so storing a value and rebinding are left to the subclass; the
     * getters only read the fields.
     */
    public abstract void setHasBadge(@Nullable Boolean hasBadge);

    @Nullable
    public String getLabelText() {
        return labelText;
    }

    public abstract void setLabelText(@Nullable String labelText);

    @Nullable
    public String getUnitText() {
        return unitText;
    }

    public abstract void setUnitText(@Nullable String unitText);

    @Nullable
    public String getRatingText() {
        return ratingText;
    }

    public abstract void setRatingText(@Nullable String ratingText);

    @Nullable
    public Boolean getInStock() {
        return inStock;
    }

    public abstract void setInStock(@Nullable Boolean inStock);

    @Nullable
    public Boolean getHasNote() {
        return hasNote;
    }

    public abstract void setHasNote(@Nullable Boolean hasNote);

    @Nullable
    public String getDescription() {
        return description;
    }

    public abstract void setDescription(@Nullable String description);

    @Nullable
    public Boolean getChecked() {
        return checked;
    }

    public abstract void setChecked(@Nullable Boolean checked);

    @Nullable
    public String getPriceText() {
        return priceText;
    }

    public abstract void setPriceText(@Nullable String priceText);

    @Nullable
    public String getTitleText() {
        return titleText;
    }

    public abstract void setTitleText(@Nullable String titleText);

    @Nullable
    public Boolean getShowDivider() {
        return showDivider;
    }

    public abstract void setShowDivider(@Nullable Boolean showDivider);

    // The including layouts set these variables under their layout names (BR ids: isBundle 58,
    // unitPrice 120, price 73, wasPrice 128, shouldShowFenteVexAvailability 96, taxIncluded 113,
    // salesUnit 81, shouldShowDropShipAvailability 93, articleType 13, depositPrice 28,
    // shouldShowDepositType 92).
    public void setBundle(@Nullable Boolean bundle) {
        // setBundle is the only adapter for hasBadge, and it forwards null unchanged.
        setHasBadge(bundle);
    }

    public void setPricePerUnit(@Nullable String pricePerUnit) {
        // setPricePerUnit and setFormattedPreiskickComparisionPrice both feed setLabelText. For
        // example, a per-unit price followed by a comparison price of null leaves null as the last
        // value sent.
        setLabelText(pricePerUnit);
    }

    public void setFormattedPreiskickComparisionPrice(@Nullable String comparisonPrice) {
        setLabelText(comparisonPrice);
    }

    public void setFormattedPrice(@Nullable String formattedPrice) {
        // Both formatted-price adapters target setUnitText, so whichever runs later wins.
        setUnitText(formattedPrice);
    }

    public void setFormattedPreiskickPrice(@Nullable String formattedPrice) {
        setUnitText(formattedPrice);
    }

    public void setPreviousPrice(@Nullable String previousPrice) {
        // Previous and was-price values share setRatingText in the same way.
        setRatingText(previousPrice);
    }

    public void setFormattedPreiskickWasPrice(@Nullable String wasPrice) {
        setRatingText(wasPrice);
    }

    public void setShouldShowFenteVexAvailability(@Nullable Boolean show) {
        // Each availability or tax flag has exactly one adapter. This one goes to setInStock,
        // setTaxIncluded goes to setHasNote, and setShouldShowDropShipAvailability goes to
        // setChecked.
        setInStock(show);
    }

    public void setTaxIncluded(@Nullable Boolean taxIncluded) {
        setHasNote(taxIncluded);
    }

    public void setSalesUnit(@Nullable String salesUnit) {
        // The sales unit is the only value routed to setDescription.
        setDescription(salesUnit);
    }

    public void setShouldShowDropShipAvailability(@Nullable Boolean show) {
        setChecked(show);
    }

    public void setDepositLabel(@Nullable String depositLabel) {
        // Deposit label and deposit description both target setPriceText, and deposit amount and
        // deposit price both target setTitleText. Each pair again follows last-call-wins.
        setPriceText(depositLabel);
    }

    public void setDepositDescription(@Nullable String depositDescription) {
        setPriceText(depositDescription);
    }

    public void setDepositAmount(@Nullable String depositAmount) {
        setTitleText(depositAmount);
    }

    public void setDepositPrice(@Nullable String depositPrice) {
        setTitleText(depositPrice);
    }

    public void setShouldShowDepositType(@Nullable Boolean show) {
        // The deposit-type flag alone drives setShowDivider.
        setShowDivider(show);
    }

    // The my-list row reads the last view of this layout as footerView (the campaign date line).
    @NonNull
    public androidx.appcompat.widget.AppCompatTextView getFooterView() {
        // Returns the bannerTitle view itself, so the footer and bannerTitle are the same widget.
        return bannerTitle;
    }
}
