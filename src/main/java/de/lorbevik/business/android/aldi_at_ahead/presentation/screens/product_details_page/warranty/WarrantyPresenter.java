/*
 * Presents one warranty. loadWarranty stores the portal link and pushes the summary to the view,
 * then pushes the summary's code as portal content. onPortalClicked later reuses the stored link
 * to ask the view to open the portal. All view calls go through withView from BasePresenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary;

import javax.inject.Inject;

public class WarrantyPresenter extends BasePresenter<WarrantyView, ConfigurationInteractor2> {
  /**
   * Null until loadWarranty stores the link. onPortalClicked reads it.
   */
  private String warrantyLink;

  @Inject
  WarrantyPresenter(@NonNull WarrantyView view, @NonNull ConfigurationInteractor2 interactor) {
    super(view, interactor);
  }

  private static void showWarrantyOnView(ProductSummary productSummary, String warrantyPortalLink,
                                         WarrantyView view) {
    view.showWarranty(productSummary, warrantyPortalLink);
  }

  private static void showWarrantyLinkOnView(ProductSummary warranty, WarrantyView view) {
    // The portal content comes from the summary's code, not from the portal link argument.
    view.showPortalLink(warranty.getCode());
  }

  private void openLinkOnView(WarrantyView view) {
    view.openPortal(warrantyLink);
  }

  public void loadWarranty(@Nullable ProductSummary warranty, @Nullable String warrantyPortalLink) {
    // Fails fast: when the summary is null, nothing is stored or shown.
    if (warranty == null) {
      throw new IllegalArgumentException("No warranty provided");
    }
    this.warrantyLink = warrantyPortalLink;
    // The two withView calls run in order, so showWarranty sets the model before showPortalLink
    // adds content.
    withView(view -> showWarrantyOnView(warranty, warrantyPortalLink, view));
    withView(view -> showWarrantyLinkOnView(warranty, view));
  }

  public void onPortalClicked() {
    // Without a stored link, the click is ignored and the view is never asked to open anything.
    if (PriceHtmlUtils.isNullOrEmpty(warrantyLink)) {
      return;
    }
    withView(view -> openLinkOnView(view));
  }
}
