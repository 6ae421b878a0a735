/*
 * Builds the tile list for a SessionData. Each session item is mapped through the shared
 * TileMapperDispatcher, and then up to three leading tiles are prepended. The start and end
 * entries become banner tiles through GenericMobileTileMapper only when their description is
 * non-empty. A non-null primary item is mapped by the dispatcher.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.recipe;

import session.model.SessionData;

import app.domain.model.BaseModel;
import app.tiles.BaseTileViewModel;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.GenericMobileTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileMapperDispatcher;

import java.util.List;

import javax.inject.Inject;

public class RecipeTileListMapper extends BaseMapper<SessionData, List<BaseTileViewModel>> {
    @NonNull
    private TileMapperDispatcher tileMapper;

    @NonNull
    private GenericMobileTileMapper bannerMapper;

    @Inject
    RecipeTileListMapper(@NonNull TileMapperDispatcher tileMapper, @NonNull GenericMobileTileMapper bannerMapper) {
        this.tileMapper = tileMapper;
        this.bannerMapper = bannerMapper;
    }

    /**
     * Method-reference target for the stream. It delegates to the dispatcher so each item gets a
     * tile chosen by its runtime type.
     */
    private BaseTileViewModel mapTile(BaseModel item){
        return tileMapper.map(item);
    }

    @Override
    @NonNull
    public List<BaseTileViewModel> map(@NonNull SessionData session) {
        List<BaseTileViewModel> itemList = Stream.of(session.getItems())
                .map(this::mapTile)
                .toList();

        // Each insert goes to the front, so the primary item ends up first
        if (session.getEnd() != null && !TextUtils.isEmpty(session.getEnd().getDescription()))
            itemList.add(0, bannerMapper.map(session.getEnd()));

        // With all three present and items [a, b], the result is [primary, start, end, a, b]. A
        // missing entry, or one with an empty description, is skipped.
        if (session.getStart() != null && !TextUtils.isEmpty(session.getStart().getDescription()))
            itemList.add(0, bannerMapper.map(session.getStart()));

        if (session.getPrimaryItem() != null)
            itemList.add(0, tileMapper.map(session.getPrimaryItem()));

        return itemList;
    }
}
