/*
 * Turns delivery configuration into one HTML page for the view. loadDeliveryInfo stores the three
 * sale values on the mapper and asks the interactor to fetch config, using the mapper's map as the
 * conversion. A success goes to buildHtml, which wraps the parts in HTML and body tags and sends
 * the page to the view. A failure goes through handleErrorDetails and then shows the empty state.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigInteractor2;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;

import presentation.sale.model.DeliveryReturnsContent;

import presentation.sale.mapper.OnSaleDeliveryMapper;

import javax.inject.Inject;

public class DeliveryReturnsPresenter extends BasePresenter<DeliveryReturnsView, ConfigInteractor2> {

	String htmlOpenTag = "<HTML>";
	String htmlCloseTag = "</HTML>";

	String lineBreakTag = "<br><br>";

	String bodyOpenTag = "<body>";
	String bodyCloseTag = "</body>";
	OnSaleDeliveryMapper deliveryParams;


	@Inject
	DeliveryReturnsPresenter(@NonNull DeliveryReturnsView view, @NonNull ConfigInteractor2 interactor, @NonNull OnSaleDeliveryMapper deliveryParams) {
		super(view, interactor);

		this.deliveryParams = deliveryParams;

	}

	private static void displayHtml(String html, DeliveryReturnsView view) {
		view.showHtml(html);
	}

	private static void displayEmpty(DeliveryReturnsView view) {
		view.showState(ScreenState.EMPTY);
	}

	private void onEmptyResult() {
		withView(DeliveryReturnsPresenter::displayEmpty);
	}

	private void onError(Throwable t) throws Exception {
		// After the base error handling, the screen falls back to the empty state.
		handleErrorDetails(t, this::onEmptyResult);
	}

	private void buildHtml(@NonNull DeliveryReturnsContent content) {
		// Order: title, delivery info, delivery period, two line breaks, then returns info. A null
		// part is written as the text "null", as with any Java string concatenation.
		String value = htmlOpenTag + bodyOpenTag + content.getTitle() + content.getDeliveryInfo() + content.getDeliveryPeriod() + lineBreakTag + content.getReturnsInfo() + bodyCloseTag + htmlCloseTag;
		withView(view -> displayHtml(value, view));
	}

	public void loadDeliveryInfo(String saleDateFrom, String saleDateTo, String deliveryTimePeriod) {
		// The values are set on the mapper instance whose map method is then passed to
		// fetchConfig.
		deliveryParams.onSaleDateFrom = saleDateFrom;
		deliveryParams.onSaleDateTo = saleDateTo;
		deliveryParams.deliveryTimePeriod = deliveryTimePeriod;
		interactor.fetchConfig(this::buildHtml, this::onError, deliveryParams::map);
	}
}
