package app.breadcrumbs;

import androidx.annotation.Nullable;

/**
 * Interface that should be implemented by classes setting and handling breadcrumbs
 */
public interface BreadcrumbRegistrar {

  /**
   * Sets breadcrumbs callback for the implementing object
   */
  void registerCallback(@Nullable BreadcrumbCallback callback);
}
