/*
 * Builds SessionData from a mobile response by reading its content object. Each listed item, and
 * the primary item if there is one, is turned into a BaseModel by TileDataMapper. The start and
 * end parts are mapped by GenericMobileItemMapper. Both mappers are final and injected, and no
 * other state is kept between calls.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import com.annimon.stream.Stream;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.GenericMobileItemMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileDataMapper;

import mobile.MobileResponse;

import mobile.MobileSession;

import session.model.SessionData;

import app.domain.model.BaseModel;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MobileContentDataMapper extends BaseDataMapper<MobileResponse, SessionData> {

    @NonNull
    private final TileDataMapper tileDataMapper;

    @NonNull
    private final GenericMobileItemMapper genericMobileTileMapper;

    @Inject
    public MobileContentDataMapper(@NonNull final TileDataMapper tileDataMapper,
                                   @NonNull final GenericMobileItemMapper genericMobileTileMapper) {
        this.tileDataMapper = tileDataMapper;
        this.genericMobileTileMapper = genericMobileTileMapper;
    }

    @NonNull
    @Override
    public SessionData map(@NonNull final MobileResponse input) {
        // The response must carry content, or the next calls throw.
        final MobileSession content = input.getContent();
        // A null item list is replaced by an empty one, so tileItems is empty rather than null,
        // and it keeps the input order.
        final List<BaseModel> tileItems =
                Stream.of(content.getItems() != null ? content.getItems() : Collections.emptyList())
                        .map(tileDataMapper::map)
                        .toList();

        // The primary item stays null when it is absent. Start and end, by contrast, are handed to
        // the generic mapper as they are, without a null check here.
        final BaseModel primaryItem = content.getPrimaryItem() != null ? tileDataMapper.map(content.getPrimaryItem()) : null;
        return new SessionData(
                primaryItem,
                genericMobileTileMapper.map(content.getStart()),
                genericMobileTileMapper.map(content.getEnd()),
                tileItems
        );
    }
}
