/*
 * Holds a short URL together with its original URL. Both are set once in the constructor and
 * afterwards only read through the getters.
 */
package auth2;

import androidx.annotation.NonNull;

public class ShortUrlModel {

    @NonNull
    private String shortUrl;

    @NonNull
    private String originalUrl;

    public ShortUrlModel(@NonNull String shortUrl, @NonNull String originalUrl) {
        this.shortUrl = shortUrl;
        this.originalUrl = originalUrl;
    }

    @NonNull
    public String getShortUrl() {
        return shortUrl;
    }

    @NonNull
    public String getOriginalUrl() {
        return originalUrl;
    }
}
