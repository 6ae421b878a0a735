package app.mapper4;

import app.store.model.StoreModel;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FacetMapper {

    @Inject
    public FacetMapper() {}

    private static Stream<String> streamOf(StoreModel product) {
        return Stream.of(product.getServices());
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
        return Stream.of(store ).
                flatMap(FacetMapper::streamOf)
                .distinct()
                .mapIndexed(FacetMapper::createFacet)
                .toList();
    }
}
