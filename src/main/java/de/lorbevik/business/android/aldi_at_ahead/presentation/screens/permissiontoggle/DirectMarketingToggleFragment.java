package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

public class DirectMarketingToggleFragment extends ToggleFragment {

	public DirectMarketingToggleFragment(boolean initiallyChecked) {
		this.initiallyChecked = initiallyChecked;
	}

    public static DirectMarketingToggleFragment newInstance(boolean initiallyChecked){
        return new DirectMarketingToggleFragment(initiallyChecked);
    }

    @Override
    public String getToggleKey() {
        // Must equal TogglePresenter.directMarketingKey. That key skips loading consent, so the
        // switch shows only initiallyChecked.
        return "directmarketing-toggle";
    }

    @Override
    public String getSubtitle() {
        return getString(2131952452);
    }

    @Override
    public String getTitle() {
        return getString(2131952053);
    }
}
