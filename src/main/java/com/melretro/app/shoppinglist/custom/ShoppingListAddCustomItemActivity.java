/*
 * Screen for creating or editing a custom shopping list item. onCreate reads the item id (0 when
 * no extra is given) and asks the presenter to load it, and the presenter answers through
 * showItem, which fills the name, price and quantity fields and shows the total. The save menu
 * action validates the input, writes a new ProductInfo, quantity, name and market onto the loaded
 * item, and hands it to the presenter; onSaved registers a rating action and closes the screen.
 * The presenter is attached in onCreate and onResume and detached in onPause.
 */
package com.melretro.app.shoppinglist.custom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.data.product.ProductInfo;
import com.melretro.app.market.MarketProvider;
import com.melretro.app.rating.RatingPrompter;
import com.melretro.app.shoppinglist.QuantityChangeListener;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.shoppinglist.price.PriceFormatter;
import com.melretro.app.utils.KeyboardUtils;
import com.melretro.app.utils.view.PlusMinusButton;
import com.melretro.app.utils.view.SnackbarHelper;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.math.BigDecimal;
import java.text.ParseException;

import javax.inject.Inject;

public class ShoppingListAddCustomItemActivity extends BaseActivity implements AddCustomItemView {

    @BindView(R.id.C3_product_name) EditText txtName;
    @BindView(R.id.C3_price) EditText txtPrice;
    @BindView(R.id.plus_minus_container) PlusMinusButton plusMinusButton;
    @BindView(R.id.product_quantity) TextView txtQuantity;
    @BindView(R.id.scroll_view) NestedScrollView scrollView;
    @BindView(R.id.space_bottom) View spaceBottom;
    @BindView(R.id.totalPriceSum) TextView totalPriceSum;

    @Inject AddCustomItemPresenter presenter;
    @Inject MarketProvider marketSettings;
    @Inject NumberFormatter priceFormatter;
    @Inject SnackbarHelper messageHelper;
    @Inject
    RatingPrompter ratingPrompter;

    /**
     * Held from onCreate until the first showItem, then cleared.
     */
    private Bundle savedState;
    private ShoppingListItem item;

    /**
     * Formats an amount for the current market.
     */
    private String formatTotal(BigDecimal total) {
        return PriceFormatter.format(
            getApplicationContext(),
            marketSettings.getMarket(),
            total
        );
    }

    /**
     * Runs only after recreation. Example: a saved 3 shows "3". If the key is absent, it falls
     * back to the item's quantity, or 1 when that is null, so item must already be set.
     */
    private void restoreQuantity(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        int quantity =
            savedInstanceState.getInt("key.product.quantity", (item.getQuantity() != null) ? item.getQuantity() : 1);

        txtQuantity.setText(priceFormatter.formatQuantity(quantity));
    }

    private void fillName(ShoppingListItem item) {
        txtName.setText(item.getName());
        txtName.requestFocus();
    }

    private void fillPrice(ShoppingListItem item) {
        txtPrice.addTextChangedListener(new PriceTextWatcher(this));
        // Focusing clears a lone "0" so typing replaces it, and leaving the field empty resets it
        // to "0".
        txtPrice.setOnFocusChangeListener(
                (v, hasFocus) -> {
                    if (hasFocus) {
                        if (getPriceText().equals("0")) {
                            txtPrice.setText("");
                        }
                    } else if (TextUtils.isEmpty(txtPrice.getText())) {
                        txtPrice.setText("0");
                    }
                }
        );

        // Whether a formatted price exists decides the branch, but the field shows the raw price
        // value.
        if (!TextUtils.isEmpty(item.getFormattedPrice())) {
            txtPrice.setText(priceFormatter.formatPrice(item.getPriceValue()));
        } else {
            txtPrice.setText("0");
        }
    }

    private void setupQuantity(ShoppingListItem item) {
        // updateTotal is passed as the callback so that quantity changes can recompute the total.
        plusMinusButton.setOnClickListener(new QuantityChangeListener(txtQuantity, priceFormatter.getFormat(), () -> updateTotal()));

        txtQuantity.setText(priceFormatter.formatQuantity(item.getQuantity()));
    }

    /**
     * bindItem first sets the quantity from the item, then restoreQuantity overrides it with the
     * saved value. Clearing savedState afterwards keeps later showItem calls on the item's own
     * quantity.
     */
    @Override
    public void showItem(ShoppingListItem item) {
        this.item = item;
        bindItem(this.item);
        restoreQuantity(savedState);
        savedState = null;
        updateTotal();
    }

    private void bindItem(ShoppingListItem item) {
        fillName(item);
        fillPrice(item);
        setupQuantity(item);
    }

    private String getNameText() {
        return txtName.getText().toString();
    }

    /**
     * Falls back to 0.00 and logs the error if the price text does not parse.
     */
    private BigDecimal parsePrice() {
        BigDecimal price = new BigDecimal("0.00");
        try {
            price = priceFormatter.parsePrice(getPriceText());
        } catch (ParseException e) {
            m.a.b_2.a(e);
        }
        return price;
    }

    /**
     * The double counterpart of parsePrice, with the same fallback of 0.
     */
    private double parsePriceValue() {
        double price = 0.00;
        try {
            price = priceFormatter.parsePrice(getPriceText()).doubleValue();
        } catch (ParseException e) {
            m.a.b_2.a(e);
        }
        return price;
    }

    private String getPriceText() {
        return txtPrice.getText().toString();
    }

    private String getQuantityText() {
        return txtQuantity.getText().toString();
    }

    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            KeyboardUtils.hideKeyboard(this, view);
        }
    }

    /**
     * Validation runs first, so the price parses here unless the text changed in between. Despite
     * its name, priceTotal holds the unit price, not that price times the quantity.
     */
    private void saveItem() {
        if (!validateInput()) {
            return;
        }

        int quantity = priceFormatter.parseQuantity(getQuantityText()).intValue();
        BigDecimal priceTotal = parsePrice();
        double price = parsePriceValue();

        ProductInfo productInfo = new ProductInfo();
        productInfo.setPrice(price);
        productInfo.setFormattedPrice(formatTotal(priceTotal));

        item.setProductInfo(productInfo);
        item.setQuantity(quantity);
        item.setName(getNameText());
        item.setMarket(marketSettings.getMarket());

        presenter.saveItem(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        AppInjector.getComponent().injectAddCustomItemActivity(this);
        presenter.attachView(this);

        // Stays 0 when the intent has no item id; only an explicit id switches the title to edit
        // mode.
        long itemId = 0;

        if (getIntent().hasExtra("itemid")) {
            itemId = getIntent().getLongExtra("itemid", 0);
            setTitle(getString(R.string.SHOPPINGLIST_EDIT_ITEM_TITLE));
        }

        // Kept so showItem can restore the quantity once the presenter delivers the item.
        savedState = savedInstanceState;
        presenter.loadItem(itemId);

        getBottomSpaceHelper().setBottomSpace(spaceBottom);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shopping_list_edit_manual_item_activity;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_edit_manual_item;
    }

    /**
     * Paired with onResume so that presenter callbacks reach the view only while it is in the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the displayed quantity as an int; restoreQuantity reads it back.
        outState.putInt("key.product.quantity", priceFormatter.parseQuantity(getQuantityText()).intValue());
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_shoppinglist_add_product);
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        if (item == null) {
            return false;
        }

        int id = item.getItemId();

        if (android.R.id.home == id) {
            finish();
            return true;
        }

        if (R.id.C3_product_add_button == id) {
            trackAction(getString(R.string.tracking_action_save));
            hideKeyboard();
            saveItem();
            return true;
        }

        return false;
    }

    @Override
    public void onSaved() {
        ratingPrompter.registerAction();
        finish();
    }

    @Override
    public void showAddItemError() {
        messageHelper.showMessage(scrollView, R.string.SHOPPINGLIST_ADD_ITEM_ERROR);
    }

    /**
     * Total is quantity times unit price, for example 3 × 1.50 = 4.50, formatted for the market.
     * On a parse failure the old total stays shown.
     */
    final void updateTotal() {
        try {
            BigDecimal quantity = priceFormatter.parseQuantity(getQuantityText());
            BigDecimal price = priceFormatter.parsePrice(getPriceText());
            final BigDecimal total = quantity.multiply(price);

            String priceSum = formatTotal(total);
            totalPriceSum.setText(priceSum);
        } catch (ParseException e) {
            m.a.b_2.b(e, "Error while parsing product price during update");
        }
    }

    /**
     * Old errors are cleared first. The name is checked before the price, so only the first
     * failing field gets an error and focus. Trimming rejects names made only of whitespace.
     */
    private boolean validateInput() {
        txtName.setError(null);
        txtPrice.setError(null);

        String name = getNameText().trim();
        View focusView;

        if (TextUtils.isEmpty(name)) {
            txtName.setError(getString(R.string.SHOPPINGLIST_ADD_ITEM_EMPTY_NAME));
            focusView = txtName;
        } else if (!isPriceValid()) {
            txtPrice.setError(getString(R.string.SHOPPINGLIST_ADD_ITEM_WRONG_PRICE));
            focusView = txtPrice;
        } else {
            return true;
        }

        focusView.requestFocus();

        return false;
    }

    /**
     * A price is valid exactly when the formatter parses it without a ParseException.
     */
    private boolean isPriceValid() {
        try {
            priceFormatter.parsePrice(getPriceText());
            return true;
        } catch (ParseException e) {
            m.a.b_2.b(e, "Error while parsing product price during validation");
            return false;
        }
    }

}
