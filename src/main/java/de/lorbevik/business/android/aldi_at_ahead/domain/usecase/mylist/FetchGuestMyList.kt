/*
 * Loads the guest list through FetchMyListUseCase, maps each loaded item to a FreeTextProduct with
 * MyListItemOfflineMapper, and returns the mapped list as a Single. A load failure is replaced by
 * an empty list. After mapping succeeds, the number of crossed-out items is written to the
 * repository with setPluLimit.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import android.annotation.SuppressLint
import com.annimon.stream.Stream
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import app.mapper.entity.MyListItemOfflineMapper
import app.mylist.model.FreeTextProduct
import app.usecase3.ParameterizedSingleUseCase
import app.wishlist.data.WishlistRepository

/*
 * use case layer
 * - a part of clean architecture
 * */
class FetchGuestMyList @Inject constructor(
    private val repository: WishlistRepository,
    private val myListGuestDataMapper: MyListItemOfflineMapper,
    private val getGuestMyListOfflineUseCase: FetchMyListUseCase
) : ParameterizedSingleUseCase<Boolean, List<FreeTextProduct>> {
    @SuppressLint("CheckResult")
    override fun execute(parameter: Boolean): Single<List<FreeTextProduct>> {
        // The Boolean goes straight to loadMyList. With three loaded items, two of them crossed
        // out, the limit stored is 2. After a load error the list is empty and the limit is 0.
        return getGuestMyListOfflineUseCase.loadMyList(parameter)
            .onErrorReturnItem(emptyList())
            .flatMap { myListItemModels ->
                Observable.just(myListItemModels)
                    .flatMapIterable { myListItemModels }
                    .map {
                        // Items are re-emitted one at a time and gathered by toList, so the output
                        // keeps the loaded order.
                        myListGuestDataMapper.map(it)
                    }.toList()
            }.doOnSuccess {
                // stores how many of the mapped items are checked
                repository.setPluLimit(Stream.of(it)
                    .filter { it.isCrossedOut }.toList().size)
            }
    }
}
