/*
 * Abstract base for a details layout that holds six nested row bindings and an ItemViewModel
 * variable. The protected constructor stores the row bindings as given in final public fields.
 * setViewModel is left to the subclass, and getViewModel returns the protected field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; RowDetailsBinding binds them.
 */
public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final ViewRowTitleNextBinding firstItem;

    /**
     * secondItem is the only row of the value type; the other five share ViewRowTitleNextBinding.
     */
    @NonNull
    public final ViewRowTitleValueNextBinding secondItem;

    @NonNull
    public final ViewRowTitleNextBinding thirdItem;

    @NonNull
    public final ViewRowTitleNextBinding fourthItem;

    @NonNull
    public final ViewRowTitleNextBinding fifthItem;

    @NonNull
    public final ViewRowTitleNextBinding sixthItem;

    @Bindable
    protected ItemViewModel viewModel;

    protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewRowTitleNextBinding firstItem,
            ViewRowTitleValueNextBinding secondItem,
            ViewRowTitleNextBinding thirdItem,
            ViewRowTitleNextBinding fourthItem,
            ViewRowTitleNextBinding fifthItem,
            ViewRowTitleNextBinding sixthItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
    }

    @Nullable
    public ItemViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable ItemViewModel viewModel);
}
