/*
 * Shows a rotatable product image by cycling through a list of image URLs passed in the intent.
 * onCreate reads the list and gives it to the presenter. The presenter shows a loader and asks
 * this activity to preload every image; when preloading finishes, it hides the loader and shows
 * the first URL. Swipes and flings on the image call the presenter's next and previous methods.
 * The close button and the back press both reach finish through the presenter.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage;

import app.databinding.HeaderLayoutBinding;
import app.databinding.ItemBinding2;

import app.ui.widgets.SwipeGestureListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FlingAnimation;
import androidx.dynamicanimation.animation.FloatValueHolder;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageLoader;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressHelper;
import de.lorbevik.business.android.aldi_at_ahead.utils.BackPressListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ThreeSixtyImageActivity extends ThreeSixtyImageActivityBase<ThreeSixtyImagePresenter> implements
        ThreeSixtyImageView,
        BackPressListener {

    @Inject
    ThreeSixtyImagePresenter presenter;
    /**
     * Assigned in onCreate, before any presenter call that reaches the view methods below.
     */
    private HeaderLayoutBinding binding;
    /**
     * Replaced on each fling, and kept as a field so a new fling can cancel the previous one.
     */
    private FlingAnimation flingAnimation;

    public static Intent createIntent(Context context, List<String> imageUrls) {
        Intent intent = new Intent(context, ThreeSixtyImageActivity.class);
        // The cast needs imageUrls to be an ArrayList; any other List type throws
        // ClassCastException here.
        intent.putStringArrayListExtra("EXTRA_THREE_SIXTY_MODEL", (ArrayList<String>) imageUrls);
        return intent;
    }

    @NonNull
    @Override
    protected ThreeSixtyImagePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showImage(@NonNull String imageUrl) {
        ImageView imageView = binding.arrowImage;
        ImageLoader.loadCachedImage(this, imageView, imageUrl, imageView.getDrawable());
    }

    @Override
    public void handleBackPress() {
        // Closing goes through the presenter, which calls close, and so finish, only while a view
        // is attached.
        presenter.closeView();
    }

    @Override
    public void showLoading() {
        binding.loader.setVisibility(View.VISIBLE);
        binding.loader.playAnimation();
    }

    @Override
    public void preloadImages(@NonNull List<String> imageUrls) {
        // The callback reaches presenter.onImagesPreloaded, which hides the loader and shows the first
        // image.
        ImageLoader.preloadImages(this, imageUrls, this::onImagesPreloaded);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run first: the base class injects presenter when the context becomes available
        // during super.onCreate, and presenter is used below.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_corner_layout);
        binding.textView.setText(getString(R.string.enable_rotation_message));
        ViewUtils.setAccessibilityLabel(binding.imageView, getString(R.string.title_close_button));
        setupClickListeners();
        setupTouchListener();
        setStatusBarColor(R.color.blue);

        ArrayList<String> imageUrls = null;
        // A missing intent, extras or key leaves imageUrls null, and setImageUrls then throws
        // IllegalArgumentException while a view is attached.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().hasExtra("EXTRA_THREE_SIXTY_MODEL")) {
            imageUrls = getIntent().getStringArrayListExtra("EXTRA_THREE_SIXTY_MODEL");
        }
        presenter.setImageUrls(imageUrls);
    }

    private void setupClickListeners() {
        binding.imageView.setOnClickListener(this::onCloseButtonClicked);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupTouchListener() {
        binding.arrowImage.setOnTouchListener(new SwipeGestureListener(this) {

            private float positionWhenShowingNextOrPreviousImage = 0;

            @Override
            public void onSwipeLeft() {
                presenter.showNextImage();
            }

            @Override
            public void onSwipeRight() {
                presenter.showPreviousImage();
            }

            @Override
            public void onSwipeFling(float finalValue, float velocity) {
                // Cancels a fling that is still running so two animations never drive image steps
                // at once.
                if (flingAnimation.isRunning()) {
                    flingAnimation.cancel();
                }
                // The fling starts at the swipe's final value, slows with friction 1.1 and is
                // bounded at -3000 and 3000.
                flingAnimation = new FlingAnimation(new FloatValueHolder(finalValue))
                        .setFriction(1.1f)
                        .setStartVelocity(velocity)
                        .setMinValue(-3000f)
                        .setMaxValue(3000f)
                        .addUpdateListener((animation, value, currentVelocity) -> onFlingUpdate(animation, value, currentVelocity));
                flingAnimation.start();
            }

            // Steps to the next or previous image each time the fling moves more than 50 units
            private void onFlingUpdate(DynamicAnimation animation, float value, float currentVelocity) {
                // For example, with the last step at 0, a value of 60 passes it by more than 50
                // and shows the previous image, and 60 becomes the new reference. A value of -51
                // would instead show the next image.
                float swipeDifference = value - positionWhenShowingNextOrPreviousImage;
                if (value - 50 > positionWhenShowingNextOrPreviousImage || positionWhenShowingNextOrPreviousImage > value + 50) {
                    positionWhenShowingNextOrPreviousImage = value;
                    if (swipeDifference < 0) {
                        presenter.showNextImage();
                    } else {
                        presenter.showPreviousImage();
                    }
                }
            }
        });
        // Created after the listener so that the first onSwipeFling has a non-null animation to
        // check.
        flingAnimation = new FlingAnimation(new FloatValueHolder(0));
    }

    private void onCloseButtonClicked(View view) {
        presenter.onCloseClicked();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the back handler on every resume, so handleBackPress sends
        // back presses to the presenter.
        BackPressHelper.attachBackHandler(this, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the presenter's network observation on every onStart.
        presenter.observeNetwork();
    }

    @Override
    protected ItemBinding2 getBinding() {
        // Hands the header binding to the base activity, which expects an ItemBinding2.
        return binding.header;
    }

    private void onImagesPreloaded() {
        presenter.onImagesPreloaded();
    }

    @Override
    public void hideLoading() {
        binding.loader.cancelAnimation();
        binding.loader.setVisibility(View.GONE);
    }
}
