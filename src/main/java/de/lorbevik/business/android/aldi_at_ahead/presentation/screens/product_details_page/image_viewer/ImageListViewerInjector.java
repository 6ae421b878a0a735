package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.product_details_page.image_viewer;

/**
 * inject() casts the generatedComponent() result to this type, so that result must implement it.
 */
public interface ImageListViewerInjector {

    void injectImageListViewer(ImageListViewerActivity activity);
}
