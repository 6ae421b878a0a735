package de.lorbevik.business.android.aldi_at_ahead.data.repository;

import session.model.SessionData;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.datasource.aem.PageServiceDataSource;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.MobileContentDataMapper;

import network.api.ConfigApi;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Implementation for the {@link ConfigApi} interface.
 */
public class RecipeLandingRepositoryImpl implements ConfigApi {
    @NonNull
    private final PageServiceDataSource pageServiceDataSource;
    @NonNull
    private final MobileContentDataMapper recipeLandingMapper;

    /**
     * Injection annotated constructor.
     *
     * @param pageServiceDataSource Page service data source.
     * @param recipeLandingMapper   Mobile content data mapper.
     */
    @Inject
    public RecipeLandingRepositoryImpl(@NonNull PageServiceDataSource pageServiceDataSource, @NonNull MobileContentDataMapper recipeLandingMapper) {
        this.pageServiceDataSource = pageServiceDataSource;
        this.recipeLandingMapper = recipeLandingMapper;
    }

    /**
     * A method for getting the recipe landing page configuration.
     *
     * @return a Single object containing the recipe landing page configuration.
     */
    @NonNull
    @Override
    public Single<SessionData> getConfig() {
        // The page name is fixed, so every call requests the same recipe landing configuration.
        // Nothing is cached here, so repeated calls go back to the data source.
        return pageServiceDataSource.retrieveRecipeLandingPageConfiguration("recipe-landing-screen.infinity").map(recipeLandingMapper::map);
    }
}
