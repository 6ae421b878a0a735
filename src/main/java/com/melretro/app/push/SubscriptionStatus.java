package com.melretro.app.push;

/** Whether a push topic is subscribed (TopicViewModel.updateSubscription). */
public enum SubscriptionStatus {
    ENABLED,
    DISABLED
}
