package app.databinding;

import databinding.ViewClosedStoreDetailsBinding;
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
    public final ViewClosedStoreDetailsBinding firstView;

    @NonNull
    public final ViewStoreDetailsBinding secondView;

    @NonNull
    public final ViewClosedStoreDetailsBinding deliveryHeader;

    @NonNull
    public final ViewClosedStoreDetailsBinding pickupHeader;

    @Bindable
    protected String title;

    protected TitledViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewClosedStoreDetailsBinding firstView,
            ViewStoreDetailsBinding secondView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.deliveryHeader = firstView;
        this.pickupHeader = firstView;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public abstract void setTitle(@Nullable String title);
}
