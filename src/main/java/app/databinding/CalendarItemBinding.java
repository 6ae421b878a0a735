/*
 * Abstract base for a layout whose single view is a calendar item widget; the widget is passed to
 * the constructor and kept in a public final field once ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views and variables of the layout; CalendarItemBindingImpl binds them.
 */
public abstract class CalendarItemBinding extends ViewDataBinding {
    @NonNull
    public final de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.calendar_item.CalendarItem calendarItem;

    protected CalendarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.calendar_item.CalendarItem calendarItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarItem = calendarItem;
    }
}
