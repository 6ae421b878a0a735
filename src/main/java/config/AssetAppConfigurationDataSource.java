/*
 * Reads the app configuration from the bundled config.json asset, parsing it with Gson.
 * getAppConfiguration wraps the read in a Single, so the asset is opened and parsed only when a
 * subscriber subscribes, and each new subscription reads it again.
 */
package config;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;

import app.config2.Configuration2;
import app.config2.LocalizableEntity;

import io.reactivex.Single;

import java.io.InputStream;
import java.io.InputStreamReader;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class AssetAppConfigurationDataSource implements AppConfigurationDataSource {

    @NonNull
    private AssetManager assets;

    @Inject
    public AssetAppConfigurationDataSource(@NonNull AssetManager assets) {
        this.assets = assets;
    }

    @Override
    public Single<LocalizableEntity> getNavigationMenu() {
        return null;
    }

    @Override
    public void saveNavigationMenu(LocalizableEntity navigationMenu) {

    }

    @Override
    public void saveAppConfiguration(Configuration2 configuration) {
    }

    @Override
    public Single<Configuration2> getAppConfiguration(@Nullable Long lastSyncTimestamp, String type) {
        return Single.create(emitter -> {
            // Try-with-resources closes both the reader and the asset stream even when parsing
            // fails; the reader decodes with the platform default charset.
            try (InputStream inputStream = assets.open("config.json");
                 InputStreamReader streamReader = new InputStreamReader(inputStream)) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass carries the Configuration2 type through to
                // Gson.
                emitter.onSuccess(gson.fromJson(streamReader, new TypeToken<Configuration2>() {
                }.getType()));
            } catch (Exception exception) {
                Timber.w(exception.getLocalizedMessage());
                // Any failure, such as a missing asset or malformed JSON, is logged and delivered
                // to the subscriber through onError instead of being thrown.
                emitter.onError(exception);
            }
        });
    }

    @Override
    public Single<ResponseBody> getLocalizableStrings(@Nullable Long lastSyncTimestamp, boolean forceSync) {
        return null;
    }
}
