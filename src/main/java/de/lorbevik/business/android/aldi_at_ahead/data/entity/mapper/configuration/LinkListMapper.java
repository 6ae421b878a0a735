package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration;

import app.config.ConfigResponse;
import app.config.ProductSortDataModel;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;

import app.config2.Configuration2;
import app.config2.SortProduct;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class LinkListMapper extends BaseDataMapper<Configuration2, ConfigResponse> {
    @Inject
    public LinkListMapper() {
    }

    /**
     * Adds an entry only if its sort label is non-null and non-empty; the sort code is not
     * checked. Any exception for one entry is passed to Timber.w and that entry is skipped, so the
     * rest still map.
     */
    private static void addIfValid(final List<ProductSortDataModel> list,
                                   final SortProduct dataEntity) {
        try {
            if (dataEntity.getSortLabel() != null && !dataEntity.getSortLabel().isEmpty()) {
                list.add(new ProductSortDataModel(
                        dataEntity.getSortCode(),
                        dataEntity.getSortLabel()));
            }
        } catch (Exception e) {
            Timber.w(e);
        }
    }

    @NonNull
    @Override
    public ConfigResponse map(@NonNull Configuration2 data) {
        // A missing runtime configuration or sort list yields an empty list, never null; entries
        // keep their source order.
        final List<ProductSortDataModel> list = new ArrayList<>();
        if (data.getRuntimeConfiguration() != null) {
            if (data.getRuntimeConfiguration().getSortProducts() != null) {
                Stream.of(data.getRuntimeConfiguration().getSortProducts())
                        .forEach(dataEntity -> addIfValid(list, dataEntity));
            }
        }
        return new ConfigResponse(list);
    }
}
