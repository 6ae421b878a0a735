/*
 * Loads store entries through ShoppingListInteractor, converted by ItemViewMapper, and shows only
 * those matching the codes the fragment passed in. loadDeliveryOptions stores the code string and
 * starts the load. On success, a non-empty list is filtered by filterSelectedOptions and handed to
 * the view; errors are only logged. openDeliveryLink forwards a non-blank string to the view.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ShoppingListInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.ItemViewMapper;

import app.model5.StoreAddress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DeliveryReturnsPresenter extends BasePresenter<DeliveryReturnsView, ShoppingListInteractor> {

  @NonNull
  private final ItemViewMapper mapper;
  /**
   * Stored by loadDeliveryOptions before the load starts. filterSelectedOptions reads it when
   * results arrive.
   */
  private String selectedDeliveryCodes;

  @Inject
  public DeliveryReturnsPresenter(@NonNull DeliveryReturnsView view, @NonNull ShoppingListInteractor interactor,
                                  @NonNull ItemViewMapper mapper) {
    super(view, interactor);
    this.mapper = mapper;
  }

  private static void openDeliveryLinkOnView(String message, DeliveryReturnsView deliveryReturnsView){
    deliveryReturnsView.openDeliveryLink(message);
  }

  private static boolean matchesCode(String code, StoreAddress option) {
    // Compares the code against the option's country, ignoring case, so "at" matches "AT".
    return code.equalsIgnoreCase(option.getCountry());
  }

  private void onDeliveryOptionsLoaded(List<StoreAddress> deliveryOptions) {
    // An empty result leaves the view untouched, so no empty list is ever shown.
    if (!deliveryOptions.isEmpty()) {
      withView(deliveryReturnsView -> showOptionsOnView(deliveryOptions, deliveryReturnsView));
    }
  }

  // Keeps the first option for each ';'-separated code, in the order of the codes.
  private List<StoreAddress> filterSelectedOptions(List<StoreAddress> deliveryOptions) {
    // For "A;B;A" the loop looks up A, then B, then A again. An option matching A therefore
    // appears twice, and a code with no match is simply skipped.
    List<String> selectedCodes = Arrays.asList(selectedDeliveryCodes.split(";"));
    List<StoreAddress> selectedOptions = new ArrayList<>();
    for (String code : selectedCodes) {
      StoreAddress item = Stream.of(deliveryOptions)
              .filter(option -> matchesCode(code, option))
              .findFirst()
              .orElse(null);
      if (item != null) {
        selectedOptions.add(item);
      }
    }
    return selectedOptions;
  }

  private void showOptionsOnView(List<StoreAddress> deliveryOptions, DeliveryReturnsView view) {
    view.showItems(filterSelectedOptions(deliveryOptions));
  }

  public void openDeliveryLink(String code){
    // Null, empty or whitespace-only strings stop here and never reach the view.
    if (code == null || code.trim().length() == 0) {
      return;
    }
    withView(view -> {
      openDeliveryLinkOnView(code, view);
    });
  }

  public void loadDeliveryOptions(String selectedDeliveryCodes) {
    this.selectedDeliveryCodes = selectedDeliveryCodes;
    // The success and error callbacks go to the handlers in this class. mapper::map is handed to
    // the interactor as its conversion step.
    interactor.loadStores(this::onDeliveryOptionsLoaded,
            this::onLoadError, mapper::map);
  }

  private void onLoadError(Throwable throwable) {
    // Only the message is logged and the view gets no error state, so a failed load leaves the
    // list as it was.
    Timber.e(throwable.getMessage());
  }
}
