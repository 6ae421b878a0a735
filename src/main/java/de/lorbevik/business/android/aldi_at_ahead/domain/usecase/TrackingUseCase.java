package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.account.UserDataLoader;

import app.usecase3.ParameterizedCompletableUseCase;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AdobeTargetUtils;

import io.reactivex.Completable;

import java.util.List;

import javax.inject.Inject;

/**
 * Use case to preload the given mboxes with the current user data.
 */
public class TrackingUseCase implements ParameterizedCompletableUseCase<List<String>> {
  @NonNull
  private final LanguageSelectionUseCase localeSource;
  @NonNull
  private final AppConfigBooleanUseCase appConfigBooleanUseCase;
  private final UserDataLoader userDataLoader;
  private final GetAuthStateUseCase sessionSource;

  /**
   * Constructor to initialize the TrackingUseCase with required sources.
   *
   * @param userDataLoader          source of the user data.
   * @param sessionRepository       source of the session state.
   * @param appConfigBooleanUseCase source of the configuration flag.
   * @param localeSource       source of the language.
   */
  @Inject
  public TrackingUseCase(
    UserDataLoader userDataLoader,
    GetAuthStateUseCase sessionRepository,
    @NonNull final AppConfigBooleanUseCase appConfigBooleanUseCase,
    @NonNull final LanguageSelectionUseCase localeSource) {
    this.userDataLoader = userDataLoader;
    this.sessionSource = sessionRepository;
    this.appConfigBooleanUseCase = appConfigBooleanUseCase;
    this.localeSource = localeSource;
  }

  @NonNull
  @Override
  public Completable executeWith(@NonNull final List<String> mboxes) {
    // All four sources are resolved and the mboxes are preloaded while execute runs. Subscribing
    // to the returned Completable does not repeat this work.
    AdobeTargetUtils.INSTANCE.preloadMboxes(
      mboxes,
      sessionSource.execute().blockingGet(),
      userDataLoader.execute().blockingGet().getHouseNumber(),
      appConfigBooleanUseCase.execute().blockingGet(),
      localeSource.execute().blockingGet()
    );

    return Completable.complete();
  }
}
