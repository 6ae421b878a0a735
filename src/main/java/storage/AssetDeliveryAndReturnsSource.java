/*
 * Loads the delivery and returns info from a JSON asset bundled with the app, parsed with the
 * injected Gson. The modified date passed in is not used, so every caller gets the same bundled
 * content.
 */
package storage;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import app.delivery.DeliveryAndReturns;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;

import io.reactivex.Single;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import timber.log.Timber;

/**
 * Reads the delivery and returns info shipped in the app's assets (the "assets" source).
 */
public class AssetDeliveryAndReturnsSource implements DeliveryAndReturnsDataSource {

    @NonNull
    private final AssetManager assets;

    @NonNull
    private final Gson gson;

    public AssetDeliveryAndReturnsSource(@NonNull AssetManager assets, @NonNull Gson gson) {
        this.assets = assets;
        this.gson = gson;
    }

    @Override
    public Single<DeliveryAndReturns> getDeliveryAndReturns(@Nullable Long modifiedDate) {
        // Nothing is opened until a subscriber arrives, and each subscription opens and parses the
        // asset again.
        return Single.create(emitter -> {
            // try-with-resources closes the reader, and with it the asset stream, whether parsing
            // succeeds or fails.
            try (InputStreamReader reader = new InputStreamReader(
                    assets.open("deliveryandreturns.json"), StandardCharsets.UTF_8)) {
                emitter.onSuccess(gson.fromJson(reader, DeliveryAndReturns.class));
            } catch (Exception exception) {
                // A missing asset or JSON that Gson cannot read ends up here and reaches the
                // subscriber as the error.
                Timber.w(exception.getLocalizedMessage());
                emitter.onError(exception);
            }
        });
    }

    /**
     * Asset files cannot be written, so saved values are discarded.
     */
    @Override
    public void saveDeliveryAndReturns(DeliveryAndReturns deliveryAndReturns) {
    }
}
