/*
 * Narrows one injected Fragment to the concrete screen type a dependency asks for, so
 * collaborators can depend on their own screen class. Every provider takes the same Fragment
 * binding from the enclosing component and returns that very object after a cast; no new fragment
 * is created and nothing is cached. The methods are instance methods, so callers invoke them on a
 * module object, as BasketFragmentFactory does with provideBasketScreen. A request for a screen
 * type the injected fragment is not an instance of fails with ClassCastException when the
 * dependency is resolved.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import androidx.fragment.app.Fragment;

import app.category.CategoryFragment;
import app.fragment.ChangeEmailFragment;
import app.hilt.MoreFragment;
import app.hilt.fragment.StoreDetailFragment;
import app.language.LanguageSelectionFragment;
import app.marketing.consent.MarketingConsentFragment;
import app.productlist.CategoryListingFragment;
import app.productlist.ProductListFragment;
import app.productlist.ProductSearchFragment;
import app.zennetix.ZenneTixFragment;
import app.stores.StoreMapFragment;
import account.presenter.MyAccountFragment;
import app.ui2.MethodStepsFragment;
import info.InfoFragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.ToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionInfoFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListWithMboxFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.SearchRecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernameFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.StoreLocatorToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateAccountFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.PasswordConfirmationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.DirectMarketingToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.CombinedToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.NewsletterToggleFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererFragment;

import dagger.Provides;

/**
 * Holds no state, and every binding is unscoped, so each request repeats the cast on whatever
 * Fragment the component binds.
 */
@dagger.Module
public class FragmentInjectionModule {

    /**
     * Returns the injected fragment itself, typed as StoreDetailFragment; a fragment of any other
     * class makes the cast throw ClassCastException.
     */
    @Provides
    public StoreDetailFragment provideStoreDetailScreen(Fragment fragment) { return (StoreDetailFragment) fragment; }

    /**
     * Gives collaborators of the consent screen the same instance, viewed as
     * MarketingConsentFragment.
     */
    @Provides
    public MarketingConsentFragment provideMarketingConsentScreen(Fragment fragment) { return (MarketingConsentFragment) fragment; }

    /**
     * A MoreFragment request succeeds only when the component was built around a MoreFragment or a
     * subclass of it.
     */
    @Provides
    public MoreFragment provideMoreScreen(Fragment fragment) { return (MoreFragment) fragment; }

    /**
     * A null Fragment binding passes this cast and comes back as null, since casting null never
     * throws in Java.
     */
    @Provides
    public LanguageSelectionFragment provideLanguageSelectionScreen(Fragment fragment) { return (LanguageSelectionFragment) fragment; }

    /**
     * This binding asks for the ZenneTix fragment. The injected fragment
     * must be a ZenneTixFragment, or the cast fails.
     */
    @Provides
    public ZenneTixFragment provideScopedFragmentDependencyScreen(Fragment fragment) { return (ZenneTixFragment) fragment; }

    /**
     * Object identity is unchanged, so state set through this ChangeEmailFragment reference is
     * shared with the plain Fragment reference.
     */
    @Provides
    public ChangeEmailFragment provideChangeEmailScreen(Fragment fragment) { return (ChangeEmailFragment) fragment; }

    /**
     * A wrong host fails when the StoreMapFragment dependency is resolved at run time, not at
     * compile time.
     */
    @Provides
    public StoreMapFragment provideStoreMapScreen(Fragment fragment) { return (StoreMapFragment) fragment; }

    /**
     * Only the type is checked; the cast reads no arguments and no lifecycle state of the
     * InfoFragment.
     */
    @Provides
    public InfoFragment provideInfoScreen(Fragment fragment) { return (InfoFragment) fragment; }

    /**
     * The cast succeeds for ToggleFragment and for any subclass of it, so a fragment of a derived
     * class also satisfies this binding.
     */
    @Provides
    public ToggleFragment providePermissionToggleScreen(Fragment fragment) {
        return (ToggleFragment) fragment;
    }

    /**
     * The returned StoreLocatorToggleFragment is the component's own Fragment object, so no second
     * fragment is attached to the host.
     */
    @Provides
    public StoreLocatorToggleFragment provideStoreLocatorToggleScreen(Fragment fragment) {
        return (StoreLocatorToggleFragment) fragment;
    }

    /**
     * CategoryFragment comes from app.category and is a separate key from CategoryListingFragment
     * in app.productlist.
     */
    @Provides
    public CategoryFragment provideCategoryScreen(Fragment fragment) {
        return (CategoryFragment) fragment;
    }

    /**
     * RecipeListFragment has its own binding further down, so each recipe list screen asks for its
     * exact class.
     */
    @Provides
    public RecipeListWithMboxFragment provideRecipeListWithMboxScreen(Fragment fragment) {
        return (RecipeListWithMboxFragment) fragment;
    }

    /**
     * Returns the injected fragment typed as CategoryListingFragment.
     */
    @Provides
    public CategoryListingFragment provideCategoryListingScreen(Fragment fragment) {
        return (CategoryListingFragment) fragment;
    }

    /**
     * MethodStepsFragment is resolved the same way; no bundle values of the fragment are read.
     */
    @Provides
    public MethodStepsFragment provideMethodStepsScreen(Fragment fragment) {
        return (MethodStepsFragment) fragment;
    }

    /**
     * BasketFragmentFactory.createBasketScreen calls this directly and adds a null check on the
     * cast result.
     */
    @Provides
    public BasketFragment provideBasketScreen(Fragment fragment) {
        return (BasketFragment) fragment;
    }

    /**
     * WarrantyFragment is one of the product details page screens, each bound separately along
     * with the description, nutrition and ingredients screens.
     */
    @Provides
    public WarrantyFragment provideWarrantyScreen(Fragment fragment) {
        return (WarrantyFragment) fragment;
    }

    /**
     * Each registration step has its own binding; this one expects the email step's fragment.
     */
    @Provides
    public RegistrationEmailFragment provideEmailScreen(Fragment fragment) {
        return (RegistrationEmailFragment) fragment;
    }

    /**
     * Password step of registration; the cast checks the runtime class of the fragment, not which
     * screen is shown.
     */
    @Provides
    public RegistrationPasswordFragment providePasswordScreen(Fragment fragment) {
        return (RegistrationPasswordFragment) fragment;
    }

    /**
     * Username step of registration, narrowed to RegistrationUsernameFragment.
     */
    @Provides
    public RegistrationUsernameFragment provideUsernameScreen(Fragment fragment) {
        return (RegistrationUsernameFragment) fragment;
    }

    /**
     * Returns the recipe details page fragment as RecipeDetailsPageFragment.
     */
    @Provides
    public RecipeDetailsPageFragment provideRecipeDetailsScreen(Fragment fragment) {
        return (RecipeDetailsPageFragment) fragment;
    }

    /**
     * Like every binding here, this one is unscoped, so each injection of PreiskickFragment
     * repeats the cast.
     */
    @Provides
    public PreiskickFragment providePreiskickScreen(Fragment fragment) {
        return (PreiskickFragment) fragment;
    }

    /**
     * ProductDetailsFragment is the parent-package screen; its sub-screens are bound separately
     * around it.
     */
    @Provides
    public ProductDetailsFragment provideProductDetailsScreen(Fragment fragment) {
        return (ProductDetailsFragment) fragment;
    }

    /**
     * Description screen of the product details page, typed as ProductDescriptionFragment.
     */
    @Provides
    public ProductDescriptionFragment provideProductDescriptionScreen(Fragment fragment) {
        return (ProductDescriptionFragment) fragment;
    }

    /**
     * Narrows the fragment to NutritionInfoFragment.
     */
    @Provides
    public NutritionInfoFragment provideNutritionScreen(Fragment fragment) {
        return (NutritionInfoFragment) fragment;
    }

    /**
     * This IngredientsFragment is the product details one; the next binding returns a class of the
     * same simple name from the recipe package.
     */
    @Provides
    public IngredientsFragment provideIngredientsScreen(Fragment fragment) {
        return (IngredientsFragment) fragment;
    }

    /**
     * Written as recipe.IngredientsFragment so it does not clash with the imported
     * IngredientsFragment; Dagger keys the two apart by their full types.
     */
    @Provides
    public recipe.IngredientsFragment provideRecipeIngredientsScreen(Fragment fragment) {
        return (recipe.IngredientsFragment) fragment;
    }

    /**
     * Uses the imported DeliveryReturnsFragment from the productdeliveryandreturnsnodropship
     * package; the product details page class of the same simple name is bound later by its full
     * name.
     */
    @Provides
    public DeliveryReturnsFragment provideProductDeliveryReturnsScreen(Fragment fragment) {
        return (DeliveryReturnsFragment) fragment;
    }

    /**
     * Returns the fragment typed as RecipesFragment.
     */
    @Provides
    public RecipesFragment provideRecipesScreen(Fragment fragment) {
        return (RecipesFragment) fragment;
    }

    /**
     * HomeFragment binding, following the same cast-only pattern as the rest.
     */
    @Provides
    public HomeFragment provideHomeScreen(Fragment fragment) {
        return (HomeFragment) fragment;
    }

    /**
     * This ProductSearchFragment is the app.productlist one; the my_list search screen of the same
     * simple name is bound by its full name further down.
     */
    @Provides
    public ProductSearchFragment provideProductSearchScreen(Fragment fragment) {
        return (ProductSearchFragment) fragment;
    }

    /**
     * Search screen for recipes, typed as SearchRecipesFragment.
     */
    @Provides
    public SearchRecipesFragment provideSearchRecipesScreen(Fragment fragment) {
        return (SearchRecipesFragment) fragment;
    }

    /**
     * The full name tells the my_list search screen apart from the imported ProductSearchFragment,
     * so the two are separate binding keys.
     */
    @Provides
    public de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.ProductSearchFragment provideSearchListScreen(Fragment fragment) {
        return (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.ProductSearchFragment) fragment;
    }

    /**
     * Narrows to MainSettingsFragment of the settings screens.
     */
    @Provides
    public MainSettingsFragment provideMainSettingsScreen(Fragment fragment) {
        return (MainSettingsFragment) fragment;
    }

    /**
     * Direct marketing toggle screen, one of the permissiontoggle fragments that are each bound on
     * their own.
     */
    @Provides
    public DirectMarketingToggleFragment provideDirectMarketingToggleScreen(Fragment fragment) {
        return (DirectMarketingToggleFragment) fragment;
    }

    /**
     * The CombinedToggleFragment cast does not depend on any of the other toggle bindings.
     */
    @Provides
    public CombinedToggleFragment provideCombinedToggleScreen(Fragment fragment) {
        return (CombinedToggleFragment) fragment;
    }

    /**
     * Newsletter toggle screen, typed as NewsletterToggleFragment.
     */
    @Provides
    public NewsletterToggleFragment provideNewsletterToggleScreen(Fragment fragment) {
        return (NewsletterToggleFragment) fragment;
    }

    /**
     * Returns the fragment typed as FavouriteRecipesFragment.
     */
    @Provides
    public FavouriteRecipesFragment provideFavouriteRecipesScreen(Fragment fragment) {
        return (FavouriteRecipesFragment) fragment;
    }

    /**
     * MyListFragment binding for the my_list screens; its search screen has a binding of its own.
     */
    @Provides
    public MyListFragment provideMyListScreen(Fragment fragment) {
        return (MyListFragment) fragment;
    }

    /**
     * The full name marks the product details page's delivery returns screen as distinct from the
     * imported DeliveryReturnsFragment bound by provideProductDeliveryReturnsScreen.
     */
    @Provides
    public de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsFragment provideDeliveryReturnsScreen(Fragment fragment) {
        return (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsFragment) fragment;
    }

    /**
     * Shop screen, returned as ShopFragment.
     */
    @Provides
    public ShopFragment provideShopScreen(Fragment fragment) {
        return (ShopFragment) fragment;
    }

    /**
     * The PdfRendererFragment cast neither opens nor checks any document.
     */
    @Provides
    public PdfRendererFragment providePdfRendererScreen(Fragment fragment) {
        return (PdfRendererFragment) fragment;
    }

    /**
     * MyAccountFragment comes from account.presenter, not from the screens packages.
     */
    @Provides
    public MyAccountFragment provideMyAccountScreen(Fragment fragment) {
        return (MyAccountFragment) fragment;
    }

    /**
     * PerformSearchFragment for the search screen; its tab fragment has a separate binding.
     */
    @Provides
    public PerformSearchFragment providePerformSearchScreen(Fragment fragment) {
        return (PerformSearchFragment) fragment;
    }

    /**
     * SearchTabFragment is written out in full because it is not imported, and it binds the tab
     * fragment from the performsearch tabs package.
     */
    @Provides
    public de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment provideSearchTabsScreen(Fragment fragment) {
        return (de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.SearchTabFragment) fragment;
    }

    /**
     * ProductListFragment from app.productlist, returned as the same object.
     */
    @Provides
    public ProductListFragment provideProductListScreen(Fragment fragment) {
        return (ProductListFragment) fragment;
    }

    /**
     * Types the fragment as EmbeddedWebViewFragment; no web content is touched.
     */
    @Provides
    public EmbeddedWebViewFragment provideEmbeddedWebViewScreen(Fragment fragment) {
        return (EmbeddedWebViewFragment) fragment;
    }

    /**
     * DebugInformationFragment is resolved like every other screen here.
     */
    @Provides
    public DebugInformationFragment provideDebugInformationScreen(Fragment fragment) {
        return (DebugInformationFragment) fragment;
    }

    /**
     * RecipeListFragment is a different key from RecipeListWithMboxFragment.
     */
    @Provides
    public RecipeListFragment provideRecipeListScreen(Fragment fragment) {
        return (RecipeListFragment) fragment;
    }

    /**
     * Deactivation screen of my account, typed as DeactivateAccountFragment.
     */
    @Provides
    public DeactivateAccountFragment provideDeactivateScreen(Fragment fragment) {
        return (DeactivateAccountFragment) fragment;
    }

    /**
     * Password confirmation step of account deactivation, cast to PasswordConfirmationFragment.
     */
    @Provides
    public PasswordConfirmationFragment providePasswordConfirmationScreen(Fragment fragment) {
        return (PasswordConfirmationFragment) fragment;
    }

    /**
     * ChangePasswordFragment under myaccount; the registration password step has its own binding.
     */
    @Provides
    public ChangePasswordFragment provideChangePasswordScreen(Fragment fragment) {
        return (ChangePasswordFragment) fragment;
    }
}
