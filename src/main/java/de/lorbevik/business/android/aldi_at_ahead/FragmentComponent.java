/*
 * Defines the fragment-level Dagger subcomponent. It is a child of ActivityComponent, because
 * ActivityComponent installs FragmentModule and that module's subcomponents attribute names this
 * class. Each instance is built for one Fragment, passed through the nested Builder before
 * build(). The graph can then supply that fragment along with every binding from
 * ActivityComponent, ActivityRetainedComponent and ApplicationComponent above it. The class
 * implements a long list of screen injector interfaces, and Dagger implements all of their
 * abstract methods, so a fragment can be injected here once its interface is added to this list.
 * Through ViewFragmentModule it is also the parent of ViewFragmentComponent.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import androidx.fragment.app.Fragment;

import dagger.BindsInstance;
import dagger.Subcomponent;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import consent.ConsentFragmentInjector;
import dagger.hilt.internal.GeneratedComponent;

import de.lorbevik.business.android.aldi_at_ahead.di.FragmentInjectionModule;
import de.lorbevik.business.android.aldi_at_ahead.di.InteractorBindingsModule;
import de.lorbevik.business.android.aldi_at_ahead.di.ScreenBindingsModule;
import de.lorbevik.business.android.aldi_at_ahead.di.ScreenBindingsModule2;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsComponent;

/**
 * The five modules supply interactor, screen and fragment-injection bindings for the injector
 * interfaces below. A key bound twice among them makes Dagger report a duplicate binding error. A
 * type that an injector needs, but that no module here or in an ancestor provides, is reported as
 * a missing binding. Some listed interfaces are named like components, such as
 * app.productlist.FragmentComponent and app.fragment.FragmentComponent. They are still only
 * interfaces this class implements, written with full package names so they do not clash with this
 * class's name.
 */
@Subcomponent(
    modules = {
      InteractorBindingsModule.class,
      ScreenBindingsModule2.class,
      ViewFragmentModule.class,
      FragmentInjectionModule.class,
      ScreenBindingsModule.class
    })
public abstract class FragmentComponent
    implements
        dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragmentInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationActivityInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.confirmation.DropshipVoucherConfirmationFragmentInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragmentInjector,
        info.InfoFragmentInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragmentInjector,
        app.hilt.FragmentInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.SearchInjector,
        account.AccountInjector, app.productlist.FragmentComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.changepassword.ChangePasswordFragmentComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.DeactivateFragmentComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.myaccount.deactivate.PasswordConfirmationFragmentComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.pdf_renderer.PdfRendererFragmentInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.ToggleFragmentInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.preiskick.PreiskickComponent,
        ProductDetailsComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsFragmentInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.DescriptionFragmentComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsFragmentInjector, productdetails.ProductDetailsFragmentInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionInfoFragmentComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyFragmentComponent,
        app.fragment.FragmentComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsFragmentComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page.RecipeDetailsPageComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_list_page.RecipeListFragmentInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragmentComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.email.RegistrationEmailFragmentComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.password.RegistrationPasswordFragmentComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.UsernameFragmentInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.PerformSearchTabsInjector,
        language.LanguageFragmentInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.settings.mainsettings.MainSettingsFragmentInjector,
        ConsentFragmentInjector,
        app.hilt.fragment.FragmentInjectorComponent,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragmentInjector,
        category.CategoryFragmentInjector,
        zennetix.ZenneTixFragmentInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.zennetix.salesdates.SalesDatesFragmentInjector,
        stores.StoresFragmentInjector,
        webview.WebViewFragmentInjector,
        de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.embeddedwebview.EmbeddedWebViewComponentInjector {

  /** This is the Builder counterpart to the {@link FragmentComponent}. */
  @Subcomponent.Builder
  interface Builder extends FragmentComponentBuilder {
    @Override
    FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
  }
}
