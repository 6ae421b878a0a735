/*
 * Supplies a RecyclerView with one page per hero-slider tile, each with a loaded image and an
 * optional call-to-action button. onCreateViewHolder inflates the button layout under a fixed app
 * theme, and onBindViewHolder passes the tile at that position to ViewHolder.bind, which applies
 * colours, label, visibility and listeners. A click on the image or the button reports the adapter
 * position to the HeroSliderListener and then calls onInteraction. The touch handlers also call
 * onInteraction when a gesture is cancelled after a mostly horizontal move beyond the threshold.
 * setItems swaps the list that getItemCount and onBindViewHolder read.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.heroslider

import app.databinding.PrimaryButtonLayoutBinding
import app.tiles.HeroSliderTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageLoader
import de.lorbevik.business.android.aldi_at_ahead.utils.DrawableUtils

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.Ref

class HeroSliderAdapter(private val listener: HeroSliderListener) : RecyclerView.Adapter<HeroSliderAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private var items: List<HeroSliderTileViewModel> = mutableListOf()
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Wraps the parent's context so the inflated page uses this theme's attributes whatever
        // the host screen's theme is.
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.Theme_AldiAtAhead_NoActionBar)
        val layoutInflater = LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper)
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = DataBindingUtil.inflate<PrimaryButtonLayoutBinding>(layoutInflater, R.layout.primary_button_layout, parent, false)
        return ViewHolder(binding, listener)
    }

    fun setItems(list: List<HeroSliderTileViewModel>) {
        this.items = list
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(private val binding: PrimaryButtonLayoutBinding, private val listener: HeroSliderListener) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ClickableViewAccessibility")
        fun bind(heroSliderTileViewModel: HeroSliderTileViewModel) {
            ImageLoader.loadItemImage(itemView, heroSliderTileViewModel.fileReference, binding.heroSliderImage)
            // If the hex string is invalid, the text falls back to black; the button fill below
            // falls back to aa_selected the same way.
            if (DrawableUtils.isValidHexColor(heroSliderTileViewModel.ctaTextColour)) {
                binding.primaryButton.setTextColor(Color.parseColor(heroSliderTileViewModel.ctaTextColour))
            } else {
                binding.primaryButton.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context, R.color.black
                    )
                )
            }
            if (DrawableUtils.isValidHexColor(heroSliderTileViewModel.ctaColour)) {
                binding.primaryButton.setButtonDrawable(Color.parseColor(heroSliderTileViewModel.ctaColour))
            } else {
                binding.primaryButton.setButtonDrawable(
                    ContextCompat.getColor(
                        binding.root.context, R.color.aa_selected
                    )
                )
            }
            binding.primaryButton.setText(heroSliderTileViewModel.ctaLabel)
            // GONE removes the button from layout entirely, so the image alone fills the page when
            // the CTA is hidden.
            binding.primaryButton.visibility = if (heroSliderTileViewModel.isCtaVisible) View.VISIBLE else View.GONE
            // Listeners are replaced on every bind, so a recycled holder never keeps callbacks
            // from its previous tile.
            binding.heroSliderImage.setOnClickListener(View.OnClickListener { this.onImageClicked(it) })
            binding.primaryButton.setOnClickListener(View.OnClickListener { this.onButtonClicked(it) })
            // Touch coordinates shared by both touch listeners across events
            val x1 = Ref.FloatRef()
            val y1 = Ref.FloatRef()
            val x2 = Ref.FloatRef()
            val y2 = Ref.FloatRef()
            // Minimum horizontal travel, in the MotionEvent's pixel coordinates, before a
            // cancelled gesture counts as a swipe.
            val threshold = 10

            binding.heroSliderImage.setOnTouchListener(View.OnTouchListener { v, event -> onImageTouch(x1, x2, y1, y2, threshold, v, event) })
            binding.primaryButton.setOnTouchListener(View.OnTouchListener { v, event -> onButtonTouch(x1, x2, y1, y2, threshold, v, event) })
        }

        private fun onImageClicked(view: View) {
            // bindingAdapterPosition is read at click time, not bind time, so it reflects the
            // item's current index.
            listener.onImageClick(bindingAdapterPosition)
            listener.onInteraction()
        }

        private fun onButtonClicked(view: View) {
            listener.onButtonClick(bindingAdapterPosition)
            listener.onInteraction()
        }

        private fun onImageTouch(
            x1: Ref.FloatRef,
            x2: Ref.FloatRef,
            y1: Ref.FloatRef,
            y2: Ref.FloatRef,
            threshold: Int,
            v: View,
            event: MotionEvent
        ): Boolean {
            // Only DOWN and CANCEL are handled. DOWN stores the start point, and CANCEL measures
            // travel from it. For example, DOWN at (100,50) and CANCEL at (130,55) give dx=30 and
            // dy=5; since 5<30 and 30>10, onInteraction fires.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    x1.element = event.x
                    y1.element = event.y
                }

                MotionEvent.ACTION_CANCEL -> {
                    x2.element = event.x
                    y2.element = event.y
                    val valueY = y2.element - y1.element
                    val valueX = x2.element - x1.element
                    if (Math.abs(valueY) < Math.abs(valueX) && Math.abs(valueX) > threshold) {
                        listener.onInteraction()
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling,
            // including its click listener, still runs.
            return false
        }

        private fun onButtonTouch(
            x1: Ref.FloatRef,
            x2: Ref.FloatRef,
            y1: Ref.FloatRef,
            y2: Ref.FloatRef,
            threshold: Int,
            v: View,
            event: MotionEvent
        ): Boolean {
            // Same swipe detection as onImageTouch, writing to the same start coordinates, so a
            // DOWN on either view sets the reference point.
            when (event.getAction()) {
                MotionEvent.ACTION_DOWN -> {
                    x1.element = event.getX()
                    y1.element = event.getY()
                }

                MotionEvent.ACTION_CANCEL -> {
                    x2.element = event.getX()
                    y2.element = event.getY()
                    val valueY = y2.element - y1.element
                    val valueX = x2.element - x1.element
                    if (Math.abs(valueY) < Math.abs(valueX) && Math.abs(valueX) > threshold) {
                        listener.onInteraction()
                    }
                }
            }
            return false
        }
    }

    interface HeroSliderListener {
        fun onButtonClick(position: Int)
        fun onImageClick(position: Int)
        fun onInteraction()
    }
}
