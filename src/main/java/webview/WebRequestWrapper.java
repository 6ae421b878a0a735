/*
 * Presents an existing WebResourceRequest under a different URL. getUrl returns the Uri given to
 * the constructor, and every other method forwards to the wrapped request.
 */
package webview;

import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;

import androidx.annotation.RequiresApi;

import java.util.Map;

public class WebRequestWrapper implements WebResourceRequest {

  private Uri url;
  /**
   * Must be non-null, since each forwarding method dereferences it.
   */
  private WebResourceRequest delegate;

  public WebRequestWrapper(Uri url, WebResourceRequest delegate) {
    this.url = url;
    this.delegate = delegate;
  }

  @Override
  public String getMethod() {
    return delegate.getMethod();
  }

  @Override
  public Map<String, String> getRequestHeaders() {
    return delegate.getRequestHeaders();
  }

  @Override
  public Uri getUrl() {
    return url;
  }

  @Override
  public boolean hasGesture() {
    return delegate.hasGesture();
  }

  @Override
  public boolean isForMainFrame() {
    return delegate.isForMainFrame();
  }

  /**
   * Marked for API 24 and up because WebResourceRequest.isRedirect exists only from that level.
   */
  @RequiresApi(Build.VERSION_CODES.N)
  @Override
  public boolean isRedirect() {
    return delegate.isRedirect();
  }
}
