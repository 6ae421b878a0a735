/*
 * Holds final references to a constraint-layout content view, its guideline and a text view. The
 * constructor assigns them once, after ViewDataBinding is initialised with the binding component,
 * the root and the local field count.
 */
package app.databinding;

public abstract class GuidelineTextBinding extends androidx.databinding.ViewDataBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentView;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @androidx.annotation.NonNull
  public final android.widget.TextView textView;

  protected GuidelineTextBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout contentView,
      androidx.constraintlayout.widget.Guideline guideline, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.guideline = guideline;
    this.textView = textView;
  }
}
