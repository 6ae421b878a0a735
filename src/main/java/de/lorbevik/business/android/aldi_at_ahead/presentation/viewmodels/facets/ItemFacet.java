/*
 * A facet over a list of FacetOptionItem entries. The selected items supply the query values as
 * their names and the selected count. The query string is built from only the first selected item,
 * as key:code. Parcelling writes key and label through Facet and then the item list, and equality
 * adds the list to Facet's key-and-label check.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.facets;

import android.os.Parcel;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.FacetFilterHelper;

import java.util.List;
import java.util.Objects;

public class ItemFacet extends Facet {

    @NonNull
    private List<FacetOptionItem> items;

    public ItemFacet(@NonNull String key, @NonNull String label, @NonNull List<FacetOptionItem> items) {
        super(key, label);
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ItemFacet itemFacet = (ItemFacet) o;
        return Objects.equals(items, itemFacet.items);
    }

    @Override
    public List<String> getQueryValues() {
        // Uses names here, unlike toQueryString, which uses codes. The list is empty when nothing
        // is selected.
        return Stream.of(items).filter(FacetOption::isSelected)
                .map(FacetOption::getName).toList();
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), items);
    }

    @Override
    public int getSelectedCount() {
        return (int) Stream.of(items)
                .filter(FacetOption::isSelected)
                .count();
    }

    // only one item is used in the query, empty when none is selected
    @Override
    public String toQueryString() {
        // For key rating with items a, b and c, where b and c are selected, the result is
        // rating:b; c is ignored.
        return Stream.of(items)
                .filter(FacetOption::isSelected)
                .findFirst()
                .map(this::formatItem)
                .orElse("");
    }

    @Override
    public String getDisplayValue() {
        // Always null for this type, so callers must handle null here, whereas RangeFacet returns
        // an empty string.
        return null;
    }

    @NonNull
    public List<FacetOptionItem> getItems() {
        return items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.items);
    }

    protected ItemFacet(Parcel in) {
        super(in);
        // Reads the list back with FacetOptionItem.CREATOR, so the elements keep their subtype
        // after unparcelling.
        this.items = in.createTypedArrayList(FacetOptionItem.CREATOR);
    }

    public static final Creator<ItemFacet> CREATOR = new Creator<ItemFacet>() {
        @Override
        public ItemFacet createFromParcel(Parcel source) {
            return new ItemFacet(source);
        }

        @Override
        public ItemFacet[] newArray(int size) {
            return new ItemFacet[size];
        }
    };

    /**
     * Does not use this facet's own state. It passes the segment and the whole facet list straight
     * to the shared FacetFilterHelper instance.
     */
    public void updateFacet(@NonNull String segment,
                            @NonNull List<Facet> facets) {
        FacetFilterHelper.INSTANCE.setRatingAllText(segment, facets);
    }

    private String formatItem(FacetOptionItem item) {
        return String.format("%s:%s", getKey(), item.getCode());
    }
}
