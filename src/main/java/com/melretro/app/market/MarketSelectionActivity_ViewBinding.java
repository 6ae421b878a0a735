/*
 * Finds the loading view, the market list and the root layout of the market selection screen by id
 * and stores them in the activity's fields; unbind nulls them so the activity no longer refers to
 * those views.
 */
package com.melretro.app.market;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class MarketSelectionActivity_ViewBinding implements Unbinder {
  private MarketSelectionActivity target;

  public MarketSelectionActivity_ViewBinding(MarketSelectionActivity target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the id is missing from the
    // layout, instead of leaving the field null.
    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.marketList = Utils.findRequiredViewAsType(source, R.id.market_list, "field 'marketList'", RecyclerView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_market_selection, "field 'rootView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MarketSelectionActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.marketList = null;
    target.rootView = null;
  }
}
