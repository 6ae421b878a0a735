package deeplink;

import java.util.Map;

/**
 * A resolved link: the screen path or web path, its query parameters and the country it came for.
 * Web links (store and search pages) are opened as content rather than as a screen.
 */
public class DeepLink {
    private final String path;
    private final boolean handled;
    private final Map<String, String> params;
    private final String countryCode;
    private final boolean webLink;

    public DeepLink(String path, boolean handled, Map<String, String> params, String countryCode,
            boolean webLink) {
        this.path = path;
        this.handled = handled;
        this.params = params;
        this.countryCode = countryCode;
        this.webLink = webLink;
    }

    public String getPath() {
        return path;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public boolean isWebLink() {
        return webLink;
    }
}
