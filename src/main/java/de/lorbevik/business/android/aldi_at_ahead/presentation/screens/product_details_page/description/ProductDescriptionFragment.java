/*
 * Screen section showing a product's description, id, badges and legal text, with an optional
 * animated scroll to the legal block. newInstance packs everything into the argument bundle;
 * onReadyToDisplay unpacks it and hands it to the presenter, which calls back the show methods for
 * the parts that have content. Each show method reveals and fills views in the binding supplied by
 * setBinding, so that must run before any of them.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.description;

import app.databinding.ScrollListBinding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.IconButtonViewModel;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.Specification;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProductDescriptionFragment extends BaseHiltFragment<ScrollListBinding> implements ProductDescriptionView {

    @Inject
    ProductDescriptionPresenter presenter;

    /**
     * Supplied by setBinding; every show method and the toolbar setup dereference it.
     */
    private ScrollListBinding binding;

    /**
     * Read from the arguments in onReadyToDisplay; decides whether showing legal text also scrolls
     * to it.
     */
    boolean legalScrollPending;

    /**
     * Twice the view height, clamped to 600..1200 ms. Height 400 gives 800; height 100 gives 200,
     * raised to 600; height 1000 gives 2000, cut to 1200.
     */
    private int computeScrollDuration(int heightOfView) {
        int duration = heightOfView * 2;
        if (duration > 1200) {
            duration = 1200;
        }
        if (duration < 600) {
            duration = 600;
        }
        return duration;
    }

    private void scrollToLegal() {
        // The duration is based on the description text's height, while the target is the top of
        // the legal text.
        int duration = computeScrollDuration(binding.descriptionText.getHeight());
        binding.scrollView.smoothScrollTo(0, binding.legalText.getTop(), duration);
    }


    /**
     * The three lists are copied into new ArrayLists, so passing null for any of them throws
     * NullPointerException. The keys must match those read in onReadyToDisplay.
     */
    public static ProductDescriptionFragment newInstance(@Nullable final String productDescription,
                                                         @Nullable final String productId,
                                                         @NonNull final List<Specification> productNutrients,
                                                         @NonNull final List<String> productBadges,
                                                         @NonNull final List<String> productLegal,
                                                         @NonNull final boolean isLegal) {
        final ProductDescriptionFragment productDescriptionFragment = new ProductDescriptionFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("ARGUMENT_PRODUCT_DESCRIPTION", productDescription);
        arguments.putString("ARGUMENT_PRODUCT_ID", productId);
        // Storing as a parcelable list requires Specification to be Parcelable.
        arguments.putParcelableArrayList("ARGUMENT_PRODUCT_NUTRIENTS", new ArrayList<>(productNutrients));
        arguments.putStringArrayList("ARGUMENT_PRODUCT_BADGES", new ArrayList<>(productBadges));
        arguments.putStringArrayList("ARGUMENT_PRODUCT_LEGAL_LIST", new ArrayList<>(productLegal));
        arguments.putBoolean("ARGUMENT_PRODUCT_LEGAL", isLegal);
        productDescriptionFragment.setArguments(arguments);

        return productDescriptionFragment;
    }

    @Override
    protected int getLayoutResId() {
        return 2131558565;
    }

    @Override
    protected BasePresenter getBasePresenter() {
        return presenter;
    }

    @Override
    protected void onReadyToDisplay() {
        final String productDescription;
        final String productId;
        final List<Specification> specifications;
        final List<String> badges;
        final List<String> legal;
        // Without arguments every value reaches the presenter as null and the scroll flag stays
        // false.
        if (getArguments() != null) {
            productDescription = getArguments().getString("ARGUMENT_PRODUCT_DESCRIPTION");
            productId = getArguments().getString("ARGUMENT_PRODUCT_ID");
            // API 33 and up uses the type-checked getter; older releases fall back to the untyped
            // one.
            specifications = PermissionChecker.isSdkAtLeast33()
                    ? getArguments().getParcelableArrayList("ARGUMENT_PRODUCT_NUTRIENTS", Specification.class)
                    : getArguments().getParcelableArrayList("ARGUMENT_PRODUCT_NUTRIENTS");
            badges = getArguments().getStringArrayList("ARGUMENT_PRODUCT_BADGES");
            legal = getArguments().getStringArrayList("ARGUMENT_PRODUCT_LEGAL_LIST");
            // Assigned before the presenter is asked to load, because showLegal consults it
            // through scheduleLegalScroll.
            legalScrollPending = getArguments().getBoolean("ARGUMENT_PRODUCT_LEGAL", false);
        } else {
            productDescription = null;
            productId = null;
            specifications = null;
            badges = null;
            legal = null;
        }
        // The presenter decides which show methods run, based on which values have content.
        presenter.loadProductDetails(productDescription, productId, specifications, badges, legal);
    }

    @Override
    protected void setupScreenTransitions() {
        super.setupScreenTransitions();
        // Toolbar colours, text and icon all come from resource ids.
        final IconButtonViewModel iconButtonViewModel = IconButtonViewModel.builder()
                .backgroundColor(2131100484)
                .textColor(2131100955)
                .text(getString(2131952564))
                .leftIcon(2131231357, getString(2131951654))
                .build();
        setToolbarViewModel(iconButtonViewModel);
        // binding must already be set by setBinding before this runs.
        binding.headingText.setText(getString(2131952566));
    }

    @Override
    protected void setBinding(@NonNull ScrollListBinding viewDataBinding) {
        this.binding = viewDataBinding;
    }


    @Override
    public void showDescription(@Nullable final String description) {
        // A null or blank description leaves the views untouched.
        if (description != null && !description.trim().isEmpty()) {
            // With WebView support the HTML goes into the header instead of the text view.
            if (ViewUtils.isWebViewSupported(getContext())) {
                ViewUtils.loadLinkInto(binding.headerLayout, requireContext(), description);
            } else {
                binding.descriptionText.setVisibility(View.VISIBLE);
                // Compact HTML mode; the link movement method makes links in the rendered text
                // clickable.
                Spanned spanned = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT);
                binding.descriptionText.setText(spanned);
                binding.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    @Override
    public void showProductId(@NonNull final String productId) {
        binding.productIdContainer.setVisibility(View.VISIBLE);
        binding.productIdText.setText(productId);
    }


    @Override
    public void showBadges(@NonNull final List<String> badges) {
        binding.itemList.setVisibility(View.VISIBLE);
        // Badges are laid out three per row.
        binding.itemList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.itemList.setAdapter(new DescriptionAdapter(badges));
        binding.badgesHeader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLegal(@Nullable String legal) {
        // Only the text-view branch schedules the scroll; the web view branch never scrolls to the
        // legal text.
        if (legal != null && !legal.trim().isEmpty()) {
            if (ViewUtils.isWebViewSupported(getContext())) {
                ViewUtils.loadLinkInto(binding.headerLayout, requireContext(), legal);
            } else {
                binding.legalText.setVisibility(View.VISIBLE);
                Spanned spanned = HtmlCompat.fromHtml(legal, HtmlCompat.FROM_HTML_MODE_COMPACT);
                binding.legalText.setText(spanned);
                binding.legalText.setMovementMethod(LinkMovementMethod.getInstance());
                scheduleLegalScroll();
            }
        }
    }

    @Override
    public void onRefreshRequested() {
        super.onRefreshRequested();
        // The same status bar colour is reapplied on refresh, resume and post-resume.
        setStatusBarStyle(2131100484, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarStyle(2131100484, false);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        setStatusBarStyle(2131100484, false);
    }

    private void scheduleLegalScroll() {
        if (legalScrollPending) {
            // Deferred 500 ms on the main thread, since scrollToLegal reads view heights and
            // positions that only mean something once the new text has been laid out.
            new Handler(Looper.getMainLooper()).postDelayed(this::scrollToLegal, 500L);
        }
    }

}
