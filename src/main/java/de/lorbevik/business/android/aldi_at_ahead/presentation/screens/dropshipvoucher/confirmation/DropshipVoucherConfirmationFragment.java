/*
 * Shows a confirmation card for a product. newInstance packs the product name, image and price
 * into the fragment's arguments, onCreate reads them back, and onCreateView inflates a themed
 * data-binding layout and fills it. Injection comes from BaseHiltFragment when the fragment
 * attaches.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.dropshipvoucher.confirmation;

import app.databinding.CardDetailBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageLoader;

public class DropshipVoucherConfirmationFragment extends BaseHiltFragment {
    private static final String ARGUMENT_PRODUCT_NAME = "argument_product_name";
    private static final String ARGUMENT_PRODUCT_IMAGE = "argument_product_image";
    private static final String ARGUMENT_PRODUCT_PRICE = "argument_product_price";

    /**
     * Empty strings by default, so the views still get text when there are no arguments or a key
     * is missing.
     */
    private String productName = "";
    private String productImage = "";
    private String productPrice = "";
    private CardDetailBinding binding;

    public static Fragment newInstance(@NonNull String productName, @NonNull String productImage, @NonNull String productPrice) {
        Bundle args = new Bundle();
        args.putString(ARGUMENT_PRODUCT_NAME, productName);
        args.putString(ARGUMENT_PRODUCT_IMAGE, productImage);
        args.putString(ARGUMENT_PRODUCT_PRICE, productPrice);

        Fragment fragment = new DropshipVoucherConfirmationFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their empty defaults; a missing key also yields an
        // empty string.
        if (getArguments() != null) {
            productName = getArguments().getString(ARGUMENT_PRODUCT_NAME, "");
            productImage = getArguments().getString(ARGUMENT_PRODUCT_IMAGE, "");
            productPrice = getArguments().getString(ARGUMENT_PRODUCT_PRICE, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Clones the inflater over a theme wrapper around the host activity, so the layout is
        // styled by that theme rather than the activity's own.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), 2132017167));
        binding = DataBindingUtil.inflate(inflater, 2131558541, container, false);
        // Runs right after inflation, so populateViews can rely on binding being set.
        populateViews();
        return binding.getRoot();
    }

    private void populateViews() {
        binding.priceText.setText(this.productName);
        binding.oldPriceText.setText(this.productPrice);
        binding.subtitleText.setText(getString(2131952647));
        binding.titleText.setText(getString(2131952646));
        // The image is loaded from productImage, bypassing the loader's cache.
        ImageLoader.INSTANCE.loadImageSkipCache(binding.image, this.productImage);
    }

}
