package com.melretro.app.webservice.model;

import android.content.Context;
import android.text.TextUtils;

import com.melretro.app.utils.MessageHelper;

import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Interface that collects different navigation item model types for navigation
 * drawer items.
 * 
 */
public interface NavigationItemModel {

	/**
	 * Invalid resource identifier to indicate that resource should be ignored.
	 */
	static final int INVALID_RES_ID = 0;

	/**
	 * Predefined local navigation menu items.
	 */
	enum LocalItem {
		/**
		 * Entries whose title id is INVALID_RES_ID (MAP_CONSENT, PUSH_SETTINGS) carry a title base
		 * instead and get their title only through buildTitle. The other entries have no base, so
		 * buildTitle returns "" for them.
		 */
		SPECIAL_OFFERS(R.string.HOME_NAV_SPECIALOFFERS,	R.string.tracking_action_featured, R.drawable.ic_drawer_aldi_a),
		STORE_LOCATOR(R.string.HOME_NAV_STORELOCATOR, R.string.tracking_action_storelocator, R.drawable.ic_drawer_location_a), 
		SHOPPING_LIST(R.string.HOME_NAV_SHOPPINGLIST, R.string.tracking_action_shoppinglist, R.drawable.ic_drawer_checkbox_a),
		/**
		 * TRAVEL_HOFER and TRAVEL_SUISSE share title and tracking action and differ only in their
		 * icon.
		 */
		TRAVEL_HOFER(R.string.HOME_NAV_TRAVEL, R.string.tracking_action_travel, R.drawable.icon_drawer_hoferreisen),
		TRAVEL_SUISSE(R.string.HOME_NAV_TRAVEL, R.string.tracking_action_travel, R.drawable.icon_drawer_aldisuissetours),
		MAP_CONSENT(INVALID_RES_ID,	R.string.tracking_action_function_mapconsent, R.drawable.ic_drawer_info_active, "STORELOCATOR_POLICY_MORE_TITLE_"),
		PUSH_SETTINGS(INVALID_RES_ID, R.string.tracking_action_function_push_settings, R.drawable.ic_drawer_reminder_a, "MORE_PUSH_SETTINGS_"),
		;
		
		/**
		 * Resource id of name/title, may be set to {@link #INVALID_RES_ID} if no translated String
		 * is wished.
		 */
		private final int titleResId;
		/**
		 * Optional base key of the title, used by {@link #buildTitle(Context, int)}.
		 */
		private final String titleBase;
		/**
		 * Resource id of the item's tracking action.
		 */
		private final int	navItemTrackingAction;
		/**
		 * Resource id of item's icon.
		 */
		private final int	navItemIconResId;

		/**
		 * Entries built here keep a null title base, so buildTitle always yields "" for them.
		 */
		private LocalItem(int nameId, int actionId, int iconResId) {
			this(nameId, actionId, iconResId, null);
		}
		
		private LocalItem(int nameId, int actionId, int iconResId, String titleBase) {
			this.titleResId = nameId;
			this.navItemTrackingAction = actionId;
			this.navItemIconResId = iconResId;
			this.titleBase = titleBase;
		}
		
		/**
		 * Build up the title using title base and the given substitution, if the substitution resource id
		 * is valid and a title base is set.
		 * @param context Context used to get localized string.
		 * @param titleResInt Resource id of substitution value.
		 * @return Built title, or an empty string.
		 */
		public String buildTitle(Context context, int titleResInt) {
			// Both checks are needed. Without a base the key would start with "null", and
			// INVALID_RES_ID cannot be resolved by getString.
			if (titleResInt != INVALID_RES_ID && !TextUtils.isEmpty(titleBase)) {
				// Example: with base "MORE_PUSH_SETTINGS_" and a substitution string "ab", the key
				// passed on is "MORE_PUSH_SETTINGS_AB".
				return MessageHelper.formatText(context, titleBase + context.getString(titleResInt).toUpperCase());
			}
			return "";
		}
		
		public int getNavItemIconResId() {
			return navItemIconResId;
		}
		public int getNavItemTrackingAction() {
			return navItemTrackingAction;
		}
		public int getTitleResId() {
			return titleResId;
		}
	}
	
	/**
	 * Predefined dynamic navigation menu item types.
	 */
	enum DynamicItemType {
		/**
		 * FUNCTION and UNLINKED_CONTENT have neither tracking action nor icon. PRODUCT,
		 * PRODUCT_LIST and SLIDER have no icon. Callers must treat INVALID_RES_ID as absent.
		 */
		ANALYTICS("analytics",  R.string.tracking_action_analytics, R.drawable.ic_drawer_info_active),
		EXTERNAL_LINK("externalLink",  R.string.tracking_action_external_link, R.drawable.ic_drawer_external_a),
		FUNCTION("function",  INVALID_RES_ID, INVALID_RES_ID),
		IMPRINT("imprint",  R.string.tracking_action_show_imprint, R.drawable.ic_drawer_info_active),
		INTERNAL_LINK("internalLink",  R.string.tracking_action_internal_link, R.drawable.ic_drawer_external_a),
		PRODUCT("product",  R.string.tracking_action_product, INVALID_RES_ID),
		PRODUCT_LIST("productList",  R.string.tracking_action_product_list, INVALID_RES_ID),
		SLIDER("slider",  R.string.tracking_action_slider_select, INVALID_RES_ID),
		UNLINKED_CONTENT("unlinkedContent",  INVALID_RES_ID, INVALID_RES_ID), 
		;
		
		/** Item type name. */
		private final String itemType;
		/** Resource id of the item's tracking action. */
		private final int navItemTrackingAction;
		/** Resource id of item's icon. */
		private final int navItemIconResId;
		
		private DynamicItemType(String itemName, int actionId, int iconResId) {
			this.itemType = itemName;
			this.navItemTrackingAction = actionId;
			this.navItemIconResId = iconResId;
		}
		
		/**
		 * Get an entry for a given item type name.
		 * @param itemType Item type name.
		 * @return {@link DynamicItemType}, or null.
		 */
		public static DynamicItemType forName(String itemType) {
			// Exact, case-sensitive match on the type name. An unknown or null name returns null,
			// since no entry has a null name.
			for (DynamicItemType entry : values()) {
				if (TextUtils.equals(entry.getItemType(), itemType)) {
					return entry;
				}
			}
			return null;
		}
		
		public String getItemType() {
			return itemType;
		}
		public int getNavItemIconResId() {
			return navItemIconResId;
		}
		public int getNavItemTrackingAction() {
			return navItemTrackingAction;
		}
	}
	
	/**
	 * Predefined dynamic function names for {@link DynamicItemType#FUNCTION}.
	 */
	enum DynamicFunctionItem {
		CHOOSE_COUNTRY("function_choose_country",  R.string.tracking_action_choose_country, R.drawable.ic_drawer_globe_a),
		QR_CODE_READER("function_ftrace",  R.string.tracking_action_qrcode_reader, R.drawable.ic_drawer_scanner_a),
		REMINDER_OVERVIEW("function_reminder_overview",  R.string.tracking_action_reminder_overview, R.drawable.ic_drawer_reminder_a),
		SHARE("function_share",  R.string.tracking_action_share, R.drawable.ic_drawer_share_a), 
		;
		
		/** Function name. */
		private final String functionName;
		/** Resource id of the item's tracking action. */
		private final int navItemTrackingAction;
		/** Resource id of item's icon. */
		private final int navItemIconResId;
		
		private DynamicFunctionItem(String functionName, int actionId, int iconResId) {
			this.functionName = functionName;
			this.navItemTrackingAction = actionId;
			this.navItemIconResId = iconResId;
		}
		
		/**
		 * Get an entry for a given function name.
		 * @param functionName Function's name.
		 * @return {@link DynamicFunctionItem}, or null.
		 */
		public static DynamicFunctionItem forName(String functionName) {
			// Same exact, case-sensitive lookup as DynamicItemType.forName. Unknown or null names
			// return null.
			for (DynamicFunctionItem entry : values()) {
				if (TextUtils.equals(entry.getFunctionName(), functionName)) {
					return entry;
				}
			}
			return null;
		}
		
		public String getFunctionName() {
			return functionName;
		}
		public int getNavItemIconResId() {
			return navItemIconResId;
		}
		public int getNavItemTrackingAction() {
			return navItemTrackingAction;
		}
	}
}
