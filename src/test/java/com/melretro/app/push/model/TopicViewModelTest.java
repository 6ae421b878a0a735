/*
 * Checks TopicViewModel.updateSubscription: a model with the same id makes the topic ENABLED, a
 * model with another id passes on its own enabled flag, and null leaves the status at null, its
 * value after construction.
 */
package com.melretro.app.push.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melretro.app.push.SubscriptionStatus;

import org.junit.Test;

/** How a topic takes over the subscription of the model the user has subscribed. */
public class TopicViewModelTest {

    private static TopicViewModel topic(String id) {
        return new TopicViewModel(id, "name", "description", TopicViewModel.Type.GENERAL);
    }

    @Test
    public void anEqualSubscribedModelEnablesTheTopic() {
        TopicViewModel topic = topic("offers");
        // The fresh "offers" model never had setEnabled called, yet it still enables the topic, so
        // the equal id alone decides.
        topic.updateSubscription(topic("offers"));
        assertEquals(SubscriptionStatus.ENABLED, topic.getSubscriptionStatus());
    }

    @Test
    public void anOtherModelPassesOnItsEnabledState() {
        TopicViewModel topic = topic("offers");
        TopicViewModel disabled = topic("news");
        topic.updateSubscription(disabled);
        assertEquals(SubscriptionStatus.DISABLED, topic.getSubscriptionStatus());

        TopicViewModel enabled = topic("news");
        // This model has the same id "news" as the disabled one; only setEnabled(true) differs,
        // and that flips the result to ENABLED.
        enabled.setEnabled(true);
        topic.updateSubscription(enabled);
        assertEquals(SubscriptionStatus.ENABLED, topic.getSubscriptionStatus());
    }

    @Test
    public void noModelLeavesTheStatusAsItWas() {
        TopicViewModel topic = topic("offers");
        topic.updateSubscription(null);
        // A newly built topic has no status, so null here shows that updateSubscription(null)
        // changed nothing.
        assertNull(topic.getSubscriptionStatus());
    }
}
