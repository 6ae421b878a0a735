/*
 * Shows geocoded places as rows inflated from storefinder_search_item, with each place's name in
 * txt_name. Each bound row gets a click handler that passes its ResultItem to the listener set
 * through setListener. The handler reads the listener at click time, so a listener set or replaced
 * after binding still gets clicks.
 */
package com.melretro.app.storefinder.clean.presentation.search.result;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melretro.app.storefinder.clean.presentation.search.SearchViewHolder;
import com.melretro.app.storefinder.clean.presentation.search.model.StoreSearchResult;
import com.melretro.app.storefinder.clean.presentation.search.result.model.ResultItem;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.List;

/** The places a store search found, one row each; a click on one goes to the {@link ResultClickListener}. */
public class ResultAdapter extends RecyclerView.Adapter<SearchViewHolder> {

    public interface ResultClickListener {
        void onResultClicked(ResultItem resultItem);
    }

    /**
     * Every element must be a ResultItem, because onBindViewHolder casts each one and throws
     * ClassCastException otherwise.
     */
    private final List<StoreSearchResult> results;
    private final Context context;
    private ResultClickListener listener;

    public ResultAdapter(List<StoreSearchResult> results, Context context) {
        this.results = results;
        this.context = context;
    }

    public void setListener(ResultClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.storefinder_search_item, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
        ResultItem item = (ResultItem) results.get(position);
        TextView name = holder.rootView.findViewById(R.id.txt_name);
        name.setText(item.getName());
        // The lambda captures this position's item, and rebinding a recycled holder replaces the
        // handler, so a click reports the row's current item.
        holder.rootView.setOnClickListener(v -> {
            // Without a listener, clicks are ignored.
            if (listener != null) {
                listener.onResultClicked(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}
