/*
 * Dagger module that exposes screen fragments under the callback, view and tracker interfaces they
 * implement, so a collaborator injected alongside a fragment receives that fragment typed only as
 * the interface. Each @Binds method aliases an existing binding of the fragment type and
 * constructs nothing. Every fragment listed must therefore itself be bindable in the component
 * that installs this module. Two fragments provide SearchTracker, so those bindings carry @Named
 * qualifiers, and every injection point must repeat the qualifier to pick one.
 */
package de.lorbevik.business.android.aldi_at_ahead.di

import app.hilt.MoreFragment
import app.hilt.MoreTracker
import app.productlist.ProductListFragment
import app.productlist.SearchTracker
import app.zennetix.ZenneTixFragment
import app.zennetix.ZenneTixTracker
import app.stores.StoreMapFragment
import app.stores.StoreMapListener
import app.hilt.fragment.StoreDetailFragment
import app.hilt.fragment.StoreSelectionTracker
import dagger.Binds
import dagger.Module
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketViewCallbacks
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListContract
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.MyListSearchContract
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.MyListSearchView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.ProductSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListView2
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipeSelectionView
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.SearchResultCallbacks
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabTracker
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopNavigator
import javax.inject.Named

@Module
interface ScreenBindingsModule2 {

    @Binds
    fun bindShopPresenter(fragment: ShopFragment): ShopNavigator

    @Binds
    fun bindMyListPresenter(fragment: MyListFragment): MyListContract

    @Binds
    fun bindRecipeListPresenter(fragment: RecipeListFragment): RecipeListView2

    @Binds
    fun bindRecipesPresenter(fragment: RecipesFragment): RecipeSelectionView

    @Binds
    fun bindBasketPresenter(fragment: BasketFragment): BasketViewCallbacks

    @Binds
    fun bindFavouriteRecipesPresenter(fragment: FavouriteRecipesFragment): FavouriteRecipesTracker

    @Binds
    fun bindRecipeDetailsPresenter(fragment: RecipeDetailsPageFragment): RecipeDetailsView

    /**
     * StoreDetailFragment answers requests for StoreSelectionTracker, and in the next binding
     * StoreMapFragment answers StoreMapListener; each of these interfaces has exactly one provider
     * in this module.
     */
    @Binds
    fun bindEstviFinderFragment(fragment: StoreDetailFragment): StoreSelectionTracker

    @Binds
    fun bindESTviFinder(fragment: StoreMapFragment): StoreMapListener

    @Binds
    fun bindSearchProductListPresenter(fragment: ProductSearchFragment): MyListSearchView

    @Binds
    fun bindHomePresenter(fragment: HomeFragment): HomeView

    @Binds
    fun bindProductDetailsPresenter(fragment: ProductDetailsFragment): ProductDetailsView

    @Binds
    fun bindSearchTabsPresenter(fragment: SearchTabFragment): SearchTabTracker

    /**
     * Whatever the method is called, this binds MoreFragment as MoreTracker. The next binding
     * likewise supplies ZenneTixFragment as ZenneTixTracker.
     */
    @Binds
    fun bindCoreRepository(fragment: MoreFragment): MoreTracker

    @Binds
    fun bindSessionRepository(fragment: ZenneTixFragment): ZenneTixTracker

    // The three tracker bindings below are plain upcasts, written as @Binds: a @Provides in the
    // companion object would need a factory that only an annotation processor run over the Kotlin
    // sources generates, and this build runs dagger-compiler in javac only.

    @Binds
    @Named("ProductListPageFragmentTracker")
    fun provideProductListPageTracker(productListPageFragment: ProductListFragment): SearchTracker

    @Binds
    @Named("PreiskickFragmentTracker")
    fun providePreiskickTracker(preiskickFragment: PreiskickFragment): SearchTracker

    @Binds
    @Named("PerformSearchFragmentTracker")
    fun providePerformSearchTracker(performSearchFragment: PerformSearchFragment): SearchResultCallbacks
}
