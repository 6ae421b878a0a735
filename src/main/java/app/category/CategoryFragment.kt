/*
 * Shows the subcategories of a product or recipe category and hands loading and click handling to
 * the injected CategoryPresenter. The factory methods put the catalog ids, category id, type
 * ordinal, name and an optional availability flag into the arguments. They also store the given
 * CategoryViewModel in a companion field that all instances share. onContentBound unpacks the
 * arguments and passes them, with that shared model, to presenter.initCategory. The presenter then
 * calls back to show content or to open a nested CategoryFragment, a product listing or a recipe
 * list. subcategoryAdapter is created in setupScreenTransitions, so showSubcategories throws if it
 * runs first.
 */
package app.category

import android.os.Bundle
import android.view.View
import app.analytics2.AnalyticsTracker
import app.category.CategoryPresenter.CategoryType
import app.category.adapter.CategoriesAdapter
import app.databinding.TextRecyclerBinding
import app.productlist.CategoryListingFragment
import app.ui.DialogBuilder
import app.ui.IconButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListWithMboxFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel
import java.util.Locale
import javax.inject.Inject

class CategoryFragment : HiltCategoryFragment(), CategoryView {

    @Inject
    lateinit var presenter: CategoryPresenter

    private lateinit var binding: TextRecyclerBinding

    @Inject
    lateinit var analytics: AnalyticsTracker
    private lateinit var subcategoryAdapter: CategoriesAdapter
    /**
     * Read from the arguments in onContentBound. openSubcategory overwrites it from the shared
     * model's isExpanded before passing it to the child screen.
     */
    private var availabilityNote = false

    companion object {
        /**
         * Shared by every CategoryFragment, not kept per instance: each factory call replaces it,
         * and openSubcategory's call resets it to null for the parent screen too.
         */
        private var viewModel: CategoryViewModel? = null

        fun createFragment(
            catalogId: String?,
            catalogVersionId: String?,
            categoryId: String,
            categoryType: CategoryType,
            categoryName: String,
            viewModel: CategoryViewModel?,
        ): CategoryFragment {
            val fragment = CategoryFragment()
            val args = Bundle().apply {
                putString("ARGUMENT_CATALOG_ID", catalogId)
                putString("ARGUMENT_CATALOG_VERSION_ID", catalogVersionId)
                putString("ARGUMENT_CATEGORY_ID", categoryId)
                // Stored as an ordinal and turned back by indexing CategoryType.values(), so
                // PRODUCT is 0 and RECIPE is 1; reordering the enum changes what saved arguments
                // mean.
                putInt("ARGUMENT_CATEGORY_TYPE", categoryType.ordinal)
                putString("ARGUMENT_CATEGORY_NAME", categoryName)
            }
            fragment.arguments = args
            setViewModel(viewModel)
            return fragment
        }

        /**
         * Same as createFragment plus the availability flag; openSubcategory uses it with a null
         * model, so the child screen fetches its own data.
         */
        fun createFragmentWithNote(
            catalogId: String?,
            catalogVersionId: String?,
            categoryId: String,
            categoryType: CategoryType,
            categoryName: String,
            viewModel: CategoryViewModel?,
            availabilityNote: Boolean,
        ): CategoryFragment {
            val fragment = CategoryFragment()
            val args = Bundle().apply {
                putString("ARGUMENT_CATALOG_ID", catalogId)
                putString("ARGUMENT_CATALOG_VERSION_ID", catalogVersionId)
                putString("ARGUMENT_CATEGORY_ID", categoryId)
                putInt("ARGUMENT_CATEGORY_TYPE", categoryType.ordinal)
                putString("ARGUMENT_CATEGORY_NAME", categoryName)
                putBoolean("ARGUMENT_AVAILABILITY_NOTE", availabilityNote)
            }
            fragment.arguments = args
            setViewModel(viewModel)
            return fragment
        }

        fun setViewModel(viewModel: CategoryViewModel?) {
            CategoryFragment.viewModel = viewModel
        }
    }

    override fun getLayoutResId() = R.layout.text_recycler

    override fun getBasePresenter(): BasePresenter<*, *> = presenter

    override fun showTitle(title: String) {
        val viewModel = IconButtonViewModel.builder()
            .setButtonText(title)
            .setLeftIcon(
                R.drawable.ic_arrow_back,
                getString(R.string.content_description_toolbar_back_button)
            )
            .build()
        // Sets a toolbar with a back-arrow icon and the title as the button text.
        setToolbarViewModel(viewModel)
    }

    override fun showSubcategories(subcategories: List<SubcategoryViewModel>) {
        subcategoryAdapter.setItems(subcategories)
        resetToolbar()
    }

    override fun onContentBound() {
        // These defaults stay if arguments is null; a null categoryId then makes
        // presenter.initCategory throw IllegalArgumentException.
        var catalogId: String? = null
        var catalogVersionId: String? = null
        var categoryId: String? = null
        var categoryType = 0
        var categoryName = ""
        arguments?.let {
            catalogId = it.getString("ARGUMENT_CATALOG_ID")
            catalogVersionId = it.getString("ARGUMENT_CATALOG_VERSION_ID")
            categoryId = it.getString("ARGUMENT_CATEGORY_ID")
            // A missing type falls back to PRODUCT.
            categoryType = it.getInt("ARGUMENT_CATEGORY_TYPE", CategoryType.PRODUCT.ordinal)
            categoryName = it.getString("ARGUMENT_CATEGORY_NAME", "")
            availabilityNote = it.getBoolean("ARGUMENT_AVAILABILITY_NOTE", false)
        }
        presenter.initCategory(
            catalogId,
            catalogVersionId,
            categoryId,
            CategoryType.values()[categoryType],
            categoryName,
            viewModel
        )
        // Only without a shared model does the argument decide the flag; with a model,
        // initCategory has already taken it from the model's isExpanded.
        if (viewModel == null && this::presenter.isInitialized) {
            presenter.setAvailabilityNote(availabilityNote)
        }
    }

    override fun openProductDetails(id: String, name: String, subtitle: String?, withNote: Boolean) {
        // withNote is passed on to the listing screen unchanged.
        navigateToBaseFragment(
            CategoryListingFragment.newInstance(id, name, subtitle, withNote, ""), "TAG"
        )
    }

    override fun setupScreenTransitions() {
        super.setupScreenTransitions()
        setStatusBarStyle(R.color.general_background_primary, true)
        val errorDialogViewModel = DialogBuilder.builder()
            .title(getString(R.string.category_fragment_something_went_wrong))
            .message(getString(R.string.category_fragment_unable_to_load_recipes))
            .primaryButton(getString(R.string.button_text_category_fragment_ok))
            .build()
        showViewModel(errorDialogViewModel)
        // The adapter reports only a position. The presenter indexes its own subcategories list
        // with it, and that is the list showSubcategories passes in, so both stay in the same
        // order.
        subcategoryAdapter = CategoriesAdapter { clickedPosition: Int ->
            presenter.onSubcategoryClicked(clickedPosition)
        }
        binding.recyclerView.adapter = subcategoryAdapter
        // Tells RecyclerView that its own size does not depend on adapter contents, so item
        // changes do not trigger a full relayout.
        binding.recyclerView.setHasFixedSize(true)
    }

    override fun onReadyToDisplay() {
        // A shared model has already filled the list in initCategory. Without one, initCategory
        // has already begun a fetch, and this starts another with an empty name, so a failure here
        // leaves the title unchanged.
        if (viewModel == null) {
            presenter.loadCategories()
        }
    }

    override fun setBinding(binding: TextRecyclerBinding) {
        this.binding = binding
    }

    override fun showPropositionMessage(message: String, quantity: Int) {
        // Joins the two with no separator: "Save" and 3 give "Save3"; the default locale decides
        // how the digits are written.
        binding.textView.text = String.format(Locale.getDefault(), "%s%d", message, quantity);
        binding.textView.visibility = View.VISIBLE
    }

    override fun onViewVisible() {
        super.onViewVisible()
        setStatusBarStyle(R.color.general_background_primary, true)
    }

    override fun onPostResume() {
        super.onPostResume()
        setStatusBarStyle(R.color.general_background_primary, true)
    }

    override fun openRecipeDetails(taxonomy: String, name: String) {
        navigateToBaseFragment(RecipeListWithMboxFragment.newInstance(taxonomy, name, ""), "TAG")
    }

    override fun trackRecipeSubcategory(listId: String) {
        // listId is the subcategory name the presenter passes, e.g. "Pasta" gives
        // "Recipe_SubCategory_2_Pasta".
        val page = String.format("%s%s", "Recipe_SubCategory_2_", listId)
        trackPageView(page, "Recipe_Category_Overview", "")
    }

    override fun trackProductSubcategory(listId: String, type: Int) {
        var prefix = ""
        // The presenter sends 1 from initCategory and 2 from a click; any other value leaves the
        // prefix empty, so the page is just listId.
        when (type) {
            1 -> prefix = "Product_SubCategory_1_"
            2 -> prefix = "Product_SubCategory_2_"
        }
        val page = "$prefix$listId"
        trackPageView(page, "Product_Category_Overview", "")
    }

    override fun openSubcategory(id: String, subcategoryName: String, categoryType: CategoryType) {
        // Reads the shared model before createFragmentWithNote below resets it to null; reversing
        // the order would always keep the previous flag.
        viewModel?.let {
            availabilityNote = it.isExpanded()
        }
        navigateToBaseFragment(
            createFragmentWithNote(
                null,
                null,
                id,
                categoryType,
                subcategoryName,
                null,
                availabilityNote
            ), "TAG"
        )
    }

    override fun onResume() {
        super.onResume()
        // Same status bar style as in setupScreenTransitions, onViewVisible and onPostResume.
        setStatusBarStyle(R.color.general_background_primary, true)
    }
}
