/*
 * A compound card view that inflates a themed layout and fills it from a HeroTileViewModel with an
 * image, a call-to-action button, an optional price badge and an optional footer title. setModel
 * drives each bind: it hides the badge, runs bindBadge or hides every price view, runs bindTitle
 * or hides the footer, then styles the button, shows or hides it, and sets accessibility.
 * bindBadge chooses between the was-price layout in bindDetails and a badge-only layout that uses
 * badgePrice. Each colour arrives as a hex string and is checked with isValidHexColor before
 * parseColor, so an invalid value falls back to a resource colour or drawable.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.DetailCardBinding
import app.tiles.HeroTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageLoader
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.DrawableUtils

/**
 * JvmOverloads generates the two-argument constructor that XML inflation calls, with defStyleAttr
 * defaulting to 0.
 */
class HeroTile @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init, so every bind method can use it once construction finishes.
     */
    private lateinit var binding: DetailCardBinding
    /**
     * May never be set; both click handlers check isInitialized, so clicks before setListener are
     * ignored rather than crashing.
     */
    private lateinit var listener: OnClickListener
    /**
     * Pixel size of priceText as inflated, captured once so bindBadge can restore it after an
     * earlier model shrank the text to 10dp.
     */
    private var defaultBadgeTextSize = 0f
    fun setListener(listener: OnClickListener) {
        this.listener = listener
    }

    init {
        initBinding()
    }

    private fun initBinding(){
        // The inflater is cloned with this wrapper so the tile style's attributes apply to the
        // inflated views whatever the host theme is.
        val ctw = ContextThemeWrapper(context, R.style.AppTileStyle_CategoryTile)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context).cloneInContext(ctw),
            R.layout.detail_card,
            this,
            true
        )
        // textSize is reported in pixels, which is why bindBadge restores it with COMPLEX_UNIT_PX.
        defaultBadgeTextSize = binding.priceText.textSize
        binding.heroTileCard.setOnClickListener { if (::listener.isInitialized) listener.onClick(it) }
        binding.heroTileButton.setOnClickListener { if (::listener.isInitialized) listener.onClick(it) }
    }

    /**
     * Called only when the model text is non-empty; it re-shows the footer and divider that
     * setModel hides otherwise.
     */
    private fun bindTitle(heroTileViewModel: HeroTileViewModel) {

        binding.footerText.text = heroTileViewModel.text
        binding.footerText.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE

        if (DrawableUtils.isValidHexColor(heroTileViewModel.tileBackgroundColor)) {
            binding.divider.background = DrawableUtils.createBottomRoundedDrawable(Color.parseColor(heroTileViewModel.tileBackgroundColor))
        }else{
            binding.divider.setBackgroundResource(R.drawable.teasers_background)
        }

        // The footer text colour falls back to white when backgroundTextColour cannot be used.
        DrawableUtils.setTextColorSafe(binding.footerText,
            heroTileViewModel.backgroundTextColour,
            ContextCompat.getColor(context, R.color.white)
        )
    }

    /**
     * Was-price layout: titleText shows the current price and subtitleText the old one. Setting
     * group visible and badgePrice gone keeps this layout and the badge-only layout from showing
     * together.
     */
    private fun bindDetails(heroTileViewModel: HeroTileViewModel) {
        binding.titleText.text = heroTileViewModel.price

        // A non-empty wasPrice is wrapped in the hero_tile_was_price format string; an empty one
        // is passed through, leaving the subtitle blank.
        binding.subtitleText.text = if(heroTileViewModel.wasPrice.isNotEmpty()){
            String.format(context.getString(R.string.hero_tile_was_price), heroTileViewModel.wasPrice)
        }else{
            heroTileViewModel.wasPrice
        }

        DrawableUtils.setTextColorSafe(binding.subtitleText, heroTileViewModel.wasPriceColour, ContextCompat.getColor(context, R.color.white))
        DrawableUtils.setTextColorSafe(binding.titleText, heroTileViewModel.priceBoxColour, ContextCompat.getColor(context, R.color.white))

        // In this layout the badge text falls back to red, while the badge-only branch falls back
        // to white.
        binding.priceText.setTextColor(if (DrawableUtils.isValidHexColor(heroTileViewModel.titleBoxColour)) Color.parseColor(heroTileViewModel.titleBoxColour) else ContextCompat.getColor(context, R.color.red))

        if (DrawableUtils.isValidHexColor(heroTileViewModel.backgroundTitleBoxColour)) {
            binding.priceText.background = DrawableUtils.createTopRightCornerDrawable(
                Color.parseColor(heroTileViewModel.backgroundTitleBoxColour)
            )
        } else {
            binding.priceText.setBackgroundResource(R.drawable.rectangle_white_rounded_top_right)
        }
        // Both price boxes share one background colour. The fallbacks differ: a green rounded
        // drawable for the price and a plain sand colour for the old price.
        if (DrawableUtils.isValidHexColor(heroTileViewModel.backgroundPriceBoxColour)) {
            binding.titleText.background = DrawableUtils.createBottomRightCornerDrawable(
                Color.parseColor(
                    heroTileViewModel.backgroundPriceBoxColour
                )
            )
            binding.subtitleText.background = DrawableUtils.createBottomRightCornerDrawable(
                Color.parseColor(
                    heroTileViewModel.backgroundPriceBoxColour
                )
            )
        } else {
            binding.titleText.setBackgroundResource(R.drawable.rectangle_green_rounded_bottom_right)
            binding.subtitleText.setBackgroundColor(ContextCompat.getColor(context, R.color.sand))
        }
        binding.group.visibility = View.VISIBLE
        binding.badgePrice.visibility = View.GONE
    }

    private fun bindBadge(heroTileViewModel: HeroTileViewModel) {
        val hasDiscountText: Boolean = PriceHtmlUtils.isNotNullOrEmpty(heroTileViewModel.badgeText)
        if (hasDiscountText) {
            binding.priceText.text = heroTileViewModel.badgeText
            binding.priceText.visibility = View.VISIBLE
            // Length is measured on the footer title, not the badge text. A 40-character title is
            // over 37, so the badge shrinks to 10dp; 37 or fewer restores the inflated size.
            if (heroTileViewModel.text.length > CATEGORY_LIMIT) {
                binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            } else {
                binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultBadgeTextSize)
            }
        } else {
            binding.priceText.visibility = View.GONE
        }
        // A model with a was price gets the two-box layout; otherwise the price moves into
        // badgePrice below the badge.
        if (heroTileViewModel.hasWasPrice()) {
            bindDetails(heroTileViewModel)
        } else {
            binding.group.visibility = View.GONE
            binding.priceText.setTextColor(if (DrawableUtils.isValidHexColor(heroTileViewModel.titleBoxColour)) Color.parseColor(heroTileViewModel.titleBoxColour) else ContextCompat.getColor(context, R.color.white))
            if (DrawableUtils.isValidHexColor(heroTileViewModel.backgroundTitleBoxColour)) {
                binding.priceText.background = DrawableUtils.createTopRightCornerDrawable(
                    Color.parseColor(heroTileViewModel.backgroundTitleBoxColour)
                )
            } else {
                binding.priceText.setBackgroundResource(R.drawable.rectangle_product_tile_teaser)
            }
            binding.badgePrice.text = heroTileViewModel.price
            binding.badgePrice.visibility = View.VISIBLE
            if (DrawableUtils.isValidHexColor(heroTileViewModel.backgroundPriceBoxColour)) {
                binding.badgePrice.background = DrawableUtils.createBottomRightCornerDrawable(
                    Color.parseColor(
                        heroTileViewModel.backgroundPriceBoxColour
                    )
                )
            } else {
                binding.badgePrice.setBackgroundResource(R.drawable.rectangle_red_rounded_bottom_right)
            }

            // badgePrice text falls back to black when priceBoxColour cannot be used.
            DrawableUtils.setTextColorSafe(binding.badgePrice, heroTileViewModel.priceBoxColour, ContextCompat.getColor(context, R.color.black))

            // The badge text is then formatted with the discount string resource; badgePrice
            // keeps the price.
            ViewUtils.setFormattedText(binding.priceText, R.string.percentage_of_discount, heroTileViewModel.badgeText)
        }
    }

     /**
      * Each call rewrites every view it touches, so a tile can be rebound with a new model.
      */
     fun setModel(model: HeroTileViewModel) {
        ImageLoader.loadImageNoAnimation(binding.heroTileImage, model.image)
        binding.setItem(model)
        binding.heroTileButton.setText(model.buttonText)


        // The badge starts hidden on every bind; bindBadge shows it again only when badge text is
        // present.
        binding.priceText.visibility = View.GONE
            if (model.showPriceBadge) {
                bindBadge(model)
            }else {
                binding.priceText.visibility = View.GONE
                binding.badgePrice.visibility = View.GONE
                binding.group.visibility = View.GONE
            }

        // Without a title, the footer and divider stay hidden, so nothing from an earlier model
        // remains.
        val hasTitle: Boolean = PriceHtmlUtils.isNotNullOrEmpty(model.text)
        if (hasTitle) {
            bindTitle(model)
        }else {
            binding.footerText.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
        //Button text colour

        binding.heroTileButton.setTextColor(if (DrawableUtils.isValidHexColor(model.tileCTATextColor)) Color.parseColor(model.tileCTATextColor) else ContextCompat.getColor(context, R.color.aldi_header_font))

        // A valid colour is applied as a drawable colour, and otherwise the button_shape resource
        // is used.
        if (DrawableUtils.isValidHexColor(model.tileCTAColor)){
            binding.heroTileButton.setButtonDrawable(Color.parseColor(model.tileCTAColor))
        }else{
            binding.heroTileButton.setButtonBackground(R.drawable.button_shape)
        }

        // Visibility is reset before the check so that rebinding brings back a button an earlier
        // model hid.
        binding.heroTileButton.visibility = View.VISIBLE
        // The button is hidden when the model has no link or the button text is empty.
        if (!model.hasLink() || TextUtils.isEmpty(model.buttonText)){
            binding.heroTileButton.visibility = View.GONE
        }

        // Card and button both get accessibility data; the button is announced as a button
        // labelled with its text.
        ViewUtils.setAccessibilityContent(binding.heroTileCard, true, null, model.accessibilityLabel, model.accessibilityHint)
        ViewUtils.setAccessibilityInfo(binding.heroTileButton, true, ViewUtils.ButtonType.BUTTON.value, model.buttonText)
    }

    /**
     * The comparison is strictly greater, so only titles of 38 or more characters shrink the
     * badge.
     */
    companion object {
        // Title length above which the badge text is shrunk
        private const val CATEGORY_LIMIT = 37
    }
}
