/*
 * In-memory store cache keyed by store id, served through the StoreDetailsDataSource interface.
 * cacheStores replaces the cached stores as a whole, and lookups wrap a hit in Single.just and a
 * miss in Single.error. Stock details are held in a separate map keyed by stock id.
 */
package store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.StoreDetailsDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreDetailStockInfoEntity;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.StoreEntity;

import io.reactivex.Single;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class InMemoryStoreDataSource implements StoreDetailsDataSource {

	private Map<String, StoreEntity> storeDetailsById = new HashMap<>();
	private Map<String, StoreDetailStockInfoEntity> storeStockById = new HashMap<>();

	@Inject
	public InMemoryStoreDataSource() {
	}

	@Override
	public Single<Collection<StoreEntity>> retrieveAllStores() {
		// HashMap.values() is a live view, so the emitted collection reflects any later
		// cacheStores call.
		return Single.just(storeDetailsById.values());
	}

	@Override
	public void cacheStores(List<StoreEntity> stores) {
		// Null or empty input returns early, so the stores cached before stay in place rather than
		// being cleared.
		if (stores == null || stores.isEmpty()) {
			return;
		}

		// Clearing first makes the cache hold exactly the latest list. If two stores share an id,
		// the later one in list order wins.
		storeDetailsById.clear();

		Stream.of(stores).forEach(this::cacheStoreDetails);
	}

	private void cacheStoreDetails(StoreEntity storeEntity) {
		storeDetailsById.put(storeEntity.getId(), storeEntity);
	}

	@Override
	@Nullable
	public Single<StoreEntity> getStoreDetails(@NonNull String storeId) {
		// A miss produces an error Single rather than null, so subscribers must handle onError for
		// unknown ids.
		if (storeDetailsById.containsKey(storeId)) {
			return Single.just(storeDetailsById.get(storeId));
		} else {
			return Single.error(new Throwable("Store id not cached"));
		}
	}

	@Override
	public Single<StoreDetailStockInfoEntity> getStoreStockDetails(@NonNull String storeId, String stockId) {
		// The lookup uses stockId only; storeId plays no part in finding the entry.
		if (storeStockById.containsKey(stockId)) {
			return Single.just(storeStockById.get(stockId));
		} else {
			return Single.error(new Throwable("Store id not cached"));
		}
	}
}
