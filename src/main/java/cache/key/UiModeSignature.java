/*
 * Builds a cache Key from the application-version signature plus the night-mode bits of the
 * context's configuration. The same resource cached in light and dark mode therefore gets
 * different disk keys. equals and hashCode compare both parts.
 */
package cache.key;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A {@link Key} that combines the signature obtained for a {@link Context} with the night mode
 * bits of that context's UI mode configuration.
 */
public final class UiModeSignature implements Key {
  private final Key delegate;
  private final int uiMode;

  private UiModeSignature(int uiMode, Key delegate) {
    this.uiMode = uiMode;
    this.delegate = delegate;
  }

  @NonNull
  public static Key of(@NonNull Context context) {
    Key delegate = ApplicationVersionSignature.obtain(context);
    // Masking keeps only the night bits, so UI_MODE_NIGHT_YES (0x20) combined with any UI mode
    // type still yields 0x20.
    int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    return new UiModeSignature(uiMode, delegate);
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    delegate.updateDiskCacheKey(messageDigest);
    // The 4 bytes follow the delegate's bytes in big-endian order, so 0x20 becomes 00 00 00 20.
    messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof UiModeSignature) {
      UiModeSignature other = (UiModeSignature) o;
      return uiMode == other.uiMode && delegate.equals(other.delegate);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Util.hashCode(delegate, uiMode);
  }
}
