package app.carousel2

import app.databinding.CarouselBinding2
import app.viewmodel.carousel.PreiskickCarouselViewModel
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.preiskickCarousal.PreiskickCarousel
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.shop.adapter.LandingScreenAdapter
import androidx.recyclerview.widget.RecyclerView

class CarouselViewHolder(
    private val binding: CarouselBinding2,
    listener: LandingScreenAdapter.AdapterListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The listener is set once per holder, not per bind, so bindingAdapterPosition is read at
     * click time to report the row currently shown.
     */
    init {
        binding.carousel.setListener(object : PreiskickCarousel.Listener {
            override fun onItemSelected(position: Int) {
                // This is NO_POSITION (-1) if the row left the adapter before the click was
                // handled. A carousel item tap, as the dates carousel reports it: the screens open
                // the promotion in onTertiaryClick.
                listener.onTertiaryClick(bindingAdapterPosition, position)
            }
        })
    }

    fun bind(carouselModel: PreiskickCarouselViewModel) {
        binding.carousel.setViewModel(carouselModel)
    }
}
