/*
 * Declares the four named views of a list layout: a RecyclerView, an InfoMessageContainer and two
 * TooltipViews. A subclass constructor passes them in, and they are stored in final fields after
 * the base constructor runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerTooltipBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessageContainer;
    /**
     * firstTooltip and secondTooltip share a type, so only the order of the constructor arguments
     * tells them apart.
     */
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.TooltipView firstTooltip;
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.TooltipView secondTooltip;

    /**
     * The base constructor runs first, and each view argument is then stored once in its final
     * field.
     */
    protected RecyclerTooltipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer infoMessageContainer
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.TooltipView firstTooltip
        , de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.TooltipView secondTooltip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.infoMessageContainer = infoMessageContainer;
        this.firstTooltip = firstTooltip;
        this.secondTooltip = secondTooltip;
    }
}
