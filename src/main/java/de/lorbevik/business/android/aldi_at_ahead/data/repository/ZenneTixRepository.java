package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import zennetix.ZenneTixConfigurationModel;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.ZenneTixConfigurationDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.zennetix.ZenneTixMapper;

import network.api.ProfileSource;

import io.reactivex.Single;

import javax.inject.Inject;

public class ZenneTixRepository implements ProfileSource {

    @NonNull
    private final ZenneTixConfigurationDataSource zenneTixDataSource;

    @NonNull
    private final ZenneTixMapper zenneTixMapper;

    /**
     * Constructs a {@link ZenneTixRepository} along with dependencies.
     *
     * @param zenneTixDataSource is the data source of the special buys configuration.
     * @param zenneTixMapper     is the special buys mapper instance.
     */
    @Inject
    public ZenneTixRepository(
            @NonNull ZenneTixConfigurationDataSource zenneTixDataSource,
            @NonNull ZenneTixMapper zenneTixMapper) {
        this.zenneTixDataSource = zenneTixDataSource;
        this.zenneTixMapper = zenneTixMapper;
    }

    @NonNull
    @Override
    public Single<ZenneTixConfigurationModel> getProfile(boolean mockResponse) {
        // Three fixed literals are passed in the order the data source expects. mockResponse is
        // forwarded unchanged, and the result goes through zenneTixMapper::map.
        return zenneTixDataSource.getZenneTix("aldiProductCatalog", "Online", "fentevex", mockResponse)
                .map(zenneTixMapper::map);
    }
}
