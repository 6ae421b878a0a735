/*
 * Holds direct references to the five views of a calendar item layout: the item view, its card,
 * date text, container and spacer. Subclasses look the views up and pass them in, and the
 * constructor only stores them. Each field is declared non-null.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.calendar_item.CalendarItem;

public abstract class CalendarItemBinding2 extends ViewDataBinding {
  @NonNull
  public final CalendarItem calendarItem;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Space spacer;

  /**
   * The views are stored exactly as given. _localFieldCount goes to the base class as the number
   * of observed-object slots.
   */
  protected CalendarItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarItem calendarItem, CardView card, TextView dateText, ConstraintLayout container,
      Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarItem = calendarItem;
    this.card = card;
    this.dateText = dateText;
    this.container = container;
    this.spacer = spacer;
  }
}
