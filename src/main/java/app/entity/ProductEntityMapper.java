/*
 * Converts a ProductInfo into a ProductDetails, putting 0 or an empty string in place of every
 * null field except the timestamp.
 */
package app.entity;

import androidx.annotation.NonNull;

import app.details.ProductDetails;
import app.model4.ProductInfo;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import javax.inject.Inject;

public class ProductEntityMapper extends BaseDataMapper<ProductInfo, ProductDetails> {

  @Inject
  public ProductEntityMapper() {
  }

  @Override
  @NonNull
  public ProductDetails map(@NonNull ProductInfo productInfo) {
    // The arguments are positional. Every numeric field except the branch goes through intValue,
    // so whatever number type the getter returns arrives as an int. getTimeStamp is passed on with
    // no default.
    return new ProductDetails(
        ValueUtils.firstNonNull(productInfo.getBranch(), 0),
        ValueUtils.firstNonNull(productInfo.getStore(), 0).intValue(),
        ValueUtils.firstNonNull(productInfo.getStatus(), 0).intValue(),
        ValueUtils.firstNonNull(productInfo.getStatusMessage(), ""),
        ValueUtils.firstNonNull(productInfo.getProductId(), ""),
        ValueUtils.firstNonNull(productInfo.getPin(), ""),
        ValueUtils.firstNonNull(productInfo.getValue(), 0).intValue(),
        ValueUtils.firstNonNull(productInfo.getPrice(), 0).intValue(),
        ValueUtils.firstNonNull(productInfo.getName(), ""),
        ValueUtils.firstNonNull(productInfo.getImage(), ""),
        ValueUtils.firstNonNull(productInfo.getFormattedPrice(), ""),
        productInfo.getTimeStamp()
    );
  }
}
