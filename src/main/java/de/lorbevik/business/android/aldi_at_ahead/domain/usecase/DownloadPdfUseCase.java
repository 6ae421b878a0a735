package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.usecase3.ParameterizedSingleUseCase;

import io.reactivex.Single;

import network.api.DocumentApi;

import java.io.File;

import javax.inject.Inject;

/**
 * Class for Downloading PDF data from repository
 */
public class DownloadPdfUseCase implements ParameterizedSingleUseCase<String, File> {
  /**
   * Source of the PDF file
   */
  @NonNull
  private final DocumentApi repository;

  /**
   * Constructor for DownloadPdfUseCase
   *
   * @param repository source of the PDF file
   */
  @Inject
  public DownloadPdfUseCase(@NonNull final DocumentApi repository) {
    this.repository = repository;
  }

  /**
   * Passes the query unchanged to downloadPDF. No scheduling, caching or error handling is added
   * here.
   */
  @NonNull
  @Override
  public Single<File> execute(@NonNull final String query) {
    return repository.downloadPDF(query);
  }
}
