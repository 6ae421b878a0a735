/*
 * Turns stores into map marker view models, numbering the markers from one in list order.
 */
package app.mapper4;

import app.store.MarkerStoreViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import app.store.model.StoreModel;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class IndexedItemMapper {

    @Inject
    public IndexedItemMapper() {}

    @NonNull
    public MarkerStoreViewModel toItem(int index, @NonNull StoreModel model) {

        // The label is the one-based position, so index 0 becomes "1". A missing isocode becomes
        // an empty string.
        return new MarkerStoreViewModel(
                /* storeId        */ model.getId(),
                /* selected       */ model.isDisplayed(),
                /* label          */ String.valueOf(index + 1),
                /* lat            */ model.getLatitude(),
                /* lng            */ model.getLongitude(),
                /* isocode        */ ValueUtils.firstNonNull(model.getIsocode(), ""),
                /* storeType      */ model.getStoreType());
    }

    @NonNull
    public List<MarkerStoreViewModel> mapAll(@Nullable List<StoreModel> models) {
        // A null list gives an immutable empty list instead of failing. mapIndexed passes each
        // store's zero-based position to toItem.
        return models == null
                ? Collections.emptyList()
                : Stream.of(models).mapIndexed(this::toItem).toList();
    }
}
