/*
 * Shows one product's warranty details and a link to a warranty portal. newInstance packs a
 * ProductSummary and a portal link into the arguments, and onReadyToDisplay unpacks them for the
 * injected WarrantyPresenter. The presenter calls back showWarranty and showPortalLink, which fill
 * the data-bound catalog_detail layout. A tap on the add button goes to the presenter, which calls
 * openPortal to start an in-app web view activity. The binding field comes from setBinding and
 * must be set before the display and click callbacks use it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty;

import app.databinding.CatalogDetailBinding;

import app.ui.IconButtonViewModel;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.webviews.mydetails.SSOWebViewActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserUtils;

import javax.inject.Inject;

public class WarrantyFragment extends WarrantyBaseFragment<CatalogDetailBinding> implements WarrantyView {

  /**
   * Filled by Hilt during onAttach, so every lifecycle callback below assumes the fragment is
   * attached.
   */
  @Inject
  WarrantyPresenter presenter;

  /**
   * Assigned in setBinding. showWarranty, showPortalLink and setupClickListeners all dereference
   * it.
   */
  private CatalogDetailBinding binding;

  private void onPortalClicked(View view) {
    presenter.onPortalClicked();
  }

  /**
   * These argument keys must match the strings read back in onReadyToDisplay.
   */
  public static WarrantyFragment newInstance(@NonNull ProductSummary warranty, @NonNull String warrantyPortalLink) {
    WarrantyFragment fragment = new WarrantyFragment();
    Bundle args = new Bundle();
    args.putParcelable("ARGUMENT_WARRANTY_MODEL", warranty);
    args.putString("ARGUMENT_WARRANTY_PORTAL_LINK", warrantyPortalLink);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.catalog_detail;
  }

  @Override
  protected BasePresenter getBasePresenter() {
    return presenter;
  }

  @Override
  public void openPortal(@NonNull String link) {
    // Without a usable WebView, a short toast is shown instead of starting the activity.
    if (BrowserUtils.isWebViewAvailable(getContext())) {
      startActivity(SSOWebViewActivity.createIntent(getActivity(), link, false));
    } else {
      Toast.makeText(getContext(), getString(R.string.browser_not_available), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  protected void onReadyToDisplay() {
    super.onReadyToDisplay();
    // Both stay null when the fragment has no arguments. A null warranty then makes loadWarranty
    // throw IllegalArgumentException.
    ProductSummary warranty = null;
    String portalLink = null;
    if (getArguments() != null) {
      // The class-typed getParcelable overload exists only from API 33, so older releases take the
      // untyped call.
      if (PermissionChecker.isSdkAtLeast33()) {
        warranty =  getArguments().getParcelable("ARGUMENT_WARRANTY_MODEL" ,ProductSummary.class);
      } else {
        warranty =  getArguments().getParcelable("ARGUMENT_WARRANTY_MODEL");
      }
      portalLink = getArguments().getString("ARGUMENT_WARRANTY_PORTAL_LINK");
    }
    // A missing link is passed on as an empty string, which hides the add button in showWarranty.
    presenter.loadWarranty(warranty, portalLink == null ? "" : portalLink);
  }

  @Override
  protected void setupScreenTransitions() {
    super.setupScreenTransitions();
    // Blue toolbar with a back chevron and the warranty screen title.
    setToolbarViewModel(IconButtonViewModel.builder()
              .backgroundColor(R.color.brand_blue)
              .textColor(R.color.white_text)
              .leftIcon(R.drawable.chevron_back_gray, getString(R.string.content_description_back_button))
              .title(getString(R.string.product_detail_warranty_screen))
              .build());
  }

  @Override
  public void showWarranty(@NonNull ProductSummary model, String portalLink) {
    binding.setViewModel(model);
    // The title is hidden only when all four service contact fields are empty.
    binding.titleText.setVisibility((model.getPrice().getServiceCompany().isEmpty() && model.getPrice().getServiceAddress().isEmpty()
                    && model.getPrice().getServicePhone().isEmpty() && model.getPrice().getServiceEmail().isEmpty())
                    ? View.GONE : View.VISIBLE);
    // The portal button needs both a non-empty link and a non-empty description. For example, a
    // valid link with an empty description still leaves the button hidden.
    binding.addButton.setVisibility(portalLink == null || portalLink.isEmpty()
            || model.getDescription().isEmpty() ? View.GONE : View.VISIBLE);
    binding.setSubtitle(getString(R.string.product_detail_warranty_subtitle));
    // The layout's rating and price text views are reused here as the titles for the warranty
    // conditions and warranty process sections.
    binding.ratingText.setText(getString(R.string.product_detail_warranty_conditions_title));
    binding.priceText.setText(getString(R.string.product_detail_warranty_process_title));
  }

  @Override
  protected void setBinding(@NonNull CatalogDetailBinding binding) {
    this.binding = binding;
  }

  @Override
  public void onRefreshRequested() {
    super.onRefreshRequested();
    // The status bar colour is reapplied on refresh and in both resume callbacks, so it is
    // restored whenever the screen returns.
    setStatusBarStyle(R.color.brand_blue, false);
  }

  @Override
  public void onPostResume() {
    super.onPostResume();
    setStatusBarStyle(R.color.brand_blue, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    setStatusBarStyle(R.color.brand_blue, false);
  }

  @Override
  public void showPortalLink(@NonNull String portalLink) {
    // Blank or whitespace-only content leaves the view unchanged.
    if (portalLink != null && !portalLink.trim().isEmpty()) {
      // With WebView support the content loads into the container. Otherwise it is rendered as
      // HTML in storageText, which becomes visible only on this path.
      if (ViewUtils.isWebViewSupported(getContext())) {
        ViewUtils.loadLinkInto(binding.container, requireContext(), portalLink);
      } else {
        binding.storageText.setVisibility(View.VISIBLE);
        PriceHtmlUtils.setHtmlText(binding.storageText, portalLink);
      }
    }
  }

  @Override
  protected void setupClickListeners() {
    super.setupClickListeners();
    // The method reference routes the click to the presenter; the clicked view itself is ignored.
    binding.addButton.setOnClickListener(this::onPortalClicked);
  }
}
