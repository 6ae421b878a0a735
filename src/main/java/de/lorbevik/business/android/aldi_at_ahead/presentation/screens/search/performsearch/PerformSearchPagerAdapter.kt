/*
 * Backs a ViewPager2 with three search tabs (product, recipe and store at positions 0 to 2), built
 * once with one shared listener. Each tab command takes a position, resolves the fragment through
 * tabAt and forwards to one SearchTabFragment method, so the host can drive a tab before or after
 * the pager has attached it. Page titles come from a separate list indexed by the same position.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabPresenter.TabType
import app.model6.SearchSuggestionViewModel

class PerformSearchPagerAdapter(
        private val fragment: Fragment,
        private val pageTitles: List<String>,
        listener: SearchTabFragment.SearchTabListener
) : FragmentStateAdapter(fragment) {

    /**
     * createFragment hands out these exact instances, so this order fixes each tab's position and
     * getItemCount.
     */
    private val tabFragments: List<SearchTabFragment> = listOf(
            SearchTabFragment.newInstance(TabType.PRODUCT, listener),
            SearchTabFragment.newInstance(TabType.RECIPE, listener),
            SearchTabFragment.newInstance(TabType.STORE, listener)
    )

    /**
     * Prefers the fragment the pager attached under the tag "f" plus the item id, which with the
     * default getItemId is "f1" for position 1. If none is found, it falls back to the prebuilt
     * instance.
     */
    private fun tabAt(position: Int): SearchTabFragment =
            fragment.childFragmentManager.findFragmentByTag("f${getItemId(position)}") as? SearchTabFragment
                    ?: tabFragments[position]


    fun pauseTab(position: Int) {
        tabAt(position).onNearStoreRequested()
    }

    fun resumeTab(position: Int) {
        tabAt(position).onClearSearch()
    }

    override fun createFragment(position: Int): Fragment = tabFragments[position]

    fun refreshTab(position: Int) {
        // Only position 2, the store tab, gets onRefreshRequested. Every other position clears its
        // history instead.
        when (position) {
            2 -> tabAt(position).onRefreshRequested()
            else -> tabAt(position).onClearHistory()
        }
    }

    fun clearTabSearch(position: Int) {
        // createFragment always returns a SearchTabFragment here, so this branch always runs.
        when (val fragment = tabAt(position)) {
            is SearchTabFragment -> fragment.initializeSearch()
        }
    }

    fun setTabSuggestions(position: Int, suggestions: List<SearchSuggestionViewModel>) {
        tabAt(position).submitSuggestions(suggestions)
    }

    fun setTabQuery(position: Int, text: String) {
        tabAt(position).searchQuery(text)
    }

    override fun getItemCount() = tabFragments.size

    /**
     * pageTitles needs an entry for each of the three positions, or this index throws.
     */
    fun getPageTitle(position: Int): CharSequence = pageTitles[position]

    fun showTabEmpty(position: Int) {
        tabAt(position).showNoSearchResults()
    }
}
