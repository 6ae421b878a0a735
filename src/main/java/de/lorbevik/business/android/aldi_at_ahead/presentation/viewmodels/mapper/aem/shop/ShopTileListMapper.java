/*
 * Builds a shop tile list from a CartSummaryModel. Each item is mapped by the injected
 * TileMapperDispatcher. A non-null header tile is then mapped by the same dispatcher and put at
 * the front.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.shop;

import cart.CartSummaryModel;
import app.domain.model.BaseModel;
import app.tiles.BaseTileViewModel;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.aem.tiles.TileMapperDispatcher;

import java.util.List;

import javax.inject.Inject;

public class ShopTileListMapper extends BaseMapper<CartSummaryModel, List<BaseTileViewModel>> {
    @NonNull
    private TileMapperDispatcher tileMapper;

    @Inject
    ShopTileListMapper(@NonNull TileMapperDispatcher tileMapper) {
        this.tileMapper = tileMapper;
    }

    private BaseTileViewModel mapTile(BaseModel item){
        return tileMapper.map(item);
    }

    @Override
    @NonNull
    public List<BaseTileViewModel> map(@NonNull CartSummaryModel summary) {
        List<BaseTileViewModel> itemList = Stream.of(summary.getItems())
                .map(this::mapTile)
                .toList();

        // The header is inserted after mapping so that it comes first: items [a, b] with header h
        // give [h, a, b]. Without a header, the list holds only the mapped items.
        if (summary.getHeaderTile() != null)
            itemList.add(0, tileMapper.map(summary.getHeaderTile()));

        return itemList;
    }
}
