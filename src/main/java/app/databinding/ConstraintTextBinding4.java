/*
 * Exposes a constraint-layout root with one image view and one text view as final references. A
 * generated subclass supplies them once through the constructor, after the ViewDataBinding
 * constructor has run.
 */
package app.databinding;

public abstract class ConstraintTextBinding4 extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @androidx.annotation.NonNull
  public final android.widget.ImageView imageView;

  @androidx.annotation.NonNull
  public final android.widget.TextView textView;

  protected ConstraintTextBinding4(Object _bindingComponent, android.view.View _root,
      int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.ImageView imageView, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.textView = textView;
  }
}
