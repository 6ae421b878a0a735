/*
 * Holds a product listing's items and a guest flag, with value equality over both fields and a
 * matching hash.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing

class ProductRequestViewModel(
    var productListItemViewModels: List<ProductListingItem>,
    val isGuestUser: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductRequestViewModel) return false

        if (productListItemViewModels != other.productListItemViewModels) return false
        if (isGuestUser != other.isGuestUser) return false

        return true
    }

    override fun hashCode(): Int {
        // productListItemViewModels is a var, so reassigning it changes the hash of an instance
        // already used as a set element or map key.
        var result = productListItemViewModels.hashCode()
        result = 31 * result + isGuestUser.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductRequestViewModel(productListItemViewModels=$productListItemViewModels, isGuestUser=$isGuestUser)"
    }
}
