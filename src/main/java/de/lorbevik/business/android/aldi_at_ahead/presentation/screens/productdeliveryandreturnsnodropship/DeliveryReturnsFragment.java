/*
 * Shows the delivery and returns options chosen for a product and opens the link for a tapped one.
 * newInstance stores a ';'-separated code string under PD_TAG. onReadyToDisplay passes that string
 * to the injected DeliveryReturnsPresenter, which loads and filters stores and calls showItems.
 * The adapter is created in setupScreenTransitions, so showItems assumes that step has already
 * run. Row taps come back through onItemClicked to the presenter and end in openDeliveryLink.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

import app.databinding.RecyclerTextBinding;

import app.ui.IconButtonViewModel;

import android.os.Bundle;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserUtils;

import app.model5.StoreAddress;

import java.util.List;

import javax.inject.Inject;

public class DeliveryReturnsFragment extends DeliveryReturnsBaseFragment<RecyclerTextBinding> implements
        DeliveryReturnsView, DeliveryReturnsAdapter.ItemClickListener {

  private RecyclerTextBinding binding;
  /**
   * Created in setupScreenTransitions and null until then.
   */
  private DeliveryReturnsAdapter adapter;
  @Inject
  DeliveryReturnsPresenter presenter;

  public static DeliveryReturnsFragment newInstance(String selectedDeliveryCodes) {
    DeliveryReturnsFragment fragment = new DeliveryReturnsFragment();
    Bundle args = new Bundle();
    // PD_TAG is the key onReadyToDisplay reads back.
    args.putString("PD_TAG", selectedDeliveryCodes);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.recycler_text;
  }

  @Override
  public void showItems(List<StoreAddress> deliveryOptions) {
    adapter.setItems(deliveryOptions);
  }

  @Override
  protected BasePresenter getBasePresenter() {
    return presenter;
  }

  @Override
  public void onItemClicked(String code) {
    presenter.openDeliveryLink(code);
  }


  @Override
  protected void onReadyToDisplay() {
    super.onReadyToDisplay();
    // Without arguments, the presenter receives null.
    String selectedDeliveryCodes = getArguments() != null ? getArguments().getString("PD_TAG") : null;
    presenter.loadDeliveryOptions(selectedDeliveryCodes);
  }

  @Override
  protected void setupScreenTransitions() {
    super.setupScreenTransitions();
    setToolbarViewModel(IconButtonViewModel.builder()
            .backgroundColor(R.color.brand_blue)
            .textColor(R.color.white_text)
            .title(getString(R.string.product_detail_delivery_returns_screen))
            .leftIcon(R.drawable.chevron_back_gray, getString(R.string.content_description_back_button))
            .build());
    // The fragment itself is the click listener, so row taps land in onItemClicked.
    adapter = new DeliveryReturnsAdapter(this);
    binding.textView.setText(getString(R.string.product_detail_delivery_returns_screen_location_text));
    // Attaching the adapter here means rows appear as soon as the presenter calls showItems.
    binding.recycler.setAdapter(adapter);
  }

  @Override
  protected void setBinding(@NonNull RecyclerTextBinding binding) {
    this.binding = binding;
  }

  @Override
  public void onRefreshRequested() {
    super.onRefreshRequested();
    // The status bar colour is reapplied on refresh and in both resume callbacks, so returning to
    // the screen restores it.
    setStatusBarStyle(R.color.brand_blue, false);
  }

  @Override
  public void onPostResume() {
    super.onPostResume();
    setStatusBarStyle(R.color.brand_blue, false);
  }

  @Override
  public void openDeliveryLink(String message) {
    // Skipped while detached, because getContext returns null then.
    if (getContext() != null) {
      BrowserUtils.openInCustomTabOrBrowser(getContext(), message);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    setStatusBarStyle(R.color.brand_blue, false);
  }
}
