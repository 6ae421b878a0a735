package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

import dagger.MembersInjector;

public final class ImageListViewerMembersInjector implements MembersInjector<ImageListViewerActivity> {
  /**
   * Assigns the field directly, so presenter must stay visible within this package.
   */
  public static void injectPresenter(ImageListViewerActivity activity, ImageListViewerPresenter presenter) {
    activity.presenter = presenter;
  }
}
