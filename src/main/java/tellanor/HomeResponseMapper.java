/*
 * Builds the home screen configuration from one response page by handing each section to its own
 * injected tile mapper. Mobile tiles are converted one by one, and the hero slider is mapped only
 * when present. Highlighted content goes through ValueUtils with a default filter. The mappers are
 * fixed at construction.
 */
package tellanor;

import app.data.response.HomePageEntity;
import app.data.response.HomeResponseEntity;
import app.domain.model.DefaultFilters;
import app.domain.model.HeroSliderResponseTileModel;
import app.greeting.HomeConfigurationModel;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.GreetingTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.HeroSliderTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.HomeHighlightedTileMapper;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles.TileDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.List;

import javax.inject.Inject;

public class HomeResponseMapper extends BaseDataMapper<HomeResponseEntity, HomeConfigurationModel> {

    @NonNull
    private final TileDataMapper tileDataMapper;
    @NonNull
    private final GreetingTileMapper greetingTileDataMapper;
    @NonNull
    private final HomeHighlightedTileMapper homeHighlightedTileDataMapper;
    private final HeroSliderTileMapper heroSliderResponseTileDataMapper;
    @Inject
    public HomeResponseMapper(@NonNull TileDataMapper tileDataMapper, @NonNull GreetingTileMapper greetingTileDataMapper,@NonNull HomeHighlightedTileMapper homeHighlightedTileDataMapper,HeroSliderTileMapper heroSliderResponseTileDataMapper) {
        this.tileDataMapper = tileDataMapper;
        this.greetingTileDataMapper = greetingTileDataMapper;
        this.homeHighlightedTileDataMapper = homeHighlightedTileDataMapper;
        this.heroSliderResponseTileDataMapper = heroSliderResponseTileDataMapper;
    }

    @NonNull
    @Override
    public HomeConfigurationModel map(@NonNull HomeResponseEntity tilesResult) {
        // The response's page must be non-null, because its getters are called directly.
        HomePageEntity page = tilesResult.getPage();
        // Each mobilePar entry is converted by tileDataMapper, in order, into a raw list.
        final List mobileTiles = Stream.of(page.getMobilePar()).map(tileDataMapper::map).toList();
        HeroSliderResponseTileModel heroSliderResponseTileModel=null;
        // Hero sliders are optional. When they are absent, the mapper is not called and null is
        // given to the model.
        if(page.getHeroSliders()!=null){
            heroSliderResponseTileModel =heroSliderResponseTileDataMapper.map(page.getHeroSliders());
        }
        // Highlighted content goes through ValueUtils.mapOrDefault with
        // DefaultFilters.getDefault() as the default. The greeting is mapped without any check,
        // and the maintenance flag is read from the same page again.
        return new HomeConfigurationModel(ValueUtils.mapOrDefault(homeHighlightedTileDataMapper, page.getHighlighted(), DefaultFilters.getDefault()),greetingTileDataMapper.map(page.getGreeting()),mobileTiles,tilesResult.getPage().isMaintenanceMode(),heroSliderResponseTileModel);
    }
}
