package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * This class is a base class for generic data mappers. It handles generic mapping between objects.
 *
 * @param <E> the data object
 * @param <D> the local object
 */
public abstract class BaseDataMapper<E, D> {

  @NonNull
  public abstract D map(@NonNull E e);

  /**
   * Null input yields the shared immutable empty list. Otherwise a new mutable list is returned
   * with one result per element, in iteration order, and null elements are passed on to map.
   */
  @NonNull
  public List<D> mapList(@Nullable Collection<E> elements) {
    if (elements == null) {
      return Collections.emptyList();
    }

    List<D> products = new ArrayList<>();
    for (E element : elements) {
      products.add(map(element));
    }
    return products;
  }

}
