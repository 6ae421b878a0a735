package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class FreeTextIdSelector() : (ListItemModels.FreeTextItemModel) -> (Int?) {
  /**
   * Selects the entry number, which FreeTextItemAppender sets to the list size at creation.
   */
  override fun invoke(listFreeTextItemModel: ListItemModels.FreeTextItemModel): Int? =
    listFreeTextItemModel.entry
}
