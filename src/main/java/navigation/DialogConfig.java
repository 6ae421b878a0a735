package navigation;

/**
 * Keys of the remote screen configuration (screens, features, actions) and the three ways a
 * product listing can open, as ScreenNavigationResolver looks them up.
 */
public enum DialogConfig {
    REGISTRATION("registration"),
    EMAIL_SCREEN("email_screen"),
    EMAIL("email"),
    SUBSCRIPTION("subscription"),
    PASSWORD("password"),
    USERNAME("username"),
    NEWS_LETTER_TERMS("news_letter_terms"),
    REGISTRATION_TERMS("registration_terms"),
    RATING_TERMS("rating_terms"),
    CREATE_ACCOUNT("create_account"),
    WISHLIST("wishlist"),
    MY_WISHLIST("my_wishlist"),
    HOME_SCREEN("home_screen"),
    CAROUSEL("carousel"),
    SEARCH_SCREEN("search_screen"),
    PRODUCT_SEARCH("product_search"),
    LIEFERT("liefert"),
    SHOW_CONFIRMATION_DIALOG("show_confirmation_dialog"),
    NO_SHOW_CONFIRMATION_DIALOG("no_show_confirmation_dialog"),
    OPEN_PDP_PAGE("open_pdp_page");

    private final String screenKey;

    DialogConfig(String screenKey) {
        this.screenKey = screenKey;
    }

    public String getScreenKey() {
        return screenKey;
    }
}
