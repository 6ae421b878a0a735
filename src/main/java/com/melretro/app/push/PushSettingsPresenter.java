package com.melretro.app.push;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.melretro.app.push.model.TopicViewModel;
import com.melretro.app.state.LoadResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the push topics for the settings screen and turns a toggle into a subscription change that
 * is synced in the background. The topics are the notification channels the app has on the device
 * (the general one once a push message has arrived); a topic is subscribed as the user last set
 * it, else while its channel is not blocked, and can be changed while the app may notify. With no
 * channel yet, loading ends with an error state.
 */
public class PushSettingsPresenter {

    private static final String KEY_TOPIC = "push.topic.subscribed.";

    private final Gson gson;
    private final Context context;
    private final SharedPreferences preferences;
    private PushSettingsView view;

    @Inject
    public PushSettingsPresenter(Gson gson, Context context, SharedPreferences preferences) {
        this.gson = gson;
        this.context = context;
        this.preferences = preferences;
    }

    public void attach(PushSettingsView view) {
        this.view = view;
    }

    public void pause() {
        view.hideLoading();
    }

    public void loadTopics() {
        view.showLoading();
        NotificationManagerCompat notifications = NotificationManagerCompat.from(context);
        List<TopicListItem> topics = new ArrayList<>();
        for (NotificationChannelCompat channel : notifications.getNotificationChannelsCompat()) {
            TopicViewModel topic = new TopicViewModel(channel.getId(), String.valueOf(channel.getName()),
                    channel.getDescription(), TopicViewModel.Type.GENERAL);
            boolean subscribed = preferences.getBoolean(KEY_TOPIC + channel.getId(),
                    channel.getImportance() != NotificationManagerCompat.IMPORTANCE_NONE);
            topic.setSubscriptionStatus(subscribed ? SubscriptionStatus.ENABLED : SubscriptionStatus.DISABLED);
            topic.setEnabled(notifications.areNotificationsEnabled());
            topics.add(topic);
        }
        view.hideLoading();
        if (topics.isEmpty()) {
            view.showError(LoadResult.ERROR);
        } else {
            view.showTopics(topics);
        }
    }

    public void onTopicToggled(boolean isSubscribed, int position, List<TopicViewModel> topics) {
        TopicViewModel topic = topics.get(position);
        topic.setSubscriptionStatus(isSubscribed ? SubscriptionStatus.ENABLED : SubscriptionStatus.DISABLED);
        preferences.edit().putBoolean(KEY_TOPIC + topic.getTopicId(), isSubscribed).apply();
        view.updateTopic(position, new ArrayList<TopicListItem>(topics));
        view.scheduleInitialSync(gson.toJson(Collections.singletonList(topic)));
    }
}
