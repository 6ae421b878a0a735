/*
 * Shows a paged slider with indicator dots and can advance the pages on a timer. A main-thread
 * Handler repeatedly posts one lazily created runnable. Each run moves one page forward, wrapping
 * at the end, and re-posts itself for as long as auto-scroll is on, there is more than one slide
 * and accessibility mode is off. The page-change callback keeps scrollPosition in step with manual
 * swipes, so the timer continues from the page shown. Slide interaction, detaching from the window
 * and the visibility callback all cancel pending runs. applyConfig sets the flags and interval
 * that the next run reads.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.heroslider

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import app.config2.HeroSliderConfig
import databinding.TabPagerBinding
import app.tiles.HeroSliderTileViewModel
import com.google.android.material.tabs.TabLayoutMediator
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_at_ahead.utils.VisibilityListener

class HeroSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    VisibilityListener {
    private lateinit var binding: TabPagerBinding
    private lateinit var adapter: HeroSliderAdapter
    private var listener: HeroSliderListener? = null
    private var autoScrollEnabled: Boolean = false
    var isAccessibilityEnabled: Boolean = false
    var scrollPosition = 0

    val sliderHandler: Handler = Handler(Looper.getMainLooper())
    private var intervalMillis: Long = 3000

    val runnable: Runnable by lazy { AutoScrollRunnable(slider = this) }

    init {
        setupSlider()
    }

    // Moves to the next slide and reschedules itself while auto-scroll is active.
    private class AutoScrollRunnable(private val slider: HeroSlider) : Runnable {
        override fun run() {
            // Every condition is checked again on each run, so a config change or slide
            // interaction stops the loop at its next tick. For example, with 3 slides and
            // scrollPosition 2, the position becomes 3 and 3 % 3 = 0, which smoothly wraps back to
            // the first slide.
            if (slider.autoScrollEnabled && slider.adapter.itemCount > 1 && !slider.isAccessibilityEnabled) {
                slider.scrollPosition = slider.scrollPosition + 1
                slider.binding.pager.setCurrentItem(slider.scrollPosition % slider.adapter.itemCount, true)
                // Removing before re-posting leaves at most one pending copy of this runnable in
                // the queue.
                slider.sliderHandler.removeCallbacks(this)
                slider.sliderHandler.postDelayed(this, slider.intervalMillis)
            } else {
                slider.sliderHandler.removeCallbacks(this)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupSlider() {
        inflateBinding()

        adapter =
            HeroSliderAdapter(
                object : HeroSliderAdapter.HeroSliderListener {
                    override fun onButtonClick(position: Int) {
                        listener?.onSlideClicked(position)
                    }

                    override fun onImageClick(position: Int) {
                        listener?.onSlideLongClicked(position)
                    }

                    override fun onInteraction() {
                        // Any interaction turns auto-scroll off for the life of this view. Only a
                        // later applyConfig turns it back on.
                        autoScrollEnabled = false
                        sliderHandler.removeCallbacks(runnable)
                    }
                },
            )

        binding.pager.adapter = adapter

        TabLayoutMediator(binding.dots, binding.pager) { _, _ -> }.attach()

        binding.pager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Swipes and timer moves both pass through here, so the next tick advances
                    // from the page actually shown rather than from a stale count.
                    scrollPosition = position
                }
            },
        )

        // Posted during init while autoScrollEnabled is still false. The run only scrolls if
        // applyConfig has enabled auto-scroll before the interval elapses; otherwise it just
        // removes itself.
        sliderHandler.removeCallbacks(runnable)
        sliderHandler.postDelayed(runnable, intervalMillis)

        ViewUtils.addVisibilityListener(context, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-attaching restarts the timer only if auto-scroll is still on, because
        // onDetachedFromWindow dropped any pending run.
        if (autoScrollEnabled) {
            sliderHandler.removeCallbacks(runnable)
            sliderHandler.postDelayed(runnable, intervalMillis)
        }
    }

    override fun onDetachedFromWindow() {
        sliderHandler.removeCallbacks(runnable)
        super.onDetachedFromWindow()
    }

    private fun inflateBinding() {
        val wrapper = ContextThemeWrapper(context, R.style.ComponentsTheme)
        val inflater = LayoutInflater.from(context).cloneInContext(wrapper)
        binding = DataBindingUtil.inflate(inflater, R.layout.view_hero_slider, this, true)
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            autoScrollEnabled = false
            sliderHandler.removeCallbacks(runnable)
        }
    }

    fun applyConfig(
        heroSliderConfig: HeroSliderConfig,
        accessibilityEnabled: Boolean,
    ) {
        autoScrollEnabled = heroSliderConfig.isHeroSliderAutoScrollable ?: false
        // A rotation time that is missing or not a whole number, for example "2.5", falls back to
        // 3000 ms. Neither value restarts a pending run; the new interval applies from the next
        // re-post.
        intervalMillis = heroSliderConfig.heroSliderRotationTime?.toLongOrNull() ?: 3000
        this.isAccessibilityEnabled = accessibilityEnabled
    }

    fun setListener(listener: HeroSliderListener) {
        this.listener = listener
    }

    fun setViewModel(viewModel: List<HeroSliderTileViewModel>) {
        adapter.setItems(viewModel)

        // With zero or one slide the dots are hidden, matching the runnable's itemCount > 1 guard,
        // which also keeps a single slide still.
        if (viewModel.size <= 1) {
            binding.dots.hide()
        } else {
            binding.dots.show()
        }

        adapter.notifyItemRangeChanged(0, viewModel.size)
    }

    interface HeroSliderListener {
        fun onSlideClicked(position: Int)

        fun onSlideLongClicked(position: Int)
    }
}
