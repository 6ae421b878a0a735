package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import app.data.cart.CartRepository;

import network.api.BasketApi;

import dagger.Binds;

import de.lorbevik.business.android.aldi_at_ahead.data.repository.AppConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.AppConfigurationRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.AuthRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.CatalogItemDetailsMappedRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.CatalogItemDetailsRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ConfigurationRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.EntryScreenRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ErrorRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.GoLiveRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.HomePageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.HybrisHealthyCheckRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.LanguageRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.NotificationSettingsRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.PreiskickListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ProductListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RecipeLandingRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RecipeListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RecipeSearchRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RedeemVoucherRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SearchResultsRepositoryImpl;
import app.search.repository.SearchSuggestionRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SessionRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShopLandingRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShoppingListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ZenneTixRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.StoreRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SubcategoryRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.UserRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WalkthroughRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WishListRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WishlistSuggestionsRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PdfRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.ReminderRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.TokenRepositoryImpl;

import de.lorbevik.business.android.aldi_at_ahead.data.repository.DeliveryAndReturnsRepository;
import network.api.SettingsApi;
import session.SessionStore;
import config.AppPreferencesImpl;

import network.api.BasketRepository;
import network.api.CategoryApi;
import network.api.ProductApi;
import domain.ConfigurationRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.EntryScreenRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ErrorRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.GoLiveRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.HomePageRepository;
import network.api.PaymentApi;
import network.api.TokenStore;
import network.api.PreferenceSource;
import network.api.DocumentApi;
import network.api.ListingApi;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ProductListRepository;
import network.api.ConfigApi;
import network.api.DeliveryApi;
import network.api.OrderApi;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.RedeemVoucherRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SearchResultsRepository;
import app.api.ContentApi;
import network.api.SessionRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShopLandingRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ShoppingListRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.ZenneTixRepository;
import network.api.StoreRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.SubcategoryRepository;
import domain.TokenRepository;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.UserRepository;
import domain.VoucherRepository;
import network.api.FlagService;
import de.lorbevik.business.android.aldi_at_ahead.data.repository.WishListRepository;
import network.api.ProductRepository;

import app.store.favourite.FavouriteStoreRepository;

import favouritedata.FavouriteStoreRepositoryImpl;

import app.install.AppInstallEventRepository;

import installdata.AppInstallEventRepositoryImpl;

import messaging.NewsletterRepository;

import newsletter.NewsletterRepositoryImpl;

import app.source.PageRepository;
import page.PageSource;

import app.page.PageRepositoryImpl;
import pagedata.PageSourceImpl;

import voucher.VoucherRepositoryImpl;

import javax.inject.Singleton;

/**
 * Dagger module that binds repository interfaces to their implementations.
 */
@dagger.Module
public interface RepositoryBindingsModule {

    @Binds
    AppInstallEventRepository bindAppInstallEventRepository(AppInstallEventRepositoryImpl appInstallEventRepository);

    @Binds
    BasketRepository bindAuthRepository(AuthRepositoryImpl authRepository);

    @Binds
    CategoryApi bindCatalogItemDetailsMappedRepository(CatalogItemDetailsMappedRepositoryImpl catalogItemDetailsMappedRepository);

    @Binds
    FavouriteStoreRepository bindFavouriteStoreRepository(FavouriteStoreRepositoryImpl favouriteStoreRepository);

    @Binds
    ProductApi bindCatalogItemDetailsRepository(CatalogItemDetailsRepositoryImpl catalogItemDetailsRepository);

    @Binds
    ConfigurationRepository bindConfigurationRepository(ConfigurationRepositoryImpl configurationRepository);

    @Binds
    SettingsApi bindDeliveryAndReturnsRepository(DeliveryAndReturnsRepository deliveryAndReturnsRepository);

    /**
     * DeliveryAndReturnsRepository keeps its last-modified time in the app preferences.
     */
    @Binds
    SessionStore bindSessionStore(AppPreferencesImpl appPreferences);

    @Binds
    EntryScreenRepository bindEntryScreenRepository(EntryScreenRepositoryImpl entryScreenRepository);

    @Binds
    ErrorRepository bindErrorRepository(ErrorRepositoryImpl errorRepository);

    @Binds
    GoLiveRepository bindGoLiveRepository(GoLiveRepositoryImpl goLiveRepository);

    /**
     * VoucherRepository and RedeemVoucherRepository are independent keys with distinct
     * implementations.
     */
    @Binds
    VoucherRepository bindVoucherRepository(VoucherRepositoryImpl voucherRepository);

    @Binds
    CartRepository bindReminderRepository(ReminderRepositoryImpl reminderRepository);

    @Binds
    @Singleton
    BasketApi bindCartRepository(CartRepositoryImpl cartRepository);

    @Binds
    HomePageRepository bindHomePageRepository(HomePageRepositoryImpl homePageRepository);

    /**
     * PageRepository and the PageSource bound further down are separate keys; a request for one is
     * never satisfied by the other's binding.
     */
    @Binds
    PageRepository bindPageRepository(PageRepositoryImpl pageRepository);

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

    @Binds
    ProductListRepository bindProductListRepository(ProductListRepositoryImpl productListRepository);

    @Binds
    ConfigApi bindRecipeLandingRepository(RecipeLandingRepositoryImpl recipeLandingRepository);

    @Binds
    DeliveryApi bindRecipeListRepository(RecipeListRepositoryImpl recipeListRepository);

    /**
     * Scoped like the cart repository: one token repository per component, so any state it holds
     * is seen by every consumer.
     */
    @Binds
    @Singleton
    TokenRepository bindTokenRepository(TokenRepositoryImpl tokenRepository);

    @Binds
    OrderApi bindRecipeSearchRepository(RecipeSearchRepositoryImpl recipeSearchRepository);

    @Binds
    RedeemVoucherRepository bindRedeemVoucherRepository(RedeemVoucherRepositoryImpl redeemVoucherRepository);

    @Binds
    SearchResultsRepository bindSearchResultsRepository(SearchResultsRepositoryImpl searchResultsRepository);

    @Binds
    SessionRepository bindSessionRepository(SessionRepositoryImpl sessionRepository);

    @Binds
    NewsletterRepository bindNewsletterRepository(NewsletterRepositoryImpl newsletterRepository);

    @Binds
    ShopLandingRepository bindShopLandingRepository(ShopLandingRepositoryImpl shopLandingRepository);

    @Binds
    ShoppingListRepository bindShoppingListRepository(ShoppingListRepositoryImpl shoppingListRepository);

    @Binds
    PageSource bindPageSource(PageSourceImpl pageSource);

    @Binds
    ZenneTixRepository bindZenneTixRepository(ZenneTixRepositoryImpl zenneTixRepository);

    @Binds
    StoreRepository bindStoreRepository(StoreRepositoryImpl storeRepository);

    @Binds
    SubcategoryRepository bindSubcategoryRepository(SubcategoryRepositoryImpl subcategoryRepository);

    @Binds
    UserRepository bindUserRepository(UserRepositoryImpl userRepository);

    @Binds
    FlagService bindWalkthroughRepository(WalkthroughRepositoryImpl walkthroughRepository);

    @Binds
    WishListRepository bindWishListRepository(WishListRepositoryImpl wishListRepository);

    @Binds
    ProductRepository bindWishlistSuggestionsRepository(WishlistSuggestionsRepositoryImpl wishlistSuggestionsRepository);

    @Binds
    AppConfigurationRepository bindAppConfigurationRepository(AppConfigurationRepositoryImpl appConfigurationRepository);

    @Binds
    ContentApi bindSearchSuggestionRepository(SearchSuggestionRepositoryImpl searchSuggestionRepository);
}
