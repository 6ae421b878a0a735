/*
 * Declares the app-wide dependency graph. One interface binding and a set of static providers turn
 * the Application into a Context, and from that Context come the assets, the files directory, the
 * Places client and the encrypted SharedPreferences. Those preferences feed both SecureAuthStore
 * and PreferenceStore. SecureAuthStore in turn feeds the RsaEncryptionProvider used as
 * ConfigRepository, and that repository plus the files directory build the file store behind
 * DebugDataSource. Most providers are singletons, built once per component and shared; the IP
 * address string and the CompositeDisposable are unscoped and built on every request.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import app.messaging.EmptyImplementation;
import app.messaging.FirebaseTokenSource;
import app.messaging.Logger;
import app.messaging.SchedulerProvider;
import app.messaging.SchedulerProviderImpl;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;

import dagger.Binds;
import dagger.Provides;

import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import de.lorbevik.business.android.aldi_at_ahead.utils.SecureAuthStore;
import de.lorbevik.business.android.aldi_at_ahead.utils.SharedPreferencesStorage;

import config.ConfigRepository;
import config.RsaEncryptionProvider;
import push.MessagingHelper;
import filestore.DebugDataSource;
import filestore.FileStoreImpl;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.GeneralSecurityException;
import java.util.Enumeration;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public interface AppModule {

    /**
     * Maps the interface to its implementation with no body, so SchedulerProviderImpl must itself
     * be constructor-injectable; no scope is declared on this binding.
     */
    @Binds
    SchedulerProvider bindSchedulerProvider(SchedulerProviderImpl schedulerProvider);


    @Provides
    @Singleton
    static PlacesClient providePlacesClient(Context context) {
        // Takes the application Context from provideContext, so the singleton client is not tied
        // to any single screen.
        return Places.createClient(context);
    }

    @Provides
    @Singleton
    static AssetManager provideAssetManager(Context context) {
        return context.getAssets();
    }

    @Provides
    @Singleton
    static FirebaseInstallations provideFirebaseInstallations() {
        return FirebaseInstallations.getInstance();
    }


    @Provides
    @Singleton
    static Context provideContext(Application app) {
        // Returning the application context instead of the Application object keeps every
        // Context-based singleton here bound to the process lifetime.
        return app.getApplicationContext();
    }

    @Provides
    @SuppressWarnings("deprecation")
    @Singleton
    static SharedPreferences provideSecurePreferences(Context context) {
        SharedPreferences sharedPreferences = null;

        try {

            // The master key is held in the Android Keystore with the AES-256-GCM scheme and
            // protects the keysets of the encrypted preference file.
            MasterKey masterKey = new MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();

            // Key names use deterministic AES-256-SIV, so the same name always maps to the same
            // stored entry, while values use AES-256-GCM; SecureAuthStore and PreferenceStore both
            // work on this one file.
            sharedPreferences = EncryptedSharedPreferences.create(
                    context,
                    "aldi_secure_preference",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);


        } catch (GeneralSecurityException | IOException e) {
            Timber.d(e);
        }

        return sharedPreferences;
    }

    @Provides
    @Singleton
    static FirebaseMessaging provideFirebaseMessaging() {
        return FirebaseMessaging.getInstance();
    }


    @Provides
    @Singleton
    static Logger provideLogger() {
        // Every Logger request receives the same EmptyImplementation instance.
        return new EmptyImplementation();
    }

    @Provides
    @Singleton
    static ConfigRepository provideConfigRepository(@NonNull SecureAuthStore secureAuthStore) {
        // The encryption provider needs SecureAuthStore, so the first ConfigRepository request
        // also triggers provideAppPreferences and its two setup calls.
        return new RsaEncryptionProvider(secureAuthStore);
    }

    @Provides
    @Named("ipAddress")
    static String provideIpAddress() {
        // The empty string is both the stop condition of the outer loop and the result when no
        // non-loopback IPv4 address exists.
        String ipAddress = "";
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // Interfaces are visited in platform order and the first usable address wins; for
            // example, a loopback-only interface is passed over and the first IPv4 address of the
            // next interface is returned.
            while (interfaces.hasMoreElements() && ipAddress.isEmpty()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    // Skips loopback and IPv6 addresses; the break leaves the inner loop, and the
                    // now non-empty string ends the outer one.
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        ipAddress = inetAddress.getHostAddress();
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return ipAddress;
    }

    @Provides
    @Singleton
    static MessagingHelper provideMessagingHelper(@NonNull FirebaseMessaging firebaseMsg) {
        // Wraps the shared FirebaseMessaging singleton, so every token source works on one
        // instance.
        return new FirebaseTokenSource(firebaseMsg);
    }

    /**
     * This method is unscoped, so each injection point gets its own CompositeDisposable.
     */
    @Provides
    static CompositeDisposable provideDisposableContainer() {
        return new CompositeDisposable();
    }

    @Provides
    @Singleton
    static DebugDataSource provideDebugDataSource(@Named("filesDir") File fileDir, ConfigRepository configRepository) {
        // The file store gets the app-private directory from provideFilesDir plus the
        // ConfigRepository, which ties it to the SecureAuthStore chain.
        return new FileStoreImpl(fileDir, configRepository);
    }

    @Provides
    @Singleton
    static SecureAuthStore provideAppPreferences(@NonNull SharedPreferences sharedPreferences) {
        SecureAuthStore secureAuthStore = new SecureAuthStore(sharedPreferences);
        // Both setup calls run once, before the singleton reaches any consumer, so dependents such
        // as ConfigRepository only see a store on which they have already run.
        secureAuthStore.ensureKeystoreKey();
        secureAuthStore.reencryptStoredValues();
        return secureAuthStore;
    }

    @Provides
    @Singleton
    static PreferenceStore provideSettingsStore(@NonNull SharedPreferences sharedPreferences) {
        // Wraps the same singleton SharedPreferences as SecureAuthStore, so both stores read and
        // write one file.
        return new SharedPreferencesStorage(sharedPreferences);
    }

    @Provides
    @Named("filesDir")
    @Singleton
    static File provideFilesDir(Context context) {
        // The name keeps this File apart from other File bindings; provideDebugDataSource asks for
        // it by that name.
        return context.getFilesDir();
    }
}
