/*
 * Holds the last saved configuration in a field and serves it back from getAppConfiguration, so a
 * save has to come before a read for the read to succeed.
 */
package config;

import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;

import app.config2.Configuration2;
import app.config2.LocalizableEntity;

import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class InMemoryAppConfigurationDataSource implements AppConfigurationDataSource {

    /**
     * Stays null until the first save, and saving null puts it back into the state where reads
     * fail.
     */
    private Configuration2 cachedConfig = null;

    @Inject
    public InMemoryAppConfigurationDataSource() {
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
        cachedConfig = configuration;
    }

    @Override
    public Single<Configuration2> getAppConfiguration(@Nullable Long lastSyncTimestamp, String type) {
        // The cache is checked when getAppConfiguration is called, not when the Single is
        // subscribed, so a Single obtained before a save still emits the error.
        if (cachedConfig == null)
            return Single.error(new Throwable("Not cached configuration"));
        return Single.just(cachedConfig);
    }

    @Override
    public Single<ResponseBody> getLocalizableStrings(@Nullable Long lastSyncTimestamp, boolean forceSync) {
        return null;
    }
}
