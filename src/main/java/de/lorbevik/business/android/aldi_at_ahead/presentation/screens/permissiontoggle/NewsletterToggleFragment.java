/*
 * Toggle row for the key newsletter-toggle; the initial switch state comes from the arguments
 * bundle, and TogglePresenter attaches listeners for this key as soon as it initializes.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class NewsletterToggleFragment extends ToggleFragment {

    // The framework re-creates the fragment through this constructor after rotation or process
    // death, and the arguments it restores still hold initiallyChecked.
    public NewsletterToggleFragment() {
    }

    public NewsletterToggleFragment(boolean initiallyChecked) {
		// A fresh bundle each time, holding only argument_initially_checked for onCreate to read.
		Bundle args = new Bundle();
		args.putBoolean("argument_initially_checked", initiallyChecked);
		setArguments(args);
    }

    public static NewsletterToggleFragment newInstance(boolean initiallyChecked) {
        return new NewsletterToggleFragment(initiallyChecked);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the default false from ToggleFragment; a missing key also gives false, while
        // missing arguments throw.
        initiallyChecked = requireArguments().getBoolean("argument_initially_checked");
    }

    @Override
    public String getToggleKey() {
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
