/*
 * Maps a free-text item to its entry value as a nullable Int, for example when collecting entries.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.usecase.mylist

import app.mylist.model.MyListFreeTextItemModel

class FreeTextIdMapper() : (MyListFreeTextItemModel) -> (Int?) {
  override fun invoke(myListFreeTextItemModel: MyListFreeTextItemModel): Int? =
    myListFreeTextItemModel.entry
}
