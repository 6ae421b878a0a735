/*
 * Builds a ProductSection from a DeliveryAndReturns. The dropship entity supplies five description
 * texts for a ProductInfo, the product delivery list becomes ItemResult entries, and the
 * last-modified value is copied unchanged. Both private helpers are called exactly once from map.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.delivery.DeliveryAndReturns;
import app.delivery.DeliveryQualifier;
import app.delivery.DropshipDeliveryInfo;
import app.delivery.ProductDeliveryList;
import app.model3.ItemResult;
import app.model3.ProductInfo;
import app.model3.ProductSection;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchResultDataMapper extends BaseDataMapper<DeliveryAndReturns, ProductSection> {

  @Inject
  public SearchResultDataMapper() {
  }

  @NonNull
  @Override
  public ProductSection map(@NonNull DeliveryAndReturns deliveryAndReturns) {
    // The dropship entity is handed to mapPriceDetails without a null check, so map needs it to be
    // present.
    return new ProductSection(
        mapPriceDetails(deliveryAndReturns.getDropshipDeliveryAndReturnsEntity()),
        mapItems(deliveryAndReturns.getProducts()),
        deliveryAndReturns.getLastModified()
    );
  }

  /**
   * Each description falls back to "". The entity's getters are called directly, so a null
   * argument raises NullPointerException.
   */
  private ProductInfo mapPriceDetails(DropshipDeliveryInfo dropshipDeliveryAndReturnsEntity) {
    return new ProductInfo(
        firstNonNull(dropshipDeliveryAndReturnsEntity.getIntroductiveDescription(), ""),
        firstNonNull(dropshipDeliveryAndReturnsEntity.getFromAndToDescription(), ""),
        firstNonNull(dropshipDeliveryAndReturnsEntity.getFromDescription(), ""),
        firstNonNull(dropshipDeliveryAndReturnsEntity.getIntermediateDescription(), ""),
        firstNonNull(dropshipDeliveryAndReturnsEntity.getPlannearyDescription(), "")
    );
  }

  private List<ItemResult> mapItems(ProductDeliveryList products) {
    // A missing product list yields a new empty mutable list, so the section always gets a list.
    if (products == null) {
      return new ArrayList<>();
    }
    List<ItemResult> results = new ArrayList<>();
    // Entries without an identifier are skipped
    for (DeliveryQualifier deliveryList : products.getDelivery()) {
      // TextUtils.isEmpty treats null and "" alike. As a result, the identifier fallback in the
      // constructor below is never used for entries that reach it.
      if (!TextUtils.isEmpty(deliveryList.getDeliveryQualifierIdentifier())) {
        results.add(new ItemResult(
            firstNonNull(deliveryList.getDeliveryQualifierIcon(), ""),
            deliveryList.getDeliveryQualifierTitle(),
            firstNonNull(deliveryList.getDeliveryQualifierPrice(), "0.0").trim(),
            firstNonNull(deliveryList.getDeliveryQualifierDescription(), ""),
            firstNonNull(deliveryList.getDeliveryQualifierReadMoreTitle(), ""),
            firstNonNull(deliveryList.getDeliveryQualifierReadMoreUrl(), ""),
            firstNonNull(deliveryList.getPriceFormattedValue(), ""),
            firstNonNull(deliveryList.getDeliveryQualifierIdentifier(), "")
        ));
      }
    }

    return results;
  }
}
