/*
 * Retrofit converter factory for request body parameters annotated with JsonBody. It serializes
 * the argument with Gson and wraps it in a JSON object under the single field named by the
 * annotation. With value "cart" and an argument serializing to {"a":1}, the sent body is
 * {"cart":{"a":1}} with an application/json content type. Parameters without the annotation go to
 * the base Factory, which lets other registered converters handle them.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory2 extends Converter.Factory {
    private final Gson gson;

    /**
     * Content type attached to every wrapped body.
     */
    private static final MediaType jsonMediaType = MediaType.parse("application/json");

    static MediaType getJsonMediaType() {
        return jsonMediaType;
    }

    /**
     * Creates a factory that wraps request bodies annotated with {@link JsonBody} in a JSON
     * object, using the given {@link Gson} instance.
     */
    public static GsonConverterFactory2 create(@NonNull Gson gson) {
        return new GsonConverterFactory2(gson);
    }

    private GsonConverterFactory2(Gson gson) {
        this.gson = gson;
    }

    @Override
    @Nullable
    public Converter<?, RequestBody> requestBodyConverter(
            @NonNull final Type type,
            @NonNull final Annotation[] parameterAnnotations,
            @NonNull final Annotation[] methodAnnotations,
            final Retrofit retrofit) {

        // The first JsonBody annotation found decides the field name.
        for (Annotation annotation : parameterAnnotations) {
            if (annotation instanceof JsonBody) {
                return new JsonBodyConverter<>(gson, ((JsonBody) annotation).value());
            }
        }
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    private final class JsonBodyConverter<T> implements Converter<T, RequestBody> {

        private final Gson gson;
        private final String fieldName;

        private JsonBodyConverter(Gson gson, String fieldName) {
            this.gson = gson;
            this.fieldName = fieldName;
        }

        @Override
        public RequestBody convert(@NonNull T value) {
            // Serializes through a tree first so the value can be nested as a child element before
            // writing the final JSON string.
            JsonElement jsonElement = gson.toJsonTree(value);
            JsonObject requestObject = new JsonObject();
            requestObject.add(fieldName, jsonElement);

            return RequestBody.create(gson.toJson(requestObject), getJsonMediaType());
        }
    }
}
