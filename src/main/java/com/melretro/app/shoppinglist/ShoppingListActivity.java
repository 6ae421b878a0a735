/*
 * Shows the shopping list and its actions: adding an item, entering edit mode, and sharing the
 * open items or the whole list. ShoppingListViewManager holds the list state through restore,
 * save, show, hide, release and reset, and it reports through onVisibilityChanged which bottom
 * element the window insets apply to. ShareController is attached while the screen is in front and
 * calls back through ShareCallbacks for retries, launched activities and the loading indicator.
 * Inset observers either pad the total price bar or lift the list, the FAB anchor and the snackbar
 * behaviour above the bottom inset.
 */
package com.melretro.app.shoppinglist;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.sharing.ShareCallbacks;
import com.melretro.app.sharing.ShareController;
import com.melretro.app.sharing.ShareItem;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.utils.FABAnchoredSnackbarBehavior;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.MessageHelper;
import com.melretro.app.utils.view.SnackbarHelper;
import com.melretro.app.utils.view.ViewHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class ShoppingListActivity extends BaseActivity implements ShareCallbacks, ShoppingListViewManager.ListVisibilityListener {

    @BindView(R.id.addCustomItem)
    FloatingActionButton addCustomItemFAB;

    @BindView(R.id.fab_anchor)
    View fabAnchor;

    @BindView(R.id.loading)
    View loading;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.totalPriceContainer)
    View totalPriceContainer;

    @Inject
    MessageHelper messageHelper;

    @Inject
    ShareController shareController;

    @Inject
    ShoppingListShareOptions shareOptions;

    @Inject
    SnackbarHelper snackbar;

    /**
     * Created in onCreate with this activity as both the context and the visibility listener;
     * every lifecycle method after onCreate uses it.
     */
    private ShoppingListViewManager viewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        AppInjector.getComponent().inject(this);
        viewManager = new ShoppingListViewManager(this, this);
        viewManager.restoreState(savedInstanceState);

        // onResume attaches again after each detach in onPause.
        shareController.attach(this);

        observeTotalPriceInset();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shopping_list_activity;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_shopping_list;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_shoppinglist);
    }

    @Override
    public void trackScreenView() {
        // Tracks the full shopping list view under the shopping list category.
        TrackingEvent trackingEvent = TrackingEvent.create(getString(R.string.tracking_category_shoppinglist), getString(R.string.tracking_view_shopping_list_all));
        tracker.track(trackingEvent);
    }

    @OnClick(R.id.addCustomItem)
    void onClickAdd() {
        trackAction(getString(R.string.tracking_action_add_product));

        // The cast picks the overload that takes a Long, and null is passed as that Long.
        Intent intent = IntentFactory.createAddItemIntent(getApplicationContext(), (Long) null);
        TrackingEvent trackingEvent = TrackingEvent.create(getString(R.string.tracking_category_shoppinglist_add_product));
        // The tracking event travels with the intent under this extra key.
        intent.putExtra("intent.extra.viewtracking", trackingEvent);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Detaching and releasing here pair with the attach and resetList calls in onResume.
        shareController.detach();
        viewManager.release();
    }

    @Override
    protected void onResume() {
        super.onResume();

        shareController.attach(this);
        viewManager.resetList();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewManager.saveState(outState);
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.C1_edit_button:
                trackAction(getString(R.string.tracking_action_edit_mode));

                Intent intent = IntentFactory.createListEditIntent(getApplicationContext());
                TrackingEvent trackingEvent = TrackingEvent.create(getString(R.string.tracking_category_shoppinglist_edit));
                intent.putExtra("intent.extra.viewtracking", trackingEvent);
                startActivity(intent);
                return true;

            case R.id.C1_share_open:
                shareList(true);
                return true;

            case R.id.C1_share_all:
                shareList(false);
                return true;

            case R.id.C1_share_button:
                // Consumes the click without acting; sharing happens through the open and all
                // items.
                return true;

            default:
                return false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewManager.onShow();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewManager.onHide();
    }

    private void anchorSnackbarToFab(int insetBottom, int fabMinHeight) {
        // Replaces the FAB's CoordinatorLayout behaviour with one built from fabMinHeight and
        // offset by insetBottom; the cast requires the FAB's layout params to be CoordinatorLayout
        // params.
        FABAnchoredSnackbarBehavior snackbarBehavior = new FABAnchoredSnackbarBehavior(fabMinHeight);
        snackbarBehavior.setBottomMargin(insetBottom);
        CoordinatorLayout.LayoutParams fabLayoutParams = (CoordinatorLayout.LayoutParams) addCustomItemFAB.getLayoutParams();
        fabLayoutParams.setBehavior(snackbarBehavior);
        addCustomItemFAB.setLayoutParams(fabLayoutParams);
    }

    private void applyListMargins(int insetBottom, int fabMinHeight) {
        // Example: observeFabInset passes 0 and a 48 px inset, so the list margin is 48, and with
        // a 56 px FAB the anchor margin is 48 + 28 = 76.
        int bottomMargin = fabMinHeight + insetBottom;

        CoordinatorLayout.LayoutParams listLayoutParams = (CoordinatorLayout.LayoutParams) recyclerView.getLayoutParams();
        listLayoutParams.setMargins(0, 0, 0, bottomMargin);
        recyclerView.setLayoutParams(listLayoutParams);

        CoordinatorLayout.LayoutParams paddingLayoutParams = (CoordinatorLayout.LayoutParams) fabAnchor.getLayoutParams();
        paddingLayoutParams.setMargins(0, 0, 0, bottomMargin + addCustomItemFAB.getHeight() / 2);
        fabAnchor.setLayoutParams(paddingLayoutParams);
    }

    private void onTotalPriceLaidOut(int insetBottom) {
        // Each call adds one more pre-draw listener to the total price container.
        totalPriceContainer.getViewTreeObserver()
                .addOnPreDrawListener(new PriceLayoutListener(this, insetBottom));
    }

    private void shareList(boolean connectionAllowed) {
        trackAction(getString(R.string.tracking_action_share));

        // The injected options object is shared and is changed before each share, so it carries
        // the flag of the latest request.
        shareOptions.setOpen(connectionAllowed);
        shareController.share(this, shareOptions);
    }

    @Override
    public void showRetrySnackbar(int errorContent, boolean retryAllowed, ShareItem payload) {
        View.OnClickListener retryAction = null;
        // Retry repeats the share with the open flag of the failed request, read from the payload,
        // which must be a ShoppingListShareOptions.
        if (retryAllowed) {
            retryAction = v -> shareList(((ShoppingListShareOptions) payload).isOpen());
        }

        snackbar.showAction(recyclerView, errorContent, R.string.SNACKBAR_RETRY_BUTTON, retryAction);
    }

    @Override
    public void launchForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden indicator takes no space.
        loading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void observeFabInset() {
        getInsetHandler().observe(fabAnchor, insets -> {
            int bottomInset = insets.getBottomInset();
            // The bottom inset is passed as fabMinHeight with 0 as insetBottom, so the list margin
            // equals the inset alone.
            applyListMargins(0, bottomInset);
            anchorSnackbarToFab(0, bottomInset);
        }, true);
    }

    private void observeTotalPriceInset() {
        getInsetHandler().observe(totalPriceContainer, insets -> {
            int bottomInset = insets.getBottomInset();
            // The inset becomes the total price bar's bottom padding, and then a pre-draw listener
            // is added with the same inset.
            ViewHelper.setBottomPadding(totalPriceContainer, bottomInset);
            onTotalPriceLaidOut(bottomInset);
        }, true);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // true applies insets to the total price bar and false applies them to the FAB and the
        // list; each call registers one more inset observer.
        if (visible) {
            observeTotalPriceInset();
        } else {
            observeFabInset();
        }
    }
}
