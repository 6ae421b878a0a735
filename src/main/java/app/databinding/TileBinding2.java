/*
 * Holds the seven views of a category tile layout, plus the CategoryItem view model they show, for
 * a concrete subclass to bind. The constructor stores each given view in the field of the matching
 * position. getViewModel reads the shared protected field, while the subclass implements setting
 * it and decides how a change gets rebound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; TileBindingImpl binds them.
 */
public abstract class TileBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView captionText;

    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.view.View view;

    @NonNull
    public final android.widget.ImageView rightArrow;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @NonNull
    public final android.widget.TextView basketCounter;

    @NonNull
    public final android.view.View view2;

    @Bindable
    protected app.ui.model.CategoryItem viewModel;

    /**
     * The views arrive in the order the subclass mapped them. Swapping two arguments of the same
     * type would still compile but would put views in the wrong fields.
     */
    protected TileBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView captionText,
            android.widget.ImageView iconImage,
            android.view.View view,
            android.widget.ImageView rightArrow,
            androidx.constraintlayout.widget.ConstraintLayout container,
            android.widget.TextView basketCounter,
            android.view.View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionText = captionText;
        this.iconImage = iconImage;
        this.view = view;
        this.rightArrow = rightArrow;
        this.container = container;
        this.basketCounter = basketCounter;
        this.view2 = view2;
    }

    @Nullable
    public app.ui.model.CategoryItem getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable app.ui.model.CategoryItem viewModel);
}
