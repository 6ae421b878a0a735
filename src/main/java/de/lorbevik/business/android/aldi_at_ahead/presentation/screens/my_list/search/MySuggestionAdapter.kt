/*
 * Shows product suggestions as a list of FacetItem rows and reports taps on them to a click
 * listener. Each row is filled through data binding, gets an accessibility label, and passes its
 * adapter position and item to the listener. After the listener returns, the row announces whether
 * the item is now added or removed. showAddedMessage shows a styled result text, announces it,
 * expands it with an animation and then runs an optional Action. DiffUtil treats rows with the
 * same code as the same item.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search

import io.reactivex.functions.Action
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GuidelineBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import facet.FacetItem

/**
 * Takes one listener and hands it to every view holder it creates, so all rows report to the same
 * callback.
 */
@SuppressWarnings("PMD")
class MySuggestionAdapter(
    private val listener: SuggestionClickListener
) : ListAdapter<FacetItem, MySuggestionAdapter.SuggestionViewHolder>(DIFF_CALLBACK) {
    /**
     * Gets the adapter position of the tapped row together with its bound item.
     */
    interface SuggestionClickListener {
        fun onSuggestionClick(position: Int, item: FacetItem)
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        // Cloning the inflater with this theme wrapper makes the inflated row resolve attributes
        // from GuidelineTheme_TextStyle layered over the parent's context theme.
        val themeWrapper = ContextThemeWrapper(parent.context, R.style.GuidelineTheme_TextStyle)
        // attachToParent is false because RecyclerView attaches the row view itself when it places
        // it.
        val binding = DataBindingUtil.inflate<GuidelineBinding>(
            LayoutInflater.from(parent.context).cloneInContext(themeWrapper),
            R.layout.guideline,
            parent,
            false
        )
        return SuggestionViewHolder(binding, listener)
    }

    class SuggestionViewHolder(
        private val binding: GuidelineBinding,
        private val listener: SuggestionClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FacetItem) {
            binding.facet = item

            // The accessibility label is rebuilt on every bind from the item's own isSelected, so a
            // recycled row never keeps the previous item's state.
            ViewUtils.setAccessibilityInfo(
                binding.freeTextLayout,
                true,
                ViewUtils.ButtonType.BUTTON.value,
                String.format(
                    "%s %s",
                    item.name,
                    if (item.isSelected) {
                        binding.root.context.getString(R.string.my_list_accessibility_text_product_added)
                    } else {
                        binding.root.context.getString(R.string.my_list_accessibility_text_product_removed)
                    }
                )
            )

            // The click listener is replaced on every bind, so the lambda captures the item bound
            // now and a recycled row never reports the item it showed before.
            binding.freeTextLayout.setOnClickListener { onItemClick(item, it) }
        }

        private fun onItemClick(item: FacetItem, view: View?) {
            // bindingAdapterPosition is passed on as it is, including RecyclerView.NO_POSITION
            // (-1) when the holder is no longer bound to a position.
            listener.onSuggestionClick(bindingAdapterPosition, item)

            // The listener runs first, then this reads isSelected from the bound item.
            binding.freeTextLayout.announceForAccessibility(
                if (item.isSelected) {
                    String.format(
                        "%s %s",
                        item.name,
                        binding.root.context.getString(R.string.my_list_accessibility_text_product_added)
                    )
                } else {
                    String.format(
                        "%s %s",
                        item.name,
                        binding.root.context.getString(R.string.my_list_accessibility_text_product_removed)
                    )
                }
            )
        }

        fun showAddedText() {
            binding.myListAddedText.hide()
        }

        /**
         * The text is always white on secondaryColor. On success, message and category fill the
         * two placeholders of the success string. On failure, a fixed failure string is used.
         * Either text is announced before the expand animation starts.
         */
        fun showAddedMessage(action: Action?, isSuccess: Boolean, message: String, category: String) {
            binding.myListAddedText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
            binding.myListAddedText.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.secondaryColor))

            if (isSuccess) {
                binding.myListAddedText.text = String.format(
                    binding.root.context.resources.getString(R.string.my_list_message_action_successful),
                    message,
                    category
                )
                binding.freeTextLayout.announceForAccessibility(binding.myListAddedText.text)
            } else {
                binding.myListAddedText.text = binding.root.context.resources.getString(
                    R.string.my_list_message_action_failed
                )

                binding.freeTextLayout.announceForAccessibility(binding.myListAddedText.text)
            }

            // The action runs only after the expand-and-delay helper calls back, not right away.
            ViewAnimations.expandAndRunAfterDelay(binding.myListAddedText) {
                runSafely(action)
            }
        }

        /**
         * Runs the action when it is non-null and does nothing for null.
         */
        private fun runSafely(action: Action?) {
            action.let {
                action?.run()
            }
        }
    }

    companion object {
        /**
         * Items match when their codes are equal. Contents match when both code and name are
         * equal. For example, code "A" renamed from "Milk" to "Milk 1L" counts as the same row
         * with changed contents, so the row is rebound. isSelected is not compared.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FacetItem>() {
            override fun areContentsTheSame(oldItem: FacetItem, newItem: FacetItem): Boolean {
                return oldItem.code == newItem.code && oldItem.name == newItem.name
            }

            override fun areItemsTheSame(oldItem: FacetItem, newItem: FacetItem): Boolean {
                return oldItem.code == newItem.code
            }
        }
    }

    interface SelectionListener {
        fun onKeyboardVisibilityChanged(selected: Boolean)
    }
}
