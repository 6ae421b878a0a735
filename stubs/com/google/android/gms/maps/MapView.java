// Stand-in for com.google.android.gms.maps.MapView (Google Maps SDK, play-services-maps, not served): an empty view whose map is the stand-in GoogleMap,
// handed out once the view is created.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private GoogleMap map;
    private final List<OnMapReadyCallback> pending = new ArrayList<>();

    public MapView(@NonNull Context context) {
        super(context);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (map == null) {
            map = new GoogleMap();
            for (OnMapReadyCallback callback : pending) {
                post(() -> callback.onMapReady(map));
            }
            pending.clear();
        }
    }

    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        if (map != null) {
            post(() -> callback.onMapReady(map));
        } else {
            pending.add(callback);
        }
    }

    /**
     * These lifecycle calls do nothing here; the SDK's MapView needs each one forwarded to render,
     * pause and release its map.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }
}
