package app.config2

import app.catalog2.AssetTypeEntity
import com.google.gson.annotations.SerializedName

/**
 * Key names must match the JSON exactly, for example "asset_Types_List" and "rateapp". Gson writes
 * fields without calling Kotlin's null checks. A missing key can therefore leave a non-null
 * property such as navigation or otherConfiguration null. If Gson allocates the object without a
 * constructor, a missing lastModified leaves 0 and a missing showFentevexThemes leaves false.
 * The list properties are declared as ArrayList, so Gson creates that concrete type.
 */
data class ConfigurationRuntime(
    @SerializedName("lastModified")
    var lastModifiedTimestamp: Long,

    @SerializedName("navigation")
    var navigation: List<NavigationEntity>,

    @SerializedName("consentForAnalyticsScreen")
    var consentForAnalyticsScreen: ConsentForAnalyticsScreenEntity?,

    @SerializedName("coreConfigurations")
    var coreConfiguration: CoreConfigurationEntity?,

    @SerializedName("otherConfiguration")
    var otherConfiguration: RuntimeOtherConfiguration,

    @SerializedName("showFentevexThemes")
    var showFentevexThemes: Boolean,

    @SerializedName("filters")
    var filters: ArrayList<Filter>?,

    @SerializedName("sortProduct")
    var sortProducts: ArrayList<SortProduct>?,

    @SerializedName("sortRecipe")
    var sortRecipes: ArrayList<SortRecipe>?,

    @SerializedName("walkthrough")
    var walkThroughMenuEntities: ArrayList<WalkThroughMenu>?,

    @SerializedName("asset_Types_List")
    var assetTypes: ArrayList<AssetTypeEntity>?,

    @SerializedName("mapRadiusConfig")
    var mapConfigurations: MapConfigurations?,

    @SerializedName("forceUpdate")
    var forceUpdate: ForceUpgrade?,

    @SerializedName("rateapp")
    var rateAppEntity: RateAppEntity?,

    @SerializedName("multiLanguage")
    var multiLanguageEntity: MultiLanguageEntity?,

    @SerializedName("oneTrustAllowList")
    var oneTrustAllowList: ArrayList<DomainEntity>?,

    @SerializedName("heroSliderConfig")
    var heroSliderConfig: HeroSliderConfig?,

    @SerializedName("mobileConfRuntimePinRedemption")
    var pinRedemptionConfiguration: PinRedemptionConfiguration?,

    @SerializedName("mobileConfRuntimeProductSafetyInformation")
    var productSafetyInformationConfig: ProductSafetyConfiguration?
) {
    // Lists every property by hand, under the label ConfigurationRuntimeEntity. A new property
    // must be added here too, or it will not show in logs.
    override fun toString(): String =
        "ConfigurationRuntimeEntity(lastModifiedTimestamp=$lastModifiedTimestamp, navigation=$navigation, " +
            "consentForAnalyticsScreen=$consentForAnalyticsScreen, coreConfiguration=$coreConfiguration, " +
            "otherConfiguration=$otherConfiguration, showFentevexThemes=$showFentevexThemes, " +
            "filters=$filters, sortProducts=$sortProducts, sortRecipes=$sortRecipes, " +
            "walkThroughMenuEntities=$walkThroughMenuEntities, assetTypes=$assetTypes, " +
            "mapConfigurations=$mapConfigurations, forceUpdate=$forceUpdate, rateAppEntity=$rateAppEntity, " +
            "multiLanguageEntity=$multiLanguageEntity, oneTrustAllowList=$oneTrustAllowList, " +
            "heroSliderConfig=$heroSliderConfig, pinRedemptionConfiguration=$pinRedemptionConfiguration, " +
            "productSafetyInformationConfig=$productSafetyInformationConfig)"
}
