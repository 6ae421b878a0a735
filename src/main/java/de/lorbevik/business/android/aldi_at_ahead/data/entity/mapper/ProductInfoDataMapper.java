/*
 * Maps NavigationEntity objects to NavigationModel. Key and label are required, while link,
 * checkbox, icon URL and webview options get defaults. Its mapList override keeps going past
 * entries whose mapping throws.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import app.config.NavigationModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config2.NavigationEntity;
import app.config2.WebviewOptions;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.requireNonNullValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class ProductInfoDataMapper extends BaseDataMapper<NavigationEntity, NavigationModel> {

  @Inject
  public ProductInfoDataMapper() {
  }

  @NonNull
  @Override
  public NavigationModel map(@NonNull NavigationEntity navigationEntity) {
    // Key and label go through requireNonNullValue instead of taking a fallback. Any exception
    // raised here is what mapList catches to drop that entry.
    return new NavigationModel(
        requireNonNullValue(navigationEntity.getKey()),
        requireNonNullValue(navigationEntity.getLabel()),
        firstNonNull(navigationEntity.getLinkToScreen(), ""),
        firstNonNull(navigationEntity.getWebpageLinkUrl(), ""),
        firstNonNull(navigationEntity.getCheckboxWebpageLink(), Boolean.FALSE),
        firstNonNull(navigationEntity.getIconUrl(), ""),
        firstNonNull(navigationEntity.getWebviewOptions(), new WebviewOptions())
    );
  }

  // Entries that fail to map are logged and left out
  @NonNull
  @Override
  public List<NavigationModel> mapList(@Nullable Collection<NavigationEntity> elements) {
    // Unlike the base class, a null collection gives a new mutable ArrayList rather than
    // Collections.emptyList().
    if (elements == null) {
      return new ArrayList<>();
    }
    List<NavigationModel> productInfoList = new ArrayList<>();
    for (NavigationEntity element : elements) {
      try {
        productInfoList.add(map(element));
      } catch (Exception e) {
        // The exception is logged at warning level through Timber. Entries that map successfully
        // keep their input order.
        timber.log.Timber.w(e);
      }
    }
    return productInfoList;
  }
}
