/*
 * Wraps Glide image requests for views and adds two direct bitmap helpers: one downloads and
 * decodes a URL synchronously, and the other renders a drawable resource into a bitmap. Most view
 * loaders build a request with placeholder and error drawables and attach a listener from
 * createLoadListener. When that request finishes, the listener sets the target view's
 * accessibility info through setAccessibilityState, with different descriptions for success and
 * failure. The placeholder variants also switch visibility between the image view and a separate
 * placeholder view. preloadImages starts one cached preload per URL, counts each one that
 * finishes, and calls ImageLoadListener.onComplete when the count reaches the list size.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import de.lorbevik.business.android.aldi_at_ahead.R
import timber.log.Timber
import com.bumptech.glide.request.transition.Transition
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmStatic

object ImageLoader {

    /**
     * Callback for preloadImages. onComplete runs when the number of loaded, failed or skipped
     * URLs equals the list length, or straight away for an empty list.
     */
    interface ImageLoadListener {
        fun onComplete()
    }

    /**
     * This blocks on network I/O, so it must run off the main thread; on the main thread Android
     * throws NetworkOnMainThreadException, which the catch turns into null. Every failure is
     * logged and yields null, including a null or malformed URL, a connection error, or an HTTP
     * error raised by inputStream. decodeStream also returns null for data it cannot decode.
     */
    @Suppress("SwallowedException")
    @JvmStatic
    fun loadBitmapFromUrl(url: String?): Bitmap? {
        try {
            val urlConnection = URL(url).openConnection() as HttpURLConnection
            try {
                urlConnection.doInput = true
                urlConnection.connect()

                // use closes the stream even when decoding throws, and the finally below then
                // releases the connection.
                return urlConnection.inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                urlConnection.disconnect()
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Error in getting notification image: %s", exception.localizedMessage)
            return null
        }
    }

    /**
     * Rasterises the drawable resource into a new ARGB_8888 bitmap at the drawable's intrinsic
     * size. With a null context no resource can be resolved, so an oval ShapeDrawable is drawn
     * instead. That oval has no intrinsic size set, so the coerceAtLeast floor produces a 1x1
     * bitmap.
     */
    @JvmStatic
    fun createDrawableBitmap(context: Context?, @DrawableRes drawableRes: Int): Bitmap {
        val transparentColor = context?.getColor(android.R.color.transparent) ?: R.color.white

        val defaultDrawable =
            ShapeDrawable(OvalShape()).also { it.paint?.color = transparentColor }

        val drawable =
            context?.let { ContextCompat.getDrawable(it, drawableRes) } ?: defaultDrawable
        // The bitmap takes the drawable's intrinsic size, at least one pixel each way, since
        // createBitmap throws on non-positive dimensions.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth.coerceAtLeast(1),
            drawable.intrinsicHeight.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Bounds must be set before draw, because a drawable with empty bounds draws nothing onto
        // the canvas.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Marks the view as an image button for accessibility. Callers pass true from success
     * callbacks, which gives an empty description, and false from failure callbacks, which gives
     * the cart product image description string.
     */
    private fun setAccessibilityState(view: View, isDetailedDescription: Boolean) {
        ViewUtils.setAccessibilityInfo(
            view = view,
            isButton = true,
            type = ViewUtils.ButtonType.IMAGE_BUTTON.value,
            description = if (isDetailedDescription) "" else view.context.getString(R.string.cart_product_image_description)
        )
    }

    /**
     * Builds a Glide listener bound to one view that only updates that view's accessibility state.
     * Both callbacks return false, so Glide still puts the resource or the error drawable into the
     * target as usual.
     */
    @JvmStatic
    fun <T : Any> createLoadListener(view: View): RequestListener<T> =
        object : RequestListener<T> {

            override fun onResourceReady(
                resource: T,
                model: Any,
                target: Target<T>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                setAccessibilityState(view, true)
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<T>,
                isFirstResource: Boolean
            ): Boolean {
                setAccessibilityState(view, false)
                return false
            }
        }

    /**
     * onlyRetrieveFromCache means no network fetch: an image not already in Glide's memory or disk
     * cache fails the request, and the given drawable is shown as the error image. A null context
     * skips loading and leaves the view unchanged.
     */
    @JvmStatic
    fun loadCachedImage(context: Context?, imageView: ImageView, imageUrl: String, drawable: Drawable?) {
        context?.let {
            Glide.with(it)
                .asBitmap()
                .load(imageUrl)
                .apply(
                    RequestOptions()
                        .placeholder(drawable)
                        .error(drawable)
                        .centerCrop()
                        .onlyRetrieveFromCache(true)
                )
                .listener(createLoadListener(imageView))
                .into(imageView)
        }
    }

    /**
     * Corners are rounded by the 16dp dimension converted to pixels and rounded to an integer; for
     * example, 42.0 px at density 2.625 becomes 42. On failure the recipe view is hidden and the
     * placeholder view is shown. In both outcomes the placeholder view, not the recipe view,
     * receives the accessibility state.
     */
    @JvmStatic
    fun loadRecipeImage(recipeImage: ImageView, placeholderImage: ImageView, url: String) {
        Glide.with(recipeImage.context)
            .load(url)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        Math.round(
                            recipeImage.resources.getDimension(R.dimen.default_16dp)
                        )
                    )
                ).placeholder(R.drawable.fetching_photo_placeholder)
                    .error(R.drawable.fetching_photo_placeholder)
            )
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {

                    recipeImage.visibility = View.GONE
                    placeholderImage.visibility = View.VISIBLE
                    setAccessibilityState(placeholderImage, false)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    setAccessibilityState(placeholderImage, true)
                    return false
                }
            })
            .into(recipeImage)
    }

    /**
     * The request follows the lifecycle of the context passed in rather than the view's context.
     * dontAnimate drops the cross-fade from placeholder to image.
     */
    @JvmStatic
    fun loadImageWithContext(view: ImageView, imageUrl: String, context: Context) {
        Glide.with(context)
            .load(imageUrl)
            .apply(RequestOptions().dontAnimate().placeholder(R.drawable.fetching_photo_placeholder).error(R.drawable.fetching_photo_placeholder))
            .listener(createLoadListener(view))
            .into(view)
    }

    @Suppress("ContextReturn")
    @JvmStatic
    fun createImageTarget(imageView: ImageView): CustomTarget<Drawable> {
        return object : CustomTarget<Drawable>() {
            override fun onLoadStarted(drawable: Drawable?) {
                imageView.setImageDrawable(drawable)
            }

            override fun onLoadCleared(drawable: Drawable?) {
                imageView.setImageDrawable(drawable)
            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                imageView.setImageDrawable(resource)
                setAccessibilityState(imageView, true)
            }

            override fun onLoadFailed(drawable: Drawable?) {
                imageView.setImageDrawable(drawable)
                setAccessibilityState(imageView, false)
            }
        }
    }

    /**
     * A null context returns without ever calling onComplete. URLs that
     * PriceHtmlUtils.isNullOrEmpty rejects are counted straight away, without a request. Example:
     * three URLs where the second is empty give a count of 1 from the loop, and the two preload
     * callbacks raise it to 3, at which point onComplete fires, whatever order the callbacks
     * arrive in.
     */
    @JvmStatic
    fun preloadImages(context: Context?, urlList: List<String>, listener: ImageLoadListener) {
        context?.let {
            val counter = AtomicInteger()
            // An empty list never enters the loop, so completion is signalled here.
            if (urlList.isEmpty()) listener.onComplete()
            urlList.forEach { url ->
                if (!PriceHtmlUtils.isNullOrEmpty(url)) {
                    loadImageWithListener(context, url, object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Success and failure both count, so a broken URL does not hold back
                            // completion.
                            counter.incrementAndGet()
                            if (counter.get() == urlList.size) {
                                listener.onComplete()
                            }
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            counter.incrementAndGet()
                            if (counter.get() == urlList.size) {
                                listener.onComplete()
                            }
                            return false
                        }
                    })
                } else if (counter.incrementAndGet() == urlList.size) {
                    listener.onComplete()
                }
            }
        }
    }

    /**
     * preload() fetches into Glide's caches without a view target. DiskCacheStrategy.ALL keeps
     * both the source data and the decoded resource on disk, so later loads of the same URL can be
     * served from cache.
     */
    private fun loadImageWithListener(
        context: Context?,
        url: String,
        listener: RequestListener<Drawable>
    ) {
        context?.let {
            val options = RequestOptions()
                .placeholder(R.drawable.fetching_photo_placeholder)
                .error(R.drawable.fetching_photo_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(context)
                .load(url)
                .apply(options)
                .addListener(listener)
                .preload()
        }
    }

    /**
     * Loading as a bitmap means animated sources such as GIFs show only one frame, center-cropped
     * to the view.
     */
    @JvmStatic
    fun loadImage(view: ImageView, imageUrl: String) {
        Glide.with(view.context)
            .asBitmap()
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.fetching_photo_placeholder)
                    .error(R.drawable.fetching_photo_placeholder)
            )
            .listener(createLoadListener(view))
            .into(view)
    }

    /**
     * Switches visibility by outcome: failure hides the image view and shows the placeholder view,
     * and success does the reverse. Accessibility state is always applied to the placeholder view.
     */
    @JvmStatic
    fun loadImageWithPlaceholder(view: ImageView, placeholderView: ImageView, imageUrl: String) {
        Glide.with(view.context)
            .load(imageUrl)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    view.visibility = View.GONE
                    placeholderView.visibility = View.VISIBLE
                    setAccessibilityState(placeholderView, false)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable, model: Any, target: Target<Drawable>,
                    dataSource: DataSource, isFirstResource: Boolean
                ): Boolean {
                    placeholderView.visibility = View.GONE
                    view.visibility = View.VISIBLE
                    setAccessibilityState(placeholderView, true)
                    return false
                }
            })
            .apply(RequestOptions().placeholder(R.drawable.fetching_photo_placeholder).error(R.drawable.fetching_photo_placeholder))
            .into(view)
    }

    /**
     * Bypasses both the memory and disk cache, so every call fetches the URL again and nothing is
     * stored. override(Int.MIN_VALUE) is Glide's Target.SIZE_ORIGINAL value, so the image is
     * decoded at full size rather than at the view's size.
     */
    fun loadImageSkipCache(view: ImageView, imageUrl: String) {
        Glide.with(view.context)
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.fetching_photo_placeholder)
                    .error(R.drawable.fetching_photo_placeholder)
                    .override(Int.MIN_VALUE)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
            )
            .listener(createLoadListener(view))
            .into(view)
    }

    /**
     * The request follows the lifecycle Glide finds for itemView while drawing into imageView. The
     * transforms run in order: center-crop first, then the cropped result's corners are rounded by
     * the 16dp dimension in pixels, so the rounding lands on the visible edges.
     */
    fun loadItemImage(itemView: View, imageUrl: String, imageView: ImageView) {
        Glide.with(itemView)
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .transform(CenterCrop(), RoundedCorners(Math.round(itemView.resources.getDimension(R.dimen.default_16dp))))
            )
            .listener(createLoadListener(imageView))
            .into(imageView)
    }

    /**
     * Same request as loadImageDefault plus dontAnimate, so the loaded image appears without a
     * transition.
     */
    @JvmStatic
    fun loadImageNoAnimation(view: ImageView, imageUrl: String) {
        Glide.with(view.context)
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .dontAnimate()
                    .placeholder(R.drawable.fetching_photo_placeholder)
                    .error(R.drawable.fetching_photo_placeholder)
            )
            .listener(createLoadListener(view))
            .into(view)
    }

    /**
     * A plain load that uses the fetching placeholder for both the pending and error states, plus
     * the shared accessibility listener.
     */
    fun loadImageDefault(view: ImageView, imageUrl: String) {
        Glide.with(view.context)
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.fetching_photo_placeholder)
                    .error(R.drawable.fetching_photo_placeholder)
            )
            .listener(createLoadListener(view))
            .into(view)
    }
}
