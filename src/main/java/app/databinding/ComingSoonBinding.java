/*
 * Holds the one named view of its layout, a ComingSoonCard. A subclass constructor supplies the
 * card and the local field count, and the count goes straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ComingSoonBinding extends ViewDataBinding {
    // views
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.cards.ComingSoonCard card;

    protected ComingSoonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.cards.ComingSoonCard card
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }
}
