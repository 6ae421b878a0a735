package de.lorbevik.business.android.aldi_at_ahead.presentation.utils

import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate
import com.annimon.stream.Stream
import com.google.android.material.snackbar.Snackbar
import de.lorbevik.business.android.aldi_at_ahead.presentation.viewmodels.mabe.PriceInfo
import de.lorbevik.business.android.aldi_at_ahead.utils.VisibilityListener
import java.lang.ref.WeakReference

object ViewUtils {

    // Class names that accessibility services announce as the role of a view
    enum class ButtonType(val value: String) {
        BUTTON("android.widget.Button"),
        IMAGE_BUTTON("android.widget.ImageButton"),
        SEEK_BAR("android.widget.SeekBar")
    }

    @JvmStatic
    @JvmOverloads
    fun setAccessibilityInfo(view: View, isButton: Boolean? = null, type: String? = null, description: String? = null) {
        ViewCompat.setAccessibilityDelegate(view, FocusableDelegate(isButton, type, description, view))
    }

    // The recipe details screen's name for setAccessibilityInfo
    @JvmStatic
    fun setAccessibility(view: View, isButton: Boolean?, type: String?, description: String?) =
        setAccessibilityInfo(view, isButton, type, description)

    @JvmStatic
    fun setAccessibilityContent(view: View, focusable: Boolean?, className: String?, description: String?, hint: String?) {
        ViewCompat.setAccessibilityDelegate(view, HintDelegate(hint, className, description, focusable, view))
    }

    @JvmStatic
    fun setAccessibilityLabel(view: View, label: String) {
        ViewCompat.setAccessibilityDelegate(view, ButtonRoleDelegate(label))
    }

    @JvmStatic
    fun setAccessibilityLabelRes(view: View, @StringRes label: Int) {
        setAccessibilityLabel(view, view.context.getString(label))
    }

    @JvmStatic
    fun isAccessibilityEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return manager.isEnabled
    }

    /** With a screen reader on, an error goes to a snackbar, which is announced. */
    @JvmStatic
    fun shouldShowErrorAsSnackbar(context: Context?): Boolean =
        context != null && isAccessibilityEnabled(context)

    @JvmStatic
    fun showErrorSnackbar(view: View, context: Context, message: String) {
        Snackbar.make(view, PriceHtmlUtils.toSpanned(message), Snackbar.LENGTH_LONG).show()
    }

    @JvmStatic
    fun announceText(view: View, text: String) {
        view.announceForAccessibility(text)
    }

    @JvmStatic
    fun focusView(view: View) {
        view.requestFocus()
    }

    // Devices without a telephony radio count as tablets, as MainActivity tags them
    @JvmStatic
    fun isTablet(context: Context?): Boolean =
        (context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.phoneType == TelephonyManager.PHONE_TYPE_NONE

    // The product details screen's name for UiUtils.setClickAction
    @JvmStatic
    fun setOnClick(view: View, action: DebouncedClickListener.ClickAction) = UiUtils.setClickAction(view, action)

    // The product details screen's name for UiUtils.setSwitchCheckedListener
    @JvmStatic
    fun setOnCheckedChange(switchCompat: SwitchCompat, action: DebouncedCheckedListener.CheckedAction) =
        UiUtils.setSwitchCheckedListener(switchCompat, action)

    // Whether the device can show a WebView, which renders HTML content in full
    @JvmStatic
    fun isWebViewSupported(context: Context?): Boolean =
        context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_WEBVIEW) == true

    // Shows the HTML (or a link written as HTML) in a WebView added to the container
    @JvmStatic
    fun loadLinkInto(container: LinearLayout, context: Context, html: String) {
        val webView = WebView(context)
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        container.addView(webView)
        container.visibility = View.VISIBLE
    }

    // Tells the listener whenever accessibility services are switched on or off. The manager holds
    // the listener weakly, so a screen that is gone is not kept alive, and its registration is
    // removed at the next change.
    @JvmStatic
    fun addVisibilityListener(context: Context, listener: VisibilityListener) {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val reference = WeakReference(listener)
        val stateListener = object : AccessibilityManager.AccessibilityStateChangeListener {
            override fun onAccessibilityStateChanged(enabled: Boolean) {
                reference.get()?.onVisibilityChanged(enabled) ?: manager.removeAccessibilityStateChangeListener(this)
            }
        }
        manager.addAccessibilityStateChangeListener(stateListener)
    }

    // Moves the screen reader's focus to the row shown at the position, if it is laid out
    @JvmStatic
    fun highlightItem(recyclerView: RecyclerView, position: Int) {
        recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.let { requestAccessibilityFocus(it) }
    }

    // Moves the screen reader's focus to the view after the delay
    @JvmStatic
    @JvmOverloads
    fun requestAccessibilityFocus(view: View, delayMillis: Long = 0L) {
        view.postDelayed({ view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null) }, delayMillis)
    }

    // Lets the screen reader count the list rows without the header row (CollectionInfoDelegate)
    @JvmStatic
    fun setupListAccessibility(recyclerView: RecyclerView) {
        recyclerView.setAccessibilityDelegateCompat(CollectionInfoDelegate(recyclerView))
    }

    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        view.text = text
    }

    @JvmStatic
    fun setContentDescription(view: View, description: CharSequence?) {
        view.contentDescription = description
    }

    @JvmStatic
    fun setFormattedText(view: TextView, @StringRes format: Int, vararg args: Any?) {
        view.text = view.context.getString(format, *args)
    }

    // The price's formatted text (unitPrice; formattedPrice holds the was price), or its amount in the view's locale
    // when it has none
    @JvmStatic
    fun formatPrice(view: View, price: PriceInfo): String =
        price.unitPrice?.takeIf { it.isNotEmpty() }
            ?: String.format(view.resources.configuration.locales[0], "%.2f", price.amount)

    // Applies the optional focusability, class name and content description
    class FocusableDelegate(
        private val focusable: Boolean?,
        private val className: String?,
        private val description: String?,
        private val view: View
    ) :
        AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // A null or false value leaves the default focusability untouched.
            if (focusable == true) {
                info.isFocusable = true
            }
            className?.let { info.className = it }
            // The description is written to the stored view, not the node, and a null value keeps
            // whatever the view already has.
            description?.let { view.contentDescription = it }
        }
    }

    // Announces the view as a button with the given click action label
    class ButtonRoleDelegate(
        private val label: String
    ) :
        AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val action =
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    label
                )
            info.className = ButtonType.BUTTON.value
            // A click action with a label changes the wording announced for the click; the node is
            // also reported with the button class.
            info.addAction(action)
        }
    }

    // Runs the wrapped delegate, then adds a click action with the given label
    class AccessibilityActionDelegate(
        private val originalDelegate: AccessibilityDelegateCompat?,
        private val label: String
    ) : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // The wrapped delegate runs before the click action is added. The action is added
            // last, so its label replaces a click action with the same id added above.
            originalDelegate?.onInitializeAccessibilityNodeInfo(host, info)
            info.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK, label
                )
            )
        }
    }

    /**
     * Children found by index on the recycler get a delegate whose click action carries text. That
     * delegate wraps nothing, and null children are skipped.
     */
    class RecyclerChildDelegate(
        private val recyclerView: RecyclerView,
        private val text: String
    ) :
        RecyclerViewAccessibilityDelegate(recyclerView) {

        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            Stream.range(0, info.childCount)
                .map(recyclerView::getChildAt)
                .forEach { child ->
                    child?.let {
                        ViewCompat.setAccessibilityDelegate(
                            it,
                            AccessibilityActionDelegate(null, text)
                        )
                    }
                }
        }
    }

    /**
     * Works like FocusableDelegate and also sets the hint text when one is given.
     */
    class HintDelegate(
        private val hint: String?,
        private val className: String?,
        private val description: String?,
        private val focusable: Boolean?,
        private val view: View
    ) :
        AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            if (focusable == true) {
                info.isFocusable = true
            }
            className?.let { info.className = it }
            description?.let { view.contentDescription = it }
            hint?.let { info.hintText = it }
        }
    }

    class CollectionInfoDelegate(recyclerView: RecyclerView) : RecyclerViewAccessibilityDelegate(
        recyclerView
    ) {

        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Without collection info the node is left as the superclass built it.
            val collectionInfo = info.collectionInfo ?: return
            // Report the collection with one row less than the default
            val infoCompat = AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
                collectionInfo.rowCount - 1,
                collectionInfo.columnCount,
                collectionInfo.isHierarchical,
                collectionInfo.selectionMode
            )
            info.setCollectionInfo(infoCompat)
        }
    }
}
