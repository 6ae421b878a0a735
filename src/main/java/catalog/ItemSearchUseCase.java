/*
 * Finds the products in the current cart whose image URL or id equals the search query, ignoring
 * case. The cart state is fetched, its entries are flattened to their products, those are
 * filtered, and the matches are collected into one list.
 */
package catalog;

import cart.CartEntryModel;
import cart.CartModel;

import androidx.annotation.NonNull;

import app.usecase3.ParameterizedSingleUseCase;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.CartRepositoryImpl;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class ItemSearchUseCase implements ParameterizedSingleUseCase<String, List<DetailedProductItem>> {

    @NonNull
    private CartRepositoryImpl repository;

    @Inject
    public ItemSearchUseCase(@NonNull CartRepositoryImpl repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public Single<List<DetailedProductItem>> execute(@NonNull String searchQuery) {
        // An empty cart or no match gives an empty list rather than an error. An error from
        // fetchCartState fails the result.
        return repository.fetchCartState().flatMapObservable(ItemSearchUseCase::flattenItems).filter(it -> matchesQuery(searchQuery, it)).toList();
    }

    private static boolean matchesQuery(String searchQuery, DetailedProductItem it) throws Exception {
        // Only exact matches count, not substrings: "ab12" matches the id "AB12" but not "AB123".
        // A null image URL or id simply fails to match.
        return searchQuery.equalsIgnoreCase(it.getImageUrl()) || searchQuery.equalsIgnoreCase(it.getId());
    }

    private static ObservableSource<DetailedProductItem> flattenItems(CartModel cartModelDomain) throws Exception {
        // Each cart entry yields exactly one product. A null product fails the stream, because
        // RxJava's map rejects null values.
        return Observable.fromIterable(cartModelDomain.getEntries()).map(CartEntryModel::getProduct);
    }
}
