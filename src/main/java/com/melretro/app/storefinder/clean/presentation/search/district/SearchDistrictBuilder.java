/*
 * Builds and fills district rows for a search list. Each row is inflated from
 * `storefinder_search_item` and shows the district's name. A tap on the row is forwarded to the
 * listener set through `setListener`.
 */
package com.melretro.app.storefinder.clean.presentation.search.district;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.storefinder.clean.presentation.search.SearchItemBuilder;
import com.melretro.app.storefinder.clean.presentation.search.SearchViewHolder;
import com.melretro.app.storefinder.clean.presentation.search.model.StoreSearchResult;
import com.melretro.app.storefinder.clean.presentation.search.district.model.DistrictItem;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class SearchDistrictBuilder implements SearchItemBuilder {
  
  private DistrictAdapter.DistrictClickListener listener;
  
  @Override
  public SearchViewHolder onCreateViewHolder(ViewGroup parent) {
    View contentView = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.storefinder_search_item, parent, false);
    
    return new ViewHolder(contentView);
  }

  
  @Override
  public void onBindViewHolder(SearchViewHolder holder, final StoreSearchResult searchItem, int position) {
    // Both casts assume the holder came from this builder's `onCreateViewHolder` and the item is a
    // DistrictItem; otherwise they throw ClassCastException.
    final ViewHolder viewHolder = (ViewHolder) holder;
    final DistrictItem districtItem = (DistrictItem) searchItem;
    
    viewHolder.txtDistrictName.setText(districtItem.getName());

    // The listener field is read at tap time, so a later `setListener` also applies to rows
    // already bound. While it is null, taps are ignored.
    viewHolder.rootView.setOnClickListener(view -> {
      if (listener != null) {
        listener.onDistrictClicked(districtItem);
      }
    });
  }
  
  void setListener(DistrictAdapter.DistrictClickListener listener) {
    this.listener = listener;
  }
  
  static class ViewHolder extends SearchViewHolder {
    
    @BindView(R.id.txt_name)
    TextView txtDistrictName;
    
    ViewHolder(View itemView) {
      super(itemView);
      // Fills `txtDistrictName` from the inflated row.
      ButterKnife.bind(this, itemView);
    }
  }
}
