/*
 * Keeps the app configuration and navigation menu as JSON files, config.json and
 * localizableconfig.json, in an injected directory, using Gson both to write and to read them. The
 * save methods write on the calling thread and only log failures. The getters return Singles that
 * read and parse the matching file when subscribed and report failures through onError. A later
 * subscription to a getter therefore reads back what the matching save last wrote.
 */
package config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.configuration.AppConfigurationDataSource;

import app.config2.Configuration2;
import app.config2.LocalizableEntity;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.ResponseBody;

import timber.log.Timber;

public class FileAppConfigurationDataSource implements AppConfigurationDataSource {

    @NonNull
    private final File directory;

    @Inject
    public FileAppConfigurationDataSource(@Named("filesDir") @NonNull File directory) {
        this.directory = directory;
    }

    /**
     * Reads the whole file, joins its lines and parses the text as Configuration2; no existence
     * check is made, so a missing file arrives at the subscriber as a FileNotFoundException
     * through onError.
     */
    private void loadConfigFromFile(SingleEmitter<Configuration2> emitter) throws Exception {
        try (FileInputStream inputStream = new FileInputStream(new File(directory, "config.json"))) {
            InputStreamReader streamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(streamReader);
            String line;
            StringBuilder content = new StringBuilder();
            // readLine strips line terminators and lines are appended with no separator, so the
            // single-line JSON written by the save methods reads back unchanged.
            while ((line = bufferedReader.readLine()) != null) {
                content.append(line);
            }
            Gson gson = new Gson();
            emitter.onSuccess(gson.fromJson(content.toString(), new TypeToken<Configuration2>() {
            }.getType()));
        } catch (Exception exception) {
            Timber.w(exception.getLocalizedMessage());
            emitter.onError(exception);
        }
    }

    private void loadLocalizableConfigFromFile(SingleEmitter<LocalizableEntity> emitter) throws Exception {
        File file = new File(directory, "localizableconfig.json");
        // Unlike config.json, a missing menu file is checked for up front and reported as a plain
        // Exception that has no message.
        if (file.exists()) {
            try (FileInputStream inputStream = new FileInputStream(new File(directory, "localizableconfig.json"))) {
                InputStreamReader streamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                BufferedReader bufferedReader = new BufferedReader(streamReader);
                String line;
                StringBuilder content = new StringBuilder();
                while ((line = bufferedReader.readLine()) != null) {
                    content.append(line);
                }
                Gson gson = new Gson();
                emitter.onSuccess(gson.fromJson(content.toString(), new TypeToken<LocalizableEntity>() {
                }.getType()));
            } catch (Exception exception) {
                Timber.w(exception.getLocalizedMessage());
                emitter.onError(exception);
            }
        } else {
            emitter.onError(new Exception());
        }
    }


    @Override
    public Single<LocalizableEntity> getNavigationMenu() {
        // Single.create defers the file read until subscription, and an exception thrown by the
        // loader is passed to onError by RxJava.
        return Single.create(emitter -> loadLocalizableConfigFromFile(emitter));
    }

    @Override
    public void saveNavigationMenu(LocalizableEntity navigationMenu) {
        Gson gson = new Gson();
        // FileOutputStream truncates any existing file, so each save replaces the previous menu; a
        // failure is only logged, not rethrown, so the caller gets no signal.
        try (FileOutputStream outputStream = new FileOutputStream(new File(directory, "localizableconfig.json"))) {
            outputStream.write(gson.toJson(navigationMenu).getBytes());
        } catch (Exception exception) {
            Timber.e(exception.getLocalizedMessage());
        }
    }

    @Override
    public void saveAppConfiguration(Configuration2 configuration) {
        Gson gson = new Gson();
        // Overwrites config.json in the same way; the getter reads this file back only on a later
        // subscription.
        try (FileOutputStream outputStream = new FileOutputStream(new File(directory, "config.json"))) {
            outputStream.write(gson.toJson(configuration).getBytes());
        } catch (Exception exception) {
            Timber.e(exception.getLocalizedMessage());
        }
    }

    @Override
    public Single<Configuration2> getAppConfiguration(@Nullable Long lastSyncTimestamp, String type) {
        return Single.create(emitter -> loadConfigFromFile(emitter));
    }

    @Override
    public Single<ResponseBody> getLocalizableStrings(@Nullable Long lastSyncTimestamp, boolean forceSync) {
        return null;
    }
}
