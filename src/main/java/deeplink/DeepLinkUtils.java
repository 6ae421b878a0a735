package deeplink;

import androidx.annotation.Nullable;

/**
 * Classifies the link keys that DeepLinkParser produces.
 */
public final class DeepLinkUtils {

    private DeepLinkUtils() {
    }

    /**
     * A link that the start page (the home tab) opens: one of the DeepLinkType destinations, or
     * "unknown", for which it shows its warning.
     */
    public static boolean isStartPageLink(String link) {
        return typeOf(link) != null || "unknown".equalsIgnoreCase(link);
    }

    /**
     * A link is a valid deep link when it names one of the DeepLinkType destinations.
     */
    public static boolean isValidDeepLink(String link) {
        return typeOf(link) != null;
    }

    /**
     * The destination whose key equals the link, ignoring case; null for any other link.
     */
    @Nullable
    public static DeepLinkType typeOf(String link) {
        for (DeepLinkType type : DeepLinkType.values()) {
            if (type.getLink().equalsIgnoreCase(link)) {
                return type;
            }
        }
        return null;
    }
}
