/*
 * Binds a highlighted home tile with optional date labels, a themed subtitle, a call-to-action
 * button, an image, a dates carousel and a hero slider. Colors come from the model as strings.
 * Each one is checked with isValidHexColor before Color.parseColor, and a resource color is used
 * when the check fails. Button taps, carousel date picks and hero slide taps all reach the single
 * DatesListener. Each callback carries the holder's adapter position, read at event time.
 */
package app.cart.ui

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeroSliderBinding
import app.datescarousel.DatesCarouselAdapter
import app.tiles.HomeHighlightedTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.heroslider.HeroSlider
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageLoader
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.utils.DrawableUtils

/**
 * The holder itself is the carousel's listener. It adds its own position to the date index before
 * passing the pick to DatesListener.
 */
class DatesViewHolder(
    private val binding: HeroSliderBinding,
    private val listener: DatesListener
) : RecyclerView.ViewHolder(binding.root),
    DatesCarouselAdapter.DatesCarouselListener {

    init {
        binding.primaryButton.setOnClickListener { listener.onTileClicked(bindingAdapterPosition) }
    }

    override fun onDateSelected(dateIndex: Int) {
        // Combines two indexes: the tile's adapter position and the date's index inside that
        // tile's carousel.
        listener.onCarouselDateSelected(bindingAdapterPosition, dateIndex)
    }

    fun bind(item: HomeHighlightedTileViewModel) {
        // The date labels are styled only when a date exists. Otherwise their text and colors are
        // left as they were, which on a recycled holder means the previous tile's values.
        if (item.date != null) {
            binding.detailText.text = item.formattedDate
            // If the model's text color is unusable, detailText falls back to white and labelText
            // falls back to semi-transparent black.
            DrawableUtils.setTextColorSafe(
                binding.detailText,
                item.dateTextColor,
                ContextCompat.getColor(binding.detailText.context, R.color.white)
            )
            DrawableUtils.setTextColorSafe(
                binding.labelText,
                item.dateTextColor,
                ContextCompat.getColor(binding.labelText.context, R.color.black_semi_transparent)
            )

            // Both date labels get the same background. With an invalid dateBackgroundColor, both
            // use light_blue_background.
            binding.detailText.setBackgroundColor(
                if (DrawableUtils.isValidHexColor(item.dateBackgroundColor))
                    Color.parseColor(item.dateBackgroundColor)
                else
                    ContextCompat.getColor(binding.labelText.context, R.color.light_blue_background)
            )
            binding.labelText.setBackgroundColor(
                if (DrawableUtils.isValidHexColor(item.dateBackgroundColor))
                    Color.parseColor(item.dateBackgroundColor)
                else
                    ContextCompat.getColor(binding.labelText.context, R.color.light_blue_background)
            )
        }

        // The subtitle's fallbacks are the reverse of the date labels: text in
        // light_blue_background on a white background.
        DrawableUtils.setTextColorSafe(
            binding.subtitleText,
            item.themeTextColor,
            ContextCompat.getColor(binding.subtitleText.context, R.color.light_blue_background)
        )
        binding.subtitleText.setBackgroundColor(
            if (DrawableUtils.isValidHexColor(item.themeBackgroundColor))
                Color.parseColor(item.themeBackgroundColor)
            else
                ContextCompat.getColor(binding.subtitleText.context, R.color.white)
        )
        binding.subtitleText.text = item.highlightedTheme
        binding.primaryButton.setText(item.ctaButtonText)
        binding.primaryButton.setTextColor(
            if (DrawableUtils.isValidHexColor(item.ctaTextColor))
                Color.parseColor(item.ctaTextColor)
            else
                ContextCompat.getColor(binding.primaryButton.context, R.color.brand_blue_color)
        )

        // A valid ctaBackgroundColor gives the button a drawable built from that color. Otherwise
        // it gets the default button_background resource.
        if (DrawableUtils.isValidHexColor(item.ctaBackgroundColor)) {
            binding.primaryButton.setButtonDrawable(Color.parseColor(item.ctaBackgroundColor))
        } else {
            binding.primaryButton.setButtonBackground(R.drawable.button_background)
        }

        ImageLoader.loadImageDefault(
            binding.tileImage,
            item.image
        )

        // INVISIBLE keeps the space of the three texts, so a selected tile keeps its layout and
        // only the texts disappear.
        if (item.isSelected) {
            binding.labelText.visibility = View.INVISIBLE
            binding.detailText.visibility = View.INVISIBLE
            binding.subtitleText.visibility = View.INVISIBLE
        } else {
            binding.labelText.visibility = View.VISIBLE
            binding.detailText.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.VISIBLE
        }

        // A new adapter is created on every bind, with this holder as its listener, so date picks
        // always report this holder's position.
        if (item.zenneTixDates.isNotEmpty()) {
            binding.carouselDates.show()
            binding.carouselHeaderText.show()
            binding.carouselDates.adapter =
                DatesCarouselAdapter(item.zenneTixDates, this)
            (binding.carouselDates.adapter as DatesCarouselAdapter).notifyDataSetChanged()
            binding.carouselHeaderText.text =
                binding.root.resources.getString(R.string.home_fentevex_title_available_categories_title)
        } else {
            binding.carouselDates.hide()
            binding.carouselHeaderText.hide()
        }
        // This runs after the date block on every bind, so labelText always ends up with the fixed
        // products_text string.
        binding.labelText.text = binding.root.resources.getString(R.string.products_text)

        // The hero slider is shown only when a selection exists and its heroSliderPar is not
        // empty. In both other cases it is hidden.
        val selection = item.getSelection()
        if (selection != null) {
            if (selection.heroSliderPar.isNotEmpty()) {
                binding.heroSlider.show()
                binding.heroSlider.setViewModel(selection.heroSliderPar)
                // The config is applied with a tablet flag, so the same selection can lay out
                // differently on tablets.
                binding.heroSlider.applyConfig(
                    selection.heroSliderConfig,
                    ViewUtils.isTablet(binding.heroSlider.context)
                )
                binding.heroSlider.setListener(object :
                    HeroSlider.HeroSliderListener {
                    // A tap and a long tap both report onHeroSlideChanged, so the listener cannot
                    // tell them apart.
                    override fun onSlideClicked(slideIndex: Int) {
                        listener.onHeroSlideChanged(bindingAdapterPosition, slideIndex)
                    }

                    override fun onSlideLongClicked(slideIndex: Int) {
                        listener.onHeroSlideChanged(bindingAdapterPosition, slideIndex)
                    }
                })
            } else {
                binding.heroSlider.hide()
            }
        } else {
            binding.heroSlider.hide()
        }

        // This only switches the card's visibility. Everything bound above is still set while the
        // card is hidden.
        if (item.isShowFentevexComponent) {
            binding.highlightedTileCard.show()
        } else {
            binding.highlightedTileCard.hide()
        }
    }

    /**
     * Every method takes the holder's adapter position as its first argument, so the receiver can
     * look up the tile model.
     */
    interface DatesListener {
        fun onHeroSlideChanged(position: Int, slideIndex: Int)
        fun onTileClicked(position: Int)
        fun onCarouselDateSelected(position: Int, dateIndex: Int)
    }
}
