/*
 * Single-method callback that passes a WishlistScreen to its implementer.
 */
package app.wishlist.ui

import app.wishlist.screen.WishlistScreen

/** 事件监听器 */
interface WishlistActionListener {
    fun onAction(screen: WishlistScreen)
}
