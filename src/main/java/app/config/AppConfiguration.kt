package app.config

import app.catalog2.AssetTypeEntity
import app.config2.ConfigurationGoLive
import app.config2.ForceUpgrade
import app.config2.HeroSliderConfig
import app.config2.MapConfigurations
import app.config2.NewsLetterConfig
import app.config2.PinRedemptionConfiguration
import app.config2.ProductSafetyConfiguration
import app.config2.RateAppEntity
import app.config2.WebviewOptions

/**
 * Holds configuration values as passed in, and only newsletterConfig is derived from another
 * value. assetTypes is a mutable ArrayList, so its contents can change after construction.
 */
@Suppress("LongParameterList")
/** Application Configuration POJO.
 *
 * @property navigationModels navigation models.
 * @property trackingDisabled enabled / disabled tracking.
 * @property isAnalyticsEnabled enabled / disabled analytics.
 * @property defaultPageSize a value of items in list.
 * @property isSharingEnabled enabled / disabled sharing.
 * @property isStoreLocatorEnabled enabled / disabled store locator.
 * @property isCookieBannerEnabled cookie banner.
 * @property webViewBaseUrl url to load in webview.
 * @property assetTypes list of asset types.
 * @property paymentPageUrl url to make payment in webview.
 * @property detailsUrl url to add personal details for payment in webview.
 * @property prefrencesUrl url to choose preferences in webview.
 * @property checkoutGuestUrl url to checkout guest account.
 * @property checkoutLoggedinUrl url to checkout logged In account.
 *
 * @property newsletterConfig  newsletter configuration.
 * @property isProductDetailsEnabled  Product details enabled or not.
 * @property isWishListEnabled  wishlist enabled or not.
 * @property isLoginRequiredToAddProductIntoCart  login required to add product into cart.
 * @property storeName  Store Name.
 * @property isGuestCheckoutEnabledForAddProductIntoCart  guest checkout enabled.
 * @property isPushEnabledForAboutUs  push option in about us screen.
 */
@SuppressWarnings("Indentation")
class AppConfiguration(
    val navigationModels: List<NavigationModel>,
    private val consentForAnalyticsScreen: ConsentForAnalyticsScreenModel,
    val isAnalyticsEnabled: Boolean,
    private val defaultPageSize: Int,
    val isSharingEnabled: Boolean,
    val isStoreLocatorEnabled: Boolean,
    val isCookieBannerEnabled: Boolean,
    val webViewBaseUrl: String,
    val paymentPageUrl: String,
    val detailsUrl: String,
    val prefrencesUrl: String,
    val checkoutGuestUrl: String,
    val checkoutLoggedinUrl: String,
    val supportUrl: String?,
    newsletterConfig: ConfigurationGoLive?,
    val isProductDetailsEnabled: Boolean,
    val assetTypes: ArrayList<AssetTypeEntity>,
    val mapConfigurations: MapConfigurations,
    val storeName: String?,
    val retryCount: Int,
    private val maxResults: Int,
    private val searchEnabled: Boolean,
    val isWishListEnabled: Boolean,
    val isLoginRequiredToAddProductIntoCart: Boolean,
    val isGuestCheckoutEnabledForAddProductIntoCart: Boolean,
    val isReviewsEnabled: Boolean,
    val isPushEnabledForAboutUs: Boolean,
    val loyaltyConfig: ForceUpgrade?,
    val rateAppEntity: RateAppEntity,
    val isQuickViewEnabled: Boolean,
    val brochureIcon: String,
    val isBannerEnabled: Boolean,
    private val trackingDisabled: Boolean,
    val isRatingsEnabled: Boolean,
    val isLiveChatEnabled: Boolean,
    val isSizeGuideEnabled: Boolean,
    val multiLanguageModel: MultiLanguageModel,
    val isCartEnabled: Boolean,
    val sellerEnabled: Boolean,
    val couponsEnabled: Boolean,
    val giftCardsEnabled: Boolean,
    val storeFinderEnabled: Boolean,
    private val offlineModeEnabled: Boolean,
    val comparisonEnabled: Boolean,
    val videoEnabled: Boolean,
    val brochureWebviewOptions: WebviewOptions,
    val pdpCarouselMboxName: String,
    val recommendationsEnabled: Boolean,
    val rdpCarouselMboxName: String,
    val oneTrustAllowList: List<ItemId>,
    val surveyEnabled: Boolean,
    val heroSliderConfig: HeroSliderConfig,
    val pinRedemptionConfiguration: PinRedemptionConfiguration,
    val productSafetyConfiguration: ProductSafetyConfiguration
) {

    // Keeps only the nested checkbox config, so a null ConfigurationGoLive gives a null
    // newsletterConfig.
    val newsletterConfig: NewsLetterConfig? = newsletterConfig?.newsLetterCheckBoxConfig

    // Inverts trackingDisabled, so a true flag from configuration turns tracking off.
    fun isTrackingEnabled() = !trackingDisabled
    fun isOfflineEnabled() = offlineModeEnabled
    fun getDefaultPageSize(): Int {
        return  50
    }

    // The product details presenter reads these too, but no field of this version's configuration
    // carries them, so they give the empty value and the screen shows without those parts.
    fun getDeliveryInfo(): Boolean = false
    fun isCoreBannerEnabled(): Boolean = false
    fun isFenteVexBannerEnabled(): Boolean = false
    fun getShareMessage(): String = ""
}
