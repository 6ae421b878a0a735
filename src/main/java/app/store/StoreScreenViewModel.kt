/*
 * Bundles everything the store screen shows at once: map markers, list rows, the selection filter
 * and server timestamp.
 */
package app.store

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets.SelectionFacet

data class StoreScreenViewModel(var markers: List<MarkerStoreViewModel>,
                                var stores: List<StoreListItem>,
                                var filter: SelectionFacet,
                                var serverTimeStamp: String)
