/*
 * Routes account, login, list, settings and configuration requests from callers to injected use
 * cases. Most public methods pass the caller's callbacks, and at most one parameter, to a
 * subscribe helper inherited from AppActionsInteractor, so results come back through those
 * callbacks rather than as return values. getCurrency is the exception: it waits on the calling
 * thread and returns its value directly. Every collaborator except the scheduler provider and
 * disposables is held in a final field, so an instance never changes which use case serves a
 * method after construction.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import app.account.AuthUseCase;
import model.ApiResponse;
import authusecase.ItemRequestHandler;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import app.config.AppConfiguration;
import app.consent.CustomerProfile;
import app.messaging.SchedulerProvider;
import cart.CartModel;
import io.reactivex.disposables.CompositeDisposable;
import app.config.usecases.ConfigDataUseCase;
import app.config.usecases.ConfigRefreshUseCase;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.SocialAuthRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.LoginRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.MyListSyncRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.CartNotEmptyUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigSettingsUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetConfigStringUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.LoginUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.StoreStringUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.SyncDataUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.UpdateSettingUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.GetMyListUseCase;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist.MergeMyListUseCase;

import javax.inject.Inject;

/**
 * Account, login, list and configuration operations. Each method forwards to exactly one use case
 * through a AppActionsInteractor helper.
 */
public class AccountInteractor extends AppActionsInteractor {

    @NonNull
    private final GetConfigSettingsUseCase getConfigSettingsUseCase;
    @NonNull
    private final UpdateSettingUseCase updateSettingUseCase;
    @NonNull
    private final LoginUseCase loginUseCase;
    private final StoreStringUseCase storeStringUseCase;
    @NonNull
    private final SyncDataUseCase syncDataUseCase;
    @NonNull
    private final AuthUseCase authUseCase;
    @NonNull
    private final CartNotEmptyUseCase cartNotEmptyUseCase;
    @NonNull
    private final ConfigDataUseCase configDataUseCase;
    @NonNull
    private final GetMyListUseCase getMyListUseCase;
    /**
     * Receives the SocialAuthRequest built in loadByParams, and is the only collaborator here run
     * with both a mapper and a finally action.
     */
    @NonNull
    private final ItemRequestHandler itemRequestHandler;
    @NonNull
    private final MergeMyListUseCase mergeMyListUseCase;
    @NonNull
    private final GetConfigStringUseCase getConfigStringUseCase;
    @NonNull
    private final ConfigRefreshUseCase configRefreshUseCase;

    /**
     * Package-private injection constructor, so code outside this package builds the class through
     * AccountInteractorFactory.newInstance. The parameter order differs from the field declaration
     * order, and the factory passes arguments in this constructor's order.
     */
    @Inject
    AccountInteractor(@NonNull SchedulerProvider schedulerProvider,
                      @NonNull CompositeDisposable disposables,
                      @NonNull GetConfigSettingsUseCase getConfigSettingsUseCase,
                      @NonNull UpdateSettingUseCase updateSettingUseCase,
                      @NonNull ItemRequestHandler itemRequestHandler,
                      @NonNull LoginUseCase loginUseCase,
                      @NonNull AuthUseCase authUseCase,
                      @NonNull ConfigRefreshUseCase configRefreshUseCase,
                      @NonNull SyncDataUseCase syncDataUseCase,
                      @NonNull StoreStringUseCase storeStringUseCase,
                      @NonNull CartNotEmptyUseCase cartNotEmptyUseCase,
                      @NonNull ConfigDataUseCase configDataUseCase,
                      @NonNull GetMyListUseCase getMyListUseCase,
                      @NonNull MergeMyListUseCase mergeMyListUseCase,
                      @NonNull GetConfigStringUseCase getConfigStringUseCase) {
        // The scheduler provider and disposables go only to AppActionsInteractor, and this class
        // keeps no reference of its own to either.
        super(schedulerProvider, disposables);
        this.getConfigSettingsUseCase = getConfigSettingsUseCase;
        this.updateSettingUseCase = updateSettingUseCase;
        this.itemRequestHandler = itemRequestHandler;
        this.loginUseCase = loginUseCase;
        this.authUseCase = authUseCase;
        this.configRefreshUseCase = configRefreshUseCase;
        this.syncDataUseCase = syncDataUseCase;
        this.storeStringUseCase = storeStringUseCase;
        this.cartNotEmptyUseCase = cartNotEmptyUseCase;
        this.configDataUseCase = configDataUseCase;
        this.getMyListUseCase = getMyListUseCase;
        this.mergeMyListUseCase = mergeMyListUseCase;
        this.getConfigStringUseCase = getConfigStringUseCase;

    }


    /**
     * The caller chooses T: the ApiResponse from itemRequestHandler passes through mapper before
     * onNext sees it, and onFinally is handed to the helper along with both callbacks.
     */
    public <T> void loadByParams(@NonNull String email,
                                 @NonNull String name,
                                 @NonNull String token,
                                 @NonNull Consumer<T> onNext,
                                 @NonNull Consumer<Throwable> onError,
                                 @NonNull Function<ApiResponse, T> mapper,
                                 @NonNull Action onFinally) {
        // SocialAuthRequest takes token first, unlike this method's email, name, token order. For
        // example, loadByParams("a@x", "Ann", "t1", ...) builds SocialAuthRequest("t1", "a@x",
        // "Ann"). All three are Strings, so reordering them would still compile.
        final SocialAuthRequest request = new SocialAuthRequest(token, email, name);
        subscribeWithParamMappedFinally(itemRequestHandler, request, onNext, onError, mapper, onFinally);
    }

    /**
     * syncDataUseCase runs as a completable with no parameter, so success reaches onNext as an
     * Action carrying no value.
     */
    public void loadRewards(@NonNull Action onNext, @NonNull Consumer<Throwable> onError) {
        subscribeCompletable(syncDataUseCase, onNext, onError);
    }

    public void addToFavourites(@NonNull String token,
                                @NonNull String email,
                                @NonNull Action onNext,
                                @NonNull Consumer<Throwable> onError,
                                @NonNull Action onFinally) {
        // LoginRequest gets token, then email, then a fixed true that callers cannot choose. Both
        // Strings share a type, so swapping them would still compile.
        final LoginRequest request = new LoginRequest(token, email, true);
        subscribeSingleWithFinally(loginUseCase, request, onNext, onError, onFinally);
    }

    /**
     * token goes unchanged to storeStringUseCase as its parameter, and success is signalled to an
     * Action with no value.
     */
    public void removeFromFavourites(String token, @NonNull Action onNext, @NonNull Consumer<Throwable> onError) {
        subscribeSingle(storeStringUseCase, token, onNext, onError);
    }

    /**
     * getMyListUseCase takes no parameter, and its MyListSyncRequest result is the same type that
     * addToWishlist accepts.
     */
    public void loadWishlists(@NonNull Consumer<MyListSyncRequest> onNext, @NonNull Consumer<Throwable> onError) {
        subscribeSingleResult(getMyListUseCase, onNext, onError);
    }

    public void loadProfile(@NonNull Consumer<CustomerProfile> onNext, @NonNull Consumer<Throwable> onError) {
        subscribeSingleResult(authUseCase, onNext, onError);

    }

    /**
     * The CartModel result comes from cartNotEmptyUseCase, which takes no parameter.
     */
    public void loadPoints(@NonNull Consumer<CartModel> onNext, @NonNull Consumer<Throwable> onError) {
        subscribeSingleResult(cartNotEmptyUseCase, onNext, onError);

    }

    /**
     * Blocking call: blockingGet waits on the calling thread until getConfigStringUseCase emits,
     * and a failure is thrown from this method instead of reaching a callback.
     */
    public String getCurrency() {
        return getConfigStringUseCase.execute().blockingGet();
    }

    public void loadStores(@NonNull Consumer<AppConfiguration> onNext, @NonNull Consumer<Throwable> onError) {
        subscribeSingleResult(getConfigSettingsUseCase, onNext, onError);
    }

    /**
     * This is the only method that takes a full CompletableObserver rather than separate
     * callbacks. value becomes the use case's parameter, and the observer receives completion or
     * error itself.
     */
    public void updateSettings(boolean value, @NonNull io.reactivex.CompletableObserver subscriber) {
        subscribeWithObserver(updateSettingUseCase, value, subscriber);
    }

    public void addToWishlist(@NonNull MyListSyncRequest wishlist,
                              @NonNull Action onNext,
                              @NonNull Consumer<Throwable> onError) {
        // The MyListSyncRequest is passed unchanged, so a list delivered by loadWishlists can be
        // handed straight back here.
        subscribeSingle(mergeMyListUseCase, wishlist, onNext, onError);
    }

    public void loadOrders(Action onNext, Consumer<Throwable> onError) {
        subscribeCompletable(configRefreshUseCase, onNext, onError);
    }

    public void loadAddress(@NonNull Consumer<AppConfiguration> onNext, @NonNull  Consumer<Throwable> onError) {
        // Calls configDataUseCase with a fixed empty-string parameter, the same call that
        // CartInteractor.loadCart and ProductInteractor.loadCartItems make.
        subscribeWithParam(configDataUseCase,"",onNext,onError);
    }
}
