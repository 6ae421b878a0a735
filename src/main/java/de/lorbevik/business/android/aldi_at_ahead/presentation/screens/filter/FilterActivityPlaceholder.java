/*
 * Empty final class with only a no-argument constructor; it holds no state.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.filter;

public final class FilterActivityPlaceholder {

  public FilterActivityPlaceholder() {
  }
}
