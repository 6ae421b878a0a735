/*
 * Custom view showing a horizontally spaced, titled carousel. On construction it inflates the
 * title_recycler layout into itself under the app theme, adds item spacing, and attaches a
 * PreiskickCarouselAdapter. Item selections from the adapter go to the Listener most recently set
 * through setListener and are dropped while none is set. setViewModel sets the header and submits
 * the view model's items to the adapter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.preiskickCarousal

import app.databinding.TitleRecyclerBinding
import app.viewmodel.carousel.PreiskickCarouselViewModel
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.CarouselItemDecoration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

class PreiskickCarousel : ConstraintLayout {
    interface Listener {
        fun onItemSelected(position: Int)
    }

    private lateinit var binding: TitleRecyclerBinding
    private lateinit var adapter: PreiskickCarouselAdapter
    private var listener: Listener? = null

    /**
     * Passes defStyle 0 to the three-argument constructor, so both paths run initView.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.Theme_AldiAtAhead_NoActionBar)
        val layoutInflater = LayoutInflater.from(context).cloneInContext(contextThemeWrapper)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.title_recycler, this, true)

        binding.list.addItemDecoration(
            CarouselItemDecoration(
                context,
                LinearLayoutManager.HORIZONTAL,
                R.dimen.title_recycler_item_offset
            )
        )
        // The adapter gets a forwarding listener instead of the outer one, so setListener can be
        // called or changed after construction.
        adapter = PreiskickCarouselAdapter(object : Listener {
            override fun onItemSelected(position: Int) {
                listener?.onItemSelected(position)
            }
        })
        binding.list.adapter = adapter
        // Turning off splitting stops multi-touch events from going to several carousel children
        // at once.
        binding.list.isMotionEventSplittingEnabled = false
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setViewModel(viewModel: PreiskickCarouselViewModel) {
        // The header is always the fixed recipes string; the view model supplies only the items.
        binding.setTitle(context.getString(R.string.carousel_recipes_header))
        adapter.submitList(viewModel.items)
    }
}
