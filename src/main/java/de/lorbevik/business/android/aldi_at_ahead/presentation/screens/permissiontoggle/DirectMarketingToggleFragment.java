/*
 * Toggle row for the key directmarketing-toggle, whose initial switch state is passed in the
 * arguments and read back in onCreate; TogglePresenter attaches its listeners during initialize.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class DirectMarketingToggleFragment extends ToggleFragment {

    // The framework re-creates the fragment through this constructor after rotation or process
    // death, and the arguments it restores still hold initiallyChecked.
    public DirectMarketingToggleFragment() {
    }

	public DirectMarketingToggleFragment(boolean initiallyChecked) {
		// Stored under argument_initially_checked, the same key onCreate reads; the bundle
		// outlives the instance when the framework re-creates it.
		Bundle args = new Bundle();
		args.putBoolean("argument_initially_checked", initiallyChecked);
		setArguments(args);
	}

    public static DirectMarketingToggleFragment newInstance(boolean initiallyChecked){
        return new DirectMarketingToggleFragment(initiallyChecked);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and throws IllegalStateException if the fragment has no
        // arguments at all.
        initiallyChecked = requireArguments().getBoolean("argument_initially_checked");
    }

    @Override
    public String getToggleKey() {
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
