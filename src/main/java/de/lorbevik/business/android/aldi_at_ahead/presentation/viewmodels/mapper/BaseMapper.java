/*
 * Base for converters from data type D to view type V; subclasses supply map and inherit mapList
 * built on it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseMapper<D, V> {


    @NonNull
    public abstract V map(@NonNull D data);

    @NonNull
    public List<V> mapList(@Nullable List<D> dataList) {
        // Null input yields an immutable empty list; otherwise the result is a new list with one
        // mapped element per input, in input order.
        if (dataList == null) {
            return Collections.emptyList();
        }

        List<V> viewModelList = new ArrayList<>();
        for (D data : dataList) {
            viewModelList.add(map(data));
        }

        return viewModelList;
    }
}
