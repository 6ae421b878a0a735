package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page

/**
 * Contract for the product details screen. Most calls pass the productId first, so an
 * implementation can match each update to the product it shows. Quantity units and the brand name
 * given to showBrand are nullable, so implementations must cope with a missing value. Prices
 * arrive as Double and quantity limits as Int, except in showDeliveryInfo, which receives its
 * limit already as a String.
 */
interface ProductDetailsView {
    /**
     * Display details for the product
     *
     * @param productId the product's identifier
     * @param brand the product's brand
     * @param imageUrl  the product's image URL
     * @param description the product's description
     * @param title       the product's title
     */
    fun showProductInfo(productId: String, brand: String, imageUrl: String, description: String, title: String)

    /**
     * Display a message
     *
     * @param message the message to be displayed
     */
    fun showMessage(message: String)

    /**
     * Display snackbar with a message
     *
     * @param msg the message to be displayed
     */
    fun showSnackbar(msg: String)

    /**
     * Show the empty state
     */
    fun showEmptyState()

    /**
     * @param qtyLimit Quantity Limit for Product
     */
    fun showDeliveryInfo(qtyLimit: String)

    /**
     * @param name the brand name
     */
    fun showBrand(name: String?)

    /**
     * @param productId       Product Id
     * @param avgProdPrice    Average Product Price
     * @param quantUnit       Quantity Unit
     * @param imgUrls         Product Image Urls
     * @param qtyLimit        order limit
     * @param productTitle    Product Name
     */
    fun showProductDetails(productId: String, avgProdPrice: Double, quantUnit: String?,
                           imgUrls: List<String>, qtyLimit: Int, orderedProductsMaxLimit: Int,
                           productTitle: String, brandTitle: String)

    /**
     * @param productId  Selected Product Id
     * @param userStatus User Status
     * @param quantUnit  Quantity Unit
     * @param avgPrice   Average Price
     * @param cartState  Cart Status
     */
    fun showSelection(productId: String, userStatus: Boolean, cartState: Boolean, quantUnit: String?,
                      avgPrice: Double, title: String)

    /**
     * Control the visibility for Views which are dependent on User Login
     *
     * @param productId Selected Product Id
     * @param isLoggedIn User Login Status
     */
    fun setProductVisible(productId: String, isLoggedIn: Boolean)

    /**
     * @param productId          Selected Product Id
     * @param quantity               Order Quantity
     * @param quantityUnit          Quantity Unit
     * @param isDiscountedPriceValid Is Discounted Price Valid
     * @param specialPriceBadges     Display special price badges
     */
    fun showPriceDetails(productId: String, cctActualPrice: Double, quantity: Int, quantityUnit: String?,
                         isDiscountedPriceValid: Boolean, specialPriceBadges: List<String>,
                         productTitle: String, brandTitle: String)

    /**
     * @param productId Selected Product Id
     */
    fun updateProductState(productId: String, state: Boolean)

    // Tracking calls of ProductDetailsPresenter, declared in the form of its calls.
    fun trackProductView(productId: String, availability: String?, locale: String, source: String, productSuffix: String)

    fun trackAddToBasket(code: String, price: Double, quantity: Int, productCode: String, isFirstItem: Boolean,
                         services: List<String>, listName: String, productSuffix: String)

    fun trackRemoveFromBasket(code: String, price: Double, productCode: String, services: List<String>,
                              removedQuantity: Int, quantity: Int, listName: String, locale: String)

    fun trackOnlineAlert(productCode: String, enabled: Boolean)

    fun trackStoreAlert(productCode: String, enabled: Boolean)

    fun trackFeatureAvailable(feature: String)

    fun trackButtonClick(button: String)

    fun trackSectionOpened(section: String)

    fun trackClose()
    fun trackSave(code: String, saved: Boolean, isProduct: Boolean, mbox: String, price: Double, productSuffix: String)
    fun trackLockedPrice(price: String)

}
