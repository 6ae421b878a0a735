/*
 * A Dagger module that provides five JSON strings, each read from a named asset file through
 * DateUtils.readMockJson. Every binding is a String, so the @Named qualifier is what keeps them
 * apart. Injection sites must use the same qualifier text to receive the matching asset.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local;

import android.content.res.AssetManager;

import dagger.Module;
import dagger.Provides;

import de.lorbevik.business.android.aldi_at_ahead.utils.DateUtils;

import javax.inject.Named;

/**
 * Module for providing config objects
 */

@Module
public abstract class ConfigurationModule {

  @Provides
  @Named("filterconfiguration")
  static String getFilterConfiguration(AssetManager assetManager) {
    return DateUtils.readMockJson(assetManager, "filters_configuration.json");
  }

  @Provides
  @Named("homescreenconfiguration")
  static String getHomeScreenConfiguration(AssetManager assetManager) {
    return DateUtils.readMockJson(assetManager, "homescreenconfiguration_all_components.json");
  }

  @Provides
  @Named("navigationconfiguration")
  static String getNavigationConfiguration(AssetManager assetManager) {
    return DateUtils.readMockJson(assetManager, "navigation_response.json");
  }

  @Provides
  @Named("shopscreenconfiguration")
  static String getShopScreenConfiguration(AssetManager assetManager) {
    return DateUtils.readMockJson(assetManager, "shopscreenconfiguration_all_components.json");
  }

  /**
   * The method name differs from its qualifier. Consumers select this binding only by
   * "specialbuyconfiguration".
   */
  @Provides
  @Named("specialbuyconfiguration")
  static String getFenteVexConfiguration(AssetManager assetManager) {
    return DateUtils.readMockJson(assetManager, "special_buys_preview.json");
  }

  /**
   * Every provider is static, so Dagger never needs an instance, and this constructor blocks
   * creating one.
   */
  private ConfigurationModule() {
  }
}
