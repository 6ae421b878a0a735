package app.source;

import androidx.annotation.NonNull;

import io.reactivex.t_2;

import java.util.Map;

public interface MapSource {

    /**
     * Loads a string map for the given code, which must not be null.
     */
    t_2<Map<String, String>> load(@NonNull String code);
}
