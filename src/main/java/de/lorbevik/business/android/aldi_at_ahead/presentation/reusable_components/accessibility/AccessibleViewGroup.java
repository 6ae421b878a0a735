package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.accessibility;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import de.lorbevik.business.android.aldi_at_ahead.AppStyleables;
import de.lorbevik.business.android.aldi_at_ahead.NonInstantiableHolder;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AccessibleViewGroup extends View {
    /**
     * Holds the resolved ids in attribute order; duplicates are kept, and names that do not
     * resolve are left out.
     */
    private List<Integer> viewIds = new ArrayList<>();

    public AccessibleViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccessibleViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppStyleables.ACCESSIBLE_VIEW_GROUP_ATTRS);
        String idsString = typedArray.getString(0);
        int entryStart = 0;
        // the attribute holds a comma-separated list of view id names
        if (idsString != null) {
            while (true) {
                // For "title, price" the loop passes "title" and then " price", and
                // addViewIdFromTag trims the leading space.
                int commaIndex = idsString.indexOf(',', entryStart);
                if (commaIndex == -1) {
                    addViewIdFromTag(idsString.substring(entryStart));
                    break;
                }
                addViewIdFromTag(idsString.substring(entryStart, commaIndex));
                entryStart = commaIndex + 1;
            }
        }
        typedArray.recycle();
        // Focus is only enabled while ViewUtils reports accessibility as on, whereas the
        // importance flag is set in every case.
        if (ViewUtils.INSTANCE.isAccessibilityEnabled(getContext())) {
            setFocusable(true);
        }
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (int id : viewIds) {
            ((ViewGroup) getParent()).findViewById(id).setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }


    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);

        // Only the focus event gets the grouped text; every other event type keeps the default
        // content.
        if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            CharSequence contentDescription;
            for (int id : viewIds) {
                View view = ((ViewGroup) getParent()).findViewById(id);
                // A TextView contributes its content description if one is set, otherwise its
                // visible text. Other views only contribute a description, and null values add
                // nothing.
                if (view instanceof TextView) {
                    if (view.getContentDescription() != null) {
                        contentDescription = view.getContentDescription();
                    } else {
                        contentDescription = ((TextView) view).getText();
                    }
                } else {
                    contentDescription = view.getContentDescription();
                }
                if (contentDescription != null) {
                    event.getText().add(contentDescription);
                }
            }
        }
    }

    private void addViewIdFromTag(String tag) {
        if (tag == null) {
            return;
        }

        if (getContext() == null) return;

        tag = tag.trim();
        int id = 0;
        try {
            // A public static int field of that name on NonInstantiableHolder takes precedence.
            // Any reflection failure leaves id at 0, which falls back to a resource id lookup by
            // name in the app package.
            id = NonInstantiableHolder.class.getField(tag).getInt(null);
        } catch (Exception ignored) {
        }

        if (id == 0) {
            id = getContext().getResources().getIdentifier(tag, "id", getContext().getPackageName());
        }

        if (id != 0) {
            viewIds.add(id);
        } else {
            Timber.d("View tag not found");
        }
    }
}
