/*
 * Abstract binding base that exposes one BasketVariantView as a final, non-null field; subclasses
 * supply that view with the component, root and local field count through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.basket.BasketVariantView;

public abstract class BasketVariantBinding extends ViewDataBinding {

    @NonNull
    public final BasketVariantView variantView;

    protected BasketVariantBinding(Object _bindingComponent, View _root, int _localFieldCount, BasketVariantView variantView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.variantView = variantView;
    }

}
