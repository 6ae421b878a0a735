/*
 * Turns a host Activity into the sorting items screen by delegating to an ActivityComponent
 * object.
 */
package de.lorbevik.business.android.aldi_at_ahead.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.app.Activity;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.sorting.SortingItemsActivity;

import javax.inject.Provider;

public final class SortingItemsActivityFactory implements Provider<SortingItemsActivity> {
  public static SortingItemsActivity createSortingItemsActivity(ActivityComponent instance,
      Activity host) {
    // Adds only a null check on top of the component call, and each call repeats both.
    return checkNotNullFromProvides(instance.provideSortingItemsActivity(host));
  }

  @Override
  public SortingItemsActivity get() {
    throw new UnsupportedOperationException();
  }
}
