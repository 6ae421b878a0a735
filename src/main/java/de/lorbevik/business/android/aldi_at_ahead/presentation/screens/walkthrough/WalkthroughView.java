/*
 * Lists the calls WalkthroughPresenter makes on its screen: rendering cards, switching labels,
 * sending analytics, and the exits that finish, cancel, page back or open the main screen.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

import app.config.WalkThroughConfiguration;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseView;

public interface WalkthroughView extends BaseView {
    void showDoneLabel();

    void setShownFlag(boolean enabled);

    /**
     * position is 0-based; WalkthroughActivity adds 1 when it builds the tracked page name.
     */
    void trackPageView(int position, @NonNull String sessionId, Boolean isOfflineMode);

    void renderItems(@NonNull WalkThroughConfiguration data);

    void trackSkip();

    void cancel();

    void openMainScreen();

    /**
     * WalkthroughActivity shows no prompt here; it hands the presenter the notification state it
     * read at creation.
     */
    void requestNotificationPermission();

    void finishWithOk();

    void goToPreviousPage();

    void showSkipButton();

    void showSkipLabel();
}
