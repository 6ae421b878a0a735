/*
 * Turns the raw product arguments into view calls, issuing each show call through withViewIf only
 * when its value has content. Calls run in a fixed order: product id, badges, description, then
 * legal text, which is first merged from a list into one HTML string.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor2;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.Specification;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for product description.
 * Usage in {@link ProductDescriptionFragment}
 */
public class ProductDescriptionPresenter extends BasePresenter<ProductDescriptionView, ConfigurationInteractor2> {

    @Inject
    ProductDescriptionPresenter(@NonNull final ProductDescriptionView view,
                                @NonNull final ConfigurationInteractor2 interactor) {
        super(view, interactor);
    }

    public void loadProductDetails(@Nullable final String productDescription, @Nullable final String productId, final List<Specification> productNutrients, final List<String> productBadges, final List<String> productLegal) {

        withViewIf(PriceHtmlUtils.isNotNullOrEmpty(productId), view -> pushProductId(productId, view));
        withViewIf(CollectionUtils.isNotEmpty(productBadges), view -> pushBadges(productBadges, view));
        withViewIf(PriceHtmlUtils.isNotNullOrEmpty(productDescription), view -> pushDescription(productDescription, view));
        // The legal list is merged before the emptiness check, so the view gets a single string
        // rather than the list.
        String mergedLegal = PriceHtmlUtils.joinAsHtmlList(productLegal);
        // The check applies to the merged string, not to the original list.
        withViewIf(PriceHtmlUtils.isNotNullOrEmpty(mergedLegal), view -> pushLegal(mergedLegal, view));


    }

    /**
     * Static helpers only forward to the view; they keep the lambdas above short.
     */
    private static void pushBadges(List<String> productBadges, ProductDescriptionView view) {
        view.showBadges(productBadges);
    }

    private static void pushProductId(String productId, ProductDescriptionView view) {
        view.showProductId(productId);
    }

    private static void pushDescription(String description, ProductDescriptionView view) {
        view.showDescription(description);
    }

    private static void pushLegal(String legal, ProductDescriptionView view) {
        view.showLegal(legal);
    }
}
