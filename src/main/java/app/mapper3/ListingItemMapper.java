/*
 * Copies an ItemLabel's description and title into a ParcelableStringPair.
 */
package app.mapper3;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.ItemLabel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableStringPair;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import javax.inject.Inject;

public class ListingItemMapper extends BaseMapper<ItemLabel, ParcelableStringPair> {

    @Inject
    public ListingItemMapper() {}

    @Override
    @NonNull
    public ParcelableStringPair map(@NonNull ItemLabel itemLabel) {
        // The description goes first and the title second, so swapping them changes which slot of
        // the pair each value fills.
        return new ParcelableStringPair(itemLabel.getDescription(), itemLabel.getTitle());
    }
}
