/*
 * Stores the delivery and returns info as UTF-8 JSON in one file under the given directory, and
 * reads it back with a new Gson instance. Saving writes at once on the caller's thread, while
 * reading waits until subscription. The modified date argument is ignored, so a read returns
 * whatever was last saved.
 */
package storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import app.delivery.DeliveryAndReturns;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.deliveryandreturns.DeliveryAndReturnsDataSource;

import io.reactivex.Single;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import timber.log.Timber;

/**
 * Keeps the delivery and returns info in a file of the app's files directory (the "local" source).
 */
public class FileDeliveryAndReturnsSource implements DeliveryAndReturnsDataSource {

    /**
     * The read and the write both use this name, so they always refer to the same file.
     */
    private static final String FILE_NAME = "deliveryandreturns.json";

    @NonNull
    private final File directory;

    public FileDeliveryAndReturnsSource(@NonNull File directory) {
        this.directory = directory;
    }

    @Override
    public Single<DeliveryAndReturns> getDeliveryAndReturns(@Nullable Long modifiedDate) {
        // Rereads the file on every subscription; a missing file or bad JSON reaches the
        // subscriber as the error.
        return Single.create(emitter -> {
            // The file is resolved against the directory on each read, so a file saved after this
            // Single was created is still found.
            try (InputStreamReader reader = new InputStreamReader(
                    new FileInputStream(new File(directory, FILE_NAME)), StandardCharsets.UTF_8)) {
                emitter.onSuccess(new Gson().fromJson(reader, DeliveryAndReturns.class));
            } catch (Exception exception) {
                Timber.w(exception.getLocalizedMessage());
                emitter.onError(exception);
            }
        });
    }

    @Override
    public void saveDeliveryAndReturns(DeliveryAndReturns deliveryAndReturns) {
        // FileOutputStream truncates an existing file, so each save replaces the previous content
        // instead of appending to it.
        try (FileOutputStream outputStream = new FileOutputStream(new File(directory, FILE_NAME))) {
            outputStream.write(new Gson().toJson(deliveryAndReturns).getBytes(StandardCharsets.UTF_8));
        } catch (Exception exception) {
            // A failed write is only logged and never passed back to the caller.
            Timber.e(exception.getLocalizedMessage());
        }
    }
}
