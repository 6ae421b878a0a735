// Stand-in for dev.b3nedikt.reword.Reword (the reword library, not served): sets the texts of the views
// under a parent again from the string resources that RewordInterceptor noted on each view at inflation.
package dev.b3nedikt.reword;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayDeque;
import java.util.Map;

public final class Reword {
    private Reword() {
    }

    public static void reword(@NonNull View parent) {
        ArrayDeque<View> unvisited = new ArrayDeque<>();
        unvisited.add(parent);
        while (!unvisited.isEmpty()) {
            View view = unvisited.removeFirst();
            Object tag = view.getTag(R.id.view_tag);
            if (tag instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Integer> attributes = (Map<String, Integer>) tag;
                transform(view, attributes);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    unvisited.add(group.getChildAt(i));
                }
            }
        }
    }

    /** The text attributes that reword keeps for a view of this kind, or null for other views. */
    static String[] supportedAttributes(View view) {
        if (view instanceof TextView) {
            return new String[]{"text", "android:text", "hint", "android:hint"};
        }
        if (view instanceof Toolbar) {
            return new String[]{"title", "app:title", "subtitle", "app:subtitle"};
        }
        return null;
    }

    static void transform(View view, Map<String, Integer> attributes) {
        for (Map.Entry<String, Integer> entry : attributes.entrySet()) {
            CharSequence text = view.getResources().getString(entry.getValue());
            String name = entry.getKey();
            if (view instanceof TextView) {
                if (name.endsWith("text")) {
                    ((TextView) view).setText(text);
                } else if (name.endsWith("hint")) {
                    ((TextView) view).setHint(text);
                }
            } else if (view instanceof Toolbar) {
                if (name.endsWith("subtitle")) {
                    ((Toolbar) view).setSubtitle(text);
                } else if (name.endsWith("title")) {
                    ((Toolbar) view).setTitle(text);
                }
            }
        }
    }
}
