/*
 * Adds a map view handle on top of StoresMapBinding. The constructor passes the binding component,
 * root and field count up, then keeps the map view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class MapBinding extends StoresMapBinding {
    @NonNull
    public final MapView mapView;
    protected MapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MapView mapView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
    }
}
