/*
 * Maps a carousel tile model to a carousel view model, keeping its heading and converting each
 * item with one of two injected mappers chosen by the item's runtime type.
 */
package productlisting

import app.domain.model.CarouselTileModel
import app.listing3.ProductListingMapper
import app.viewmodel.carousel.CarouselViewModel
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper
import app.viewmodel.factory.ViewModelFactory
import banner.BannerItem
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingBase
import javax.inject.Inject

class ListingViewMapper @Inject constructor(private val productListItemViewMapper: ProductListingMapper,
                                            private val recipeListItemViewMapper:ViewModelFactory)
    : BaseMapper<CarouselTileModel, CarouselViewModel>() {

    override fun map(from: CarouselTileModel): CarouselViewModel {
        // Items that are neither a DetailedProductItem nor a BannerItem map to null and stay in
        // the list, so the result keeps the source order and size.
        val carouselItems = Stream.of(from.itemModels).map{
            when(it){
                is DetailedProductItem -> productListItemViewMapper.map(it)
                is BannerItem -> recipeListItemViewMapper.map(it)
                else -> null
            }
        }.toList()
        return CarouselViewModel(
            from.heading,
            carouselItems as List<ProductListingBase>)
    }
}
