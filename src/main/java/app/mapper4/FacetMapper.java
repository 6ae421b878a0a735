/*
 * Builds one unselected facet option per distinct store service, after ordering the stores with a
 * PriceComparator. Services keep the order in which they first appear in the sorted list, and each
 * option uses the service string as both its key and its title.
 */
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

    private static Stream<String> streamOf(StoreModel store) {
        return Stream.of(store.getServices());
    }

    private static FacetOption createFacet(int index, String service) {
        return new FacetOption(service, /*title=*/service, /*selected=*/false);
    }

    public List<FacetOption> createFacets(List<StoreModel> stores) {
        // Sorts the caller's list in place, so the list passed in must be mutable and comes back
        // reordered.
        Collections.sort(stores, new PriceComparator());
        return Stream.of(stores ).
                flatMap(FacetMapper::streamOf)
                .distinct()
                .mapIndexed(FacetMapper::createFacet)
                .toList();
    }
}
