package de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog;

import androidx.annotation.NonNull;

/**
 * A social media channel of a catalog item: its code and link.
 */
public class SocialMediaLink {

  @NonNull
  private final String code;
  @NonNull
  private final String url;

  public SocialMediaLink(final @NonNull String code, final @NonNull String url) {
    this.code = code;
    this.url = url;
  }

  /** The names the catalog mappers read: the channel code and its link. */
  @NonNull
  public String getSourceId() {
    return code;
  }

  @NonNull
  public String getSourceType() {
    return url;
  }
}
