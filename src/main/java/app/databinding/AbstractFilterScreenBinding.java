/*
 * Base binding for a filter screen. It holds two bindable strings, mPrimaryText and
 * mSecondaryText, and the screen's views: a primary and a secondary button, a recycler list, a
 * toolbar and an included online/offline bar binding. Subclasses must implement both setters. The
 * views arrive through the constructor and stay fixed for the binding's life.
 */
package app.databinding;

import databinding.ViewOfflineOnlineBarBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.aldi_toolbar.AldiToolbar;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.PrimaryButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button.SecondaryButton;

public abstract class AbstractFilterScreenBinding extends ViewDataBinding {
    /**
     * The bindable fields are only written through the abstract setters, so a subclass decides
     * when a change schedules a rebind.
     */
    @Bindable
    protected java.lang.String mPrimaryText;
    @Bindable
    protected java.lang.String mSecondaryText;

    public abstract void setPrimaryText(@Nullable java.lang.String PrimaryText);

    public abstract void setSecondaryText(@Nullable java.lang.String SecondaryText);

    @NonNull
    public final PrimaryButton primaryButton;
    @NonNull
    public final SecondaryButton secondaryButton;
    @NonNull
    public final ViewOfflineOnlineBarBinding filterView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AldiToolbar toolbar;

    protected AbstractFilterScreenBinding(Object bindingComponent, View root, int localFieldCount
            , PrimaryButton primaryButton,
                                          SecondaryButton secondaryButton,
                                          ViewOfflineOnlineBarBinding toolbarInclude,
                                          RecyclerView recyclerView,
                                          AldiToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        // The included bar binding arrives as the toolbarInclude argument but is exposed as
        // filterView. The bar's own views are reached through that binding, not through toolbar,
        // which is the separate AldiToolbar.
        this.filterView = toolbarInclude;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
