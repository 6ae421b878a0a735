/*
 * Adapts a list of search results to a RecyclerView with a single row kind. Both creating and
 * binding rows are handed to one SearchDistrictBuilder, which also holds the click listener that
 * setListener passes on. The item count follows the list passed in.
 */
package com.melretro.app.storefinder.clean.presentation.search.district;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melretro.app.storefinder.clean.presentation.search.SearchViewHolder;
import com.melretro.app.storefinder.clean.presentation.search.district.model.DistrictItem;
import com.melretro.app.storefinder.clean.presentation.search.model.StoreSearchResult;

import java.util.List;

/** The districts a store search found, one row each; a click on one goes to the {@link DistrictClickListener}. */
public class DistrictAdapter extends RecyclerView.Adapter<SearchViewHolder> {

    public interface DistrictClickListener {
        void onDistrictClicked(DistrictItem district);
    }

    /**
     * Held by reference, so changes to the caller's list show only after the adapter is notified.
     */
    private final List<StoreSearchResult> districts;
    private final SearchDistrictBuilder builder = new SearchDistrictBuilder();

    public DistrictAdapter(List<StoreSearchResult> districts, Context context) {
        this.districts = districts;
    }

    public void setListener(DistrictClickListener listener) {
        builder.setListener(listener);
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not used because every row is a district.
        return builder.onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        // The builder gets each item with its position.
        builder.onBindViewHolder(holder, districts.get(position), position);
    }

    @Override
    public int getItemCount() {
        return districts.size();
    }
}
