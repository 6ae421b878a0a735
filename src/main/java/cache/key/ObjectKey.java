package cache.key;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import injection.Preconditions;

import java.security.MessageDigest;

/** A basic {@link Key} implementation for an arbitrary {@link Object}. */
public final class ObjectKey implements Key {

  private final Object o;

  public ObjectKey(@NonNull Object o) {
    // Null is rejected here, so the methods below can dereference o.
    this.o = Preconditions.checkNotNull(o);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // The disk key comes from toString, while in-memory lookups use equals and hashCode. Both must
    // distinguish the same objects.
    messageDigest.update(o.toString().getBytes(Key.CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    // The parameter o shadows the field. this.o is the field.
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return this.o.equals(other.o);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return o.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" +
        "object=" + o +
        '}';
  }
}
