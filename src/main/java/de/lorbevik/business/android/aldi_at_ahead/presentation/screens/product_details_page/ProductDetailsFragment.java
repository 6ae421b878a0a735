/*
 * Drives a product details screen. It reads a product id and an optional mbox id from its
 * arguments and asks the injected presenter to load that product. The presenter then calls back
 * through the ProductDetailsView and ProductDetailsView2 methods, which write into views of one
 * CatalogBinding. User input flows the other way: clicks, checkboxes, spinners, the basket button,
 * both carousels and the adapters forward to presenter methods, and carousel events are tagged
 * "static" or "mbox". The binding must be set before any view method runs, and the presenter must
 * be injected before readArguments or any forwarded event. A static field remembers the newest
 * instance so putMboxArguments can replace its arguments.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page;

import app.basket.ProductInBasketViewModel;
import app.analytics2.AnalyticsTracker;
import app.analytics2.IngredientTracker;
import analytics.FavouriteTracker;
import analytics.ProductImpressionTracker;
import app.analytics2.ProductTracker;
import app.analytics2.ReminderTracker;
import app.analytics2.SocialAnalytics;
import analytics.ScreenTracker;
import analytics.SearchTracker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;

import de.lorbevik.business.android.aldi_at_ahead.BR;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.SelectableItem;

import app.viewmodel.carousel.CarouselViewModel;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import app.ui.DialogBuilder;
import app.ui.IconButtonViewModel;

import app.databinding.CatalogBinding;
import app.databinding.OptionsBinding;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ProductRef;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ContentTile;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.InfoMessageContainer;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.add_remove_product.BigBasketButton;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.details_carousel.DetailsCarousel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.main.RedeemVoucherActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.pdf_viewer.PdfViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.BundleItemsAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.ProductImagePagerAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.BadgeAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.ProductDocumentsAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.ProductFeatureAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.adapters.RadioOptionAdapter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.delivery_returns.DeliveryReturnsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description.ProductDescriptionFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageListViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer.ImageViewerActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.ingredients.IngredientsFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.nutritionandgeneralinfo.NutritionInfoFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.ProductVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.productvideo.YoutubeVideoActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage.ThreeSixtyImageActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.warranty.WarrantyFragment;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.SearchActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ActivityUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ContentType;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ShareIntents;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.TextFormatUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.CatalogProductDetailViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.catalog.ProductSummary;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.listing.ProductListingItem;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.MediaAsset;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.FeatureViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.ProductSafetyContactInformationViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.PriceInfoViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.PriceInfo;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.Specification;
import de.lorbevik.business.android.aldi_at_ahead.utils.ValueUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.OneTrustManager;
import de.lorbevik.business.android.aldi_at_ahead.utils.CountryCode;
import de.lorbevik.business.android.aldi_at_ahead.utils.EnergyLabelHelper;
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserUtils;

import webview.EventData;
import webview.TrackingData;

import info.InfoFragment;

import listeners.SimpleItemSelectedListener;

import app.manufacturer.ProductSafetyContactFragment;

import app.media.MimeType;

import filestore.DebugDataSource;

import app.tiles.BaseTileViewModel;

import tracking.TrackingView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the view for the presenter and as the listener for its own adapters. The constructor
 * hands this object to the image pager, feature and document adapters, and setupViews hands it to
 * the bundle adapter, so their callbacks arrive on the methods below.
 */
public class ProductDetailsFragment extends HiltInjectableFragment<CatalogBinding>
        implements ProductDetailsView, ProductDetailsView2, ProductFeatureAdapter.Listener, BundleItemsAdapter.Listener,
        ProductDocumentsAdapter.Listener, ProductDetailsActions, ProductDetailsListener, TrackingView,
        ProductImagePagerAdapter.ImageClickListener {
    /**
     * Holds the fragment most recently built by newInstance until that fragment is destroyed.
     * putMboxArguments writes to this field, not to the fragment it is called on.
     */
    private static ProductDetailsFragment instance;
    /**
     * Created anew by setPrimaryVariants, and read by that spinner's listener and by
     * refreshVariantSelector. Both of those need setPrimaryVariants to have run first.
     */
    RadioOptionAdapter primaryVariantAdapter;
    /**
     * Created anew by setSecondaryVariants and read by its spinner listener;
     * setSecondaryVariantsEnabled reaches the same object through the spinner's adapter.
     */
    RadioOptionAdapter secondaryVariantAdapter;
    /**
     * Target of nearly every user event and the source of most view calls. It stays null until
     * setupViews runs the injector, which is why onShareResult, onViewVisible and onPostResume
     * check it.
     */
    @Inject
    ProductDetailsPresenter presenter;
    @Inject
    DebugDataSource debugDataSource;
    /**
     * Assigned only in setBinding; every view access in this class goes through it, so view
     * methods called before setBinding fail with a NullPointerException.
     */
    @NonNull
    private CatalogBinding binding;
    // The video the page opens outside the app when the in-app player has no consent.
    private String videoUrl = "";
    /**
     * Built in setupViews, after the constructor has already built the other adapters, because it
     * is created there rather than as a final field.
     */
    private BundleItemsAdapter bundleItemsAdapter;
    /**
     * Registered in onCreate and used by shareProduct and shareLink, which both skip the launch
     * while it is still null.
     */
    private ActivityResultLauncher<Intent> shareLauncher;
    private final String moqErrorKey;
    /**
     * Stays null until readArguments finds a product id in the arguments.
     */
    private String productId;
    /**
     * readArguments overwrites this with the bundle's value, which is null when the arguments came
     * only from newInstance.
     */
    private String mboxId;
    @NonNull
    private final ProductImagePagerAdapter imagePagerAdapter;
    @NonNull
    private final ProductFeatureAdapter featureAdapter;
    private final BadgeAdapter logoAdapter;
    @NonNull
    private final ProductDocumentsAdapter documentsAdapter;
    /**
     * Kept in step with the pager's images by showImages, so the page-change listener can turn a
     * page position back into its URL.
     */
    private final List<String> imageUrls;
    /**
     * The first image's URL, or "" when there are no images; the gallery button passes it to the
     * presenter.
     */
    private String firstImageUrl;

    /**
     * Adapters get this fragment as their listener. The ids here are only defaults until readArguments
     * reads the arguments.
     */
    public ProductDetailsFragment() {
        moqErrorKey = "BASKETPDPMOQ_ERROR_KEY";
        productId = null;
        mboxId = "";
        imagePagerAdapter = new ProductImagePagerAdapter(this);
        featureAdapter = new ProductFeatureAdapter(this);
        logoAdapter = new BadgeAdapter();
        documentsAdapter = new ProductDocumentsAdapter(this);
        imageUrls = new ArrayList<>();
        firstImageUrl = "";
    }

    /**
     * Called from setupComponentListeners. It connects each static control to one presenter call,
     * either through the small private handlers below or directly. It also runs the base
     * setupClickListeners, which setupClickListeners in this class has already run once.
     */
    private void setupViewListeners() {
        super.setupClickListeners();
        // When the base fragment retries, the callback forwards to presenter.onReloadClick.
        setRetryCallback(new ProductDetailsRefreshCallback(this));
        binding.imagePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With no known URLs the selection is not reported. A null entry is reported as
                // "", so the presenter always receives a non-null URL for a page.
                if (imageUrls.size() > 0) {
                    String url = imageUrls.get(position) != null ? imageUrls.get(position) : "";
                    presenter.onImageSelected(position, url);
                }
            }
        });
        ViewUtils.setOnClick(binding.primaryActionButton, () -> onPrimaryActionClicked());
        ViewUtils.setOnClick(binding.secondaryActionButton, () -> onSecondaryActionClicked());
        ViewUtils.setOnClick(binding.favouriteButton, () -> onFavouriteButtonClicked());
        ViewUtils.setOnClick(binding.manufacturerRow, () -> onManufacturerRowClicked());
        ViewUtils.setOnClick(binding.productInfoRow, () -> onProductInfoRowClicked());
        ViewUtils.setOnClick(binding.documentsRow, () -> onDocumentsRowClicked());
        ViewUtils.setOnClick(binding.ingredientsRow, () -> onIngredientsRowClicked());
        ViewUtils.setOnClick(binding.descriptionRow, () -> onDescriptionRowClicked());
        ViewUtils.setOnClick(binding.storeButton, () -> onStoreButtonClicked());
        ViewUtils.setOnClick(binding.deliveryRow, () -> onDeliveryRowClicked());
        ViewUtils.setOnClick(binding.galleryButton, () -> onGalleryButtonClicked());
        ViewUtils.setOnClick(binding.warrantyRow, () -> onWarrantyRowClicked());
        // The three checkboxes map to three different presenter toggles: primary to onAlertToggle,
        // secondary to onWishlistToggle, tertiary to onAlertsToggle.
        ViewUtils.setOnCheckedChange(binding.primaryServiceOption.checkbox, checked -> onPrimaryServiceOptionChanged(checked));
        ViewUtils.setOnCheckedChange(binding.secondaryServiceOption.checkbox, checked -> onSecondaryServiceOptionChanged(checked));
        ViewUtils.setOnCheckedChange(binding.tertiaryServiceOption.checkbox, checked -> onTertiaryServiceOptionChanged(checked));
        // The labels are fixed strings set here once, while
        // setPrimary/Secondary/TertiaryServiceOptionChecked only change the checked state later.
        binding.primaryServiceOption.setLabel(getString(R.string.reminder_online_label));
        binding.secondaryServiceOption.setLabel(getString(R.string.reminder_store_label));
        binding.tertiaryServiceOption.setLabel(getString(R.string.reminder_label));
        ViewUtils.setOnClick(binding.nutritionRow, () -> onNutritionRowClicked());
        ViewUtils.setOnClick(binding.energyLabelImage, () -> onEnergyLabelClicked());
        ViewUtils.setOnClick(binding.energyDatasheetLink, () -> onEnergyDatasheetClicked());
        ViewUtils.setOnClick(binding.fenteVexAvailability.infoButton, () -> onFenteVexInfoClicked());
        ViewUtils.setOnClick(binding.dropShipAvailability.infoButton, () -> onDropShipInfoClicked());
        ViewUtils.setOnClick(binding.productInfoLink, () -> onProductInfoLinkClicked());
        binding.quantityInfoIcon.setOnClickListener(view -> onQuantityInfoClicked(view));
    }

    // Hides the divider of the last visible section row when there are no related items below it
    private void hideLastSectionDivider(@NonNull CatalogProductDetailViewModel product) {
        // Only the first match in this chain loses its divider. For example, a product with a
        // description and warranties hides only the description row's divider. Nothing changes
        // while related items exist.
        if (product.getRelatedItems().isEmpty()) {
            if (product.hasDescription()) {
                binding.descriptionRow.setDividerVisibility(false);
            } else if (!product.getWarranties().isEmpty()) {
                binding.warrantyRow.setDividerVisibility(false);
            } else if (product.hasManufacturerInfo()) {
                binding.manufacturerRow.setDividerVisibility(false);
            } else if (CollectionUtils.isNotEmpty(product.getNutritionInfo()) && binding.nutritionRow.getVisibility() == 0) {
                binding.nutritionRow.setDividerVisibility(false);
            } else if (product.hasIngredients() && binding.ingredientsRow.getVisibility() == 0) {
                binding.ingredientsRow.setDividerVisibility(false);
            } else if (product.hasProductInfo()) {
                binding.productInfoRow.setDividerVisibility(false);
            }
        }
    }

    private void applyCarouselFavourite(String carouselType, int position, Boolean favourite) {
        // Any carouselType other than "mbox" or "static" changes nothing. updateCarouselFavourite
        // calls this after a half-second delay.
        if ("mbox".equals(carouselType)) {
            binding.mboxCarousel.setFavourite(position, favourite);
        } else if ("static".equals(carouselType)) {
            binding.staticCarousel.setFavourite(position, favourite);
        }
    }

    private void onPrimaryActionClicked() {
        // The consent state for a fixed SDK identifier is read on every click and passed to the
        // presenter, so a consent change made in the preference center counts on the next tap.
        presenter.onPrimaryActionClicked(OneTrustManager.isSdkConsentGiven(requireActivity(), "80f29ec5-1a8e-4e69-af7e-230c927977cf"));
    }

    private void onStoreButtonClicked() {
        // A null store selector argument is passed; the presenter decides what the store button
        // opens.
        presenter.onStoreSelectorClick(null);
    }

    private void onDeliveryRowClicked() {
        presenter.onDeliveryClicked();
    }

    private void onGalleryButtonClicked() {
        // Passes "" until showImages has received at least one image.
        presenter.onGalleryClicked(firstImageUrl);
    }

    private void onWarrantyRowClicked() {
        presenter.onWarrantyClicked();
    }

    private void onPrimaryServiceOptionChanged(boolean checked) {
        presenter.onAlertToggle(checked);
    }

    private void onSecondaryServiceOptionChanged(boolean checked) {
        presenter.onWishlistToggle(checked);
    }

    private void onTertiaryServiceOptionChanged(boolean checked) {
        presenter.onAlertsToggle(checked);
    }

    private void onNutritionRowClicked() {
        presenter.onNutritionClicked();
    }

    private void onEnergyLabelClicked() {
        presenter.onEnergyLabelClick();
    }

    private void onEnergyDatasheetClicked() {
        presenter.onEnergySheetClick();
    }

    private void onSecondaryActionClicked() {
        presenter.onSecondaryActionClicked();
    }

    private void onFenteVexInfoClicked() {
        presenter.onFenteVexInfoClicked();
    }

    private void onDropShipInfoClicked() {
        presenter.onDropShipInfoClicked();
    }

    private void onProductInfoLinkClicked() {
        // The underlined link asks for features with true, while the product info row at
        // onProductInfoRowClicked asks with false.
        presenter.onFeaturesRequest(true);
    }

    private void onQuantityInfoClicked(View view) {
        showQuantityInfoDialog();
    }

    private void toggleFavourite() {
        // Runs one second after the click, so the fragment may have been removed by then; the
        // isAdded check skips the save in that case.
        if (isAdded()) {
            presenter.onSaveClick();
        }
    }

    private void onFavouriteButtonClicked() {
        // The overlay appears at once and the save request follows 1000 ms later through
        // toggleFavourite on the main thread.
        showOverlay();
        new Handler(Looper.getMainLooper()).postDelayed(() -> toggleFavourite(), 1000L);
    }

    private void onManufacturerRowClicked() {
        presenter.onManufacturerClicked();
    }

    private void onProductInfoRowClicked() {
        presenter.onFeaturesRequest(false);
    }

    private void onDocumentsRowClicked() {
        presenter.onDocumentsClick();
    }

    private void onIngredientsRowClicked() {
        presenter.onIngredientsClicked();
    }

    private void onDescriptionRowClicked() {
        presenter.onDescriptionClicked();
    }

    private void onShareResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK, so cancelled shares report nothing. The presenter is checked
        // because it is only injected in setupViews.
        if (result.getResultCode() == -1) {
            ProductDetailsPresenter productDetailsPresenter = presenter;
            if (productDetailsPresenter != null) {
                productDetailsPresenter.showRateAppForShare();
            }
        }
    }

    private void hideRecommendationsSection() {
        // Stops the shimmer first, then hides both the container and the mbox carousel.
        // hideRecommendations (via the UI thread) and showEmptyList both end here.
        hideRecommendationsShimmer();
        binding.recommendationsContainer.setVisibility(View.GONE);
        binding.mboxCarousel.setVisibility(View.GONE);
    }

    private void scrollToBundleSection() {
        // Scrolls the scroll view so the bundle header's top edge lines up with the top.
        // scrollToBundle posts this rather than calling it, so the header position is read on a
        // later main-thread pass.
        binding.scrollView.smoothScrollTo(0, binding.bundleHeader.getTop());
    }

    private void showRecommendationsShimmer() {
        // The carousel is hidden and its container shown, so the shimmer rows take the carousel's
        // place. hideRecommendationsShimmer stops the same eleven shimmer views started here.
        binding.mboxCarousel.setVisibility(View.GONE);
        binding.recommendationsContainer.setVisibility(View.VISIBLE);
        binding.shimmerContainer.setVisibility(View.VISIBLE);
        binding.shimmerHeader.startShimmer();
        binding.shimmerRowTop.tileImage.startShimmer();
        binding.shimmerRowTop.tileTitle.startShimmer();
        binding.shimmerRowTop.tileSubtitle.startShimmer();
        binding.shimmerRowTop.tilePrice.startShimmer();
        binding.shimmerRowTop.tileButton.startShimmer();
        binding.shimmerRowBottom.tileImage.startShimmer();
        binding.shimmerRowBottom.tileTitle.startShimmer();
        binding.shimmerRowBottom.tileSubtitle.startShimmer();
        binding.shimmerRowBottom.tilePrice.startShimmer();
        binding.shimmerRowBottom.tileButton.startShimmer();
    }

    /**
     * Dismiss action for showServiceInfo's single-button dialog; the dialog closes and nothing
     * else happens.
     */
    private static void onAlertDismissed() {}

    private void showPreferenceCenter() {
        // Reached only from the link in showConsentDialog; opens the consent SDK's preference
        // screen on top of this activity.
        OneTrustManager.getSdk(requireContext().getApplicationContext()).showPreferenceCenterUI(requireActivity());
    }

    /**
     * Only the product id is stored here. Unless putMboxArguments follows, readArguments reads a
     * null mbox id.
     */
    public static ProductDetailsFragment newInstance(@NonNull String productId) {
        // Each call replaces the static instance, so putMboxArguments afterwards targets the
        // fragment built here and not an older one.
        instance = new ProductDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("argument_product_id", productId);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * showBadges passes the same growing list each time, so a second call replaces the adapter's
     * badges with the combined list rather than adding to it.
     */
    private void showBadgeLogos(ArrayList<String> logos) {
        binding.badgesSection.setVisibility(View.VISIBLE);
        binding.badgeLogoList.setVisibility(View.VISIBLE);
        logoAdapter.setBadges(logos);
        binding.badgesDivider.setVisibility(View.VISIBLE);
    }

    private void setupStaticLabels() {
        // Only when CountryCode.COUNTRY_DE yields "ch" is the store button's text set directly;
        // otherwise only the binding's label variable is set. setupLabels repeats the same choice.
        if ("ch".equals(CountryCode.COUNTRY_DE.get())) {
            binding.storeButton.setText(getString(2131952544));
            binding.setStoreButtonLabel(getString(2131952544));
        } else {
            binding.setStoreButtonLabel(getString(2131952545));
        }
        binding.setAvailabilityLabel(getString(2131952531));
        SpannableString string = new SpannableString(getString(2131952543));
        // The underline spans the whole string, from 0 to its length, so the full datasheet link
        // text appears underlined.
        string.setSpan(new UnderlineSpan(), 0, string.length(), 0);
        binding.energyDatasheetLink.setText(string);
    }

    private int getFavouriteIcon(boolean updating, boolean favourite) {
        // The updating state wins over the favourite state: (true, true) and (true, false) both
        // return the updating icon; only when not updating does favourite choose between the other
        // two.
        if (updating) {
            return 2131231279;
        }
        return favourite ? 2131231502 : 2131231501;
    }

    private void showQuantityInfoDialog() {
        // The dialog has one button and no action (null), so it only closes.
        AldiDialogFactory.INSTANCE.showDefaultDialog(requireActivity(), getString(2131952265), getString(2131952263), getString(2131952195), null);
    }

    @Override
    public void setMinOrder(int quantity) {
        // setMinOrder, updateMinimumOrderQuantity and setQuantityStep all write the same
        // basket-button minimum, so the last caller decides it.
        binding.basketButton.setMinimumOrder(quantity);
    }

    @Override
    public void showProductLabel(boolean visible, boolean highlighted, int textRes) {
        // With visible true but textRes 0 the label ends hidden, although the background resource
        // is still set from highlighted.
        if (visible) {
            binding.badgeLabel.setVisibility(View.VISIBLE);
            if (textRes == 0) {
                binding.badgeLabel.setVisibility(View.GONE);
            } else {
                binding.badgeLabel.setText(getString(textRes));
            }
            if (highlighted) {
                binding.badgeLabel.setBackgroundResource(2131230947);
            } else {
                binding.badgeLabel.setBackgroundResource(2131230948);
            }
        } else {
            binding.badgeLabel.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131558566;
    }

    @Override
    public void showUnavailableDialog() {
        // Like the quantity info dialog, this has a single button and a null action.
        AldiDialogFactory.INSTANCE.showDefaultDialog(requireActivity(), getString(2131952474), getString(2131952473), getString(2131951808), null);
    }

    @Override
    public void openStoreSearch(boolean isStockChecker, @NonNull String productId, @NonNull String productName, boolean isRegionalProduct, String productImageUrl) {
        if ("ch".equals(CountryCode.COUNTRY_DE.get())) {
            // For "ch" the third argument is always true; elsewhere it repeats isStockChecker.
            startActivity(SearchActivity.buildIntent(requireActivity(), ContentType.STORE, "", true, productId, isStockChecker, productName, isRegionalProduct, productImageUrl));
        } else {
            startActivity(SearchActivity.buildIntent(requireActivity(), ContentType.STORE, "", isStockChecker, productId, isStockChecker, productName, isRegionalProduct, productImageUrl));
        }
    }

    @Override
    public void showDropShipInfo() {
        // Uses the same back-stack tag as showFenteVexInfo, so both info screens share
        // "InfoScreenFragment_TAG".
        navigateToBaseFragment(InfoFragment.newInstance(getString(2131952058), getString(2131952057)), "InfoScreenFragment_TAG");
    }

    @Override
    public void onBundleQuantityChanged(int selectedIndex, boolean increase, int itemIndex) {
        presenter.onBundleQuantityChanged(selectedIndex, increase, itemIndex);
    }

    @Override
    public void shareProduct(@NonNull String name, @NonNull String priceText, boolean withDate, @NonNull String date) {
        String subject;
        String text;
        if (withDate) {
            subject = getString(2131952800);
            // withDate selects the format that takes date first, ahead of name and priceText.
            text = getString(2131952799, date, name, priceText);
        } else {
            subject = getString(2131952790);
            text = getString(2131952789, name, priceText);
        }
        // If the share chooser cannot be launched because the launcher is still null, nothing is
        // shared. hideProgress still runs, so the overlay shown for the share request is cleared
        // either way.
        Intent intent = ShareIntents.createShareIntent(subject, text);
        ActivityResultLauncher<Intent> launcher = shareLauncher;
        if (launcher != null) {
            launcher.launch(Intent.createChooser(intent, getString(2131952784)));
        }
        hideProgress();
    }

    @Override
    public void hideProductImages() {
        // The pager and its indicator are hidden and a placeholder shown in their place;
        // showImages does not undo this.
        binding.imagePager.setVisibility(View.GONE);
        binding.pageIndicator.setVisibility(View.GONE);
        binding.imagePlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public void trackFavouriteAdded(@Nullable String productCode, boolean isProduct) {
        FavouriteTracker.trackAdded(productCode, isProduct);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns the injected field as it stands, so a call before setupViews returns null.
        return presenter;
    }

    public void setupLabels() {
        // Same store and availability labels as setupStaticLabels, without the datasheet link.
        // setupClickListeners runs both, so these labels are written twice with the same values.
        if ("ch".equals(CountryCode.COUNTRY_DE.get())) {
            binding.storeButton.setText(getString(2131952544));
            binding.setStoreButtonLabel(getString(2131952544));
        } else {
            binding.setStoreButtonLabel(getString(2131952545));
        }
        binding.setAvailabilityLabel(getString(2131952531));
    }

    @Override
    public void showVideo(@NonNull String url, String videoType) {
        // videoType must not be null, as equalsIgnoreCase is called on it. "YOUTUBE" in any letter
        // case opens the YouTube player; every other value opens the generic video player.
        if (videoType.equalsIgnoreCase("YOUTUBE")) {
            startActivity(YoutubeVideoActivity.newIntent(requireActivity(), url));
        } else {
            startActivity(ProductVideoActivity.newIntent(requireActivity(), url));
        }
    }

    @Override
    public void openThreeSixtyView(@NonNull List<String> images) {
        // Uses getActivity, which may be null, unlike the requireActivity calls nearby.
        startActivity(ThreeSixtyImageActivity.createIntent(getActivity(), images));
    }

    public void hideRecommendationsShimmer() {
        // Counterpart of showRecommendationsShimmer: hides only the shimmer container and stops
        // every shimmer, leaving recommendationsContainer and the carousel as they were.
        binding.shimmerContainer.setVisibility(View.GONE);
        binding.shimmerHeader.stopShimmer();
        binding.shimmerRowTop.tileImage.stopShimmer();
        binding.shimmerRowTop.tileTitle.stopShimmer();
        binding.shimmerRowTop.tileSubtitle.stopShimmer();
        binding.shimmerRowTop.tilePrice.stopShimmer();
        binding.shimmerRowTop.tileButton.stopShimmer();
        binding.shimmerRowBottom.tileImage.stopShimmer();
        binding.shimmerRowBottom.tileTitle.stopShimmer();
        binding.shimmerRowBottom.tileSubtitle.stopShimmer();
        binding.shimmerRowBottom.tilePrice.stopShimmer();
        binding.shimmerRowBottom.tileButton.stopShimmer();
    }

    @Override
    public void openProductOptions(@NonNull String s, String s1, String s2, String s3, @NonNull String s4) {
        // No screen is opened here. The five strings go to trackProductPageView with "PDP"
        // inserted as the second argument.
        trackProductPageView(s, "PDP", s1, s2, s3, s4);
    }

    @Override
    public void updateIngredientsRow(boolean showFoodIngredients, boolean isDeliverable, String ingredientText) {
        if (showFoodIngredients && !isDeliverable) {
            if (!ingredientText.isEmpty()) {
                // Visible only when showFoodIngredients is true, isDeliverable is false and the text is non-empty.
                binding.ingredientsRow.setVisibility(View.VISIBLE);
            } else {
                binding.ingredientsRow.setVisibility(View.GONE);
            }
        } else {
            binding.ingredientsRow.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void setSecondaryVariants(@NonNull List<String> variants) {
        // The hint is one string resource formatted with another; the lint warning about the
        // format is suppressed for this method.
        String hint = String.format(getResources().getString(2131952585), getResources().getString(2131952584));
        // A new adapter replaces the previous one on every call, so any earlier selection in the
        // secondary spinner is lost.
        secondaryVariantAdapter = new RadioOptionAdapter(requireContext(), 2131558825, variants, hint, "PDP");
        int count = variants.size();
        secondaryVariantAdapter.setDropDownViewResource(2131558823);
        binding.secondaryVariantSpinner.setAdapter(secondaryVariantAdapter);
        binding.secondaryVariantSpinner.setOnItemSelectedListener(new SimpleItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // count is fixed when the adapter is built. With 3 variants, positions 0 to 2 are
                // selected and reported, while position 3 or more is ignored.
                if (count > 0 && count > position) {
                    secondaryVariantAdapter.selectItem(position);
                    presenter.onSecondaryVariantSelected(position);
                }
            }
        });
    }

    @Override
    public void setBundleMinimumOrder(int quantity) {
        // bundleItemsAdapter exists only after setupViews. A call before that throws a
        // NullPointerException.
        bundleItemsAdapter.setMinimumOrder(quantity);
    }

    @Override
    public void updateMinimumOrderQuantity(int quantity) {
        binding.basketButton.setMinimumOrder(quantity);
    }

    @Override
    public void setBasketButtonVisible(boolean visible) {
        if (visible) {
            binding.basketButton.setVisibility(View.VISIBLE);
        } else {
            binding.basketButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMinQuantityInfo() {
        // The key passed here is the same text as moqErrorKey; the warning stays for 4000 ms.
        binding.messageContainer.showMessage("BASKETPDPMOQ_ERROR_KEY", InfoMessageContainer.MessageType.WARNING, getString(2131952828), null, 4000);
    }

    @Override
    public void setDocumentsRowVisible(boolean visible) {
        binding.documentsRow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setStoreFinderAvailable(boolean visible) {
        if (visible) {
            binding.storeButton.setVisibility(View.VISIBLE);
        } else {
            binding.storeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBasketLimitReached() {
        // Goes to the top message container, whereas showMaxQuantityReached shows the same string
        // in messageContainer.
        binding.topMessageContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageType.WARNING, getString(2131952193), null, 4000);
    }

    @Override
    public void showSelectionCount(int selected, int total) {
        // Both counts are passed as strings, so the resource's placeholders must accept strings.
        String text = String.format(getString(2131952535), String.valueOf(selected), String.valueOf(total));
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // Bold the part up to and including the "/" separator
        int boldEnd = text.split("/")[0].length() + 1;
        // Example: formatted text "3/10" splits to "3", so boldEnd is 2 and "3/" is bold. The
        // formatted text must contain "/"; without one, boldEnd is the length plus one and setSpan
        // throws.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, boldEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.selectionCountText.setText(builder);
        binding.selectionCountFooter.setText(builder);
    }

    @Override
    public void openEnergySheet(String url) {
        // Skips the viewer when the fragment has no activity; the title is a fixed string
        // resource.
        if (getActivity() != null) {
            startActivity(PdfViewerActivity.createIntent(getActivity(), url, getString(2131952543)));
        }
    }

    @Override
    public void showProductInfo(@NonNull CarouselViewModel carousel) {
        // The header set by the presenter is overwritten here, and an empty carousel is still
        // bound but hidden.
        carousel.setHeader(getString(2131952573));
        binding.staticCarousel.setViewModel(carousel);
        if (!carousel.getItems().isEmpty()) {
            binding.staticCarousel.setVisibility(View.VISIBLE);
        } else {
            binding.staticCarousel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCarouselAvailability(boolean showFenteVex, boolean showDropShip) {
        // Only shows views: a false argument leaves an earlier VISIBLE in place, so showing
        // availability cannot be undone through this method.
        if (showFenteVex) {
            binding.fenteVexAvailability.getRoot().setVisibility(View.VISIBLE);
        }
        if (showDropShip) {
            binding.dropShipAvailability.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showBundleInfo(int count) {
        // count is boxed into the second string resource as its format argument, for example 3
        // items gives that message with 3 filled in.
        binding.messageContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageType.INFO, getString(2131952589),
                getString(2131952588, Integer.valueOf(count)), 4000);
    }

    @Override
    public void onBundleItemSelected(int position) {
        presenter.onBundleItemSelected(position);
    }

    @Override
    public void openProductDelivery(String deliveryClass) {
        // Opens the DeliveryReturnsFragment of the productdeliveryandreturnsnodropship package,
        // written out in full because the imported name refers to another class of the same name.
        navigateToBaseFragment(de.lorbevik.business.android.aldi_at_ahead.presentation.screens.productdeliveryandreturnsnodropship.DeliveryReturnsFragment.newInstance(deliveryClass), "PD_TAG");
    }

    @Override
    public void showImages(@NonNull List<String> images) {
        // imageUrls is refilled before the pager so the page-change listener sees the new list
        // when the pager reports page 0.
        imageUrls.clear();
        imageUrls.addAll(images);
        // This runs before setNoOfPages, so the range check uses the previous page count. On a
        // first call with 0 pages, page 0 fails the check (0 <= -1) and is not selected.
        selectImagePage(0);
        binding.pageIndicator.setNoOfPages(images.size());
        imagePagerAdapter.setImages(images);
        binding.imagePager.setCurrentItem(0, false);
        // An empty list gives "", which the gallery button then passes to the presenter.
        firstImageUrl = CollectionUtils.isNotEmpty(images) && images.size() > 0 ? images.get(0) : "";
    }

    @Override
    public void showProduct(@NonNull CatalogProductDetailViewModel product) {
        // The binding gets the whole product first, then the fields that need strings, visibility
        // or formatting are filled in one by one. showBasePrice runs last, with the product as its
        // PriceInfoViewModel.
        binding.setProduct(product);
        showTitle(product.getName());
        // Stored for openExternalVideo, which opens it in the browser.
        videoUrl = product.getVideoUrl();
        binding.manufacturerRow.setVisibility(product.hasManufacturerInfo() ? View.VISIBLE : View.GONE);
        // the price block: current and was price (variants set theirs in showPrice)
        binding.productInfo.setOptions(product.getPrice());
        binding.setDescriptionLabel(getString(2131952050));
        binding.setFeaturesLabel(getString(2131952564));
        binding.setDocumentsLabel(getString(2131952240));
        binding.setWarrantyLabel(getString(2131952549));
        binding.setManufacturerLabel(getString(2131952575));
        binding.setDeliveryLabel(getString(2131952572));
        binding.quantityTitle.setText(getString(2131952534));
        binding.bundleTitle.setText(getString(2131952536));
        binding.extraInfoText.setText(getString(2131952542));
        binding.secondaryActionButton.setText(getString(2131952524));
        binding.noticeText.setText(getString(2131952552));
        binding.featureTitle.setText(getString(2131952562));
        binding.variantTitle.setText(getString(2131952577));
        binding.primaryActionButton.setText(getString(2131952586));
        binding.productInfo.priceLabel.setText(getString(2131952546));
        binding.setReturnsLabel(getString(2131952539));
        // Runs after the product is bound but reads nutrition and ingredient row visibility, which
        // this method does not set.
        hideLastSectionDivider(product);
        // The link shows only when the flag is set and the list of links is both non-null and
        // non-empty.
        if (product.hasProductInfoLink() && product.getProductInfoLinks() != null && CollectionUtils.isNotEmpty(product.getProductInfoLinks())) {
            binding.productInfoLink.setVisibility(View.VISIBLE);
        } else {
            binding.productInfoLink.setVisibility(View.GONE);
        }
        // The helper returns a drawable resource id; 0 means there is no icon for this rating and
        // the image view is hidden.
        int energyLabel = EnergyLabelHelper.getEnergyIcon(product.getEnergyRating(), product.isEnergyClassLegacy(), binding.energyLabelImage, product.getEnergyLabelImage());
        if (energyLabel == 0) {
            binding.energyLabelImage.setVisibility(View.GONE);
        } else {
            binding.energyLabelImage.setVisibility(View.VISIBLE);
            binding.energyLabelImage.setImageResource(energyLabel);
        }
        showCarouselAvailability(product.shouldShowFenteVexAvailability(), product.shouldShowDropShipAvailability());
        // Both availability messages use the same format resource with two different string pairs.
        // Only the drop-ship one passes through boldSegment with the range 0 to 1.
        binding.fenteVexAvailability.messageText.setText(String.format(getString(2131951804), getString(2131952517), getString(2131951827)));
        binding.dropShipAvailability.messageText.setText(TextFormatUtils.boldSegment(String.format(getString(2131951804), getString(2131952060), getString(2131952059)), 0, 1));
        // getEnergyRatingSheetLink must not return null, since isEmpty is called on it directly.
        if (!product.getEnergyRatingSheetLink().isEmpty()) {
            binding.energyDatasheetLink.setVisibility(View.VISIBLE);
        } else {
            binding.energyDatasheetLink.setVisibility(View.GONE);
        }
        // The product itself serves as the price info, so the null checks below really test its
        // price and availability values.
        PriceInfoViewModel priceInfo = product;
        if (priceInfo != null && priceInfo.getPrice() != null) {
            // Amount, currency and unit fill the three format arguments in that order, and the
            // price text is formatted separately by ViewUtils from the same price.
            binding.priceDetailsText.setText(String.format(getString(2131952518), priceInfo.getPrice().getAmount(), priceInfo.getPrice().getCurrency(), priceInfo.getUnit()));
            binding.productInfo.priceText.setText(ViewUtils.formatPrice(binding.getRoot(), priceInfo.getPrice()));
        }
        if (priceInfo != null && priceInfo.getAvailability() != null) {
            TextFormatUtils.setAvailabilityText(binding.getRoot().getContext(), binding.productInfo.availabilityText, product.shouldShowFenteVexAvailability(),
                    product.shouldShowDropShipAvailability(), priceInfo.getAvailability());
        }
        AppCompatTextView view = binding.primaryActionButton;
        Boolean important = Boolean.TRUE;
        ViewUtils.ButtonType role = ViewUtils.ButtonType.BUTTON;
        // Both action buttons get accessibility descriptions that depend on whether the product
        // reports that action as active.
        ViewUtils.setAccessibilityInfo(view, important, role.getValue(), getString(product.isPrimaryActionActive() ? 2131951745 : 2131951705));
        ViewUtils.setAccessibilityInfo(binding.secondaryActionButton, important, role.getValue(), getString(product.isSecondaryActionActive() ? 2131951692 : 2131951704));
        showBasePrice(priceInfo);
    }

    @Override
    public void onBundleItemClicked(int selectedIndex, @NonNull String storeId, @NonNull String storeName, @NonNull String storeDetails) {
        presenter.onBundleItemClicked(selectedIndex, storeId, storeName, storeDetails);
    }

    @Override
    public void setQuantityLimits(@NonNull int minQuantity, @NonNull int maxQuantity) {
        // Example: min 3 and max Integer.MAX_VALUE give a min text and an empty max text. A
        // minimum of 1 or less, or a maximum of 1 or less or of Integer.MAX_VALUE, produces no
        // text.
        String maxText = "";
        String minText;
        if (minQuantity > 1) {
            minText = String.format(getString(2131952272), Integer.valueOf(minQuantity));
        } else {
            minText = "";
        }
        if (maxQuantity > 1 && maxQuantity < Integer.MAX_VALUE) {
            maxText = String.format(getString(2131952264), Integer.valueOf(maxQuantity));
        }
        binding.minQuantityText.setText(minText);
        binding.maxQuantityText.setText(maxText);
        if (!TextUtils.isEmpty(minText)) {
            binding.minQuantityText.setVisibility(View.VISIBLE);
        } else {
            binding.minQuantityText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(maxText)) {
            binding.maxQuantityText.setVisibility(View.VISIBLE);
        } else {
            binding.maxQuantityText.setVisibility(View.GONE);
        }
        // Both spacers are reset first. A spacer then shows only when exactly one text is visible
        // (0 is VISIBLE, 8 is GONE). In the example above, minQuantitySpacer shows.
        binding.minQuantitySpacer.setVisibility(View.GONE);
        binding.maxQuantitySpacer.setVisibility(View.GONE);
        if (binding.minQuantityText.getVisibility() == 0 && binding.maxQuantityText.getVisibility() == 8) {
            binding.minQuantitySpacer.setVisibility(View.VISIBLE);
        }
        if (binding.minQuantityText.getVisibility() == 8 && binding.maxQuantityText.getVisibility() == 0) {
            binding.maxQuantitySpacer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideRecommendations(String ids, int position, String source) {
        // The ids, position and source arguments are not used. runOnUiThread lets callers on any
        // thread hide the section; requireActivity throws if the fragment has no activity.
        requireActivity().runOnUiThread(() -> hideRecommendationsSection());
    }

    @Override
    public void showCertifications(@NonNull List<String> tags) {
        binding.certificationTags.setVisibility(View.VISIBLE);
        // Tags are bound with the badgeImage variable and the same item layout as the feature,
        // lifestyle and diet tags.
        binding.certificationTags.setTags(BR.badgeImage, tags, 2131558732);
    }

    @Override
    public void setStockBadgeVisible(boolean visible) {
        // Always hides the stock status text; showStock does the opposite and hides the stock
        // container.
        binding.stockInfo.stockContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.stockStatusText.setVisibility(View.GONE);
    }

    @Override
    protected void readArguments() {
        // Without arguments the ids keep their current values, which on first use are null and "".
        // The presenter is asked to load in every case.
        if (getArguments() != null) {
            productId = getArguments().getString("argument_product_id");
            mboxId = getArguments().getString("argument_mbox_id");
        }
        presenter.loadProduct(productId, mboxId);
    }

    @Override
    public void showConsentDialog() {
        if (getActivity() != null) {
            // The dialog's link opens the consent preference center through showPreferenceCenter.
            AldiDialogFactory.INSTANCE.createLinkedDialog(requireActivity(), () -> showPreferenceCenter()).show();
        }
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        setStatusBarStyle(2131100484, false);
        // Injection happens after the base setup, so the presenter is usable only from here on;
        // presenter.setTrackingView below relies on this.
        ProductDetailsInjector.getInstance().inject(this);
        binding.imagePager.setAdapter(imagePagerAdapter);
        setToolbarViewModel(IconButtonViewModel.builder().backgroundColor(2131100484).leftIcon(2131231357, getString(2131951654)).rightIcon(2131231356, getString(2131951738)).build());
        showViewModel(DialogBuilder.builder().title(getString(2131952763)).message(getString(2131952760)).primaryButton(getString(2131952764)).build());
        binding.featureList.setHasFixedSize(true);
        binding.featureList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.featureList.setAdapter(featureAdapter);
        // Badge logos are laid out in a grid of 4 columns.
        binding.badgeLogoList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.badgeLogoList.setAdapter(logoAdapter);
        binding.documentsList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.documentsList.setAdapter(documentsAdapter);
        // Both labels start hidden; showProductLabel, showPromotionLabel and the other label
        // methods show them later.
        binding.promotionLabel.setVisibility(View.GONE);
        binding.badgeLabel.setVisibility(View.GONE);
        int width;
        // From Android R the current window bounds give the width; older versions read it from the
        // default display's metrics.
        if (ActivityUtils.isAtLeastR()) {
            width = requireActivity().getWindowManager().getCurrentWindowMetrics().getBounds().width();
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            width = metrics.widthPixels;
        }
        // These checks read the labels' current text. A null text turns into "null" through
        // String.valueOf, which is not empty. The result: both labels with text get the padded
        // width from pxToDpPadded; only the badge with text gets the full width on the badge;
        // otherwise the promotion label gets the full width.
        if (binding.promotionLabel.getText() == null && String.valueOf(binding.promotionLabel.getText()).isEmpty()
                || binding.badgeLabel.getText() != null && !String.valueOf(binding.badgeLabel.getText()).isEmpty()) {
            if (binding.promotionLabel.getText() != null && !String.valueOf(binding.promotionLabel.getText()).isEmpty()
                    || binding.badgeLabel.getText() == null && String.valueOf(binding.badgeLabel.getText()).isEmpty()) {
                int maxWidth = ValueUtils.pxToDpPadded(width);
                binding.promotionLabel.setMaxWidth(maxWidth);
                binding.badgeLabel.setMaxWidth(maxWidth);
            } else {
                binding.badgeLabel.setMaxWidth(width);
            }
        } else {
            binding.promotionLabel.setMaxWidth(width);
        }
        // The product info link text is underlined across its whole length, like the energy
        // datasheet link.
        SpannableString string = new SpannableString(getString(2131952523));
        string.setSpan(new UnderlineSpan(), 0, string.length(), 0);
        binding.productInfoLink.setText(string);
        // The bundle adapter exists only from here on, so bundle methods that use it directly must
        // not run earlier.
        bundleItemsAdapter = new BundleItemsAdapter(this);
        // Vertical (1), not reversed.
        binding.bundleItemsList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        binding.bundleItemsList.setAdapter(bundleItemsAdapter);
        // The presenter gets this fragment as its tracking view in addition to being its view.
        presenter.setTrackingView(this);
        binding.stockInfo.stockText.setGravity(8388611);
    }

    @Override
    public void reload() {
        // Goes through readArguments, so the ids are read again from the current arguments.
        readArguments();
    }

    @Override
    public void showFavouriteAdded(String delta, String quantity) {
        // quantity fills the first format argument and delta the second; this message stays 3000
        // ms, shorter than the other messages here.
        binding.messageContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageType.FAVINFO, String.format(getString(2131952166), quantity, delta),
                null, 3000);
    }

    @Override
    public void loadRecommendations(String ids, int position, boolean z, String source) {
        // A null ids becomes "", which splits into one empty piece. Each comma-separated piece is
        // parsed on its own as JSON for a ProductRef.
        List<String> list = new ArrayList<>(Arrays.asList(((String) ValueUtils.defaultIfNull(ids, "")).split(",")));
        List<ProductRef> items = new ArrayList<>();
        for (String item : list) {
            // A piece that fails to parse hides the section and ends the loop, but items parsed
            // before it are kept and still used below.
            try {
                items.add(new Gson().fromJson(item, ProductRef.class));
                continue;
            } catch (Exception e) {
                hideRecommendations(ids, position, source);
            }
            break;
        }
        // The request goes out only for a non-empty ids string with at least one parsed entry;
        // everything else hides the section.
        if (!TextUtils.isEmpty(ids) && CollectionUtils.isNotEmpty(items)) {
            ContentTile request = new ContentTile();
            request.setProductCode(items);
            request.setHeading(getString(2131952574));
            request.setContentType("PRODUCT");
            // The source argument is stored as the request's mbox id, and the position travels
            // with the request to the presenter.
            request.setMboxId(source);
            presenter.fetchRecommendations(request, position);
        } else {
            hideRecommendations(ids, position, source);
        }
    }

    @Override
    public void setFeatures(@NonNull List<FeatureViewModel> features) {
        // Shows the divider, title and list together but never hides them, even for an empty list.
        featureAdapter.setItems(features);
        binding.featureDivider.setVisibility(View.VISIBLE);
        binding.featureTitle.setVisibility(View.VISIBLE);
        binding.featureList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFeatures(@NonNull List<String> tags) {
        binding.featureTags.setVisibility(View.VISIBLE);
        binding.featureTags.setTags(BR.badgeImage, tags, 2131558732);
    }

    @Override
    public void setDocuments(@NonNull List<MediaAsset> documents) {
        // An empty or null list hides the list view but leaves the adapter's earlier items in
        // place.
        if (CollectionUtils.isNotEmpty(documents)) {
            binding.documentsList.setVisibility(View.VISIBLE);
            documentsAdapter.setItems(documents);
        } else {
            binding.documentsList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBundleBasketChanged(int selectedIndex, boolean toggle, int quantity, boolean unused, boolean primaryVariantSelection) {
        // The fourth flag from the adapter is dropped; the presenter gets the other four values.
        presenter.onBundleBasketChanged(selectedIndex, toggle, quantity, primaryVariantSelection);
    }

    @Override
    public void onBasketQuantityUpdated(int position, int quantity, boolean inBasket) {
        // -1 is the page's own product. Any other position is a bundle row: position 2 updates
        // bundle item 2, while -1 updates the main product.
        if (position != -1) {
            presenter.updateBasketItemQuantity(position, quantity, inBasket);
        } else {
            presenter.updateMainProductQuantity(quantity, inBasket);
        }
    }

    @Override
    public void setBundleItemButtonText(int position, boolean isSelected) {
        // Only rows currently attached to the RecyclerView have a view holder; a row scrolled out
        // of view is not updated.
        BundleItemsAdapter.ViewHolder holder = (BundleItemsAdapter.ViewHolder) binding.bundleItemsList.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.setButtonText(getString(isSelected ? 2131952192 : 2131952193));
        }
    }

    @Override
    public void openImage(@NonNull String url) {
        // Skips starting the viewer while the fragment has no context.
        if (getContext() != null) {
            startActivity(ImageViewerActivity.createIntent(requireActivity(), url));
        }
    }

    @Override
    public void updateNutritionRow(boolean showNutritionInfo, boolean isDeliverable, List<Specification> items) {
        // Hidden when showNutritionInfo is false or items is empty; isDeliverable only chooses which label is shown.
        if (showNutritionInfo && CollectionUtils.isNotEmpty(items)) {
            binding.nutritionRow.setVisibility(View.VISIBLE);
            if (!isDeliverable) {
                binding.setNutritionLabel(getString(2131952556));
            } else {
                binding.setNutritionLabel(getString(2131952547));
            }
        } else {
            binding.nutritionRow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onConnectionRestored() {
        // Restoring the connection reloads the same way reload does, through readArguments.
        readArguments();
    }

    @Override
    public void onBundleFavouriteClicked(boolean toggle, int position) {
        presenter.onBundleFavouriteClicked(toggle, position);
    }

    @Override
    public void setSecondaryServiceOptionChecked(boolean checked) {
        binding.secondaryServiceOption.checkbox.setChecked(checked);
    }

    @Override
    public void showDescription(@NonNull String html) {
        // The description is parsed as HTML and the movement method makes its links respond to
        // taps.
        Spanned spanned = HtmlCompat.fromHtml(html, 63);
        binding.htmlDescriptionText.setText(spanned);
        binding.htmlDescriptionText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showLifestyleTags(@NonNull List<String> tags) {
        binding.lifestyleTags.setVisibility(View.VISIBLE);
        binding.lifestyleTags.setTags(BR.badgeImage, tags, 2131558732);
    }

    @Override
    public void showServiceInfo(@NonNull String title, @NonNull String message) {
        if (getActivity() != null) {
            // The button text comes from a string resource and its action is the empty
            // onAlertDismissed.
            AldiDialogFactory.INSTANCE.createSingleButtonDialog(requireActivity(), title, message, requireContext().getString(2131952532), () -> onAlertDismissed()).show();
        }
    }

    @Override
    public void openManufacturerInformation(ProductSafetyContactInformationViewModel manufacturer) {
        // Tagged "MANUFACTURER_INFORMATION" on the back stack.
        navigateToBaseFragment(ProductSafetyContactFragment.newInstance(manufacturer), "MANUFACTURER_INFORMATION");
    }

    @Override
    public void showSavedConfirmation() {
        binding.messageContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageType.INFO, getString(2131952194), null, 4000);
    }

    @Override
    public void showErrorDialog() {
        if (getActivity() != null) {
            // presenter::onReloadClick reads the field when the dialog is created, so a null
            // presenter at that moment throws instead of failing later.
            AldiDialogFactory.INSTANCE.createErrorDialog(requireActivity(), presenter::onReloadClick).show();
        }
    }

    @Override
    public void setAddToBasketEnabled(boolean enabled) {
        binding.basketButton.setEnabled(enabled);
    }

    @Override
    public void resetCarouselItem(int position, String carouselType) {
        // Sets the favourite flag to true. Any carouselType other than "static", including null,
        // goes to the mbox carousel, unlike applyCarouselFavourite, which ignores unknown types.
        if ("static".equals(carouselType)) {
            binding.staticCarousel.setFavourite(position, true);
        } else {
            binding.mboxCarousel.setFavourite(position, true);
        }
    }

    @Override
    public void onViewVisible() {
        super.onViewVisible();
        setStatusBarStyle(2131100484, false);
        ProductDetailsPresenter productDetailsPresenter = presenter;
        if (productDetailsPresenter != null) {
            // presenter is null until setupViews injects it. Basket and favourite state are
            // refreshed only after that.
            productDetailsPresenter.onCartRefresh();
            presenter.refreshSavedState();
        }
    }

    @Override
    public void showMoreInfo() {
        binding.extraInfoText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        setStatusBarStyle(2131100484, false);
        ProductDetailsPresenter productDetailsPresenter = presenter;
        if (productDetailsPresenter != null) {
            // Same guard as onViewVisible: nothing refreshes before injection.
            productDetailsPresenter.onCartRefresh();
            presenter.refreshSavedState();
        }
    }

    @Override
    public void expandBundleItem(int position) {
        // The delayed transition is started before the toggle so the expand or collapse animates.
        TransitionManager.beginDelayedTransition(binding.bundleItemsList);
        BundleItemsAdapter adapter = bundleItemsAdapter;
        if (adapter != null) {
            adapter.toggleExpanded(position);
        }
    }

    @Override
    public void trackProductViewed(@NonNull String productCode) {
        // Impression tracking uses a view event here and a separate impression event in
        // trackProductImpression.
        ProductImpressionTracker.trackView(productCode);
    }

    @Override
    public void trackProductShared(@NonNull String productCode) {
        // productCode is not passed on; the social share event carries no product.
        SocialAnalytics.trackSocialShare();
    }

    @Override
    public void showStock(int status) {
        // Status 0 selects one string; every other value selects the second.
        binding.stockInfo.stockContainer.setVisibility(View.GONE);
        binding.stockStatusText.setVisibility(View.VISIBLE);
        binding.stockStatusText.setText(status == 0 ? getString(2131952558) : getString(2131952583));
    }

    @Override
    public void openRedeemVoucher() {
        // The voucher activity is opened with true as its flag, using getContext, which may be
        // null.
        startActivity(RedeemVoucherActivity.newIntent(getContext(), true));
    }

    @Override
    public void setDeliveryRowEnabled(boolean enabled) {
        binding.deliveryRow.setEnabled(enabled);
    }

    @Override
    public void showPromotionLabel(boolean visible, int textRes) {
        // textRes is read only when visible is true; the icon follows the label's visibility.
        if (visible) {
            binding.promotionLabel.setVisibility(View.VISIBLE);
            binding.promotionIcon.setVisibility(View.VISIBLE);
            binding.promotionLabel.setText(getString(textRes));
        } else {
            binding.promotionLabel.setVisibility(View.GONE);
            binding.promotionIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void openWarranty(@NonNull ProductSummary warranty,
            @NonNull String warrantyPortalLink) {
        navigateToBaseFragment(WarrantyFragment.newInstance(warranty, warrantyPortalLink), "WARRANTY_TAG");
    }

    @Override
    public void updateWishlistState(boolean favourite, boolean animate) {
        if (getActivity() != null) {
            // The button is disabled and shows the updating icon while the presenter reports a
            // favourite update in progress. Nothing changes while the fragment has no activity.
            binding.favouriteButton.setText(getString(favourite ? 2131952581 : 2131952580));
            binding.favouriteButton.setEnabled(!presenter.isFavouriteUpdating());
            binding.favouriteButton.setCompoundDrawablesWithIntrinsicBounds(null,
                    ResourcesCompat.getDrawable(getResources(), getFavouriteIcon(presenter.isFavouriteUpdating(), favourite), null), null, null);
            ViewUtils.setAccessibilityInfo(binding.favouriteButton, Boolean.TRUE, ViewUtils.ButtonType.BUTTON.getValue(),
                    favourite ? binding.getRoot().getContext().getString(2131951693) : binding.getRoot().getContext().getString(2131951694));
            // The scale-in animation plays only when asked for; setFavoriteState and
            // updateProductState never ask.
            if (animate) {
                ViewAnimations.scaleIn(binding.favouriteButton);
            }
        }
    }

    @Override
    public void hideLoading() {
        // Skipped once the fragment is no longer added, while hideProgress itself has no such
        // check.
        if (isAdded()) {
            hideProgress();
        }
    }

    @Override
    public void hideProgress() {
        hideOverlay();
    }

    @Override
    public void close() {
        navigateBack();
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.INSTANCE.hideKeyboard(requireActivity(), getView());
    }

    @Override
    public void updateCarouselFavourite(int position, Boolean favourite, String carouselType) {
        // The carousel is updated 500 ms later on the main thread, reading the binding at that
        // time.
        new Handler(Looper.getMainLooper()).postDelayed(() -> applyCarouselFavourite(carouselType, position, favourite), 500L);
    }

    @Override
    public void setBundleSectionVisible(boolean visible) {
        // All four bundle views share one visibility.
        binding.bundleHeader.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.bundleTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.bundleDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.bundleItemsList.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showFavouriteRemoved() {
        binding.messageContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageType.FAVINFO, getString(2131952210), null, 4000);
    }

    @Override
    public void trackRemoveFromBasket(@NonNull String code, @NonNull double price, String productCode, @NonNull List<String> services, int removedQuantity, int quantity,
            String listName, @NonNull String locale) {
        // "PDP" is inserted as the list source among the given values.
        ProductTracker.trackProductRemoved(new EventData(code, price, productCode, services, "PDP", removedQuantity, quantity, listName, locale));
    }

    @Override
    public void onRefreshRequested() {
        // Same reload path as reload and onConnectionRestored.
        readArguments();
    }

    @Override
    public void openDeliveryReturns(String saleDateFrom, String saleDateTo, String deliveryTimePeriod) {
        navigateToBaseFragment(DeliveryReturnsFragment.newInstance(saleDateFrom, saleDateTo, deliveryTimePeriod), "DELIVERY_RETURNS_TAG");
    }

    @Override
    public void onImageClick(List<String> images, int position) {
        presenter.onImageClick(images, position);
    }

    @Override
    protected void setBinding(@NonNull CatalogBinding catalogBinding) {
        // Every later view access uses this binding.
        binding = catalogBinding;
    }

    @Override
    public void showDietTags(@NonNull List<String> tags) {
        binding.dietTags.setVisibility(View.VISIBLE);
        binding.dietTags.setTags(BR.badgeImage, tags, 2131558732);
    }

    @Override
    public void setPrimaryServiceOptionChecked(boolean checked) {
        binding.primaryServiceOption.checkbox.setChecked(checked);
    }

    @Override
    public void scrollToBundle() {
        // Posting queues the scroll behind the work already on the main thread instead of
        // scrolling during this call.
        new Handler(Looper.getMainLooper()).post(() -> scrollToBundleSection());
    }

    public void setupComponentListeners() {
        // Wires the basket button and both carousels after the static controls, then sets the
        // static labels.
        setupViewListeners();
        binding.basketButton.setListener(new BigBasketButton.QuantityChangeListener() {
            @Override
            public void onQuantityChanged(boolean fromUser, int quantity) {
                // A plain quantity change becomes a change request; only a clamped change goes to
                // onAddToBasketClick.
                presenter.onQuantityChangeRequest(fromUser, quantity);
            }

            @Override
            public void onQuantityClamped(boolean fromUser, int quantity, boolean showWarning) {
                // When the button reports a clamp with a warning, the max-quantity message shows,
                // and the clamped quantity is still added.
                if (showWarning) {
                    showMaxQuantityReached();
                }
                presenter.onAddToBasketClick(quantity, fromUser);
            }
        });
        binding.staticCarousel.setListener(new DetailsCarousel.Listener() {
            @Override
            public void onItemClicked(int position) {
                // Every static carousel event is forwarded with the "static" tag so the presenter
                // can tell it apart from the recommendations carousel.
                presenter.onCarouselItemClicked(position, "static");
            }

            @Override
            public void onFavouriteClicked(int position) {
                presenter.onCarouselFavouriteClicked(position, "static");
            }

            @Override
            public void onItemShown(int position) {
                presenter.onCarouselItemShown(position, "static");
            }

            @Override
            public void onBasketChanged(int position, boolean selected, int quantity) {
                // The quantity reported by onBasketChanged is not forwarded; only position and
                // selection are.
                presenter.onListingQuantityChange(position, selected, "static");
            }

            @Override
            public void onScrolled(boolean scrolling, int position) {}

            @Override
            public void onAddClicked(int position) {
                presenter.onListingAdd(position, "static");
            }

            @Override
            public void onQuantityChanged(int position, boolean selected, int quantity) {
                // The fourth argument is always true for both carousels.
                presenter.onListingQuantityChanged(position, selected, quantity, true, "static");
            }
        });
        binding.mboxCarousel.setListener(new DetailsCarousel.Listener() {
            @Override
            public void onItemClicked(int position) {
                // The mbox carousel sends the same events as the static one, tagged "mbox".
                presenter.onCarouselItemClicked(position, "mbox");
            }

            @Override
            public void onFavouriteClicked(int position) {
                presenter.onCarouselFavouriteClicked(position, "mbox");
            }

            @Override
            public void onItemShown(int position) {
                presenter.onCarouselItemShown(position, "mbox");
            }

            @Override
            public void onBasketChanged(int position, boolean selected, int quantity) {
                presenter.onListingQuantityChange(position, selected, "mbox");
            }

            @Override
            public void onScrolled(boolean scrolling, int position) {}

            @Override
            public void onAddClicked(int position) {
                presenter.onListingAdd(position, "mbox");
            }

            @Override
            public void onQuantityChanged(int position, boolean selected, int quantity) {
                presenter.onListingQuantityChanged(position, selected, quantity, true, "mbox");
            }
        });
        // The static labels are set last, after every listener is in place.
        setupStaticLabels();
    }

    @Override
    public void setSelectionFooterVisible(boolean visible) {
        // The footer and its count text share one visibility.
        binding.selectionFooter.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.selectionCountFooter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void trackFavouriteRemoved(@Nullable String productCode, boolean isProduct) {
        FavouriteTracker.trackRemoved(productCode, isProduct);
    }

    @Override
    public void trackOnlineAlert(@NonNull String productCode, boolean enabled) {
        // The primary option reports through the online reminder event and the store option
        // through the offline one.
        ReminderTracker.trackOnlineReminder(productCode, enabled);
    }

    @Override
    public void trackStoreAlert(@NonNull String productCode, boolean enabled) {
        ReminderTracker.trackOfflineReminder(productCode, enabled);
    }

    @Override
    public void openNutritionAndGeneralInfo(List<Specification> items, String header) {
        // Tagged "PRODUCT_NUTRITION_AND_GENERAL_INFO_TAG" on the back stack.
        navigateToBaseFragment(NutritionInfoFragment.newInstance(items, header), "PRODUCT_NUTRITION_AND_GENERAL_INFO_TAG");
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Registering in onCreate follows the Activity Result API, which accepts registration only
        // before the fragment is started; results come back to onShareResult.
        shareLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onShareResult(result));
    }

    @Override
    public void onDestroy() {
        // Messages are cleared before the base class tears down. The static instance is cleared
        // only if it is this fragment, so a newer fragment built by newInstance stays referenced.
        binding.messageContainer.clearMessages();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The injector is released after the base detach, once the fragment no longer has a host.
        ProductDetailsInjector.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar style is set again on each resume, as in onViewVisible and onPostResume.
        setStatusBarStyle(2131100484, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Assumes the presenter has been injected by the time the fragment starts.
        presenter.trackDetailsIfMissing();
    }

    @Override
    public void trackAddToBasket(@NonNull String code, double price, int quantity, @Nullable String productCode, boolean isFirstItem, @NonNull List<String> services,
            String listName, @NonNull String productSuffix) {
        // "PDP" is inserted as the list source, as in trackRemoveFromBasket.
        ProductTracker.trackProductAdded(new TrackingData(code, price, quantity, productCode, isFirstItem, services, "PDP", listName, productSuffix));
    }

    @Override
    public void showRecommendations(BaseTileViewModel tile, int position) {
        CarouselViewModel carousel;
        // A tile that is not a CarouselViewModel counts as empty and hides the container.
        if (tile instanceof CarouselViewModel) {
            carousel = (CarouselViewModel) tile;
        } else {
            carousel = null;
        }
        hideRecommendationsShimmer();
        if (carousel != null && !carousel.getItems().isEmpty()) {
            // The presenter receives the items before the carousel binds them, and the carousel is
            // tracked as shown only when it has items.
            presenter.setListingItems(carousel.getItems());
            binding.mboxCarousel.setViewModel(carousel);
            binding.mboxCarousel.setVisibility(View.VISIBLE);
            presenter.trackRecommendationsShown(carousel);
        } else {
            binding.recommendationsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateCarouselItem(int position, String limit, String wishlistSize, String carouselType) {
        // Any carouselType other than "static" goes to the mbox carousel; the last argument is
        // always true.
        if ("static".equals(carouselType)) {
            binding.staticCarousel.updateItemState(position, limit, wishlistSize, true);
        } else {
            binding.mboxCarousel.updateItemState(position, limit, wishlistSize, true);
        }
    }

    public void putMboxArguments(@NonNull String productId, @NonNull String mboxId) {
        // A new bundle replaces all arguments, so the product id is written again next to the mbox
        // id. instance must not be null, which it is after that fragment's onDestroy.
        Bundle bundle = new Bundle();
        bundle.putString("argument_product_id", productId);
        bundle.putString("argument_mbox_id", mboxId);
        instance.setArguments(bundle);
    }

    @Override
    public void addScreenTrackingView() {
        // Counts a details screen view on each call, independent of trackDetailsIfMissing.
        ScreenTracker.trackProductDetails();
    }

    @Override
    public void trackSave(@NonNull String code, boolean saved, boolean isProduct, String mbox, double price, @NonNull String productSuffix) {
        // When isProduct is true, the product tracker receives "PDP". Otherwise the detail tracker
        // receives "RDP", and price and productSuffix are not passed on.
        if (isProduct) {
            ProductTracker.trackWishlistChange(code, "PDP", saved, mbox, price, productSuffix);
        } else {
            IngredientTracker.trackMyRecipeChange(code, "RDP", saved, mbox);
        }
    }

    @Override
    public void updateCarouselBasketItem(ProductListingItem product, int position) {
        // Only the mbox carousel takes basket updates.
        binding.mboxCarousel.updateBasketItem(product, position);
    }

    @Override
    public void selectImagePage(int page) {
        // Valid pages run from 0 to the page count minus one. With 4 pages, 0 to 3 are selected
        // and 4 or -1 is ignored.
        if (page >= 0 && page <= binding.pageIndicator.getNoOfPages() - 1) {
            binding.pageIndicator.selectPage(page);
        }
    }

    @Override
    public void trackProductImpression(@NonNull String productCode) {
        ProductImpressionTracker.trackImpression(productCode);
    }

    @Override
    public void showCarouselLoading() {
        // Like hideRecommendations, this may be called from any thread and switches to the UI
        // thread.
        requireActivity().runOnUiThread(() -> showRecommendationsShimmer());
    }

    @Override
    public void setBundleItems(@NonNull List<SelectableItem> items) {
        // The list goes to the adapter through both submitList and setItems.
        bundleItemsAdapter.submitList(items);
        bundleItemsAdapter.setItems(items);
    }

    @Override
    public void showBasePrice(PriceInfoViewModel priceInfo) {
        // A null price info changes nothing. A null base price label becomes "", and the tax info
        // goes to the separate tax text view.
        if (priceInfo != null) {
            FragmentActivity activity = requireActivity();
            TextFormatUtils.BasePrice basePrice = priceInfo.getBasePrice();
            OptionsBinding productInfo = binding.productInfo;
            TextFormatUtils.setBasePriceText(activity, basePrice, productInfo.basePriceText, productInfo.basePriceUnitText,
                    priceInfo.getBasePriceLabel() != null ? priceInfo.getBasePriceLabel() : "", binding.taxInfoText, priceInfo.getTaxInfo());
        }
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void setPrimaryVariants(@NonNull List<String> variants) {
        // Built the same way as setSecondaryVariants, but this one also makes its spinner visible.
        String hint = String.format(getResources().getString(2131952585), getResources().getString(2131952584));
        primaryVariantAdapter = new RadioOptionAdapter(requireContext(), 2131558825, variants, hint, "PDP");
        int count = variants.size();
        primaryVariantAdapter.setDropDownViewResource(2131558823);
        binding.primaryVariantSpinner.setAdapter(primaryVariantAdapter);
        binding.primaryVariantSpinner.setVisibility(View.VISIBLE);
        binding.primaryVariantSpinner.setOnItemSelectedListener(new SimpleItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or beyond the variant count at creation are ignored, as in
                // setSecondaryVariants.
                if (count > 0 && count > position) {
                    primaryVariantAdapter.selectItem(position);
                    presenter.onMainVariantSelected(position);
                }
            }
        });
    }

    @Override
    public void setGalleryButtonEnabled(boolean enabled) {
        binding.galleryButton.setEnabled(enabled);
    }

    @Override
    public void setNoticeVisible(boolean visible) {
        binding.noticeText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTertiaryServiceOptionChecked(boolean checked) {
        binding.tertiaryServiceOption.checkbox.setChecked(checked);
    }

    @Override
    public void openDescription(@NonNull String productDescription, @NonNull String productId,
            @NonNull List<Specification> productNutrients,
            @NonNull List<String> productBadges, @NonNull List<String> productLegal, @NonNull boolean isLegal) {
        // All six values go to the description screen, tagged "PRODUCT_DESCRIPTION_TAG".
        navigateToBaseFragment(ProductDescriptionFragment.newInstance(productDescription, productId, productNutrients, productBadges, productLegal, isLegal), "PRODUCT_DESCRIPTION_TAG");
    }

    @Override
    protected void setupClickListeners() {
        // The base listeners run first, then the component listeners, which also set the static
        // labels, then setupLabels.
        super.setupClickListeners();
        setupComponentListeners();
        setupLabels();
    }

    @Override
    public void showGallery(List<String> images, int position) {
        // The list viewer opens at the given position.
        startActivity(ImageListViewerActivity.createIntent(requireActivity(), images, position));
    }

    @Override
    public void showMaxQuantityReached() {
        // Same text as showBasketLimitReached, shown in messageContainer instead of the top
        // container.
        binding.messageContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageType.WARNING, getString(2131952193), null, 4000);
    }

    @Override
    public void trackSearch(@Nullable String searchTerm) {
        SearchTracker.trackSearch(searchTerm);
    }

    @Override
    public void setDeliveryRowVisible(boolean visible) {
        if (visible) {
            binding.deliveryRow.setVisibility(View.VISIBLE);
        } else {
            binding.deliveryRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void openIngredients(@NonNull String ingredients) {
        // Tagged "PRODUCT_INGREDIENTS_TAG"; showIngredients also ends here.
        navigateToBaseFragment(IngredientsFragment.newInstance(ingredients), "PRODUCT_INGREDIENTS_TAG");
    }

    @Override
    public void setSecondaryVariantsEnabled(boolean enabled) {
        // The spinner is made visible even when disabled, and the arrow tint follows enabled. The
        // adapter cast requires setSecondaryVariants to have run, as a missing adapter makes the
        // cast result null.
        binding.secondaryVariantSpinner.setVisibility(View.VISIBLE);
        binding.secondaryVariantSpinner.setEnabled(enabled);
        binding.secondaryVariantArrow.setColorFilter(ContextCompat.getColor(requireContext(), enabled ? 2131099790 : 2131099836));
        ((RadioOptionAdapter) binding.secondaryVariantSpinner.getAdapter()).setHighlightSelected(enabled);
    }

    @Override
    public void setBundleItemQuantity(int position, int quantity) {
        // Like setBundleItemButtonText, only an attached row is updated.
        BundleItemsAdapter.ViewHolder holder = (BundleItemsAdapter.ViewHolder) binding.bundleItemsList.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.setQuantity(quantity);
        }
    }

    @Override
    public void showFenteVexInfo() {
        // Shares the info screen tag with showDropShipInfo.
        navigateToBaseFragment(InfoFragment.newInstance(getString(2131951830), getString(2131951829)), "InfoScreenFragment_TAG");
    }

    @Override
    public void openCarouselProduct(@NonNull String productId, String mboxId) {
        // newInstance makes the new fragment the static instance, so the following
        // putMboxArguments replaces that fragment's arguments, not this one's. The new fragment
        // reads them when it runs readArguments.
        navigateToBaseFragment(newInstance(productId), "ProductDetailsPageFragment");
        putMboxArguments(productId, mboxId);
    }

    @Override
    public void hideSecondaryVariants() {
        // Only the spinner is hidden; setVariantLayout also controls the arrow.
        binding.secondaryVariantSpinner.setVisibility(View.GONE);
    }

    @Override
    public void showBadges(@NonNull List<String> badges, @NonNull List<String> tags, @NonNull List<String> extraBadges) {
        ArrayList<String> logos = new ArrayList<>();
        // Tags show when tags has entries. Logos from badges and extraBadges are combined, so 2 and 1
        // entries leave the adapter holding 3. If all three lists are empty, the section's
        // visibility is not touched.
        if (tags.size() > 0) {
            binding.badgesSection.setVisibility(View.VISIBLE);
            binding.badgeTags.setVisibility(View.VISIBLE);
            binding.badgesDivider.setVisibility(View.VISIBLE);
            binding.badgeTags.setTags(BR.badgeImageRectangle, tags, 2131558731);
        }
        // With both badges and extraBadges present, showBadgeLogos runs twice and the second call
        // passes the combined list.
        if (badges.size() > 0) {
            logos.addAll(badges);
            showBadgeLogos(logos);
        }
        if (extraBadges.size() > 0) {
            logos.addAll(extraBadges);
            showBadgeLogos(logos);
        }
    }

    @Override
    public void openDocument(@NonNull String url, @NonNull MimeType mimeType, @NonNull String title) {
        // PDFs open in the PDF viewer, JPEG, PNG and TIFF in the image viewer, DAM_MIMETYPE in a
        // custom tab, and MP4 in the video player. Any other type does nothing.
        switch (mimeType) {
            case APPLICATION_PDF:
                startActivity(PdfViewerActivity.createIntent(requireActivity(), url, title));
                break;
            case IMAGE_JPEG:
            case IMAGE_PNG:
            case IMAGE_TIFF:
                startActivity(ImageViewerActivity.createIntent(requireActivity(), url));
                break;
            case DAM_MIMETYPE:
                BrowserUtils.openCustomTab(requireActivity(), url);
                break;
            case VIDEO_MP4:
                startActivity(ProductVideoActivity.newIntent(requireActivity(), url));
                break;
            default:
                break;
        }
    }

    // ProductDetailsView2 / ProductDetailsView members of the presenter's version, drawn into the
    // views this screen's binding has.
    @Override
    public void showLoading() {
        // Shows the same overlay as showSpinner and setOverlayVisible(true).
        showOverlay();
    }

    @Override
    public void showTitle(String title) {
        binding.productName.setText(title);
    }

    @Override
    public void showSubtitle(@NonNull String manufacturer) {
        binding.setSubtitleValue(manufacturer);
    }

    @Override
    public void showCategories(@NonNull List<String> categories) {
        // setTags is called even for an empty list, which only hides the view.
        binding.badgeTags.setVisibility(categories.isEmpty() ? View.GONE : View.VISIBLE);
        binding.badgeTags.setTags(BR.badgeImage, categories, 2131558732);
    }

    @Override
    public void showBadge(@NonNull String promoSummary, @NonNull String perQuantityInfo) {
        binding.badgeLabel.setVisibility(View.VISIBLE);
        binding.badgeLabel.setText(promoSummary);
        // The per-quantity info goes into the max quantity text, replacing what setQuantityLimits
        // wrote there.
        binding.maxQuantityText.setText(perQuantityInfo);
    }

    @Override
    public void showRating(@NonNull int rating, @NonNull int totalRatings) {
        binding.ratingText.setVisibility(View.VISIBLE);
        // For rating 4 and 12 ratings the text reads "4 (12)".
        binding.ratingText.setText(rating + " (" + totalRatings + ")");
    }

    @Override
    public void showTabs(List<String> tabItems, int originalPrice) {
        // Rebuilds the primary spinner from tabItems and then selects the position given in
        // originalPrice.
        setPrimaryVariants(tabItems);
        binding.primaryVariantSpinner.setSelection(originalPrice);
    }

    @Override
    public void showQuantity(int selectedQuantity) {
        binding.basketButton.setCounterAmount(selectedQuantity);
    }

    @Override
    public void showSpinner() {
        showOverlay();
    }

    @Override
    public void showSuccess() {
        showSavedConfirmation();
    }

    @Override
    public void setMaxQuantity(int maxQuantity, int discountTag) {
        // discountTag is not used.
        binding.basketButton.setMaximumOrder(maxQuantity);
    }

    @Override
    public void setSelectedPage(int rowsPerPage, int errorMessage) {
        // The first argument is used as the image page index, subject to selectImagePage's range
        // check; errorMessage is ignored.
        selectImagePage(rowsPerPage);
    }

    @Override
    public void setCompareEnabled(boolean showRegularPrice) {
        binding.priceLabel.setVisibility(showRegularPrice ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyScreenState() {
        showState(BasePresenter.ScreenState.EMPTY);
    }

    @Override
    public void showEmptyList() {
        // An empty recommendation list hides the whole recommendations section.
        hideRecommendationsSection();
    }

    @Override
    public void setShimmerVisible(boolean contentPadding) {
        // Only the container's visibility changes; shimmer animations are not started or stopped.
        binding.shimmerContainer.setVisibility(contentPadding ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTitleAndCode(String price, String availabilityMessage) {
        binding.priceText.setText(price);
        binding.availabilityText.setText(availabilityMessage);
    }

    @Override
    public void setSharingEnabled(boolean isShared) {
        binding.secondaryActionButton.setEnabled(isShared);
    }

    @Override
    public void showIngredients(@NonNull List<String> ingredients) {
        // The list is joined with ", " and opened as the ingredients screen, so ["salt", "sugar"]
        // opens with "salt, sugar".
        openIngredients(TextUtils.join(", ", ingredients));
    }

    @Override
    public void showSpecifications(@NonNull List<String> specifications) {
        binding.lifestyleTags.setVisibility(specifications.isEmpty() ? View.GONE : View.VISIBLE);
        binding.lifestyleTags.setTags(BR.badgeImage, specifications, 2131558732);
    }

    @Override
    public void showVariantSelector(@NonNull String productSku, String productSellingPoints) {
        binding.variantTitle.setVisibility(View.VISIBLE);
        // The variant title shows the second argument; productSku is not used.
        binding.variantTitle.setText(productSellingPoints);
    }

    @Override
    public void highlightItem(int selectedIndex) {
        // Delegates to expandBundleItem, so the row toggles between expanded and collapsed.
        expandBundleItem(selectedIndex);
    }

    @Override
    public void showNoStock() {
        // Uses status 0 in showStock.
        showStock(0);
    }

    @Override
    public void showNotAvailable() {
        showUnavailableDialog();
    }

    @Override
    public void setFooterVisible(boolean isRefreshing) {
        setSelectionFooterVisible(isRefreshing);
    }

    @Override
    public void setReviewsEnabled(boolean onlyCompleteOrders) {
        // The rating text follows the flag regardless of whether showRating has set it.
        binding.ratingText.setVisibility(onlyCompleteOrders ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNotes(@NonNull List<String> notes) {
        binding.noticeText.setVisibility(notes.isEmpty() ? View.GONE : View.VISIBLE);
        // Notes are joined one per line, and an empty list hides the text.
        binding.noticeText.setText(TextUtils.join("\n", notes));
    }

    @Override
    public void clearBadge() {
        binding.badgeLabel.setVisibility(View.GONE);
    }

    @Override
    public void showAddons(PriceInfo orderSummary) {
        showPrice(orderSummary);
    }

    @Override
    public void showCheckoutButton() {
        setBasketButtonVisible(true);
    }

    @Override
    public void setCartBadgeVisible(boolean isVisible) {
        // Only the quantity info icon's visibility changes.
        binding.quantityInfoIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOverlayVisible(boolean visible) {
        if (visible) {
            showOverlay();
        } else {
            hideOverlay();
        }
    }

    @Override
    public void showNutrition() {
        binding.nutritionRow.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWarnings(@NonNull List<String> warnings) {
        showCertifications(warnings);
    }

    @Override
    public void showTags(@NonNull List<String> indicesToCheck) {
        showDietTags(indicesToCheck);
    }

    @Override
    public void setDetailsExpanded(boolean alignToRight) {
        // True shows the full description, false cuts it to 3 lines.
        binding.htmlDescriptionText.setMaxLines(alignToRight ? Integer.MAX_VALUE : 3);
    }

    @Override
    public void setHeaderVisible(boolean header) {
        binding.headerView.setVisibility(header ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPageCount(int pageCount) {
        binding.pageIndicator.setNoOfPages(pageCount);
    }

    @Override
    public void setAddToCartEnabled(boolean itemsOnNotepad) {
        setAddToBasketEnabled(itemsOnNotepad);
    }

    @Override
    public void showPageIndicator(int pageIndicatorVisible) {
        // The int is passed straight to setVisibility, so it must be one of the View visibility
        // constants.
        binding.pageIndicator.setVisibility(pageIndicatorVisible);
    }

    @Override
    public void setNotifyEnabled(boolean isSelectable) {
        // Shows the online alert option and sets its checkbox to the given state.
        setOnlineAlertEnabled(isSelectable);
    }

    @Override
    public void showNetworkError() {
        showErrorDialog();
    }

    @Override
    public void scrollToItem(int selectedIndex) {
        // Jumps without animation, unlike scrollToBundle.
        binding.bundleItemsList.scrollToPosition(selectedIndex);
    }

    @Override
    public void showPromotionBanner() {
        binding.promotionLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetScroll() {
        // Jumps to the top without animation.
        binding.scrollView.scrollTo(0, 0);
    }

    @Override
    public void setFavoriteState(boolean isFavorite) {
        updateWishlistState(isFavorite, false);
    }

    @Override
    public void setButtonsVisible(boolean alignCartToBag, boolean addToWishlistVisible) {
        binding.actionsLayout.setVisibility(alignCartToBag ? View.VISIBLE : View.GONE);
        // actionsLayout and the favourite button are set separately, so the favourite button can
        // be hidden inside a visible layout.
        binding.favouriteButton.setVisibility(addToWishlistVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setWishlistVisible(boolean onlyWithOffers) {
        binding.favouriteButton.setVisibility(onlyWithOffers ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBrandName(String productDeliveredBy) {
        binding.setBrandValue(productDeliveredBy);
    }

    @Override
    public void setPriceVisible(boolean visible) {
        binding.priceText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSwipeEnabled(boolean isReturnFlow, boolean isExchangeFlow) {
        // The pager is enabled when either flag is true.
        binding.imagePager.setEnabled(isReturnFlow || isExchangeFlow);
    }

    @Override
    public void showSizeInfo(@NonNull String orderId, String sectionTitle) {
        // sectionTitle becomes the dialog title and orderId its message.
        showServiceInfo(sectionTitle, orderId);
    }

    @Override
    public void setProgress(int sectionTitle) {
        // The int is used as an image page index, checked by selectImagePage.
        selectImagePage(sectionTitle);
    }

    @Override
    public void showRecipe(@NonNull String recipeName) {
        binding.setNameValue(recipeName);
    }

    @Override
    public void setLoadingIndicator(boolean isLoaderVisible) {
        setOverlayVisible(isLoaderVisible);
    }

    @Override
    public void showReviewDialog() {
        showRateAppDialog();
    }

    @Override
    public void hideContent() {
        binding.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void resetVariantSelection() {
        // Both spinners go back to position 0, which also fires their item-selected listeners if
        // the position changes.
        binding.primaryVariantSpinner.setSelection(0);
        binding.secondaryVariantSpinner.setSelection(0);
    }

    @Override
    public void showWishlistLimit(String delta, String quantity) {
        showFavouriteAdded(delta, quantity);
    }

    @Override
    public void showItemMinOrder(int selectedIndex, int minOrder) {
        // A negative index means the main product's basket button; any other index sets the
        // minimum on the bundle adapter.
        if (selectedIndex < 0) {
            setMinOrder(minOrder);
        } else {
            setBundleMinimumOrder(minOrder);
        }
    }

    @Override
    public void updateItemQuantity(int selectedIndex, int quantityStep, boolean increase) {
        if (selectedIndex >= 0) {
            bundleItemsAdapter.notifyItemChanged(selectedIndex);
        } else {
            // -1 is the page's own product: its basket button's first step goes to the basket
            onBasketQuantityUpdated(selectedIndex, quantityStep, increase);
        }
    }

    @Override
    public void showSelection(int selectedIndex, int quantityStep, boolean increase) {
        // the later steps of a basket button, gathered by the base fragment, go to the basket as one change
        onBasketQuantityUpdated(selectedIndex, quantityStep, increase);
    }

    @Override
    public void setVariantLayout(int layout) {
        // Layout 1 shows the secondary spinner and its arrow; every other value hides both.
        binding.secondaryVariantSpinner.setVisibility(layout == 1 ? View.VISIBLE : View.GONE);
        binding.secondaryVariantArrow.setVisibility(layout == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMinQuantityHint(int minOrderQuantity) {
        // The text is only the bare number, and it shows only for a minimum above 1.
        binding.minQuantityText.setVisibility(minOrderQuantity > 1 ? View.VISIBLE : View.GONE);
        binding.minQuantityText.setText(String.valueOf(minOrderQuantity));
    }

    @Override
    public void selectSpecificationTab(int position) {
        binding.primaryVariantSpinner.setSelection(position);
    }

    @Override
    public void setCompactBasketButton(boolean compact) {
        // Compact mode disables typing into the basket button's quantity field.
        binding.basketButton.setEditTextEnabled(!compact);
    }

    @Override
    public void showItemLimit(int selectedIndex, boolean highlight) {
        // selectedIndex is not used; a highlight shows the max-quantity message.
        if (highlight) {
            showMaxQuantityReached();
        }
    }

    @Override
    public void updateCarouselItem(ProductListingItem item, int position) {
        updateCarouselBasketItem(item, position);
    }

    @Override
    public void showTotalQuantity(int totalQuantity) {
        // The same number fills both counts, so the bold part covers it and the separator.
        showSelectionCount(totalQuantity, totalQuantity);
    }

    @Override
    public void setSecondaryVariantsPending(boolean pending) {
        // Pending disables the secondary variants; false enables them.
        setSecondaryVariantsEnabled(!pending);
    }

    @Override
    public void setAlertOptionVisible(boolean visible) {
        // the combined alert's row shows, its switch set as the presenter has it: the saved state once loaded, the
        // stored one after a failed change, off after a load error
        binding.tertiaryServiceOption.getRoot().setVisibility(View.VISIBLE);
        setTertiaryServiceOptionChecked(visible);
    }

    @Override
    public void refreshVariantSelector() {
        ((RadioOptionAdapter) binding.primaryVariantSpinner.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void showNotificationsUnavailable() {
        // Only the tertiary option is hidden; setAlertOptionVisible shows it again.
        binding.tertiaryServiceOption.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void setBasketItemsVisible(boolean visible) {
        setBundleSectionVisible(visible);
    }

    @Override
    public void removeBasketItem(int position) {
        // Only notifies the adapter; its data must already have had that item removed.
        bundleItemsAdapter.notifyItemRemoved(position);
    }

    @Override
    public void setBasketLimitVisible(boolean visible) {
        binding.maxQuantityText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOnlineAlertEnabled(boolean enabled) {
        // Showing the primary option and setting its checkbox happen together, so the option
        // cannot be updated while hidden.
        binding.primaryServiceOption.getRoot().setVisibility(View.VISIBLE);
        setPrimaryServiceOptionChecked(enabled);
    }

    @Override
    public void setStoreAlertEnabled(boolean enabled) {
        // Same pattern for the secondary option.
        binding.secondaryServiceOption.getRoot().setVisibility(View.VISIBLE);
        setSecondaryServiceOptionChecked(enabled);
    }

    @Override
    public void setQuantityStep(int quantityStep) {
        binding.basketButton.setMinimumOrder(quantityStep);
    }

    @Override
    public void showBasketItems(List<ProductInBasketViewModel> basketItems) {
        // Only the item count is used, as the format argument of the bundle info message.
        showBundleInfo(basketItems.size());
    }

    @Override
    public void showBadges(List<String> badges) {
        // With empty tags and extra badges only the badge logos appear.
        showBadges(badges, new ArrayList<>(), new ArrayList<>());
    }

    @Override
    public void showEnergyLabel(String energyLabelImage) {
        // A null URL hides the view, but Glide is still asked to load it into the view.
        binding.energyLabelImage.setVisibility(energyLabelImage == null ? View.GONE : View.VISIBLE);
        Glide.with(this).load(energyLabelImage).into(binding.energyLabelImage);
    }

    @Override
    public void showLockedItemChanged() {
        // Uses the top container with the same text as showSavedConfirmation.
        binding.topMessageContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageType.INFO, getString(2131952194), null, 4000);
    }

    @Override
    public void showHelp() {
        showQuantityInfoDialog();
    }

    @Override
    public void showVariantNotice() {
        setNoticeVisible(true);
    }

    @Override
    public void openExternalVideo() {
        // Uses the URL stored by showProduct, which is "" before that.
        BrowserUtils.openInBrowser(requireActivity(), videoUrl);
    }

    @Override
    public void showProductImages(List<MediaAsset> images) {
        // Image URLs are taken in order, so page 0 of the pager is the first asset.
        List<String> urls = new ArrayList<>();
        for (MediaAsset image : images) {
            urls.add(image.getUrl());
        }
        showImages(urls);
    }

    @Override
    public void showPrice(@NonNull PriceInfo price) {
        binding.productInfo.setOptions(price);
        // the current price (getFormattedPrice holds the was price)
        binding.priceText.setText(price.getUnitPrice());
    }

    @Override
    public void showVariantDetails(@NonNull String details) {
        binding.extraInfoText.setVisibility(details.isEmpty() ? View.GONE : View.VISIBLE);
        binding.extraInfoText.setText(details);
    }

    @Override
    public void showHighlights(List<String> highlights) {
        showFeatures(highlights);
    }

    @Override
    public void showBasketLimit(int quantity, int limit) {
        // For 2 of 5 the text reads "2/5".
        binding.maxQuantityText.setText(quantity + "/" + limit);
    }

    @Override
    public void showPriceDetails(String unitPrice, String deposit, String priceNote) {
        // The three texts go to three separate views, replacing what showProduct and showBasePrice
        // wrote there.
        binding.priceDetailsText.setText(unitPrice);
        binding.priceLabel.setText(deposit);
        binding.taxInfoText.setText(priceNote);
    }

    @Override
    public void showAvailabilityButton(boolean visible) {
        // showAvailabilityButton and showStockCheckButton both control the same store button.
        binding.storeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showStockCheckButton(boolean visible) {
        binding.storeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCheckStockVisible(boolean visible) {
        // Same as setStockBadgeVisible, which also hides the status text.
        setStockBadgeVisible(visible);
    }

    @Override
    public void setVariantHint(String hint) {
        binding.variantTitle.setText(hint);
    }

    @Override
    public void showLegalInfo(String legalInfo) {
        binding.taxInfoText.setText(legalInfo);
    }

    @Override
    public void showAvailabilityText(String text) {
        binding.availabilityText.setText(text);
    }

    @Override
    public void showSaleDates(String from, String to, String note) {
        binding.promotionLabel.setVisibility(View.VISIBLE);
        // With from "a", to "b" and a null note the label reads "a - b"; a note is added after one
        // space.
        binding.promotionLabel.setText(from + " - " + to + (note == null ? "" : " " + note));
    }

    @Override
    public void showShareContent(String name, String imageUrl, String priceText, String date) {
        // imageUrl is not used, and withDate false means date is also not used.
        shareProduct(name, priceText, false, date);
    }

    @Override
    public void shareLink(String shareLink, String originalLink) {
        ActivityResultLauncher<Intent> launcher = shareLauncher;
        if (launcher != null) {
            // originalLink is not used. Unlike shareProduct, the overlay is not hidden here.
            launcher.launch(Intent.createChooser(ShareIntents.createShareIntent(getString(2131952790), shareLink), getString(2131952784)));
        }
    }

    @Override
    public void showArticleNumber(List<String> articleNumbers) {
        // Article numbers are joined with ", " into one label.
        binding.setLabelValue(TextUtils.join(", ", articleNumbers));
    }

    @Override
    public void showProductInfo(@NonNull String productId, @NonNull String brand, @NonNull String imageUrl, @NonNull String description, @NonNull String title) {
        // Title, brand, image and HTML description are set in that order; productId is not used.
        showTitle(title);
        showBrand(brand);
        binding.setImageUrl(imageUrl);
        showDescription(description);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Every message here uses the shared message key, INFO type and 4000 ms.
        binding.messageContainer.showMessage("pdp_proposition_message", InfoMessageContainer.MessageType.INFO, message, null, 4000);
    }

    @Override
    public void showSnackbar(@NonNull String msg) {
        showMessage(msg);
    }

    @Override
    public void showEmptyState() {
        showState(BasePresenter.ScreenState.EMPTY);
    }

    @Override
    public void showDeliveryInfo(@NonNull String qtyLimit) {
        // The string is passed on as the delivery class of openProductDelivery.
        openProductDelivery(qtyLimit);
    }

    @Override
    public void showBrand(@Nullable String name) {
        binding.setBrandValue(name);
    }

    @Override
    public void showProductDetails(@NonNull String productId, double avgProdPrice, @Nullable String quantUnit,
            @NonNull List<String> imgUrls, int qtyLimit, int orderedProductsMaxLimit,
            @NonNull String productTitle, @NonNull String brandTitle) {
        showTitle(productTitle);
        showBrand(brandTitle);
        // Images go through showImages, so the image URL list and page count are reset. qtyLimit
        // and orderedProductsMaxLimit then become the min and max in setQuantityLimits.
        showImages(imgUrls);
        binding.setUnitValue(quantUnit);
        setQuantityLimits(qtyLimit, orderedProductsMaxLimit);
    }

    @Override
    public void showSelection(@NonNull String productId, boolean userStatus, boolean cartState, @Nullable String quantUnit,
            double avgPrice, @NonNull String title) {
        // userStatus decides the favourite button and cartState the basket button; avgPrice is not
        // used.
        setProductVisible(productId, userStatus);
        setBasketButtonVisible(cartState);
        binding.setUnitValue(quantUnit);
        showTitle(title);
    }

    @Override
    public void setProductVisible(@NonNull String productId, boolean isLoggedIn) {
        // Only the favourite button follows the login flag; productId is not used.
        binding.favouriteButton.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPriceDetails(@NonNull String productId, double cctActualPrice, int quantity, @Nullable String quantityUnit,
            boolean isDiscountedPriceValid, @NonNull List<String> specialPriceBadges,
            @NonNull String productTitle, @NonNull String brandTitle) {
        // The price is shown as its plain double text, for example 2.5 gives "2.5". The special
        // price badges go through showBadges as logos.
        binding.setPriceValue(String.valueOf(cctActualPrice));
        binding.setUnitValue(quantityUnit);
        showBadges(specialPriceBadges);
    }

    @Override
    public void updateProductState(@NonNull String productId, boolean state) {
        // The favourite state updates without animation.
        updateWishlistState(state, false);
    }

    @Override
    public void trackProductView(@NonNull String productId, @Nullable String availability, @NonNull String locale,
            @NonNull String source, @NonNull String productSuffix) {
        // Only the product id is tracked; the other four values are dropped.
        trackProductViewed(productId);
    }

    @Override
    public void trackButtonClick(@NonNull String button) {
        // The button name is sent as context data, and the same event key is both a context value
        // of "1" and the action name.
        Map<String, String> contextData = AnalyticsTracker.createContextData();
        contextData.put("ev_buttonlinkname", button);
        contextData.put("e_button_link_click", String.valueOf(1));
        AnalyticsTracker.trackAction("e_button_link_click", contextData);
    }

    // This version's trackers (ProductTracker, SearchTracker, AnalyticsTracker) have no event for
    // these calls.
    @Override
    public void trackFeatureAvailable(@NonNull String feature) {
    }

    @Override
    public void trackSectionOpened(@NonNull String section) {
    }

    @Override
    public void trackClose() {
    }

    @Override
    public void trackLockedPrice(@NonNull String price) {
    }
}
