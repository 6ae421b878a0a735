/*
 * Maps a logged-in user's profile from JSON, including preferred point-of-sale entries,
 * preferences and identifying strings.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import user.PreferredPosEntry;
import preference.PreferenceEntity;

/**
 * Entity for logged in user details
 */
public class UserProfile2 {
  @SerializedName("preferredPOSEntries")
  private List<PreferredPosEntry> preferredPosEntries;
  @SerializedName("preferences")
  private List<PreferenceEntity> preferences;
  @SerializedName("mobileHandshake")
  private String mobileHandshake;
  @SerializedName("displayUid")
  private String displayUid;
  @SerializedName("name")
  private String name;
  @SerializedName("communityAccount")
  private String communityAccount;
  @SerializedName("uid")
  private String uid;
  @SerializedName("firstName")
  private String firstName;
  /**
   * The JSON key "crmPK" is stored under a differently named field and is returned by its getter.
   */
  @SerializedName("crmPK")
  private String salesforceId;

  public String getCommunityAccount() {
    return communityAccount;
  }

  public String getFirstName() {
    return firstName;
  }

  /**
   * Returns the handshake string exactly as the server sent it, or null when the key is missing.
   */
  public String getMobileHandshake() {
    return mobileHandshake;
  }

  @Nullable
  public List<PreferenceEntity> getPreferences() {
    return preferences;
  }

  @Nullable
  public List<PreferredPosEntry> getPreferredPosEntries() {
    return preferredPosEntries;
  }

  public String getSalesforceId() {
    return salesforceId;
  }

  /**
   * Returns the "uid" key. The separate "displayUid" key is kept in its own field.
   */
  public String getUid() {
    return uid;
  }
}
