/*
 * Parameter holder for building a listing entry, with two construction shapes. The full form sets
 * identity, service change type, listing base, position, label, count and enabled. The short form
 * sets only count and a list of values. count is the only final field because both constructors
 * assign it.
 */
package app.mylist.model;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;

import java.util.List;

public class ProductListingParams {

	private String code;
	private String contentType;
	private String name;
	private PriceHtmlUtils.ServiceChangeType serviceChangeType;
	private de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase listingBase;
	private int position;
	private String label;
	private final int count;
	private List<String> values;
	private boolean enabled;

	/**
	 * contentType comes first and code second here, the reverse of the field order. Since both are
	 * Strings, swapping them at a call site still compiles.
	 */
	public ProductListingParams(String contentType, String code, String name, PriceHtmlUtils.ServiceChangeType serviceChangeType,
								de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase listingBase, int position,
								String label, int count, boolean enabled) {
		this.code = code;
		this.contentType = contentType;
		this.name = name;
		this.serviceChangeType = serviceChangeType;
		this.listingBase = listingBase;
		this.position = position;
		this.label = label;
		this.count = count;
		this.enabled = enabled;
	}


	/**
	 * The short form leaves the other fields at null, 0 or false. The full form in turn leaves
	 * values null, so getValues is only meaningful after this constructor.
	 */
	public ProductListingParams(int count, List<String> values) {
		this.count = count;
		this.values = values;
	}

	public PriceHtmlUtils.ServiceChangeType getServiceChangeType() {
		return serviceChangeType;
	}

	public int getPosition() {
		return position;
	}

	public List<String> getValues() {
		return values;
	}

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}

	public de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase getListingBase() {
		return listingBase;
	}

	public String getContentType() {
		return contentType;
	}

	public String getCode() {
		return code;
	}

	public String getLabel() {
		return label;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
