/*
 * Calls DeliveryReturnsPresenter makes on the delivery and returns screen. DeliveryReturnsFragment
 * implements them with an adapter and a browser launch.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import app.model5.StoreAddress;

import java.util.List;

public interface DeliveryReturnsView extends BaseView {
  void showItems(List<StoreAddress> deliveryOptions);

  void openDeliveryLink(String message);
}
