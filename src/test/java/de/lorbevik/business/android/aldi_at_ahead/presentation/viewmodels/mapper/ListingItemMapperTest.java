/*
 * Checks two mappers: ListingItemMapper copying a PromotionInfo's paging numbers into a
 * Pagination, and ProductDetailsMapper carrying a variant's own title from a ProductPage into its
 * mapped variants. The second test builds its mapper from real collaborators plus an AppSettings
 * proxy that answers every call with one configuration parsed from JSON.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.Collections;

import app.catalog.CategoryItem;
import app.catalog.ProductDetails;
import app.catalog.ProductPage;
import app.catalog.StockInfo;
import app.catalog.mapping.ItemCodeMapper;
import app.config.AppConfiguration;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.Pagination;
import io.reactivex.Single;
import models.PromotionInfo;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListingItemMapperTest {

    @Test
    public void pagingValuesKeepTheirPlaces() {
        // Of the five constructor values, only 2, 5 and 97 are checked, as current page, total
        // pages and total results; 20 and price-asc are not checked here.
        Pagination pagination = new ListingItemMapper().map(new PromotionInfo(2, 20, "price-asc", 5, 97));
        assertEquals(2, pagination.getCurrentPage());
        assertEquals(5, pagination.getTotalPages());
        assertEquals(97, pagination.getTotalResults());
    }

    @Test
    public void aVariantKeepsItsTitle() {
        // The JSON holds only productSafetyConfiguration, as an empty object; no other field is
        // given.
        AppConfiguration config = new Gson().fromJson("{\"productSafetyConfiguration\":{}}", AppConfiguration.class);
        // The dynamic proxy answers every method with Single.just(config), so the mapper may only
        // call AppSettings methods whose return type accepts a Single.
        AppSettings settings = (AppSettings) Proxy.newProxyInstance(AppSettings.class.getClassLoader(),
                new Class<?>[]{AppSettings.class}, (proxy, method, args) -> Single.just(config));
        CategoryItem variant = new CategoryItem("V1", "Rot", "rot", ProductDetails.EMPTY, StockInfo.EMPTY, "", "", 0, 0, 0,
                Collections.emptyList(), Collections.emptyList(), null);
        ProductPage page = new ProductPage("P1", "Pullover", "pullover", ProductDetails.EMPTY, StockInfo.EMPTY,
                Collections.singletonList(variant), "", "", "", 0, 0, 0, Collections.emptyList(), Collections.emptyList(), null);
        ProductDetailsMapper mapper = new ProductDetailsMapper(new AvailabilityMapper(),
                new ProductPriceMapper(RuntimeEnvironment.getApplication()), new ItemCodeMapper(), settings,
                new ProductSafetyContactViewMapper());
        // The variant is titled Rot while the page is Pullover; the first mapped variant must keep
        // Rot rather than take the page's name.
        assertEquals("Rot", mapper.map(page).getVariants().get(0).getTitle());
    }
}
