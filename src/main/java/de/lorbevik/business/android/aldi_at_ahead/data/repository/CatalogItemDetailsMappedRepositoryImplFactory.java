/*
 * Builds CatalogItemDetailsMappedRepositoryImpl objects for injection in two ways. get asks both
 * stored providers for a data source and a mapper on every call and passes them to the
 * constructor. The static newInstance takes both dependencies directly.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.CatalogItemDetailsPageDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog.RecipeDetailDataMapper;

import javax.inject.Provider;

public final class CatalogItemDetailsMappedRepositoryImplFactory implements Provider {
  private final Provider<CatalogItemDetailsPageDataSource> catalogDataSourceProvider;

  private final Provider<RecipeDetailDataMapper> catalogMappedMapperProvider;

  public CatalogItemDetailsMappedRepositoryImplFactory(
      Provider<CatalogItemDetailsPageDataSource> catalogDataSourceProvider,
      Provider<RecipeDetailDataMapper> catalogMappedMapperProvider) {
    this.catalogDataSourceProvider = catalogDataSourceProvider;
    this.catalogMappedMapperProvider = catalogMappedMapperProvider;
  }

  @Override
  public CatalogItemDetailsMappedRepositoryImpl get() {
    // Each call returns a new repository. Whether repositories share a data source or mapper
    // depends only on what the two providers hand out.
    return new CatalogItemDetailsMappedRepositoryImpl(
        catalogDataSourceProvider.get(), catalogMappedMapperProvider.get());
  }

  /**
   * Lets a caller that already holds both dependencies skip the providers. It can reach the
   * package-private constructor because it sits in the same package.
   */
  public static CatalogItemDetailsMappedRepositoryImpl newInstance(
      CatalogItemDetailsPageDataSource catalogDataSource,
      RecipeDetailDataMapper catalogMappedMapper) {
    return new CatalogItemDetailsMappedRepositoryImpl(catalogDataSource, catalogMappedMapper);
  }
}
