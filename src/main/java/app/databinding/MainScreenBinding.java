/*
 * Abstract binding base for a screen made of two ConstraintLayouts, a FrameLayout, a NavigationBar
 * and a FloatingActionButton, all held as final, non-null fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views.NavigationBar;

public abstract class MainScreenBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final FloatingActionButton addButton;

    @NonNull
    public final NavigationBar navigationBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameters run rootLayout, frame, contentLayout, navigationBar, addButton, unlike the field
     * order; subclasses must pass the views in this parameter order.
     */
    protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, FrameLayout frame, ConstraintLayout contentLayout, NavigationBar navigationBar, FloatingActionButton addButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.frame = frame;
        this.contentLayout = contentLayout;
        this.navigationBar = navigationBar;
        this.addButton = addButton;
    }
}
