/*
 * Hosts one WebView screen for subclasses that supply the toolbar model, an optional URL
 * interceptor and the url to load. onCreate sets the layout, sends both the toolbar back icon and
 * the system back key to onToolbarBackClicked, installs CallbackWebViewClient and then loads any
 * url set earlier. setPendingUrl may be called before or after onCreate, and the url is kept in
 * pendingUrl either way.
 */
package app.webview

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.WebViewBinding
import app.ui.IconButtonViewModel
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations

/**
 * Base of the web view activities (checkout, my details): shows the page the presenter loads under
 * a toolbar, lets the subclass's UrlInterceptor see every URL and request, and reports each
 * finished page to onPageLoaded.
 */
abstract class BaseWebActivity<P : BasePresenter<*, *>> : BaseMvpActivity<P>() {

    /**
     * Set in onCreate; showLoader and hideLoader throw UninitializedPropertyAccessException if
     * called before it.
     */
    private lateinit var webBinding: WebViewBinding
    /**
     * Remembers the last url asked for, so a call made before onCreate is still loaded once the
     * view exists.
     */
    private var pendingUrl: String? = null

    protected abstract fun createViewModel(): IconButtonViewModel

    /**
     * Null leaves every request unchanged and lets the WebView handle every navigation itself.
     */
    protected open fun createUrlInterceptor(): CallbackWebViewClient.UrlInterceptor? = null

    protected open fun onPageLoaded() {}

    /** Toolbar back icon and the back key; by default they close the screen. */
    protected open fun onToolbarBackClicked() {
        onCloseRequested()
    }

    protected open fun onCloseRequested() {
        finish()
    }

    override fun getBinding(): ViewDataBinding? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webBinding = DataBindingUtil.setContentView(this, R.layout.web_view)
        webBinding.toolbar.setViewModel(createViewModel())
        webBinding.toolbar.setOnClickListenerLeftIcon { onToolbarBackClicked() }
        // pageLoaded runs for each page that finishes loading, not only the first one.
        webBinding.webView.webViewClient = CallbackWebViewClient(createUrlInterceptor()) { onPageLoaded() }
        webBinding.webView.settings.javaScriptEnabled = true
        webBinding.webView.settings.domStorageEnabled = true
        // The callback is created enabled, so the back key goes to onToolbarBackClicked, which
        // closes the screen only in its default form.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onToolbarBackClicked()
            }
        })
        // A url set before onCreate is loaded here; one set afterwards is loaded directly by
        // setPendingUrl.
        pendingUrl?.let { webBinding.webView.loadUrl(it) }
    }

    /** Loads the url, or keeps it until the web view exists. */
    protected fun setPendingUrl(url: String) {
        pendingUrl = url
        // Before onCreate the web view does not exist yet, so the url is only stored and onCreate
        // loads it.
        if (::webBinding.isInitialized) {
            webBinding.webView.loadUrl(url)
        }
    }

    protected fun showLoader() {
        ViewAnimations.showLoader(webBinding.overlay, webBinding.loader)
    }

    protected fun hideLoader() {
        ViewAnimations.hideLoader(webBinding.overlay, webBinding.loader)
    }

    /** The page showed something the app must not continue with: tell the user and close. */
    open fun showCartBlocked() {
        // The screen finishes only from the dialog's button callback, after the user confirms.
        AldiDialogFactory.showDefaultDialog(
            this,
            getString(R.string.cart_error_title),
            getString(R.string.cart_error_message),
            getString(R.string.dialog_button_title_okay)
        ) { finish() }
    }

    class CallbackWebViewClient(
        private val interceptor: UrlInterceptor?,
        private val pageLoaded: Runnable,
    ) : WebViewClient() {

        interface UrlInterceptor {
            fun onUrlChanged(url: String)

            fun interceptRequest(request: WebResourceRequest): WebResourceRequest

            /** method is the request's HTTP method. */
            fun shouldOverrideUrl(url: String, method: String): Boolean
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // The interceptor hears of the new url before the superclass handles the page start.
            interceptor?.onUrlChanged(url)
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            pageLoaded.run()
        }

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            // The request given to the superclass is the interceptor's result when there is an
            // interceptor, otherwise the original request.
            return super.shouldInterceptRequest(view, interceptor?.interceptRequest(request) ?: request)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Comparing with true turns a missing interceptor (null) into false, so the WebView
            // then loads the url itself.
            return interceptor?.shouldOverrideUrl(request.url.toString(), request.method) == true
        }
    }
}
