/*
 * Loads product groups, configuration, recipe lists and filter badges through callbacks, and reads
 * two timestamps and a label synchronously. loadDetails, loadList, loadCartItems and loadFilters
 * each hand one use case, an optional request and the callbacks to an inherited subscribe helper.
 * getRateAppTime, getAppUpdateTime, getLabel and clearState instead run a use case and wait for
 * it. The cart, my-list and guest-wishlist use cases go to BaseWishListInteractor, and the
 * timestamp and language use cases live in fields inherited from it.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.config.AppConfiguration;
import app.config.RecipeListResponse;

import androidx.annotation.NonNull;

import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigUpdateTimeUseCase;

import app.contract.InteractorC;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ProductListParameter;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RecipeListRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GuestWishlistCounterUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LanguageSelectionUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ListingItemsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.ProductsWithSavedUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateListItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.cart.UpdateCartItemUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.FetchMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigFetcher;
import de.lorbevik.business.android.aldi_at_ahead.domain.utils.LongConfigPoller;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductBadgeItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductGroup;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ProductGroupMapper;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import app.messaging.SchedulerProvider;

/**
 * Product interactor implementation.
 */
public class ProductInteractor2 extends BaseWishListInteractor implements InteractorC {

    @NonNull
    private final ProductsWithSavedUseCase productUseCase;

    @NonNull
    private final ProductGroupMapper productMapper;

    @NonNull
    private final GetConfigUseCase configUseCase;

    @NonNull
    private final ConfigDataUseCase detailUseCase;

    @NonNull
    private final ListingItemsUseCase listingUseCase;

    @Inject
    ProductInteractor2(@NonNull SchedulerProvider schedulerProvider,
                       @NonNull CompositeDisposable disposableContainer,
                       @NonNull UpdateCartItemUseCase updateCartItemUseCase,
                       @NonNull UpdateListItemUseCase updateListItemUseCase,
                       @NonNull ProductsWithSavedUseCase productsWithSavedUseCase,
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
        // The base class receives the cart, list, guest-wishlist and my-list use cases; the rest
        // are kept in this class's fields or in inherited ones.
        super(schedulerProvider, disposableContainer, updateCartItemUseCase, updateListItemUseCase,
                guestWishlistCounterUseCase, fetchMyListUseCase);
        this.productUseCase = productsWithSavedUseCase;
        this.productMapper = productGroupMapper;
        this.configUseCase = getConfigUseCase;
        this.detailUseCase = configDataUseCase;
        // These four fields are not declared in this class, so they come from
        // BaseWishListInteractor. The LongConfigFetcher backs getAppUpdateTime, the
        // LongConfigPoller backs getRateAppTime, the ConfigUpdateTimeUseCase backs clearState, and
        // the LanguageSelectionUseCase backs getLabel.
        this.getAppUpdateTimeStamp = longConfigFetcher;
        this.resetRateAppTimestamp = configUpdateTimeUseCase;
        this.getRateAppTimeStamp = longConfigPoller;
        this.retrieveSelectedLanguageUseCase = languageSelectionUseCase;
        this.listingUseCase = listingItemsUseCase;
    }

    @Override
    public void loadDetails(@NonNull ProductListParameter productListParameter,
                                   @NonNull Consumer<ProductGroup> success, @NonNull Consumer<Throwable> error) {
        // productMapper::map converts the product use case's output before success is called, so
        // success receives a ProductGroup rather than the raw result.
        subscribeWithParamMapped(productUseCase, productListParameter, success, error, productMapper::map);
    }

    @Override
    public void clearState() {
        // Waits on the calling thread until the reset finishes. The inherited subscribe helpers
        // are not used, so no callbacks run.
        resetRateAppTimestamp.execute().blockingGet();
    }

    @Override
    public void loadCartItems(@NonNull Consumer<AppConfiguration> success, @NonNull Consumer<Throwable> error) {
        // The result delivered to success is the AppConfiguration emitted by the
        // ConfigDataUseCase.
        subscribeWithParam(detailUseCase, "", success, error);
    }

    @Override
    public Long getRateAppTime() {
        // Like getAppUpdateTime and getLabel, this holds the caller's thread until the use case
        // emits. An error from the use case surfaces as an exception here rather than through a
        // callback.
        return getRateAppTimeStamp.execute().blockingGet();
    }

    @Override
    public Long getAppUpdateTime() {
        return getAppUpdateTimeStamp.execute().blockingGet();
    }

    @Override
    public String getLabel() {
        return retrieveSelectedLanguageUseCase.execute().blockingGet();
    }

    @Override
    public void loadList(@NonNull Consumer<RecipeListResponse> success, @NonNull Consumer<Throwable> error) {
        // Takes no request parameter, unlike loadFilters and loadDetails.
        subscribeSingleResult(configUseCase, success, error);
    }

    @Override
    public void loadFilters(@NonNull RecipeListRequest recipeListRequest,
                            @NonNull Consumer<List<ProductBadgeItem>> success, @NonNull Consumer<Throwable> error) {
        // The RecipeListRequest is the use case parameter, and the resulting badge list reaches
        // success without mapping.
        subscribeWithParam(listingUseCase, recipeListRequest, success, error);
    }
}
