package app.wishlist.ui

import app.wishlist.screen.FooterAction
import app.wishlist.screen.ItemAction
import app.wishlist.screen.ProductCard
import app.wishlist.screen.TextInput
import app.wishlist.screen.WishlistScreen

/** 心愿单渲染器 */
interface WishlistRenderer {
    /** 绘制文本输入 */
    fun bindTextInput(screen: WishlistScreen, input: TextInput)

    /** 设置字号 */
    fun setTextSize(screen: WishlistScreen, size: Float)

    /** 设置标题 */
    fun setTitle(screen: WishlistScreen, title: String)

    /** 清空内容区域 */
    fun clearContent(screen: WishlistScreen)

    /** 绘制商品 */
    fun bindProduct(screen: WishlistScreen, card: ProductCard)

    /** 设置间距 */
    fun setSpacing(screen: WishlistScreen, spacing: Float)

    /** 绘制商品条目 */
    fun bindItem(screen: WishlistScreen, action: ItemAction)

    /** 刷新 */
    fun refresh(screen: WishlistScreen)

    /** 绘制底部操作 */
    fun bindFooter(screen: WishlistScreen, action: FooterAction)

    /** 设置透明度 */
    fun setAlpha(screen: WishlistScreen, alpha: Float)
}
