package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import databinding.SeeMoreBinding;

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
public class SeeMoreTextView extends ConstraintLayout {

  private final SeeMoreBinding binding;
  private Runnable toggleListener;

  public SeeMoreTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SeeMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Context theme = new ContextThemeWrapper(getContext(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(getContext()).cloneInContext(theme);
    binding = DataBindingUtil.inflate(inflater, R.layout.see_more, this, true);
    binding.see.setOnClickListener(this::onExpandClick);
    binding.close.setOnClickListener(this::onCollapseClick);
    binding.setSeeMoreText(context.getString(R.string.common_see_more_button_short));
    binding.setCloseText(context.getString(R.string.common_close_button));
  }

  /**
   * Collapsed means exactly 4 max lines, and isCollapsed reads this back, so both values must stay
   * equal. The listener runs on every toggle, including calls to setTextCollapsed.
   */
  private void collapse() {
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
    // Posted so the line count is read after the view has laid out the new text.
    binding.see.post(() -> {
      // The line count comes from the layout the view has when this runs. With no layout it is 0,
      // and then the button is hidden.
      int lines = binding.text.getLineCount();
      // The lines > 0 check keeps getLayout from being dereferenced when there is no layout.
      // Ellipsis on the last line means the text was cut.
      boolean isEllipsized = lines > 0
          && binding.text.getLayout().getEllipsisCount(lines - 1) > 0;
      setExpanderVisible(isEllipsized);
    });
  }

  private void setExpanderVisible(boolean show) {
    binding.see.setVisibility(show ? View.VISIBLE : View.GONE);
  }

}
