/*
 * Fills a ViewHolderSection's title from the txt_section_header view and sets it back to null on
 * unbind; a second unbind throws because the first one clears the target.
 */
package com.melretro.app.reminder.overview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class SectionBuilder$ViewHolderSection_ViewBinding implements Unbinder {
  private SectionBuilder.ViewHolderSection target;

  public SectionBuilder$ViewHolderSection_ViewBinding(SectionBuilder.ViewHolderSection target, View source) {
    this.target = target;

    // Throws at construction if the view is absent or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_section_header, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionBuilder.ViewHolderSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
