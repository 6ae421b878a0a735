/*
 * A text block that toggles between a 4-line limit and no limit. A "see more" button expands it
 * and a close button collapses it, and every toggle runs the optional toggle listener. The layout
 * is inflated with the app theme. When new text is set, a one-shot layout listener checks whether
 * the last visible line is ellipsized and shows or hides the expand button.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import databinding.SeeMoreRightBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.R;

/**
 * A simple text view that cuts long texts and shows a see more button to expand them.
 */
@SuppressWarnings("checkstyle:JavadocType")
public class SeeMoreRightTextView extends ConstraintLayout {

  private final SeeMoreRightBinding binding;
  /**
   * Runs after every collapse or expand, whether it comes from a button click or from
   * setTextCollapsed. While null, no callback runs.
   */
  private Runnable toggleListener;

  public SeeMoreRightTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SeeMoreRightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The inflater is cloned with AppTheme, so the inflated children get that theme whatever theme
    // the hosting context has.
    Context theme = new ContextThemeWrapper(getContext(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(getContext()).cloneInContext(theme);
    binding = DataBindingUtil.inflate(inflater, R.layout.see_more_right, this, true);
    binding.see.setOnClickListener(this::onExpandClick);
    binding.close.setOnClickListener(this::onCollapseClick);
    binding.setSeeMoreText(context.getString(R.string.common_see_more_button_short));
    binding.setCloseText(context.getString(R.string.common_close_button));
  }

  private void collapse() {
    // This 4 is the value isCollapsed compares against, so the two must change together.
    binding.text.setMaxLines(4);
    binding.see.setVisibility(View.VISIBLE);
    binding.close.setVisibility(View.GONE);
    if (toggleListener != null) {
      toggleListener.run();
    }
  }

  private void expand() {
    binding.text.setMaxLines(Integer.MAX_VALUE);
    binding.see.setVisibility(View.GONE);
    binding.close.setVisibility(View.VISIBLE);
    if (toggleListener != null) {
      toggleListener.run();
    }
  }

  private void onExpandClick(View v) {
    expand();
  }

  private void onCollapseClick(View v) {
    collapse();
  }

  public boolean isCollapsed() {
    // Any other limit reads as expanded, including whatever maxLines the layout file gives before
    // collapse or expand has run.
    return binding.text.getMaxLines() == 4;
  }

  public void setTextCollapsed(boolean collapsed) {
    if (collapsed) {
      collapse();
    } else {
      expand();
    }
  }

  public void setToggleListener(Runnable toggleListener) {
    this.toggleListener = toggleListener;
  }

  /**
   * Sets the text and checks if it should show the see more link.
   */
  public void setText(String htmlText) {
    binding.text.setText(htmlText);
    // Line and ellipsis information is only valid after the view lays out the new text, so the
    // check waits for the next layout change.
    binding.text.addOnLayoutChangeListener(new OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom,
          int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so the check runs once per setText call rather than on every later layout.
        binding.text.removeOnLayoutChangeListener(this);
        int lines = binding.text.getLineCount();
        boolean isEllipsized = lines > 0
            && binding.text.getLayout().getEllipsisCount(lines - 1) > 0;
        // Defers the visibility change until after the current layout pass instead of changing it
        // from inside the layout callback.
        binding.see.post(() -> setExpanderVisible(isEllipsized));
      }

      private void setExpanderVisible(boolean show) {
        binding.see.setVisibility(show ? View.VISIBLE : View.GONE);
      }
    });
  }

}
