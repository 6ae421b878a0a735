package app.breadcrumbs;

import androidx.annotation.NonNull;

/**
 * Callback interface for breadcrumbs
 */
public interface BreadcrumbCallback {
  /**
   * Called when a breadcrumb should be dropped
   */
  void onBreadcrumb(@NonNull String breadcrumb);
}
