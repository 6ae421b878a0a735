/*
 * Maps each interface the app injects to the concrete class that serves it, using @Binds so that
 * no factory bodies are written. The graph builds the parameter type through that type's own
 * binding and hands it out as the return type, which is the key consumers request. Return types
 * often belong to network.api or other packages whose names differ from the implementation, so
 * consumers must be looked up by the bound interface, not by the class name. Only the BasketApi
 * binding is scoped here; the others add no scope of their own.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import app.data.cart.CartRepository;

import network.api.BasketApi;

import dagger.Binds;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShortUrlRepositoryImpl;
import network.api.ShortUrlApi;
import app.wishlist.data.WishlistRepository;
import app.wishlist.data.WishlistRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.UserRepository;
import network.api.UserRegistrationApi;
import app.account.UserDataLoader;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCartUseCase;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WishListRepository;
import network.api.AccountRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SubcategoryRepository;
import network.api.AuthRemoteSource;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ZenneTixRepository;
import network.api.ProfileSource;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShoppingListRepository;
import network.api.SessionRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShopLandingRepository;
import network.api.MetadataApi;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SearchResultsRepository;
import network.api.ProductDetailSource;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RedeemVoucherRepository;
import network.api.StoreLookupApi;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ProductListRepository;
import network.api.ProductSource;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.HomePageRepository;
import network.api.ConfigSource;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.GoLiveRepository;
import network.api.LocaleApi;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ErrorRepository;
import network.api.ErrorReportApi;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.EntryScreenRepository;
import network.api.ConsentApi;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SessionManager;
import settings.AppSettings;
import app.store.favourite.FavouriteStoreRepository;
import app.wishlist.data.WishlistConfigSource;
import app.install.AppInstallEventRepository;
import app.signals.ReactiveSource;

import de.lorbevik.business.android.aldi_at_ahead.data.repository.AppConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.AppConfigurationRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.AuthRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.CatalogItemDetailsMappedRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.CatalogItemDetailsRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.HybrisHealthyCheckRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.LanguageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.NotificationSettingsRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.PreiskickListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RecipeLandingRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RecipeListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RecipeSearchRepositoryImpl;
import app.search.repository.SearchSuggestionRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SessionRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.StoreRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.UserRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WalkthroughRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WishlistSuggestionsRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PdfRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.ReminderRepositoryImpl;

import de.lorbevik.business.android.aldi_at_ahead.data.repository.DeliveryAndReturnsRepository;
import network.api.SettingsApi;
import session.SessionStore;
import config.AppPreferencesImpl;

import network.api.BasketRepository;
import network.api.CategoryApi;
import network.api.ProductApi;
import network.api.PaymentApi;
import network.api.TokenStore;
import network.api.PreferenceSource;
import network.api.DocumentApi;
import network.api.ListingApi;
import network.api.ConfigApi;
import network.api.DeliveryApi;
import network.api.OrderApi;
import app.api.ContentApi;
import network.api.CustomerService;
import network.api.StoreRepository;
import network.api.ShopApi;
import network.api.FlagService;
import network.api.ProductRepository;

import app.source.PageRepository;

import app.page.PageRepositoryImpl;

import javax.inject.Singleton;

/**
 * Dagger module that binds repository interfaces to their implementations.
 */
@dagger.Module
public interface RepositoryBindingsModule {

    @Binds
    ReactiveSource bindAppInstallEventRepository(AppInstallEventRepository appInstallEventRepository);

    /**
     * BasketRepository is served by AuthRepositoryImpl, while BasketApi below is served by
     * CartRepositoryImpl; these are two distinct keys with distinct classes.
     */
    @Binds
    BasketRepository bindAuthRepository(AuthRepositoryImpl authRepository);

    @Binds
    CategoryApi bindCatalogItemDetailsMappedRepository(CatalogItemDetailsMappedRepositoryImpl catalogItemDetailsMappedRepository);

    @Binds
    WishlistConfigSource bindFavouriteStoreRepository(FavouriteStoreRepository favouriteStoreRepository);

    @Binds
    ProductApi bindCatalogItemDetailsRepository(CatalogItemDetailsRepositoryImpl catalogItemDetailsRepository);

    /**
     * Requests for AppSettings receive a SessionManager instance.
     */
    @Binds
    AppSettings bindConfigurationRepository(SessionManager configurationRepository);

    /**
     * SettingsApi is served by DeliveryAndReturnsRepository, so any consumer of SettingsApi is
     * working with that repository.
     */
    @Binds
    SettingsApi bindDeliveryAndReturnsRepository(DeliveryAndReturnsRepository deliveryAndReturnsRepository);

    /**
     * DeliveryAndReturnsRepository keeps its last-modified time in the app preferences.
     */
    @Binds
    SessionStore bindSessionStore(AppPreferencesImpl appPreferences);

    @Binds
    ConsentApi bindEntryScreenRepository(EntryScreenRepository entryScreenRepository);

    @Binds
    ErrorReportApi bindErrorRepository(ErrorRepository errorRepository);

    @Binds
    LocaleApi bindGoLiveRepository(GoLiveRepository goLiveRepository);

    /**
     * CartRepository is served by ReminderRepositoryImpl, not by CartRepositoryImpl.
     * CartRepositoryImpl is bound on its own, as BasketApi.
     */
    @Binds
    CartRepository bindReminderRepository(ReminderRepositoryImpl reminderRepository);

    @Binds
    @Singleton
    BasketApi bindCartRepository(CartRepositoryImpl cartRepository);

    @Binds
    ConfigSource bindHomePageRepository(HomePageRepository homePageRepository);

    /**
     * PageRepository and PageSource (bound in OtherVersionBindingsModule) are separate keys; a
     * request for one is never satisfied by the other's binding.
     */
    @Binds
    PageRepository bindPageRepository(PageRepositoryImpl pageRepository);

    /**
     * DocumentApi is served by PdfRepositoryImpl.
     */
    @Binds
    DocumentApi bindPdfRepository(PdfRepositoryImpl pdfRepository);

    @Binds
    PaymentApi bindHybrisHealthyCheckRepository(HybrisHealthyCheckRepositoryImpl hybrisHealthyCheckRepository);

    @Binds
    TokenStore bindLanguageRepository(LanguageRepositoryImpl languageRepository);

    @Binds
    PreferenceSource bindNotificationSettingsRepository(NotificationSettingsRepositoryImpl notificationSettingsRepository);

    @Binds
    ListingApi bindPreiskickListRepository(PreiskickListRepositoryImpl preiskickListRepository);

    /**
     * ProductSource and ProductDetailSource are separate keys, served by ProductListRepository and
     * SearchResultsRepository respectively.
     */
    @Binds
    ProductSource bindProductListRepository(ProductListRepository productListRepository);

    @Binds
    ConfigApi bindRecipeLandingRepository(RecipeLandingRepositoryImpl recipeLandingRepository);

    @Binds
    DeliveryApi bindRecipeListRepository(RecipeListRepositoryImpl recipeListRepository);

    @Binds
    OrderApi bindRecipeSearchRepository(RecipeSearchRepositoryImpl recipeSearchRepository);

    @Binds
    StoreLookupApi bindRedeemVoucherRepository(RedeemVoucherRepository redeemVoucherRepository);

    @Binds
    ProductDetailSource bindSearchResultsRepository(SearchResultsRepository searchResultsRepository);

    @Binds
    CustomerService bindSessionRepository(SessionRepositoryImpl sessionRepository);

    @Binds
    MetadataApi bindShopLandingRepository(ShopLandingRepository shopLandingRepository);

    /**
     * SessionRepository is served by ShoppingListRepository, while CustomerService is served by
     * SessionRepositoryImpl; the two are not interchangeable.
     */
    @Binds
    SessionRepository bindShoppingListRepository(ShoppingListRepository shoppingListRepository);

    @Binds
    ProfileSource bindZenneTixRepository(ZenneTixRepository zenneTixRepository);

    /**
     * This network.api.StoreRepository key is unrelated to the app.data.source.StoreRepository
     * provided in DataSourceProvidersModule, so only the import at an injection site decides which
     * binding is used.
     */
    @Binds
    StoreRepository bindStoreRepository(StoreRepositoryImpl storeRepository);

    @Binds
    AuthRemoteSource bindSubcategoryRepository(SubcategoryRepository subcategoryRepository);

    @Binds
    ShopApi bindUserRepository(UserRepositoryImpl userRepository);

    @Binds
    FlagService bindWalkthroughRepository(WalkthroughRepositoryImpl walkthroughRepository);

    /**
     * WishListRepository, bound here as AccountRepository, and WishlistRepositoryImpl, bound below
     * as WishlistRepository, are separate classes behind separate keys.
     */
    @Binds
    AccountRepository bindWishListRepository(WishListRepository wishListRepository);

    @Binds
    ProductRepository bindWishlistSuggestionsRepository(WishlistSuggestionsRepositoryImpl wishlistSuggestionsRepository);

    @Binds
    AppConfigurationRepository bindAppConfigurationRepository(AppConfigurationRepositoryImpl appConfigurationRepository);

    @Binds
    ContentApi bindSearchSuggestionRepository(SearchSuggestionRepositoryImpl searchSuggestionRepository);

    @Binds
    UserDataLoader bindUserDataLoader(GetCartUseCase getCartUseCase);

    /**
     * UserRepository is bound as UserRegistrationApi, while UserRepositoryImpl is bound as
     * ShopApi. The two classes are distinct, and neither binding supplies the other key.
     */
    @Binds
    UserRegistrationApi bindUserRegistrationApi(UserRepository userRepository);

    @Binds
    WishlistRepository bindWishlistRepository(WishlistRepositoryImpl wishlistRepository);

    @Binds
    ShortUrlApi bindShortUrlRepository(ShortUrlRepositoryImpl shortUrlRepository);
}
