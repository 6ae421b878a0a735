/*
 * Turns catalog sections into a flat, numbered list of rows, with a header row before each
 * subtitle group. mapList groups by subtitle in first-seen order and walks the groups through
 * addIndexedSection and addIndexedItem. Those share one counter, so numbering runs across groups;
 * map alone uses the section's own position instead.
 */
package app.catalog.mapping;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Collectors;

import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.CatalogSection;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogItemViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mapper.BaseMapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class IndexedItemMapper extends BaseMapper<CatalogSection, CatalogItemViewModel> {

    @Inject
    public IndexedItemMapper() {
    }

    /**
     * Takes the next counter value, so items are numbered 1, 2, 3 and so on across all groups.
     */
    private static void addIndexedItem(List<CatalogItemViewModel> result, AtomicInteger counter, CatalogSection item) {
        result.add(new CatalogItemViewModel(counter.getAndIncrement(), item.getTitle(), false));
    }

    /**
     * An empty subtitle adds no header, and headers always get index 0 and the true flag. For
     * example, sections A("x"), B("") and C("x") give header x(0), A(1), C(2), B(3).
     */
    private static void addIndexedSection(List<CatalogItemViewModel> result, AtomicInteger counter, Map.Entry<String, List<CatalogSection>> item) {
        if (!item.getKey().equals("")) {
            result.add(new CatalogItemViewModel(0, item.getKey(), true));
        }
        item.getValue().forEach(catalogSection -> addIndexedItem(result, counter, catalogSection));
    }

    @NonNull
    @Override
    public List<CatalogItemViewModel> mapList(@Nullable List<CatalogSection> catalogSections) {
        List<CatalogItemViewModel> result = new ArrayList<>();
        if (catalogSections == null) {
            return result;
        }
        // AtomicInteger is used as a mutable counter that the lambdas can update.
        AtomicInteger counter = new AtomicInteger(1);
        com.annimon.stream.Stream.of(
                com.annimon.stream.Stream.of(catalogSections)
                        .collect(Collectors.groupingBy(CatalogSection::getSubtitle, LinkedHashMap::new, Collectors.toList())).entrySet()
        ).forEach(item -> addIndexedSection(result, counter, item));
        return result;
    }

    @NonNull
    @Override
    public CatalogItemViewModel map(@NonNull CatalogSection catalogSection) {
        return new CatalogItemViewModel(catalogSection.getPosition(), catalogSection.getTitle(), false);
    }
}
