/*
 * Gives the basket adapter and fragment their names for views on two generated bindings and for
 * calls on ViewUtils, the AnalyticsTracker companion and BasketPresenter. Each property or
 * function forwards to exactly one member with the arguments in the same order and adds no logic,
 * so all behaviour is the target's. The names often differ from the member they reach, so a caller
 * must go by the target. Everything is internal, so these names are visible only within this
 * module.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket

import android.view.View
import app.databinding.ProductItemBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.BindableItemContainer
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils

// The names BasketProductAdapter reads the basket row binding's views and helpers under

internal val ProductItemBinding.quantityButton get() = basketButton
/**
 * errorText is the row's status text view, while itemError below is the low-stock text view.
 */
internal val ProductItemBinding.errorText get() = tvStatus
/**
 * favoriteView and favoriteSelectedView resolve to two separate views, ivDeliverable and
 * ivNotDeliverable. Switching visibility between the two names switches those icons.
 */
internal val ProductItemBinding.favoriteView get() = ivDeliverable
internal val ProductItemBinding.favoriteSelectedView get() = ivNotDeliverable
internal val ProductItemBinding.energyLabel get() = spectrumImage
internal val ProductItemBinding.pricePerUnitLabel get() = tvPricePerUnit
internal val ProductItemBinding.salesUnitLabel get() = tvSalesUnit
/**
 * Returns the group view, so its visibility covers all views the layout puts in that group.
 */
internal val ProductItemBinding.itemAdditionalServiceGroup get() = groupHighlight
/**
 * The additional services list is drawn in itemContainer, which the bind helper below fills.
 */
internal val ProductItemBinding.additionalServicesView get() = itemContainer
internal val ProductItemBinding.campaignLabel get() = tvTag
internal val ProductItemBinding.itemError get() = tvLowStock
internal val ProductItemBinding.depositInformation get() = tvDeposit
internal val ProductItemBinding.wasPriceLabel get() = tvPriceLabel
internal val ProductItemBinding.itemPreviousPrice get() = tvAmount
internal val ProductItemBinding.uvpWasPriceLegalText get() = tvNote

/**
 * Passes all five arguments in order to bindItemsWithExtra. T and V only carry the item and extra
 * types through and are not checked here.
 */
internal fun <T, V> BindableItemContainer.bind(variableId: Int, items: List<T>, extraVariableId: Int, extra: V, layoutId: Int) =
    bindItemsWithExtra(variableId, items, extraVariableId, extra, layoutId)

/**
 * Same target as setButtonState below: both names end in setAccessibilityInfo with identical
 * arguments. isButton, type and description may be null and are passed on as they are.
 */
internal fun ViewUtils.setAccessibility(view: View, isButton: Boolean?, type: String?, description: String?) =
    setAccessibilityInfo(view, isButton, type, description)

// The names BasketFragment reads the basket header binding and its helpers under
internal val app.databinding.PrimaryButtonBinding5.checkoutButton get() = button
internal val app.databinding.PrimaryButtonBinding5.subtotalText get() = titleText
internal val app.databinding.PrimaryButtonBinding5.secondaryText get() = subtitleText
/**
 * The total price is set through the header's setLabel, not through subtotalText.
 */
internal fun app.databinding.PrimaryButtonBinding5.setTotalPrice(totalPrice: String) = setLabel(totalPrice)

internal fun ViewUtils.isTabletLayout(context: android.content.Context) = isTablet(context)
internal fun ViewUtils.setButtonState(view: View, isButton: Boolean?, type: String?, description: String?) =
    setAccessibilityInfo(view, isButton, type, description)
/**
 * Declared on the companion, so it is called as AnalyticsTracker.getContextData() with no
 * instance.
 */
internal fun app.analytics2.AnalyticsTracker.Companion.getContextData() = createContextData()

// The names BasketFragment calls the presenter under
internal fun BasketPresenter.updateItemQuantity(position: Int, childPosition: Int, selected: Boolean, quantity: Int, reason: Boolean) =
    onQuantitySelected(position, childPosition, selected, quantity, reason)
/**
 * Opening a product's label is the presenter's click handler for that row and child.
 */
internal fun BasketPresenter.showProductLabelAt(position: Int, childPosition: Int) = onProductClicked(position, childPosition)
internal fun BasketPresenter.showEnergyLabelForItem(position: Int, childPosition: Int) = onEnergyLabelClicked(position, childPosition)
/**
 * Despite the name, this removes the product at position and childPosition through the same
 * removeProduct the silent update uses.
 */
internal fun BasketPresenter.onItemSelected(position: Int, childPosition: Int) = removeProduct(position, childPosition)
/**
 * The selected flag goes to onWishlistClicked, so this toggles the wishlist state of that row.
 */
internal fun BasketPresenter.onBasketItemChanged(position: Int, childPosition: Int, selected: Boolean) =
    onWishlistClicked(position, childPosition, selected)
internal fun BasketPresenter.loadBasketData() = loadBasket()
/**
 * showLoginIfNeeded runs checkPendingRefresh, and refreshBasketOnResume runs onRefresh.
 */
internal fun BasketPresenter.showLoginIfNeeded() = checkPendingRefresh()
internal fun BasketPresenter.refreshBasketOnResume() = onRefresh()
/**
 * A retry tap reloads the basket through reloadBasket.
 */
internal fun BasketPresenter.onRetryClicked() = reloadBasket()
// showSelection's call from showMinQuantityRemovalDialog: the bin at a minimum order above 1 removes the line, as the swipe does
internal fun BasketPresenter.updateItemSilently(position: Int, state: Int, reset: Boolean) = removeProduct(position, -1)
/**
 * The loggedIn flag goes straight to onCheckoutClicked.
 */
internal fun BasketPresenter.onGuestCheckResult(loggedIn: Boolean) = onCheckoutClicked(loggedIn)
internal fun BasketPresenter.showGuestEmailPrompt(guestEmail: String) = proceedWithGuestEmail(guestEmail)
/**
 * The checkout outcome flag is passed to onReturnFromCheckout.
 */
internal fun BasketPresenter.onRateAppResult(checkoutSucceeded: Boolean) = onReturnFromCheckout(checkoutSucceeded)
/**
 * A loaded page starts loadWithAuthentication.
 */
internal fun BasketPresenter.onPageLoaded() = loadWithAuthentication()
