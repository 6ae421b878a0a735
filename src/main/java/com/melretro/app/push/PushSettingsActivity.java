/*
 * Shows the push topic list, lets the user toggle topic subscriptions and tracks each toggle. The
 * injected presenter drives the screen through the PushSettingsView callbacks. onResume starts a
 * load, and the presenter answers with showLoading, showTopics, appendTopics, updateTopic or
 * showError. Toggles from the adapter go to the presenter, which can ask the activity to schedule
 * initial or chained sync work through the SyncWorkScheduler. The adapter is created once, on the
 * first load, and each list callback relies on it already existing.
 */
package com.melretro.app.push;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.push.model.TopicViewModel;
import com.melretro.app.push.worker.SyncWorkScheduler;
import com.melretro.app.state.ContentPresenter;
import com.melretro.app.state.ContentState;
import com.melretro.app.state.ErrorStateConfig;
import com.melretro.app.state.ErrorType;
import com.melretro.app.state.LoadResult;
import com.melretro.app.state.PageStateConfig;
import com.melretro.app.tracking.TrackingEvent;

import de.lorbevik.business.android.aldi_at_ahead.R;

import java.util.List;

import javax.inject.Inject;

public class PushSettingsActivity extends BaseActivity implements PushSettingsView {

    @BindView(R.id.loading)
    View loadingView;
    @BindView(R.id.push_settings_root)
    ViewGroup rootView;
    @BindView(R.id.topic_list)
    RecyclerView topicList;

    @Inject
    PushSettingsPresenter presenter;

    @Inject
    ContentPresenter stateView;

    @Inject
    SyncWorkScheduler workerScheduler;

    private TopicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs before stateView.init below, which needs rootView. Injection must come
        // before presenter.attach, because presenter is an injected field and is null until then.
        ButterKnife.bind(this);
        AppInjector.getComponent().inject(this);

        presenter.attach(this);

        // Registers rootView with the state view, together with the error_view and topic_list ids;
        // showError and showTopics later show and hide this state.
        stateView.init(
                new ErrorStateConfig(
                        rootView,
                        R.id.error_view,
                        R.id.topic_list));

        disableItemAnimations();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.push_settings_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back to the screen refreshes the topic states; the
        // first call also creates the adapter.
        loadTopics();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void trackScreenView() {
        TrackingEvent trackingEvent = TrackingEvent.create(
                getTrackingCategory(),
                getString(R.string.tracking_view_push_settings));
        tracker.track(trackingEvent);
    }

    @Override
    protected String getTrackingCategory() {
        return getString(R.string.tracking_category_push);
    }

    /**
     * Tracks the registration and unregistration of a topic.
     *
     * @param topicViewModel the topic that is registered or unregistered
     * @param isSubscribed   whether the topic was added or removed
     */
    private void trackRegistrationChange(TopicViewModel topicViewModel, boolean isSubscribed) {
        // The topic id is sent as the event action and the on/off text as its label.
        tracker.trackEvent(
                getTrackingCategory(),
                topicViewModel.getTopicId(),
                getRegistrationLabel(isSubscribed));
    }

    private String getRegistrationLabel(boolean isSubscribed) {
        return getString(isSubscribed ? R.string.tracking_action_label_push_settings_registration_on : R.string.tracking_action_label_push_settings_registration_off);
    }

    private void disableItemAnimations() {
        // Change animations are turned off so that a toggled row is redrawn in place instead of
        // cross-fading. The cast assumes the list's animator is a SimpleItemAnimator, and a null
        // animator is skipped.
        SimpleItemAnimator animator = (SimpleItemAnimator) topicList.getItemAnimator();
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }
    }

    private void setupAdapter() {
        // Each toggle goes to the presenter with the full list and the position. It is then
        // tracked using the item at that position in the same list.
        adapter = new TopicAdapter((topics, position, isSubscribed) -> {
            presenter.onTopicToggled(isSubscribed, position, topics);
            trackRegistrationChange(topics.get(position), isSubscribed);
        }, getActivityContext());
        topicList.setAdapter(adapter);
    }

    private void loadTopics() {
        // The null check means setup happens only once, even though loadTopics runs on every
        // resume and on every error retry.
        if (adapter == null) {
            setupAdapter();
        }
        presenter.loadTopics();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void appendTopics(List<TopicListItem> topicsToAppend) {
        adapter.addItems(topicsToAppend);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showTopics(List<TopicListItem> topics) {
        // Hides the error state and makes the list visible again, undoing what showError did.
        stateView.hide();
        topicList.setVisibility(View.VISIBLE);
        adapter.setItems(topics);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateTopic(int topicPosition, List<TopicListItem> topicsToAppend) {
        adapter.updateItem(topicsToAppend, topicPosition);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void scheduleInitialSync(String json) {
        // The initial sync carries the JSON payload given by the presenter, while the chained sync
        // is scheduled with no payload.
        workerScheduler.schedule("worker.initial.sync", json);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void scheduleChainedSync() {
        workerScheduler.schedule("worker.chained.sync", null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void showError(LoadResult loadResult) {
        topicList.setVisibility(View.GONE);
        // The error page offers an action whose click calls loadTopics, so a retry takes the same
        // path as onResume.
        stateView.show(
                new ContentState(
                        new PageStateConfig(
                                loadResult,
                                true,
                                false,
                                PageStateConfig.PageStateKind.ACTION,
                                view -> loadTopics(),
                                getTrackingCategory()),
                        ErrorType.PUSH_SETTINGS_ERROR));
    }
}
