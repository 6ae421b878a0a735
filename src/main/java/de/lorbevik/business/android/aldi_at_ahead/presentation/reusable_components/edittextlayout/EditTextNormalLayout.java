/*
 * Wraps a themed edit field with a title, hint, advice line, optional character counter and an
 * error line, configured once from XML attributes. Construction reads the attributes, inflates the
 * layout and attaches a text watcher and focus listener. These forward every edit and focus change
 * to the single optional TextChangeListener. showError or setErrorState turns the field red and
 * sets errorShown. The next text change then calls setNormalState, which clears the message and
 * restores the normal colours.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout;

import databinding.EditTextNormalBinding;

import app.listeners.TextWatcherAdapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

import java.util.Locale;
import java.util.Objects;

public class EditTextNormalLayout extends ConstraintLayout {

  private EditTextNormalBinding binding;
  private View.OnClickListener clearClickListener;

  /**
   * Holds at most one listener, and setListener replaces any earlier one. While null, the watcher
   * and focus callbacks only update the view itself.
   */
  @Nullable
  private TextChangeListener listener;

  /**
   * True from setErrorState until setNormalState. The text watcher reads it, so the first edit
   * after an error resets the styling.
   */
  private boolean errorShown = false;

  public EditTextNormalLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Listener interface to listen to any text change inside the edit field.
   * Can be set via {@link #setListener(TextChangeListener)}.
   */
  public interface TextChangeListener {

    /**
     * Forwarded from the watcher with the same arguments, after the counter text has been updated.
     */
    void onTextChanged(CharSequence s, int start, int before, int count);

    /**
     * Receives the whole current text as a String after each change.
     */
    void onAfterTextChanged(String string);

    /**
     * Method will be called onFocus change on the edit field.
     *
     * @param focused true if the component in focused. Otherwise false.
     */
    void onFocusChanged(boolean focused);
  }

  public EditTextNormalLayout(Context context, AttributeSet attrs,
      int defStyleAttr) {
    // Both constructors end here, so inflation and listener binding run once per instance.
    super(context, attrs, defStyleAttr);
    clearClickListener = this::clearText;
    initFromAttributes(attrs);
  }

  /**
   * Must run after the binding is inflated. showCounter is captured so the counter text is only
   * rewritten when the counter was enabled.
   */
  private void bindTextListeners(boolean showCounter) {
    binding.editText.addTextChangedListener(new TextWatcherAdapter() {
      @Override
      public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        if (listener != null) {
          listener.onAfterTextChanged(editable.toString());
        }
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count) {
        super.onTextChanged(s, start, before, count);
        if (showCounter) {
          // Shows the current character count; for example, typing "abc" shows 3 beside the " /
          // max" label.
          binding.counterText.setText(String.valueOf(s.length()));
        }

        if (listener != null) {
          listener.onTextChanged(s, start, before, count);
        }

        // Any change, including a programmatic setText, leaves the error state.
        if (errorShown) {
          setNormalState();
        }
      }
    });

    binding.editText
        .setOnFocusChangeListener(this::onFocusChanged);
  }

  private void initFromAttributes(AttributeSet attrs) {
    final Context theme = new ContextThemeWrapper(getContext(), R.style.AppTheme);
    final LayoutInflater inflater = LayoutInflater.from(getContext()).cloneInContext(theme);
    binding = DataBindingUtil.inflate(inflater, R.layout.edit_text_normal, this, true);
    // The numeric indexes are positions in AppStyleables.editTextNormalLayout, so reordering that
    // array changes which attribute each read gets. A value of -1 marks maxLength and layoutHeight
    // as unset.
    TypedArray typedArray = getContext().getTheme()
        .obtainStyledAttributes(attrs, AppStyleables.editTextNormalLayout, 0, 0);
    String hint = typedArray.getString(5);
    String title = typedArray.getString(10);
    String advice = typedArray.getString(0);
    boolean showCounter = typedArray.getBoolean(4, false);
    int maxLength = typedArray.getInt(6, -1);
    boolean singleLine = typedArray.getBoolean(9, false);
    int layoutHeight = typedArray.getDimensionPixelSize(3, -1);
    boolean isEmail = typedArray.getBoolean(2, false);
    boolean isNumber = typedArray.getBoolean(7, false);

    // Every value is already copied into a local, so nothing is read from the array after it is
    // recycled.
    typedArray.recycle();

    if (hint != null) {
      binding.editText.setHint(hint);
    }
    if (title != null) {
      binding.titleText.setText(title);
    }
    if (advice != null) {
      binding.adviceText.setText(advice);
      binding.adviceText.setVisibility(View.VISIBLE);
    }
    if (singleLine) {
      // Single-line fields get a Done keyboard action instead of a newline.
      binding.editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
      binding.editText.setSingleLine(true);
      binding.editText.setMaxLines(1);
    }

    if (maxLength != -1) {
      // Replaces any filters from the layout with a single length cap.
      binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    if (showCounter) {
      // The label uses the maxLength read above, for example " / 50". counterText starts at 0 and
      // the watcher keeps it current.
      binding.maxCounterText.setText(String.format(Locale.getDefault(), " / %d", maxLength));
      binding.maxCounterText.setVisibility(View.VISIBLE);
      binding.counterText.setText(String.valueOf(0));
      binding.counterText.setVisibility(View.VISIBLE);
    }

    bindTextListeners(showCounter);

    if (layoutHeight != -1) {
      ViewGroup.LayoutParams lp = binding.editText.getLayoutParams();
      // The attribute gives the content height, and padding is added on top. For example, 100 px
      // with 12 px top and bottom padding gives a 124 px field.
      lp.height = binding.editText.getPaddingBottom() + layoutHeight + binding.editText.getPaddingTop();
      binding.editText.requestLayout();
    }

    if (isEmail) {
      binding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    // Checked after isEmail, so if both flags are set the number input type wins.
    if (isNumber) {
      binding.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    binding.editText.setHintTextColor(ResourcesCompat.getColor(getResources(), R.color.generalLightGray, null));
  }

  /**
   * Passes focus gained and lost to the listener; nothing else here reacts to focus.
   */
  private void onFocusChanged(View view, boolean hasFocus) {
    if (listener != null) {
      listener.onFocusChanged(hasFocus);
    }
  }

  private void clearText(View v) {
    if (binding.editText.getText() != null) {
      binding.editText.getText().clear();
    }
  }

  public void setNormalState() {
    errorShown = false;
    binding.editText.setBackgroundResource(R.drawable.rectangle_outline_background);
    binding.editText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.generalPrimary, null));
    binding.errorText.setText(null);
    binding.errorText.setVisibility(View.GONE);
  }

  public String getText() {
    // Returns an empty string rather than null when the field has no Editable.
    return binding.editText.getText() != null ? binding.editText.getText().toString() : "";
  }

  public void setTextWithoutSpaces(String text) {
    // Only the space character is removed, not tabs or other whitespace.
    String withoutSpaces = text.replace(" ", "");
    // Setting text only when something changed lets this be called from onAfterTextChanged without
    // recursing forever, because the second pass finds no spaces. For "12 34" the field becomes
    // "1234" with the cursor at 4.
    if (!text.equals(withoutSpaces)) {
      binding.editText.setText(withoutSpaces);
      binding.editText.setSelection(withoutSpaces.length());
    }
  }

  public void showError(@Nullable String errorMessage) {
    // A null or empty message leaves errorText as it was, but the red state is still applied.
    if (PriceHtmlUtils.isNotNullOrEmpty(errorMessage)) {
      ViewUtils.setText(binding.errorText, errorMessage);
      binding.errorText.setVisibility(View.VISIBLE);
    }
    setErrorState();
  }

  /**
   * Changes colours only and shows no message. The next text change resets the state through
   * errorShown.
   */
  public void setErrorState() {
    errorShown = true;
    binding.editText.setBackgroundResource(R.drawable.rectangle_outline_red_background);
    binding.editText.setTextColor(ResourcesCompat.getColor(getResources(), R.color.generalLiteRed, null));
  }

  public void setAdvice(String advice) {
    binding.adviceText.setText(advice);
    // Hidden for null or empty advice, shown otherwise.
    binding.adviceText.setVisibility(PriceHtmlUtils.isNullOrEmpty(advice) ? GONE : VISIBLE);
  }

  @Override
  public void setEnabled(boolean enabled) {
    binding.editText.setEnabled(enabled);
    // setFocusable(false) also clears focusable-in-touch-mode, so enabling restores it explicitly,
    // while disabling leaves both off.
    binding.editText.setFocusable(enabled);
    if (enabled) {
      binding.editText.setFocusableInTouchMode(true);
    }
  }

  public void setHint(String hint) {
    binding.editText.setHint(hint);
  }

  public void setImeOptions(int imeOptions) {
    binding.editText.setImeOptions(imeOptions);
  }

  public void setListener(@NonNull TextChangeListener listener) {
    this.listener = listener;
  }

  public void setOnEditorActionListener(
      @NonNull TextView.OnEditorActionListener onEditorActionListener) {
    binding.editText.setOnEditorActionListener(onEditorActionListener);
  }

  public void setText(@NonNull String text) {
    binding.editText.setText(text);
    // Moves the cursor to the end. The text watcher fires as it does for typing, so the listener,
    // the counter and the error reset all run.
    binding.editText.setSelection(Objects.requireNonNull(binding.editText.getText()).length());
  }

  public void setTitle(CharSequence text) {
    binding.titleText.setText(text);
  }
}
