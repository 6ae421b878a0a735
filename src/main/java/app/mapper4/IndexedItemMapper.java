package app.mapper4;

import app.store.MarkerStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.k_2;

import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import app.store.model.StoreModel;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class IndexedItemMapper {

    @Inject
    public IndexedItemMapper() {}

    @NonNull
    public MarkerStore toItem(int index, @NonNull StoreModel model) {

        // The label is one-based: index 0 gives "1". A null isocode becomes "".
        return new MarkerStore(
                /* storeId        */ model.getStoreId(),
                /* selected       */ model.isDisplayed(),
                /* label          */ String.valueOf(index + 1),
                /* lat            */ model.getLatitude(),
                /* lng            */ model.getLongitude(),
                /* isocode        */ ValueUtils.firstNonNull(model.getIsocode(), ""),
                /* storeType      */ model.getStoreType());
    }

    @NonNull
    public List<MarkerStore> mapAll(@Nullable List<StoreModel> models) {
        // A null list maps to an empty list instead of failing.
        return models == null
                ? Collections.emptyList()
                : k_2.t0(models).n0(this::toItem).B0();
    }
}
