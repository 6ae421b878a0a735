package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class FreeTextIdMapper() : (ListItemModels.FreeTextItemModel) -> (Int?) {
  /**
   * Projects a free-text item to its entry number as a nullable Int.
   */
  override fun invoke(myListFreeTextItemModel: ListItemModels.FreeTextItemModel): Int? =
    myListFreeTextItemModel.entry
}
