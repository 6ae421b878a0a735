/*
 * Turns a Badges bundle into ProductAttributes holding nine capped lists of badge asset names, one
 * per placement, plus one uncapped list of asset codes gathered from every list. For the seven
 * area placements, filterByType first keeps only the badges of a side list whose area code
 * matches, then topBadgeTexts sorts them by descending priority, drops badges without an asset
 * name and applies the cap. collectAllBadgeTexts uses toBadgeTexts instead, which keeps list order
 * and reads asset codes rather than names. The mapper holds no state.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.catalog;

import static de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils.firstNonNull;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import product.model.Badge;
import product.model.Badges;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.BaseDataMapper;
import de.lorbevik.business.android.aldi_at_ahead.domain.model.catalog.ProductAttributes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Class for Mapping {@link Badges} to {@link ProductAttributes}
 */

public class BadgesDataMapper extends BaseDataMapper<Badges, ProductAttributes> {

    /**
     * Cap for the top-left list, whose badges are not filtered by area.
     */
    private static final int PLP_AND_CAROUSEL_BADGES_AMOUNT = 1;

    /**
     * Cap applied to each of the seven area lists built in map.
     */
    private static final int PDP_BADGES_AMOUNT = 4;

    /**
     * Cap for the product description screen list, which is also not filtered by area.
     */
    private static final int PRODUCT_DESCRIPTION_BADGES_AMOUNT = 12;

    /**
     * Area codes one to seven are compared with Badge.getBadgeArea. Codes 1 and 3 are both looked
     * up in the left-side list, and 2 and 4 in the right-side list, so each side list is split
     * into a top and a bottom placement.
     */
    private static final int BADGES_TYPE_TOP_LEFT = 1;

    private static final int BADGES_TYPE_TOP_RIGHT = 2;

    private static final int BADGES_TYPE_BOTTOM_LEFT = 3;

    private static final int BADGES_TYPE_BOTTOM_RIGHT = 4;

    private static final int BADGES_TYPE_TOP_BELOW = 5;

    private static final int BADGES_TYPE_MIDDLE_BELOW = 6;

    private static final int BADGES_TYPE_BOTTOM_BELOW = 7;

    /**
     * Returns a new list of the badges whose area equals badgesType, in input order. A null or
     * empty input gives an empty list, never null. Example: areas [1, 3, 1] with badgesType 1 give
     * the first and third badges.
     */
    public List<Badge> filterByType(@Nullable List<Badge> list, int badgesType) {
        List<Badge> result = new ArrayList<>();

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (badgesType == list.get(i).getBadgeArea()) {
                    result.add(list.get(i));
                }
            }
        }

        return result;
    }

    @Inject
    public BadgesDataMapper() { }

    @NonNull
    @Override
    public ProductAttributes map(@NonNull Badges input) {
        // Arguments are positional, so their order must follow the ProductAttributes constructor.
        // The left and right lists are each read twice, once per area code.
        return new ProductAttributes(
                topBadgeTexts(filterByType(input.getBadgesOnLeftSide(), BADGES_TYPE_TOP_LEFT), PDP_BADGES_AMOUNT),
                topBadgeTexts(filterByType(input.getBadgesOnRightSide(), BADGES_TYPE_TOP_RIGHT), PDP_BADGES_AMOUNT),
                topBadgeTexts(filterByType(input.getBadgesOnLeftSide(), BADGES_TYPE_BOTTOM_LEFT), PDP_BADGES_AMOUNT),
                topBadgeTexts(filterByType(input.getBadgesOnRightSide(), BADGES_TYPE_BOTTOM_RIGHT), PDP_BADGES_AMOUNT),
                topBadgeTexts(filterByType(input.getBadgesOnTop(), BADGES_TYPE_TOP_BELOW), PDP_BADGES_AMOUNT),
                topBadgeTexts(filterByType(input.getBadgesOnMiddle(), BADGES_TYPE_MIDDLE_BELOW), PDP_BADGES_AMOUNT),
                topBadgeTexts(filterByType(input.getBadgesOnBottom(), BADGES_TYPE_BOTTOM_BELOW), PDP_BADGES_AMOUNT),
                topBadgeTexts(input.getBadgesWithinProductDescriptionScreen(), PRODUCT_DESCRIPTION_BADGES_AMOUNT),
                topBadgeTexts(input.getBadgesOnTopLeft(), PLP_AND_CAROUSEL_BADGES_AMOUNT),
                collectAllBadgeTexts(input)
        );
    }

    /**
     * We represent a list of {@link Badge}s as a list of Strings.
     * We filter those who has actual text.
     * We use {@link Stream} to do a bit functional programming in collection/array processing.
     */
    private List<String> toBadgeTexts(@Nullable List<Badge> list) {
        // A null list is treated as empty. Unlike topBadgeTexts there is no sorting or cap, so the
        // codes keep list order.
        return Stream.of(list == null ? Collections.emptyList() : list)
                .filter(b -> hasLabel(b))
                .map(Badge::getAssetCode)
                .toList();
    }

    private static boolean hasLabel(Badge badge) {
        return badge.getAssetCode() != null && !badge.getAssetCode().isEmpty();
    }

    /**
     * Lists are appended in a fixed order: top, bottom, left, right, middle, top-left,
     * description. There is no area filter, so a code found in two lists appears twice.
     */
    private List<String> collectAllBadgeTexts(Badges badges) {
        List<String> result = new ArrayList<>();
        result.addAll(toBadgeTexts(badges.getBadgesOnTop()));
        result.addAll(toBadgeTexts(badges.getBadgesOnBottom()));
        result.addAll(toBadgeTexts(badges.getBadgesOnLeftSide()));
        result.addAll(toBadgeTexts(badges.getBadgesOnRightSide()));
        result.addAll(toBadgeTexts(badges.getBadgesOnMiddle()));
        result.addAll(toBadgeTexts(badges.getBadgesOnTopLeft()));
        result.addAll(toBadgeTexts(badges.getBadgesWithinProductDescriptionScreen()));
        return result;
    }

    /**
     * We use {@link Stream} class to do a bit functional programming in collection/array processing.
     */
    private List<String> topBadgeTexts(@Nullable List<Badge> list, int max) {
        // Sorting comes before the limit so that the cap keeps the highest priorities. Example:
        // priorities 1, 5 and null with max 1 give only the name of the priority-5 badge if it has
        // one; a nameless top badge is dropped and the next one moves up.
        return Stream.of(list == null ? Collections.emptyList() : list)
                .sorted(BadgesDataMapper::comparePosition)
                .filter(b -> hasSecondaryText(b))
                .map(Badge::getAssetName)
                .limit(max)
                .toList();
    }

    /**
     * Used to sort descending by priority.
     */
    private static int comparePosition(Badge badge1, Badge badge2) {
        // A null priority counts as 0. Subtracting the first priority from the second puts higher
        // priorities first: priorities 2 and 7 give 5, so the badge with 7 sorts ahead.
        return firstNonNull(badge2.getPriority(), 0) - firstNonNull(badge1.getPriority(), 0);
    }

    private static boolean hasSecondaryText(Badge badge) {
        return badge.getAssetName() != null && !badge.getAssetName().isEmpty();
    }
}
