/*
 * Wraps a themed input field with a title, advice text, a character counter, a clear icon and a
 * password toggle, mostly configured from XML attributes during construction. initView reads the
 * attributes into locals and fields, wires the text and focus listeners, then calls
 * applyAttributes and applyInputConfig to set up the field. Text changes reach the single
 * EditTextListener unless suppressCallbacks is set. An error state, entered through showError or
 * applyErrorStyle, attaches a watcher that clears the error on the next edit and then detaches
 * itself.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.edittextlayout;

import app.databinding.FormBinding2;

import app.listeners.TextWatcherAdapter;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.databinding.DataBindingUtil;

import java.util.Locale;

public class EditTextLayout extends ConstraintLayout {

    private FormBinding2 binding;

    @Nullable
    private EditTextListener listener;

    /**
     * Read from the attributes in initView. When true, the leading icon shows only while the field
     * has text, and a click on it leaves a disabled field untouched.
     */
    private boolean clearable = false;
    private boolean passwordVisible = false;
    private boolean passwordMode = false;
    /**
     * While true, text changes are not forwarded to the listener's onTextChanged. It is reset by a posted
     * runnable, by the error watcher or by resetSuppressCallbacks.
     */
    private boolean suppressCallbacks = false;
    /**
     * True between applyErrorStyle and clearErrorState. The password toggle uses it to detach the
     * error watcher and to restore the red text colour afterwards.
     */
    private boolean errorState = false;
    /**
     * Created in applyInputConfig during construction, but attached only while in the error state.
     * On the next text change it clears the error and lifts suppression.
     */
    private TextWatcherAdapter textWatcher;

    private final OnClickListener clearClickListener = this::onClearClicked;

    public EditTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void applyInputConfig(int maxHeight, boolean isEmailAddress, boolean phoneNumber) {
        // A value of -1 means the attribute was absent. Otherwise the field's height is the value
        // plus its vertical padding, so 120 px with 16 px of top and bottom padding gives 152 px.
        if (maxHeight != -1) {
            ViewGroup.LayoutParams params = binding.input.getLayoutParams();
            params.height = maxHeight + binding.input.getPaddingBottom() + binding.input.getPaddingTop();
            binding.input.requestLayout();
        }
        if (isEmailAddress) {
            binding.input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
        }
        // Applied after the email type, so when both flags are set the numeric type wins. Password
        // mode below overrides both.
        if (phoneNumber) {
            binding.input.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (passwordMode) {
            binding.input.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            binding.input.setTextAppearance(getContext(), 2132017452);
            binding.input.setHintTextColor(ResourcesCompat.getColor(getResources(), R.color.grey_inactive, null));
            binding.input.setTransformationMethod(new PasswordTransformationMethod());
            binding.endIcon.setVisibility(VISIBLE);
        }
        textWatcher = new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // clearErrorState also removes this watcher, so it acts only on the first edit
                // after it is attached.
                clearErrorState();

                suppressCallbacks = false;
            }
        };
        binding.input.setHintTextColor(ResourcesCompat.getColor(getResources(), R.color.grey_inactive, null));
    }

    private void setupTextListeners(boolean underlined, boolean focus) {
        // From the start, the leading icon clears the field. setClearEnabled can later detach this
        // listener.
        binding.leadingIcon.setOnClickListener(clearClickListener);

        binding.input.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(Editable s) {
                // When the flag is set, underline spans are stripped after each edit. The caller
                // passes the email-address attribute as this flag.
                if (underlined) {
                    UnderlineSpan[] toRemove = s.getSpans(0, s.length(), UnderlineSpan.class);

                    for (UnderlineSpan span : toRemove) {
                        s.removeSpan(span);
                    }
                }
                super.afterTextChanged(s);
                // The accessibility delegate is rebuilt on each edit so that it reads out the
                // current text. The caller passes the phone-number attribute as the focus flag.
                setAccessibilityText(s.toString(), focus);

                // After each edit the listener receives the full text, including edits from
                // setText and clearing, unless suppressCallbacks is set.
                if (listener != null && !suppressCallbacks) {
                    listener.onTextChanged(s.toString());
                }

                if (clearable) {
                    // For example, deleting the last character hides the icon, and typing one
                    // character shows it again.
                    binding.leadingIcon.setVisibility(s.length() == 0 ? GONE : VISIBLE);
                }
            }
        });

        binding.input.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(v, hasFocus));
    }

    private void setupPasswordToggle() {
        binding.endIcon.setOnClickListener(this::togglePasswordVisibility);
    }

    private void initView(AttributeSet attrs) {
        // Inflate the layout with a themed context
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.ComponentsTheme);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()).cloneInContext(contextThemeWrapper), R.layout.view_edit_text_layout, this, true);

        // Each index is a position in the AppStyleables.EditTextLayout attribute array. The array
        // is recycled only after every value has been copied out.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, AppStyleables.EditTextLayout, 0, 0);

        String hint = typedArray.getString(5);
        String title = typedArray.getString(10);
        String advice = typedArray.getString(0);
        boolean hasLabel = typedArray.getBoolean(4, false);
        int limit = typedArray.getInt(6, -1);
        boolean singleLine = typedArray.getBoolean(9, false);

        clearable = typedArray.getBoolean(1, false);

        int maxHeight = typedArray.getDimensionPixelSize(3, -1);

        boolean isEmailAddress = typedArray.getBoolean(2, false);

        boolean phoneNumber = typedArray.getBoolean(7, false);

        passwordMode = typedArray.getBoolean(8, false);

        ViewUtils.setAccessibilityLabel(binding.leadingIcon, binding.leadingIcon.getContext().getString(R.string.input_leading_icon_description));

        ViewUtils.setAccessibilityLabel(binding.startIcon, binding.startIcon.getContext().getString(R.string.input_start_icon_description));

        setupTextListeners(isEmailAddress, phoneNumber);

        if (passwordMode) {
            setupPasswordToggle();
        }

        typedArray.recycle();

        // Runs after passwordMode and clearable are stored, because applyInputConfig and the
        // watchers read those fields.
        applyAttributes(hint, title, advice, hasLabel, limit, singleLine, maxHeight, isEmailAddress, phoneNumber);

    }

    private void onFocusChanged(View view, boolean hasFocus) {
        if (listener != null) {
            listener.onFocusChanged(hasFocus);
        }
    }

    private void unsuppressCallbacks() {
        suppressCallbacks = false;
    }

    private void togglePasswordVisibility(View view) {
        suppressCallbacks = true; // Suppress callbacks during state changes

        passwordVisible = !passwordVisible;

        // The error watcher is detached so that the style changes below do not clear the error. It
        // is reattached at the end.
        if (errorState) {
            binding.input.removeTextChangedListener(textWatcher);
        }
        // Update input type and icon
        binding.input.setInputType(passwordVisible
            ? InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT
            : InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        binding.endIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),
            passwordVisible ? R.drawable.ic_password_visible : R.drawable.ic_password_hidden));
        ViewAnimations.popIn(binding.endIcon);

        if (passwordVisible) {
            ViewUtils.setAccessibilityLabelRes(binding.endIcon, R.string.password_show_description);
        } else {
            ViewUtils.setAccessibilityLabelRes(binding.endIcon, R.string.password_hide_description);
        }
        // Update text transformation method
        binding.input.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // After the input type change, moves the cursor to the end of the current text, or to 0
        // when there is no text.
        binding.input.setSelection(binding.input.getText() != null ? binding.input.getText().length() : 0);
        // Reapply styles
        binding.input.setTextAppearance(getContext(), 2132017452);
        binding.input.setHintTextColor(ResourcesCompat.getColor(getResources(), R.color.grey_inactive, null));
        if (errorState) {
            // setTextAppearance above replaces the text colour, so the error red has to be applied
            // again.
            binding.input.setTextColor(ResourcesCompat.getColor(getResources(), R.color.error_red, null));
            binding.input.addTextChangedListener(textWatcher);
        }
        // Unsuppress callbacks after updates are complete
        binding.input.post(this::unsuppressCallbacks);
    }

    private void onClearClicked(View view) {
        // When the clear option is on and the field is disabled, the click only disables the icon
        // and the text stays.
        if (binding.input != null && clearable && !binding.input.isEnabled()) {
            binding.leadingIcon.setEnabled(false);
        } else {
            if (listener != null) {
                // onClear fires before the text is cleared. Clearing then reaches the listener's onTextChanged
                // with an empty string unless callbacks are suppressed.
                listener.onClear();
            }
            // When clearable is set, clearing hides the leading icon through the text watcher.
            if (binding.input.getText() != null) binding.input.getText().clear();
        }
    }

    /**
     * Receives text, focus and clear events from the field. Only one listener is held, set through
     * setListener.
     */
    public interface EditTextListener {

        void onTextChanged(String text);

        void onFocusChanged(boolean hasFocus);

        void onClear();
    }


    private void requestInputFocus(boolean withDelay) {
        binding.input.requestFocus();
        // Focus is requested before the keyboard is shown because showSoftInput targets the input
        // view.
        showKeyboard(withDelay);
    }

    private void announceText(String text) {
        binding.input.announceForAccessibility(text);
    }

    private void applyAttributes(String hint, String title, String advice, boolean hasLabel, int limit, boolean singleLine, int maxHeight, boolean isEmailAddress, boolean phoneNumber) {

        if (hint != null) {
            binding.input.setHint(hint);
        }

        if (title != null) {
            binding.hintText.setText(title);
        }

        if (advice != null) {
            binding.errorText.setText(advice);
            binding.errorText.setVisibility(View.VISIBLE);
        }

        if (singleLine) {
            binding.input.setImeOptions(EditorInfo.IME_ACTION_DONE);
            binding.input.setSingleLine(true);
            binding.input.setMaxLines(1);
        }

        if (limit != -1) {
            // Replaces any existing input filters with a single length filter; for example, a
            // limit of 50 stops input at 50 characters.
            binding.input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
        }

        if (hasLabel) {
            // The counter shows the current length followed by this suffix, for example 0 and " /
            // 50" for a limit of 50. The watcher below updates the length on each change.
            binding.labelText.setText(String.format(Locale.getDefault(), " / %d", limit));
            binding.labelText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(String.valueOf(0));
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.input.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    binding.subtitleText.setText(String.valueOf(s.length()));
                }
            });
        }

        applyInputConfig(maxHeight, isEmailAddress, phoneNumber);
    }

    public void setAccessibilityText(String text, boolean isChecked) {
        // Nothing is installed when ViewUtils reports accessibility off or when the flag is false,
        // so any earlier delegate stays in place.
        if (ViewUtils.isAccessibilityEnabled(getContext()) && isChecked) {
            ViewCompat.setAccessibilityDelegate(binding.input, new AccessibilityDelegateCompat() {

                @Override
                public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);

                    info.setHintText("");
                    if (!text.isEmpty()) {
                        // Inserts a space after every character except the last, so "abc" is
                        // exposed as "a b c". An empty text keeps whatever text the node already
                        // has.
                        info.setText(text.replaceAll(".(?=.)", "$0 "));
                    }
                }

            });
        }
    }

    public void showError(@Nullable String errorText) {
        // The message is shown only when it is non-empty, but the error style, the one-second
        // delayed announcement and the focus move happen in every case.
        if (PriceHtmlUtils.isNotNullOrEmpty(errorText)) {
            PriceHtmlUtils.setHtmlText(binding.titleText, errorText);
            binding.titleText.setVisibility(View.VISIBLE);
        }
        applyErrorStyle();

        binding.getRoot().postDelayed(() -> announceText(errorText), 1000);
        ViewUtils.focusView(binding.input);
    }

    public void applyErrorStyle() {
        errorState = true;
        binding.input.setBackgroundResource(R.drawable.input_background_error);
        binding.input.setTextColor(ResourcesCompat.getColor(getResources(), R.color.error_red, null));
        // Removing before adding keeps the watcher attached exactly once, however often the error
        // style is applied.
        binding.input.removeTextChangedListener(textWatcher);
        binding.input.addTextChangedListener(textWatcher);
    }

    public void showKeyboard(boolean withDelay) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // withDelay selects SHOW_IMPLICIT; otherwise no flags are passed.
            imm.showSoftInput(binding.input, withDelay ? InputMethodManager.SHOW_IMPLICIT : 0);
        }
    }

    public void setClearEnabled(boolean enabled) {
        // Switches the leading icon's click handling and the start icon's visibility together.
        // Disabling drops the click listener entirely.
        binding.leadingIcon.setOnClickListener(enabled ? clearClickListener : null);
        binding.startIcon.setVisibility(enabled ? VISIBLE : GONE);
    }

    public String getText() {
        return binding.input.getText() != null ? binding.input.getText().toString() : "";
    }

    public void clearErrorState() {
        errorState = false;
        binding.input.setBackgroundResource(R.drawable.input_background);
        binding.input.setTextColor(ResourcesCompat.getColor(getResources(), R.color.text_primary, null));
        binding.titleText.setText(null);
        binding.titleText.setVisibility(View.GONE);
        // Detaching here ends the one-shot watcher, so later edits leave the normal style alone
        // until an error is shown again.
        binding.input.removeTextChangedListener(textWatcher);
    }

    public boolean isSuppressCallbacks() {
        return suppressCallbacks;
    }

    public void setAdvice(String advice) {
        binding.errorText.setText(advice);
        binding.errorText.setVisibility(PriceHtmlUtils.isNullOrEmpty(advice) ? GONE : VISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the inner field changes; the layout's own enabled state does not.
        binding.input.setEnabled(enabled);
        binding.input.setFocusable(enabled); // Ensure focusable state matches enabled state
        if (enabled) {
            // Disabling needs no matching call, because setFocusable(false) also turns off focus
            // in touch mode.
            binding.input.setFocusableInTouchMode(true); // For touch focus when enabled
        }
    }


    public void setHint(String hint) {
        binding.input.setHint(hint);
    }

    public void setImeOptions(int imeOptions) {
        binding.input.setImeOptions(imeOptions);
    }

    public void setListener(@NonNull EditTextListener listener) {
        this.listener = listener;
    }

    public void setOnEditorActionListener(@NonNull TextView.OnEditorActionListener editorActionListener) {
        binding.input.setOnEditorActionListener(editorActionListener);
    }

    public void setText(@NonNull String text) {
        // The new text passes through the text watchers, so the listener receives it unless
        // callbacks are suppressed.
        binding.input.setText(text);
    }

    public void setTitle(String title) {
        binding.hintText.setText(title);
    }

    /**
     * Requests focus and shows the keyboard 500 ms later on the main thread. withDelay only picks
     * the keyboard flag, not the delay.
     */
    public void requestFocusDelayed(boolean withDelay) {
        (new Handler(Looper.getMainLooper())).postDelayed(() -> this.requestInputFocus(withDelay), 500);
    }

    /**
     * Lets callers lift suppression before the reset posted by the password toggle has run.
     */
    public void resetSuppressCallbacks() {
        suppressCallbacks = false;
    }
}
