package sociallogin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import databinding.DeeplinkAware;
import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * Base of the social sign-in buttons. It inflates the shared button layout, then each subclass
 * sets its background and icon in applyStyle.
 */
public abstract class SocialLoginButton extends FrameLayout {

    protected DeeplinkAware binding;

    public SocialLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.button_social, this, true);
        applyStyle();
    }

    public abstract void applyStyle();
}
