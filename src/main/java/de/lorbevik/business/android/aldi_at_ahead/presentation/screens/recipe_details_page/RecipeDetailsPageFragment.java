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
 * Screen for a single recipe. It implements several view contracts and only renders what the
 * presenter sends. User actions go back to the presenter with carousel positions passed through
 * unchanged.
 */
public class RecipeDetailsPageFragment extends BaseHiltFragment<ProductDetailBinding4> implements RecipeDetailsView2, IngredientsFragment.RecipeIngredientListener, RecipeDetailsView, AnalyticsTracker {

    @Inject
    DebugDataSource tracker;
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. The result arrives in onShareResult.
     */
    ActivityResultLauncher<Intent> shareLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (result) -> onShareResult(result));
    @Inject
    RecipeDetailsPresenter presenter;
    private ProductDetailBinding4 binding;
    private RecipeTabsAdapter tabAdapter;
    /**
     * Holds the fragment most recently created by newInstance until that fragment is destroyed.
     * putMboxArguments writes to this instance, not to the receiver.
     */
    private static RecipeDetailsPageFragment lastInstance;

    /**
     * Each call replaces lastInstance. The recipe id is read back under the same key in
     * onReadyToDisplay.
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
     * Quantity, selection, removal and checkbox events are forwarded with the carousel position as
     * given.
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
     * Tagged "static". The presenter gets the same callbacks as the mbox carousel and tells them
     * apart by this tag.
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

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void showListing(@NonNull ProductListingItem item) {
        binding.basketLayout.setShowBasket(true);
        binding.basketLayout.setItem(item);
        binding.basketContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return 2131558570;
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
    public void showErrorMessage(String message) {
        ImageLoader.loadRecipeImage(binding.arrowIcon, binding.favoriteIcon, message);
    }

    @Override
    public void setFavorite(boolean delayed) {
        // Sets the favourite button's icon, label and accessibility text together so they stay
        // consistent. The scale animation runs only when delayed is true.
        binding.favouriteButton.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), 2131230973, null), null, null);
        binding.favouriteButton.setText(getString(2131952620));
        ViewUtils.setAccessibility(binding.favouriteButton, Boolean.TRUE, ViewUtils.ButtonType.BUTTON.getValue(), getString(2131951775));
        if (delayed) {
            ViewAnimations.scaleIn(binding.favouriteButton);
        }
    }

    /**
     * Replaces the whole argument Bundle of lastInstance, so the recipe id has to be put in again
     * here. Precondition: newInstance has already run, otherwise lastInstance is null.
     */
    public void putMboxArguments(@NonNull String recipeId, String s) {
        Bundle args = new Bundle();
        args.putString("ARGUMENT_RECIPE_ID", recipeId);
        args.putString("argument_mbox_id", s);
        lastInstance.setArguments(args);
    }

    @Override
    public void showProduct(CarouselViewModel carouselViewModel) {
        binding.mboxCarousel.setViewModel(carouselViewModel);
        binding.mboxCarousel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(boolean delayed) {
        // Mirror of setFavorite with the other icon, label and accessibility text. Keep the two in
        // step.
        binding.favouriteButton.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), 2131230971, null), null, null);
        binding.favouriteButton.setText(getString(2131952619));
        ViewUtils.setAccessibility(binding.favouriteButton, Boolean.TRUE, ViewUtils.ButtonType.BUTTON.getValue(), getString(2131951777));
        if (delayed) {
            ViewAnimations.scaleIn(binding.favouriteButton);
        }
    }

    @Override
    public void hideLoading() {
        binding.messageContainer.showMessage("rdp_proposition_message", InfoMessageContainer.MessageType.WARNING, getString(2131952193), null, 4000);
    }

    @Override
    public void showLoadingIndicator() {
        IngredientTracker.trackAddIngredients();
    }

    @Override
    public void showIngredientInfo(int numOfProducts, String productName, int sourceIndex, String quantityUnitLabel) {
        // Only source indexes 4, 3 and 1 have an effect. Any other value shows nothing.
        switch (sourceIndex) {
            case 4:
                binding.recipeProductsCarousel.showProductLimit(numOfProducts, productName, quantityUnitLabel, true);
                break;
            case 3:
                // The presenter hands the list's item count in as the unit label and its maximum as
                // the product name: "5 of 100 items on your list".
                String message = String.format(getString(2131952166), quantityUnitLabel, productName);
                binding.messageContainer.showMessage("rdp_proposition_message", InfoMessageContainer.MessageType.FAVINFO, message, null, 3000);
                break;
            case 1:
                binding.recommendedProductsCarousel.showProductLimit(numOfProducts, productName, quantityUnitLabel, true);
                break;
        }
    }

    @Override
    public void showTitle(@NonNull String recipeId, String mboxId) {
        // newInstance must run first so that lastInstance points at the new fragment. The mbox id
        // is then added to its arguments. setArguments throws once that fragment's state has been
        // saved.
        navigateToBaseFragment(RecipeDetailsPageFragment.newInstance(recipeId), "RecipeDetailsPageFragment");
        putMboxArguments(recipeId, mboxId);
    }

    @Override
    public void onItemClick(int position) {
        presenter.onRemoveAt(position);
    }

    @Override
    public void onSubmit() {
        presenter.addAllSelected();
    }

    @Override
    public void trackSelection(String variationInfo, int qty, String referrerUrl) {
        // The three arguments are not used. requireActivity throws if the fragment is detached.
        requireActivity().runOnUiThread(this::showErrorState);
    }

    @Override
    public void showIngredients(@NonNull List<String> products) {
        binding.ingredientsList.setVisibility(View.VISIBLE);
        binding.ingredientsList.setItems(14, products, 2131558732);
    }

    @Override
    protected void onReadyToDisplay() {
        super.onReadyToDisplay();

        // Without arguments, both ids reach presenter.bind as null.
        String id = null;
        String mboxId = null;
        if (getArguments() != null) {
            id = getArguments().getString("ARGUMENT_RECIPE_ID");
            mboxId = getArguments().getString("argument_mbox_id");
        }
        presenter.bind(id, mboxId);
    }

    @Override
    public void showEmptyState() {
        // Skips the dialog when the fragment is not attached. The dialog's link opens the
        // preference center.
        if (getActivity() != null) {
            AldiDialogFactory.INSTANCE.createLinkedDialog(requireActivity(), this::openPreferenceCenter).show();
        }
    }

    @Override
    public void hideEmptyState() {
        binding.messageContainer.showMessage("rdp_proposition_message", InfoMessageContainer.MessageType.FAVINFO, getString(2131952826), null, 4000);
    }

    @Override
    protected void setupScreenTransitions() {
        super.setupScreenTransitions();
        setStatusBarStyle(2131100484, false);
        setToolbarViewModel(IconButtonViewModel.builder().backgroundColor(2131100484).leftIcon(2131231357, getString(2131951654)).rightIcon(2131231356, getString(2131951738)).build());
        showViewModel(DialogBuilder.builder().title(getString(2131952763)).message(getString(2131952760)).primaryButton(getString(2131952764)).build());

        binding.detailsButton.setText(getString(2131952636));
        binding.allergensHeader.setText(getString(2131952635));
        binding.tagsHeader.setText(getString(2131952634));
        binding.ingredientsHeader.setText(getString(2131952631));
        binding.imagesHeader.setText(getString(2131952629));
        binding.nutritionHeader.setText(getString(2131952621));

        // Runs after the static headers and toolbar are set up.
        presenter.setPromotionData(this);
    }

    @Override
    public void showNutritionInfo(@NonNull String recipeName, @NonNull String nutrition) {
        Intent shareIntent = ShareIntents.createShareIntent(getString(2131952793), getString(2131952792, recipeName, nutrition));
        // The chooser wraps the share intent. Only RESULT_OK leads to the rating prompt (see
        // onShareResult).
        shareLauncher.launch(Intent.createChooser(shareIntent, getString(2131952791)));
        hideOverlay();
    }

    @Override
    public void showServings(int qty) {
        binding.recommendedProductsCarousel.setItemSelected(qty, true);
    }

    @Override
    public void trackEvent(String ids, int position, boolean animate, String mboxId) {
        // ids is a comma-separated list, and each piece is parsed on its own as a ProductRef.
        // Because the split happens at every comma, each piece must be a complete JSON object with
        // no comma inside it. Null ids is treated as empty for the split.
        ArrayList<String> s = new ArrayList<>(Arrays.asList(ValueUtils.firstNonNull(ids, "").split(",")));
        List<ProductRef> products = new ArrayList<>();
        for (String id : s) {
            try {
                products.add(new Gson().fromJson(id, ProductRef.class));
            } catch (Exception e) {
                trackSelection(ids, position, mboxId);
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
            contentTile.setHeading(getString(2131952630));
            contentTile.setContentType("RECIPE");
            contentTile.setMboxId(mboxId);

            presenter.saveCarouselTile(contentTile, position);
        } else {
            trackSelection(ids, position, mboxId);
        }
    }

    @Override
    public void showTags(@NonNull List<String> tags) {
        binding.tagsList.setVisibility(View.VISIBLE);
        binding.tagsList.setItems(14, tags, 2131558732);
    }

    @Override
    public void addProduct(@NonNull CarouselViewModel carouselViewModel) {
        carouselViewModel.setHeader(getString(2131952633));
        binding.staticCarousel.setViewModel(carouselViewModel);
        binding.staticCarousel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRetry() {
        presenter.refresh();
    }

    @Override
    public void showDescription(@NonNull String s, String videoType) {
        if (getActivity() != null) {
            // Matches "YOUTUBE" ignoring case. Every other type goes to the generic video player.
            // videoType must not be null.
            if (videoType.equalsIgnoreCase("YOUTUBE")) {
                startActivity(YoutubeVideoActivity.newIntent(getActivity(), s));
            } else {
                startActivity(ProductVideoActivity.newIntent(getActivity(), s));
            }
        }
    }

    @Override
    public void showImages(@NonNull List<String> images) {
        binding.imagesList.setVisibility(View.VISIBLE);
        binding.imagesList.setItems(14, images, 2131558732);
    }

    @Override
    public void onPrepareScreen() {
        super.onPrepareScreen();
        // tabAdapter stays null until showCatalog has run.
        if (tabAdapter != null) {
            tabAdapter.reset();
        }
    }

    @Override
    public void dismissDialog() {
        // Shown only while attached and while the presenter has a current recipe.
        if (getActivity() != null && presenter.getCatalogData() != null) {
            AldiDialogFactory.INSTANCE.createConfirmDialog(getActivity(), this::onDialogConfirmed).show();
        }
    }

    @Override
    public void showSuccessMessage() {
        IngredientTracker.trackAddAllIngredients();
    }

    @Override
    public void onRefreshRequested() {
        super.onRefreshRequested();
        setStatusBarStyle(2131100484, false);
    }

    @Override
    public void hideLoadingIndicator() {
        SocialAnalytics.trackSocialShare();
    }

    @Override
    public void showCatalog(@NonNull CatalogPage catalogPage) {
        // Tab order: two fixed tabs, then a promotions tab only when there is at least one
        // promotion.
        binding.setProduct(catalogPage);

        List<String> list = new ArrayList<>();
        list.add(getString(2131952625));
        list.add(getString(2131952627));

        if (catalogPage.getPromotions() != null && catalogPage.getPromotions().size() > 0) {
            list.add(getString(2131952378));
        }
        // The adapter and tabs are built only on the first call. Later calls keep the original tab
        // list and data, even if the promotions have changed.
        if (tabAdapter == null) {
            tabAdapter = new RecipeTabsAdapter(getChildFragmentManager(), list, catalogPage.getProducts(), catalogPage.getTags(), catalogPage.getFacets(), catalogPage.getSortKey(), catalogPage.getPromotions());
            tabAdapter.setupViewPager(binding.frameContainer);
            tabAdapter.setupTabLayout(binding.tabs);
        }
        // The first label is used when both badge text and share title are null or empty.
        // Otherwise the second label is used.
        ViewUtils.setAccessibility(binding.detailsButton, Boolean.TRUE, ViewUtils.ButtonType.BUTTON.getValue(), getString((!PriceHtmlUtils.isNotNullOrEmpty(catalogPage.getBadgeText()) && !PriceHtmlUtils.isNotNullOrEmpty(catalogPage.getShareTitle())) ? 2131951705 : 2131951745));
    }

    @Override
    public void refreshScreen2() {
        showMessage("rdp_proposition_message", InfoMessageContainer.MessageType.INFO, getString(2131952194), null, 4000);
    }

    @Override
    public void showRecipeDetails(@NonNull String recipeId, String recipeName, String recipePrice) {
        trackProductPageView("Recipe_" + recipeId, "RDP", null, recipeName, recipePrice, "");
    }

    @Override
    public void showPriceInfo(boolean lebensmitte, String lebensmittel, String omaName) {
        // Removes any message already shown under this id, so the new message is not queued behind
        // it.
        if (binding.messageContainer.getVisibility() == View.VISIBLE) {
            binding.messageContainer.hideMessage("recipe_message_id", false);
        }
        // When lebensmitte is true, the message is formatted with lebensmittel and omaName in that
        // order. Otherwise a fixed text is used.
        String message = lebensmitte ? String.format(getString(2131952166), lebensmittel, omaName) : getString(2131952210);
        binding.messageContainer.showMessage("recipe_message_id", InfoMessageContainer.MessageType.RECIPEINFO, message, null, 3000);
    }

    @Override
    public void navigateBack() {
        if (isAdded()) {
            hideOverlay();
        }
    }

    @Override
    public void showRating(int position, Boolean add, String ids) {
        // Runs on the main thread after 500 ms. ids selects the carousel, position the item, add
        // the new state.
        new Handler(Looper.getMainLooper()).postDelayed(() -> applyBasketState(ids, position, add), 500);
    }

    @Override
    public void showErrorDialog(int position, RecommendationType type) {
        // Each recommendation type clears an item in its own carousel or shows a message. Types
        // not listed do nothing.
        switch (type) {
            case RECOMMENDEDPRODUCT:
                binding.recommendedProductsCarousel.clearProductItem(position);
                break;
            case RECOMMENDEDWINE:
                showMessage("rdp_proposition_message", InfoMessageContainer.MessageType.INFO, getString(2131952194), null, 4000);
                break;
            case PRODUCTINRECIPE:
                binding.recipeProductsCarousel.clearProductItem(position);
                break;
        }
    }

    /**
     * "mbox" routes to the mbox carousel and "static_product" to the recommended carousel. Any
     * other value, including null, routes to the static carousel.
     */
    private void applyBasketState(String ids, int position, Boolean add) {
        if ("mbox".equals(ids)) {
            binding.mboxCarousel.updateRecipeItem(position, add);
        } else
            if ("static_product".equals(ids)) {
            binding.recommendedProductsCarousel.updateRecipeItem(position, add);
        } else {
            binding.staticCarousel.updateRecipeItem(position, add);
        }
    }

    @Override
    public void showMessage(@NonNull String productId) {
        navigateToBaseFragment(ProductDetailsFragment.newInstance(productId), "ProductDetailsPageFragment");
    }

    /**
     * Undoes showProductsLoaded. Both methods must list the same shimmer views, or a shimmer keeps
     * running.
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
    public void showRecipeSummary(@NonNull String ing, boolean includes, boolean favorite, String recipeName, double recipePrice, String isFavorite) {
        // favorite decides which tracker receives the change. Only the wishlist tracker gets the
        // price and isFavorite.
        if (favorite) {
            ProductTracker.trackWishlistChange(ing, "RDP", includes, recipeName, recipePrice, isFavorite);
        } else {
            IngredientTracker.trackMyRecipeChange(ing, "RDP", includes, recipeName);
        }
    }

    @Override
    public void showAllergens(@NonNull List<String> allergens) {
        binding.allergensList.setVisibility(View.VISIBLE);
        binding.allergensList.setItems(14, allergens, 2131558732);
    }

    @Override
    public void showQuantity(int position) {
        // Precondition: showCatalog has already created tabAdapter.
        tabAdapter.selectTab(position);
    }

    @Override
    public void showTimer(int qty, String productName) {
        // Runs after 500 ms. productName is used as the carousel selector and qty as the item
        // position (see highlightItem).
        new Handler(Looper.getMainLooper()).postDelayed(() -> highlightItem(productName, qty), 500);
    }

    /**
     * Uses the same routing as applyBasketState.
     */
    private void highlightItem(String ids, int qty) {
        if ("mbox".equals(ids)) {
            binding.mboxCarousel.setItemSelected(qty, true);
        } else
            if ("static_product".equals(ids)) {
            binding.recommendedProductsCarousel.setItemSelected(qty, true);
        } else {
            binding.staticCarousel.setItemSelected(qty, true);
        }
    }

    @Override
    public void removeProduct(@NonNull CarouselViewModel carouselViewModel) {
        carouselViewModel.setHeader(getString(2131952632));
        binding.recommendedProductsCarousel.setViewModel(carouselViewModel);
        binding.recommendedProductsCarousel.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTile(@NonNull BaseTileViewModel tile, int position) {
        CarouselViewModel carouselViewModel;
        // A tile that is not a carousel is treated like an empty carousel.
        if (tile instanceof CarouselViewModel) {
            carouselViewModel = (CarouselViewModel) tile;
        } else {
            carouselViewModel = null;
        }
        // Placeholders stop in both branches. An empty or missing carousel hides the whole mbox
        // section.
        resetViews();
        if (carouselViewModel != null && !carouselViewModel.getItems().isEmpty()) {
            // The presenter keeps this view model so mbox events can be resolved against it.
            presenter.setSessionPublic(carouselViewModel);
            binding.mboxCarousel.setViewModel(carouselViewModel);
            binding.mboxCarousel.setVisibility(View.VISIBLE);
        } else {
            binding.mboxSection.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateProduct(@NonNull CarouselViewModel carouselViewModel) {
        carouselViewModel.setHeader(getString(2131952624));
        binding.recipeProductsCarousel.setViewModel(carouselViewModel);
        binding.recipeProductsCarousel.setVisibility(View.VISIBLE);
    }

    @Override
    public void scrollToStep(int position) {
        binding.recipeProductsCarousel.setItemSelected(position, true);
    }

    @Override
    public void showLoadingPlaceholders() {
        // Hops to the UI thread because callers may be on another thread. requireActivity throws
        // if the fragment is detached.
        requireActivity().runOnUiThread(this::showProductsLoaded);
    }

    private void openPreferenceCenter() {
        OneTrustManager.getSdk(requireContext().getApplicationContext()).showPreferenceCenterUI(requireActivity());
    }

    private void onDialogConfirmed() {
        presenter.onShare();
    }

    @Override
    public void onRetry6() {
        binding.messageContainer.showMessage("rdp_proposition_message", InfoMessageContainer.MessageType.FAVINFO, getString(2131952210), null, 3000);
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy, while binding is still set, so timed message updates
        // do not run on a destroyed screen.
        binding.messageContainer.cancelPendingUpdates();
        if (lastInstance == this) {
            lastInstance = null;
        }
        super.onDestroy();
    }

    private void onShareResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            presenter.promptRateAfterShare();
        }
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();
        setToolbarActions(new ReloadCallback(this));
        binding.favouriteButton.setOnClickListener(this::onFavouriteClick);
        binding.detailsButton.setOnClickListener(this::onShareClick);
        binding.basketLayout.getRoot().setOnClickListener(this::onBasketClick);
        binding.basketLayout.basketButton.setListener(new BasketButton.QuantityListener() {
            @Override
            public void onOrderLimitReached(boolean orderLimitReached, int transferredFieldValue, boolean transferredFieldState) {
                // When transferredFieldState is true, the warning from hideLoading is shown before
                // the presenter gets the new quantity.
                if (transferredFieldState){
                    hideLoading();
                }
                presenter.onUpdateQuantity(orderLimitReached, transferredFieldValue);
            }

            @Override
            public void onQuantityChanged(boolean orderLimitReached, int transferredFieldValue) {
                // The reported value is not passed on. The presenter always receives 1.
                presenter.onQuantityChangedRecipe(orderLimitReached, 1);
            }

            @Override
            public void onFocusChanged(boolean hasFocus) {

            }
        });
        binding.basketLayout.addOneButton.setOnClickListener(this::onAddOneClick);
        binding.basketLayout.increaseButton.setOnClickListener(this::onIncreaseClick);
        binding.basketLayout.decreaseButton.setOnClickListener(this::onDecreaseClick);
        binding.basketLayout.removeButton.setOnClickListener(this::onRemoveClick);
        // The four carousel listeners are attached here, after the basket controls.
        setupRecommendedCarousel();
        setupStaticCarousel();
        setupMboxCarousel();
        setupProductCarousel();

    }

    private void onFavouriteClick(View view) {
        presenter.loadRecipe();
    }

    private void onShareClick(View view) {
        // The presenter receives whether consent was given for the given id.
        presenter.onVideo(OneTrustManager.isSdkConsentGiven(requireActivity(), "80f29ec5-1a8e-4e69-af7e-230c927977cf"));
    }

    private void onBasketClick(View view) {
        presenter.onNameClicked();
    }

    private void onAddOneClick(View view) {
        presenter.onQuantityChangedRecipe(true, 6);
    }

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
     * Shows the placeholder inside the mbox section while the carousel itself stays hidden.
     * resetViews reverses this.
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
     * Stops the placeholders and hides the whole mbox section.
     */
    private void showErrorState() {
        resetViews();
        binding.mboxSection.setVisibility(View.GONE);
        binding.mboxCarousel.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar style is applied again on each resume so it holds when returning to this
        // screen.
        setStatusBarStyle(2131100484, false);

    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        setStatusBarStyle(2131100484, false);
    }
}
