package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

public class CombinedToggleFragment extends ToggleFragment {

    public CombinedToggleFragment(boolean initiallyChecked) {
		this.initiallyChecked = initiallyChecked;
	}

    public static CombinedToggleFragment newInstance(boolean initiallyChecked) {
        return new CombinedToggleFragment(initiallyChecked);
    }

        @Override
    public String getToggleKey() {
        // Must equal TogglePresenter.combinedKey, so no consent state is loaded and
        // initiallyChecked sets the switch.
        return "combined-toggle";
    }


    @Override
    public String getSubtitle() {
        return getString(2131952454);
    }

    @Override
    public String getTitle() {
        return getString(2131952203);
    }
}
