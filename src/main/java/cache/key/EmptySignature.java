package cache.key;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** A {@link Key} that adds nothing to the digest. */
public final class EmptySignature implements Key {
  /**
   * A single shared instance. No equals override is needed, because identity always matches.
   */
  private static final EmptySignature INSTANCE = new EmptySignature();

  @NonNull
  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  private EmptySignature() {
    // Do nothing.
  }

  /**
   * Leaves the digest unchanged, so keys using this signature are distinguished only by their
   * other parts.
   */
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
