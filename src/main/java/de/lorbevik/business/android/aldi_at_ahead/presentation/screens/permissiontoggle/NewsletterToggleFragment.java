package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

public class NewsletterToggleFragment extends ToggleFragment {

    public NewsletterToggleFragment(boolean initiallyChecked) {
		this.initiallyChecked = initiallyChecked;
    }

    public static NewsletterToggleFragment newInstance(boolean initiallyChecked) {
        return new NewsletterToggleFragment(initiallyChecked);
    }

    @Override
    public String getToggleKey() {
        // Must equal TogglePresenter.newsletterKey, so no consent state is loaded and
        // initiallyChecked sets the switch.
        return "newsletter-toggle";
    }

    @Override
    public String getSubtitle() {
        return getString(2131952454);
    }

    @Override
    public String getTitle() {
        return getString(2131952371);
    }
}
