/*
 * Fallback registrar that keeps no callback; every registration only logs an error through the
 * shared Logger instance.
 */
package app.breadcrumbs;

import app.process.Logger;

import androidx.annotation.Nullable;

public class DefaultBreadcrumbRegistrar implements BreadcrumbRegistrar {
  @Override
  public void registerCallback(@Nullable BreadcrumbCallback callback) {
    Logger.getInstance().logError("Could not register handler for breadcrumbs events.");
  }
}
