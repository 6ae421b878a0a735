package com.melretro.app.push.data;

import com.melretro.app.push.model.TopicViewModel;

/**
 * Contains a single topic subscription value including the topic type of the value.
 */
public class TopicSubscriptionData {
    /**
     * isSubscribed can change and is part of equals and hashCode. Changing it while the instance
     * sits in a hash set or map breaks lookups.
     */
    private boolean isSubscribed;
    private String topicId;
    private TopicViewModel.Type topicType;

    /**
     * Constructor.
     *
     * @param isSubscribed whether the value is subscribed or unsubscribed.
     * @param topicId      the topic id.
     * @param topicType    the topic type.
     */
    TopicSubscriptionData(boolean isSubscribed, String topicId, TopicViewModel.Type topicType) {
        this.isSubscribed = isSubscribed;
        this.topicId = topicId;
        this.topicType = topicType;
    }

    /**
     * Checks if the value of this topic is subscribed or unsubscribed.
     *
     * @return true if subscribed
     */
    public boolean getIsSubscribed() {
        return isSubscribed;
    }

    /**
     * sets the value to subscribed or unsubscribed.
     *
     * @param isSubscribed new value
     */
    public void setIsSubscribed(boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    /**
     * gets the topics id.
     *
     * @return id
     */
    public String getTopicId() {
        return topicId;
    }

    public TopicViewModel.Type getTopicType() {
        return topicType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || TopicSubscriptionData.class != o.getClass()) {
            return false;
        }

        TopicSubscriptionData that = (TopicSubscriptionData) o;

        if (isSubscribed != that.isSubscribed) {
            return false;
        }
        if (topicId != null ? !topicId.equals(that.topicId) : that.topicId != null) {
            return false;
        }
        return topicType == that.topicType;
    }

    @Override
    public int hashCode() {
        // Example: subscribed with null id and null type gives 1, then 31, then 961.
        int result = (isSubscribed ? 1 : 0);
        result = 31 * result + (topicId != null ? topicId.hashCode() : 0);
        result = 31 * result + (topicType != null ? topicType.hashCode() : 0);
        return result;
    }
}
