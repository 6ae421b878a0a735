/*
 * Turns a price-promotion list response into one flat list of basket cells. The list holds a
 * padding cell first, then for each group a cell built from the group, an optional sub type label
 * cell, and the group's mapped products. When promoSubTypeViewModels is set, groups are first made
 * contiguous by name and ordered by sub type. The public fields promoSubTypeViewModels and
 * headerCellCount are set by callers and persist across calls, and map writes the clamped
 * headerCellCount back. After building, cells reporting isInStock() are deduplicated by store id,
 * and the list is cut before the one that exceeds headerCellCount.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.preiskick;

import basket.BasketModel;
import app.catalog.StockInfo;
import app.catalog2.CatalogItemEntity;
import app.mapper.catalog.ProductDomainMapper;
import preiskick.PreiskickGroup;
import preiskick.PreiskickListResponse;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.items.DetailedProductItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ParcelableStringPair;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PromoProductMapper extends BaseDataMapper<PreiskickListResponse, BasketModel> {

    @NonNull
    private ProductDomainMapper productDataMapper;
    /**
     * Pairs whose first value is a sub type code and whose second is its label; null skips the
     * ordering step and leaves sub type codes as their own labels.
     */
    public ArrayList<ParcelableStringPair> promoSubTypeViewModels;
    /**
     * Upper bound on the number of isInStock() cells kept by removeDuplicateHeaders; a negative
     * value means all groups. Starts at 0 as an int field.
     */
    public int headerCellCount;

    /**
     * Constructs {@link PromoProductMapper} with the mapper for the products of each group.
     *
     * @param productDataMapper for mapping {@link CatalogItemEntity}s to {@link DetailedProductItem}s
     */
    @Inject
    public PromoProductMapper(@NonNull ProductDomainMapper productDataMapper) {
        this.productDataMapper = productDataMapper;
    }

    @NonNull
    @Override
    public BasketModel map(@NonNull PreiskickListResponse response) {
        ArrayList<DetailedProductItem> detailedProductItems = new ArrayList<>();
        // Clamp example with 3 groups: -1 becomes 3, 5 becomes 3, 2 stays 2. With null or empty
        // groups the count is 0, so any positive value drops to 0.
        int sizeOfHeadersConfigured = 0;
        if (CollectionUtils.isNotEmpty(response.getGroups())) {
            sizeOfHeadersConfigured = response.getGroups().size();
        }
        if (headerCellCount < 0) {
            headerCellCount = sizeOfHeadersConfigured;
        } else if (headerCellCount > sizeOfHeadersConfigured) {
            headerCellCount = sizeOfHeadersConfigured;
        }
        // With null or empty groups no cells are added, and the empty list passes through
        // removeDuplicateHeaders unchanged, giving an empty BasketModel.
        if (CollectionUtils.isNotEmpty(response.getGroups())) {
            addProductCells(response, detailedProductItems);
        }
        removeDuplicateHeaders(detailedProductItems);
        return new BasketModel(detailedProductItems);
    }


    /**
     * orderByPromoType clears and refills the response's own group list, so the caller's response
     * object is reordered as a side effect.
     */
    private void addProductCells(@NonNull PreiskickListResponse response, List<DetailedProductItem> detailedProductItems) {
        List<PreiskickGroup> preiskickGroups = response.getGroups();
        if (promoSubTypeViewModels != null) {
            orderByPromoType(preiskickGroups);
        }
        //Padding cell
        detailedProductItems.add(new DetailedProductItem("", "", "", "", "",
                null, StockInfo.EMPTY, false,
                false, "", "", ""));
        // One group, header cell and products per iteration, in the possibly reordered order, all
        // after the padding cell at index 0.
        for (int i = 0; i < preiskickGroups.size(); i++) {
            addProductCell(detailedProductItems, preiskickGroups, i);
        }
    }

    /**
     * For each in-stock cell at i, every other in-stock cell with the same store id is removed; j
     * runs from the end so a removal does not shift indices still to be visited. When cell i is
     * not in stock, currentStore is "" and nothing is escaped, so in-stock cells whose store id is
     * "" are removed.
     */
    private void removeDuplicateHeaders(List<DetailedProductItem> detailedProductItems) {
        int storeIdTobeEscaped;
        String currentStore = "";

        for (int i = 0; i < detailedProductItems.size(); i++) {
            storeIdTobeEscaped = -1;
            currentStore = "";
            if (detailedProductItems.get(i).isInStock()) {
                currentStore = detailedProductItems.get(i).getStoreId();
                storeIdTobeEscaped = i;
            }

            for (int j = detailedProductItems.size() - 1; j >= 0; j--) {
                if ((storeIdTobeEscaped != j) && detailedProductItems.get(j).isInStock() && (currentStore.contentEquals(detailedProductItems.get(j).getStoreId()))) {
                    detailedProductItems.remove(j);
                }
            }
        }

        // Keep only the cells before the header that exceeds headerCellCount
        int headerCount = 0;
        int newSize = 0;
        List<DetailedProductItem> newDetailedProductItems = new ArrayList<>();
        // Example: headerCellCount 2 and in-stock cells at indices 1, 3 and 6. At index 6
        // headerCount becomes 3, which is more than 2, so indices 0 to 5 are kept.
        for (newSize = 0; newSize < detailedProductItems.size(); newSize++) {
            if (detailedProductItems.get(newSize).isInStock()) {
                headerCount++;
            }
            if (headerCount > headerCellCount) {
                newDetailedProductItems.addAll(detailedProductItems.subList(0, newSize));
                break;
            }
        }

        // The list stays unchanged when the limit is never exceeded, or when the cut falls at
        // index 0, since subList(0, 0) is empty.
        if (!CollectionUtils.isEmpty(newDetailedProductItems)) {
            detailedProductItems.clear();
            detailedProductItems.addAll(newDetailedProductItems);
        }
    }

    private void addProductCell(List<DetailedProductItem> detailedProductItems, List<PreiskickGroup> preiskickGroups, int position) {
        // The group cell carries the group's code and name, with a null title or subtitle replaced
        // by "".
        detailedProductItems.add(new DetailedProductItem(preiskickGroups.get(position).getCode(), "", preiskickGroups.get(position).getName(), "", "",
                null, StockInfo.EMPTY, true, false, "", ValueUtils.firstNonNull(preiskickGroups.get(position).getTitle(), ""), ValueUtils.firstNonNull(preiskickGroups.get(position).getSubtitle(), "")));


        // Only codes that split into more than three "_" parts add a sub type cell, labelled from
        // part [1]. For example, "p_S1_q_r" has 4 parts and is labelled from "S1".
        String[] subTypeString = preiskickGroups.get(position).getCode().split("_");


        if (subTypeString != null && subTypeString.length > 3)
            detailedProductItems.add(new DetailedProductItem("", "", "", "", "",
                    null, StockInfo.EMPTY, false, true, resolvePromoSubType(subTypeString[1]), "", ""));

        // The first two "_" parts of the group name are written into each product as its on-sale
        // from and to values before mapping.
        String[] nameParts = preiskickGroups.get(position).getName().split("_");

        if (preiskickGroups.get(position).getProducts() != null) {
            // The entities are changed in place before mapList, so the mapped items see the new
            // dates. A null product list adds only the group's own cells.
            Stream.of(preiskickGroups.get(position).getProducts()).forEach(item -> setNameParts(nameParts, item));
            detailedProductItems.addAll(productDataMapper.mapList(preiskickGroups.get(position).getProducts()));
        }

    }

    /**
     * Names with fewer than two parts leave the item unchanged.
     */
    private static void setNameParts(String[] nameParts, CatalogItemEntity item) {
        if (nameParts != null && nameParts.length > 1) {
            item.setOnSaleDateFrom(nameParts[0]);
            item.setOnSaleDateTo(nameParts[1]);
        }
    }

    /**
     * Collects distinct group names in first-seen order, then appends each name's groups in that
     * order. For example, names A, B, A become A, A, B.
     */
    private void orderByPromoType(List<PreiskickGroup> preiskickGroups) {
        List<String> orderListString = new ArrayList<>();

        for (int j = 0; j < preiskickGroups.size(); j++) {
            String name = preiskickGroups.get(j).getName();
            boolean isMatched = false;
            // The first name is added before the match loop, which then finds it, so it is listed
            // only once.
            if (j == 0)
                orderListString.add(preiskickGroups.get(j).getName());
            for (int i = 0; i < orderListString.size() && !isMatched; i++)
                isMatched = orderListString.get(i).contentEquals(name);
            if (!isMatched)
                orderListString.add(name);
        }

        ArrayList<PreiskickGroup> tempList = new ArrayList<>();

        for (int i = 0; i < orderListString.size(); i++)
            orderProductsByPromoType(preiskickGroups, orderListString, tempList, i);

        // tempList is empty only when there are no groups, in which case the list is left as it
        // is.
        if (CollectionUtils.isNotEmpty(tempList)) {
            preiskickGroups.clear();
            preiskickGroups.addAll(tempList);
        }
    }

    /**
     * Selects the groups named orderListString[nameIndex]. For each sub type k, in list order, a group
     * whose code part [1] equals that sub type's first value is moved to index k.
     */
    private void orderProductsByPromoType(List<PreiskickGroup> preiskickGroups, List<String> orderListString, List<PreiskickGroup> tempList, int nameIndex) {
        String matchingValue = orderListString.get(nameIndex);
        // Exact, case-sensitive name match, so the groups of one name keep their response order
        // before sub type sorting.
        List<PreiskickGroup> selectedList = Stream.of(preiskickGroups).filter(group -> hasProductName(matchingValue, group)).toList();

        // Moves each group to the index of its promo sub type
        for (int k = 0; k < promoSubTypeViewModels.size(); k++) {
            String matchAlphaId = promoSubTypeViewModels.get(k).getFirst();

            for (int i = 0; i < selectedList.size(); i++) {
                String[] cellValue = selectedList.get(i).getCode().split("_");
                // Codes with three or fewer parts compare as an empty string.
                String item = "";
                if (cellValue != null && cellValue.length > 3)
                    item = cellValue[1];
                // Example: sub types [S1, S2] and selected groups with parts S2, S1. At k=0, S1 at
                // i=1 moves to index 0, giving [S1, S2]. At k=1, S2 at i=1 goes to min(1, 1) = 1
                // and stays. The min keeps the insert index within bounds after the removal.
                if (item.contentEquals(matchAlphaId)) {
                    PreiskickGroup cell = selectedList.get(i);
                    selectedList.remove(i);
                    selectedList.add(Math.min(k, selectedList.size()), cell);
                }
            }
        }
        tempList.addAll(selectedList);
    }

    private static boolean hasProductName(String name, PreiskickGroup group) {
        return group.getName().equals(name);
    }

    /**
     * Returns the label of the first pair whose first value equals the code, and the code itself
     * when the list is null or nothing matches.
     */
    private String resolvePromoSubType(String subTypeCode) {
        String label = subTypeCode;
        if (promoSubTypeViewModels != null) {
            List<ParcelableStringPair> matchingSubTypes = Stream.of(promoSubTypeViewModels)
                    .filter(pair -> hasSubTypeName(subTypeCode, pair))
                    .toList();
            if (matchingSubTypes != null && CollectionUtils.isNotEmpty(matchingSubTypes))
                label = matchingSubTypes.get(0).getSecond();
        }
        return label;
    }

    private static boolean hasSubTypeName(String subTypeCode, ParcelableStringPair pair) {
        return pair.getFirst().contentEquals(subTypeCode);
    }
}
