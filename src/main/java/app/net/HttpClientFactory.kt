/*
 * Supplies OkHttp client builders preset with connect, read and write timeouts.
 */
package app.net

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

object HttpClientFactory {

    /**
     * Each call returns a fresh builder, which callers extend and then build.
     */
    fun createClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
    }
}
