package cache.key;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import injection.Preconditions;

import java.security.MessageDigest;

/** A basic {@link Key} implementation for an arbitrary {@link Object}. */
public final class ObjectKey implements Key {

  private final Object object;

  public ObjectKey(@NonNull Object object) {
    // Null is rejected here, so the methods below can dereference object.
    this.object = Preconditions.checkNotNull(object);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // The disk key comes from toString, while in-memory lookups use equals and hashCode. Both must
    // distinguish the same objects.
    messageDigest.update(object.toString().getBytes(Key.CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" +
        "object=" + object +
        '}';
  }
}
