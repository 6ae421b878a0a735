/*
 * Card-style tile view that inflates card_item into itself under the app theme when constructed.
 * setModel fills in the title, shows or removes the divider, and sets the accessibility label and
 * hint on the recipe button root. setOnClickListener is redirected to the inner card, so taps are
 * handled there and not on this container.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.tiles

import app.databinding.CardItemBinding
import app.tiles.GenericMobileTileViewModel
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

class GenericMobileTile : ConstraintLayout {
    private lateinit var binding: CardItemBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val contextThemeWrapper = ContextThemeWrapper(getContext(), R.style.Theme_AldiAtAhead_NoActionBar)
        val layoutInflater = LayoutInflater.from(getContext()).cloneInContext(contextThemeWrapper)
        // attachToRoot is true, so the inflated card becomes a child of this ConstraintLayout.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.card_item, this, true)
    }

    fun setModel(model: GenericMobileTileViewModel) {
        binding.title.setText(model.title)
        // GONE takes the divider out of layout instead of leaving empty space.
        binding.divider.visibility = if (model.isVisible) View.VISIBLE else View.GONE

        ViewUtils.setAccessibilityContent(binding.recipeButtonRoot, true, null, model.accessibilityLabel, model.accessibilityHint)
    }

    /**
     * Clicks go to the inner card view; this container's own click handling is never set.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.card.setOnClickListener(listener)
    }
}
