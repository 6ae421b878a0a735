package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings;

import app.config2.AppConfigProvider;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.strategy.SocketInternetObservingStrategy;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton, so the network callback is registered only once. Both subjects start at true, so the
 * app counts as connected until a source reports otherwise.
 */
@Singleton
public class ConnectivityMonitor extends ConnectivityManager.NetworkCallback {

    private final ConnectivityManager connectivityManager;
    private final AtomicBoolean connected = new AtomicBoolean(true);
    private final InternetObservingSettings pingConfig;

    /**
     * Fires whenever the OS reports internet capability has changed
     */
    private final Subject<Boolean> hasInternetSubject = BehaviorSubject.createDefault(true);
    /**
     * Fires whenever the configured ping action completes, either successfully or not
     */
    private final Subject<Boolean> reachabilitySubject = BehaviorSubject.createDefault(true).toSerialized();

    @Inject
    public ConnectivityMonitor(@NonNull Context context) {
        this.connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));

        // Only networks with internet capability trigger onAvailable and onLost.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(), this);

        // The periodic ping first runs after 5000 ms, then every 10000 ms. It goes to the back end's host and
        // port, the setting PROD_BASE_URL (Environment.properties).
        Uri backEnd = Uri.parse(AppConfigProvider.getInstance().getBaseUrl());
        pingConfig = InternetObservingSettings.builder()
                .initialInterval(5000)
                .interval(10000)
                .host(backEnd.getHost())
                .port(backEnd.getPort() < 0 ? ("https".equalsIgnoreCase(backEnd.getScheme()) ? 443 : 80) : backEnd.getPort())
                .strategy(new SocketInternetObservingStrategy())
                .build();
    }

    /**
     * Returns false when there is no active network or its capabilities are unavailable.
     */
    private boolean hasInternetCapability() {
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return capabilities != null
                ? capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                : false;
    }

    /**
     * The arguments come in the order observeConnectivity combines them: the OS internet flag,
     * the last reachability check, then the latest ping result. If the OS flag is false, the
     * result is false whatever the other two say. Example: OS reports internet (true),
     * reachability false, ping true: the result is true.
     */
    private static Boolean combineStates(Boolean hasInternet, Boolean reachability, Boolean pingResult) throws
            Exception {
        return (reachability || pingResult) && hasInternet;
    }

    public boolean isConnected() {
        return connected.get();
    }

    @NonNull
    public Observable<Boolean> observeConnectivity() {
        // combineLatest emits only after all three sources have emitted. The subjects emit at
        // once, and the ping emits after its initial interval. Each subscription starts its own
        // ping, and connected is updated only while something is subscribed.
        return Observable.combineLatest(
                        hasInternetSubject.distinctUntilChanged(),
                        reachabilitySubject.distinctUntilChanged(),
                        ReactiveNetwork.observeInternetConnectivity(pingConfig)
                                .distinctUntilChanged()
                                .doOnNext(reachabilitySubject::onNext),
                        ConnectivityMonitor::combineStates)
                .doOnNext(connected::set);
    }

    /**
     * Called when the device gains internet capability
     */
    @Override
    public void onAvailable(@NonNull Network network) {
        super.onAvailable(network);
        hasInternetSubject.onNext(hasInternetCapability());
        // blockingGet holds the callback thread until the one-off check finishes, then publishes
        // its result.
        reachabilitySubject.onNext(
                ReactiveNetwork.checkInternetConnectivity(pingConfig)
                        .onErrorReturnItem(false)
                        .blockingGet());
    }

    /**
     * Called when the device loses internet capability
     */
    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);
        // A loss updates only the OS capability. Reachability keeps its last value until the next
        // ping.
        hasInternetSubject.onNext(hasInternetCapability());
    }
}
