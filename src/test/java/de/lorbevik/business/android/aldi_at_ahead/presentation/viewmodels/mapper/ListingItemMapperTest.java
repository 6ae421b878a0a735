package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.Pagination;
import models.PromotionInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListingItemMapperTest {

    @Test
    public void pagingValuesKeepTheirPlaces() {
        Pagination pagination = new ListingItemMapper().map(new PromotionInfo(2, 20, "price-asc", 5, 97));
        assertEquals(2, pagination.getCurrentPage());
        assertEquals(5, pagination.getTotalPages());
        assertEquals(97, pagination.getTotalResults());
    }
}
