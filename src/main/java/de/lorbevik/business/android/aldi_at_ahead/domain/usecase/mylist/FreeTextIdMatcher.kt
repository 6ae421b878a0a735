package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class FreeTextIdMatcher(private val listSearchCriteria: ListItemModels.ListSearchCriteria) :
  (ListItemModels.FreeTextItemModel) -> (Boolean) {
  /**
   * Matches by entry number only; text, flags and crossed-out state are ignored.
   */
  override fun invoke(listFreeTextItemModel: ListItemModels.FreeTextItemModel): Boolean =
    listFreeTextItemModel.entry == listSearchCriteria.entry
}
