// Stand-in for dev.b3nedikt.reword.RewordInterceptor (the reword library, not served): the inflate
// interceptor that notes, on each text view it sees inflated, which string resources its text attributes
// name, so that Reword.reword can set them again.
package dev.b3nedikt.reword;

import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import inflater.InflateResult;
import inflater.Interceptor2;

public final class RewordInterceptor implements Interceptor2 {
    public static final RewordInterceptor INSTANCE = new RewordInterceptor();

    private RewordInterceptor() {
    }

    @NonNull
    @Override
    public InflateResult intercept(@NonNull Interceptor2.Chain chain) {
        InflateResult result = chain.intercept(chain.request());
        View view = result.getView();
        AttributeSet attrs = result.getAttrs();
        if (view != null && attrs != null) {
            // Only TextView and Toolbar are handled here, while the library also ships
            // transformers for other view kinds such as navigation views; any other view passes
            // through untagged.
            String[] supported = Reword.supportedAttributes(view);
            if (supported != null) {
                Map<String, Integer> attributes = extractAttributes(attrs, supported);
                view.setTag(R.id.view_tag, attributes);
                Reword.transform(view, attributes);
            }
        }
        return result;
    }

    private static Map<String, Integer> extractAttributes(AttributeSet attrs, String[] supported) {
        Map<String, Integer> attributes = new HashMap<>();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            if (value != null && value.startsWith("@") && !value.equals("@0")) {
                int resId = attrs.getAttributeResourceValue(i, -1);
                for (String attribute : supported) {
                    if (attribute.equals(name) && resId != -1) {
                        attributes.put(name, resId);
                    }
                }
            }
        }
        return attributes;
    }
}
