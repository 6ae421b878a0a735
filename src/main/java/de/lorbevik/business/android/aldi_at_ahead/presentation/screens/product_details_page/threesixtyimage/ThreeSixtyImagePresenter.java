/*
 * Keeps the image URL list and the index of the shown image for the rotating image screen.
 * setImageUrls stores the list and starts the loader and preloading on the view. onImagesPreloaded
 * hides the loader and shows entry 0. Next and previous move the index with wraparound. Every
 * method does nothing while no view is attached.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.threesixtyimage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.ConfigurationInteractor;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter;
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ThreeSixtyImagePresenter extends BasePresenter<ThreeSixtyImageView, ConfigurationInteractor> {

    /**
     * Index into imageUrls of the image last shown; it starts at 0, matching the first image shown
     * after preloading.
     */
    private int currentIndex = 0;
    private List<String> imageUrls = new ArrayList<>();

    @Inject
    ThreeSixtyImagePresenter(@NonNull ThreeSixtyImageView view, @NonNull ConfigurationInteractor interactor) {
        super(view, interactor);
    }

    public void closeView() {
        if (view != null) {
            view.close();
        }
    }

    public void onCloseClicked() {
        closeView();
    }

    public void showNextImage() {
        if (view != null) {
            // Wraps from the last index to 0: with 3 URLs and index 2, the next index is 0. An
            // empty list makes get throw IndexOutOfBoundsException.
            int nextIndex = (currentIndex == (imageUrls.size() - 1)) ? 0 : currentIndex + 1;
            String url = imageUrls.get(nextIndex);
            if (url != null) {
                view.showImage(url);
            }
            // The index moves even when the URL is null and nothing is shown.
            currentIndex = nextIndex;
        }
    }

    public void showPreviousImage() {
        if (view != null) {
            // Wraps from 0 to the last index: with 3 URLs and index 0, the previous index is 2.
            int previousIndex = (currentIndex == 0) ? imageUrls.size() - 1 : currentIndex - 1;
            String url = imageUrls.get(previousIndex);
            if (url != null) {
                view.showImage(url);
            }
            currentIndex = previousIndex;
        }
    }

    public void onImagesPreloaded() {
        if (view != null) {
            view.hideLoading();
            if (CollectionUtils.isNotEmpty(imageUrls)) {
                view.showImage(imageUrls.get(0));
            }
        }
    }

    public void setImageUrls(@Nullable List<String> imageUrls) {
        if (view != null) {
            // A null list throws only while a view is attached; with no view the call is ignored.
            if (imageUrls == null) {
                throw new IllegalArgumentException("ThreeSixtyImageActivity is expecting a ThreeSixtyImageViewModel included in the extras");
            }
            this.imageUrls = imageUrls;
            view.showLoading();
            view.preloadImages(this.imageUrls);
        }
    }
}
