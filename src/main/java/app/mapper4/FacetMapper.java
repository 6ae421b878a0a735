package app.mapper4;

import app.store.model.StoreModel;

import com.annimon.stream.k_2;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FacetMapper {

    @Inject
    public FacetMapper() {}

    private static k_2<String> streamOf(StoreModel product) {
        return k_2.t0(product.getServices());
    }

    /**
     * index is ignored; the service string is both id and title, and every facet starts
     * unselected.
     */
    private static FacetOption createFacet(int index, String letter) {
        return new FacetOption(letter, /*title=*/letter, /*selected=*/false);
    }

    public List<FacetOption> createFacets(List<StoreModel> store) {
        // Sorts the caller's list in place, so its order changes as a side effect.
        Collections.sort(store, new PriceComparator());
        return k_2.t0(store ).
                e0(FacetMapper::streamOf)
                .s()
                .n0 (FacetMapper::createFacet)
                .B0();
    }
}
