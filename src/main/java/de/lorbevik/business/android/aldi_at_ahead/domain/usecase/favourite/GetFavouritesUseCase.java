/*
 * Loads favourites by delegating to the injected FavouriteListUseCase, forwarding the Boolean
 * parameter as is and returning its Single of product entries without changes.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.favourite;

import app.mylist.model.ProductEntryModel;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import app.usecase3.ParameterizedSingleUseCase;

public class GetFavouritesUseCase implements ParameterizedSingleUseCase<Boolean, List<ProductEntryModel>> {

    @NonNull
    private final FavouriteListUseCase favouriteUseCase;

    @Inject
    public GetFavouritesUseCase(@NonNull FavouriteListUseCase favouriteUseCase) {
        this.favouriteUseCase = favouriteUseCase;
    }

    @NonNull
    @Override
    public Single<List<ProductEntryModel>> execute(@NonNull Boolean param) {
        // Nothing here checks or alters the Boolean; its meaning is up to getFavourites.
        return favouriteUseCase.getFavourites(param);
    }
}
