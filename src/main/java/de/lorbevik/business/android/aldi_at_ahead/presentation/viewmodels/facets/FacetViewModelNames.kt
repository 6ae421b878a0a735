package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets

/*
 * The names the filter and subfilter screens use for the facet view models, joined to the facet
 * classes they stand for: the checkbox facet is the multi-select SelectionFacet, the radio facet
 * the single-select OptionFacet, the slider facet the RangeFacet.
 */

typealias CheckBoxFacetViewModel = SelectionFacet
typealias RadioFacetViewModel = OptionFacet
typealias SlideFacetViewModel = RangeFacet

var SelectionFacet.values: List<FacetOption>
    get() = options
    set(value) {
        options = value
    }

var OptionFacet.values: List<FacetOption>
    get() = options
    set(value) {
        options = value
    }

val Facet.name: String get() = label

val Facet.selectedFacets: List<String> get() = queryValues
