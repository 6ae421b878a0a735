/*
 * Abstract view holder for a layout with a secondary and a primary button, a barrier, title and
 * footer text, a scroll view, a divider and a button container. A concrete subclass locates the
 * views and passes them to the protected constructor, which stores each in a public final field so
 * callers can reach the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    // Field definitions.
    @NonNull
    public final SecondaryButton button1;
    @NonNull
    public final PrimaryButton button2;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final TextView footerText;

    /**
     * Called once by a subclass after the views are found. The base constructor gets the binding
     * component, the root and the count of observed fields. The remaining arguments are assigned
     * purely by position, so a subclass must pass them in exactly this order.
     */
    protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull SecondaryButton fieldSecondaryButton, @NonNull PrimaryButton fieldPrimaryButton, @NonNull Barrier fieldBarrier, TextView fieldTitleText, @NonNull ScrollView fieldScrollView, @NonNull View fieldDivider, @NonNull LinearLayout fieldButtonContainer, TextView fieldFooterText) {
        super(_bindingComponent, _root, _localFieldCount);
        button1 = fieldSecondaryButton;
        button2 = fieldPrimaryButton;
        barrier = fieldBarrier;
        titleText = fieldTitleText;
        scrollView = fieldScrollView;
        divider = fieldDivider;
        buttonContainer = fieldButtonContainer;
        footerText = fieldFooterText;
    }
}
