/*
 * Drives the shopping list screen: it binds the list views, receives items and product prices from
 * the injected presenter, and builds the RecyclerView adapter and empty-state view from them.
 * restoreState must run first, because it attaches the presenter and creates the ListStateHelper
 * that bindItems, saveState and release all use. Loaded items that carry product ids trigger a
 * price request, and the list is bound once the prices arrive; items without ids are bound at
 * once. Row actions come back through inner handler classes, which track the action and forward
 * delete, edit and toggle requests to the presenter. Totals are kept current through
 * priceViewManager after every item change.
 */
package com.melretro.app.shoppinglist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.data.product.ProductInfo;
import com.melretro.app.product.view.ImprintDialog;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.shoppinglist.price.ShoppingListPriceListener;
import com.melretro.app.shoppinglist.price.ShoppingListPriceViewManager;
import com.melretro.app.tracking.TrackingEvent;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.ListStateHelper;
import com.melretro.app.utils.ShoppingListCallbacks;
import com.melretro.app.utils.view.SnackbarHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ShoppingListViewManager implements ShoppingListCallbacks, ShoppingListView,
        ShoppingListAdapter.ItemListener, ShoppingListPriceListener {

    @BindView(R.id.addCustomItem) FloatingActionButton addCustomItemFAB;
    @BindView(R.id.container) View container;
    @BindView(R.id.content) ViewGroup content;
    @BindView(R.id.list) RecyclerView list;

    @Inject ShoppingListPresenter presenter;
    @Inject SnackbarHelper messageHelper;
    @Inject ShoppingListMapper itemMapper;
    @Inject ShoppingListPriceViewManager priceViewManager;

    /**
     * Kept across bindItems calls so that rebinding reuses one layout manager, which the state
     * helper can then scroll.
     */
    private LinearLayoutManager layoutManager;
    private List<ShoppingListItem> items;
    /**
     * Cache of the last loaded prices. It stays null until onProductPricesLoaded runs, so a first
     * load with only custom items binds with null prices.
     */
    private Map<String, ProductInfo> productPrices;
    private ShoppingListAdapter adapter;
    private final Activity activity;
    private ListStateHelper stateHelper;
    private final ListVisibilityListener visibilityListener;
    /**
     * Holds the view inflated from the ViewStub, which is null until the first showEmptyView.
     */
    private View emptyView;

    /**
     * Views are bound before injection, and injection happens before priceViewManager is used,
     * because that field is only filled by the injector.
     */
    ShoppingListViewManager(BaseActivity activity, ListVisibilityListener listener) {
        ButterKnife.bind(this, activity);
        AppInjector.getComponent().injectShoppingListViewManager(this);
        priceViewManager.attach(this, activity.findViewById(R.id.container));

        this.activity = activity;
        this.visibilityListener = listener;
    }

    /**
     * Only records a tracking action, and only when hosted by a ShoppingListActivity; any other
     * host does nothing.
     */
    private void showActionMessage(@StringRes int resId) {
        if (!(activity instanceof ShoppingListActivity)) {
            return;
        }
        ((ShoppingListActivity)activity).trackAction(activity.getString(resId));
    }

    /**
     * Builds a fresh adapter on each call and replaces the previous one. The empty check looks at
     * the items passed in, so both null and an empty list show the empty view.
     */
    private void bindItems(List<ShoppingListItem> items, Map<String, ProductInfo> prices) {
        List<ShoppingListCell> cells = itemMapper.mapToCells(items);

        adapter = new ShoppingListAdapter(activity, this, prices, cells);
        adapter.setDeleteEditListener(new DeleteEditActionHandler());
        adapter.setCheckedListener(new CheckedActionHandler());
        adapter.setEditListener(new EditActionHandler());
        adapter.setImprintListener(new ImprintActionHandler());
        adapter.setItemHandler(new ShoppingListItemHandler(this));

        adapter.initialize();

        list.setHasFixedSize(true);

        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(activity);
        }

        // The helper gets the layout manager before the adapter is set, and applyState runs last,
        // so a restored scroll position is applied once rows exist.
        stateHelper.attachLayoutManager(layoutManager);

        list.setLayoutManager(layoutManager);
        list.setItemAnimator(new DefaultItemAnimator());
        list.setAdapter(adapter);

        if (items == null || items.size() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
            list.setVisibility(View.VISIBLE);
        }

        stateHelper.applyState();
    }

    @Override
    public void showDeleteError() {
        messageHelper.showMessage(content, R.string.SHOPPINGLIST_DELETE_ERROR);
    }

    /**
     * The row is not removed here; the presenter reports removal later through onItemRemoved.
     */
    private void deleteItem(ShoppingListItem item) {
        showActionMessage(R.string.tracking_action_delete);
        presenter.deleteItem(item);
    }

    private void editItem(ShoppingListItem item) {
        showActionMessage(R.string.tracking_action_edit_and_details);
        Intent intent = IntentFactory.createEditIntent(activity, item);
        // The edit screen receives the tracking category under this extra key.
        intent.putExtra("intent.extra.viewtracking",
                TrackingEvent.forCategory(activity.getString(R.string.tracking_category_shoppinglist_edit_product)));
        activity.startActivity(intent);
    }

    /**
     * Must be called before any items load, since bindItems, saveState and release dereference
     * stateHelper.
     */
    public void restoreState(Bundle savedState) {
        presenter.attachView(this);

        stateHelper = new ListStateHelper();
        stateHelper.restoreState(savedState);
    }

    @Override
    public void onItemUpdated(ShoppingListItem item) {
        adapter.updateItem(item);
        priceViewManager.updatePrices(items, productPrices);
    }

    @Override
    public void onItemsLoaded(List<ShoppingListItem> items) {
        this.items = items;

        List<String> productIds = new ArrayList<>();
        for (ShoppingListItem item : this.items) {
            if (TextUtils.isEmpty(item.getProductId())) {
                continue;
            }
            productIds.add(item.getProductId());
        }

        if (productIds.isEmpty()) {
            bindItems(this.items, productPrices);
            priceViewManager.updatePrices(this.items, productPrices);
        } else {
            presenter.loadProductPrices(productIds);
        }
    }

    @Override
    public void onProductPricesLoaded(Map<String, ProductInfo> prices) {
        this.productPrices = prices;
        bindItems(items, prices);
        priceViewManager.updatePrices(items, prices);
    }

    @Override
    public boolean onQueryChanged(String query, boolean filterAffectsResult) {
        return presenter.onQueryChanged(query, filterAffectsResult);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(visible);
        }
    }

    public void onShow() {
    }

    public void onHide() {
    }

    @Override
    public void onItemsCleared() {
    }

    /**
     * The adapter is null if items were never bound, but stateHelper must exist, so restoreState
     * must have run.
     */
    public void release() {
        if (adapter != null) {
            adapter.release();
        }

        stateHelper.release();
        presenter.detachView();
    }

    public void saveState(Bundle state) {
        stateHelper.saveState(state);
    }

    @Override
    public void onItemRemoved(ShoppingListItem item) {
        removeItem(item);
    }

    /**
     * The row leaves the adapter first, then the backing list (removal by equals), and then totals
     * are recomputed. When the adapter becomes empty, the list is hidden and the empty view shown.
     */
    private void removeItem(ShoppingListItem item) {
        adapter.removeItem(item);
        items.remove(item);
        priceViewManager.updatePrices(items, productPrices);
        addCustomItemFAB.d();
        if (adapter.isEmpty()) {
            list.setVisibility(View.INVISIBLE);
            showEmptyView();
        }
    }

    @Override
    public void showDeleteFailure() {
        messageHelper.showMessage(content, R.string.SHOPPINGLIST_DELETE_ERROR);
    }

    /**
     * Hides both the list and the empty view, then asks the presenter to clear its items.
     */
    public void resetList() {
        addCustomItemFAB.d();
        hideList();
    }

    private void hideList() {
        hideEmptyView();
        list.setVisibility(View.INVISIBLE);
        presenter.clearItems();
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * The stub is inflated lazily on the first call. Later calls reuse the cached view, because an
     * inflated ViewStub leaves the hierarchy and can no longer be found. If no stub exists,
     * nothing is shown.
     */
    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            ViewStub stub = activity.findViewById(R.id.empty_item_stub);
            if (stub != null) {
                emptyView = stub.inflate();
            }
        }
    }

    private class DeleteEditActionHandler implements ShoppingListAdapter.DeleteEditListener {

        @Override
        public void onDelete(ShoppingListItem item) {
            deleteItem(item);
        }

        @Override
        public void onEdit(ShoppingListItem item) {
            editItem(item);
        }
    }

    private class CheckedActionHandler implements ShoppingListAdapter.CheckedListener {

        @Override
        public void onChecked(ShoppingListItem item) {
            // The action is picked from the state before the toggle: a checked item is being
            // unchecked, so it is tracked as unfinished.
            @StringRes int resId;
            if (item.isChecked()) {
                resId = R.string.tracking_action_unfinished;
            } else {
                resId = R.string.tracking_action_finished;
            }
            showActionMessage(resId);
            addCustomItemFAB.d();
            presenter.toggleChecked(item);
        }
    }

    private class EditActionHandler implements ShoppingListAdapter.EditListener {

        @Override
        public void onEdit(ShoppingListItem item) {
            editItem(item);
        }
    }

    private class ImprintActionHandler implements ShoppingListAdapter.ImprintListener {

        @Override
        public void onImprint() {
            // The tracking callback casts the activity to ShoppingListActivity directly and fires
            // only when the dialog reports it was shown.
            new ImprintDialog(activity, new ImprintDialog.ImprintListener() {
                @Override
                public void onImprintShown() {
                    ((ShoppingListActivity)activity).trackAction(activity.getString(R.string.tracking_action_show_imprint));
                }
            }).show();
        }
    }

    /**
     * Receives the visibility changes that onVisibilityChanged forwards.
     */
    public interface ListVisibilityListener {

        void onVisibilityChanged(boolean isVisible);
    }

}
