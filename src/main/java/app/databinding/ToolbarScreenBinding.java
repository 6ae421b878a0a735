/*
 * Holds the views of a screen with a toolbar, a list, two buttons, a loader and an included
 * offline/online bar binding, plus bindable heading and subheading strings, for a concrete
 * subclass to bind. The constructor stores its view arguments into nine fields, several under
 * different names, so some fields share one view. The subclass implements both setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; PageBinding binds them.
 */
public abstract class ToolbarScreenBinding extends ViewDataBinding {
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton applyButton;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton;

    @NonNull
    public final android.view.View marginColour;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView apply;

    @NonNull
    public final app.databinding.ItemBinding2 offlineOnlineBanner;

    @NonNull
    public final android.view.View clearFilterButton;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader loader;

    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * heading and subheading are read through the getters below. A subclass updates them through
     * the abstract setters.
     */
    @Bindable
    protected String heading;

    @Bindable
    protected String subheading;

    protected ToolbarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton primaryButton,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton secondaryButton,
            android.view.View marginColour,
            androidx.recyclerview.widget.RecyclerView apply,
            app.databinding.ItemBinding2 offlineOnlineBar,
            android.view.View rootDivider,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.AldiLoader offlineOnlineBanner,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // The argument names differ from the fields. primaryButton goes to applyButton, the
        // offlineOnlineBar binding goes to offlineOnlineBanner, and the AldiLoader argument named
        // offlineOnlineBanner goes to loader.
        this.applyButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.marginColour = marginColour;
        this.apply = apply;
        this.offlineOnlineBanner = offlineOnlineBar;
        // clearFilterButton is the same view as secondaryButton, and recyclerView below is the
        // same as apply. Changing one field's target means checking its twin.
        this.clearFilterButton = secondaryButton;
        this.loader = offlineOnlineBanner;
        this.toolbar = toolbar;
        this.recyclerView = apply;
    }

    @Nullable
    public String getHeading() {
        return heading;
    }

    public abstract void setHeading(@Nullable String heading);

    @Nullable
    public String getSubheading() {
        return subheading;
    }

    public abstract void setSubheading(@Nullable String subheading);
}
