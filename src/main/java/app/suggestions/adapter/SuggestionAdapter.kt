/*
 * Shows search suggestions in a RecyclerView: setSuggestions replaces the whole backing list and
 * redraws all rows, each new holder gets the hint layout inflated under a text theme, and binding
 * hands the item at each position to that holder. Every holder shares the constructor's listener,
 * so all taps reach one SuggestionClickListener.
 */
package app.suggestions.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HintBinding
import de.lorbevik.business.android.aldi_at_ahead.R
import app.model6.SearchSuggestionViewModel

class SuggestionAdapter(
    private val listener: SuggestionClickListener
) : RecyclerView.Adapter<SuggestionViewHolder>() {

    private val suggestions = mutableListOf<SearchSuggestionViewModel>()

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bind(suggestions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.AppTheme_ComponentTextView)
        // Cloning the inflater with the themed wrapper applies AppTheme_ComponentTextView to the
        // inflated views without changing the parent's own context.
        val localInflater = LayoutInflater.from(parent.context).cloneInContext(contextThemeWrapper)
        val binding: HintBinding = DataBindingUtil.inflate(
            localInflater,
            R.layout.hint,
            parent,
            false
        )
        return SuggestionViewHolder(binding, listener)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSuggestions(suggestions: List<SearchSuggestionViewModel>) {
        this.suggestions.clear()
        // Copying into the adapter's own list means later changes to the caller's list don't alter
        // what is shown until the next setSuggestions call.
        this.suggestions.addAll(suggestions)
        notifyDataSetChanged()
    }

    override fun getItemCount() = suggestions.size

    interface SuggestionClickListener {
        fun onSuggestionClicked(suggestion: SearchSuggestionViewModel)
    }
}
