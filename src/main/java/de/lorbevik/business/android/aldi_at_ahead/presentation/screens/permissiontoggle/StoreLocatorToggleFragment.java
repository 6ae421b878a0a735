/*
 * Toggle row for store-locator-toggle with no arguments, so its switch starts unchecked until the
 * presenter sets its state.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

public class StoreLocatorToggleFragment extends ToggleFragment {



	public static StoreLocatorToggleFragment newInstance() {

		return new StoreLocatorToggleFragment();
	}

	@Override
	public String getToggleKey() {
		return "store-locator-toggle";
	}

	@Override
	public String getSubtitle() {
		return getString(2131952934);
	}

	@Override
	public String getTitle() {
		return getString(2131952933);
	}
}
