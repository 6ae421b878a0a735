/*
 * Pairs a list of ProductItem with one ServiceChangeType, so that items sharing that type can be
 * handled as a group. The list reference is stored and returned as given, so later changes the
 * caller makes to that list show through getProductItems.
 */
package app.mylist.model;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;

import java.util.List;

public class ProductGroup {

	private final List<ProductItem> productItems;
	private final PriceHtmlUtils.ServiceChangeType serviceChangeType;

	public ProductGroup(List<ProductItem> productItems, PriceHtmlUtils.ServiceChangeType serviceChangeType) {
		this.productItems = productItems;
		this.serviceChangeType = serviceChangeType;
	}

	public PriceHtmlUtils.ServiceChangeType getServiceChangeType() {
		return serviceChangeType;
	}

	public List<ProductItem> getProductItems() {
		return productItems;
	}
}
