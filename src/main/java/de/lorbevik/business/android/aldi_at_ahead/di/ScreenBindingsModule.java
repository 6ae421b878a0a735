/*
 * Tells Dagger which fragment answers for each screen view interface, so code that depends on an
 * interface receives the fragment instance itself. Each abstract @Binds method maps one interface,
 * keyed by its return type, to the fragment type in its parameter; no object is created or
 * wrapped. For a binding to resolve, the fragment type has to be provided elsewhere in the graph,
 * and several Provider classes here, such as HomeScreenProvider and PdfRendererProvider, supply
 * those fragments from FragmentInjectionModule. Dagger checks at build time that each parameter
 * type is assignable to its return type.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import dagger.Binds;

import app.productlist.ProductListFragment;
import app.productlist.SearchResultsView;
import app.hilt.MoreFragment;
import app.hilt.WebViewScreen;
import app.hilt.fragment.StoreDetailFragment;
import app.hilt.fragment.StoreDetailsView;
import app.stores.StoreMapFragment;
import app.stores.StoreMapView;
import app.zennetix.ZenneTixFragment;
import app.zennetix.ZenneTixView;
import app.category.CategoryFragment;
import app.category.CategoryView;
import app.fragment.ChangeEmailFragment;
import app.fragment.ChangeEmailView;
import app.language.LanguageSelectionFragment;
import app.language.LanguageSelectionView;
import app.marketing.consent.MarketingConsentFragment;
import app.marketing.consent.ProfileView;
import info.InfoFragment;
import info.InfoView;
import account.presenter.MyAccountFragment;
import account.presenter.MyAccountView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragmentView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.FragmentRecipesBinding;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.MyListSearchContract;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.ProductSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsView2;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionInfoFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionInfoView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsView2;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesPageView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUserNameView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernameFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.HomeTracker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.PasswordConfirmationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.PasswordConfirmationView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.ToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.ToggleView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickView;

@dagger.Module
public abstract class ScreenBindingsModule {

    @Binds
    abstract DebugInformationView bindDebugInformationView(DebugInformationFragment debugInformationFragment);

    /**
     * This DeliveryReturnsFragment is the product_details_page.delivery_returns class imported
     * above, not the one DeliveryReturnsProvider yields; that other pair is bound by the last
     * method with fully qualified names, since both share simple names with these imports.
     */
    @Binds
    abstract DeliveryReturnsView bindDeliveryReturnsView(DeliveryReturnsFragment deliveryReturnsFragment);

    @Binds
    abstract EmbeddedWebView bindEmbeddedWebView(EmbeddedWebViewFragment embeddedWebViewFragment);

    @Binds
    abstract FavouriteRecipesView bindFavouriteRecipesView(FavouriteRecipesFragment favouriteRecipesFragment);

    /**
     * HomeFragment reaches the graph through HomeScreenProvider, so a HomeFragmentView dependency
     * resolves to the fragment that provider returns.
     */
    @Binds
    abstract HomeFragmentView bindHomeFragmentView(HomeFragment homeFragment);

    @Binds
    abstract IngredientsView bindIngredientsView(IngredientsFragment ingredientsFragment);

    /**
     * InfoFragment is supplied by JsonConfigProvider through provideInfoScreen, so an InfoView
     * dependency receives that fragment.
     */
    @Binds
    abstract InfoView bindInfoView(InfoFragment infoFragment);

    /**
     * MainSettingsFragment comes from MainSettingsProvider, so a MainSettingsView dependency
     * receives that fragment.
     */
    @Binds
    abstract MainSettingsView bindMainSettingsView(MainSettingsFragment mainSettingsFragment);

    /**
     * MyAccountFragment is the type FilterStateProvider returns, from provideMyAccountScreen.
     */
    @Binds
    abstract MyAccountView bindMyAccountView(MyAccountFragment myAccountFragment);

    @Binds
    abstract NutritionInfoView bindNutritionInfoView(NutritionInfoFragment nutritionInfoFragment);

    /**
     * ProductDescriptionFragment is supplied by ProductDescriptionProvider, so a
     * ProductDescriptionView dependency receives that fragment.
     */
    @Binds
    abstract ProductDescriptionView bindProductDescriptionView(ProductDescriptionFragment productDescriptionFragment);

    @Binds
    abstract ProductDetailsView2 bindProductDetailsView2(ProductDetailsFragment productDetailsFragment);

    /**
     * The basket view is bound to BasketFragment, not to MarketingConsentFragment; the latter,
     * from BasketStateProvider, is bound to ProfileView further down.
     */
    @Binds
    abstract BasketView bindBasketView(BasketFragment basketFragment);

    /**
     * The three registration steps each bind their own view interface to their own fragment, so a
     * dependency on one step's view resolves only to that step's fragment.
     */
    @Binds
    abstract RegistrationEmailView bindRegistrationEmailView(RegistrationEmailFragment registrationEmailFragment);

    /**
     * The capitalisation differs: the interface is RegistrationUserNameView while the fragment is
     * RegistrationUsernameFragment.
     */
    @Binds
    abstract RegistrationUserNameView bindRegistrationUserNameView(RegistrationUsernameFragment registrationUsernameFragment);

    @Binds
    abstract RegistrationPasswordView bindRegistrationPasswordView(RegistrationPasswordFragment registrationPasswordFragment);

    @Binds
    abstract RecipesPageView bindRecipesPageView(RecipesFragment recipesFragment);

    @Binds
    abstract RecipeListView bindRecipeListView(RecipeListFragment recipeListFragment);

    @Binds
    abstract RecipeDetailsView2 bindRecipeDetailsView2(RecipeDetailsPageFragment recipeDetailsPageFragment);

    /**
     * MyListFragment, from MyListScreenProvider, answers for FragmentRecipesBinding; dependencies
     * on that type receive the list fragment itself.
     */
    @Binds
    abstract FragmentRecipesBinding bindFragmentRecipesBinding(MyListFragment myListFragment);

    @Binds
    abstract MyListSearchContract bindMyListSearchContract(ProductSearchFragment productSearchFragment);

    @Binds
    abstract ChangeEmailView bindChangeEmailView(ChangeEmailFragment changeEmailFragment);

    /**
     * MarketingConsentFragment comes from BasketStateProvider via provideMarketingConsentScreen.
     */
    @Binds
    abstract ProfileView bindProfileView(MarketingConsentFragment marketingConsentFragment);

    /**
     * PdfRendererFragment comes from PdfRendererProvider, so a PdfRendererView dependency receives
     * that fragment.
     */
    @Binds
    abstract PdfRendererView bindPdfRendererView(PdfRendererFragment pdfRendererFragment);

    /**
     * PerformSearchFragment comes from SearchPerformFragmentProvider; SearchPerformProvider also
     * consumes that fragment type to build SearchResultCallbacks.
     */
    @Binds
    abstract PerformSearchView bindPerformSearchView(PerformSearchFragment performSearchFragment);

    @Binds
    abstract ChangePasswordView bindChangePasswordView(ChangePasswordFragment changePasswordFragment);

    @Binds
    abstract DeactivateView bindDeactivateView(DeactivateAccountFragment deactivateAccountFragment);

    @Binds
    abstract PasswordConfirmationView bindPasswordConfirmationView(PasswordConfirmationFragment passwordConfirmationFragment);

    /**
     * Dagger keys this binding by SearchResultsView; the name bindRepository plays no part in
     * resolution. ProductListFragment is also the input CheckoutViewModelProvider uses to build a
     * SearchTracker.
     */
    @Binds
    abstract SearchResultsView bindRepository(ProductListFragment productListFragment);

    /**
     * MoreFragment is the type SearchResultsProvider returns from provideMoreScreen.
     */
    @Binds
    abstract WebViewScreen bindWebViewScreen(MoreFragment moreFragment);

    /**
     * ToggleFragment is supplied by PermissionToggleProvider, so a ToggleView dependency receives
     * that fragment.
     */
    @Binds
    abstract ToggleView bindToggleView(ToggleFragment toggleFragment);

    /**
     * LanguageSelectionFragment is supplied by PreferencesProvider, so a LanguageSelectionView
     * dependency receives that fragment.
     */
    @Binds
    abstract LanguageSelectionView bindLanguageSelectionView(LanguageSelectionFragment languageSelectionFragment);

    /**
     * PreiskickFragment is supplied by PreiskickFragmentProvider and is also the input
     * PreiskickViewModelProvider uses.
     */
    @Binds
    abstract PreiskickView bindPreiskickView(PreiskickFragment preiskickFragment);

    @Binds
    abstract WarrantyView bindWarrantyView(WarrantyFragment warrantyFragment);

    @Binds
    abstract CategoryView bindCategoryView(CategoryFragment categoryFragment);

    @Binds
    abstract ZenneTixView bindZenneTixView(ZenneTixFragment zenneTixFragment);

    @Binds
    abstract StoreDetailsView bindStoreDetailsView(StoreDetailFragment storeDetailFragment);

    @Binds
    abstract StoreMapView bindStoreMapView(StoreMapFragment storeMapFragment);

    /**
     * A tracker interface bound to a fragment: a HomeTracker dependency receives the ShopFragment
     * instance itself.
     */
    @Binds
    abstract HomeTracker bindHomeTracker(ShopFragment shopFragment);

    /**
     * SearchTabFragment answers for SearchTabView; as with every binding here, the fragment type
     * must be available in the same graph or resolution fails at build time.
     */
    @Binds
    abstract SearchTabView bindSearchTabView(SearchTabFragment searchTabFragment);

    /**
     * DeliveryReturnsView and the product page's delivery-and-returns view are separate types
     * backed by separate fragments. Each needs its own binding, and removing one does not cover the
     * other.
     */
    @Binds
    abstract de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsView bindProductDeliveryAndReturnsView(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsFragment productDeliveryAndReturnsFragment);
}
