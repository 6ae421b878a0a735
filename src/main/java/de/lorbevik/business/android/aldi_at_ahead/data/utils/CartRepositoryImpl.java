/*
 * Implements the basket API on top of a remote cart data source, a local store holding the current
 * cart id, and the user session. Each public operation defers its work until subscription, then
 * resolves the cart for the current user. Anonymous users use the stored guid, or a newly created
 * anonymous cart. Signed-in users get their first non-pending cart, or a newly created one.
 * Mutations locate a matching entry by product code, service entries and PIN, then add, update or
 * delete it. Loads, refreshes, merges and changes update a cached unit count pushed through a
 * subject, the SessionManager cart and the stored cart id.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

import auth.AuthEntity;
import app.cart.model.Cart;
import app.cart.model.CartEntry;
import app.cart.model.CartsResponse;
import app.data.source.UserSession;
import cart.CartModel;
import app.model2.LabeledEntry;
import cartrequest.AddCartEntryRequest;
import cartrequest.CartRequest;
import cartrequest.CartsRequest;
import cartrequest.DeleteCartEntryRequest;
import cartrequest.MergeCartsRequest;
import cartrequest.ReserveCartRequest;
import cartrequest.UpdateCartEntryRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CartDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.local.CartStorage;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.CartUpdateResult;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CartDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.CartItemDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.AldiException;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.refresh.RefreshManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.SessionManager;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.subjects.Subject;
import io.reactivex.subjects.PublishSubject;

import models.CartUpdateModel;

import network.api.BasketApi;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

public class CartRepositoryImpl implements BasketApi {

    private CartDataSource cartDataSource;
    private CartStorage cartLocalDataSource;
    private UserSession userSession;
    private RefreshManager cartRefreshUseCase;
    private CartItemDataMapper cartItemMapper;
    private CartDataMapper cartEntityMapper;

    /**
     * A PublishSubject replays nothing to late subscribers, so observeItemCount prepends the
     * current cartCount itself.
     */
    private Subject<Integer> cartCountSubject = PublishSubject.create();
    /**
     * Cached unit count of the current cart; load, refresh, merge, sync and clear overwrite it,
     * and adjustCartCount shifts it by deltas.
     */
    private Integer cartCount = 0;
    /**
     * Unit count of the most recently refreshed cart; read only inside adjustCartCount.
     */
    private int lastCartCount = 0;

    @Inject
    public CartRepositoryImpl(CartDataSource cartDataSource,
                              CartStorage cartLocalDataSource,
                              UserSession userSession,
                              RefreshManager cartRefreshUseCase,
                              CartItemDataMapper cartItemMapper,
                              CartDataMapper cartEntityMapper) {
        this.cartDataSource = cartDataSource;
        this.cartLocalDataSource = cartLocalDataSource;
        this.userSession = userSession;
        this.cartRefreshUseCase = cartRefreshUseCase;
        this.cartItemMapper = cartItemMapper;
        this.cartEntityMapper = cartEntityMapper;
    }

    /**
     * Resolves the user's cart, creating it if needed, and adopts it as the current cart through
     * onCartSynced; no merge request is sent on this path.
     */
    private CompletableSource copyAnonymousCartToUserCart()
            throws Exception {
        final String userId = getUserIdOrAnonymous(userSession);
        return getCartOrCreate(userId, false)
                .flatMapCompletable(this::onCartSynced);
    }

    /**
     * Reserves the stored cart and then emits its id together with the session's two tokens, both
     * null when there is no session.
     */
    private SingleSource reserveCart()
            throws Exception {
        final String userId = getUserIdOrAnonymous(userSession);
        AuthEntity sessionData = userSession.getSession();
        final String cartId = cartLocalDataSource.getCartId();
        final String bearerTokenGTAData = sessionData != null ? sessionData.getUserToken() : null;
        final String tokenGTAData = sessionData != null ? sessionData.getToken() : null;
        final boolean isAnonymous = isAnonymous(userId);
        // Anonymous users send the stored id in the first cart-id slot with the anonymous flag
        // set, while signed-in users send it in the third slot.
        final ReserveCartRequest request = isAnonymous ? new ReserveCartRequest(userId, cartId, null, true)
                : new ReserveCartRequest(userId, null, cartId, false);
        return cartDataSource.reserveUserCart(request, isAnonymous)
                .andThen(Single.just(new LabeledEntry(cartId, tokenGTAData, bearerTokenGTAData)));
    }

    /**
     * Loads or creates the cart, adds or updates the matching entry, maps the result and applies
     * it to session and count state in onCartResult.
     */
    private SingleSource addItemToCart(final String productCode,
                                       final List<String> serviceCodes,
                                       final boolean isPinRequested,
                                       final String selectedPinCode,
                                       final boolean replace,
                                       final int quantityToBuy)
            throws Exception {
        final String userId = getUserIdOrAnonymous(userSession);
        return getCartOrCreate(userId, false)
                .flatMap(cart -> addOrMergeEntry(productCode, serviceCodes, isPinRequested, selectedPinCode, userId, replace, quantityToBuy, cart))
                .map(cartEntityMapper::map).
                        doOnSuccess(this::onCartResult);
    }

    @NonNull
    private SingleSource<CartUpdateResult> addOrMergeEntry(String productCode, List<String> serviceCodes, boolean isPinRequested, String selectedPinCode, String userId, boolean replace, int quantityToBuy, Cart cart) throws Exception {
        // Records the cart's unit count before the change, so adjustCartCount has a pre-change
        // value to compare against.
        cartCount = cart.getUnitsCount();
        // findMatchingEntry signals "no match" with NoSuchElementException; only that error falls
        // through to adding a new entry, and any other error propagates unchanged.
        return findMatchingEntry(cart, productCode, serviceCodes, isPinRequested, selectedPinCode)
                .flatMap((CartEntry existingEntry) ->
                        updateOrRemoveEntry(userId, cart, replace, quantityToBuy, serviceCodes, existingEntry))
                .onErrorResumeNext(throwable -> !(throwable instanceof NoSuchElementException)
                        ? Single.<CartUpdateResult>error(throwable)
                        : addCartEntry(
                        getCartId(userId, cart),
                        userId, productCode,
                        quantityToBuy,
                        joinList(serviceCodes)));
    }

    /**
     * Without replace the quantities add up: existing 2 plus requested 3 sends 5. With replace the
     * result is 3.
     */
    private SingleSource<CartUpdateResult> updateOrRemoveEntry(String userId, Cart cart, boolean replace, int quantityToBuy, List<String> serviceCodes, CartEntry existingEntry) {
        return updateCartEntryOrDelete(
                getCartId(userId, cart),
                userId, existingEntry.getEntryNumber(),
                !replace ? quantityToBuy + existingEntry.getQuantity() : quantityToBuy,
                joinList(serviceCodes));
    }

    /**
     * An update that returns an entry adds it to the session; one without an entry clears the
     * session cart. Both cases then adjust the count and trigger a refresh.
     */
    private void onCartResult(final CartUpdateModel cartUpdateResult) throws Exception {

        if (cartUpdateResult.getEntry() != null) {
            SessionManager.getInstance().addItem(cartUpdateResult.getEntry());
        } else {
            SessionManager.getInstance().setCart(null);
        }
        adjustCartCount(cartUpdateResult.getQuantityAdded());
        cartRefreshUseCase.triggerRefresh();
    }

    private SingleSource<CartUpdateResult> updateCartEntryOrDelete(final String cartId,
                                                 final String userId,
                                                 final int entryId,
                                                 final int amount,
                                                 final String requestedPinCode) {
        // An amount of zero or less deletes the entry instead, e.g. replace with quantity 0, and
        // emits DELETED_RESPONSE in place of a server result.
        if (amount > 0) {
            return cartDataSource.updateCartEntry(cartId,
                    entryId,
                    new UpdateCartEntryRequest(userId, isAnonymous(userId), amount, requestedPinCode),
                    isAnonymous(userId));
        } else {
            return deleteCartEntry(cartId, entryId, userId)
                    .andThen(Single.just(CartUpdateResult.DELETED_RESPONSE));
        }
    }

    /**
     * The anonymous flag is derived from the user id twice: once for the request body and once for
     * the data-source call.
     */
    private Single<CartUpdateResult> addCartEntry(final String cartId,
                                final String userId,
                                final String productCode,
                                final int amount,
                                final String requestedPinCode) {
        return cartDataSource.addCartEntry(cartId,
                new AddCartEntryRequest(userId,
                        isAnonymous(userId),
                        amount,
                        productCode,
                        requestedPinCode),
                isAnonymous(userId));
    }

    /**
     * Creates a non-anonymous cart and stores its code as the cart id. It retries once; a second
     * failure clears the stored id and emits an empty Cart rather than an error.
     */
    private Single createCart(final String userId) {
        return cartDataSource.createCart(
                new CartRequest(userId, false), false)
                .doOnSuccess(this::onCartCreated)
                .retry(1L)
                .onErrorResumeNext(this::onCartError);
    }

    private Completable deleteCartEntry(final String cartId,
                                        final int entryId,
                                        final String userId) {

        return cartDataSource.deleteCartEntry(cartId,
                entryId,
                new DeleteCartEntryRequest(userId, isAnonymous(userId)),
                isAnonymous(userId));
    }

    // Applies the delta only while the loaded cart's count differs from the cached one.
    private void adjustCartCount(int delta) {
        // Each blockingGet here blocks the calling thread until a full refresh finishes. That
        // refresh's success handler also rewrites cartCount from the server and pushes it.
        if (fetchCartState().blockingGet() != null) {
            lastCartCount = fetchCartState().blockingGet().getUnitsCount();
            if (lastCartCount != cartCount) {
                cartCount += delta;
            }
        }
        // The count is pushed even when no delta was applied; distinctUntilChanged in
        // observeItemCount drops repeated values.
        cartCountSubject.onNext(cartCount);
    }

    /**
     * Emits the first entry that passes matchesEntry. It fails with NoSuchElementException both
     * when the entry list is null and when firstOrError finds no match.
     */
    @NonNull
    private static Single<CartEntry> findMatchingEntry(
            final Cart cart, final String productCode, final List<String> serviceCodes,
            final boolean isPinRequested, final String selectedPinCode) {
        if (cart.getEntries() == null) {
            return Single.error(new NoSuchElementException());
        }
        return Observable.fromIterable(cart.getEntries())
                .filter(existingCartItem -> matchesEntry(productCode, cart, serviceCodes,
                        isPinRequested, selectedPinCode, existingCartItem))

                .firstOrError();
    }

    /**
     * Joins codes with ", ", e.g. [A, B] becomes "A, B"; an empty list yields null rather than an
     * empty string.
     */
    private static String joinList(@Nullable List<String> items) {
        if (CollectionUtils.isEmpty(items)) {
            return null;
        }

        return Stream.of(items)
                .collect(Collectors.joining(", "));
    }

    /**
     * Fetches all of the user's carts and lets handleCartList choose one or create a new one.
     */
    private Single<Cart> getCartsForUser(String userId) {
        return cartDataSource.getCarts(new CartsRequest(userId))
                .onErrorResumeNext(Single::error)
                .flatMap(response -> handleCartList(userId, response));
    }

    /**
     * Anonymous carts are addressed by guid and user carts by code, matching what onAnonymousCart
     * and onCartCreated store.
     */
    private static String getCartId(String userId, Cart cart) {
        return isAnonymous(userId) ? cart.getGuid() : cart.getCode();
    }

    /**
     * With a stored id, loads that cart, retries once, then falls back to fallbackCart. Without
     * one, emits a blank Cart with an empty code, and no network call is made.
     */
    private Single<Cart> getCartForUser(final String userId) {
        final String cartId = cartLocalDataSource.getCartId();
        Single<Cart> cart;
        if (!cartId.isEmpty()) {
            cart = cartDataSource.getCart(cartId, new CartRequest(userId, isAnonymous(userId)))
                    .retry(1L)
                    .onErrorResumeNext(throwable -> fallbackCart(userId, throwable));
        } else {
            Cart emptyCart = new Cart();
            emptyCart.setCode("");
            cart = Single.just(emptyCart);
        }
        return cart;
    }

    /**
     * Clears the pending flag first; handleCartList may set it again. When isBasketCreate is true,
     * an anonymous user with no stored id gets an empty Cart instead of a new server cart.
     * Signed-in users ignore the flag.
     */
    private Single<Cart> getCartOrCreate(String userId, boolean isBasketCreate) {
        SessionManager.getInstance().setPending(false);
        if (isAnonymous(userId)) {
            final String cartId = cartLocalDataSource.getCartId();
            if (!cartId.isEmpty()) {
                return cartDataSource.getCart(cartId, new CartRequest(userId, isAnonymous(userId)))
                        .retry(1L)
                        .onErrorResumeNext(throwable -> retryCartOn400(userId, throwable));
            } else if (!isBasketCreate) {
                // The new anonymous cart's guid becomes the stored id through onAnonymousCart.
                return cartDataSource.createCart(new CartRequest("anonymous", true), true)
                        .doOnSuccess(this::onAnonymousCart);
            }
            return Single.just(new Cart());
        } else {
            return getCartsForUser(userId);
        }
    }

    /**
     * The literal "anonymous" is the marker that isAnonymous checks throughout.
     */
    private static String getUserIdOrAnonymous(UserSession userSession) {
        return userSession.getSession() != null ? userSession.getSession().getUserId()
                : "anonymous";
    }


    /**
     * The entry number is used as a position in the cart's entry list. serviceCodes must be
     * non-null, because isEmpty and size are called on it. Sizes must be equal, and every related
     * service entry's product code must be in serviceCodes: related codes X,Y against [X,Y] match,
     * against [X,Z] they do not. Non-service related entries count toward size but skip the code
     * check.
     */
    private static boolean itemsMatch(final List<CartEntry> cartEntries,
                                      final int entryIndex,
                                      final List<String> serviceCodes) {
        CartEntry cartEntry = cartEntries.get(entryIndex);

        if (cartEntry.getRelatedEntries() == null) {
            return serviceCodes.isEmpty();
        } else {
            if (serviceCodes.size() != cartEntry.getRelatedEntries().size()) {
                return false;
            }
            return Stream.of(cartEntry.getRelatedEntries())
                    .map(cartEntries::get)
                    .filter(CartRepositoryImpl::isServiceItem)
                    .map(CartRepositoryImpl::entryName)
                    .filterNot(serviceCodes::contains)
                    .findFirst()
                    .isEmpty();
        }
    }

    private static boolean isAnonymous(final String userId) {
        return "anonymous".equals(userId);
    }

    /**
     * Compares the product content type with "SERVICE" without regard to case.
     */
    private static boolean isServiceItem(final CartEntry entry) {
        return entry.getProduct().getContentType()
                .equalsIgnoreCase("SERVICE");
    }

    private void onCartCreated(final Cart cart) throws Exception {
        cartLocalDataSource.setCartId(cart.getCode());
    }

    /**
     * Clears the stored id and substitutes an empty Cart, so createCart completes instead of
     * failing.
     */
    private SingleSource onCartError(final Throwable error) throws Exception {
        cartLocalDataSource.setCartId("");
        return Single.just(new Cart());
    }

    private void onEntryDeleted(final CartEntry entry) throws Exception {
        // The removed quantity becomes a negative delta, e.g. quantity 3 gives -3.
        int delta = entry.getQuantity() * -1;
        adjustCartCount(delta);
        cartRefreshUseCase.triggerRefresh();
        fetchCartState();
    }

    private CompletableSource deleteEntryCompletable(String userId, Cart cart, CartEntry existingEntry) throws Exception {
        return deleteCartEntry(getCartId(userId, cart),
                existingEntry.getEntryNumber(), userId)
                .doOnComplete(() -> onEntryDeleted(existingEntry));
    }

    @NonNull
    private CompletableSource deleteMatchingEntry(String productCode, List<String> serviceCodes, boolean isPinRequested, String selectedPinCode, String userId, Cart cart) throws Exception {
        return findMatchingEntry(cart, productCode, serviceCodes, isPinRequested, selectedPinCode)
                .flatMapCompletable(existingEntry -> deleteEntryCompletable(userId, cart, existingEntry));
    }

    private CompletableSource deleteEntryFromCart(
            final String productCode,
            final List<String> serviceCodes,
            final boolean isPinRequested,
            final String selectedPinCode)
            throws Exception {
        final String userId = getUserIdOrAnonymous(userSession);
        return getCartOrCreate(userId, false)
                .flatMapCompletable(cart -> deleteMatchingEntry(productCode, serviceCodes, isPinRequested, selectedPinCode, userId, cart));
    }

    /**
     * An entry must pass three checks in order: same product code, same service entries, and PIN
     * agreement. With a PIN requested, only an entry that has a PIN equal to selectedPinCode
     * matches. Without one, only entries without a PIN match.
     */
    private static boolean matchesEntry(String productCode, Cart cart, List<String> serviceCodes, boolean isPinRequested, String selectedPinCode, CartEntry existingCartItem) throws Exception {
        if (!productCode.equals(existingCartItem.getProduct().getCode())) {
            return false;
        }
        final List<CartEntry> entries = cart.getEntries();
        if (!itemsMatch(entries, existingCartItem.getEntryNumber(), serviceCodes)) {
            return false;
        }
        boolean pinCodesMatch;
        if (isPinRequested && isPinRequested == existingCartItem.hasPinCode()) {
            String storedPin = existingCartItem.getPinCode();
            pinCodesMatch = storedPin != null ? storedPin.contentEquals(selectedPinCode) : false;
        } else {
            pinCodesMatch =
                    (!isPinRequested && isPinRequested == existingCartItem.hasPinCode());
        }
        return pinCodesMatch;
    }

    /**
     * Mirrors onCartRefreshed: it overwrites and pushes the count and stores the mapped cart in
     * the session.
     */
    private void onCartLoaded(final CartModel cartModel) throws Exception {
        cartCount = cartModel.getUnitsCount();
        cartCountSubject.onNext(cartCount);
        SessionManager.getInstance().setCart(cartModel);
    }

    /**
     * Uses getCartOrCreate with isBasketCreate false, so loading may create a cart on the server.
     */
    private Single loadCart()
            throws Exception {
        final String userId = getUserIdOrAnonymous(userSession);
        return getCartOrCreate(userId, false)
                .map(cartItemMapper::map)
                .doOnSuccess(this::onCartLoaded);
    }

    /**
     * An empty list creates a cart. The pending flag is set if any cart is pending. The first
     * non-pending cart is returned and its code stored, and a new cart is created if all are
     * pending. For example, [pending A, B] sets the flag and returns B.
     */
    private SingleSource handleCartList(String userId, CartsResponse response) {
        List<Cart> carts = response.getCarts();
        if (carts.isEmpty()) {
            return createCart(userId);
        }
        Stream.of(carts)
                .forEach(cart -> {
                    if (cart.isPending()) {
                        SessionManager.getInstance().setPending(true);
                    }
                });

        for (Cart cart : carts) {
            if (!cart.isPending()) {
                cartLocalDataSource.setCartId(cart.getCode());
                return Single.just(cart);
            }
        }
        return createCart(userId);
    }

    private void onCartRefreshed(final CartModel cartModel) throws Exception {
        cartCount = cartModel.getUnitsCount();
        cartCountSubject.onNext(cartCount);
        SessionManager.getInstance().setCart(cartModel);
    }

    /**
     * Passes isBasketCreate true, so an anonymous refresh without a stored id yields an empty cart
     * rather than creating one.
     */
    private Single<CartModel> refreshCart()
            throws Exception {
        final String userId = getUserIdOrAnonymous(userSession);
        return getCartOrCreate(userId, true)
                .map(cartItemMapper::map)
                .doOnSuccess(this::onCartRefreshed);
    }

    /**
     * Clears the stored id before resolving again, so the retry takes the no-id branch of
     * getCartOrCreate.
     */
    private SingleSource<Cart> fallbackCart(final String userId, final Throwable throwable) throws Exception {
        cartLocalDataSource.setCartId("");
        return getCartOrCreate(userId, false);
    }

    private static void ignoreResult(final CartModel cartModel) throws Exception {

    }

    /**
     * Built on getCartForUser, so no cart is created when no id is stored. The count and session
     * are left untouched.
     */
    @NonNull
    private Single<CartModel> getCartSafe()
            throws Exception {
        final String userId = getUserIdOrAnonymous(userSession);
        return getCartForUser(userId)
                .map(cartItemMapper::map)
                .doOnSuccess(CartRepositoryImpl::ignoreResult);
    }

    /**
     * Only a 400 carried by the domain exception clears the stored id and starts over; any other
     * error is passed on.
     */
    private SingleSource retryCartOn400(String userId, Throwable throwable) throws Exception {
        // Errors other than AldiException keep status 0 and are therefore passed on.
        int statusCode = 0;
        if (throwable instanceof AldiException) {
            statusCode = ((AldiException) throwable).getCode();
        }
        if (statusCode == 400) {
            cartLocalDataSource.setCartId("");
            return getCartOrCreate(userId, false);
        }
        return Single.error(throwable);
    }

    private void onAnonymousCart(final Cart cart) throws Exception {
        cartLocalDataSource.setCartId(cart.getGuid());
    }

    private static String entryName(CartEntry entry) {
        return entry.getProduct().getCode();
    }

    /**
     * Adopts the merged cart's code and count. The cart is marked merged only when the user's cart
     * already had entries, and the session cart is then updated.
     */
    private void onMergeResult(final Cart authCart, final Cart cart) throws Exception {
        cartLocalDataSource.setCartId(cart.getCode());
        cartCount = cart.getUnitsCount();
        cartCountSubject.onNext(cartCount);
        if (CollectionUtils.isNotEmpty(authCart.getEntries())) {
            cartLocalDataSource.markCartMerged();
        }
        SessionManager.getInstance().setCart(cartItemMapper.map(cart));
    }

    /**
     * The guest cart is named by the locally held id, and the user's cart is identified by its
     * guid.
     */
    private CompletableSource mergeCarts(String userId, String guestCartId, Cart authCart)
            throws Exception {
        return cartDataSource.mergeCarts(new MergeCartsRequest(
                        userId,
                        false,
                        guestCartId,
                        authCart.getGuid()),
                false).doOnSuccess((result) -> onMergeResult(authCart, result)).ignoreElement();
    }

    private CompletableSource mergeWithUserCart(String localCartId)
            throws Exception {
        final String userId = getUserIdOrAnonymous(userSession);
        return getCartOrCreate(userId, false)
                .flatMapCompletable(cart -> mergeCarts(userId, localCartId, cart));
    }

    /**
     * Adopts the cart's code, count and mapped model as the current state, then completes
     * immediately.
     */
    private Completable onCartSynced(final Cart cart) throws Exception {
        cartLocalDataSource.setCartId(cart.getCode());
        cartCount = cart.getUnitsCount();
        cartCountSubject.onNext(cartCount);
        SessionManager.getInstance().setCart(cartItemMapper.map(cart));
        return Completable.complete();
    }

    /**
     * Deferred, so each subscription re-reads the session and runs a new refresh.
     */
    public Single<CartModel> fetchCartState() {
        return Single.defer(CartRepositoryImpl.this::refreshCart);
    }

    @Override
    public Single<LabeledEntry> getBasketSummary() {
        return Single.defer(CartRepositoryImpl.this::reserveCart);
    }

    @Override
    public Completable mergeLocalCart(String localCartId) {

        // A null or empty local id takes the copy path; otherwise the guest cart is merged into
        // the user's cart.
        if (localCartId != null && localCartId.length() > 0) {
            return Completable.defer(() -> mergeWithUserCart(localCartId));
        } else {

            return Completable.defer(this::copyAnonymousCartToUserCart);
        }
    }

    @Override
    public Single<CartModel> getCartItems() {
        return Single.defer(CartRepositoryImpl.this::loadCart);
    }


    @Override
    public Single<Boolean> isBasketEmpty() {
        // Reads the stored id when called, not on subscription, and reports only whether an id
        // exists, not whether the cart has entries.
        return Single.just(cartLocalDataSource.getCartId().isEmpty());
    }

    @Override
    public Observable<Integer> observeItemCount() {
        // startWith captures cartCount at the moment of this call.
        return cartCountSubject.distinctUntilChanged()
                .startWith(cartCount);
    }

    @Override
    public Completable clearBasket() {
        // The reset happens at call time rather than on subscription, and the stored cart id is
        // left in place.
        cartCount = 0;
        cartCountSubject.onNext(cartCount);
        SessionManager.getInstance().reset();
        return Completable.complete();
    }

    @Override
    public Single<CartModel> getBasketDetails() {
        return Single.defer(CartRepositoryImpl.this::getCartSafe);
    }

    @Override
    public Completable removeMatchingEntry(@NonNull String productCode, @NonNull List<String> serviceCodes, boolean isPinRequested, String selectedPinCode) {
        return Completable.defer(() -> deleteEntryFromCart(productCode, serviceCodes, isPinRequested, selectedPinCode));
    }

    @Override
    public Single<CartUpdateModel> addOrUpdateEntry(@NonNull String productCode, List<String> serviceCodes, int quantity, boolean isPinRequested, String selectedPinCode, boolean replace) {
        // quantity is passed as the last argument because addItemToCart orders its parameters
        // differently.
        return Single.defer(() -> addItemToCart(productCode, serviceCodes, isPinRequested, selectedPinCode, replace, quantity));
    }
}
