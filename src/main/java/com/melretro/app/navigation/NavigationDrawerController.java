/*
 * Builds and maintains an activity's navigation drawer menu. On each start it reads the launching
 * intent, sets up the header image and rebuilds the menu. Main entries are loaded at once, then a
 * "more" submenu is filled asynchronously from the menu repository. When those entries arrive, the
 * submenu is repopulated, padded with blank items to cover the bottom inset, and the checked item
 * is chosen from the launch intent or a restored position. The selected position is static, so
 * every controller instance shares it, and restoreState has to run before onStart for a restored
 * position to count.
 */
package com.melretro.app.navigation;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.ViewUtils;
import com.melretro.app.market.Market;
import com.melretro.app.market.MarketProvider;
import com.melretro.app.tracking.ItemShownTracker;
import com.melretro.app.tracking.Tracker;
import com.melretro.app.tracking.TrackingEventBuilder;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.MessageHelper;
import com.melretro.app.utils.Result;
import com.melretro.app.utils.ShoppingListCallbacks;
import com.melretro.app.utils.view.ViewHelper;
import com.google.android.material.navigation.NavigationView;

import de.lorbevik.business.android.aldi_at_ahead.R;

import f.a.b.a_2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class NavigationDrawerController implements ShoppingListCallbacks {

    static final Long buildTime = 1552985299405L;

    final BaseActivity activity;
    private final ViewUtils viewHelper;
    @Inject
    MarketProvider marketSource;
    @Inject
    MenuRepository menuRepository;
    @Inject
    SharedPreferences preferences;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.inset_anchor_space)
    Space insetAnchorSpace;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @Inject
    Tracker tracker;
    @Inject
    MessageHelper viewUtils;
    /**
     * Running counter used as both id and order of each added item; because main entries and then
     * more entries are appended to menuItems in that same order, an item's menu id equals its
     * index in menuItems, which updateSelection and checkSelectedItem rely on.
     */
    private int menuIndex = 0;
    private final a_2 disposables;
    /**
     * The index of the selected item in {@link NavigationView}.
     */
    private static int selectedPosition;
    /**
     * Snapshot of selectedPosition taken in onStop; saveState writes this value, so before the
     * first onStop it is 0.
     */
    private int savedPosition;
    /**
     * Set at the end of onStart and, together with hasSavedState, decides what isReady reports.
     */
    private boolean initialized;
    /** Whether a selected position was restored from a saved state */
    private boolean hasSavedState = false;
    /**
     * Value of selectedPosition captured in restoreState, used as the fallback when the launch
     * intent matches no entry.
     */
    private int initialPosition;
    /**
     * Main entries followed by more entries, replaced on every reload; it stays null until the
     * first reloadMenu, which updateSelection guards against.
     */
    private List<MenuEntry> menuItems;
    boolean learned;
    /**
     * Height in pixels of the theme's small list item, used to work out how many blank items fill
     * the inset.
     */
    private final float itemHeight;

    /**
     * Refreshed from the activity on every onStart.
     */
    private Intent launchIntent;

    /**
     * Injection must come before loadLearnedState, which reads the injected preferences, and
     * binding must come before setupDrawer, which uses the bound drawer and navigation views.
     */
    public NavigationDrawerController(BaseActivity activity, ViewUtils viewHelper) {

        AppInjector.getComponent().inject(this);
        ButterKnife.bind(this, activity);

        this.activity = activity;
        this.viewHelper = viewHelper;
        disposables = new a_2();

        loadLearnedState();

        itemHeight = MessageHelper.resolveAttrDimension(activity, android.R.attr.listPreferredItemHeightSmall);

        setupDrawer();
    }

    /**
     * A country code with no matching market yields 0, so the header treats it like a market
     * without products.
     */
    private int getProductCount(String countryCode) {
        Market market = Market.find(activity, countryCode);
        if (market == null) {
            return 0;
        }
        return market.getCount();
    }

    /**
     * Matches with Intent.filterEquals, so extras are ignored and only action, data, type, class
     * and categories count; entries without an intent are skipped and -1 means no match.
     */
    private int indexOfIntent(List<MenuEntry> menuEntries, Intent intent) {
        for (int i = 0; i < menuEntries.size(); i++) {
            MenuEntry menuEntry = menuEntries.get(i);
            if (menuEntry.getIntent() != null && intent.filterEquals(menuEntry.getIntent())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds an entry to the given menu. When the entry is selected, the click is tracked
     * and the entry's intent is launched after a short delay.
     *
     * @param menuGroup group of the item.
     * @param itemId ID of the item.
     * @param order order of the item.
     * @param menu menu to add the item to.
     * @param menuEntry entry providing title, icon and intent.
     */
    private void addMenuItem(final int menuGroup, final int itemId, int order, Menu menu, final MenuEntry menuEntry) {
        // Group, id and order are passed straight to Menu.add, so callers decide the item's
        // position and checkable group.
        MenuItem menuItem = menu.add(menuGroup, itemId, order, menuEntry.getTitle());
        menuItem.setIcon(menuEntry.getIcon());
        // Clicking the already-selected item only closes the drawer and returns false, with no
        // tracking or launch.
        menuItem.setOnMenuItemClickListener(item -> {
            if (selectedPosition == item.getItemId()) {
                closeDrawer();
                return false;
            }
            // Mark the item as checked
            item.setChecked(true);
            // Tracking happens at once, while closing and launching are deferred 200 ms on a
            // Handler bound to the current thread's looper, and the listener returns true without
            // waiting.
            tracker.track(TrackingEventBuilder.ofItem(menuEntry));
            new Handler().postDelayed(() -> {
                closeDrawer();
                Intent intent = menuEntry.getIntent();
                if (intent != null) {
                    IntentFactory.launch(activity, intent);
                }
            }, 200);
            return true;
        });
    }

    /**
     * Exclusive checking means checking one item unchecks the others in the same group only;
     * groups 100 and 200 are tracked separately.
     */
    private void makeGroupCheckable(Menu menu, int groupId) {
        menu.setGroupCheckable(groupId, true, true);
    }

    /**
     * Every inset callback from the anchor space appends more blank items to the given submenu.
     */
    private void onInsetChanged(final SubMenu subMenu) {
        viewHelper.observeInsets(insetAnchorSpace, insets -> {
            addFakeItems(subMenu, insets.getHeight());
        }, true);
    }

    /**
     * Blank items fill the inset. For example, an inset of 130 px with 48 px items gives 130/48 =
     * 2.71, rounded up to 3 items. An inset of 0 adds nothing, and an item height of 0 adds a
     * single item. Blank items reuse the current menuIndex as id without advancing it.
     */
    private void addFakeItems(SubMenu subMenu, int insetHeight) {

        if (insetHeight == 0) {
            return;
        }

        if (itemHeight == 0) {
            addMenuItem(200, menuIndex,
                    menuIndex, subMenu, new MenuEntry());
            return;
        }

        int requiredFakeItemCount = (int) Math.ceil(insetHeight / itemHeight);

        Timber.d("Adding %d number of fake items to more menu", requiredFakeItemCount);

        for (int i = 0; i < requiredFakeItemCount; i++) {
            addMenuItem(200, menuIndex,
                    menuIndex, subMenu, new MenuEntry());
        }
    }

    /**
     * An error result returns early and leaves the loading placeholder in place. Otherwise the
     * entries are appended to menuItems before populating, so their ids line up with their
     * indexes, and the submenu is the one created with id 150 in addMoreMenu.
     */
    private void onMoreItemsLoaded(Result<List<MenuEntry>> response, boolean hasSavedState) {

        if (response.isError()) {
            return;
        }

        List<MenuEntry> moreMenuEntries = response.getValue();

        menuItems.addAll(moreMenuEntries);

        SubMenu subMenu = navigationView.getMenu().findItem(150).getSubMenu();
        subMenu.clear();

        populateMenu(moreMenuEntries, subMenu);

        onInsetChanged(subMenu);

        updateSelection(hasSavedState);

        MenuEntry analyticsMenuItem = findAnalyticsItem();

        trackItemShown(analyticsMenuItem);
    }

    /**
     * Logs the failure and rethrows it wrapped in a RuntimeException.
     */
    static void handleMoreItemsError(Throwable throwable) throws Exception {
        Timber.d(throwable);
        throw new RuntimeException("Error while fetching More menu items", throwable);
    }

    /**
     * A null list leaves the menu untouched; otherwise the menu is cleared and each entry gets the
     * next id, after which group 200 is made exclusively checkable.
     */
    private void populateMenu(List<MenuEntry> data, Menu menu) {

        if (data == null) {
            return;
        }

        menu.clear();

        for (MenuEntry menuEntry : data) {
            addMenuItem(200, menuIndex, menuIndex, menu, menuEntry);
            menuIndex++;
        }

        makeGroupCheckable(menu, 200);
    }

    /**
     * The savedState flag is carried through to onMoreItemsLoaded, so selection after the async
     * load still knows whether a restored position exists.
     */
    private void loadMoreItems(boolean savedState) {

        disposables.b(menuRepository.fetchMoreItems()
                .a(f.a.a.b.b_2.a())
                .a(data -> onMoreItemsLoaded(data, savedState),
                        NavigationDrawerController::handleMoreItemsError));
    }

    private void trackItemShown(MenuEntry menuEntry) {
        if (menuEntry == null) {
            return;
        }
        ItemShownTracker tracker = new ItemShownTracker(activity, menuEntry);
        tracker.send();
    }

    /**
     * The order matters: main items must be added first to take ids 0 to n-1, then the more
     * submenu, then the async load that appends after them.
     */
    private void reloadMenu(boolean hasSavedState) {

        menuIndex = 0;
        menuItems = new ArrayList<>();

        addMainMenuItems();

        addMoreMenu();

        loadMoreItems(hasSavedState);
    }

    /**
     * Update the selected item in the menu.<br/>
     * For a main or special {@link Intent}, the first item is selected
     * (the second one if the menu config is extended).<br/>
     * Otherwise the position of a matching item is selected.<br/>
     * If no matching item is found and a saved state is available, the restored position is selected.
     */
    private void updateSelection(boolean hasSavedState) {

        // Before onStart there is no launch intent, and before the first reload there is no item
        // list, so nothing is selected yet.
        if (launchIntent == null || menuItems == null) {
            return;
        }

        boolean success = true;

        // Main and special intents both select 0, or 1 when the menu config is extended.
        if (IntentFactory.isMainIntent(launchIntent)) {
            selectedPosition = 0;
            if (MenuConfig.isExtended()) {
                selectedPosition = 1;
            }
        } else if (!IntentFactory.isSpecialIntent(launchIntent)) {
            // Because ids equal indexes, the index found here is also the menu item id to check.
            int position = indexOfIntent(menuItems, launchIntent);
            if (position != -1) {
                selectedPosition = position;
            } else {
                success = false;
            }
        } else {
            selectedPosition = 0;
            if (MenuConfig.isExtended()) {
                selectedPosition = 1;
            }
        }

        // Example: a restored position of 4 with a launch intent matching no entry selects 4;
        // without a saved state the previous static value is kept.
        if (!success && hasSavedState) {
            selectedPosition = initialPosition;
        }

        checkSelectedItem();
    }

    /**
     * Clears the whole menu, including any earlier more submenu, which is why addMoreMenu is
     * called afterwards; the loop only sees main entries because reloadMenu has just replaced
     * menuItems.
     */
    private void addMainMenuItems() {

        Menu menu = navigationView.getMenu();
        menu.clear();

        MenuConfig config = new MenuConfig();
        List<MenuEntry> btmNavEntries = MenuLoader.load(activity, config);

        menuItems.addAll(btmNavEntries);

        for (MenuEntry menuEntry : menuItems) {
            addMenuItem(100, menuIndex, menuIndex, menu, menuEntry);
            menuIndex++;
        }

        makeGroupCheckable(menu, 100);
    }

    /**
     * The submenu id 150 is what onMoreItemsLoaded looks up; its loading child row is removed when
     * the submenu is cleared there.
     */
    private void addMoreMenu() {
        Menu menu = navigationView.getMenu();
        SubMenu subMenu = menu.addSubMenu(200, 150, 150, activity.getString(R.string.HOME_NAV_MORE));
        subMenu.getItem().setActionView(R.layout.navigation_spinner_item);
        subMenu.add(activity.getString(R.string.HOME_NAV_LOADING_MENU))
                .setActionView(R.layout.navigation_spinner_item);
    }

    /**
     * Returns the first entry whose tracking action equals the analytics tracking string, or null,
     * which trackItemShown ignores.
     */
    private MenuEntry findAnalyticsItem() {

        for (MenuEntry menuEntry : menuItems) {
            if (activity.getString(R.string.tracking_action_analytics).equals(menuEntry.getTrackingAction())) {
                return menuEntry;
            }
        }

        return null;
    }

    /**
     * Loads the drawer learned flag from {@link SharedPreferences}
     */
    private void loadLearnedState() {
        learned = preferences.getBoolean("navigation_drawer_learned", false);
    }

    /**
     * Setup the {@link DrawerLayout} for newly created activity.<br/>
     * If the drawer has not been learned yet, marks it as learned and opens the drawer.
     * Adds {@link NavigationDrawerListener} to {@link DrawerLayout}
     */
    private void setupDrawer() {

        if (!learned) {
            markLearned();
            drawerLayout.l(navigationView); // Open the drawer
        }

        drawerLayout.a(new NavigationDrawerListener(this));
    }

    /**
     * Stores the drawer learned flag as true in {@link SharedPreferences} and reloads it.
     */
    final void markLearned() {
        // apply updates the in-memory preferences right away, so the reload that follows already
        // reads true.
        preferences.edit().putBoolean("navigation_drawer_learned", true).apply();
        loadLearnedState();
    }

    /**
     * With products, the image wraps its content up to the teaser height and a pre-draw listener
     * gets the count. Without products, the image is emptied and later sized to the inset's
     * maximum size. That inset callback checks the count again and does nothing if products exist
     * by then.
     */
    private void setupHeaderImage() {

        final View view = navigationView.a(0);
        final ImageView imageView = view.findViewById(R.id.navigation_drawer_header_image);

        int productCount = getProductCount(marketSource.getCountryCode());

        if (productCount != 0) {

            ViewHelper.setHeight(imageView, WRAP_CONTENT);
            imageView.setMaxHeight(activity.getResources().getDimensionPixelSize(R.dimen.teaser_img_height));

            imageView.getViewTreeObserver().addOnPreDrawListener(new HeaderPreDrawListener(this, imageView, productCount));

        } else {

            imageView.setImageDrawable(null);
            imageView.setMaxHeight(0);

            viewHelper.observeInsets(imageView, insets -> {
                if (getProductCount(marketSource.getCountryCode()) != 0) {
                    return;
                }
                ViewHelper.setHeight(imageView, insets.getMaxSize());
                imageView.setMaxHeight(insets.getMaxSize());
            });
        }
    }

    /**
     * Checks the item whose id is {@link #selectedPosition}.
     */

    private void checkSelectedItem() {

        // The item id equals selectedPosition; if that item is not in the menu yet, for example
        // while more entries are loading, nothing is checked.
        MenuItem menuItem = navigationView.getMenu().findItem(selectedPosition);

        if (menuItem != null) {
            menuItem.setChecked(true);
        }
    }

    /**
     * The first onStart without a restored state sees false, because initialized is set only after
     * reloadMenu.
     */
    private boolean isReady() {
        return initialized || hasSavedState;
    }

    /**
     * Even without the key, initialPosition takes the current static value, which another
     * controller instance may have set.
     */
    public void restoreState(Bundle state) {

        if (state != null && state.containsKey("selected_navigation_drawer_position")) {
            hasSavedState = true;
            selectedPosition = state.getInt("selected_navigation_drawer_position", 0);
        }

        initialPosition = selectedPosition;
    }

    public void openDrawer() {
        if (navigationView == null) {
            return;
        }
        drawerLayout.a(navigationView);
    }

    public void saveState(Bundle state) {
        state.putInt("selected_navigation_drawer_position", savedPosition);
    }

    public void refreshMenu() {
        reloadMenu(isReady());
    }

    /**
     * Returns false while either view is unbound.
     */
    public boolean isDrawerOpen() {

        return drawerLayout != null
                && navigationView != null && drawerLayout.i(navigationView);

    }

    public void lockDrawer() {
        // Lock the drawer here so that it cannot be opened by swiping left to right
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Captures the position at stop time for the next saveState.
     */
    public void onStop() {
        disposables.c();
        savedPosition = selectedPosition;
    }

    public void onStart() {

        // Read before reloadMenu so updateSelection uses the intent of this start.
        launchIntent = activity.getIntent();

        setupHeaderImage();
        reloadMenu(isReady());

        initialized = true;
    }

    public void closeDrawer() {
        if (navigationView == null) {
            return;
        }
        drawerLayout.closeDrawer(navigationView);
    }
}
