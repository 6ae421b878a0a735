package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

class FreeTextIdEqualityFilter(private val listSearchCriteria: ListItemModels.ListSearchCriteria) :
  (ListItemModels.FreeTextItemModel) -> (Boolean) {
  /**
   * Keeps items whose entry equals the criteria entry; nothing else is compared.
   */
  override fun invoke(listFreeTextItemModel: ListItemModels.FreeTextItemModel): Boolean =
    listFreeTextItemModel.entry == listSearchCriteria.entry
}
