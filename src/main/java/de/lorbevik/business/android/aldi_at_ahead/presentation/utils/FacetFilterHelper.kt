/*
 * Helpers for a product and recipe listing screen that check product lists, build badge and facet
 * text, and read or reset the selection state of filter facets. Facet handling changes the facet
 * objects passed in: resetFacetSelections clears options, items or ranges that match a removed
 * filter, setRatingAllText renames 'all' items, and buildRecipeFilters turns the facets' current
 * query values into selected FacetOption entries added to a list the caller supplies.
 * toProductListItems converts a reactive list of entry models into listing items, and the other
 * methods only read their arguments.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import com.annimon.stream.Collectors
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.Facet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOptionItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.FacetOption
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.ItemFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.OptionFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.RangeFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SelectionFacet
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import io.reactivex.Observable
import io.reactivex.Single
import app.mylist.model.ProductEntryModel

/**
 * Holds no state of its own; any shared state lives in the facet objects that callers pass to
 * several of these methods in turn.
 */
object FacetFilterHelper {

    /**
     * Deselects the options whose name matches the given value, ignoring case.
     *
     * @param facetOptionsList the facet options to search
     * @param value            the name of the option which needs to be deselected
     */
    private fun deselectMatchingValues(
        facetOptionsList: List<FacetOption>,
        value: String
    ) {
        // Every option whose name matches is cleared, not only the first, and no option is ever
        // set to selected here; a list with no match is left as it was.
        Stream.of(facetOptionsList)
            .forEach { facetOption: FacetOption ->
                if (facetOption.name.equals(value, ignoreCase = true)) {
                    facetOption.isSelected = false
                }
            }
    }

    fun hasDropShipProducts(productList: List<ProductListingItem>): Boolean {
        // The whole list is filtered before the emptiness check, so the predicate runs on every
        // product even after a match; an empty list gives false.
        return !Stream.of(productList)
            .filter { product: ProductListingItem ->
                product.shouldShowDropShipAvailability()
            }.toList().isEmpty()
    }

    fun hasFenteVexProducts(productList: List<ProductListingItem>): Boolean {
        // Works the same way as hasDropShipProducts, using the FenteVex availability check
        // instead.
        return !Stream.of(productList)
            .filter { product: ProductListingItem ->
                product.shouldShowFenteVexAvailability()
            }.toList().isEmpty()
    }

    /**
     * Sets ratingAllText as the name of the 'all' item of every item facet that has selected facets.
     *
     * @param ratingAllText the description of the 'all' value
     */
    fun setRatingAllText(ratingAllText: String, facetViewModels: List<Facet>) {
        // Only item facets with at least one query value are touched. Once an item is renamed its
        // name no longer equals "all" unless ratingAllText is itself "all", so a later call with a
        // different text leaves that item unchanged.
        Stream.of(facetViewModels)
            .filter { viewModelFacet: Facet ->
                viewModelFacet is ItemFacet && !viewModelFacet.queryValues.isEmpty()
            }
            .forEach { viewModelFacet: Facet ->
                Stream.of((viewModelFacet as ItemFacet).items).forEach { item: FacetOptionItem ->
                    if (item.name.equals("all", ignoreCase = true)) {
                        item.name = ratingAllText
                    }
                }
            }
    }

    fun firstNonEmptyList(
        list: List<String>?,
        list2: List<String>?,
        list3: List<String>?,
        list4: List<String>?
    ): String {
        // Lists are tried in argument order, and a null list is skipped like an empty one; for
        // example (null, [], ["x", "y"], ["z"]) returns "x", and four null or empty lists return
        // an empty string.
        return if (list != null && CollectionUtils.isNotEmpty(list)) {
            list[0]
        } else if (list2 != null && CollectionUtils.isNotEmpty(list2)) {
            list2[0]
        } else if (list3 != null && CollectionUtils.isNotEmpty(list3)) {
            list3[0]
        } else if (list4 != null && CollectionUtils.isNotEmpty(list4)) {
            list4[0]
        } else {
            ""
        }
    }

    fun mapBadgeLabels(badgeList: List<String>?): String {
        // Nulls are dropped and duplicates removed before filtering to the six known badge keys,
        // which are joined with commas before each key is swapped for its display word. For
        // example ["vegan_aldi_badge", "x", "vegan_aldi_badge", "kuehlung_badge"] joins to
        // "vegan_aldi_badge,kuehlung_badge" and becomes "Vegan,Kuehlung". No key contains another,
        // so the order of the replacements does not change the result, and a null or unmatched
        // list gives an empty string.
        return Stream.ofNullable(badgeList)
            .withoutNulls()
            .distinctBy { badge: String -> badge }
            .filter { badge: String ->
                badge == "bio_aldi_badge"
                        || badge == "fairtrade_aldi_badge"
                        || badge == "vegan_aldi_badge"
                        || badge == "vegetarisch_aldi_badge"
                        || badge == "kuehlung_badge"
                        || badge == "tiefkuehl_badge"
            }
            .collect(Collectors.joining(","))!!
            .replace(
                "bio_aldi_badge",
                "Bio"
            )
            .replace(
                "fairtrade_aldi_badge",
                "Fair"
            )
            .replace(
                "vegan_aldi_badge",
                "Vegan"
            )
            .replace(
                "tiefkuehl_badge",
                "Tiefkuehl"
            )
            .replace(
                "vegetarisch_aldi_badge",
                "Vegetarisch"
            )
            .replace(
                "kuehlung_badge",
                "Kuehlung"
            )
    }

    fun compareWithOrder(
        pos1: Int,
        pos2: Int,
        isAscending: Boolean
    ): Int {
        return if (isAscending) { //Ascending
            (if (pos1 >= pos2) {
                1
            } else pos2 - pos1)
        } else {
            if (pos1 == pos2) {
                -pos2
            } else if (pos1 < pos2) {
                -pos1
            } else {
                -1
            }
        }
    }

    fun toProductListItems(productList: Single<List<ProductEntryModel>>): Single<MutableList<ProductListingItem>> {
        // Each entry model is unwrapped to its product in the original order and gathered into one
        // list; an entry with a null product makes the !! throw inside map, so the returned Single
        // ends with an error instead of a list.
        return productList.flatMapObservable { models: List<ProductEntryModel> ->
            Observable.fromIterable(models)
        }
            .map { productEntryModel: ProductEntryModel ->
                productEntryModel.product!!
            }
            .toList()
    }

    fun resetFacetSelections(
        facetViewModels: List<Facet>,
        facetTitle: String?,
        name: String,
        rangeFormat: String?
    ): List<Facet> {
        // Works in place and returns the same list it received, so callers may use either
        // reference.
        if (CollectionUtils.isNotEmpty(facetViewModels)) {
            Stream.of(facetViewModels).forEach { viewModelFacet: Facet? ->
                if (viewModelFacet is OptionFacet) {
                    // Option and selection facets are matched by label against facetTitle,
                    // ignoring case, and then only the options named name are cleared.
                    if (viewModelFacet.label.equals(facetTitle, ignoreCase = true)) {
                        deselectMatchingValues(viewModelFacet.options, name)
                    }
                } else if (viewModelFacet is SelectionFacet) {
                    if (viewModelFacet.label.equals(facetTitle, ignoreCase = true)) {
                        deselectMatchingValues(viewModelFacet.options, name)
                    }
                } else if (viewModelFacet is ItemFacet) {
                    // An item facet with a matching label has all of its items cleared, whatever
                    // name is.
                    if (viewModelFacet.label.equals(facetTitle, ignoreCase = true)) {
                        Stream.of(viewModelFacet.items)
                            .forEach { facetItem: FacetOptionItem -> facetItem.isSelected = false }
                    }
                } else if (viewModelFacet is RangeFacet) {
                    // Range facets ignore facetTitle: they match when the range formatted with
                    // rangeFormat reads the same as name, ignoring case, and then both bounds go
                    // back to their initial values.
                    if (name.equals(viewModelFacet.formatRange(rangeFormat), ignoreCase = true)) {
                        viewModelFacet.selectedMax = viewModelFacet.initialMax
                        viewModelFacet.selectedMin = viewModelFacet.initialMin
                    }
                }
            }
        }
        return facetViewModels
    }

    fun buildRecipeFilters(
        facets: List<Facet>,
        recipeFilters: MutableList<FacetOption>,
        rangeFormat: String?,
        excludedAllergies: String?
    ): MutableList<FacetOption> {
        // recipeFilters is changed in place and also returned.
        if (CollectionUtils.isNotEmpty(facets)) {
            Stream.of(facets)
                .forEachIndexed { i: Int, facetViewModel: Facet ->
                    if (facets[i] is RangeFacet) {
                        // A range facet with an active query adds one entry holding its formatted
                        // range to the end of the list, and return@forEachIndexed skips the option
                        // handling below; a range facet whose query string is empty falls through
                        // to that handling.
                        if (facetViewModel.toQueryString().isNotEmpty()) {
                            val rangeName =
                                (facetViewModel as RangeFacet).formatRange(rangeFormat)
                            recipeFilters.add(
                                FacetOption(
                                    facets[i].label,
                                    rangeName,
                                    true
                                )
                            )
                            return@forEachIndexed
                        }
                    }
                    //Those facets which have list of options to be selected
                    if (facets[i] is ItemFacet) {
                        // Applies the excluded allergies to the item facet
                        excludedAllergies?.let {
                            (facets[i] as ItemFacet).updateFacet(it, facets)
                        }
                    }
                    // For an item facet the query values are read only after updateFacet has run,
                    // so they reflect whatever that call leaves. Each value j is inserted at index
                    // j, which puts this facet's values at the front in their own order, ahead of
                    // earlier facets' values: facet A with [a1, a2] and then facet B with [b1]
                    // yield [b1, a1, a2]. Index j never exceeds the list size because each insert
                    // grows the list by one.
                    Stream.of(facetViewModel.queryValues)
                        .forEachIndexed { j: Int, _ ->
                            recipeFilters.add(
                                j, FacetOption(
                                    facets[i].label,
                                    facets[i].queryValues[j],
                                    true
                                )
                            )
                        }
                }
        }
        return recipeFilters
    }

}
