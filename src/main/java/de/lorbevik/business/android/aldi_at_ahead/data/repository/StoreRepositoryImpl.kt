/*
 * Loads store lists from remote list sources, caches the raw results in the local details source,
 * and maps every entity to StoreModel with StoreMapper. Single-store lookups try the unnamed
 * details source first and fall back to the local one on any error. getAllStores reads only the
 * local source that the list calls write into.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository

import app.store.model.StoreModel
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreDetailsDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreListStockCheckDataSource
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.store.StoreMapper
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStockCheckStoreListParameter
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.RetrieveStoreListParameter
import io.reactivex.Observable
import io.reactivex.Single
import network.api.StoreRepository
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
internal class StoreRepositoryImpl @Inject constructor(
        private val storeListDataSource: StoreListDataSource,
        private val storeDataMapper: StoreMapper,
        @param:Named("local") private val localDataSource: StoreDetailsDataSource,
        private val mabeDataSource: StoreDetailsDataSource,
        private val storeListStockCheckDataSource: StoreListStockCheckDataSource
) : StoreRepository {

    /**
     * A null store list in the response becomes empty, so no stores yields an empty list, not an
     * error; caching runs before mapping, so raw entities are cached even if mapping later fails.
     */
    override fun getStores(parameters: RetrieveStoreListParameter): Single<List<StoreModel>> =
                    storeListDataSource
                        .retrieveStoreList(parameters.lat, parameters.lon, parameters.productId, parameters.radius)
                        .map { response -> response.getStores().orEmpty()
                        }
                .doOnSuccess { localDataSource.cacheStores(it) }
                .flatMapObservable { Observable.fromIterable(it) }
                .map { storeDataMapper.map(it) }
                .toList()

    override fun getStoresByQuery(parameters: RetrieveStockCheckStoreListParameter): Single<List<StoreModel>> =
                    storeListStockCheckDataSource
                        .retrieveStoreList(parameters.productId, parameters.lat, parameters.lon)
                        .map { response -> response.getStores().orEmpty()
                        }
                .doOnSuccess { localDataSource.cacheStores(it) }
                .flatMapObservable { Observable.fromIterable(it) }
                .map { storeDataMapper.map(it)
                }
                .toList()

    override fun getAllStores(): Single<List<StoreModel>> =
        localDataSource.retrieveAllStores()
                .flatMapObservable { Observable.fromIterable(it) }
                .map { storeDataMapper.map(it)
                }
                .toList()


    /**
     * onErrorResumeNext takes the local Single as a value, so the local getStoreDetails is called
     * every time, though it is only subscribed to when the remote call fails.
     */
    override fun getStoreDetails(id: String): Single<StoreModel> =
        mabeDataSource.getStoreDetails(id).onErrorResumeNext(localDataSource.getStoreDetails(id))
                .map { storeDataMapper.map(it) }

    /**
     * Only the first entity is mapped; an empty storeEntities list makes the Single fail with
     * IndexOutOfBoundsException.
     */
    override fun getStoreStockDetails(productId: String, storeId: String): Single<StoreModel> =
        mabeDataSource.getStoreStockDetails(productId,storeId).onErrorResumeNext(localDataSource.getStoreStockDetails(productId,storeId))
                .map { storeDataMapper.map(it.storeEntities[0]) }
}
