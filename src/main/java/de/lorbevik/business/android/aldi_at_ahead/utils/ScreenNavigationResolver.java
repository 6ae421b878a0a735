/*
 * Resolves remotely configured screen components for the app's product listings. A lazily created
 * singleton holds the PageType list given to setScreens, plus an enabled flag. Lookups go from
 * screen, matched by functionality name, to a ScreenConfig, matched by screenName, to a
 * ScreenComponent, matched by CTA action. Each lookup takes the first match and throws when none
 * exists, so setScreens must supply the matching entries first. The resolve methods turn a
 * component and a product's external link into the DialogConfig to act on.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;

import navigation.DialogConfig;

import app.remote.config.PageType;
import app.remote.config.ScreenComponent;
import app.remote.config.ScreenConfig;

import java.util.ArrayList;
import java.util.List;

public class ScreenNavigationResolver {

    /**
     * Only stored and returned; nothing else in this class reads it.
     */
    private boolean enabled = false;

    private static ScreenNavigationResolver instance;
    @NonNull
    private List<PageType> screens = new ArrayList<>();

    private ScreenNavigationResolver() {
    }

    public static ScreenNavigationResolver getInstance() {
        if (instance == null) {
            instance = new ScreenNavigationResolver();
        }
        return instance;
    }

    /**
     * Two steps: the screen key leads to a PageType, then the feature key leads to a ScreenConfig
     * inside it.
     */
    private ScreenConfig findFeature(String fromScreen, String featureKey) {
        PageType screen = findScreenByKey(fromScreen);
        return findFeatureInScreen(screen, featureKey);
    }

    private PageType findScreenByKey(String screenKey) {
        // The DialogConfig lookup only confirms that some constant carries exactly this key, since
        // that same key is then passed on. The screen is then matched by functionality, ignoring
        // case. An unknown key throws before any screen is searched.
        return findScreen(Stream.of(DialogConfig.values()).filter(dialogConfig -> matchesScreenKey(screenKey, dialogConfig)).findFirst().get().getScreenKey());
    }


    public ScreenConfig findFeatureInScreen(PageType screen, String featureKey) {
        // screenName must equal featureKey exactly, unlike the screen and action matches, which
        // ignore case.
        return Stream.of(screen.getDefinitions().getScreens()).filter(screenConfig -> matchesFeatureKey(featureKey, screenConfig)).findFirst().get();
    }

    private boolean isAvailable(ScreenComponent additionalValidation) {

        return additionalValidation.isAdditionalValidationRule();
    }

    /**
     * Both values must match exactly, including case: the name link_to_web and the external PDP
     * link url.
     */
    private boolean isWebLinkUrl(ScreenComponent additionalValidation) {
        return (
                additionalValidation.getName()
                        .equals("link_to_web")
                        && additionalValidation
                        .getExternalPdpLink()
                        .equals("url")
        );
    }

    private static boolean matchesActionKey(String actionKey, ScreenComponent additionalValidation) {
        return additionalValidation.getCtaAction().equalsIgnoreCase(actionKey);
    }

    private static boolean matchesScreenName(String screenName, PageType screen) {
        return screen.getFunctionality()
                .equalsIgnoreCase(screenName);
    }

    private static boolean matchesFeatureKey(String featureKey, ScreenConfig screenConfig) {
        return screenConfig.screenName.equals(featureKey);
    }

    private static boolean matchesScreenKey(String screenKey, DialogConfig dialogConfig) {
        return dialogConfig.getScreenKey().equals(screenKey);
    }

    /**
     * True only when the UI validation both asks for a dialog and names browser as the launch
     * target.
     */
    private boolean opensInBrowser(ScreenComponent component) {
        return component.getValidation()
                .getUi()
                .getDisplayDialog()
                && component.getValidation()
                .getUi()
                .getLaunch()
                .equals("browser");
    }

    /**
     * The result is OPEN_PDP_PAGE unless three things hold: the component is a web link, the
     * product has a non-empty external link, and the validation rule is on. In that case a browser
     * launch gives SHOW_CONFIRMATION_DIALOG and anything else gives NO_SHOW_CONFIRMATION_DIALOG.
     * Example: a link_to_web/url component with the rule off yields OPEN_PDP_PAGE even for a
     * product with a link.
     */
    public DialogConfig resolveListingAction(ScreenComponent additionalValidation,
                                             ProductListingBase productListing) {
        if (isWebLinkUrl(additionalValidation)) {
            if (productListing.getExternalPDPLink() != null && !productListing.getExternalPDPLink().isEmpty()) {
                if (isAvailable(additionalValidation)) {
                    if (opensInBrowser(additionalValidation)) return DialogConfig.SHOW_CONFIRMATION_DIALOG;
                    return DialogConfig.NO_SHOW_CONFIRMATION_DIALOG;
                }
                return DialogConfig.OPEN_PDP_PAGE;
            }
            return DialogConfig.OPEN_PDP_PAGE;
        }
        return DialogConfig.OPEN_PDP_PAGE;
    }

    /**
     * Same decision as resolveListingAction, applied to a single ProductListingItem.
     */
    public DialogConfig resolveListingItemAction(ScreenComponent additionalValidation,
                                                 ProductListingItem productListing) {
        if (isWebLinkUrl(additionalValidation)) {
            if (productListing.getExternalPDPLink() != null && !productListing.getExternalPDPLink().isEmpty()) {
                if (isAvailable(additionalValidation)) {
                    if (opensInBrowser(additionalValidation)) return DialogConfig.SHOW_CONFIRMATION_DIALOG;
                    return DialogConfig.NO_SHOW_CONFIRMATION_DIALOG;
                }
                return DialogConfig.OPEN_PDP_PAGE;
            }
            return DialogConfig.OPEN_PDP_PAGE;
        }
        return DialogConfig.OPEN_PDP_PAGE;
    }

    public ScreenComponent findActionByKey(ScreenConfig screen, String actionKey) {
        // ctaAction is matched ignoring case, and the first matching component wins.
        return Stream.of(screen.components).filter(component -> matchesActionKey(actionKey, component)).findFirst().get();
    }

    public ScreenComponent getWishlistDeliveryAction() {
        // Chains the WISHLIST screen key, the MY_WISHLIST feature key and the LIEFERT action key;
        // a missing entry at any level throws.
        return findActionByKey(findFeature(DialogConfig.WISHLIST.getScreenKey(), DialogConfig.MY_WISHLIST.getScreenKey()), DialogConfig.LIEFERT.getScreenKey());
    }

    public PageType findScreen(String screenName) {
        // Matches functionality ignoring case; the first match wins and no match throws.
        return Stream.of(screens).filter(screen -> matchesScreenName(screenName, screen))
                .findFirst()
                .get();
    }

    public List<PageType> getScreens() {
        // Returns the stored list itself, so changes made by callers affect later lookups.
        return screens;
    }

    public ScreenComponent getHomeCarouselDeliveryAction() {
        // Same chain as getWishlistDeliveryAction, starting from the home screen and carousel
        // keys.
        return findActionByKey(findFeature(DialogConfig.HOME_SCREEN.getScreenKey(), DialogConfig.CAROUSEL.getScreenKey()), DialogConfig.LIEFERT.getScreenKey());
    }

    public ScreenComponent getSearchDeliveryAction() {
        // Same chain again, starting from the search screen and product search keys.
        return findActionByKey(findFeature(DialogConfig.SEARCH_SCREEN.getScreenKey(), DialogConfig.PRODUCT_SEARCH.getScreenKey()), DialogConfig.LIEFERT.getScreenKey());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setScreens(List<PageType> screens) {
        this.screens = screens;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
