package de.lorbevik.business.android.aldi_at_ahead.data.utils;

/**
 * Setting a listener replaces the previous one. The cart listener is notified before the profile
 * listener, and unset listeners are skipped.
 */
public class UpdateNotifier {

  public static UpdateNotifier instance = new UpdateNotifier();
  CartChangeListener cartListener;
  ProfileChangeListener profileListener;

  UpdateNotifier() {
  }

  public static UpdateNotifier getInstance() {
    if (instance == null) {
      instance = new UpdateNotifier();
    }
    return instance;
  }

  public void notifyListeners() {
    if (cartListener != null) {
      cartListener.onCartChanged();
    }
    if (profileListener != null) {
      profileListener.onProfileChanged();
    }
  }

  public void setCartListener(CartChangeListener listener) {
    this.cartListener = listener;
  }

  /** Clears the cart listener only while it is the given one, so a newer listener stays. */
  public void removeCartListener(CartChangeListener listener) {
    if (cartListener == listener) {
      cartListener = null;
    }
  }

  public void setProfileListener(ProfileChangeListener listener) {
    this.profileListener = listener;
  }

  /** Clears the profile listener only while it is the given one, so a newer listener stays. */
  public void removeProfileListener(ProfileChangeListener listener) {
    if (profileListener == listener) {
      profileListener = null;
    }
  }
}
