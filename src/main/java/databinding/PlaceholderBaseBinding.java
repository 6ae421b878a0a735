package databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Abstract base that holds an image, a title, a root ConstraintLayout and four ConstraintLayout
 * Placeholders, and leaves the binding logic to a subclass.
 */
public abstract class PlaceholderBaseBinding extends androidx.databinding.ViewDataBinding {

   @NonNull
   public final androidx.constraintlayout.widget.Placeholder bottomPlaceholder;

   @NonNull
   public final androidx.appcompat.widget.AppCompatImageView image;

   @NonNull
   public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

   @NonNull
   public final androidx.constraintlayout.widget.Placeholder startPlaceholder;

   @NonNull
   public final androidx.constraintlayout.widget.Placeholder topPlaceholder;

   @NonNull
   public final androidx.appcompat.widget.AppCompatTextView title;

   @NonNull
   public final androidx.constraintlayout.widget.Placeholder endPlaceholder;

   /**
    * Parameters come in a different order from the field declarations: bottom, start, image,
    * title, top, end, then root. A subclass must pass its views in exactly this order, because
    * swapping two placeholders raises no cast error.
    */
   protected PlaceholderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Placeholder bottomPlaceholder, androidx.constraintlayout.widget.Placeholder startPlaceholder, androidx.appcompat.widget.AppCompatImageView image, androidx.appcompat.widget.AppCompatTextView title, androidx.constraintlayout.widget.Placeholder topPlaceholder, androidx.constraintlayout.widget.Placeholder endPlaceholder, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.bottomPlaceholder = bottomPlaceholder;
      this.image = image;
      this.rootLayout = rootLayout;
      this.startPlaceholder = startPlaceholder;
      this.topPlaceholder = topPlaceholder;
      this.title = title;
      this.endPlaceholder = endPlaceholder;
   }

}
