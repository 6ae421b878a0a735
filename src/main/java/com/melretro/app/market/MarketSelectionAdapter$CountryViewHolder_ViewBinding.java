/*
 * Connects the icon, name and selection indicator of one market row to the fields of a
 * CountryViewHolder, whose constructor reaches this class through ButterKnife.bind, and nulls the
 * fields on unbind.
 */
package com.melretro.app.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class MarketSelectionAdapter$CountryViewHolder_ViewBinding implements Unbinder {
  private MarketSelectionAdapter.CountryViewHolder target;

  public MarketSelectionAdapter$CountryViewHolder_ViewBinding(MarketSelectionAdapter.CountryViewHolder target, View source) {
    this.target = target;

    target.marketIcon = Utils.findRequiredViewAsType(source, R.id.img_market_icon, "field 'marketIcon'", ImageView.class);
    target.marketName = Utils.findRequiredViewAsType(source, R.id.txt_market_name, "field 'marketName'", TextView.class);
    // The selection indicator is a plain ImageView; the adapter shows the chosen market by setting
    // its selected state.
    target.marketRadio = Utils.findRequiredViewAsType(source, R.id.btn_market_selected, "field 'marketRadio'", ImageView.class);
  }

  @Override
  public void unbind() {
    MarketSelectionAdapter.CountryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target marks the binding as used, so a repeated unbind throws instead of
    // clearing the fields twice.
    this.target = null;

    target.marketIcon = null;
    target.marketName = null;
    target.marketRadio = null;
  }
}
