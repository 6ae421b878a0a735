/*
 * Supplies product details, filters, list responses, configuration and time values to InteractorC
 * callers, mixing asynchronous and blocking calls. Details, filters, lists and configuration flow
 * through inherited subscribe helpers and arrive in callbacks. clearState, the two time getters
 * and getLabel block the calling thread on a collaborator and return or throw directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import io.reactivex.functions.Consumer;
import app.config.AppConfiguration;
import app.config.RecipeListResponse;
import app.contract.InteractorC;
import app.messaging.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;
import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigUpdateTimeUseCase;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListParameter;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ListingItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LoadListsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductGroup;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductGroupMapper;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements InteractorC over BaseWishListInteractor. The timestamp, reset and language
 * collaborators live in inherited fields, not in fields declared here.
 */
public class ProductInteractor extends BaseWishListInteractor implements InteractorC {

    @NonNull
    private final LoadListsUseCase loadListsUseCase;

    @NonNull
    private final ProductGroupMapper productGroupMapper;

    @NonNull
    private final GetConfigUseCase getConfigUseCase;

    @NonNull
    private final ConfigDataUseCase configDataUseCase;

    @NonNull
    private final ListingItemsUseCase listingItemsUseCase;

    /**
     * Package-private injection constructor, so code outside this package builds the class through
     * ProductInteractorFactory.newInstance.
     */
    @Inject
    ProductInteractor(@NonNull SchedulerProvider schedulerProvider,
                      @NonNull CompositeDisposable disposables,
                      @NonNull UpdateCartItemUseCase updateCartItemUseCase,
                      @NonNull UpdateListItemUseCase updateListItemUseCase,
                      @NonNull LoadListsUseCase loadListsUseCase,
                      @NonNull ProductGroupMapper productGroupMapper,
                      @NonNull GetConfigUseCase getConfigUseCase,
                      @NonNull ConfigDataUseCase configDataUseCase,
                      @NonNull LongConfigFetcher longConfigFetcher,
                      @NonNull ConfigUpdateTimeUseCase configUpdateTimeUseCase,
                      @NonNull LongConfigPoller longConfigPoller,
                      @NonNull LanguageSelectionUseCase languageSelectionUseCase,
                      @NonNull GuestWishlistCounterUseCase guestWishlistCounterUseCase,
                      @NonNull FetchMyListUseCase fetchMyListUseCase,
                      @NonNull ListingItemsUseCase listingItemsUseCase) {
        super(schedulerProvider, disposables, updateCartItemUseCase, updateListItemUseCase, guestWishlistCounterUseCase, fetchMyListUseCase);
        this.loadListsUseCase = loadListsUseCase;
        this.productGroupMapper = productGroupMapper;
        this.getConfigUseCase = getConfigUseCase;
        this.configDataUseCase = configDataUseCase;
        // The three injected types map to inherited fields as follows: LongConfigFetcher becomes
        // getAppUpdateTimeStamp, ConfigUpdateTimeUseCase becomes resetRateAppTimestamp, and
        // LongConfigPoller becomes getRateAppTimeStamp. CartInteractor pairs the same types with
        // the same getters through its own fields.
        this.getAppUpdateTimeStamp = longConfigFetcher;
        this.resetRateAppTimestamp = configUpdateTimeUseCase;
        this.getRateAppTimeStamp = longConfigPoller;
        this.retrieveSelectedLanguageUseCase = languageSelectionUseCase;
        this.listingItemsUseCase = listingItemsUseCase;
    }

    /**
     * The loadListsUseCase result is converted by productGroupMapper::map, so onNext receives a
     * ProductGroup.
     */
    @Override
    public void loadDetails(@NonNull ProductListParameter productListParameter, @NonNull Consumer<ProductGroup> onNext, @NonNull Consumer<Throwable> onError) {
        subscribeWithParamMapped(loadListsUseCase, productListParameter, onNext, onError, productGroupMapper::map);
    }

    /**
     * Waits until resetRateAppTimestamp emits and discards the value, which is why CheckResult is
     * suppressed. An error is thrown to the caller, unlike CartInteractor.clearState, which
     * returns without waiting.
     */
    @SuppressLint("CheckResult")
    @Override
    public void clearState() {
        resetRateAppTimestamp.execute().blockingGet();
    }

    @Override
    public void loadCartItems(@NonNull Consumer<AppConfiguration> onNext, @NonNull  Consumer<Throwable> onError) {
        // Makes the same fixed empty-string call to configDataUseCase as
        // AccountInteractor.loadAddress and CartInteractor.loadCart.
        subscribeWithParam(configDataUseCase,"",onNext,onError);
    }

    @Override
    public Long getRateAppTime() {
        // Blocks the calling thread, and a failure surfaces as an exception from this method.
        return getRateAppTimeStamp.execute().blockingGet();
    }

    @Override
    public Long getAppUpdateTime() {
       return getAppUpdateTimeStamp.execute().blockingGet();
    }

    /**
     * Returns the value from retrieveSelectedLanguageUseCase, waiting on the calling thread until
     * it emits.
     */
    @Override
    public String getLabel() {
        return retrieveSelectedLanguageUseCase.execute().blockingGet();
    }

    /**
     * getConfigUseCase takes no parameter, and its RecipeListResponse reaches onNext unmapped.
     */
    @Override
    public void loadList(@NonNull Consumer<RecipeListResponse> onNext, @NonNull  Consumer<Throwable> onError) {
        subscribeSingleResult(getConfigUseCase,onNext,onError);
    }

    @Override
    public void loadFilters(@NonNull RecipeListRequest request, @NonNull Consumer<List<ProductBadgeItem>> onNext, @NonNull Consumer<Throwable> onError) {
        // request goes unchanged to listingItemsUseCase, whose List<ProductBadgeItem> result
        // reaches onNext without mapping.
        subscribeWithParam(listingItemsUseCase,request,onNext,onError);
    }
}
