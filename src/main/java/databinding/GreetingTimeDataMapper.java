/*
 * Holds ten views of a form layout and two bindable name variables for a concrete subclass. The
 * views are a toolbar, an offline bar, an input, a link, text fields, a loader and a submit
 * button. The subclass finds the views, passes them to the constructor by position and implements
 * both setters. The getters read the protected fields directly.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; ConsentState binds them.
 */
public abstract class GreetingTimeDataMapper extends ViewDataBinding {
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout errorMessageView;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink link;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ErrorMessageView contentFrame;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

    /**
     * This field is held as an ItemBinding2 rather than as a View.
     */
    @NonNull
    public final app.databinding.ItemBinding2 offlineBar;

    @NonNull
    public final android.view.View input;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader errorMessage;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout loader;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton submitButton;

    @Bindable
    protected java.lang.String mLastName;

    @Bindable
    protected java.lang.String mFirstName;

    /**
     * Arguments are assigned to fields strictly by position, so a subclass must pass its views in
     * this order. The superclass receives the binding component, the root and the number of
     * observed local fields.
     */
    protected GreetingTimeDataMapper(Object _bindingComponent, View _root, int _localFieldCount,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout errorMessageView,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLink link,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.ErrorMessageView contentFrame,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar,
            app.databinding.ItemBinding2 offlineBar,
            android.view.View input,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader errorMessage,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout.EditTextLayout loader,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorMessageView = errorMessageView;
        this.link = link;
        this.contentFrame = contentFrame;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.offlineBar = offlineBar;
        this.input = input;
        this.errorMessage = errorMessage;
        this.loader = loader;
        this.submitButton = submitButton;
    }

    @Nullable
    public java.lang.String getLastName() {
        // Null until setLastName has stored a value in mLastName.
        return mLastName;
    }

    /**
     * The implementation must store the value in mLastName, or getLastName will not see it.
     */
    public abstract void setLastName(@Nullable java.lang.String lastName);

    @Nullable
    public java.lang.String getFirstName() {
        return mFirstName;
    }

    /**
     * As with setLastName, the implementation must store the value in mFirstName for getFirstName
     * to return it.
     */
    public abstract void setFirstName(@Nullable java.lang.String firstName);
}
