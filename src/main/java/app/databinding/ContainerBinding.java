/*
 * Abstract binding for a container layout that keeps typed references to two dividers, a content
 * and a stock ConstraintLayout, and a nested CardBinding for the stock card. A subclass passes
 * them in once through the constructor, and the final fields never change after that.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    @NonNull
    public final View topDivider;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout stockLayout;
    @NonNull
    public final CardBinding stockView;
    @NonNull
    public final View bottomDivider;
    /**
     * The component, root and observed-field count go to ViewDataBinding first, so the base class
     * is set up before the view fields are stored.
     */
    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View topDivider, ConstraintLayout contentLayout, ConstraintLayout stockLayout, CardBinding stockView, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topDivider = topDivider;
        this.contentLayout = contentLayout;
        this.stockLayout = stockLayout;
        this.stockView = stockView;
        this.bottomDivider = bottomDivider;
    }


}
