/*
 * Drives the recipe details screen. User actions and carousel callbacks go to the injected
 * presenter, which answers through the view methods here to fill the binding's views, show
 * messages or send tracking events. onReadyToDisplay reads the recipe id and the optional mbox id
 * from the arguments and binds the presenter, and showCatalog builds the tab adapter once. Delayed
 * carousel updates run on the main looper after 500 ms and pick the carousel by tag. newInstance,
 * putMboxArguments and onDestroy share the static lastInstance, so openRecipeDetails must create
 * the fragment before it writes the mbox arguments.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.recipe_details_page;

import app.databinding.ProductDetailBinding4;

import app.analytics2.IngredientTracker;
import app.analytics2.ProductTracker;
import app.analytics2.SocialAnalytics;

import app.tiles.BaseTileViewModel;

import app.ui.DialogBuilder;
import app.ui.IconButtonViewModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ContentTile;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ProductRef;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ProductDetailsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.RecommendationType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareIntents;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogPage;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import filestore.DebugDataSource;

import app.contract.AnalyticsTracker;

import app.viewmodel.carousel.CarouselViewModel;

import recipe.IngredientsFragment;

import tabs.RecipeTabsAdapter;

/**
 * Serves as both recipe view contracts, as the ingredient list listener, and as the
 * AnalyticsTracker that setupScreenTransitions hands to the presenter.
 */
public class RecipeDetailsPageFragment extends BaseHiltFragment<ProductDetailBinding4> implements RecipeDetailsView2, IngredientsFragment.RecipeIngredientListener, RecipeDetailsView, AnalyticsTracker {

    /**
     * Written by RecipeDetailsPageFragment_MembersInjector.injectTracker together with presenter,
     * which is why the field is not private.
     */
    @Inject
    DebugDataSource tracker;
    /**
     * Registered in a field initializer so the launcher exists before the fragment is created, as
     * AndroidX requires. The result of the chooser started in shareRecipe arrives at
     * onShareResult.
     */
    ActivityResultLauncher<Intent> shareLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> onShareResult(result));
    /**
     * ReloadCallback reads this field directly, which a private field would not allow.
     */
    @Inject
    RecipeDetailsPresenter presenter;
    /**
     * Set by the base class through setBinding. Every view method here reads it, so none of them
     * may run before that call.
     */
    private ProductDetailBinding4 binding;
    /**
     * Created on the first showCatalog call and kept for later calls. onPrepareScreen checks it
     * for null but showQuantity does not, so showQuantity needs showCatalog to have run first.
     */
    private RecipeTabsAdapter tabAdapter;
    /**
     * Holds the fragment most recently created by newInstance until that fragment is destroyed.
     * putMboxArguments writes to this instance, not to the receiver.
     */
    private static RecipeDetailsPageFragment lastInstance;

    /**
     * Stores the new fragment in lastInstance before returning it, with only the recipe id in its
     * arguments. Example: newInstance("42") gives the arguments {ARGUMENT_RECIPE_ID: "42"}, so
     * onReadyToDisplay binds with ("42", null) unless putMboxArguments replaces the bundle first.
     */
    public static RecipeDetailsPageFragment newInstance(@NonNull String recipeId) {
        lastInstance = new RecipeDetailsPageFragment();
        Bundle args = new Bundle();
        args.putString("ARGUMENT_RECIPE_ID", recipeId);
        lastInstance.setArguments(args);
        return lastInstance;
    }

    /**
     * Tagged "mbox" so the presenter knows which carousel fired. Only selection and removal are
     * handled; the other callbacks keep their inherited behaviour. The carousel's cards report
     * their tap as onItemRemoved and their icon as onItemSelected (as on the landing), so a tap
     * opens the item and the icon saves it.
     */
    private void setupMboxCarousel() {
        binding.mboxCarousel.setListener(new DetailsCarousel.CarouselListener() {

            @Override
            public void onItemSelected(int position) {
                presenter.onSavedItemAction(position, "mbox");
            }

            @Override
            public void onItemRemoved(int position) {
                presenter.onSavedItemSelected(position, "mbox");
            }
        });
    }

    /**
     * Positions index the view model that updateProduct sets on recipeProductsCarousel. Unlike the
     * mbox and static carousels, this one overrides all four callbacks, so quantity and
     * checked-state changes also reach the presenter.
     */
    private void setupProductCarousel() {
        binding.recipeProductsCarousel.setListener(new DetailsCarousel.CarouselListener() {
            @Override
            public void onItemQuantityChanged(int pos, boolean isLimitAdded, int qty) {
                presenter.onRecipeQuantityChanged(pos, isLimitAdded, qty);
            }

            @Override
            public void onItemSelected(int position) {
                presenter.onFavouriteSelected(position);
            }

            @Override
            public void onItemRemoved(int position) {
                presenter.onAddSelected(position);
            }

            @Override
            public void onItemStateChanged(int position, boolean isChecked, int qty) {
                presenter.onRecommendedQuantity(position, isChecked, qty);
            }
        });
    }

    /**
     * Positions index the view model that removeProduct sets on recommendedProductsCarousel.
     * highlightItem and applyBasketState reach the same carousel with the tag "static_product".
     */
    private void setupRecommendedCarousel() {
        binding.recommendedProductsCarousel.setListener(new DetailsCarousel.CarouselListener() {
            @Override
            public void onItemQuantityChanged(int pos, boolean isLimitAdded, int qty) {
                presenter.onRecipeQuantityChangedReco(pos, isLimitAdded, qty);
            }

            @Override
            public void onItemSelected(int position) {
                presenter.onRecipeSelected(position);
            }

            @Override
            public void onItemRemoved(int position) {
                presenter.onRecipeItemSelected(position);
            }

            @Override
            public void onItemStateChanged(int position, boolean isChecked, int qty) {
                presenter.onItemQuantity(position, isChecked, qty);
            }
        });
    }

    /**
     * Positions index the view model that addProduct sets on staticCarousel. The "static" tag lets
     * the presenter tell these calls from the mbox carousel's, since both use the same two
     * presenter methods.
     */
    private void setupStaticCarousel() {
        binding.staticCarousel.setListener(new DetailsCarousel.CarouselListener() {

            @Override
            public void onItemSelected(int position) {
                presenter.onSavedItemAction(position, "static");
            }

            @Override
            public void onItemRemoved(int position) {
                presenter.onSavedItemSelected(position, "static");
            }
        });
    }

    /**
     * Makes the same presenter call as onRetry.
     */
    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    /**
     * Makes the basket layout show its basket and take the listing item before its container
     * becomes visible.
     */
    @Override
    public void showListing(@NonNull ProductListingItem item) {
        binding.basketLayout.setShowBasket(true);
        binding.basketLayout.setItem(item);
        binding.basketContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recipe_details_page;
    }

    @Override
    protected void setBinding(@NonNull ProductDetailBinding4 binding) {
        this.binding = binding;
    }

    @Override
    protected BasePresenter getBasePresenter() {
        return presenter;
    }

    @Override
    public void loadRecipeImage(String message) {
        ImageLoader.loadRecipeImage(binding.arrowIcon, binding.favoriteIcon, message);
    }

    /**
     * The drawable goes in the top slot of setCompoundDrawablesWithIntrinsicBounds, so the icon
     * sits above the label. With delayed false the new state appears at once, without the scale-in
     * animation.
     */
    @Override
    public void showFavouriteOff(boolean delayed) {
        binding.favouriteButton.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_recipe_favourite_off, null), null, null);
        binding.favouriteButton.setText(getString(R.string.recipe_favourite_off_button));
        ViewUtils.setAccessibility(binding.favouriteButton, Boolean.TRUE, ViewUtils.ButtonType.BUTTON.getValue(), getString(R.string.recipe_favourite_off_description));
        if (delayed) {
            ViewAnimations.scaleIn(binding.favouriteButton);
        }
    }

    /**
     * Builds a fresh bundle, so the recipe id is written again next to the mbox id, under the keys
     * onReadyToDisplay reads. lastInstance must be non-null here: newInstance has run and its
     * fragment has not been destroyed.
     */
    public void putMboxArguments(@NonNull String recipeId, String mboxId) {
        Bundle args = new Bundle();
        args.putString("ARGUMENT_RECIPE_ID", recipeId);
        args.putString("argument_mbox_id", mboxId);
        lastInstance.setArguments(args);
    }

    /**
     * Puts the carousel on the mbox carousel, as showTile does for a non-empty tile, but without
     * passing it to the presenter.
     */
    @Override
    public void showProduct(CarouselViewModel carouselViewModel) {
        binding.mboxCarousel.setViewModel(carouselViewModel);
        binding.mboxCarousel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFavouriteOn(boolean delayed) {
        // Mirror of showFavouriteOff with the other icon, label and accessibility text. Keep the two in
        // step.
        binding.favouriteButton.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.drawable.ic_recipe_favourite_on, null), null, null);
        binding.favouriteButton.setText(getString(R.string.recipe_favourite_on_button));
        ViewUtils.setAccessibility(binding.favouriteButton, Boolean.TRUE, ViewUtils.ButtonType.BUTTON.getValue(), getString(R.string.recipe_favourite_on_description));
        if (delayed) {
            ViewAnimations.scaleIn(binding.favouriteButton);
        }
    }

    /**
     * Uses the "rdp_proposition_message" id that hideEmptyState, showFavouriteAddedMessage and
     * case 3 of showIngredientInfo also use.
     */
    @Override
    public void showItemLimitWarning() {
        binding.messageContainer.showMessage("rdp_proposition_message", InfoMessageContainer.MessageType.WARNING, getString(R.string.item_limit_warning), null, 4000);
    }

    /**
     * Shows nothing and only sends the add-ingredients tracking event.
     */
    @Override
    public void showLoadingIndicator() {
        IngredientTracker.trackAddIngredients();
    }

    /**
     * sourceIndex picks the target: 4 sends the limit to the recipe products carousel, 1 sends it
     * to the recommended carousel, 3 shows a text message, and any other value does nothing.
     * Example: (3, "Milk", 4, "l") calls recipeProductsCarousel.showProductLimit(3, "Milk", "l",
     * true).
     */
    @Override
    public void showIngredientInfo(int numOfProducts, String productName, int sourceIndex, String quantityUnitLabel) {
        switch (sourceIndex) {
            case 4:
                binding.recipeProductsCarousel.showProductLimit(numOfProducts, productName, quantityUnitLabel, true);
                break;
            case 3:
                // The presenter hands the list's item count in as the unit label and its maximum as
                // the product name: "5 of 100 items on your list".
                String message = String.format(getString(R.string.favourite_added_format), quantityUnitLabel, productName);
                binding.messageContainer.showMessage("rdp_proposition_message", InfoMessageContainer.MessageType.FAVINFO, message, null, 3000);
                break;
            case 1:
                binding.recommendedProductsCarousel.showProductLimit(numOfProducts, productName, quantityUnitLabel, true);
                break;
        }
    }

    /**
     * The order matters. newInstance first points lastInstance at the new fragment, and only then
     * does putMboxArguments replace that fragment's bundle with the recipe id plus the mbox id.
     * Swapped, the mbox id would go to whatever fragment lastInstance held before, and the new
     * fragment would bind with a null mbox id.
     */
    @Override
    public void openRecipeDetails(@NonNull String recipeId, String mboxId) {
        navigateToBaseFragment(RecipeDetailsPageFragment.newInstance(recipeId), "RecipeDetailsPageFragment");
        putMboxArguments(recipeId, mboxId);
    }

    /**
     * Called from the ingredients list, and passes the position to the presenter unchanged.
     */
    @Override
    public void onItemClick(int position) {
        presenter.onRemoveAt(position);
    }

    @Override
    public void onSubmit() {
        presenter.addAllSelected();
    }

    /**
     * Ignores its arguments. runOnUiThread runs showErrorState at once on the main thread and
     * posts it from any other thread, so callers off the main thread can use this method.
     */
    @Override
    public void onMboxFallback(String ids, int position, String mboxId) {
        requireActivity().runOnUiThread(this::showErrorState);
    }

    /**
     * Follows the same steps as showTags, showImages and showAllergens: reveal the list, then fill
     * it with the shared entry layout.
     */
    @Override
    public void showIngredients(@NonNull List<String> products) {
        binding.ingredientsList.setVisibility(View.VISIBLE);
        binding.ingredientsList.setItems(14, products, R.layout.item_recipe_details_entry);
    }

    /**
     * With no arguments, both ids stay null and the presenter is bound with (null, null). A
     * fragment made only by newInstance has no mbox id, so mboxId is null in that case too.
     */
    @Override
    protected void onReadyToDisplay() {
        super.onReadyToDisplay();

        String id = null;
        String mboxId = null;
        if (getArguments() != null) {
            id = getArguments().getString("ARGUMENT_RECIPE_ID");
            mboxId = getArguments().getString("argument_mbox_id");
        }
        presenter.bind(id, mboxId);
    }

    /**
     * Does nothing while the fragment is detached. The dialog's link action runs
     * openPreferenceCenter.
     */
    @Override
    public void showEmptyState() {
        if (getActivity() != null) {
            AldiDialogFactory.INSTANCE.createLinkedDialog(requireActivity(), this::openPreferenceCenter).show();
        }
    }

    /**
     * Shows the recipe favourite text as a FAVINFO message under the shared proposition id.
     */
    @Override
    public void hideEmptyState() {
        binding.messageContainer.showMessage("rdp_proposition_message", InfoMessageContainer.MessageType.FAVINFO, getString(R.string.recipe_favourite_message), null, 4000);
    }

    /**
     * Sets the brand blue status bar, a toolbar with back on the left and share on the right, the
     * no-data dialog model and the section header texts. It then registers this fragment as the
     * presenter's AnalyticsTracker. onRefreshRequested, onResume and onPostResume reapply the same
     * status bar style.
     */
    @Override
    protected void setupScreenTransitions() {
        super.setupScreenTransitions();
        setStatusBarStyle(R.color.brand_blue, false);
        setToolbarViewModel(IconButtonViewModel.builder().backgroundColor(R.color.brand_blue).leftIcon(R.drawable.ic_toolbar_back, getString(R.string.toolbar_back_description)).rightIcon(R.drawable.ic_toolbar_share, getString(R.string.toolbar_share_description)).build());
        showViewModel(DialogBuilder.builder().title(getString(R.string.no_data_title)).message(getString(R.string.no_data_message)).primaryButton(getString(R.string.no_data_action)).build());

        binding.detailsButton.setText(getString(R.string.recipe_details_button));
        binding.allergensHeader.setText(getString(R.string.recipe_allergens_header));
        binding.tagsHeader.setText(getString(R.string.recipe_tags_header));
        binding.ingredientsHeader.setText(getString(R.string.recipe_ingredients_header));
        binding.imagesHeader.setText(getString(R.string.recipe_images_header));
        binding.nutritionHeader.setText(getString(R.string.recipe_nutrition_header));

        presenter.setAnalyticsTracker(this);
    }

    /**
     * Launching through shareLauncher, not startActivity, is what sends the outcome to
     * onShareResult. The overlay is hidden right after the chooser starts.
     */
    @Override
    public void shareRecipe(@NonNull String recipeName, @NonNull String nutrition) {
        Intent shareIntent = ShareIntents.createShareIntent(getString(R.string.recipe_share_subject), getString(R.string.recipe_share_text_format, recipeName, nutrition));
        shareLauncher.launch(Intent.createChooser(shareIntent, getString(R.string.recipe_share_chooser_title)));
        hideOverlay();
    }

    @Override
    public void showServings(int position) {
        binding.recommendedProductsCarousel.setItemSelected(position, true);
    }

    /**
     * ids is a comma-separated list, and each piece is parsed on its own as a ProductRef. The
     * parsed list becomes a RECIPE content tile that the presenter saves at the given position.
     */
    @Override
    public void onMboxContentReceived(String ids, int position, boolean animate, String mboxId) {
        ArrayList<String> pieces = new ArrayList<>(Arrays.asList(ValueUtils.firstNonNull(ids, "").split(",")));
        List<ProductRef> products = new ArrayList<>();
        // The first piece that throws calls onMboxFallback and stops the loop, and products keeps
        // whatever was parsed before that piece.
        for (String piece : pieces) {
            try {
                products.add(new Gson().fromJson(piece, ProductRef.class));
            } catch (Exception e) {
                onMboxFallback(ids, position, mboxId);
                break;
            }
        }
        // An empty ids string splits into one empty piece, which Gson turns into null instead of
        // throwing. The isEmpty test is what routes it to the fallback. If a failure comes after
        // at least one good piece, saveCarouselTile is still called, in addition to the fallback
        // above.
        if (!ids.isEmpty() && CollectionUtils.isNotEmpty(products)) {
            ContentTile contentTile = new ContentTile();
            contentTile.setProductCode(products);
            contentTile.setHeading(getString(R.string.recipe_content_heading));
            contentTile.setContentType("RECIPE");
            contentTile.setMboxId(mboxId);

            presenter.saveCarouselTile(contentTile, position);
        } else {
            onMboxFallback(ids, position, mboxId);
        }
    }

    @Override
    public void showTags(@NonNull List<String> tags) {
        binding.tagsList.setVisibility(View.VISIBLE);
        binding.tagsList.setItems(14, tags, R.layout.item_recipe_details_entry);
    }

    /**
     * Gives the static carousel the related header; its callbacks are wired in
     * setupStaticCarousel.
     */
    @Override
    public void addProduct(@NonNull CarouselViewModel carouselViewModel) {
        carouselViewModel.setHeader(getString(R.string.recipe_related_header));
        binding.staticCarousel.setViewModel(carouselViewModel);
        binding.staticCarousel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }

    /**
     * The type check ignores case, so "youtube" also opens the YouTube activity, and any other
     * type opens the generic video activity. videoType must not be null, and nothing opens while
     * the fragment is detached.
     */
    @Override
    public void openVideo(@NonNull String videoUrl, String videoType) {
        if (getActivity() != null) {
            if (videoType.equalsIgnoreCase("YOUTUBE")) {
                startActivity(YoutubeVideoActivity.newIntent(getActivity(), videoUrl));
            } else {
                startActivity(ProductVideoActivity.newIntent(getActivity(), videoUrl));
            }
        }
    }

    @Override
    public void showImages(@NonNull List<String> images) {
        binding.imagesList.setVisibility(View.VISIBLE);
        binding.imagesList.setItems(14, images, R.layout.item_recipe_details_entry);
    }

    /**
     * Resets the existing adapter rather than dropping it, so the next showCatalog keeps using it
     * instead of building a new one.
     */
    @Override
    public void onPrepareScreen() {
        super.onPrepareScreen();
        if (tabAdapter != null) {
            tabAdapter.reset();
        }
    }

    /**
     * Shows the confirm dialog only while the fragment is attached and the presenter holds catalog
     * data. Confirming runs onDialogConfirmed, which calls presenter.onShare.
     */
    @Override
    public void dismissDialog() {
        if (getActivity() != null && presenter.getCatalogData() != null) {
            AldiDialogFactory.INSTANCE.createConfirmDialog(getActivity(), this::onDialogConfirmed).show();
        }
    }

    /**
     * Shows nothing and only sends the add-all-ingredients tracking event.
     */
    @Override
    public void showSuccessMessage() {
        IngredientTracker.trackAddAllIngredients();
    }

    @Override
    public void onRefreshRequested() {
        super.onRefreshRequested();
        setStatusBarStyle(R.color.brand_blue, false);
    }

    /**
     * Shows nothing and only sends the social share tracking event.
     */
    @Override
    public void hideLoadingIndicator() {
        SocialAnalytics.trackSocialShare();
    }

    /**
     * The tabs are method steps and ingredients, plus details when the page has at least one
     * promotion. Example: two promotions give three tabs, and null or empty promotions give two.
     * The adapter and its data come from the first page only, so later calls update the binding
     * and the accessibility text but not the tabs.
     */
    @Override
    public void showCatalog(@NonNull CatalogPage catalogPage) {
        binding.setProduct(catalogPage);

        List<String> list = new ArrayList<>();
        list.add(getString(R.string.method_steps_description));
        list.add(getString(R.string.recipe_tab_ingredients));

        if (catalogPage.getPromotions() != null && catalogPage.getPromotions().size() > 0) {
            list.add(getString(R.string.recipe_tab_details));
        }
        if (tabAdapter == null) {
            tabAdapter = new RecipeTabsAdapter(getChildFragmentManager(), list, catalogPage.getProducts(), catalogPage.getTags(), catalogPage.getFacets(), catalogPage.getSortKey(), catalogPage.getPromotions());
            tabAdapter.setupViewPager(binding.frameContainer);
            tabAdapter.setupTabLayout(binding.tabs);
        }
        // The inactive description is used only when isNotNullOrEmpty is false for both the badge
        // text and the share title. Example: badge "" with share title "Pasta" gives the active
        // description.
        ViewUtils.setAccessibility(binding.detailsButton, Boolean.TRUE, ViewUtils.ButtonType.BUTTON.getValue(), getString((!PriceHtmlUtils.isNotNullOrEmpty(catalogPage.getBadgeText()) && !PriceHtmlUtils.isNotNullOrEmpty(catalogPage.getShareTitle())) ? R.string.primary_action_inactive_description : R.string.primary_action_active_description));
    }

    /**
     * Goes through the base class showMessage, not the binding's message container.
     * showErrorDialog shows the same message for RECOMMENDEDWINE.
     */
    @Override
    public void showAddedToListMessage() {
        showMessage("rdp_proposition_message", InfoMessageContainer.MessageType.INFO, getString(R.string.added_to_list_message), null, 4000);
    }

    /**
     * Tracks a page view named after the id, with the fixed value "RDP" and an empty last
     * argument. Example: "42" becomes "Recipe_42".
     */
    @Override
    public void showRecipeDetails(@NonNull String recipeId, String recipeName, String recipePrice) {
        trackProductPageView("Recipe_" + recipeId, "RDP", null, recipeName, recipePrice, "");
    }

    @Override
    public void showPriceInfo(boolean showCount, String itemCount, String maxCount) {
        // An earlier "recipe_message_id" message is hidden only while the container is visible.
        // Example: showCount true, itemCount "5", maxCount "100" fills favourite_added_format with
        // "5" and then "100".
        if (binding.messageContainer.getVisibility() == View.VISIBLE) {
            binding.messageContainer.hideMessage("recipe_message_id", false);
        }
        // When showCount is true, the message is formatted with itemCount and maxCount in that
        // order. Otherwise a fixed text is used.
        String message = showCount ? String.format(getString(R.string.favourite_added_format), itemCount, maxCount) : getString(R.string.favourite_added_message);
        binding.messageContainer.showMessage("recipe_message_id", InfoMessageContainer.MessageType.RECIPEINFO, message, null, 3000);
    }

    /**
     * Hides the overlay only while the fragment is added to its activity, and does nothing
     * otherwise.
     */
    @Override
    public void navigateBack() {
        if (isAdded()) {
            hideOverlay();
        }
    }

    @Override
    public void showRating(int position, Boolean add, String carouselTag) {
        // Runs on the main thread after 500 ms. carouselTag selects the carousel, position the item, add
        // the new state.
        new Handler(Looper.getMainLooper()).postDelayed(() -> applyBasketState(carouselTag, position, add), 500);
    }

    /**
     * type must not be null, because switching on a null enum throws. Each product type clears the
     * item at position in its own carousel. RECOMMENDEDWINE ignores position and shows the
     * added-to-list message, and any other type does nothing.
     */
    @Override
    public void showErrorDialog(int position, RecommendationType type) {
        switch (type) {
            case RECOMMENDEDPRODUCT:
                binding.recommendedProductsCarousel.clearProductItem(position);
                break;
            case RECOMMENDEDWINE:
                showMessage("rdp_proposition_message", InfoMessageContainer.MessageType.INFO, getString(R.string.added_to_list_message), null, 4000);
                break;
            case PRODUCTINRECIPE:
                binding.recipeProductsCarousel.clearProductItem(position);
                break;
        }
    }

    /**
     * Only "mbox" and "static_product" are matched, so every other tag, including "static" and
     * null, updates the static carousel. equals is called on the literals, so a null tag does not
     * throw.
     */
    private void applyBasketState(String carouselTag, int position, Boolean add) {
        if ("mbox".equals(carouselTag)) {
            binding.mboxCarousel.updateRecipeItem(position, add);
        } else
            if ("static_product".equals(carouselTag)) {
            binding.recommendedProductsCarousel.updateRecipeItem(position, add);
        } else {
            binding.staticCarousel.updateRecipeItem(position, add);
        }
    }

    /**
     * Opens the product page under the tag "ProductDetailsPageFragment".
     */
    @Override
    public void openProductPage(@NonNull String productId) {
        navigateToBaseFragment(ProductDetailsFragment.newInstance(productId), "ProductDetailsPageFragment");
    }

    /**
     * Undoes showProductsLoaded: hides the placeholder and stops the same eleven shimmers that
     * method starts, so the two lists must stay in step. showTile and showErrorState call this
     * first.
     */
    public void resetViews() {
        binding.loadingPlaceholder.setVisibility(View.GONE);
        binding.shimmerHeader.stopShimmer();
        binding.shimmerTop.shimmerFirst.stopShimmer();
        binding.shimmerTop.shimmerSecond.stopShimmer();
        binding.shimmerTop.shimmerThird.stopShimmer();
        binding.shimmerTop.shimmerFourth.stopShimmer();
        binding.shimmerTop.shimmerFifth.stopShimmer();
        binding.shimmerBottom.shimmerFirst.stopShimmer();
        binding.shimmerBottom.shimmerSecond.stopShimmer();
        binding.shimmerBottom.shimmerThird.stopShimmer();
        binding.shimmerBottom.shimmerFourth.stopShimmer();
        binding.shimmerBottom.shimmerFifth.stopShimmer();
    }

    @Override
    public void showRecipeSummary(@NonNull String productCode, boolean isAdded, boolean isProduct, String mboxLabel, double price, String trackingKey) {
        // isProduct decides which tracker receives the change. Only the wishlist tracker gets the
        // price and trackingKey.
        if (isProduct) {
            ProductTracker.trackWishlistChange(productCode, "RDP", isAdded, mboxLabel, price, trackingKey);
        } else {
            IngredientTracker.trackMyRecipeChange(productCode, "RDP", isAdded, mboxLabel);
        }
    }

    @Override
    public void showAllergens(@NonNull List<String> allergens) {
        binding.allergensList.setVisibility(View.VISIBLE);
        binding.allergensList.setItems(14, allergens, R.layout.item_recipe_details_entry);
    }

    @Override
    public void showQuantity(int position) {
        tabAdapter.selectTab(position);
    }

    @Override
    public void showTimer(int position, String carouselTag) {
        // Runs after 500 ms. carouselTag selects the carousel and position the item (see
        // highlightItem).
        new Handler(Looper.getMainLooper()).postDelayed(() -> highlightItem(carouselTag, position), 500);
    }

    /**
     * Uses the same tag routing as applyBasketState, and always sets the selection to true.
     */
    private void highlightItem(String carouselTag, int position) {
        if ("mbox".equals(carouselTag)) {
            binding.mboxCarousel.setItemSelected(position, true);
        } else
            if ("static_product".equals(carouselTag)) {
            binding.recommendedProductsCarousel.setItemSelected(position, true);
        } else {
            binding.staticCarousel.setItemSelected(position, true);
        }
    }

    /**
     * Sets the products header and shows the carousel on recommendedProductsCarousel, whose
     * callbacks are wired in setupRecommendedCarousel.
     */
    @Override
    public void removeProduct(@NonNull CarouselViewModel carouselViewModel) {
        carouselViewModel.setHeader(getString(R.string.recipe_products_header));
        binding.recommendedProductsCarousel.setViewModel(carouselViewModel);
        binding.recommendedProductsCarousel.setVisibility(View.VISIBLE);
    }

    /**
     * resetViews runs in both branches, so the loading shimmers stop either way. A tile that is
     * not a CarouselViewModel, or one with no items, hides the whole mbox section; otherwise the
     * presenter gets the carousel before it is shown. position is not read.
     */
    @Override
    public void showTile(@NonNull BaseTileViewModel tile, int position) {
        CarouselViewModel carouselViewModel;
        if (tile instanceof CarouselViewModel) {
            carouselViewModel = (CarouselViewModel) tile;
        } else {
            carouselViewModel = null;
        }
        resetViews();
        if (carouselViewModel != null && !carouselViewModel.getItems().isEmpty()) {
            presenter.setMboxCarousel(carouselViewModel);
            binding.mboxCarousel.setViewModel(carouselViewModel);
            binding.mboxCarousel.setVisibility(View.VISIBLE);
        } else {
            binding.mboxSection.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the carousel on recipeProductsCarousel under the recipe carousel header; its callbacks
     * are wired in setupProductCarousel.
     */
    @Override
    public void updateProduct(@NonNull CarouselViewModel carouselViewModel) {
        carouselViewModel.setHeader(getString(R.string.recipe_carousel_header));
        binding.recipeProductsCarousel.setViewModel(carouselViewModel);
        binding.recipeProductsCarousel.setVisibility(View.VISIBLE);
    }

    @Override
    public void scrollToStep(int position) {
        binding.recipeProductsCarousel.setItemSelected(position, true);
    }

    /**
     * runOnUiThread makes showProductsLoaded touch the views on the main thread. requireActivity
     * throws IllegalStateException if the fragment is not attached.
     */
    @Override
    public void showLoadingPlaceholders() {
        requireActivity().runOnUiThread(this::showProductsLoaded);
    }

    /**
     * Gets the consent SDK with the application context but shows its preference UI on the current
     * activity.
     */
    private void openPreferenceCenter() {
        OneTrustManager.getSdk(requireContext().getApplicationContext()).showPreferenceCenterUI(requireActivity());
    }

    private void onDialogConfirmed() {
        presenter.onShare();
    }

    @Override
    public void showFavouriteAddedMessage() {
        binding.messageContainer.showMessage("rdp_proposition_message", InfoMessageContainer.MessageType.FAVINFO, getString(R.string.favourite_added_message), null, 3000);
    }

    /**
     * Cancels the message container's pending updates, then clears lastInstance only if it still
     * points here. A newer fragment's reference therefore survives this one's destruction.
     */
    @Override
    public void onDestroy() {
        binding.messageContainer.cancelPendingUpdates();
        if (lastInstance == this) {
            lastInstance = null;
        }
        super.onDestroy();
    }

    /**
     * Only RESULT_OK prompts for a rating; a cancelled or any other result does nothing.
     */
    private void onShareResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            presenter.promptRateAfterShare();
        }
    }

    /**
     * The toolbar's secondary icon reaches presenter.onBackPressed through ReloadCallback. All
     * four carousel listeners are attached here, so carousel callbacks reach the presenter only
     * after this method runs.
     */
    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        setToolbarActions(new ReloadCallback(this));
        binding.favouriteButton.setOnClickListener(this::onFavouriteClick);
        binding.detailsButton.setOnClickListener(this::onShareClick);
        binding.basketLayout.getRoot().setOnClickListener(this::onBasketClick);
        binding.basketLayout.basketButton.setListener(new BasketButton.QuantityListener() {
            @Override
            public void onOrderLimitReached(boolean isIncrementing, int orderLimit, boolean isMaximumAmountReached) {
                // When isMaximumAmountReached is true, the warning from showItemLimitWarning is shown before
                // the presenter gets the new quantity.
                if (isMaximumAmountReached){
                    showItemLimitWarning();
                }
                presenter.onUpdateQuantity(isIncrementing, orderLimit);
            }

            // currentAmount is not used; the presenter always gets 1 here, while onAddOneClick
            // passes 6 to the same method.
            @Override
            public void onQuantityChanged(boolean isIncrementing, int currentAmount) {
                presenter.onQuantityChangedRecipe(isIncrementing, 1);
            }

            // Ignores focus changes of the basket quantity button.
            @Override
            public void onFocusChanged(boolean hasFocus) {

            }
        });
        binding.basketLayout.addOneButton.setOnClickListener(this::onAddOneClick);
        binding.basketLayout.increaseButton.setOnClickListener(this::onIncreaseClick);
        binding.basketLayout.decreaseButton.setOnClickListener(this::onDecreaseClick);
        binding.basketLayout.removeButton.setOnClickListener(this::onRemoveClick);
        setupRecommendedCarousel();
        setupStaticCarousel();
        setupMboxCarousel();
        setupProductCarousel();

    }

    private void onFavouriteClick(View view) {
        presenter.loadRecipe();
    }

    /**
     * Passes the consent state for a fixed consent id to presenter.onVideo.
     */
    private void onShareClick(View view) {
        presenter.onVideo(OneTrustManager.isSdkConsentGiven(requireActivity(), "80f29ec5-1a8e-4e69-af7e-230c927977cf"));
    }

    private void onBasketClick(View view) {
        presenter.onNameClicked();
    }

    private void onAddOneClick(View view) {
        presenter.onQuantityChangedRecipe(true, 6);
    }

    /**
     * Increase calls presenter.onRefreshed, while decrease and remove both call
     * presenter.onAddAll.
     */
    private void onIncreaseClick(View view) {
        presenter.onRefreshed();
    }

    private void onDecreaseClick(View view) {
        presenter.onAddAll();
    }

    private void onRemoveClick(View view) {
        presenter.onAddAll();
    }

    /**
     * Called only through showLoadingPlaceholders. Hides the carousel but shows its section, with
     * the placeholder and all shimmers running; showTile or showErrorState later decides whether
     * the section stays.
     */
    private void showProductsLoaded() {
        binding.mboxCarousel.setVisibility(View.GONE);
        binding.mboxSection.setVisibility(View.VISIBLE);
        binding.loadingPlaceholder.setVisibility(View.VISIBLE);
        binding.shimmerHeader.startShimmer();
        binding.shimmerTop.shimmerFirst.startShimmer();
        binding.shimmerTop.shimmerSecond.startShimmer();
        binding.shimmerTop.shimmerThird.startShimmer();
        binding.shimmerTop.shimmerFourth.startShimmer();
        binding.shimmerTop.shimmerFifth.startShimmer();
        binding.shimmerBottom.shimmerFirst.startShimmer();
        binding.shimmerBottom.shimmerSecond.startShimmer();
        binding.shimmerBottom.shimmerThird.startShimmer();
        binding.shimmerBottom.shimmerFourth.startShimmer();
        binding.shimmerBottom.shimmerFifth.startShimmer();
    }

    /**
     * After stopping the placeholders, hides both the mbox section and the mbox carousel.
     */
    private void showErrorState() {
        resetViews();
        binding.mboxSection.setVisibility(View.GONE);
        binding.mboxCarousel.setVisibility(View.GONE);
    }

    /**
     * Reapplies the brand blue status bar on every resume, as onPostResume also does.
     */
    @Override
    public void onResume() {
        super.onResume();
        setStatusBarStyle(R.color.brand_blue, false);

    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        setStatusBarStyle(R.color.brand_blue, false);
    }
}
