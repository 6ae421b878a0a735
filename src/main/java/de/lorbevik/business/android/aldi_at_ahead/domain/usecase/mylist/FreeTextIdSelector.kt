/*
 * Selects a free-text item's entry value as a nullable Int, for example for collecting or grouping
 * entries.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListFreeTextItemModel

class FreeTextIdSelector() : (MyListFreeTextItemModel) -> (Int?) {
  override fun invoke(listFreeTextItemModel: MyListFreeTextItemModel): Int? =
    listFreeTextItemModel.entry
}
