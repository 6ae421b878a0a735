/*
 * Base binding for a price options layout made of price, deposit and label text views inside a
 * LinearLayout container. The constructor stores each view, then points five extra fields at views
 * it already holds, so product details code can use price-oriented names. Four bindable variables,
 * one PriceInfo and three Booleans, change only through the abstract setters that a subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.PriceInfo;

public abstract class OptionsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cross;
    @NonNull
    public final AppCompatTextView crossEcoDeposit;
    @NonNull
    public final AppCompatTextView crossPriceOld;
    @NonNull
    public final AppCompatTextView crossUnitPrice;
    @NonNull
    public final AppCompatTextView ecoDeposit;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatTextView priceNew;
    @NonNull
    public final AppCompatTextView priceOld;
    @NonNull
    public final AppCompatTextView restorePrice;
    @NonNull
    public final AppCompatTextView restorePriceOld;
    @NonNull
    public final AppCompatTextView label10;
    @NonNull
    public final AppCompatTextView label11;
    // The product details screen reads the price, its label and the availability text under these names
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView priceLabel;
    @NonNull
    public final AppCompatTextView availabilityText;
    // ... and the base (per-unit) price and its unit: the comparison price view and the view beside it
    @NonNull
    public final AppCompatTextView basePriceText;
    @NonNull
    public final AppCompatTextView basePriceUnitText;
    // variables
    @Bindable
    protected PriceInfo mOptions;
    /**
     * Boxed Boolean rather than boolean, so each checked flag can be null as well as true or
     * false. Code that reads it must not unbox it without a null check.
     */
    @Bindable
    protected Boolean mCheckedFirst;
    @Bindable
    protected Boolean mCheckedSecond;
    @Bindable
    protected Boolean mCheckedThird;

    /**
     * The parameter order is not the label numbering: container sits between ecoDeposit and priceNew.
     * Eleven arguments share one type, so a misordered call still compiles.
     */
    protected OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView cross
        , AppCompatTextView crossEcoDeposit
        , AppCompatTextView crossPriceOld
        , AppCompatTextView crossUnitPrice
        , AppCompatTextView ecoDeposit
        , LinearLayout container
        , AppCompatTextView priceNew
        , AppCompatTextView priceOld
        , AppCompatTextView restorePrice
        , AppCompatTextView restorePriceOld
        , AppCompatTextView label10
        , AppCompatTextView label11
        ) {
        // The alias assignments at the end read the parameters, not the fields, so their position
        // among the assignments does not matter.
        super(_bindingComponent, _root, _localFieldCount);
        this.cross = cross;
        this.crossEcoDeposit = crossEcoDeposit;
        this.crossPriceOld = crossPriceOld;
        this.crossUnitPrice = crossUnitPrice;
        this.ecoDeposit = ecoDeposit;
        this.container = container;
        this.priceNew = priceNew;
        this.priceOld = priceOld;
        this.restorePrice = restorePrice;
        this.restorePriceOld = restorePriceOld;
        this.label10 = label10;
        this.label11 = label11;
        // priceText is not a second view but priceNew itself, so text or visibility set through
        // either name shows on the same widget.
        this.priceText = priceNew;
        // priceLabel is label10 and availabilityText is label11. Because the fields are final,
        // changing which view backs an alias means changing only these lines.
        this.priceLabel = label10;
        this.availabilityText = label11;
        // basePriceText and basePriceUnitText are the same objects as crossPriceOld and
        // restorePriceOld.
        this.basePriceText = crossPriceOld;
        this.basePriceUnitText = restorePriceOld;
    }
    public abstract void setOptions(@Nullable PriceInfo mOptions);
    public abstract void setCheckedFirst(@Nullable Boolean mCheckedFirst);
    public abstract void setCheckedSecond(@Nullable Boolean mCheckedSecond);
    public abstract void setCheckedThird(@Nullable Boolean mCheckedThird);
}
