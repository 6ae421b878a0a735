/*
 * Observable data-binding state for one basket product row, or for a group of variants. The long
 * constructor copies product data, mostly into fields with private setters. The list constructor
 * stores only the variant groups and leaves everything else at its defaults. isAddButtonEnabled is
 * computed on each read from campaignLabel, stock, quantity, cartQuantity, amount and the order
 * limits. The setters of those inputs therefore notify BR.addButtonEnabled so bound views re-read
 * it.
 */
package app.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.catalog.StoreInfo
import de.lorbevik.business.android.aldi_at_ahead.BR
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils.WasPriceType
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.StockStatus
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils
import models.ApprovalStatus

open class BasketProductViewModel : BaseObservable {

    /**
     * Only the full constructor assigns this; a variant-group instance keeps the empty string.
     */
    var code: String = ""
        private set
    var price: String = ""
        private set

    /**
     * Not bindable itself; it matters to views only through updateSellable inside
     * isAddButtonEnabled, which is why its setter notifies that property.
     */
    var cartQuantity = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.addButtonEnabled)
            notifyPropertyChanged(118)
        }

    /**
     * Read by the add-button check (quantity < maxOrderQuantity, amount != quantity) and by
     * updateSellable, so a change must also refresh addButtonEnabled.
     */
    @get:Bindable
    var quantity: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.quantity)
            notifyPropertyChanged(98)
            notifyPropertyChanged(BR.addButtonEnabled)
        }

    var productType = ""
        private set
    var additionalServices: List<BasketAdditionalServiceViewModel> = ArrayList<BasketAdditionalServiceViewModel>()
        private set
    var totalPrice = ""
        private set

    /**
     * Starts as StockStatus.EMPTY until assigned; REDUCED_AVAILABILITY, and through isPurchasable
     * SOLD_OUT or NO_LONGER_AVAILABLE, can turn the add button off.
     */
    @get:Bindable
    var stock: StockStatus = StockStatus.EMPTY
        set(value) {
            field = value
            notifyPropertyChanged(BR.stock)
            notifyPropertyChanged(BR.addButtonEnabled)
        }
    var minOrderQuantity = 0

    @get:Bindable
    var maxOrderQuantity = 0
        private set
    /**
     * Threshold used by updateSellable and hasStock; assigning it directly notifies nothing, so
     * bound views refresh only on a later notification.
     */
    @get:Bindable
    var amount2 = 0
    var energyRating = ""
        private set
    var spectrum = ""
        private set
    var energyLabelImage = ""
        private set
    var energyRatingSheetLink = ""
        private set
    var approvalStatus = ApprovalStatus.UNKNOWN
        private set
    @get:Bindable
    var amount = 0
        private set
    var isSoldOut = false
        private set
    @get:Bindable
    var isSelected = false
        set(value) {
            field = value
            notifyPropertyChanged(129)
        }
    var isEnergyClassLegacy = false
        private set
    var salesUnit: String? = null
        private set

    /**
     * Gives Java callers hasVariantGroups() instead of the default getHasVariantGroups().
     */
    @get:JvmName("hasVariantGroups")
    val hasVariantGroups: Boolean
        get() = CollectionUtils.isNotEmpty(variantGroups)

    /**
     * True once salesUnitLabel is non-empty, which only the full constructor fills, from
     * genericProductCode.
     */
    @get:JvmName("hasGenericProductCode")
    val hasGenericProductCode: Boolean
        get() = salesUnitLabel.isNotEmpty()

    fun getCampaignLabel(): String? {
        return campaignLabel
    }

    /**
     * Derived from campaignLabel through PriceHtmlUtils.isNotNullOrEmpty; when true,
     * isAddButtonEnabled is false whatever the stock.
     */
    val isUnavailableFlag: Boolean
        get() = PriceHtmlUtils.isNotNullOrEmpty(campaignLabel)

    private var campaignLabel: String? = null
    private var depositInformationModel: StoreInfo? = null

    /**
     * The variant-group constructor never sets depositInformationModel, so there the field is
     * null; StoreInfo.EMPTY is passed to ValueUtils.firstNonNull alongside it.
     */
    fun getDepositInformationModel(): StoreInfo {
        return ValueUtils.firstNonNull(depositInformationModel, StoreInfo.EMPTY)
    }

    private var showDepositType = false
    var formattedWasPriceType: WasPriceType = WasPriceType.UNKNOWN
        private set
    var formattedWasPriceLastCampaignDateFrom = ""
        private set

    private val active: Boolean = true

    /**
     * Assignments to quantity, stock and isSelected go through their custom setters, so they fire
     * binding notifications while the object is being built. thumbnailUrl fills both thumbnailUrl
     * and imageUrl, and genericProductCode is stored as salesUnitLabel.
     */
    constructor(
        code: String,
        productNumber: String?,
        thumbnailUrl: String?,
        name: String?,
        price: String,
        priceValue: Double,
        previousPrice: String?,
        formattedPrice: String?,
        pricePerUnit: String?,
        salesUnit: String?,
        quantity: Int,
        campaignLabel: String?,
        productType: String,
        additionalServices: List<BasketAdditionalServiceViewModel>,
        totalPrice: String,
        minOrderQuantity: Int,
        maxOrderQuantity: Int,
        amount: Int,
        stock: StockStatus,
        productName: String?,
        amount2: Int,
        isSoldOut: Boolean,
        isSelected: Boolean,
        energyRating: String,
        spectrum: String,
        isEnergyClassLegacy: Boolean,
        energyLabelImage: String,
        energyRatingSheetLink: String,
        approvalStatus: ApprovalStatus,
        product: DetailedProductItem,
        genericProductCode: String,
        showDepositType: Boolean,
        depositInformationModel: StoreInfo,
        formattedWasPriceType: WasPriceType,
        formattedWasPriceLastCampaignDateFrom: String) : super() {
        this.formattedWasPriceType = WasPriceType.WAS_PRICE_LAST_30_DAYS
        this.code = code
        this.productId = productNumber
        this.thumbnailUrl = thumbnailUrl
        this.name = name
        this.price = price
        this.priceValue = priceValue
        this.previousPrice = previousPrice
        this.imageUrl = thumbnailUrl
        this.pricePerUnit = pricePerUnit
        this.salesUnit = salesUnit
        this.quantity = quantity
        this.campaignLabel = campaignLabel
        this.productType = productType
        this.additionalServices = additionalServices
        this.totalPrice = totalPrice
        this.minOrderQuantity = minOrderQuantity
        this.maxOrderQuantity = maxOrderQuantity
        this.amount2 = amount
        this.stock = stock
        this.productName = productName
        this.amount = amount2
        this.isSoldOut = isSoldOut
        this.isSelected = isSelected
        this.energyRating = energyRating
        this.spectrum = spectrum
        this.isEnergyClassLegacy = isEnergyClassLegacy
        this.energyLabelImage = energyLabelImage
        this.energyRatingSheetLink = energyRatingSheetLink
        this.approvalStatus = approvalStatus
        // productModel is lateinit and only this constructor sets it; reading it on a
        // variant-group instance throws UninitializedPropertyAccessException.
        this.productModel = product
        this.salesUnitLabel = genericProductCode
        this.depositInformationModel = depositInformationModel
        this.showDepositType = showDepositType
        this.formattedWasPriceType = formattedWasPriceType
        this.formattedWasPriceLastCampaignDateFrom = formattedWasPriceLastCampaignDateFrom
    }


    /**
     * Every other field keeps its default: empty strings, zeros, nulls and StockStatus.EMPTY.
     */
    constructor(variantGroups: List<BasketProductViewModel>) : super() {
        this.variantGroups = variantGroups
    }

    /**
     * && binds tighter than ||, so this is true when stock exists and either cartQuantity or
     * quantity has reached amount2. Example: amount2 = 3 and quantity = 3 give true, which
     * disables the add button.
     */
    private fun updateSellable(): Boolean {
        return hasStock() && cartQuantity >= amount2 || hasStock() && quantity >= amount2
    }

    /**
     * Any amount2 of zero or more counts as stock; only a negative value means none.
     */
    fun hasStock(): Boolean {
        return amount2 >= 0
    }

    fun getVariantGroups(): List<BasketProductViewModel> {
        return variantGroups
    }

    private var variantGroups: List<BasketProductViewModel> = ArrayList()

    var salesUnitLabel: String = ""
        private set

    /**
     * Compares StockStatus values by reference. Example: stock = SOLD_OUT with isSoldOut = false
     * gives false, while isSoldOut = true gives true for any stock.
     */
    val isPurchasable: Boolean
        get() = isSoldOut || !(stock === StockStatus.SOLD_OUT || stock === StockStatus.NO_LONGER_AVAILABLE)

    lateinit var productModel: DetailedProductItem
        private set
    var productId: String? = null
        private set
    var thumbnailUrl: String? = null
        private set
    var name: String? = null
        private set
    var priceValue = 0.0
        private set
    var previousPrice: String? = null
        private set
    var imageUrl: String? = null
        private set
    var pricePerUnit: String? = null
        private set
    var productName: String? = null
        private set

    fun shouldShowDepositType(): Boolean {
        return showDepositType
    }

    /**
     * All six conditions must hold. Example: with maxOrderQuantity = 5 and quantity = 5 the button
     * is off even when stock is fine.
     */
    @get:Bindable
    val isAddButtonEnabled: Boolean
        get() = (!isUnavailableFlag
            && isPurchasable
            && stock !== StockStatus.REDUCED_AVAILABILITY
            && quantity < maxOrderQuantity
            && !updateSellable()
            && amount != quantity)


}
