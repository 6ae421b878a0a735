/*
 * Fills a LinearLayout with one data-bound child view per list item, and each call replaces the
 * earlier children. Each child is inflated from the given layout with an inflater themed with
 * NormalText. It gets its item under variableId and, in bindItemsWithExtra, a shared extra value
 * as well.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import de.lorbevik.business.android.aldi_at_ahead.R

class BindableItemContainer : LinearLayout {

    /**
     * Chains to the three-argument constructor with defStyleAttr 0, so no default style attribute
     * applies.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /** The recipe details screen calls bindItems under this name. */
    fun <T> setItems(variableId: Int, items: List<T>, @LayoutRes layoutId: Int) = bindItems(variableId, items, layoutId)

    /** The product details screen calls bindItems under this name for its tag lists. */
    fun <T> setTags(variableId: Int, items: List<T>, @LayoutRes layoutId: Int) = bindItems(variableId, items, layoutId)

    fun <T> bindItems(variableId: Int, items: List<T>, @LayoutRes layoutId: Int) {
        // Clearing first makes repeated binds replace rather than append, and an empty list leaves
        // the container empty.
        removeAllViews()
        for (item in items) {
            val wrapper = ContextThemeWrapper(context, R.style.NormalText)
            val inflater = LayoutInflater.from(context).cloneInContext(wrapper)
            // With attachToParent false the root comes back unattached, so addView below adds it
            // exactly once.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, this, false)
            binding.setVariable(variableId, item)
            addView(binding.root)
        }
    }

    fun <T, V> bindItemsWithExtra(
        variableId: Int,
        items: List<T>,
        extraVariableId: Int,
        extra: V,
        @LayoutRes layoutId: Int
    ) {
        removeAllViews()
        for (item in items) {
            val wrapper = ContextThemeWrapper(context, R.style.NormalText)
            val inflater = LayoutInflater.from(context).cloneInContext(wrapper)
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, this, false)
            binding.setVariable(variableId, item)
            // Every row is bound to the same extra object alongside its own item.
            binding.setVariable(extraVariableId, extra)
            addView(binding.root)
        }
    }
}
