/*
 * Keeps a typed reference to the suggestion container view of a search layout; a subclass passes
 * the located view to the constructor, which stores it as a final field and sets up nothing else.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search.SearchSuggestionContainerView;

public abstract class SearchSuggestionsBinding extends ViewDataBinding {
  @NonNull
  public final SearchSuggestionContainerView suggestionContainer;

  protected SearchSuggestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchSuggestionContainerView suggestionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suggestionContainer = suggestionContainer;
  }
}
