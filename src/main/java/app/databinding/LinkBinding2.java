/*
 * Abstract holder for a layout with a title, body text and a link view between two guidelines,
 * plus a bindable slot for a ProductSafetyContactInformationViewModel. The constructor sets each
 * view reference once. Reading the model happens here, while writing it is left to subclasses
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductSafetyContactInformationViewModel;

public abstract class LinkBinding2 extends ViewDataBinding {

    @NonNull
    public final Guideline productSafetyContactEmail;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AldiLink linkView;
    @NonNull
    public final TextView bodyText;
    @NonNull
    public final Guideline endGuideline;
    /**
     * Only subclasses write this field, through setViewModel. It stays null until they store a
     * value.
     */
    @Bindable
    protected ProductSafetyContactInformationViewModel viewModel;

    /**
     * Fields are assigned by position, and the first and last parameters are both Guidelines, so
     * swapping them still compiles.
     */
    protected LinkBinding2(Object _bindingComponent, View _root, int _localFieldCount,

                           Guideline productSafetyContactEmail, TextView titleText, AldiLink linkView, TextView bodyText, Guideline endGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productSafetyContactEmail = productSafetyContactEmail;
        this.titleText = titleText;
        this.linkView = linkView;
        this.bodyText = bodyText;
        this.endGuideline = endGuideline;
    }

    @Nullable
    public ProductSafetyContactInformationViewModel getViewModel() {
        // Returns the held reference itself, which is null if no model has been set.
        return viewModel;
    }

    public abstract void setViewModel(@Nullable ProductSafetyContactInformationViewModel viewModel);

}
