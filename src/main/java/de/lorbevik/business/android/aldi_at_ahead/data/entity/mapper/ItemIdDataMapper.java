/*
 * Maps a whole list of DomainEntity objects in one call into a list of ItemId values, one for each
 * entity's domain. The element type of this mapper is therefore itself a list.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;

import app.config.ItemId;
import app.config2.DomainEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ItemIdDataMapper extends BaseDataMapper<List<DomainEntity>, List<ItemId>> {

  @Inject
  public ItemIdDataMapper() {
  }

  @NonNull
  @Override
  public List<ItemId> map(@NonNull List<DomainEntity> domainEntityList) {
    List<ItemId> items = new ArrayList<>();
    // The annimon Stream walks the input in iteration order, so the items keep the same order as
    // domainEntityList.
    com.annimon.stream.Stream.of(domainEntityList).forEach(domainEntity -> addItem(items, domainEntity));
    return items;
  }

  private static void addItem(List<ItemId> items, DomainEntity domainEntity) {
    items.add(new ItemId(domainEntity.getDomain()));
  }
}
