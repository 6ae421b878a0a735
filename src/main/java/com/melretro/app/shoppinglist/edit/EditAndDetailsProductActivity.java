/*
 * Shows one shopping list item for editing next to the full details of its product, and saves the
 * edited quantity. onCreate reads the item id from the intent and asks the EditProductPresenter to
 * load it. onShoppingListItemLoaded binds the name and quantity and requests the product by its
 * number. onProductLoaded then reveals the details panel, fills in the price and total, and builds
 * a ProductDetailsViewManager. The quantity text view is the shared state: the plus/minus control
 * edits it, updateTotalPrice multiplies it by the product price, and the save menu action writes
 * it back to the item.
 */
package com.melretro.app.shoppinglist.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.data.model.Product;
import com.melretro.app.data.model.ProductInfo;
import com.melretro.app.market.MarketProvider;
import com.melretro.app.productdetails.ProductDetailsItems;
import com.melretro.app.productdetails.ProductDetailsListener;
import com.melretro.app.productdetails.ProductDetailsPresenter;
import com.melretro.app.productdetails.ProductDetailsViewManager;
import com.melretro.app.shoppinglist.QuantityChangeListener;
import com.melretro.app.shoppinglist.model.ShoppingListItem;
import com.melretro.app.shoppinglist.price.PriceFormatter;
import com.melretro.app.utils.QuantityParser;
import com.melretro.app.utils.view.PlusMinusButton;
import com.melretro.app.utils.view.SnackbarHelper;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Collections;
import java.util.Locale;

import javax.inject.Inject;

public class EditAndDetailsProductActivity extends BaseActivity implements EditProductView, ProductDetailsListener {

	@Inject
	EditProductPresenter presenter;
	@Inject
	ProductDetailsPresenter productDetailsPresenter;
	@Inject
	SnackbarHelper snackbarHelper;
	@Inject
	MarketProvider marketProvider;

	@BindView(R.id.shopping_list_edit_container)
	View editContainer;
	@BindView(R.id.edit_loading_spinner)
	View loadingView;

	@BindView(R.id.plus_minus_container)
	PlusMinusButton plusMinusButton;

	@BindView(R.id.product_quantity)
	TextView txtQuantity;

	@BindView(R.id.C4_product_name)
	TextView txtProductName;
	@BindView(R.id.C4_product_price)
	TextView txtProductPrice;
	@BindView(R.id.container_product_details)
	FrameLayout containerProductDetails;
	@BindView(R.id.price_text)
	TextView priceText;
	@BindView(R.id.price_container)
	ViewGroup priceContainer;
	@BindView(R.id.totalPriceSum)
	TextView totalPriceSum;

	/**
	 * Set by onShoppingListItemLoaded; while it is still null, the save action does nothing.
	 */
	private ShoppingListItem shoppingListItem;
	/**
	 * Created only once a product has loaded, so each lifecycle callback below checks it for null
	 * before forwarding to it.
	 */
	private ProductDetailsViewManager productDetailsViewManager;
	/**
	 * Null until onProductLoaded; until then updateTotalPrice prices the quantity at 0.00.
	 */
	private Product product;
	private NumberFormat numberFormat;
	/**
	 * Kept from onCreate because the details view is attached later, after the product load, and
	 * is handed this bundle then.
	 */
	private Bundle savedState;

	@Override
	protected int getLayoutResId() {
		return R.layout.shopping_list_edit_details_product_activity;
	}

	@Override
	protected int getMenuResId() {
		return R.menu.menu_edit_product;
	}

	@Override
	public String getTrackingCategory() {
		return getString(R.string.tracking_category_shoppinglist_edit_product);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 11 is the request code handed to the product details view
		if (requestCode == 11 && resultCode == RESULT_OK) {
			snackbarHelper.showMessage(editContainer, R.string.REMINDER_EMAIL_SUBSCRIPTION_SUCCESSFULL);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);

		AppInjector.getComponent().inject(this);
		presenter.attachView(this);
		// The number format must exist before the item is loaded, because setupQuantityControls
		// formats the quantity with it.
		initNumberFormat();

		final Intent intent = getIntent();
		// A missing extra yields id 0; if the load returns a null item, onShoppingListItemLoaded
		// throws ShoppingListItemStateException naming this id.
		final long shoppingListItemId = intent.getLongExtra("itemid", 0);

		productDetailsPresenter.register();
		savedState = savedInstanceState;
		presenter.loadShoppingListItem(shoppingListItemId);
	}


	@Override
	protected void onPause() {
		super.onPause();
		if (productDetailsViewManager != null) {
			productDetailsViewManager.onPause();
		}
		// The presenter is detached while paused and attached again in onResume, so it holds no
		// view reference across a pause.
		presenter.detachView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		presenter.attachView(this);
		if (productDetailsViewManager != null) {
			productDetailsViewManager.onResume();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (productDetailsViewManager != null) {
			// Before a product has loaded there is no details manager, so only the base activity
			// state is saved.
			productDetailsViewManager.onSaveInstanceState(outState);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		productDetailsPresenter.register();
	}

	@Override
	protected void onStop() {
		super.onStop();
		productDetailsPresenter.unregister();
	}

	private String formatPrice(BigDecimal price) {
		// The currency style comes from the market that is current at the moment of each call.
		return PriceFormatter.format(getApplicationContext(), marketProvider.getCurrentMarket(), price);
	}

	private void setupQuantityControls(ShoppingListItem shoppingListItem) {
		// Taps on the plus/minus control go through QuantityChangeListener, which gets the
		// quantity view and the same number format; its callback recomputes the total after each
		// change.
		plusMinusButton.setOnClickListener(new QuantityChangeListener(txtQuantity, numberFormat, () -> {
			updateTotalPrice();
		}));

		// An item without a quantity starts at 1, shown through the same integer format that is
		// later used to parse it.
		if (shoppingListItem.getQuantity() != null) {
			txtQuantity.setText(numberFormat.format(shoppingListItem.getQuantity()));
		} else {
			txtQuantity.setText(numberFormat.format(1L));
		}
	}

	private boolean hasCustomPrice(ProductInfo productInfo) {
		// Null and empty text both count as no custom price.
		return !TextUtils.isEmpty(productInfo.getCustomPriceText());
	}

	private void bindShoppingListItem(ShoppingListItem shoppingListItem) {
		setupQuantityControls(shoppingListItem);

		/**
		 * Hide ArticleDetailView panel until product has been loaded
		 */
		containerProductDetails.setVisibility(View.GONE);

		/**
		 * Hide price and multiplication view until product price has been loaded
		 */
		priceContainer.setVisibility(View.GONE);

		txtProductName.setText(shoppingListItem.getName());
	}

	@Override
	public void onItemCountChanged(int shoppingListItemCount) {
	}

	@Override
	public void onShoppingListItemLoaded(ShoppingListItem shoppingListItem, long shoppingListItemId) {
		this.shoppingListItem = shoppingListItem;
		if (this.shoppingListItem == null) {
			// A null item is not passed to onLoadError; it throws with the requested id, for
			// example id 0 when the intent carried no extra.
			throw new ShoppingListItemStateException(shoppingListItemId);
		} else {
			bindShoppingListItem(this.shoppingListItem);
			loadProductDetails(this.shoppingListItem.getProductNumber());
		}
	}

	@Override
	public void onLoadError(Throwable t) {
		// A failed item load closes the screen instead of leaving an empty editor open.
		finish();
	}

	@Override
	public void setLoading(boolean loading) {
		loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	@Override
	public boolean onMenuItemClicked(MenuItem item) {
		if (item == null) {
			return false;
		} else if (R.id.C4_save == item.getItemId()) {
			trackAction(getString(R.string.tracking_action_save));
			saveShoppingListItem();
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean isReadOnly() {
		return false;
	}

	@Override
	public void onProductLoaded(Product initialProduct) {
		// Reveals the panel hidden in bindShoppingListItem. The product is stored before
		// updateTotalPrice runs, because the total reads the product field.
		containerProductDetails.setVisibility(View.VISIBLE);
		setProduct(initialProduct);
		updateTotalPrice();
		updatePriceDisplay(initialProduct);
		setupProductDetailsView(initialProduct);
	}

	@Override
	public void onProductLoadError(Throwable t) {
		m.a.b_2.a(t);
	}

	private void setupProductDetailsView(Product initialProduct) {
		// The details view gets the loaded product as its only item, and request code 11, which
		// onActivityResult checks for.
		productDetailsViewManager = new ProductDetailsViewManager(
				this,
				getViewManagerHost(),
				this,
				productDetailsPresenter,
				new ProductDetailsItems(initialProduct, Collections.singletonList(initialProduct)),
				true,
				11
		);
		// savedState is the onCreate bundle, which is null on a fresh start.
		productDetailsViewManager.attach(containerProductDetails, savedState, false);
	}

	private void setProduct(Product product) {
		this.product = product;
	}

	private void updatePriceDisplay(Product product) {
		ProductInfo productInfo = product.getProductInfo();
		TextView textView;
		String price;
		// A custom price text goes into priceText and leaves priceContainer as it is; a regular
		// price fills txtProductPrice and makes priceContainer visible.
		if (hasCustomPrice(productInfo)) {
			textView = priceText;
			price = productInfo.getCustomPriceText();
		} else {
			priceContainer.setVisibility(View.VISIBLE);
			textView = txtProductPrice;
			price = productInfo.getPriceText();
		}
		textView.setText(price);
	}

	private void loadProductDetails(String productNumber) {
		// Without a product number no product is requested, so the details panel and price keep
		// the GONE state set at bind time.
		if (TextUtils.isEmpty(productNumber)) {
			return;
		}
		presenter.loadProduct(productNumber);
	}

	private void initNumberFormat() {
		// An integer-only format with grouping for the default locale, for example 1234 shows as
		// "1,234" in an English locale; the quantity text is both formatted and parsed with it.
		numberFormat = NumberFormat.getIntegerInstance(Locale.getDefault());
	}

	private int parseQuantity() throws ParseException {
		return QuantityParser.parse(txtQuantity.getText().toString(), numberFormat);
	}

	private void saveShoppingListItem() {
		// Saving before the item has loaded does nothing.
		if (shoppingListItem == null) {
			return;
		}
		// If the text can't be parsed, quantity stays 0 and the item is still saved with 0.
		int quantity = 0;
		try {
			quantity = parseQuantity();
		} catch (ParseException e) {
			m.a.b_2.a(e);
		}

		shoppingListItem.setQuantity(quantity);

		// The current market is stored only on items that carry an article id; other items keep
		// the market they already had.
		if (!TextUtils.isEmpty(shoppingListItem.getArticleId())) {
			shoppingListItem.setMarket(marketProvider.getCurrentMarket());
		}

		presenter.saveShoppingListItem(shoppingListItem);
	}

	private void updateTotalPrice() {
		try {
			ProductInfo productInfo = product != null ? product.getProductInfo() : null;

			// Without product info the price stays 0.00, so the total shows zero for any quantity.
			BigDecimal productPrice = new BigDecimal("0.00");

			if (productInfo != null) {
				productPrice = productInfo.getPrice();
			}
			// The text is parsed through numberFormat. For example, "3" at a price of 1.99
			// gives 5.97. Text that can't be parsed leaves the total with its previous text.
			BigDecimal price = BigDecimal.valueOf(parseQuantity());
			String totalPrice = formatPrice(price.multiply(productPrice));
			totalPriceSum.setText(totalPrice);
		} catch (NumberFormatException | ParseException e) {
			m.a.b_2.b(e, "Error while parsing product quantity");
		}
	}

	@Override
	public void onItemDeleted(ShoppingListItem shoppingListItem) {
		finish();
	}

	private class ShoppingListItemStateException extends IllegalStateException {

		/**
		 * The message names the requested id, so a null item can be traced back to the intent
		 * extra it came from.
		 */
		ShoppingListItemStateException(long shoppingListItemId) {
			super("Illegal shoppingListItemState with shoppingListItemId=" + shoppingListItemId);
		}
	}
}
