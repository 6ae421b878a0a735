package app.databinding;

/**
 * Holds the gallery views. offlineOnlineBanner is the binding of an included layout, not a view itself.
 * All three fields are final and set once in the constructor.
 */
public abstract class PhotoGalleryBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.ImageView imageView;

  @androidx.annotation.NonNull
  public final ItemBinding2 offlineOnlineBanner;

  @androidx.annotation.NonNull
  public final com.github.chrisbanes.photoview.PhotoView productImageViewer;

  protected PhotoGalleryBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, android.widget.ImageView imageView, ItemBinding2 offlineOnlineBanner,
      com.github.chrisbanes.photoview.PhotoView photoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.offlineOnlineBanner = offlineOnlineBanner;
    this.productImageViewer = photoView;
  }
}
