/*
 * Turns a JSON mbox payload into a tile for one screen. The content is parsed into a
 * LandingItemEntity and given an mbox id. It then passes through TileDataMapper and
 * TileMapperDispatcher. The mapped tile is kept only if its type is allowed for the requested
 * screen. In every other case, including any exception along the way, the caller gets an empty
 * MBoxTileViewModel. All of this runs at once inside execute(), and the Single it returns never
 * signals an error.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase;

import androidx.annotation.NonNull;

import app.viewmodel.carousel.CarouselViewModel;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MboxRequest;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileMapperDispatcher;

import io.reactivex.Single;

import app.landing.LandingItemEntity;

import app.domain.model.BaseModel;

import app.tiles.BaseTileViewModel;
import app.tiles.ContentTileViewModel;
import app.tiles.FeatureTileViewModel;
import app.tiles.HeroTileViewModel;
import app.tiles.MBoxTileViewModel;

import timber.log.Timber;

import app.usecase3.ParameterizedSingleUseCase;

import javax.inject.Inject;

public class ScreenContentUseCase implements ParameterizedSingleUseCase<MboxRequest, BaseTileViewModel> {

    @NonNull
    private final TileDataMapper requestMapper;
    @NonNull
    private final TileMapperDispatcher dataSource;

    @Inject
    public ScreenContentUseCase(@NonNull TileDataMapper requestMapper,
                         @NonNull TileMapperDispatcher dataSource) {
        this.requestMapper = requestMapper;
        this.dataSource = dataSource;
    }

    @Override
    @NonNull
    public Single<BaseTileViewModel> execute(@NonNull MboxRequest request) {
        LandingItemEntity entity = new LandingItemEntity();
        // The fallback is built before the try, so each failure path and each unmatched tile type
        // returns it.
        BaseTileViewModel viewModel = new MBoxTileViewModel("", entity);
        try {
            // Gson returns null for null input; the setMboxId call that follows would then throw,
            // and the fallback is used.
            entity = new Gson().fromJson(request.getMBoxContent(), LandingItemEntity.class);
            // Default data gets an empty mbox id; any other request carries its own id onto the
            // entity.
            if (!request.isDefaultData()) {
                entity.setMboxId(request.getMboxId());
            } else {
                entity.setMboxId("");
            }
            // The mbox name is cleared before mapping, so the mappers never receive it.
            entity.clearMboxName();
            BaseModel model = requestMapper.map(entity);
            BaseTileViewModel mappedViewModel = dataSource.map(model);
            // The empty MBox tile stays unless the mapped tile fits the screen.
            switch (request.getScreen()) {
                // HOME accepts content, hero and carousel tiles.
                case HOME:
                    if (mappedViewModel instanceof ContentTileViewModel || mappedViewModel instanceof HeroTileViewModel) {
                        viewModel = mappedViewModel;
                    } else if (mappedViewModel instanceof CarouselViewModel) {
                        viewModel = mappedViewModel;
                    }
                    break;
                // SHOP accepts content and feature tiles; hero and carousel tiles fall back to the
                // empty MBox tile here.
                case SHOP:
                    if (mappedViewModel instanceof ContentTileViewModel || mappedViewModel instanceof FeatureTileViewModel) {
                        viewModel = mappedViewModel;
                    }
                    break;
                // RECIPES accepts hero, feature and carousel tiles, but not content tiles.
                case RECIPES:
                    if (mappedViewModel instanceof HeroTileViewModel || mappedViewModel instanceof FeatureTileViewModel || mappedViewModel instanceof CarouselViewModel) {
                        viewModel = mappedViewModel;
                    }
                    break;
                // Any other screen always gets the empty MBox tile.
                default:
                    break;
            }

        } catch (Exception e) {
            // Only the message is logged; the stack trace is not passed to Timber.
            Timber.e(e.getMessage());
            new LandingItemEntity().clearMboxName();
        }
        // Single.just wraps a value that is already computed, so subscribing later does not redo
        // the parsing or mapping.
        return Single.just(viewModel);
    }
}
