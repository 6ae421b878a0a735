/*
 * Holds one notification topic for the settings list: its id, name, description, type,
 * subscription status and enabled flag. Instances move between components as Parcelables, are
 * duplicated with copy, and have their status set from another model through updateSubscription.
 * Equality and hashing use all six fields. So two models for the same topic are unequal as soon as
 * their status or their enabled flag differs.
 */
package com.melretro.app.push.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import com.melretro.app.push.SubscriptionStatus;
import com.melretro.app.push.TopicListItem;

/**
 * Topic model containing specific fields for notification settings.
 */
public class TopicViewModel implements TopicListItem, Parcelable {
    private String topicId;
    private String topicName;
    private String topicDescription;
    private SubscriptionStatus subscriptionStatus;
    private Type topicType;
    private boolean enabled;

    @Override
    public TopicViewModel copy(TopicListItem topic) {
        // The cast means only TopicViewModel items can be copied; any other TopicListItem throws
        // ClassCastException. The copy takes status and enabled from the source and shares its
        // string and enum values, so changing the copy's status leaves the source unchanged.
        TopicViewModel source = (TopicViewModel) topic;
        TopicViewModel copy = new TopicViewModel(source.getTopicId(), source.getTopicName(), source.getTopicDescription(), source.getTopicType());
        copy.setSubscriptionStatus(source.getSubscriptionStatus());
        copy.setEnabled(source.isEnabled());
        return copy;
    }

    /**
     * Updates the subscription status of this topic from the given model.
     *
     * @param topicViewModel the actual subscribed model to copy from.
     */
    public void updateSubscription(TopicViewModel topicViewModel) {
        if (topicViewModel == null) {
            return;
        }

        // an equal model means this topic is subscribed
        if (this.equals(topicViewModel)) {
            // Because equals compares every field, this branch is taken only when the given model
            // matches this one exactly, status and enabled flag included. For example, a model
            // that differs only in enabled falls through to the next step.
            setSubscriptionStatus(SubscriptionStatus.ENABLED);
            return;
        }

        // otherwise the status follows the enabled state of the given model
        setSubscriptionStatus(topicViewModel.isEnabled() ? SubscriptionStatus.ENABLED : SubscriptionStatus.DISABLED);
    }

    public void setSubscriptionStatus(SubscriptionStatus subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Types that are supported as push notifications.
     */
    public enum Type {
        /**
         * The serialized names are the lowercase JSON values that Gson maps to each constant. The
         * declaration order also matters, because parcels store the ordinal.
         */
        @SerializedName("general") GENERAL,
        @SerializedName("inactivity") INACTIVITY,
        @SerializedName("dynamic") DYNAMIC
    }

    /**
     * Constructor.
     *
     * @param topicId          the topicId.
     * @param topicName        the topicName.
     * @param topicDescription the topicDescription.
     * @param type             the type.
     */
    public TopicViewModel(String topicId, String topicName, String topicDescription, Type type) {
        this.topicId = topicId;
        this.topicName = topicName;
        this.topicDescription = topicDescription;
        this.topicType = type;
    }

    protected TopicViewModel(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them; changing one side
        // without the other misreads every later field.
        topicId = in.readString();
        topicName = in.readString();
        topicDescription = in.readString();
        // The enums are restored by ordinal, so an int written as 2 becomes DYNAMIC for Type.
        // Reordering or inserting constants changes what existing parcels decode to.
        topicType = Type.values()[in.readInt()];
        subscriptionStatus = SubscriptionStatus.values()[in.readInt()];
        // Any nonzero byte is read back as true.
        enabled = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topicId);
        dest.writeString(topicName);
        dest.writeString(topicDescription);
        // Both enums are written as ordinals, so topicType and subscriptionStatus must be set
        // before an instance is parceled.
        dest.writeInt(topicType.ordinal());
        dest.writeInt(subscriptionStatus.ordinal());
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || TopicViewModel.class != obj.getClass()) {
            return false;
        }

        TopicViewModel that = (TopicViewModel) obj;

        if (enabled != that.enabled) {
            return false;
        }
        if (topicDescription != null ? !topicDescription.equals(that.topicDescription) : that.topicDescription != null) {
            return false;
        }
        if (topicName != null ? !topicName.equals(that.topicName) : that.topicName != null) {
            return false;
        }
        if (topicId != null ? !topicId.equals(that.topicId) : that.topicId != null) {
            return false;
        }
        if (subscriptionStatus != that.subscriptionStatus) {
            return false;
        }
        return topicType == that.topicType;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal models always produce the same
        // hash.
        int result = topicDescription != null ? topicDescription.hashCode() : 0;
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (topicName != null ? topicName.hashCode() : 0);
        result = 31 * result + (topicId != null ? topicId.hashCode() : 0);
        result = 31 * result + (subscriptionStatus != null ? subscriptionStatus.hashCode() : 0);
        result = 31 * result + (topicType != null ? topicType.hashCode() : 0);
        return result;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    public String getTopicDescription() {
        return topicDescription;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicId() {
        return topicId;
    }

    public Type getTopicType() {
        return topicType;
    }

    public SubscriptionStatus getSubscriptionStatus() {
        return subscriptionStatus;
    }

    /**
     * Gives a notion if the topic is of type GENERAL.
     *
     * @return true if current instance is GENERAL
     */
    public boolean isGeneral() {
        return getTopicType().equals(Type.GENERAL);
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor and
     * to allocate typed arrays.
     */
    public static final Creator<TopicViewModel> CREATOR = new Creator<TopicViewModel>() {
        @Override
        public TopicViewModel createFromParcel(Parcel in) {
            return new TopicViewModel(in);
        }

        @Override
        public TopicViewModel[] newArray(int size) {
            return new TopicViewModel[size];
        }
    };
}
