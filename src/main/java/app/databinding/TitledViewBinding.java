/*
 * Holds two included detail bindings and a bindable title string for a concrete subclass. The
 * subclass implements setTitle and does the binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; StoreDetailsContainerBinding binds them.
 */
public abstract class TitledViewBinding extends ViewDataBinding {
    @NonNull
    public final DetailBinding firstView;

    @NonNull
    public final DetailScreenBinding secondView;

    @NonNull
    public final DetailBinding deliveryHeader;

    @NonNull
    public final DetailScreenBinding pickupHeader;

    @Bindable
    protected String title;

    protected TitledViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DetailBinding firstView,
            DetailScreenBinding secondView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        // deliveryHeader refers to the same binding as firstView, and pickupHeader to the same
        // binding as secondView. The four fields name only two objects.
        this.deliveryHeader = firstView;
        this.pickupHeader = secondView;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setTitle(@Nullable String title);
}
