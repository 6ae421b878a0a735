package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

import dagger.MembersInjector;

public final class ImageViewerMembersInjector implements MembersInjector<ImageViewerActivity> {
  /**
   * Assigns the field directly, so presenter must stay package-visible.
   */
  public static void injectPresenter(ImageViewerActivity activity, ImageViewerPresenter presenter) {
    activity.presenter = presenter;
  }
}
