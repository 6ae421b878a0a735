/*
 * Base binding holding three views for a video area: a thumbnail image, a WebView and a player
 * view from the imported player library. A subclass passes them to the constructor, which keeps
 * them in public final fields for callers to use directly.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView thumbnail;
	@NonNull
	public final WebView webView;
	@NonNull
	public final YouTubePlayerView playerView;

	/**
	 * The views are positional, in the order thumbnail, web view, player view.
	 */
	protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView thumbnail, WebView webView, YouTubePlayerView playerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.thumbnail = thumbnail;
		this.webView = webView;
		this.playerView = playerView;
	}
}
