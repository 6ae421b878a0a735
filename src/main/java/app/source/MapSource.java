/*
 * Declares an asynchronous lookup that emits one string-to-string map for a code.
 */
package app.source;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import java.util.Map;

public interface MapSource {

    Single<Map<String, String>> load(@NonNull String code);
}
