/*
 * Social login button that puts the Apple background and icon on the inherited binding's views.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login;

import sociallogin.SocialLoginButton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class AppleButton extends SocialLoginButton {

    public AppleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void applyStyle() {

        // Skipped in the layout editor preview, so these resources are only set at runtime.
        if(!isInEditMode()) {
            binding.buttonLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_button_apple));
            binding.iconImage.setImageResource(R.drawable.ic_apple);
        }
    }
}
