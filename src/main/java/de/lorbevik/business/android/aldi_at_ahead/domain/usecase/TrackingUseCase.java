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
  private final AppConfigBooleanUseCase userSource;
  private final UserDataLoader configSource;
  private final GetAuthStateUseCase sessionSource;

  /**
   * Constructor to initialize the TrackingUseCase with required sources.
   *
   * @param repository         source of the user data.
   * @param sessionRepository  source of the session state.
   * @param recipeSource       source of the configuration flag.
   * @param localeSource       source of the language.
   */
  @Inject
  public TrackingUseCase(
    UserDataLoader repository,
    GetAuthStateUseCase sessionRepository,
    @NonNull final AppConfigBooleanUseCase recipeSource,
    @NonNull final LanguageSelectionUseCase localeSource) {
    this.configSource = repository;
    this.sessionSource = sessionRepository;
    this.userSource = recipeSource;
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
      configSource.execute().blockingGet().getHouseNumber(),
      userSource.execute().blockingGet(),
      localeSource.execute().blockingGet()
    );

    return Completable.complete();
  }
}
