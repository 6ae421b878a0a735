package deeplink;

import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen;

/**
 * Classifies the link keys that DeepLinkParser produces.
 */
public final class DeepLinkUtils {

    private DeepLinkUtils() {
    }

    /**
     * The home screen's link, or the route a URI without a path falls back to.
     */
    public static boolean isStartPageLink(String link) {
        return AppScreen.HOME.link.equals(link) || "homescreen".equals(link);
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
