/*
 * Inflates and binds the section header rows of the reminder list. Each bound header shows its
 * SectionItem's title, and when tapped asks the ActionListener, if one is set, to hide the
 * keyboard.
 */
package com.melretro.app.reminder.overview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.lorbevik.business.android.aldi_at_ahead.R;

class SectionBuilder implements ItemBuilder {

  private ReminderAdapter.ActionListener listener;

  @Override
  public ReminderAdapter.BaseViewHolder createViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_header_item, parent, false);
    return new ViewHolderSection(view);
  }

  void setListener(ReminderAdapter.ActionListener listener) {
    this.listener = listener;
  }

  @Override
  public void bindViewHolder(ReminderAdapter.BaseViewHolder viewHolder, ListItem item, final int position) {
    // The cast is unchecked; the adapter must route only SectionItem entries with
    // ViewHolderSection holders here, or a ClassCastException follows.
    final SectionItem sectionItem = (SectionItem) item;
    ViewHolderSection holder = (ViewHolderSection) viewHolder;
    holder.title.setText(sectionItem.getTitle());
    // The listener is read on each tap, so one set after binding still takes effect.
    holder.itemView.setOnClickListener(v -> {
      if (listener != null) {
        listener.onHideKeyboard();
      }
    });
  }

  static class ViewHolderSection extends ReminderAdapter.BaseViewHolder {

    @BindView(R.id.txt_section_header)
    TextView title;

    ViewHolderSection(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
