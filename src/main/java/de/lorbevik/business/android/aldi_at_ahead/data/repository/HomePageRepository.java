package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;

import app.greeting.HomeConfigurationModel;

import network.api.ConfigSource;

import tellanor.HomeResponseMapper;

import io.reactivex.Single;

import javax.inject.Inject;

public class HomePageRepository implements ConfigSource {

    @NonNull
    private final PageServiceDataSource pageServiceDataSource;
    @NonNull
    private final HomeResponseMapper homePageMapper;

    /**
     * Constructs  a {@link HomePageRepository} along with dependencies.
     *
     * @param pageServiceDataSource is the data source of page configuration {@link PageServiceDataSource}
     * @param homePageMapper        is the mapper to the model from the model returned from the network.
     */
    @Inject
    public HomePageRepository(
            @NonNull PageServiceDataSource pageServiceDataSource,
            @NonNull HomeResponseMapper homePageMapper) {
        this.pageServiceDataSource = pageServiceDataSource;
        this.homePageMapper = homePageMapper;
    }

    @NonNull
    @Override
    public Single<HomeConfigurationModel> getConfig() {
        // The page name and the "_preiskick" argument are passed verbatim, and the result goes
        // through homePageMapper::map.
        return pageServiceDataSource.retrieveHomePageConfiguration("homescreen.infinity", "_preiskick")
                .map(homePageMapper::map);
    }
}
