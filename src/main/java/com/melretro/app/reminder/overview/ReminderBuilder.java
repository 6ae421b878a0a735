/*
 * Creates and fills the list rows that show a single reminder, and owns the popup menu opened from
 * a row. bindViewHolder writes the product title and type label, plus a date text computed from
 * the clock's current time and the user settings. It then wires the details container to open the
 * popup and the whole row to report onItemClick. The last popup opened is kept so that dismiss,
 * from Dismissible, can close it.
 */
package com.melretro.app.reminder.overview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.utils.Clock;
import com.melretro.app.utils.Dismissible;
import com.melretro.app.utils.PopupMenus;
import com.melretro.app.utils.view.InputHelper;

import de.lorbevik.business.android.aldi_at_ahead.R;

class ReminderBuilder implements ItemBuilder, Dismissible {

  private final InputHelper userSettings;

  private final Activity activity;

  private final Clock clock;

  /**
   * May stay null; then a tap on the row does nothing.
   */
  ReminderAdapter.ActionListener listener;

  /**
   * Holds only the most recently shown popup; opening another replaces the reference without
   * closing the earlier one.
   */
  private androidx.appcompat.view.menu.u popupMenu;

  ReminderBuilder(Activity activity, Clock clock, InputHelper userSettings) {
    this.activity = activity;
    this.clock = clock;

    this.userSettings = userSettings;
  }

  @Override
  public ReminderAdapter.BaseViewHolder createViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reminder_item, parent, false);
    return new ViewHolderReminder(view);
  }

  void setListener(ReminderAdapter.ActionListener listener) {
    this.listener = listener;
  }

  @Override
  public void bindViewHolder(ReminderAdapter.BaseViewHolder viewHolder, ListItem item, final int position) {

    // Both casts are unchecked; the adapter must send only ReminderItem entries with holders made
    // by createViewHolder.
    final ReminderItem reminderItem = (ReminderItem) item;
    final ViewHolderReminder holder = (ViewHolderReminder) viewHolder;
    holder.txtTitle.setText(reminderItem.getProduct().getTitle());
    holder.txtReminderType.setText(reminderItem.getTypeLabel(activity));
    // The date text depends on clock.now(), so it is computed again on every bind and can differ
    // between two binds of the same item.
    holder.txtReminderDate.setText(reminderItem.getDateText(activity, clock.now(), userSettings.getSettings()));

    holder.toDetailsContainer.setOnClickListener(v -> showPopupMenu(holder, reminderItem));

    holder.itemView.setOnClickListener(v -> {
      if (listener != null) {
        listener.onItemClick(reminderItem);
      }
    });
  }

  /**
   * The popup is anchored on toDetailsAnchor rather than on the tapped container. Its handler gets
   * this builder and the reminder the row was bound to.
   */
  private void showPopupMenu(ViewHolderReminder holder, ReminderItem reminderItem) {
    popupMenu = PopupMenus.show(activity, R.menu.popup_reminder, holder.toDetailsAnchor, new PopupMenuHandler(this,
        reminderItem));
  }

  @Override
  public void dismiss() {
    // Does nothing if no popup was ever opened. The reference is not cleared afterwards, so a
    // later call passes the same object again.
    if (popupMenu != null) {
      PopupMenus.dismiss(popupMenu);
    }
  }

  static class ViewHolderReminder extends ReminderAdapter.BaseViewHolder {

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.txt_reminder_type)
    TextView txtReminderType;

    @BindView(R.id.txt_reminder_date)
    TextView txtReminderDate;

    @BindView(R.id.to_details_container)
    LinearLayout toDetailsContainer;

    @BindView(R.id.D4_to_details)
    View btnMore;

    @BindView(R.id.to_details_anchor)
    View toDetailsAnchor;

    ViewHolderReminder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
