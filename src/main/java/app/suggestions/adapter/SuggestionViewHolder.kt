/*
 * Displays one suggestion's term and forwards taps on the row to the shared
 * SuggestionClickListener, debouncing them with a flag that a main-thread Handler clears 1500 ms
 * after each accepted tap.
 */
package app.suggestions.adapter

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HintBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils
import app.model6.SearchSuggestionViewModel
import app.suggestions.adapter.SuggestionAdapter.SuggestionClickListener

class SuggestionViewHolder(
    private val binding: HintBinding,
    private val listener: SuggestionClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * True from an accepted tap until the delayed reset runs; it belongs to the holder, so it
     * carries over when the holder is rebound to another suggestion.
     */
    private var clicked = false

    fun bind(suggestion: SearchSuggestionViewModel) {
        binding.setHint(suggestion.term)
        UiUtils.setClickAction(binding.root) {
            // Ignore repeated taps until the delay has passed
            if (!clicked) {
                clicked = true
                listener.onSuggestionClicked(suggestion)
                Handler(Looper.getMainLooper()).postDelayed({
                    clicked = false
                }, 1500)
            }
        }
    }

    companion object
}
