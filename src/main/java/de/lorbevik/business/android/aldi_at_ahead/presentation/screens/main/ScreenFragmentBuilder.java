/*
 * Decides which screen fragment to open and creates it with its argument bundle. The static
 * factories map a link, a notification product or a category item to an AppScreen and copy its
 * fragment class and flags into a new builder; the setters can also be chained directly.
 * buildFragment() then creates the class reflectively. Every fragment gets the more-menu flag, and
 * the store locator, legal and shopping list screens get extra arguments.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.model.CategoryItem;
import app.ui.model.ProductItem;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_at_ahead.utils.LegalCategory;

import java.lang.reflect.InvocationTargetException;

public class ScreenFragmentBuilder {

    /**
     * Required: buildFragment() throws if this was never set.
     */
    private Class<? extends Fragment> fragmentClass;
    private boolean forMoreMenu = false;

    /**
     * Passed on only when the fragment class is the legal screen's.
     */
    private String pageKey;
    /**
     * Passed on only for the shopping list screen; forLink is the only factory that sets it, and
     * it sets it to true.
     */
    private boolean fromShoppingList = false;

    /**
     * The link selects the AppScreen, whose key becomes the page key; forMoreMenu is false and
     * fromShoppingList is true.
     */
    public static ScreenFragmentBuilder forLink(@NonNull String value) {
        AppScreen appScreen = AppScreen.fromLink(value);
        return new ScreenFragmentBuilder()
                .setPageKey(appScreen.key)
                .setFragmentClass(appScreen.fragmentClass)
                .setForMoreMenu(false)
                .setFromShoppingList(true);
    }

    /**
     * The screen is resolved from the product's image URL and the page key is the navigation key
     * (the product name where there is none, as for deep links); fromShoppingList stays false.
     */
    public static ScreenFragmentBuilder forNotification(ProductItem productItem) {

        // The image URL is used as the link, so this field, not the name or the note, decides the
        // target screen.
        AppScreen appScreen = AppScreen.fromLink(productItem.getImageUrl());

        // Page key: the note if it is non-empty, otherwise the name; for example, note "" and name
        // "Milk" give "Milk". forMoreMenu is true here.
        return new ScreenFragmentBuilder()
                .setPageKey(TextUtils.isEmpty(productItem.getNote()) ? productItem.getName() : productItem.getNote())
                .setFragmentClass(appScreen.fragmentClass)
                .setForMoreMenu(true);
    }

    /**
     * The navigation key is passed as key and the code as link.
     */
    public static ScreenFragmentBuilder fromKeyOrLink(CategoryItem item) {
        // Category goes in as the key and code as the link; fromKeyOrLinkToScreen decides which of
        // them picks the screen.
        AppScreen appScreen = AppScreen.fromKeyOrLinkToScreen(item.getCategory(), item.getCode());
        return new ScreenFragmentBuilder()
                .setPageKey(appScreen.key)
                .setFragmentClass(appScreen.fragmentClass)
                .setForMoreMenu(false);
    }

    @Nullable
    public Fragment buildFragment() {
        // A missing class throws here instead of returning null as the reflection failures below
        // do.
        if (fragmentClass == null) {
            throw new IllegalArgumentException("Please provide a fragmentClass before calling buildFragment()");
        }
        try {
            // Needs a public no-argument constructor, because getConstructor finds only public
            // ones. A missing constructor, or an exception thrown inside one, ends in the catch
            // and a null result.
            Fragment fragment = fragmentClass.getConstructor().newInstance();
            Bundle arguments = new Bundle();
            arguments.putBoolean("ARG_FOR_MORE_MENU", forMoreMenu);

            // Classes are compared by identity with the AppScreen constants' classes, and the
            // first matching branch wins; any other fragment receives only ARG_FOR_MORE_MENU.
            if (fragmentClass == AppScreen.STORELOCATOR.fragmentClass) {
                arguments.putSerializable("ARGUMENT_SCREEN_TAG", ContentType.STORE);
                arguments.putBoolean("arg_from_bottom_bar", true);
            } else if (fragmentClass == AppScreen.LEGAL.fragmentClass) {
                arguments.putString("ARG_PAGE_KEY", pageKey);
                // The type is stored as an ordinal, so the reader must map it back with the same
                // LegalCategory order.
                arguments.putInt("ARG_PAGE_TYPE", LegalCategory.LEGAL.ordinal());
            } else if (fragmentClass == AppScreen.SHOPPINGLIST.fragmentClass) {
                arguments.putBoolean("ARG_FOR_SHOPPING_LIST", fromShoppingList);

            }
            fragment.setArguments(arguments);
            return fragment;
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException | NoSuchMethodException e) {
            // Reflection failures are swallowed, so callers must handle the null result that
            // @Nullable allows.
            return null;
        }
    }

    public ScreenFragmentBuilder setFragmentClass(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
        return this;
    }

    public ScreenFragmentBuilder setForMoreMenu(boolean forMoreMenu) {
        this.forMoreMenu = forMoreMenu;
        return this;
    }

    public ScreenFragmentBuilder setPageKey(String pageKey) {
        this.pageKey = pageKey;
        return this;
    }

    public ScreenFragmentBuilder setFromShoppingList(boolean fromShoppingList) {
        this.fromShoppingList = fromShoppingList;
        return this;
    }

    public enum BottomBarState {
        COLLAPSING,
        FIXED,
        NO_BOTTOM_BAR,
    }
}
