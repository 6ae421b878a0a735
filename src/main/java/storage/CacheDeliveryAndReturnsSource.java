package storage;

import androidx.annotation.Nullable;

import app.delivery.DeliveryAndReturns;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;

import io.reactivex.Single;

/**
 * Keeps the delivery and returns info only in this instance's memory (the "cache" source).
 */
public class CacheDeliveryAndReturnsSource implements DeliveryAndReturnsDataSource {

    private DeliveryAndReturns cachedDeliveryAndReturns = null;

    @Override
    public Single<DeliveryAndReturns> getDeliveryAndReturns(@Nullable Long modifiedDate) {
        // Until saveDeliveryAndReturns stores a value, subscribers get an error, so the caller
        // falls back to the next source.
        if (cachedDeliveryAndReturns == null)
            return Single.error(new Throwable("Not cached delivery and returns"));
        return Single.just(cachedDeliveryAndReturns);
    }

    @Override
    public void saveDeliveryAndReturns(DeliveryAndReturns deliveryAndReturns) {
        cachedDeliveryAndReturns = deliveryAndReturns;
    }
}
