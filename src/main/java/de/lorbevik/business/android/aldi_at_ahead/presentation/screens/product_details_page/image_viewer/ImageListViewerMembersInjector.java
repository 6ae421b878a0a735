/*
 * Dagger members injector for ImageListViewerActivity. injectMembers takes one presenter from the
 * provider and hands it to the static injectPresenter, which only writes the activity's presenter
 * field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageListViewerMembersInjector implements MembersInjector<ImageListViewerActivity> {
  private final Provider<ImageListViewerPresenter> presenterProvider;

  public ImageListViewerMembersInjector(Provider<ImageListViewerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ImageListViewerActivity instance) {
    // Calls get() once per injection, so the provider decides whether a fresh or a shared
    // presenter is used.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so imageListViewerPresenter must stay visible.
   */
  public static void injectPresenter(ImageListViewerActivity activity, ImageListViewerPresenter presenter) {
    activity.imageListViewerPresenter = presenter;
  }
}
