/*
 * Carries the runtime flags, limits, links and carousel mbox names that Gson reads from JSON, each
 * bound to the key in its SerializedName annotation. Several Kotlin names differ from their keys:
 * for example, enableLegalDisclaimer feeds isShowProductLegalText and myfavStoreAldiNord feeds
 * isShowNorthStore. Search by key when tracing a JSON field.
 */
package app.config2

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson builds through the generated no-argument constructor, and
 * missing keys leave flags false, counts 0 and strings empty. The nullable fields default to null
 * instead. isAvailabilityNoteForFentevex can be true, false or unset, and brochureLink,
 * brochureWebviewOptions and both mbox names need null checks. An absent mylistItemLimit or
 * snackBarItemNumber reads as 0, which callers cannot tell from an explicit 0.
 */
data class RuntimeOtherConfiguration(
    @SerializedName("showFentevexThemes")
    val isShowFentevexThemes: Boolean = false,
    @SerializedName("promotionCategoryNumber")
    val promotionCategoryNo: String = "",
    @SerializedName("enableStoreStockChecker")
    val isShowStoreStockChecker: Boolean = false,
    @SerializedName("mylistItemLimit")
    val mylistItemLimit: Int = 0,
    @SerializedName("snackBarItemNumber")
    val snackBarItemNumber: Int = 0,
    @SerializedName("availabilityNoteForFentevex")
    val isAvailabilityNoteForFentevex: Boolean? = null,
    @SerializedName("myfavStoreAldiNord")
    val isShowNorthStore: Boolean = false,
    @SerializedName("myfavStoreAdjacent")
    val isShowAdjacentStore: Boolean = false,
    @SerializedName("enableBrochureIcon")
    val isEnableBrochureIcon: Boolean = false,
    @SerializedName("brochureLink")
    val brochureLink: String? = null,
    @SerializedName("customStockCheck")
    val isCustomStockCheck: Boolean = false,
    @SerializedName("enableCoreLabel")
    val isEnableCoreLabel: Boolean = false,
    @SerializedName("enableZennetixLabel")
    val isEnableZennetixLabel: Boolean = false,
    @SerializedName("youtubeVideoCookie")
    val isYoutubeVideoCookie: Boolean = false,
    @SerializedName("showNutritionInfo")
    val isShowNutritionInfo: Boolean = false,
    @SerializedName("enableLegalDisclaimer")
    val isShowProductLegalText: Boolean = false,
    @SerializedName("showFoodIngredients")
    val isShowFoodIngredients: Boolean = false,
    @SerializedName("enableLegalTextForFentevex")
    val shouldShowFenteVexAvailability: Boolean = false,
    @SerializedName("enableLegalTextForDropship")
    val shouldShowDropShipAvailability: Boolean = false,
    @SerializedName("specialCharacterValidationEnabled")
    val isSpecialCharacterValidationEnabled: Boolean = false,
    @SerializedName("isOnboardingConsentEnabled")
    val isOnBoardingConsentEnabled: Boolean = false,
    @SerializedName("brochureLinkOptions")
    val brochureWebviewOptions: WebviewOptions? = null,
    @SerializedName("mboxNamePDP")
    val pdpCarouselMboxName: String? = null,
    @SerializedName("showDepositType")
    val shouldShowDepositType: Boolean = false,
    @SerializedName("mboxNameRDP")
    val rDPCarouselMboxName: String? = null,
    @SerializedName("showPhoneNumber")
    val showPhoneNumber: Boolean = false
)
