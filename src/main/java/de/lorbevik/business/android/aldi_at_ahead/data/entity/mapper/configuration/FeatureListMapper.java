package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.configuration;

import app.config.WalkThroughConfiguration;
import app.config.WalkThroughCardConfiguration;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;

import app.config2.Configuration2;
import app.config2.WalkThroughMenu;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class FeatureListMapper extends BaseDataMapper<Configuration2, WalkThroughConfiguration> {
    @Inject
    public FeatureListMapper() {
    }

    /**
     * Only entries flagged as Android pages are added; image URL, title and summary are passed
     * through unchecked. An exception for one entry, such as a null entry, is passed to Timber.w
     * and that entry is skipped.
     */
    private static void addIfEnabled(final List<WalkThroughCardConfiguration> list,
                                             final WalkThroughMenu dataEntity) {
        try {
            if (dataEntity.isAndroidPage()) {
                list.add(new WalkThroughCardConfiguration(
                        dataEntity.getImageUrl(),
                        dataEntity.getTitle(),
                        dataEntity.getSummary()));
            }
        } catch (Exception e) {
            Timber.w(e);
        }
    }

    @NonNull
    @Override
    public WalkThroughConfiguration map(@NonNull Configuration2 data) {
        // A missing runtime configuration or walk-through list yields an empty list, never null;
        // entries keep their source order.
        final List<WalkThroughCardConfiguration> list = new ArrayList<>();
        if (data.getRuntimeConfiguration() != null) {
            if (data.getRuntimeConfiguration().getWalkThroughMenuEntities() != null) {
                Stream.of(data.getRuntimeConfiguration().getWalkThroughMenuEntities())
                        .forEach(dataEntity -> addIfEnabled(list, dataEntity));
            }
        }
        return new WalkThroughConfiguration(list);
    }
}
