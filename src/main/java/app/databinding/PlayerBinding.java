/*
 * Abstract binding for a player layout with an image view, a PlayerView and the included
 * offline/online bar exposed as its own binding, offlineBar, which gives callers the included
 * layout's views. A subclass finds these and passes them in order to the protected constructor.
 */
package app.databinding;

import databinding.ViewOfflineOnlineBarBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

public abstract class PlayerBinding extends ViewDataBinding {

    // Field definitions.
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final ViewOfflineOnlineBarBinding offlineBar;
    @NonNull
    public final PlayerView playerView;

    protected PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull AppCompatImageView fieldImageView, ViewOfflineOnlineBarBinding fieldOfflineBar, @NonNull PlayerView fieldPlayerView) {
        super(_bindingComponent, _root, _localFieldCount);
        imageView = fieldImageView;
        offlineBar = fieldOfflineBar;
        playerView = fieldPlayerView;
    }
}
