/*
 * Converts a ServiceStatus into a NewsletterUpdateResult that carries only its timestamp and
 * status code.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ServiceStatus;
import models.NewsletterUpdateResult;

import androidx.annotation.NonNull;

import javax.inject.Inject;

public class ProductSummaryDataMapper extends BaseDataMapper<ServiceStatus, NewsletterUpdateResult> {

  @Inject
  public ProductSummaryDataMapper() {
  }

  @NonNull
  @Override
  public NewsletterUpdateResult map(@NonNull ServiceStatus serviceStatus) {
    // Both values are passed through as returned, with no defaults applied.
    return new NewsletterUpdateResult(serviceStatus.getTimestamp(), serviceStatus.getStatusCode());
  }
}
