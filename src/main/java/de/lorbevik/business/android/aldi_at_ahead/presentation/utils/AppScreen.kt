/*
 * Defines the app's navigation destinations. Each entry ties a key and a link string to a fragment
 * class, drawable ids and a guest flag. The companion's lookups scan the entries in declaration
 * order and return NONE when nothing matches. The icon helpers turn an icon name into a drawable
 * id at runtime and fall back to bundled icons, so they always return a usable id.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.basket.BasketFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.favouriterecipes.FavouriteRecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.home.HomeFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.MyListFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipes.recipes.RecipesFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.PerformSearchFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.ShopFragment
import account.presenter.MyAccountFragment
import app.hilt.MoreFragment
import common.RefreshableFragment
import info.InfoFragment
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * key and link are the strings the lookups match against. icon and moreMenuIcon are compiled
 * drawable ids, where 0 means no drawable. isAvailableForGuest is a var on a singleton entry, so
 * any change to it is seen by every caller.
 */
enum class AppScreen(
    @JvmField val key: String,
    @JvmField val link: String,
    val iconUrl: String,
    @JvmField val fragmentClass: Class<out Fragment>,
    @DrawableRes val icon: Int,
    @param:DrawableRes @field:DrawableRes private val selectedIcon: Int,
    @param:DrawableRes @field:DrawableRes val moreMenuIcon: Int,
    var isAvailableForGuest: Boolean
) {
    HOME("home", "home", "aldi", HomeFragment::class.java, R.drawable.ic_bottom_nav_home, R.drawable.ic_bottom_nav_home_selected, R.drawable.ic_more_home, true),
    SHOP("shop", "shop_entry_screen", "store", ShopFragment::class.java, R.drawable.ic_bottom_nav_shop, R.drawable.ic_bottom_nav_shop_selected, R.drawable.ic_more_shop, true),
    BASKET("basket", "basket", "basket", BasketFragment::class.java, R.drawable.ic_bottom_nav_basket, R.drawable.ic_bottom_nav_basket_selected, R.drawable.ic_more_basket, true),
    RECIPES("recipes", "recipe_landing_page", "cutlery", RecipesFragment::class.java, R.drawable.ic_bottom_nav_recipes, R.drawable.ic_bottom_nav_recipes_selected, R.drawable.ic_more_recipes, true),
    /**
     * MORE passes 0 for moreMenuIcon, so it has no more-menu drawable.
     */
    MORE("more", "more_menu", "ellipsis_h", MoreFragment::class.java, R.drawable.ic_bottom_nav_more, R.drawable.ic_bottom_nav_more_selected, 0, true),
    SHOPPINGLIST("my_shoppinglist", "shopping_list", "shopping_list", MyListFragment::class.java, R.drawable.ic_more_list, R.drawable.ic_more_list_selected, R.drawable.ic_more_shoppinglist, true),
    STORELOCATOR("store_locator", "store_locator", "map_marker", PerformSearchFragment::class.java, R.drawable.ic_more_storelocator, R.drawable.ic_more_storelocator_selected, R.drawable.ic_more_store_locator, true),
    MYACCOUNT("my_account", "my_account", "user", MyAccountFragment::class.java, R.drawable.ic_more_account, R.drawable.ic_more_account_selected, R.drawable.ic_more_my_account, false),
    /**
     * From this entry through BELL, both bottom-nav icons are 0 and only moreMenuIcon is set.
     */
    SETTINGSPREFERENCES("settings_preferences", "settings_preferences", "cog", BasketFragment::class.java, 0, 0, R.drawable.ic_more_settings, true),
    MYWISHLIST("my_wishlist", "wishlist", "heart", MyListFragment::class.java, 0, 0, R.drawable.ic_my_wishlist, false),
    SHAREAPP("share_app", "share_app", "share_alt", RefreshableFragment::class.java, 0, 0, R.drawable.ic_share, true),
    DROPSHIPVOUCHER("dropship_voucher", "dropship_voucher", "ticket", RefreshableFragment::class.java, 0, 0, R.drawable.ic_ticket, true),
    MYRECIPES("my_recipes", "my_recipes", "cutlery", FavouriteRecipesFragment::class.java, 0, 0, R.drawable.ic_more_recipes, false),
    LEGAL("legal", "legal_statement", "scale", InfoFragment::class.java, 0, 0, R.drawable.ic_info, true),
    HELP("help", "contact", "info_circle", RefreshableFragment::class.java, 0, 0, R.drawable.ic_help, true),
    LINKTOWEB("link_to_web", "link_to_web", "globe", RefreshableFragment::class.java, 0, 0, R.drawable.ic_link_to_web, true),
    DEBUG("debug", "debug", "debug", DebugInformationFragment::class.java, 0, 0, R.drawable.ic_debug, true),
    /**
     * TRUCK and BELL repeat DEBUG's key and link, so a lookup by "debug" always returns DEBUG,
     * which is declared first.
     */
    TRUCK("debug", "debug", "truck_more", RefreshableFragment::class.java, 0, 0, R.drawable.ic_truck, true),
    BELL("debug", "debug", "bell_more", RefreshableFragment::class.java, 0, 0, R.drawable.ic_bell, true),
    /**
     * NONE is what both lookups return when no entry matches.
     */
    NONE("", "", "globe", RefreshableFragment::class.java, R.drawable.ic_nav_fallback, R.drawable.ic_link_to_web_selected, R.drawable.ic_link_to_web, true),
    ;

    companion object {
        @JvmStatic
        fun fromKeyOrLinkToScreen(key: String, linkToScreen: String): AppScreen {
            // A match on either the key or the link is enough, and the first entry in declaration
            // order wins. For example, key "basket" with link "shop_entry_screen" returns SHOP,
            // because SHOP is declared before BASKET.
            return Stream.of(*AppScreen.entries.toTypedArray())
                .filter { screen: AppScreen ->
                    screen.key == key || screen.link == linkToScreen
                }
                .findFirst()
                .orElse(NONE)!!
        }

        @JvmStatic
        fun fromLink(link: String): AppScreen {
            // Matches the link only, using the same order and NONE fallback; for example,
            // "recipe_landing_page" gives RECIPES.
            return Stream.of(*entries.toTypedArray())
                .filter { screen ->
                    screen.link == link
                }
                .findFirst()
                .orElse(NONE)!!
        }

        // Resolves a drawable by name, falling back to a bundled icon when it does not exist
        @SuppressLint("DiscouragedApi")
        private fun getDrawableResId(name: String, context: Context, isMoreMenu: Boolean): Int {
            // getIdentifier returns 0 when the app package has no drawable of that name, and
            // takeIf turns 0 into null so the elvis picks a fallback. More-menu lookups get
            // ic_link_to_web, names ending in "_selected" get ic_link_to_web_selected, and all
            // others get ic_nav_fallback.
            return context.resources.getIdentifier(name, "drawable", context.packageName).takeIf { it > 0 }
                ?: if (isMoreMenu) R.drawable.ic_link_to_web else if (name.endsWith("_selected")) R.drawable.ic_link_to_web_selected else R.drawable.ic_nav_fallback
        }

        /**
         * Appends "_more" to the icon name, so "cog" looks up "cog_more".
         */
        fun getMoreMenuIconRes(iconName: String?, context: Context) = getDrawableResId("${iconName ?: ""}_more", context, true)

        /**
         * When isSelected is false, takeIf yields null and the plain name is looked up. For
         * example, (true, "home") looks up "home_selected" and (false, "home") looks up "home".
         */
        @DrawableRes
        fun getIconRes(isSelected: Boolean, iconName: String?, context: Context): Int {
            // getDrawableResId never returns null, so a missing "<iconName>_selected" drawable yields the
            // selected fallback icon, not the unselected one.
            return (iconName ?: "").takeIf { isSelected }?.let { getDrawableResId("${it}_selected", context, false) } ?: getDrawableResId(iconName ?: "", context, false)
        }
    }
}
