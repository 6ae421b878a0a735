package com.melretro.app.push;

import com.melretro.app.state.LoadResult;

import java.util.List;

/** The push settings screen, as {@link PushSettingsPresenter} drives it. */
public interface PushSettingsView {

    void appendTopics(List<TopicListItem> topicsToAppend);

    void showTopics(List<TopicListItem> topics);

    void updateTopic(int topicPosition, List<TopicListItem> topics);

    /** Sends the given subscriptions (JSON) to the push service in the background. */
    void scheduleInitialSync(String json);

    void scheduleChainedSync();

    void showLoading();

    void hideLoading();

    void showError(LoadResult loadResult);
}
