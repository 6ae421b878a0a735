/*
 * Social login button that puts the shared button background and the Facebook logo on the
 * inherited binding's views.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.social_login;

import sociallogin.SocialLoginButton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class FacebookButton extends SocialLoginButton {

    public FacebookButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void applyStyle() {

        // Unlike AppleButton, this style is applied in the layout editor preview as well.
        binding.buttonLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_button));
        binding.iconImage.setImageResource(R.drawable.ic_facebook_social_network_logo);
    }
}
