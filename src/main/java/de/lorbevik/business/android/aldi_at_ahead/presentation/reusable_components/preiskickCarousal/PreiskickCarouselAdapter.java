/*
 * Shows a list of PromoTypeViewModel items as themed cards in a RecyclerView. ListAdapter diffs
 * each submitted list against the previous one, and every card tap goes to one shared
 * PreiskickCarousel.Listener. The adapter keeps no item state beyond the list that ListAdapter
 * holds, and it binds each card from getItem.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.preiskickCarousal;

import app.databinding.CardBinding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.PromoTypeViewModel;

public class PreiskickCarouselAdapter extends ListAdapter<PromoTypeViewModel, RecyclerView.ViewHolder> {

    /**
     * Items are matched by their Preiskick Hybris id. Contents are never reported equal, so every
     * matched item is rebound whenever a new list is submitted.
     */
    private static final DiffUtil.ItemCallback<PromoTypeViewModel> diffCallback = new DiffUtil.ItemCallback<PromoTypeViewModel>() {
        @Override
        public boolean areItemsTheSame(PromoTypeViewModel oldItem, PromoTypeViewModel newItem) {
            return oldItem.getPreiskickHybrisId().equals(newItem.getPreiskickHybrisId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull PromoTypeViewModel oldItem, @NonNull PromoTypeViewModel newItem) {
            return false;
        }
    };

    @NonNull
    private final PreiskickCarousel.Listener listener;

    public PreiskickCarouselAdapter(@NonNull PreiskickCarousel.Listener listener) {
        super(diffCallback);
        this.listener = listener;
    }

    /**
     * The cast always holds, because onCreateViewHolder only ever creates PreiskickViewHolder
     * instances.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PreiskickViewHolder) holder).bind(getItem(position));
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Wrapping the parent context in Theme_App makes the card inflate with the app theme,
        // whatever theme the hosting screen uses. attachToRoot is false because RecyclerView
        // attaches the view itself.
        ContextThemeWrapper themeWrapper = new ContextThemeWrapper(parent.getContext(), R.style.Theme_App);
        CardBinding2 preiskickCardBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()).cloneInContext(themeWrapper),
                R.layout.card,
                parent,
                false
        );
        return new PreiskickViewHolder(preiskickCardBinding, listener);
    }
}
