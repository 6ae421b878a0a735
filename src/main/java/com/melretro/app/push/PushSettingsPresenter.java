package com.melretro.app.push;

import com.google.gson.Gson;
import com.melretro.app.push.model.TopicViewModel;
import com.melretro.app.state.LoadResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the push topics for the settings screen and turns a toggle into a subscription change that
 * is synced in the background. The topics come from the push topic service of the other version,
 * which this app does not have, so loading ends with an error state.
 */
public class PushSettingsPresenter {

    private final Gson gson;
    private PushSettingsView view;

    @Inject
    public PushSettingsPresenter(Gson gson) {
        this.gson = gson;
    }

    public void attach(PushSettingsView view) {
        this.view = view;
    }

    public void pause() {
        view.hideLoading();
    }

    public void loadTopics() {
        view.showLoading();
        view.hideLoading();
        view.showError(LoadResult.ERROR);
    }

    public void onTopicToggled(boolean isSubscribed, int position, List<TopicViewModel> topics) {
        TopicViewModel topic = topics.get(position);
        topic.setSubscriptionStatus(isSubscribed ? SubscriptionStatus.ENABLED : SubscriptionStatus.DISABLED);
        view.updateTopic(position, new ArrayList<TopicListItem>(topics));
        view.scheduleInitialSync(gson.toJson(Collections.singletonList(topic)));
    }
}
