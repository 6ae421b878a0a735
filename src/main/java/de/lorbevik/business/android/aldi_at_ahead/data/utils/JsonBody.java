/*
 * Runtime-retained parameter annotation whose value names the JSON field that
 * GsonConverterFactory2 wraps the request body in.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface JsonBody {
    String value();
}
