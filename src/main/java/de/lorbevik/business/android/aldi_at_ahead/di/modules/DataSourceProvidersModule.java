/*
 * Declares the data-layer objects the dependency graph can inject, and every provider is scoped
 * @Singleton, so within a component each key is built once and then reused. Most providers turn an
 * annotated Retrofit interface into an HTTP client with retrofit.create, so they all take the same
 * unqualified Retrofit binding along with its base URL and converters. The rest build local stores
 * over the files directory, the AssetManager, the Places client or the injected PreferenceStore.
 * Where one type has several sources, @Named qualifiers keep them apart as separate keys, and an
 * injection site must carry the same name to receive that source.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import config.AppPreferences;
import config.AppPreferencesImpl;
import config.AssetAppConfigurationDataSource;
import config.FileAppConfigurationDataSource;
import config.InMemoryAppConfigurationDataSource;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.Gson;

import config.ConfigRepository;
import config.RsaEncryptionProvider;

import dagger.Provides;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CartDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CatalogItemDetailsPageDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CategoryDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CreateUserApiService;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ErrorHandlingDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.GoLiveDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.LoginApiService;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PdfDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.PreiskickListConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ProductListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.RecipeListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.RedeemVoucherDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchResultsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.SearchSuggestionDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ZenneTixConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreDetailsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListStockCheckDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UpdateUserNewsletterDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.UserDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.WishListUpdateDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.hybrishealth.HybrisHealthyCheckDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.AuthTokenStorage;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.CartPreferences;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.FavouriteStorePreferences;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.RecentsFileStore;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.ShoppingListFileStore;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.localappconfiguration.LocalConfigFileSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListCombinedDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListFileDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.mylist.MyListOfflineStore;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.reminders.ReminderDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.shorturl.ShortUrlDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.FileWishlistStore;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.wishlist.WishlistStore;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;

import healthcheck.HealthyCheckCache;
import healthcheck.HealthyCheckCacheImpl;

import app.data.source.StoreRepository;
import app.data.source.CartDataSource2;
import app.data.source.SettingsStore;
import app.data.source.MyShoppingListDataSource;
import app.data.source.UserSession;

import app.places.PlaceSearchRepository;
import app.places.PlaceSearchSource;

import session.SessionDataSource;
import session.SessionDataSourceImpl;

import storage.AssetDeliveryAndReturnsSource;
import storage.CacheDeliveryAndReturnsSource;
import storage.FileDeliveryAndReturnsSource;

import store.InMemoryStoreDataSource;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Dagger module that provides Retrofit API service instances and data sources.
 */
@dagger.Module
public interface DataSourceProvidersModule {

    @Provides
    @Named("remote")
    @Singleton
    static AppConfigurationDataSource provideRemoteAppConfigurationDataSource(@NonNull Retrofit retrofit) {
        // retrofit.create returns a proxy whose calls are built from the interface's method
        // annotations, and it throws IllegalArgumentException if the class is not an interface.
        // @Singleton keeps the first proxy, so later injections reuse it, and the same holds for
        // every retrofit.create provider below.
        return retrofit.create(AppConfigurationDataSource.class);
    }

    @Provides
    @Named("cache")
    @Singleton
    static AppConfigurationDataSource provideCacheAppConfigurationDataSource() {
        return new InMemoryAppConfigurationDataSource();
    }

    @Provides
    @Named("local")
    @Singleton
    static AppConfigurationDataSource provideLocalAppConfigurationDataSource(@Named("filesDir") @NonNull File filesDir) {
        // Built over the File bound as @Named("filesDir"); that named binding must exist in the
        // graph, or this provider and every other filesDir consumer here fails to resolve.
        return new FileAppConfigurationDataSource(filesDir);
    }

    @Provides
    @Named("assets")
    @Singleton
    static AppConfigurationDataSource provideAssetsAppConfigurationDataSource(@NonNull AssetManager assetManager) {
        // Takes only the AssetManager, which reads files packaged with the app, as opposed to the
        // filesDir used by the local source.
        return new AssetAppConfigurationDataSource(assetManager);
    }

    @Provides
    @Singleton
    static SearchSuggestionDataSource provideSearchSuggestionDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(SearchSuggestionDataSource.class);
    }

    @Provides
    @Singleton
    static ProductListDataSource provideProductListDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(ProductListDataSource.class);
    }

    @Provides
    @Singleton
    static CatalogItemDetailsPageDataSource provideCatalogItemDetailsPageDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(CatalogItemDetailsPageDataSource.class);
    }

    @Provides
    @Singleton
    static SearchResultsDataSource provideSearchResultsDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(SearchResultsDataSource.class);
    }

    @Provides
    @Singleton
    static CategoryDataSource provideCategoryDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(CategoryDataSource.class);
    }

    @Provides
    @Singleton
    static StoreListDataSource provideStoreListDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(StoreListDataSource.class);
    }

    @Provides
    @Named("local")
    @Singleton
    static StoreDetailsDataSource provideLocalStoreDetailsDataSource() {
        return new InMemoryStoreDataSource();
    }

    @Provides
    @Singleton
    static StoreDetailsDataSource provideStoreDetailsDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(StoreDetailsDataSource.class);
    }

    /**
     * Binds MyListOfflineStore, not MyListDataSource, to a MyListCombinedDataSource. The
     * MyListFileDataSource bound further down is a separate singleton under a different key, so
     * the two never share an instance even though both receive the same filesDir.
     */
    @Provides
    @Singleton
    static MyListOfflineStore provideMyListDataSource(@Named("filesDir") @NonNull File filesDir,
                                                      @NonNull RsaEncryptionProvider rsaEncryptionProvider,
                                                      @NonNull Context context) {
        return new MyListCombinedDataSource(filesDir, rsaEncryptionProvider, context);
    }

    /**
     * CartDataSource2 is served by a RecentsFileStore over the files directory. It is unrelated to
     * the Retrofit-backed CartDataSource below, and injecting one never yields the other.
     */
    @Provides
    @Singleton
    static CartDataSource2 provideFileStorageDataSource(
            @Named("filesDir") File filesDir) {
        return new RecentsFileStore(filesDir);
    }

    @Provides
    @Singleton
    static GoLiveDataSource provideGoLiveDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(GoLiveDataSource.class);
    }

    @Provides
    @Singleton
    static WishlistDataSource provideWishlistDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(WishlistDataSource.class);
    }

    /**
     * AppPreferences is backed by the injected PreferenceStore. SessionDataSource, SettingsStore,
     * CartStorage, UserSession and HealthyCheckCache below are all built over the same
     * PreferenceStore binding as well.
     */
    @Provides
    @Singleton
    static AppPreferences provideAppConfigurationLocalSource(@NonNull PreferenceStore dataStore) {
        return new AppPreferencesImpl(dataStore);
    }

    @Provides
    @Singleton
    static UpdateUserNewsletterDataSource provideNewsletterDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(UpdateUserNewsletterDataSource.class);
    }

    @Provides
    @Singleton
    static RedeemVoucherDataSource provideRedeemVoucherDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(RedeemVoucherDataSource.class);
    }

    /**
     * Place lookups go through the injected Google Places PlacesClient, not through the shared
     * Retrofit instance.
     */
    @Provides
    @Singleton
    static PlaceSearchSource providePlacesDataSource(@NonNull PlacesClient placesClient) {
        return new PlaceSearchRepository(placesClient);
    }

    @Provides
    @Singleton
    static CartDataSource provideCartDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(CartDataSource.class);
    }

    @Provides
    @Singleton
    static ReminderDataSource provideReminderDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(ReminderDataSource.class);
    }

    /**
     * DeliveryAndReturnsDataSource follows the same four-name pattern as the configuration
     * sources: remote over Retrofit, local over filesDir, cache in memory and assets from the
     * AssetManager. An injection site must name the source it wants.
     */
    @Provides
    @Named("remote")
    @Singleton
    static DeliveryAndReturnsDataSource provideRemoteDeliveryAndReturnsDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(DeliveryAndReturnsDataSource.class);
    }

    @Provides
    @Named("local")
    @Singleton
    static DeliveryAndReturnsDataSource provideLocalDeliveryAndReturnsDataSource(@Named("filesDir") @NonNull File filesDir) {
        return new FileDeliveryAndReturnsSource(filesDir);
    }

    @Provides
    @Named("cache")
    @Singleton
    static DeliveryAndReturnsDataSource provideCacheDeliveryAndReturnsDataSource() {
        // Takes no dependencies, so its contents exist only in memory for as long as this
        // singleton lives.
        return new CacheDeliveryAndReturnsSource();
    }

    @Provides
    @Named("assets")
    @Singleton
    static DeliveryAndReturnsDataSource provideAssetsDeliveryAndReturnsDataSource(@NonNull AssetManager assetManager,
                                                                                   @NonNull Gson gson) {
        // Unlike the asset configuration source, this one also receives the injected Gson, so a
        // Gson binding must be present in the graph.
        return new AssetDeliveryAndReturnsSource(assetManager, gson);
    }

    @Provides
    @Singleton
    static LoginApiService provideLoginApiService(@NonNull Retrofit retrofit) {
        return retrofit.create(LoginApiService.class);
    }

    @Provides
    @Singleton
    static MyListDataSource provideMyListLocalDataSource(@Named("filesDir") @NonNull File filesDir) {
        return new MyListFileDataSource(filesDir);
    }

    @Provides
    @Singleton
    static CreateUserApiService provideCreateUserApiService(@NonNull Retrofit retrofit) {
        return retrofit.create(CreateUserApiService.class);
    }

    @Provides
    @Named("local")
    @Singleton
    static WishlistStore provideLocalWishlistDataSource(@Named("filesDir") @NonNull File filesDir,
                                                        @NonNull RsaEncryptionProvider rsaEncryptionProvider,
                                                        @NonNull Context context) {
        return new FileWishlistStore(filesDir, rsaEncryptionProvider, context);
    }

    @Provides
    @Singleton
    static PdfDataSource providePdfDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(PdfDataSource.class);
    }

    @Provides
    @Singleton
    static UserDataSource provideUserDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(UserDataSource.class);
    }

    @Provides
    @Singleton
    static HybrisHealthyCheckDataSource provideHybrisHealthCheckDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(HybrisHealthyCheckDataSource.class);
    }

    /**
     * MyShoppingListDataSource is served by a ShoppingListFileStore over the same filesDir that
     * the other file-backed stores use.
     */
    @Provides
    @Singleton
    static MyShoppingListDataSource provideFileStorage(
            @Named("filesDir") File filesDir) {
        return new ShoppingListFileStore(filesDir);
    }

    @Provides
    @Singleton
    static ShortUrlDataSource provideShortUrlDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(ShortUrlDataSource.class);
    }

    @Provides
    @Singleton
    static PreiskickListConfigurationDataSource providePreiskickListConfigurationDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(PreiskickListConfigurationDataSource.class);
    }

    @Provides
    @Singleton
    static ZenneTixConfigurationDataSource provideZenneTixConfigurationDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(ZenneTixConfigurationDataSource.class);
    }

    @Provides
    @Singleton
    static WishListUpdateDataSource provideWishListUpdateDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(WishListUpdateDataSource.class);
    }

    @Provides
    @Singleton
    static RecipeListDataSource provideRecipeListDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(RecipeListDataSource.class);
    }

    @Provides
    @Singleton
    static SessionDataSource provideWishlistSyncSource(
            @NonNull PreferenceStore dataStore) {
        return new SessionDataSourceImpl(dataStore);
    }

    @Provides
    @Singleton
    static SettingsStore provideLocalPersistenceDataSource(
            @NonNull PreferenceStore dataStore) {
        return new FavouriteStorePreferences(dataStore);
    }

    /**
     * The return type is app.data.source.StoreRepository, which is a different type from the
     * network.api.StoreRepository bound in RepositoryBindingsModule, so the two keys never clash.
     * It is served by a LocalConfigFileSource built over the AssetManager.
     */
    @Provides
    @Singleton
    static StoreRepository provideLocalAppConfigurationAssets(
            @NonNull AssetManager assetManager) {
        return new LocalConfigFileSource(assetManager);
    }

    @Provides
    @Singleton
    static StoreListStockCheckDataSource provideStockCheckDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(StoreListStockCheckDataSource.class);
    }

    /**
     * The return type is written fully qualified because CartStorage is not imported. The provider
     * hands back a CartPreferences over the shared PreferenceStore.
     */
    @Provides
    @Singleton
    static de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.CartStorage provideLocalDataSource(
            @NonNull PreferenceStore dataStore) {
        return new CartPreferences(dataStore);
    }

    /**
     * UserSession needs both the PreferenceStore and a ConfigRepository, so ConfigRepository must
     * be bound in the graph for this singleton to be created.
     */
    @Provides
    @Singleton
    static UserSession provideLocalCacheSource(
            @NonNull PreferenceStore dataStore, @NonNull ConfigRepository configRepository) {
        return new AuthTokenStorage(dataStore, configRepository);
    }

    @Provides
    @Singleton
    static ErrorHandlingDataSource provideErrorHandlingDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(ErrorHandlingDataSource.class);
    }

    @Provides
    @Singleton
    static HealthyCheckCache provideTrackingDataSource(@NonNull PreferenceStore dataStore) {
        // HealthyCheckCache is kept in the PreferenceStore, separately from the remote
        // HybrisHealthyCheckDataSource proxy provided above.
        return new HealthyCheckCacheImpl(dataStore);
    }

    @Provides
    @Singleton
    static PageServiceDataSource providePageServiceDataSource(@NonNull Retrofit retrofit) {
        return retrofit.create(PageServiceDataSource.class);
    }
}
