/*
 * Holds typed references to six views of one layout: a secondary and a primary button, a title and
 * a footer text, and a scroll view with its content layout. The constructor sets each reference
 * once as a final field, so callers reach these views without looking them up. No bindable
 * variable is declared here, so what a bind pass does is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;

public abstract class ButtonsBaseBinding extends ViewDataBinding {

    @NonNull
    public final SecondaryButton secondaryButton;
    /**
     * Filled from the constructor parameter named primaryButton, so the field and parameter names
     * differ.
     */
    @NonNull
    public final PrimaryButton button2;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView footerText;

    /**
     * The view arguments after _localFieldCount are stored by position, so a subclass must pass
     * them in exactly this order. The super call first records the binding component, the root
     * view and the number of observed fields; only then are the fields assigned.
     */
    protected ButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,

                                 SecondaryButton secondaryButton, PrimaryButton primaryButton, TextView titleText, ScrollView scrollView, LinearLayout contentLayout, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondaryButton = secondaryButton;
        this.button2 = primaryButton;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }

}
