/*
 * Displays the delivery and returns text for one sale. newInstance stores the sale start, sale end
 * and delivery period as arguments. onReadyToDisplay reads them back and passes them to the
 * injected presenter, which answers through showHtml. showHtml loads the HTML into a web view when
 * supported, and otherwise renders it into a text view.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns;

import app.databinding.BaseDetailBinding;

import app.ui.IconButtonViewModel;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

import javax.inject.Inject;

public class DeliveryReturnsFragment extends BaseHiltFragment<BaseDetailBinding> implements DeliveryReturnsView {

	@Inject
	DeliveryReturnsPresenter presenter;
	/**
	 * These stay null when the fragment has no arguments.
	 */
	String saleDateFrom, deliveryTimePeriod, saleDateTo;
	private BaseDetailBinding binding;

	public static DeliveryReturnsFragment newInstance(String saleDateFrom, String saleDateTo, String deliveryTimePeriod) {
		final DeliveryReturnsFragment deliveryReturnsFragment = new DeliveryReturnsFragment();
		final Bundle args = new Bundle();
		// The keys must match the ones read in onReadyToDisplay.
		args.putString("SALE_DATE_FROM_ARG", saleDateFrom);
		args.putString("SALE_DATE_TO_ARG", saleDateTo);
		args.putString("DELIVERY_TIME_PERIOD_ARG", deliveryTimePeriod);
		deliveryReturnsFragment.setArguments(args);
		return deliveryReturnsFragment;

	}

	@Override
	protected int getLayoutResId() {
		return R.layout.base_detail;
	}



	@Override
	protected BasePresenter getBasePresenter() {
		return presenter;
	}

	@Override
	protected void onReadyToDisplay() {
		// Without arguments the fields keep their previous values, null on a fresh instance, and
		// those are still sent to the presenter.
		if (getArguments() != null) {
			saleDateFrom = getArguments().getString("SALE_DATE_FROM_ARG");
			saleDateTo = getArguments().getString("SALE_DATE_TO_ARG");
			deliveryTimePeriod = getArguments().getString("DELIVERY_TIME_PERIOD_ARG");
		}
		presenter.loadDeliveryInfo(saleDateFrom,saleDateTo,deliveryTimePeriod);
	}

	@Override
	protected void setupScreenTransitions() {
		super.setupScreenTransitions();
		// Builds the toolbar with the base_detail title and a close icon that uses the app name as
		// its label.
		setToolbarViewModel(IconButtonViewModel.builder().backgroundColor(R.color.toolbar_background).textColor(R.color.white).title(getString(R.string.base_detail)).leftIcon(R.drawable.ic_close, getString(R.string.app_name)).build());
	}


	@Override
	protected void setBinding(@NonNull BaseDetailBinding viewDataBinding) {
		// The binding must be set before showHtml, which reads its views.
		binding = viewDataBinding;
	}

	@Override
	public void showHtml(@NonNull String contentHtml) {
		// When web views are unsupported, the hidden text view is made visible and fed the HTML.
		// Otherwise the HTML goes to the rich content view.
		if (!ViewUtils.isWebViewSupported(getContext())) {
			binding.textContent.setVisibility(View.VISIBLE);
			PriceHtmlUtils.setHtmlText(binding.textContent, contentHtml);
		} else ViewUtils.loadLinkInto(binding.richContent, requireContext(), contentHtml);
	}


}
