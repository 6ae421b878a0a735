/*
 * Gathers the data behind a checkout-style screen on top of BaseWishListInteractor. It fetches
 * home view models, cart models, cart summaries and categories, saves wishlist items offline,
 * loads app configuration, and reads config values. The fetch methods pass a use case, a
 * parameter, the consumers and a caller-supplied mapper to the inherited subscribeWithParamMapped,
 * so each caller picks the output type T. The getters instead call execute().blockingGet() and
 * return the value directly. Four injected use cases go only to the base class, and the
 * constructor assigns the remaining twelve to final fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import models.HomeParametersRequest;
import models.HomeViewModel;

import cart.CartModel;

import cart.CartSummaryModel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.catalog.CategoryModel;
import app.config.AppConfiguration;
import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigUpdateTimeUseCase;
import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.WishListItems;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.CategoryProductsRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetCategoryUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.HomeViewModelUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ShopConfigurationUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.WishlistOfflineSaveUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.CartUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite.GetFavouritesUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;

import theme.CheckThemeConfigEnabled;

import java.util.List;

import javax.inject.Inject;

public class CheckoutInteractor extends BaseWishListInteractor {

    @NonNull
    private final ShopConfigurationUseCase shopConfigurationUseCase;
    @NonNull
    private final GetCategoryUseCase getCategoryUseCase;
    @NonNull
    private final CheckThemeConfigEnabled checkThemeConfigEnabled;
    @NonNull
    private final ConfigDataUseCase configDataUseCase;
    @NonNull
    private final CartUseCase cartUseCase;
    @NonNull
    private final GetFavouritesUseCase favouriteUseCase;
    @NonNull
    private final WishlistOfflineSaveUseCase wishlistOfflineSaveUseCase;
    @NonNull
    private final LongConfigFetcher longConfigFetcher;
    @NonNull
    private final ConfigUpdateTimeUseCase configUpdateTimeUseCase;
    @NonNull
    private final LongConfigPoller longConfigPoller;
    @NonNull
    private final HomeViewModelUseCase homeViewModelUseCase;
    @NonNull
    private final LanguageSelectionUseCase languageSelectionUseCase;

    @Inject
    public CheckoutInteractor(@NonNull SchedulerProvider schedulerProvider,
                              @NonNull CompositeDisposable disposables,
                              @NonNull ShopConfigurationUseCase shopConfigurationUseCase,
                              @NonNull GetCategoryUseCase getCategoryUseCase,
                              @NonNull CheckThemeConfigEnabled checkThemeConfigEnabled,
                              @NonNull ConfigDataUseCase configDataUseCase,
                              @NonNull UpdateListItemUseCase updateListItemUseCase,
                              @NonNull UpdateCartItemUseCase updateCartItemUseCase,
                              @NonNull CartUseCase cartUseCase,
                              @NonNull GetFavouritesUseCase favouriteUseCase,
                              @NonNull WishlistOfflineSaveUseCase wishlistOfflineSaveUseCase,
                              @NonNull LongConfigFetcher longConfigFetcher,
                              @NonNull LongConfigPoller longConfigPoller,
                              @NonNull ConfigUpdateTimeUseCase configUpdateTimeUseCase,
                              @NonNull HomeViewModelUseCase homeViewModelUseCase,
                              @NonNull GuestWishlistCounterUseCase guestWishlistCounterUseCase,
                              @NonNull FetchMyListUseCase fetchMyListUseCase,
                              @NonNull LanguageSelectionUseCase languageSelectionUseCase) {
        // updateCartItemUseCase, updateListItemUseCase, guestWishlistCounterUseCase and
        // fetchMyListUseCase go only to BaseWishListInteractor, and this class keeps no field of
        // its own for them.
        super(schedulerProvider, disposables, updateCartItemUseCase, updateListItemUseCase, guestWishlistCounterUseCase, fetchMyListUseCase);

        this.shopConfigurationUseCase = shopConfigurationUseCase;
        this.getCategoryUseCase = getCategoryUseCase;
        this.checkThemeConfigEnabled = checkThemeConfigEnabled;
        this.configDataUseCase = configDataUseCase;
        this.cartUseCase = cartUseCase;
        this.favouriteUseCase = favouriteUseCase;
        this.wishlistOfflineSaveUseCase = wishlistOfflineSaveUseCase;
        this.longConfigFetcher = longConfigFetcher;
        this.longConfigPoller = longConfigPoller;
        this.configUpdateTimeUseCase = configUpdateTimeUseCase;
        this.homeViewModelUseCase = homeViewModelUseCase;
        this.languageSelectionUseCase = languageSelectionUseCase;
    }

    /**
     * Synchronous: blocks on checkThemeConfigEnabled.execute() on the calling thread. It skips the
     * subscribe helpers the other methods use.
     */
    public boolean hasValidSession() {
        // blockingGet rethrows any error from the use case to the caller instead of reporting it
        // through a consumer.
        return checkThemeConfigEnabled.execute().blockingGet();
    }

    /**
     * The caller's mapper turns the HomeViewModel into T before onSuccess sees it. The parameter
     * order varies between the methods of this class: here mapper comes last, but in fetchByFlag
     * it comes second.
     */
    public <T> void fetchByRequest(@NonNull HomeParametersRequest homeParametersRequest, @NonNull Consumer<T> onSuccess, @NonNull Consumer<Throwable> onError, @NonNull Function<HomeViewModel, T> mapper) {
        subscribeWithParamMapped(homeViewModelUseCase, homeParametersRequest, onSuccess, onError, mapper);
    }

    /**
     * flag becomes the cartUseCase parameter, and the resulting CartModel is mapped to T before
     * onSuccess runs.
     */
    public <T> void fetchByFlag(@NonNull Boolean flag, @NonNull Function<CartModel, T> mapper, @NonNull Consumer<T> onSuccess, @NonNull Consumer<Throwable> onError) {
        subscribeWithParamMapped(cartUseCase, flag, onSuccess, onError, mapper);
    }

    /**
     * The mapper must build a List from the CartSummaryModel that shopConfigurationUseCase yields,
     * so onSuccess always receives List<T>.
     */
    public <T> void fetchItems(@NonNull Boolean flag, @NonNull Consumer<List<T>> onSuccess, @NonNull Consumer<Throwable> onError, @NonNull Function<CartSummaryModel, List<T>> mapper) {
        subscribeWithParamMapped(shopConfigurationUseCase, flag, onSuccess, onError, mapper);
    }

    public void addItem(@NonNull WishListItems wishListItems, @NonNull Action action, @NonNull Consumer<Throwable> onError) {
        // No value reaches the caller. The save reports only through action or onError.
        subscribeSingle(wishlistOfflineSaveUseCase, wishListItems, action, onError);
    }

    public <T> void fetchRequest(@NonNull CategoryProductsRequest request, @NonNull Consumer<T> onSuccess, @NonNull Consumer<Throwable> onError, @NonNull Function<CategoryModel, T> mapper) {
        // This call has the same shape as SearchInteractor.fetchWithRequest, and both are backed
        // by a GetCategoryUseCase.
        subscribeWithParamMapped(getCategoryUseCase, request, onSuccess, onError, mapper);
    }

    @Override
    @SuppressLint("CheckResult")
    public void clearState() {
        // The value that execute() returns is discarded. @SuppressLint("CheckResult") only
        // silences the Android lint warning about the ignored return.
        configUpdateTimeUseCase.execute();
    }

    public void loadCheckout(@NonNull Consumer<AppConfiguration> onSuccess, @NonNull Consumer<Throwable> onError) {
        // An empty string is passed as the use case parameter instead of a caller value.
        // AccountInteractor3.fetchByCode calls the same use case type with a caller-chosen code.
        subscribeWithParam(configDataUseCase, "", onSuccess, onError);
    }

    @Nullable
    @Override
    public Long getRateAppTime() {
        // This getter is @Nullable while the two below are @NonNull, so callers must check this
        // Long for null before unboxing it. Like them, it blocks the calling thread.
        return longConfigPoller.execute().blockingGet();
    }

    @NonNull
    @Override
    public Long getAppUpdateTime() {
        // The update time comes from longConfigFetcher, while the rate time above comes from
        // longConfigPoller. Keep the two sources apart when editing.
        return longConfigFetcher.execute().blockingGet();
    }

    @NonNull
    @Override
    public String getLabel() {
        // This getter uses the same blocking pattern, returning the String from
        // languageSelectionUseCase on the calling thread.
        return languageSelectionUseCase.execute().blockingGet();
    }
}
