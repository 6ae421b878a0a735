/*
 * Inflates a tile layout into itself and exposes two setters: one pushes a CategoryItem into the
 * binding's viewModel, the other drives a numeric badge. setCounter decides the badge's
 * visibility, showing it with a scale-in animation for positive counts and hiding it otherwise.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.TileBinding2
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import app.ui.model.CategoryItem

/**
 * Single tab of the navigation bar with a counter badge.
 */
class NavigationBarTab : ConstraintLayout {

    /**
     * Assigned once in the three-argument constructor, which the two-argument constructor
     * delegates to, so it is set on every construction path.
     */
    private val binding: TileBinding2

    constructor(context:Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context:Context, attrs: AttributeSet?, defStyleAttr:Int) : super(context, attrs, defStyleAttr) {
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.NormalTheme)
        val localInflater = LayoutInflater.from(context).cloneInContext(contextThemeWrapper)
        binding = DataBindingUtil.inflate(localInflater,
                R.layout.tile, this, true)
    }

    private fun hideCounter() = binding.basketCounter.hide()

    private fun showCounter() {
        // The scale-in runs on every positive count, even when the badge is already visible.
        ViewAnimations.scaleIn(binding.basketCounter)
        binding.basketCounter.show()
    }

    fun setCounter(count: Int) {
        // Example: 3 sets the text "3" and shows the badge; 0 or -1 hides it and leaves the old
        // text in place.
        if (count > 0) {
            binding.basketCounter.text = count.toString()
            showCounter()
        } else {
            hideCounter()
        }
    }

    fun setModel(model:CategoryItem) { binding.viewModel = model }
}
