/*
 * Converts a PriceEntity into ProductDetails. Deposit data is mapped through the injected
 * DepositInformationDataMapper. The value of CountryCode.COUNTRY_DE picks the path: for "ch",
 * buildProduct rewrites every formatted price with prefixValue. For any other code, fields are
 * copied with defaults. A null entity gets a placeholder ProductDetails.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import app.catalog.ProductDetails;
import app.catalog.StoreInfo;
import app.catalog2.PriceEntity;
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import static de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils.isNotNullOrEmpty;
import static de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils.isNotEmpty;
import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;

import androidx.annotation.NonNull;

import java.util.Collections;

import javax.inject.Inject;

public class ProductDetailDataMapper2 extends BaseDataMapper<PriceEntity, ProductDetails> {

  /**
   * Used only in map, and only when the price entity is non-null.
   */
  @NonNull
  private final DepositInformationDataMapper depositInformationDataMapper;

  @Inject
  public ProductDetailDataMapper2(@NonNull DepositInformationDataMapper depositInformationDataMapper) {
    this.depositInformationDataMapper = depositInformationDataMapper;
  }

  @NonNull
  @Override
  public ProductDetails map(@NonNull PriceEntity priceEntity) {
    // Starts as StoreInfo.EMPTY so the later branches always have a StoreInfo, even when the
    // entity or its deposit information is absent.
    StoreInfo storeInfo = StoreInfo.EMPTY;
    if (priceEntity != null) {
      // mapOrDefault is given StoreInfo.EMPTY as the result to use in place of mapping the deposit
      // information.
      storeInfo = ValueUtils.mapOrDefault(depositInformationDataMapper, priceEntity.getDepositInformation(), StoreInfo.EMPTY);
    }
    // For "ch" the currency is moved in front of each formatted price
    if ("ch".equals(CountryCode.COUNTRY_DE.get()) && priceEntity != null) {
      // The empty strings are the defaults buildProduct keeps for any price field the entity lacks
      // or that cannot be prefixed.
      return buildProduct(priceEntity, "", "", "", "", "", "", "", storeInfo);
    } else if (!"ch".equals(CountryCode.COUNTRY_DE.get()) && priceEntity != null) {
      // Copies fields without reformatting. currencyIso and unit are passed as returned. Every
      // other field gets firstNonNull with a fallback: "" or a "Missing ..." text for strings,
      // 0.0, false, or an empty list.
      return new ProductDetails(
          priceEntity.getCurrencyIso(),
          firstNonNull(priceEntity.getCurrency(), ""),
          firstNonNull(priceEntity.getFormattedValue(), "Missing formattedValue"),
          firstNonNull(priceEntity.getPriceType(), "Missing priceType"),
          priceEntity.getUnit(),
          firstNonNull(priceEntity.getValue(), 0.0),
          firstNonNull(priceEntity.getWasPrice(), Collections.emptyList()),
          firstNonNull(priceEntity.getTaxIncluded(), false),
          firstNonNull(priceEntity.getUnitReferenced(), ""),
          firstNonNull(priceEntity.getFormattedWasPrice(), Collections.emptyList()),
          firstNonNull(priceEntity.getFormattedFuturePrice(), ""),
          firstNonNull(priceEntity.getFormattedPriceReferenced(), ""),
          firstNonNull(priceEntity.getDepositFormattedValue(), ""),
          firstNonNull(priceEntity.getPreiskickFormattedPrice(), ""),
          firstNonNull(priceEntity.getFormattedPreiskickWasPrice(), ""),
          firstNonNull(priceEntity.getFormattedPreiskickComparisionPrice(), ""),
          storeInfo,
          firstNonNull(priceEntity.getFormattedWasPriceLast30Days(), Collections.emptyList()),
          firstNonNull(priceEntity.getFormattedUvp(), Collections.emptyList()),
          firstNonNull(priceEntity.getFormattedWasPriceLastCampaign(), Collections.emptyList()),
          firstNonNull(priceEntity.getFormattedWasPriceLastCampaignDateFrom(), "")
      );
    } else {
      // Reached only when priceEntity is null. It uses the same fallbacks as above together with
      // StoreInfo.EMPTY, so callers never receive null.
      return new ProductDetails("", "", "Missing formattedValue", "Missing priceType", "", 0.0, Collections.emptyList(), false, "", Collections.emptyList(), "", "", "", StoreInfo.EMPTY, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), "");
    }
  }

  /**
   * Each String parameter is a default that is replaced only when the matching entity field is
   * present. The currency then goes in front of the value.
   */
  private ProductDetails buildProduct(@NonNull PriceEntity priceEntity,
                                         String depositFormattedValue, String formattedValue, String formattedPriceReferenced, String wasPrice,
                                         String preiskickFormattedPrice, String preiskickWasPrice, String preiskickComparisionPrice,
                                         StoreInfo storeInfo) {

    // The deposit value is prefixed only when both it and the currency are present. Otherwise the
    // "" passed in from map is kept.
    depositFormattedValue = priceEntity.getDepositFormattedValue() != null && priceEntity.getCurrency() != null ? prefixValue(priceEntity.getDepositFormattedValue(), priceEntity.getCurrency()) : depositFormattedValue;

    // This changes the name on the StoreInfo object in place rather than on a copy, and only when
    // the name is non-empty and a currency exists.
    if (storeInfo.getName() != null && !storeInfo.getName().isEmpty() && priceEntity.getCurrency() != null) {
      storeInfo.setName(prefixValue(storeInfo.getName(), priceEntity.getCurrency()));
    }

    formattedValue = priceEntity.getFormattedValue() != null && priceEntity.getCurrency() != null ? prefixValue(priceEntity.getFormattedValue(), priceEntity.getCurrency()) : formattedValue;

    // Only the first entry of the formatted was-price list is used. It is prefixed and trimmed,
    // and later wrapped into a one-element list.
    wasPrice = isNotEmpty(priceEntity.getFormattedWasPrice()) ? prefixValue(priceEntity.getFormattedWasPrice().get(0), priceEntity.getCurrency()).trim() : wasPrice;

    // This and the three preiskick lines below depend only on the field being non-null. A missing
    // currency is handled inside prefixValue.
    formattedPriceReferenced = priceEntity.getFormattedPriceReferenced() != null ? prefixValue(priceEntity.getFormattedPriceReferenced(), priceEntity.getCurrency()) : formattedPriceReferenced;

    preiskickFormattedPrice = priceEntity.getPreiskickFormattedPrice() != null ? prefixValue(priceEntity.getPreiskickFormattedPrice(), priceEntity.getCurrency()) : preiskickFormattedPrice;

    preiskickComparisionPrice = priceEntity.getFormattedPreiskickComparisionPrice() != null ? prefixValue(priceEntity.getFormattedPreiskickComparisionPrice(), priceEntity.getCurrency()) : preiskickComparisionPrice;

    preiskickWasPrice = priceEntity.getFormattedPreiskickWasPrice() != null ? prefixValue(priceEntity.getFormattedPreiskickWasPrice(), priceEntity.getCurrency()) : preiskickWasPrice;

    // These three follow the was-price rule: take the first list entry, prefix it and trim it. An
    // empty or absent list leaves "", which later becomes an empty list.
    String wasPriceLast30Days = isNotEmpty(priceEntity.getFormattedWasPriceLast30Days()) ? prefixValue(priceEntity.getFormattedWasPriceLast30Days().get(0), priceEntity.getCurrency()).trim() : "";
    String uvp = isNotEmpty(priceEntity.getFormattedUvp()) ? prefixValue(priceEntity.getFormattedUvp().get(0), priceEntity.getCurrency()).trim() : "";
    String wasPriceLastCampaign = isNotEmpty(priceEntity.getFormattedWasPriceLastCampaign()) ? prefixValue(priceEntity.getFormattedWasPriceLastCampaign().get(0), priceEntity.getCurrency()).trim() : "";

    // The preiskick strings need no fallback. Each one is either the prefixValue result of a
    // non-null field or the "" default. A non-empty single string becomes a singleton list, and ""
    // becomes an empty list.
    return new ProductDetails(
        priceEntity.getCurrencyIso(),
        firstNonNull(priceEntity.getCurrency(), ""),
        firstNonNull(formattedValue, "Missing formattedValue"),
        firstNonNull(priceEntity.getPriceType(), "Missing priceType"),
        priceEntity.getUnit(),
        firstNonNull(priceEntity.getValue(), 0.0),
        firstNonNull(priceEntity.getWasPrice(), Collections.emptyList()),
        firstNonNull(priceEntity.getTaxIncluded(), false),
        firstNonNull(priceEntity.getUnitReferenced(), ""),
        !wasPrice.isEmpty() ? Collections.singletonList(wasPrice) : Collections.emptyList(),
        firstNonNull(priceEntity.getFormattedFuturePrice(), ""),
        firstNonNull(formattedPriceReferenced, ""),
        firstNonNull(depositFormattedValue, ""),
        preiskickFormattedPrice,
        preiskickWasPrice,
        preiskickComparisionPrice,
        storeInfo,
        !wasPriceLast30Days.isEmpty() ? Collections.singletonList(wasPriceLast30Days) : Collections.emptyList(),
        !uvp.isEmpty() ? Collections.singletonList(uvp) : Collections.emptyList(),
        !wasPriceLastCampaign.isEmpty() ? Collections.singletonList(wasPriceLastCampaign) : Collections.emptyList(),
        firstNonNull(priceEntity.getFormattedWasPriceLastCampaignDateFrom(), "")
    );
  }

  // Blanks the first occurrence of the currency inside the value and puts the currency in front
  public String prefixValue(@NonNull String value, @NonNull String currency) {
    // When isNotNullOrEmpty rejects the currency, the value is returned unchanged.
    if (isNotNullOrEmpty(currency)) {
      int currencyIndex = value.indexOf(currency);
      StringBuilder formattedPriceSB = new StringBuilder(value);
      if (currencyIndex >= 0) {
        // The currency is replaced by one space rather than removed, so any text around it stays
        // separated. Only the first match is replaced.
        formattedPriceSB.replace(currencyIndex, currencyIndex + currency.length(), " ");
      }
      // Non-breaking spaces become plain spaces before trimming. For example, value "1,99 €" with
      // currency "€" has its index at 5, becomes "1,99  ", is trimmed to "1,99", and yields "€
      // 1,99".
      value = String.format("%s %s", currency, formattedPriceSB.toString()
          .replaceAll("\u00A0", " ")
          .trim());
    }
    return value;
  }
}
