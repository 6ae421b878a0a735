/*
 * Builds YoutubeVideoPresenter instances for Dagger from providers of the view, the flag
 * interactor and the playback tracker. The class lives in the presenter's package because that
 * constructor is package-private.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.FlagInteractor;

import javax.inject.Provider;

public final class YoutubeVideoPresenterFactory implements Provider<YoutubeVideoPresenter> {
  private final Provider<YoutubeVideoView> viewProvider;
  private final Provider<FlagInteractor> flagInteractorProvider;
  private final Provider<ProductVideoCallback> playbackTrackerProvider;

  public YoutubeVideoPresenterFactory(Provider<YoutubeVideoView> viewProvider,
                                      Provider<FlagInteractor> flagInteractorProvider,
                                      Provider<ProductVideoCallback> playbackTrackerProvider) {
    this.viewProvider = viewProvider;
    this.flagInteractorProvider = flagInteractorProvider;
    this.playbackTrackerProvider = playbackTrackerProvider;
  }

  @Override
  public YoutubeVideoPresenter get() {
    // Each call reads all three providers again and returns a new presenter.
    return newInstance(viewProvider.get(), flagInteractorProvider.get(), playbackTrackerProvider.get());
  }

  /**
   * Builds a presenter directly from dependencies the caller already holds, with no providers
   * involved.
   */
  public static YoutubeVideoPresenter newInstance(YoutubeVideoView view, FlagInteractor flagInteractor,
                                                  ProductVideoCallback playbackTracker) {
    return new YoutubeVideoPresenter(view, flagInteractor, playbackTracker);
  }
}
