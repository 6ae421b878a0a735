/*
 * Turns facet selections into FacetOption entries in facetEntries, which is appended to and never
 * cleared here, so entries build up across calls. FacetSelectionHandler is called with an index
 * and a facet. A non-slider facet adds one entry per selected query value. A slider facet with a
 * selection adds one entry holding its range formatted with currencySymbol. The other function
 * objects select slider facets, match a saved slider by key, and copy its bounds over.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_list_page.utils

import com.annimon.stream.Stream

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RatingFacetViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SlideFacetViewModel

class ProductListHelper(
    private val currencySymbol: String,
    private val allAdapterText: String
) {

    val facetEntries: MutableList<FacetOption> = mutableListOf()

    // Adds the selected options of the facet at the given index to facetEntries
    private inner class FacetSelectionHandler(private val facets: List<Facet>) : ( Int, Facet) -> Unit {

        override fun invoke(i: Int, facetViewModel: Facet) {
            // The type checks read facets[i], so i must index the handler's list, or an
            // IndexOutOfBoundsException is thrown.
            if (facets[i] !is SlideFacetViewModel) {
                if (facets[i] is RatingFacetViewModel) {
                    (facets[i] as RatingFacetViewModel).updateFacet(allAdapterText, facets)
                }
                Stream.of(facetViewModel.queryValues).forEachIndexed { index, pair ->
                    if (facets[i].selectedSlideFacetsQuery.contains(pair.first)) {
                        // Example: queryValues [(a,…),(b,…)] with selected query containing only b
                        // adds one FacetOption(key, b, true).
                        facetEntries.add(
                            FacetOption(
                                facets[i].key,
                                facets[i].queryValues[index].first,
                                true
                            )
                        )
                    }
                }
            } else if (!facetViewModel.selectedSlideFacetsQuery.isEmpty() && !facetViewModel.selectedSlideFacetsQuery.isEmpty()) {
                // A slider yields one entry, whose value is the formatted range rather than a
                // query value.
                val rangeFacetKeyValue = (facetViewModel as SlideFacetViewModel).formatRange(currencySymbol)
                val facetOption = FacetOption(facets[i].key, rangeFacetKeyValue, true)
                facetEntries.add(facetOption)
            }
        }
    }

    private object SlideFacetFilter : (Facet) -> Boolean {

        override fun invoke(entry: Facet): Boolean {
            return entry is SlideFacetViewModel
        }
    }

    // Copies the saved slider bounds and selection into the facet
    private class SlideFacetCopier(private val facet: Facet) : (SlideFacetViewModel) -> Unit {

        override fun invoke(saved: SlideFacetViewModel) {

            // This cast throws ClassCastException unless facet is a slider, then smart-casts it
            // for the assignments below.
            facet as SlideFacetViewModel
            facet.initialMax = saved.initialMax
            facet.initialMin = saved.initialMin
            facet.selectedMax = saved.selectedMax
            facet.selectedMin = saved.selectedMin
        }
    }

    private class SameFacetMatcher(private val facet: Facet) : (SlideFacetViewModel) -> Boolean {

        override fun invoke(saved: SlideFacetViewModel): Boolean{
            // Matching uses the key alone, so differing bounds still match.
            return facet.key == saved.key
        }
    }
}
