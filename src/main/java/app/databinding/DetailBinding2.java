/*
 * Stores the four views passed by a subclass constructor as final fields. No setter is declared
 * here, so the view model field stays null until a subclass or same-package code assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.store.StoreDayOpeningTimeViewModel;

/**
 * Base binding for a day's opening times. It holds day, opened-hours and closed text views plus a
 * bindable StoreDayOpeningTimeViewModel.
 */
public abstract class DetailBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView dayView;
    @NonNull
    public final TextView openedHoursView;
    @NonNull
    public final TextView closedView;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    protected StoreDayOpeningTimeViewModel detailViewModel;

    protected DetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView dayView, TextView openedHoursView, TextView closedView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayView = dayView;
        this.openedHoursView = openedHoursView;
        this.closedView = closedView;
        this.rootLayout = rootLayout;
    }
}
