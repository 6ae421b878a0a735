package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.headers;

import app.databinding.FlipperBinding;

import app.basket.ProductSummary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils;

/**
 * The flipper's child 0 is the logged-out view and child 1 is the logged-in view. The show and set
 * methods below rely on that order.
 */
public class MoreHeader extends ConstraintLayout {

  private FlipperBinding binding;
  private HeaderListener listener;

  public MoreHeader(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MoreHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // You need to apply style specific for a button.
    final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.Widget_Button);
    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(contextThemeWrapper),
        R.layout.flipper, this, true);
    // Clicks go through notifyListener. While no listener is set they are dropped.
    setListeners();
  }

  private void notifyListener() {
    if (listener != null) {
      listener.onAction();
    }
  }

  private void setListeners() {
    UiUtils.setClickAction(binding.button, () -> notifyListener());
  }

  /**
   * Shows the header for a logged out user.
   */
  public void showLoggedOutHeader() {
    binding.setText(binding.button.getContext().getString(R.string.your_favourites));
    // The child is only changed when the other one is showing. Repeated calls leave the current
    // child in place.
    if (binding.flipper.getDisplayedChild() != 0) {
      binding.flipper.setDisplayedChild(0);
    }

    // This does not clear the bound item or footerText. After logging out, they keep the values
    // from the last logged-in call.
    binding.subtitleText.setText(binding.subtitleText.getContext().getString(R.string.more_tab_subheading));
    binding.titleText.setText(binding.titleText.getContext().getString(R.string.aldi_At_Ahead_login_title));
  }

  /**
   * Sets the listener notified when the header button is clicked.
   * @param listener is the listener
   */
  public void setListener(HeaderListener listener) {
    // Passing null is allowed and stops click notifications.
    this.listener = listener;
  }

  /**
   * Shows the header for a logged in user.
   * @param productSummary is bound to the logged in header
   */
  public void setLoggedInHeader(@NonNull ProductSummary productSummary) {
    // The item is bound before the flipper switches, so child 1 shows this summary once visible.
    binding.setItem(productSummary);
    binding.setText(binding.button.getContext().getString(R.string.your_favourites));
    if (binding.flipper.getDisplayedChild() != 1) {
      binding.flipper.setDisplayedChild(1);
    }
    binding.subtitleText.setText(binding.subtitleText.getContext().getString(R.string.more_tab_subheading));
    binding.footerText.setText(binding.footerText.getContext().getString(R.string.welcome_user));
    binding.titleText.setText(binding.titleText.getContext().getString(R.string.aldi_At_Ahead_login_title));
  }

  /**
   * Listener for the header's click action.
   */
  public interface HeaderListener {
    void onAction();
  }
}
