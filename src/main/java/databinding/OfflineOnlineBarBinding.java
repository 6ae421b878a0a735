package databinding;

import android.view.View;

import app.databinding.ItemBinding2;

/**
 * The offline/online bar. Its only state is the bindable item, declared in ItemBinding2, that holds
 * the bar's text and colour; the screens show or hide the bar through its root.
 */
public abstract class OfflineOnlineBarBinding extends ItemBinding2 {

    protected OfflineOnlineBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
