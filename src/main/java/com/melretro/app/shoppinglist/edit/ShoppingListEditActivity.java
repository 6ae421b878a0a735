/*
 * Hosts the shopping list edit screen and hands its work to a ShoppingListEditViewManager,
 * forwarding the start, resume, pause, stop and save-state callbacks to it. The menu asks the
 * manager whether reset and delete are allowed. Reset runs at once, while delete first opens a
 * DeleteListDialog. Only the dialog's confirm callback deletes the list, and cancelling leaves it
 * as it is.
 */
package com.melretro.app.shoppinglist.edit;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import b.j.a.d_2;

import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.shoppinglist.DeleteListDialog;
import com.melretro.app.utils.MenuItemTinter;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class ShoppingListEditActivity extends BaseActivity implements DeleteListDialog.DeleteListListener {

    private ShoppingListEditViewManager viewManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.shopping_list_edit_activity;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_shopping_list_edit;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_shoppinglist_edit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppInjector.getComponent().inject(this);

        ButterKnife.bind(this);

        viewManager = new ShoppingListEditViewManager(this, getViewManagerHost());
        // init receives the saved bundle, which is null on a first start.
        viewManager.init(savedInstanceState);
    }

    @Override
    protected void onCreateOptionsMenu(MenuInflater menuInflater, Menu menu) {
        super.onCreateOptionsMenu(menuInflater, menu);
        // Each item's enabled state and tint are set when the menu is built, from the view
        // manager's canDelete and canReset.
        updateMenuItem(menu.findItem(R.id.C2_delete), isDeleteEnabled());
        updateMenuItem(menu.findItem(R.id.C2_reset), isResetEnabled());
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewManager.onPause();
    }

    @Override
    public void onDialogCancelled(d_2 dialog) {

    }

    @Override
    public boolean onMenuItemClicked(MenuItem item) {
        final int itemId = item.getItemId();

        if (R.id.C2_reset == itemId) {
            viewManager.reset();
            return true;
        } else if (R.id.C2_delete == itemId) {
            final DeleteListDialog shoppingListDeleteDialog = new DeleteListDialog();
            // Nothing is deleted here; deletion waits for onDialogConfirmed.
            shoppingListDeleteDialog.a(V(), DeleteListDialog.TAG);
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewManager.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewManager.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewManager.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewManager.onStop();
    }

    @Override
    public void onDialogConfirmed(d_2 dialog) {
        viewManager.deleteShoppingList();
    }

    private void updateMenuItem(MenuItem menuItem, boolean isEnabled) {
        // Enabled items are tinted full white and disabled ones with the white 50 color, and the
        // enabled flag is set to match.
        MenuItemTinter.tint(menuItem, b.g.a.a_2.a(this, isEnabled ? R.color.aldi_white : R.color.aldi_white_50));
        menuItem.setEnabled(isEnabled);
    }

    private boolean isResetEnabled() {
        // The null check reports reset as unavailable while the view manager has not yet been
        // created; isDeleteEnabled does the same for delete.
        return viewManager != null && viewManager.canReset();
    }

    private boolean isDeleteEnabled() {
        return viewManager != null && viewManager.canDelete();
    }

}
