/*
 * Keeps the state of one category screen: ids, type, subtitle, availability flag and the
 * subcategory list the view displays. initCategory must run first. It stores the ids and the
 * lateinit type, then either applies a ready CategoryViewModel or shows loading and fetches one
 * through SearchInteractor, mapped by ProductInfoViewMapper. Both paths meet in
 * applyCategoryViewModel, which replaces the list and pushes content, title and proposition text
 * to the view. onSubcategoryClicked indexes that list by adapter position and picks where to
 * navigate from hasSubcategory and the category type.
 */
package app.category

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.SearchInteractor
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryProductsRequest
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter.ScreenState as ViewState
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.CategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SubcategoryViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductInfoViewMapper
import timber.log.Timber
import javax.inject.Inject

class CategoryPresenter @Inject constructor(
    view: CategoryView,
    categoryInteractor: SearchInteractor,
    private val categoryViewMapper: ProductInfoViewMapper
) : BasePresenter<CategoryView, SearchInteractor>(view, categoryInteractor) {

    private var catalogId: String? = null

    private var catalogVersionId: String? = null

    private var categoryId: String? = null

    /**
     * Set only in initCategory; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var categoryType: CategoryType

    /**
     * Takes the category model's id in applyCategoryViewModel and is passed as the subtitle when a
     * product listing is opened.
     */
    private var subtitle: String? = null

    /**
     * Comes from the model's isExpanded in initCategory or from setAvailabilityNote; it is sent as
     * withNote when a leaf product subcategory is opened.
     */
    private var availabilityNote = false

    /**
     * Its positions match the adapter positions that onSubcategoryClicked receives.
     */
    private val subcategories = mutableListOf<SubcategoryViewModel>()

    enum class CategoryType {
        PRODUCT,
        RECIPE
    }

    fun onSubcategoryClicked(clickedPosition: Int) {
        // Ignores clicks while nothing is loaded; a position past the end of a non-empty list
        // still throws IndexOutOfBoundsException.
        if (subcategories.size == 0) return
        val subcategory = subcategories[clickedPosition]
        // true opens a nested category screen and tracks it; false opens the leaf screen for the
        // type. A null name skips both navigation and tracking.
        when (subcategory.hasSubcategory) {
            true -> {
                withView { view ->
                    subcategory.name?.let { view.openSubcategory(subcategory.id, it, categoryType) }
                }
                if (CategoryType.RECIPE == categoryType) {
                    withView { view ->
                        subcategory.name?.let { view.trackRecipeSubcategory(it) }
                    }
                }
                if (CategoryType.PRODUCT == categoryType) {
                    // Type 2 marks click-level tracking, unlike the type 1 sent from initCategory.
                    withView { view -> subcategory.name?.let { view.trackProductSubcategory(it, 2) } }
                }
            }
            false -> {
                if (CategoryType.PRODUCT == categoryType) {
                    withView { view ->
                        subcategory.name?.let {
                            view.openProductDetails(subcategory.id, it, subtitle, availabilityNote)
                        }
                    }
                } else if (CategoryType.RECIPE == categoryType) withView { view ->
                    subcategory.name?.let { view.openRecipeDetails(subcategory.id, it) }
                }
            }
        }
    }

    fun loadCategories() {
        // An empty name means handleLoadError will not set a title.
        loadSubcategories("");
    }

    fun initCategory(
        catalogId: String?,
        catalogVersionId: String?,
        categoryId: String?,
        categoryType: CategoryType,
        categoryName: String,
        categoryViewModel: CategoryViewModel?
    ) {
        // Throws IllegalArgumentException before any field is stored.
        requireNotNull(categoryId){"No categoryId provided"}
        this.catalogId = catalogId
        this.catalogVersionId = catalogVersionId
        this.categoryId = categoryId
        this.categoryType = categoryType
        // With a model given, no fetch is made here.
        if (categoryViewModel != null) {
            subcategories.clear()
            if(CategoryType.PRODUCT == categoryType){
                withView { view : CategoryView -> view.trackProductSubcategory(categoryName, 1) }
            }
            availabilityNote = categoryViewModel.isExpanded()
            withView { it.showTitle(categoryName) }
            // A model whose id fails this check is not used: its name is logged and the screen
            // shows EMPTY.
            if (PriceHtmlUtils.isNotNullOrEmpty(categoryViewModel.id)) {
                applyCategoryViewModel(categoryViewModel)
            } else {
                Timber.e(categoryViewModel.name)
                withView { it.showState(ViewState.EMPTY) }
            }
        } else {
            withView { it.showState(ViewState.LOADING) }
            loadSubcategories(categoryName)
        }
    }

    fun setAvailabilityNote(availabilityNote: Boolean) {
        this.availabilityNote = availabilityNote
    }

    private fun applyCategoryViewModel(categoryViewModel: CategoryViewModel) {
        // A blank name keeps the title already shown, e.g. the one set in initCategory.
        if (categoryViewModel.name.trim().isNotEmpty()) {
            withView { view -> view.showTitle(categoryViewModel.name) }
        }
        subtitle = categoryViewModel.id
        // Cleared as each answer arrives, not as each fetch is sent: two fetches in flight (the
        // screen's start and its first display) each fill the list once.
        subcategories.clear()
        subcategories.addAll(categoryViewModel.subcategories)
        withView { view ->
            view.showState(ViewState.CONTENT)
            view.showSubcategories(subcategories)
        }

        // When present, the icon supplies the message and quantity for the proposition text.
        val propositionMessageModel = categoryViewModel.icon
        propositionMessageModel?.apply {
            withView { view ->
                view.showPropositionMessage(this.message, this.quantity)
            }
        }
    }

    private fun loadSubcategories(categoryName: String) {
        val request = CategoryProductsRequest(
            catalogId, catalogVersionId,
            categoryId ?: ""
        )
        // On success the mapped model goes to applyCategoryViewModel; on failure the name is kept
        // for handleLoadError.
        this.interactor.fetchWithRequest(
            request,
            { categoryViewModel: CategoryViewModel -> applyCategoryViewModel(categoryViewModel) },
            { throwable: Throwable -> handleLoadError(categoryName, throwable) },
            categoryViewMapper::map
        )
    }

    private fun handleLoadError(categoryName: String, throwable: Throwable) {
        Timber.e(throwable.message)
        withView { it.showState(ViewState.EMPTY) }
        // Only the initial fetch carries a name; the loadCategories fetch passes an empty one.
        if (categoryName.isNotEmpty()) {
            withView { it.showTitle(categoryName) }
        }
    }
}
