/*
 * Runs the my-list product search screen, sitting between a SearchSuggestionContainerView and
 * MyListSearchPresenter. The container reports search requests and selection changes through this
 * fragment to the presenter. The presenter answers through view methods such as showSuggestions,
 * updateSelection, bindSuggestion and showItemError, which pass the results to the container.
 * newInstance stores a preselected product list and a more-menu flag as arguments.
 * setupScreenTransitions reads both, and the flag then decides the toolbar's back icon and what
 * dismissing the search does. onStart and onStop call popMainBackStack and closeMainScreen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search

import app.analytics2.SearchAnalytics
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import app.databinding.SearchSuggestionsBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListTracker
import facet.FacetItem
import javax.inject.Inject
import app.ui.IconButtonViewModel

@SuppressWarnings("PMD")
class ProductSearchFragment : HiltSearchBaseFragment<SearchSuggestionsBinding>(), MyListSearchContract,
    SearchSuggestionContainerView.SearchSuggestionViewListener, MyListSearchView {
    /**
     * Starts false and is set only in setupToolbar from ARG_FOR_MORE_MENU.
     */
    private var showMoreMenu = false

    @Inject
    lateinit var presenter: MyListSearchPresenter
    /**
     * Assigned by the base class through setBinding. Because it is lateinit, any access before
     * that call throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SearchSuggestionsBinding

    override fun getLayoutResId(): Int = R.layout.search_suggestions

    override fun getBasePresenter(): BasePresenter<*, *> = presenter

    override fun setBinding(binding: SearchSuggestionsBinding) {
        this.binding = binding
    }

    override fun trackFreeTextAdded(
        productCode: String,
        freeTextItem: String,
        productCodeWithMultiLanguage: String
    ) {
        // Search term and clicked position are read from the container when this is called, so
        // they reflect its state at that moment.
        MyListTracker.trackAddFromSearch(
            binding.suggestionContainer.searchTerm,
            binding.suggestionContainer.suggestionItemClickedPosition,
            productCode,
            freeTextItem,
            productCodeWithMultiLanguage
        )
    }

    override fun updateSelection(
        position: Int,
        added: Boolean,
        itemCount: Int,
        maxItemCount: Int
    ) {
        binding.suggestionContainer.showAddedMessage(position, added, itemCount, maxItemCount)
    }

    override fun showSuggestions(mySuggestionList: List<FacetItem>) {
        // Skips the update while the fragment is not attached. Otherwise it focuses the text input
        // first and then hands over the new list.
        if (isAdded) {
            showNoResults()
            binding.suggestionContainer.setSuggestionListItems(mySuggestionList)
        }
    }

    override fun showItemError(position: Int, itemSelected: Boolean) {
        binding.suggestionContainer.setSuggestionSelected(position, itemSelected)
    }

    override fun bindSuggestion(position: Int, viewModel: FacetItem) {
        binding.suggestionContainer.updateSuggestionItem(position, viewModel)
    }

    override fun trackSearchResults(searchTerm: String, resultCount: Int) {
        SearchAnalytics.trackInternalSearchProducts(searchTerm, resultCount)
    }

    /**
     * setupToolbar must run before presenter.loadAppConfiguration, because it is what loads
     * showMoreMenu from the arguments. Otherwise the presenter would always get false.
     */
    override fun setupScreenTransitions() {
        super.setupScreenTransitions()
        setupToolbar()
        binding.suggestionContainer.setSearchListener(this)
        // Preselected product codes reach the presenter before the configuration load. Without the
        // argument, this step is skipped.
        arguments?.getStringArrayList(ARGUMENT_PRODUCT_LIST)?.let {
            presenter.addSelectedProducts(it)
        }
        presenter.loadAppConfiguration(showMoreMenu)
    }

    override fun onSearchDismissed(isSearchDismissed: Boolean) {
        // Only a dismissal in more-menu mode notifies the tab container. For example, a fragment
        // created with isForMoreMenu=false always navigates back.
        if (showMoreMenu && isSearchDismissed) {
            notifyTabContainer()
        } else {
            navigateBack()
        }
    }

    fun setupToolbar() {
        val searchToolbarBuilder = IconButtonViewModel.builder()
            .setBackgroundColor(R.color.clickThroughAreaBackgroundColor)
            .setButtonText(getString(R.string.search_placeholder))
            .setRightIconWithVisibility(
                R.drawable.ic_close_gray,
                getString(R.string.common_accessibility_close_icon),
                false
            )

        // A missing key gives false. With no arguments at all, the field keeps its current value.
        arguments?.let {
            showMoreMenu = it.getBoolean(ARG_FOR_MORE_MENU, false)
        }

        // Only more-menu mode gets a left back arrow. The right close icon is always set but
        // passed as not visible.
        if (showMoreMenu) {
            searchToolbarBuilder.setLeftIcon(R.drawable.ic_arrow_back, getString(R.string.common_accessibility_back_icon))
        }
        setToolbarViewModel(
            searchToolbarBuilder.build()
        )
        // Of the three toolbar icon callbacks, only the left icon does anything: it closes the
        // search with true.
        setToolbarActions(SearchStateCallback())
    }

    override fun trackSearchNoResults(searchTerm: String) {
        // Null searches are always tracked under the fixed label "Search Product".
        SearchAnalytics.trackNullSearch(
            "Search Product",
            searchTerm
        )
    }

    override fun showNoResults() {
        binding.suggestionContainer.focusTextInput()
    }

    override fun trackProductAdded(productCode: String, screenName: String, productCodeWithMultiLanguage: String) {
        MyListTracker.trackRemoveProduct(productCode, screenName, productCodeWithMultiLanguage)
    }

    override fun onSearchRequested(searchTerm: String) {
        presenter.searchProducts(searchTerm)
    }

    override fun onSuggestionSelected(position: Int, isSelected: Boolean, viewModel: FacetItem) {
        presenter.onSelectionChanged(position, isSelected, viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Gives focus back to the search container each time the fragment resumes.
        binding.suggestionContainer.restoreFocus()
    }

    override fun hideLoading() {
        if (isAdded) {
            hideOverlay()
        }
    }

    override fun onStart() {
        super.onStart()
        popMainBackStack()
    }

    override fun onStop() {
        super.onStop()
        closeMainScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The background is made transparent so whatever lies behind the fragment shows through.
        view.background = ColorDrawable(Color.TRANSPARENT)
    }

    inner class SearchStateCallback : ToolbarActions() {
        override fun onSecondaryIconClick() {}
        override fun onRightIconClick() {}
        override fun onLeftIconClick() {
            binding.suggestionContainer.closeSearch(true)
        }
    }

    /**
     * Always returns true.
     */
    override fun hasCustomBackHandling(): Boolean {
        return true
    }

    companion object {
        private const val ARGUMENT_PRODUCT_LIST = "argument_product_list"
        private const val ARG_FOR_MORE_MENU = "ARG_FOR_MORE_MENU"

        /**
         * Builds the fragment with its two arguments. The list is copied into an ArrayList because
         * Bundle stores only ArrayList string lists.
         */
        @JvmStatic
        fun newInstance(productList: List<String>, isForMoreMenu: Boolean): ProductSearchFragment {
            val args = Bundle()
            val fragment = ProductSearchFragment()
            args.putStringArrayList(ARGUMENT_PRODUCT_LIST, ArrayList(productList))
            args.putBoolean(ARG_FOR_MORE_MENU, isForMoreMenu)
            fragment.arguments = args
            return fragment
        }
    }
}
