package deeplink;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen;

/**
 * The destinations a link can name on the home tab, each under the link DeepLinkParser gives it.
 * HOME is the tab itself, which opens nothing more.
 */
public enum DeepLinkType {
    PDP("product_detail_page"),
    PLP("product_listing_page"),
    RDP("recipe_detail_page"),
    RLP("recipe_listing_page"),
    FENTEVEX("fentevex"),
    PREISKICK("preiskick"),
    HOME(AppScreen.HOME.link);

    private final String link;

    DeepLinkType(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }
}
