/*
 * Tests three presenters by wiring each to hand-written views and stubbed collaborators and
 * recording the calls they receive. The video test gives the flag interactor trampoline
 * schedulers, so loadVideo has finished by the time the helper reads its list. The reset test puts
 * a TestScheduler on the main side, so work observed there waits until triggerActions. The
 * activity test hosts a recording presenter in a nested activity that Robolectric builds and
 * drives through its lifecycle, writing to a static list.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import app.basket.NameValuePair;
import app.config2.EnvironmentConfigEntity;
import app.interactors.SyncAllInteractor;
import app.messaging.SchedulerProvider;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppActionsInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.FlagInteractor;
import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.GetFlagUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity2;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.DebugInformationView;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.debuginformation.ResetDeviceDataInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoPresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoPresenterFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoView;
import filestore.DebugDataSource;
import healthcheck.HealthyCheckCache;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import registration.FirebaseRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Presenter hooks as their screens drive them: the video screen's consent flag, the debug screen's
 * progress around a device reset, and the activity base's stop hook.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PresenterHooksTest {

    /**
     * Static because Robolectric creates StoppingActivity itself and cannot hand it a list; it
     * lives as long as the class, so the test that reads it clears it first.
     */
    private static final List<String> events = new ArrayList<>();

    /**
     * Trampoline runs work on the calling thread, so a chain given trampoline for both schedulers
     * completes inside the call that subscribes it.
     */
    private static SchedulerProvider schedulers(Scheduler io, Scheduler main) {
        return new SchedulerProvider() {
            @Override public Scheduler getMainScheduler() { return main; }
            @Override public Scheduler getIoScheduler() { return io; }
        };
    }

    /**
     * Both load methods append to the same list and the result is joined with commas, so an
     * assertion on a single URL also proves that only one of the two was called.
     */
    private static String embedFor(boolean hasEnoughCookies) {
        // execute is overridden to answer at once with the given flag, so the null passed to the
        // constructor is not needed for this test.
        GetFlagUseCase flag = new GetFlagUseCase(null) {
            @Override public Single<Boolean> execute() { return Single.just(hasEnoughCookies); }
        };
        List<String> loaded = new ArrayList<>();
        YoutubeVideoView view = new YoutubeVideoView() {
            @Override public void loadEmbedUrl(String url) { loaded.add(url); }
            @Override public void loadNoCookieUrl(String url) { loaded.add(url); }
            @Override public void loadVideoUrl(String url) { }
            @Override public void onLoadFailed() { }
        };
        // The flag interactor runs on trampoline schedulers, so the flag's answer reaches the view
        // before loadVideo returns.
        YoutubeVideoPresenter presenter = YoutubeVideoPresenterFactory.newInstance(view,
                new FlagInteractor(schedulers(Schedulers.trampoline(), Schedulers.trampoline()),
                        new CompositeDisposable(), flag), null);
        presenter.loadVideo("abc");
        return String.join(",", loaded);
    }

    @Test
    public void withoutCookieConsentTheVideoLoadsTheNoCookieEmbed() {
        // A false flag picks the no-cookie load method and a true flag the standard embed.
        assertEquals("https://www.youtube-nocookie.com/embed/%s", embedFor(false));
        assertEquals("https://www.youtube.com/embed", embedFor(true));
    }

    @Test
    public void applyingAnEnvironmentHidesTheProgressOnceTheResetEnds() {
        // io is trampoline and main is this TestScheduler, so the reset's own work runs at once
        // while whatever it observes on main waits for triggerActions.
        TestScheduler main = new TestScheduler();
        // The sync finishes at once, so the only wait left in the reset is the main scheduler.
        SyncAllInteractor sync = new SyncAllInteractor(null, null, null, null, null) {
            @Override public Completable execute() { return Completable.complete(); }
        };
        List<String> progress = new ArrayList<>();
        DebugInformationView view = new DebugInformationView() {
            @Override public void showDebugInfo(String debugInfo) { }
            @Override public void showEntries(List<? extends NameValuePair> entries) { }
            @Override public void showEnvironments(String[] environments) { }
            @Override public void hideProgress() { progress.add("hide"); }
            @Override public void showProgress() { progress.add("show"); }
            @Override public void showState(BasePresenter.ScreenState state) { }
        };
        DebugDataSource debugData = new DebugDataSource() {
            // A null config is what the presenter receives when it reads the current environment.
            @Override public EnvironmentConfigEntity getConfig() { return null; }
            @Override public void setConfig(EnvironmentConfigEntity config) { }
            @Override public String getGoogleSignInClientId() { return ""; }
            @Override public void start() { }
        };
        HealthyCheckCache health = new HealthyCheckCache() {
            @Override public boolean getHybrisHealthy() { return true; }
            @Override public void setHybrisHealthy(boolean healthy) { }
            @Override public void clear() { }
        };
        // The registrar gets a supplier of a Single that never emits, so nothing from it can end
        // the test early.
        DebugInformationPresenter presenter = new DebugInformationPresenter(view,
                new ResetDeviceDataInteractor(schedulers(Schedulers.trampoline(), main), new CompositeDisposable(), sync),
                debugData, new FirebaseRegistrar(Single::never), health);

        presenter.applyEnvironment("NONE", new Properties());
        // triggerActions runs the work queued on main; the expected order is one show followed by
        // one hide.
        main.triggerActions();
        assertEquals(List.of("show", "hide"), progress);
    }

    /**
     * Public and static so Robolectric can create it; getPresenter hands the recording presenter
     * to the base activity.
     */
    public static class StoppingActivity extends BaseMvpActivity2<BasePresenter<BaseView, AppActionsInteractor>> {
        private final BasePresenter<BaseView, AppActionsInteractor> presenter =
                new BasePresenter<BaseView, AppActionsInteractor>(new BaseView() { },
                        new AppActionsInteractor(schedulers(Schedulers.trampoline(), Schedulers.trampoline()))) {
                    @Override public void onStart() { events.add("start"); }
                    @Override public void onStop() { events.add("stop"); }
                };

        @Override protected BasePresenter<BaseView, AppActionsInteractor> getPresenter() { return presenter; }

        /**
         * The theme is set before super.onCreate so it is already in place when the base class's
         * onCreate runs.
         */
        @Override public void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void stoppingTheScreenRunsThePresentersStopHook() {
        // Clears records left by any earlier test, since the list is static.
        events.clear();
        // The activity passes through onStart and onStop, yet the expected list holds only "stop":
        // the test requires that the base activity calls the presenter's stop hook while this path
        // does not reach its onStart override.
        Robolectric.buildActivity(StoppingActivity.class).create().start().stop();
        assertEquals(List.of("stop"), events);
    }
}
