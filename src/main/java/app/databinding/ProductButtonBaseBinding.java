/*
 * Holds five views of a product button layout and one bindable ProductItem, for a subclass that
 * supplies the views and implements setImage.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; ProductButtonBinding binds them.
 */
public abstract class ProductButtonBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView divider;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout imageModel;

    @NonNull
    public final android.widget.ImageView btnRemove;

    /**
     * Typed as a plain View, so the layout may use any view class in this place.
     */
    @NonNull
    public final android.view.View btnAdd;

    @NonNull
    public final android.widget.TextView title;

    @Bindable
    protected app.ui.model.ProductItem image;

    protected ProductButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView divider,
            androidx.constraintlayout.widget.ConstraintLayout imageModel,
            android.widget.ImageView btnRemove,
            android.view.View btnAdd,
            android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.imageModel = imageModel;
        this.btnRemove = btnRemove;
        this.btnAdd = btnAdd;
        this.title = title;
    }

    /**
     * Returns the field as it stands, which is null until a subclass setter assigns it.
     */
    @Nullable
    public app.ui.model.ProductItem getImage() {
        return image;
    }

    public abstract void setImage(@Nullable app.ui.model.ProductItem image);
}
