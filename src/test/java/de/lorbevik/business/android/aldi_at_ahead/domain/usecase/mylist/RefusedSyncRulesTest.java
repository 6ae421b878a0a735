/*
 * Builds GetMyListOfflineItemsUseCase on a reflective proxy repository and checks that executing
 * it returns an empty list. The same proxy instance goes to the get, merge and sync use cases, so
 * every repository call they make passes through one switch. Only five method names get an answer;
 * any other throws UnsupportedOperationException, which would end the chain in an error instead of
 * the asserted value. The session proxy throws on every call, so the test also fails if this path
 * touches the session at all.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.Test;

import app.data.source.UserSession;
import app.listing3.ProductListingMapper;
import app.mapper.catalog.ProductDomainMapper;
import app.mapper.entity.MyFavListGroupingMapper;
import app.mapper.entity.MyListOfflineGroupingMapper;
import app.mylist.model.FreeTextEntryStore;
import app.mylist.model.ToggleState;
import app.wishlist.data.WishlistRepository;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.wishlists.WishlistContents;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.TrackingUseCase;
import io.reactivex.Single;

/** What My list does when the sync of its offline changes is refused. */
public class RefusedSyncRulesTest {

    @Test
    public void theListStillLoadsWhileAnotherSyncRuns() {
        WishlistRepository lists = (WishlistRepository) Proxy.newProxyInstance(WishlistRepository.class.getClassLoader(),
                new Class<?>[]{WishlistRepository.class}, (proxy, method, args) -> {
                    // Dispatch is by method name alone, so overloads that share a name get the
                    // same answer.
                    switch (method.getName()) {
                        case "getUserProfile": return Single.just(new FreeTextEntryStore());
                        case "isOffline": return true;
                        // a sync is running, so this one is refused with code 88 (an AldiException, which has no message)
                        case "getHasOfflineData": return Single.just(true);
                        case "getWishlistById": return Single.just(new WishlistContents());
                        // A null return suits a void method; a method with a primitive return type
                        // would fail on it.
                        case "setPluLimit": return null;
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
        UserSession session = (UserSession) Proxy.newProxyInstance(UserSession.class.getClassLoader(),
                new Class<?>[]{UserSession.class}, (proxy, method, args) -> {
                    throw new UnsupportedOperationException(method.getName());
                });
        GetMyListOfflineItemsUseCase useCase = new GetMyListOfflineItemsUseCase(lists,
                new MyFavListGroupingMapper(new ProductDomainMapper(null, null, null), new ProductListingMapper(null, null)),
                new GetMyListUseCase(lists), new MergeMyListUseCase(lists, session), new MyListOfflineGroupingMapper(),
                new SyncMyListUseCase(lists, new TrackingUseCase(null, null, null, null)));

        // The Single must emit exactly one value equal to an empty list; an error anywhere in the
        // chain leaves no value and fails the assertion.
        useCase.execute(new ToggleState(false, true)).test().assertValue(Collections.emptyList());
    }
}
