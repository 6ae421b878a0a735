/*
 * Shows the walkthrough as a swipeable card pager and serves as the view in an MVP pair with
 * WalkthroughPresenter. onCreate binds the layout, wires the pager and buttons, then asks the
 * presenter to load cards. The presenter calls back through WalkthroughView to render cards,
 * switch the skip or done label, send analytics and leave the screen. Clicks, page changes and
 * back presses are forwarded to the presenter, which chooses between finishing with a result,
 * cancelling, paging back and opening MainActivity. The notification setting is read once in
 * onCreate and handed to the presenter later.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.walkthrough;

import databinding.OfflineOnlineBarBinding;
import de.lorbevik.business.android.aldi_at_ahead.R;
import app.databinding.PagerScreenBinding;

import app.listeners.PageChangeListener;

import app.analytics2.AnalyticsTracker;
import app.analytics2.PageTracker;
import app.analytics2.PushNotificationTracker;

import app.config.WalkThroughConfiguration;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import carousel.CardPagerAdapter;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHelper;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressListener;

import java.util.Map;

import javax.inject.Inject;

public class WalkthroughActivity extends WalkthroughBase<WalkthroughPresenter> implements WalkthroughView, BackPressListener {

    /**
     * Created along with the activity, attached to the pager in setupPager, and filled later by
     * renderItems.
     */
    @NonNull
    private final CardPagerAdapter pagerAdapter = new CardPagerAdapter();
    /**
     * Assigned by the members injector during super.onCreate via WalkthroughBase. It stays
     * package-visible so that assignment can reach it.
     */
    @Inject
    WalkthroughPresenter presenter;
    /**
     * Assigned in onCreate; every method that reads it assumes onCreate has already run.
     */
    private PagerScreenBinding binding;
    /**
     * Snapshot of whether notifications are enabled, taken in onCreate and never refreshed
     * afterwards.
     */
    private boolean notificationsEnabled;

    private void scheduleAccessibilityFocus() {
        // postDelayed sends the focus event 1000 ms later on the root view's main-thread handler.
        binding.getRoot().postDelayed(this::sendAccessibilityFocus, 1000L);
    }

    private void setupPager() {
        binding.pager.setAdapter(pagerAdapter);
    }

    private void sendAccessibilityFocus() {
        binding.getRoot().sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }


    private void onNextClick(View v) {
        presenter.onNextClicked();

    }

    private void onSkipClick(View v) {
        presenter.onSkipClicked();
    }

    private void setupViews() {
        // Wraps the whole current skip text, from index 0 to its length, in an underline, then
        // writes the spanned copy back.
        SpannableString content = new SpannableString(binding.skipText.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        binding.skipText.setText(content);
        ViewUtils.setAccessibilityLabel(binding.skipText, getString(R.string.walkthrough_skip));
        binding.skipText.setOnClickListener(this::onNextClick);
        binding.nextButton.setOnClickListener(this::onSkipClick);
        // false keeps the normal drawing order while pagerAdapter.transformPage adjusts each page
        // during scrolling.
        binding.pager.setPageTransformer(false, pagerAdapter::transformPage);
        // Passes every selected position to the presenter, which tracks the page and picks the
        // label.
        binding.pager.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                presenter.onPageSelected(position);
            }
        });
    }

    public static Intent createIntent(@NonNull Context context) {
        return new Intent(context, WalkthroughActivity.class);
    }

    @Override
    public void setShownFlag(boolean enabled) {
        if (enabled) {
            PushNotificationTracker.notifyPushPermissionOn();
        } else {
            PushNotificationTracker.notifyPushPermissionOff();
        }

    }

    @Override
    public void trackPageView(int position, @NonNull String targetSessionId, Boolean isOfflineMode) {
        // Page names are 1-based: position 0 is tracked as Walkthrough_Page_1, and position 2 as
        // Walkthrough_Page_3.
        PageTracker.trackPageView(String.format("%s%s", "Walkthrough_Page_",
                position + 1), "", null, null, targetSessionId, isOfflineMode,"","");

    }

    @Override
    public void renderItems(@NonNull WalkThroughConfiguration data) {
        // When the card list is empty, the screen finishes at once with RESULT_OK instead of
        // showing an empty pager.
        if (CollectionUtils.isNotEmpty(data.getWalkThroughDataModel())) {
            pagerAdapter.setItems(data);
            // The indicator is attached only after the adapter has received its cards.
            binding.pagerIndicator.setPager(binding.pager);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void trackSkip() {

        // The counter is sent as the string "1", under the same key that names the tracked action.
        Map<String, String> contextData = AnalyticsTracker.createContextData();
        contextData.put("ev_buttonlinkname", "Skip Walkthrough");
        contextData.put("e_button_link_click", String.valueOf(1));

        AnalyticsTracker.trackAction("e_button_link_click", contextData);
    }

    @Override
    public void showDoneLabel() {
        SpannableString content = new SpannableString(getString(R.string.walkthrough_done_label));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        binding.skipText.setText(content);
    }


    @Override
    public void initPerformanceMonitoring() {
        // presenter is an injected field and is checked for null here. requestSkip shows the
        // overlay until the interactor call ends.
        if (presenter != null) {
            presenter.requestSkip();
        }
    }

    @Override
    public void handleBackPress() {
        // Passes the 0-based pager index; the presenter checks it against 0.
        presenter.onBackPressed(binding.pager.getCurrentItem());
    }

    @Override
    public void cancel() {
        // RESULT_CANCELED is the result of the presenter's back-press branch for page index 0.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void showSkipButton() {
        binding.skipText.setVisibility(View.VISIBLE);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
    public void openMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TOP starts MainActivity and clears any activities above an
        // existing instance of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The slide transition is set after startActivity and before finish.
        PermissionChecker.INSTANCE.overrideTransition(this, OVERRIDE_TRANSITION_OPEN, R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }


    @Override
    public void requestNotificationPermission() {
        // Shows no prompt. It hands the presenter the value captured in onCreate, so a setting
        // changed later is not seen until the activity is created again.
        presenter.onNotificationPermissionChanged(notificationsEnabled);
    }

    @Override
    protected OfflineOnlineBarBinding getBinding() {
        return binding.offlineBar;
    }

    @Override
    public void finishWithOk() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void goToPreviousPage() {
        // Moves back one page with smooth scrolling, for example from index 2 to 1.
        int newPageNumber = binding.pager.getCurrentItem() - 1;
        binding.pager.setCurrentItem(newPageNumber, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place before any view is inflated.
        setTheme(R.style.ComponentsTheme);
        // Injects presenter through WalkthroughBase's context listener; every presenter call below
        // depends on this.
        super.onCreate(savedInstanceState);
        notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // binding must be assigned before setupPager and setupViews, which both read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_walkthrough);
        setupPager();
        setupViews();
        // Must come after the binding and pager setup, because the renderItems callback uses
        // binding.pager and binding.pagerIndicator.
        presenter.loadItems();
        setStatusBarColor(R.color.white_text);
        scheduleAccessibilityFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the back-press listener again on each resume.
        BackPressHelper.attachBackHandler(this, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Network observation starts on every onStart.
        presenter.observeNetwork();
    }

    @Override
    @NonNull
    protected WalkthroughPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showSkipLabel() {
        SpannableString content = new SpannableString(getString(R.string.walkthrough_skip_label));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        binding.skipText.setText(content);
    }
}
