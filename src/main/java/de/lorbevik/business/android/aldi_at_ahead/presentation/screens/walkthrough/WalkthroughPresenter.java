/*
 * Runs the walkthrough logic. It loads the card configuration from MyListInteractor2, keeps the
 * card list so it can tell when the last page is reached, and turns page changes, clicks and back
 * presses into WalkthroughView calls. On the Next path with items, it saves state through the
 * interactor. The save callback then goes through the view's requestNotificationPermission back
 * into onNotificationPermissionChanged, which may record the permission and opens the main screen.
 * Most interactor failures are only logged; the skip refresh hides the overlay on both success and
 * error.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

import app.config.WalkThroughConfiguration;
import app.config.WalkThroughCardConfiguration;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.MyListInteractor2;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

import io.reactivex.CompletableObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class WalkthroughPresenter extends BasePresenter<WalkthroughView, MyListInteractor2> {
    @NonNull
    private List<WalkThroughCardConfiguration> items = new ArrayList<>();

    @Inject
    WalkthroughPresenter(@NonNull WalkthroughView view, @NonNull MyListInteractor2 interactor) {
        super(view, interactor);
    }

    private boolean shouldShowWalkthrough() {
        return interactor.isListEnabled();
    }

    private static void enableShownFlag(WalkthroughView view) {
        view.setShownFlag(true);
    }

    private static void disableShownFlag(WalkthroughView view) {
        view.setShownFlag(false);
    }

    /**
     * The error is dropped, and the overlay is hidden exactly as on success.
     */
    private void onSkipError(Throwable error) throws Exception {
        closeAfterSkip();
    }

    /**
     * The error is logged, then the flow carries on the same way as after a successful save.
     */
    private void onSaveError(Throwable error) throws Exception {
        Timber.d(error);
        withView(WalkthroughView::requestNotificationPermission);
    }

    private void onSaveSuccess() throws Exception {
        withView(WalkthroughView::requestNotificationPermission);
    }

    /**
     * Only logged; items stays as it was and the screen is left unchanged.
     */
    private static void onItemsLoadError(Throwable error) throws Exception {
        Timber.e("retrieving walkthrough items failed");
    }

    private static void renderItems(WalkThroughConfiguration items, WalkthroughView view) {
        view.renderItems(items);
    }

    private static void skipAndFinish(WalkthroughView view) {
        view.trackSkip();
        view.finishWithOk();
    }

    private void trackPage(int position, WalkthroughView view) {
        view.trackPageView(position, getTargetSessionId(), isOffline());
    }

    private static void showFinishState(WalkthroughView view) {
        view.showSkipLabel();
        view.showSkipButton();
    }

    private static void onShownSaveError(Throwable error) throws Exception {
        Timber.w("Failed saving walkthrough shown");
    }

    private void markWalkthroughShown() {
        // Both callbacks end in the view's requestNotificationPermission, so the permission step
        // runs whether the clear succeeds or fails.
        interactor.clearList(this::onSaveSuccess, this::onSaveError);
    }

    private void onItemsLoaded(@NonNull WalkThroughConfiguration response) {
        // items keeps its previous value when the response is null or has no cards. The response
        // is rendered anyway, and the view then finishes itself on an empty list.
        if (response != null && response.getWalkThroughDataModel() != null && response.getWalkThroughDataModel().size() > 0) {
            items = response.getWalkThroughDataModel();
        }

        withView((view) -> renderItems(response, view));
        // With exactly one card the first page is also the last, so the done label appears
        // straight away.
        if (items.size() == 1) {
            view.showDoneLabel();
        }

    }

    private void onShownSaved(@NonNull Boolean saved) {
        Timber.d("Walkthrough shown saved correctly");
    }

    private void saveShownState(boolean success) {
        // Completion and errors are only logged, so a failed save does not change the flow.
        interactor.setSortOrder(success, new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                // NOP
            }

            @Override
            public void onComplete() {
                Timber.d("");
            }

            @Override
            public void onError(Throwable e) {
                Timber.w(e);
            }
        });
    }

    private void persistShownFlag(boolean success) {
        interactor.toggleList(success);
    }

    private void loadShownState() {
        interactor.fetchEmptyState(this::onShownSaved, WalkthroughPresenter::onShownSaveError);
    }

    public void onNotificationPermissionChanged(boolean permissionEnabled) {

        // When shouldShowWalkthrough is false, neither branch runs and nothing is recorded, but
        // the main screen still opens.
        if (permissionEnabled && shouldShowWalkthrough()) {
            withView(WalkthroughPresenter::enableShownFlag);
            persistShownFlag(true);
        }
        else if (!permissionEnabled && shouldShowWalkthrough()) {
            withView(WalkthroughPresenter::disableShownFlag);
            persistShownFlag(false);
        }
        withView(WalkthroughView::openMainScreen);
    }

    public void requestSkip() {
        // The overlay is shown first; closeAfterSkip hides it on success, and onSkipError hides it
        // on failure.
        withView(BaseView::showOverlay);
        interactor.refreshList(this::closeAfterSkip, this::onSkipError);

    }
    public void onBackPressed(int currentItemPos) {
        // The condition is true only at index 0, the first page. It is paired with cancel, and
        // goToPreviousPage is the other branch.
        withViewBranch(currentItemPos == 0, WalkthroughView::cancel, WalkthroughView::goToPreviousPage);
    }

    public void closeAfterSkip() {
        withView(BaseView::hideOverlay);
    }

    void loadItems() {
        interactor.fetchListCount(this::onItemsLoaded, WalkthroughPresenter::onItemsLoadError);
        // Runs right after the fetch is started, using whatever items holds at that moment. While
        // items is empty the last index is -1, so page 0 gets the skip state.
        onPageSelected(0);
    }

    public void onNextClicked() {
        // When the interactor has items, the state is saved, the list is marked shown and the main
        // screen opens. Otherwise the skip is tracked and the view finishes with OK.
        // loadShownState runs in both cases.
        if (interactor.hasItems()) {
            saveShownState(true);
            markWalkthroughShown();
            withView(WalkthroughView::openMainScreen);
        } else {
            withView(WalkthroughPresenter::skipAndFinish);
        }
        loadShownState();
    }

    public void onSkipClicked() {
        // Finishes with OK without tracking a skip; loadShownState still runs.
        withView(WalkthroughView::finishWithOk);
        loadShownState();
    }

    public void onPageSelected(int position) {
        withView((view) -> trackPage(position, view));
        // The last page is index items.size() - 1. With 3 cards, position 2 shows the done label,
        // while positions 0 and 1 show the skip label and the button.
        withViewBranch(position == items.size() - 1, WalkthroughView::showDoneLabel, WalkthroughPresenter::showFinishState);
    }

}
