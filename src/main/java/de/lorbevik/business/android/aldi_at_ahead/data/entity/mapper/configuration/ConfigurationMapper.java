/*
 * Builds the app-wide AppConfiguration from a Configuration2 response. When the runtime and core
 * sections exist, map first has applyConfiguration copy URLs and feature flags into instance
 * fields, then passes those fields, together with values read straight from the runtime and
 * go-live sections, into one large AppConfiguration constructor call, using firstNonNull or
 * mapOrDefault defaults for optional parts. Nested parts go to four injected mappers, and
 * normalizeForceUpgrade rewrites the force-upgrade entry before it is passed on. Because the
 * copied values live in fields, one instance carries them from one map call to the next.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils.isNotNullOrEmpty;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.mapOrDefault;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.parseIntOrDefault;
import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ItemIdDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.ProductInfoDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.VersionComparator;

import app.config.AppConfiguration;
import app.config.MultiLanguageModel;

import app.config2.Configuration2;
import app.config2.ConsentForAnalyticsScreenEntity;
import app.config2.ForceUpgrade;
import app.config2.HeroSliderConfig;
import app.config2.MapConfigurations;
import app.config2.PinRedemptionConfiguration;
import app.config2.ProductSafetyConfiguration;
import app.config2.RateAppEntity;
import app.config2.WebviewOptions;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

/**
 * A {@link ConfigurationMapper} maps {@link Configuration2} and returns, {@link AppConfiguration}.
 */
public class ConfigurationMapper extends BaseDataMapper<Configuration2, AppConfiguration> {
    /**
     * Passed to parseIntOrDefault in map as the default value for the consent screen's
     * versionOfMoreInfoScreenText.
     */
    private static final int DEFAULT_PERIOD_LEGAL_IN_MONTHS = 12;

    /**
     * URL values written by applyConfiguration and read by map. They start null and are
     * overwritten only when their section exists, so they persist across map calls on one
     * instance: a later input without a web view section reuses the previous input's URLs.
     */
    String baseUrl = null;
    String paymentPageUrl = null;
    String detailsUrl = null;
    String prefrencesUrl = null;
    String checkoutGuestUrl = null;
    String checkoutLoggedinUrl = null;
    String warrantyPortal = null;
    /**
     * Feature flags set the same way from the runtime OtherConfiguration; they start false and
     * keep earlier values when that section is absent.
     */
    boolean isThemeConfigActivated = false;
    boolean showStoreChecker = false;
    boolean showNorthChecker = false;
    boolean showAdjacentChecker = false;
    boolean isCustomStockCheck = false;


    /**
     * Mappers supplied by the injected constructor, each turning one nested part of the
     * configuration into its model inside map.
     */
    @NonNull
    private ProductInfoDataMapper navigationDataMapper;
    @NonNull
    private AnalyticsScreenMapper consentForAnalyticsScreenDataMapper;

    @NonNull
    private LanguageConfigMapper multiLanguageDataMapper;
    @NonNull
    private ItemIdDataMapper domainDataMapper;

    @Inject
    public ConfigurationMapper(@NonNull ProductInfoDataMapper navigationDataMapper,
                               @NonNull AnalyticsScreenMapper consentForAnalyticsScreenDataMapper,
                               @NonNull LanguageConfigMapper multiLanguageDataMapper,
                               @NonNull ItemIdDataMapper domainDataMapper) {
        this.navigationDataMapper = navigationDataMapper;
        this.consentForAnalyticsScreenDataMapper = consentForAnalyticsScreenDataMapper;
        this.multiLanguageDataMapper = multiLanguageDataMapper;
        this.domainDataMapper = domainDataMapper;
    }

    /**
     * When isNotNullOrEmpty accepts the forced Android version and isLegacyVersion returns false
     * for it, builds a new ForceUpgrade whose first argument is an empty string and whose other
     * three are the soft Android, soft iOS and forced iOS values, each falling back to an empty
     * string; in every other case the given instance is returned untouched.
     */
    @NonNull
    private ForceUpgrade normalizeForceUpgrade(@NonNull final ForceUpgrade forceUpgrade) {
        if (isNotNullOrEmpty(forceUpgrade.getForcedUpdateAndroid()) && !isLegacyVersion(forceUpgrade.getForcedUpdateAndroid())) {
            return new ForceUpgrade(
                    "",
                    firstNonNull(forceUpgrade.getSoftUpdateAndroid(), ""),
                    firstNonNull(forceUpgrade.getSoftUpdateIos(), ""),
                    firstNonNull(forceUpgrade.getForcedUpdateIos(), ""));
        }
        return forceUpgrade;
    }

    /**
     * Expects a non-null runtime configuration and core configuration, which map checks before
     * calling. It copies values into the instance fields section by section, so map must call it
     * before building the result for those fields to reflect this input.
     */
    private void applyConfiguration(@NonNull Configuration2 configuration) {
        if (configuration.getRuntimeConfiguration().getCoreConfiguration().getBaseUrlEntity() != null) {
            // Only the web view entry of the base URL entity is kept.
            baseUrl = configuration.getRuntimeConfiguration().getCoreConfiguration().getBaseUrlEntity().getWebView();
        }
        if (configuration.getRuntimeConfiguration().getCoreConfiguration().getWebViewUrl() != null) {
            // All six URL fields are taken from the same WebViewUrl object and overwritten
            // together, even with null if a getter returns null.
            paymentPageUrl = configuration.getRuntimeConfiguration().getCoreConfiguration().getWebViewUrl().getPaymentPage();
            detailsUrl = configuration.getRuntimeConfiguration().getCoreConfiguration().getWebViewUrl().getDetails();
            prefrencesUrl = configuration.getRuntimeConfiguration().getCoreConfiguration().getWebViewUrl().getPreferences();
            checkoutGuestUrl = configuration.getRuntimeConfiguration().getCoreConfiguration().getWebViewUrl().getCheckoutGuest();
            checkoutLoggedinUrl = configuration.getRuntimeConfiguration().getCoreConfiguration().getWebViewUrl().getCheckoutLoggedIn();
            warrantyPortal = configuration.getRuntimeConfiguration().getCoreConfiguration().getWebViewUrl().getWarrantyPortal();
        }


        if (configuration.getRuntimeConfiguration().getOtherConfiguration() != null) {
            isThemeConfigActivated = configuration.getRuntimeConfiguration().getOtherConfiguration().isShowFentevexThemes();
            showStoreChecker = configuration.getRuntimeConfiguration().getOtherConfiguration().isShowStoreStockChecker();
            showNorthChecker = configuration.getRuntimeConfiguration().getOtherConfiguration().isShowNorthStore();
            showAdjacentChecker = configuration.getRuntimeConfiguration().getOtherConfiguration().isShowAdjacentStore();
            isCustomStockCheck = configuration.getRuntimeConfiguration().getOtherConfiguration().isCustomStockCheck();
        }


    }
    // true when the given version is 4.4.8 or newer
    private boolean isLegacyVersion(String apiVersion) {
        // Compares with 4.4.8 as the first argument; a result of -1 or 0 gives true, any other
        // result false.
        int compareResult = VersionComparator.compareVersions("4.4.8", apiVersion);
        return compareResult == -1 || compareResult == 0;
    }

    /**
     * Apart from the runtime and core checks below, the arguments read the runtime configuration,
     * its OtherConfiguration and consent screen, and, for the later flags, the go-live
     * OtherConfiguration without null checks, so map expects all of these to be present.
     */
    @Override
    @NonNull
    public AppConfiguration map(@NonNull final Configuration2 data) {

    // Fields are refreshed only when both runtime and core configuration exist; otherwise they
    // keep their initial null or false, or whatever an earlier call on this instance set.
    if (data.getRuntimeConfiguration() != null && data.getRuntimeConfiguration().getCoreConfiguration() != null) {
        applyConfiguration(data);

    }
        // Defaults for absent parts are: an empty navigation list and an empty
        // ConsentForAnalyticsScreenEntity when the runtime configuration is null; false for the
        // first four go-live flags when the go-live configuration is null; FALSE for each Boolean
        // flag given a fallback, except TRUE for the brochure icon; empty strings for texts; a
        // MultiLanguageModel of false and an empty list; a HeroSliderConfig of FALSE and "0"; and
        // pin redemption and product safety configurations built with false. The go-live
        // configuration itself is also passed through as is.
        return
                new AppConfiguration(
                        navigationDataMapper.mapList(data.getRuntimeConfiguration() != null ? data.getRuntimeConfiguration().getNavigation() : new ArrayList<>()),
                        consentForAnalyticsScreenDataMapper.map(data.getRuntimeConfiguration() != null ? firstNonNull(data.getRuntimeConfiguration().getConsentForAnalyticsScreen(), new ConsentForAnalyticsScreenEntity()) : new ConsentForAnalyticsScreenEntity()),
                        data.getGoLiveConfiguration() != null ? data.getGoLiveConfiguration().getOtherConfiguration().isMobileAppActivateAnalytics() : false,
                        parseIntOrDefault(data.getRuntimeConfiguration().getConsentForAnalyticsScreen().getVersionOfMoreInfoScreenText(), DEFAULT_PERIOD_LEGAL_IN_MONTHS),
                        data.getGoLiveConfiguration() != null ? data.getGoLiveConfiguration().getOtherConfiguration().isLoginGoogle() : false,
                        data.getGoLiveConfiguration() != null ? data.getGoLiveConfiguration().getOtherConfiguration().isLoginApple() : false,
                        data.getGoLiveConfiguration() != null ? data.getGoLiveConfiguration().getOtherConfiguration().isLoginFacebook() : false,
                        baseUrl,
                        paymentPageUrl,
                        detailsUrl,
                        prefrencesUrl,
                        checkoutGuestUrl,
                        checkoutLoggedinUrl,
                        warrantyPortal,
                        data.getGoLiveConfiguration(),
                        isThemeConfigActivated,
                        firstNonNull(data.getRuntimeConfiguration().getAssetTypes(), new ArrayList<>()),
                        firstNonNull(data.getRuntimeConfiguration().getMapConfigurations(), new MapConfigurations()),
                        data.getRuntimeConfiguration().getOtherConfiguration().getPromotionCategoryNo(),
                        data.getRuntimeConfiguration().getOtherConfiguration().getMylistItemLimit(),
                        data.getRuntimeConfiguration().getOtherConfiguration().getSnackBarItemNumber(),
                        data.getGoLiveConfiguration().getOtherConfiguration().isMobileAppActivateBazaarVoice(),
                        firstNonNull(data.getRuntimeConfiguration().getOtherConfiguration().isAvailabilityNoteForFentevex(), FALSE),
                        showStoreChecker,
                        showNorthChecker,
                        firstNonNull(showAdjacentChecker, FALSE),
                        firstNonNull(data.getGoLiveConfiguration().getOtherConfiguration().isTransactional(), FALSE),
                        normalizeForceUpgrade(firstNonNull(data.getRuntimeConfiguration().getForceUpdate(), new ForceUpgrade("", "","",""))),
                        firstNonNull(data.getRuntimeConfiguration().getRateAppEntity(), new RateAppEntity()),
                        firstNonNull(data.getRuntimeConfiguration().getOtherConfiguration().isEnableBrochureIcon(), TRUE),
                        firstNonNull(data.getRuntimeConfiguration().getOtherConfiguration().getBrochureLink(), ""),
                        isCustomStockCheck,
                        firstNonNull(data.getGoLiveConfiguration().getOtherConfiguration().isUserNameMandatoryField(), FALSE),
                        firstNonNull(data.getGoLiveConfiguration().getOtherConfiguration().isUserNameAvailable(), FALSE),
                        firstNonNull(data.getRuntimeConfiguration().getOtherConfiguration().isEnableCoreLabel(), FALSE),
                        firstNonNull(data.getRuntimeConfiguration().getOtherConfiguration().isEnableZennetixLabel(), FALSE),
                        mapOrDefault(multiLanguageDataMapper, data.getRuntimeConfiguration().getMultiLanguageEntity(), new MultiLanguageModel(false, Collections.emptyList())),
                        data.getRuntimeConfiguration().getOtherConfiguration().isYoutubeVideoCookie(),
                        firstNonNull(data.getRuntimeConfiguration().getOtherConfiguration().isShowNutritionInfo(), FALSE),
                        firstNonNull(data.getRuntimeConfiguration().getOtherConfiguration().isShowProductLegalText(), FALSE),

                        firstNonNull(data.getRuntimeConfiguration().getOtherConfiguration().isShowFoodIngredients(), FALSE),
                        firstNonNull(data.getRuntimeConfiguration().getOtherConfiguration().getShouldShowFenteVexAvailability(), FALSE),
                        firstNonNull(data.getRuntimeConfiguration().getOtherConfiguration().getShouldShowDropShipAvailability(), FALSE),
                        firstNonNull(data.getRuntimeConfiguration().getOtherConfiguration().isSpecialCharacterValidationEnabled(), FALSE),
                        firstNonNull(data.getRuntimeConfiguration().getOtherConfiguration().isOnBoardingConsentEnabled(),FALSE),
                        firstNonNull(data.getRuntimeConfiguration().getOtherConfiguration().getBrochureWebviewOptions(),  new WebviewOptions()),
                        firstNonNull(data.getRuntimeConfiguration().getOtherConfiguration().getPdpCarouselMboxName(), ""),
                        firstNonNull(data.getRuntimeConfiguration().getOtherConfiguration().getShouldShowDepositType(), FALSE),
                        firstNonNull(data.getRuntimeConfiguration().getOtherConfiguration().getRDPCarouselMboxName(), ""),
                        domainDataMapper.map(firstNonNull(data.getRuntimeConfiguration().getOneTrustAllowList(), new ArrayList<>())),
                        firstNonNull(data.getRuntimeConfiguration().getOtherConfiguration().getShowPhoneNumber(), FALSE),
                        firstNonNull(data.getRuntimeConfiguration().getHeroSliderConfig(), new HeroSliderConfig(FALSE, String.valueOf(0))),
                        firstNonNull(data.getRuntimeConfiguration().getPinRedemptionConfiguration(), new PinRedemptionConfiguration(false)),
                        firstNonNull(data.getRuntimeConfiguration().getProductSafetyInformationConfig(), new ProductSafetyConfiguration(false))

                );
    }
}
