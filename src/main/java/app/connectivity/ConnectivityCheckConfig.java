/*
 * Holds the settings for a connectivity check: the probe endpoint, timeouts, expected HTTP status,
 * retry settings and the prober that runs the check. Instances are immutable and come only from
 * Builder, which starts from defaults and lets callers override the probe URL, both timeouts and
 * the prober. Retry count, port, expected response code and retry policy always keep their
 * defaults. The getters expose these values to whatever performs the probe.
 */
package app.connectivity;

import retry.DefaultRetryPolicy;
import retry.RetryPolicy;
import prober.DefaultConnectivityProber;

/**
 * Connectivity checker configuration
 */

public final class ConnectivityCheckConfig {
    private final RetryPolicy retryPolicy;
    private final ConnectivityProber prober;
    private final int connectTimeoutMillis;
    private final int retryCount;
    private final int readTimeoutMillis;
    private final int expectedResponseCode;
    private final int port;
    private final String probeUrl;

    public static Builder newBuilder() {
        return new Builder();
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public String getProbeUrl() {
        return probeUrl;
    }

    public int getExpectedResponseCode() {
        return expectedResponseCode;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getConnectTimeoutMillis() {
        return connectTimeoutMillis;
    }

    public int getPort() {
        return port;
    }

    public ConnectivityProber getProber() {
        return prober;
    }

    public int getReadTimeoutMillis() {
        return readTimeoutMillis;
    }

    private ConnectivityCheckConfig(int retryCount, int connectTimeoutMillis, String probeUrl, int port, int readTimeoutMillis, int expectedResponseCode, RetryPolicy retryPolicy, ConnectivityProber prober) {
        this.retryCount = retryCount;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.probeUrl = probeUrl;
        this.port = port;
        this.readTimeoutMillis = readTimeoutMillis;
        this.expectedResponseCode = expectedResponseCode;
        this.retryPolicy = retryPolicy;
        this.prober = prober;
    }

    /**
     * Copies the builder's current values, so later setter calls on the same builder do not change
     * this config, though the policy and prober objects are shared by reference.
     */
    private ConnectivityCheckConfig(Builder builder) {
        this(builder.retryCount, builder.connectTimeoutMillis, builder.probeUrl, builder.port, builder.readTimeoutMillis, builder.expectedResponseCode, builder.retryPolicy, builder.prober);
    }

    /**
     * Yields a config with every Builder default.
     */
    private ConnectivityCheckConfig() {
        this(newBuilder());
    }

    public static final class Builder {
        private RetryPolicy retryPolicy;
        private ConnectivityProber prober;
        private int connectTimeoutMillis;
        private int retryCount;
        private int readTimeoutMillis;
        private int expectedResponseCode;
        private int port;
        private String probeUrl;

        /**
         * Defaults are a plain HTTP generate_204 probe expecting status 204, 2000 ms connect and
         * read timeouts, port 80 and a retry count of 0.
         */
        private Builder() {
            retryCount = 0;
            connectTimeoutMillis = 2000;
            probeUrl = "http://clients3.google.com/generate_204";
            port = 80;
            readTimeoutMillis = 2000;
            expectedResponseCode = 204;
            retryPolicy = new DefaultRetryPolicy();
            prober = new DefaultConnectivityProber();
        }

        /**
         * Each call creates a new config from the current builder state, so one builder can
         * produce several configs.
         */
        public ConnectivityCheckConfig build() {
            return new ConnectivityCheckConfig(this);
        }

        public Builder setProbeUrl(String probeUrl) {
            this.probeUrl = probeUrl;
            return this;
        }

        public Builder setConnectTimeoutMillis(int connectTimeoutMillis) {
            this.connectTimeoutMillis = connectTimeoutMillis;
            return this;
        }

        /**
         * Replaces the DefaultConnectivityProber set by the constructor; a null passed here is
         * stored as is, with no check.
         */
        public Builder setProber(ConnectivityProber prober) {
            this.prober = prober;
            return this;
        }

        public Builder setReadTimeoutMillis(int readTimeoutMillis) {
            this.readTimeoutMillis = readTimeoutMillis;
            return this;
        }
    }
}
