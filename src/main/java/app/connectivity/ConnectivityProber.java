package app.connectivity;

import retry.RetryPolicy;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Interface for logical check of transport level connectivity to remote endpoint
 */

public interface ConnectivityProber {

    /**
     * Probes connectivity to the given URL.
     * @return stream of results telling whether the endpoint is reachable
     */
    Observable<Boolean> probe(int networkType, int subType,
                            String probeUrl, int connectionTimeout,
                            int readTimeout, int expectedResponseCode,
                            RetryPolicy retryPolicy);


    /**
     * Reports if current connection to remote endpoint is established
     * @param port - custom port
     * @param connectTimeOut - connect timeout setting
     * @param readTimeOut - read timeout setting
     * @return boolean result indicating if the endpoint can be reached
     */
    Single<Boolean> probeSingle(String address, int port, int connectTimeOut, int readTimeOut, RetryPolicy retryPolicy);

}
