/*
 * Dagger members injector for ImageViewerActivity. injectMembers pulls one presenter from its
 * provider and passes it to the static injectPresenter, which writes the activity's presenter
 * field.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageViewerMembersInjector implements MembersInjector<ImageViewerActivity> {
  private final Provider<ImageViewerPresenter> presenterProvider;

  public ImageViewerMembersInjector(Provider<ImageViewerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ImageViewerActivity instance) {
    // One get() per call, so the provider's own scope decides whether presenters are shared.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so imageViewerPresenter must stay visible.
   */
  public static void injectPresenter(ImageViewerActivity activity, ImageViewerPresenter presenter) {
    activity.imageViewerPresenter = presenter;
  }
}
