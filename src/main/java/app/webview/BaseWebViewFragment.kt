/*
 * Hosts a WebView screen that subclasses extend with a toolbar view model, an optional URL
 * listener and hook methods. setupViews configures the WebView, its Chrome client and
 * PageLoadWebViewClient, wipes stored web data and then calls onViewsReady. setUrl only stores the
 * url; pages are loaded from onPrivacyStatusChanged, onConsentChanged, onConsentReset and
 * onRefreshRequested. Geolocation, file-chooser and download requests from the page go through
 * permission launchers, and their results are handed back to WebView callbacks kept in fields. The
 * keyboard layout listener built in setupViews is attached in onResume and removed in onPause.
 */
package app.webview

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.RenderProcessGoneDetail
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.analytics2.AnalyticsTracker
import app.contract.ConsentNotifier
import app.contract.PrivacyStatusListener
import app.databinding.WebViewLoaderBinding
import app.ui.IconButtonViewModel
import com.adobe.marketing.mobile.MobilePrivacyStatus
import de.lorbevik.business.android.aldi_at_ahead.MobilePlatform
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BaseMvpFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp.BasePresenter
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AldiDialogFactory
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.KeyboardUtils
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PermissionChecker
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.BrowserUtils
import javax.inject.Inject
import io.reactivex.functions.Action
import timber.log.Timber

@Suppress("TooManyFunctions")
abstract class BaseWebViewFragment : BaseMvpFragment<WebViewLoaderBinding>(),
    PrivacyStatusListener,
    ConsentNotifier {

    /**
     * Assigned only in setBinding, which must run before setupViews, because every WebView and
     * toolbar access goes through this binding.
     */
    protected lateinit var baseWebViewBinding: WebViewLoaderBinding
    /**
     * Created at the end of setupViews and read by onResume and onPause, so setupViews must run
     * before them or the lateinit access throws.
     */
    private lateinit var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Holds at most one pending file-chooser answer from the WebView; each result path answers it
     * once and then sets it to null so the same callback is never answered twice.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    private var fileChooserParams: WebChromeClient.FileChooserParams? = null
    /**
     * Uri of the MediaStore row created when the camera option is picked, read later by the
     * cameraLauncher result.
     */
    private var cameraImageUri: Uri? = null
    /**
     * Set together with locationOrigin just before locationPermissionLauncher is launched; the
     * launcher result reads both, so they must be set first.
     */
    private lateinit var locationCallback: GeolocationPermissions.Callback
    private lateinit var locationOrigin: String
    /**
     * Stored page url with no default page; onPrivacyStatusChanged rewrites it without its
     * fragment, so later reloads use the stripped value.
     */
    private var url: String = ""
    /**
     * The four download fields carry the request across the storage permission dialog, since
     * startDownload runs either directly or later from storagePermissionLauncher.
     */
    private var downloadUrl: String = ""
    private var userAgent: String = ""
    private var contentDisposition: String = ""
    private var mimeType: String = ""

    @Inject
    lateinit var aldiAnalytics: AnalyticsTracker

    /**
     * Receives both camera captures and document picks, because showFileSourceDialog launches both
     * intents through this one launcher.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (fileCallback == null) return@registerForActivityResult

        val uris = BrowserUtils.getFileChooserResults(result, cameraImageUri)

        fileCallback?.onReceiveValue(uris)
        fileCallback = null
    }

    // File permission launcher
    private val filePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissions ->
        val allGranted = permissions.entries.all { it.value }
        // Any denied permission cancels the chooser by answering null; the source dialog opens
        // only when every requested permission was granted.
        if (allGranted) {
            showFileSourceDialog()
        } else {
            fileCallback?.onReceiveValue(null)
            fileCallback = null
        }
    }

    // Location permission launcher
    val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { result ->
        // The WebView prompt is answered once, granted if either fine or coarse location was granted.
        val isAnyGranted = result.any { it.value }
        locationCallback.invoke(locationOrigin, isAnyGranted, false)
    }

    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { result ->
        val isAllGranted = result.all { it.value }
        // On denial nothing is enqueued and the page gets no feedback.
        if (isAllGranted) {
            startDownload()
        }
    }

    // Photo picker launcher
    private val photoPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
    ) { uri ->
        uri?.let {
            fileCallback?.onReceiveValue(arrayOf(it))
            fileCallback = null
        } ?: run {
            fileCallback?.onReceiveValue(null)
            fileCallback = null
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_base_web_view

    /**
     * Order matters: the WebView is configured before its data is cleared, and onViewsReady runs
     * after both, so subclasses can load pages into a ready, empty WebView.
     */
    override fun setupViews() {
        super.setupViews()
        UiUtils.setAdjustResizeInput(requireActivity())

        setupWebView()
        baseWebViewBinding.toolbar.setViewModel(getViewModel())
        baseWebViewBinding.toolbar.setOnClickListenerLeftIcon {
            onLeftIconPressed()
        }
        baseWebViewBinding.toolbar.setOnClickListenerRightIcon {
            onRightIconPressed()
        }
        // Runs on every setupViews, so each new view starts without history, cache or cookies.
        clearWebViewData()
        onViewsReady()

        keyboardLayoutListener = KeyboardUtils.createKeyboardListener(
            baseWebViewBinding.root,
            { refreshMainScreen() },
            { resetMainScreen() },
        )
    }

    override fun setBinding(binding: WebViewLoaderBinding) {
        baseWebViewBinding = binding
    }

    protected abstract fun getViewModel(): IconButtonViewModel

    /** Called at the end of setupViews, once the WebView is configured. */
    protected open fun onViewsReady() {}

    /**
     * With null, PageLoadWebViewClient lets the WebView load every url itself and leaves requests
     * unchanged.
     */
    protected open fun createUrlListener(): PageLoadWebViewClient.WebViewCallbacks? = null

    override fun createPresenter(): BasePresenter<*, *>? = null

    /**
     * Whatever extractFragment returns is removed from url and later concatenated back on for
     * loading, so the stored url keeps no fragment. OPT_IN hands the full url to
     * BrowserUtils.openUrlWithCallback with this fragment; OPT_OUT and UNKNOWN load it in this
     * WebView.
     */
    override fun onPrivacyStatusChanged(mobilePrivacyStatus: MobilePrivacyStatus) {
        val fragment = BrowserUtils.extractFragment(url)
        url = url.replace(fragment!!, "")

        when (mobilePrivacyStatus) {
            MobilePrivacyStatus.OPT_IN -> {
                BrowserUtils.openUrlWithCallback(
                    requireActivity(),
                    BrowserUtils.concatStrings(url, fragment),
                    true,
                    this,
                )
            }

            MobilePrivacyStatus.OPT_OUT, MobilePrivacyStatus.UNKNOWN -> {
                // loadUrl must run on the WebView's UI thread, and the tracker callback may arrive
                // on another thread.
                requireActivity().runOnUiThread {
                    baseWebViewBinding.webView.loadUrl(BrowserUtils.concatStrings(url, fragment))
                }
            }

            else -> {
            }
        }
    }

    /**
     * Does not load anything itself; it passes the fragment to the tracker's checkOptIn, and
     * loading follows only from the listener callbacks.
     */
    protected open fun setUrl(url: String) {
        this.url = url
        aldiAnalytics.checkOptIn(this)
    }

    /**
     * Reloads the stored url, which is fragment-less if onPrivacyStatusChanged already ran.
     */
    override fun onConsentReset() {
        requireActivity().runOnUiThread {
            baseWebViewBinding.webView.loadUrl(url)
        }
    }

    override fun onRefreshRequested() {
        super.onRefreshRequested()
        if (this.url != null) {
            requireActivity().runOnUiThread {
                baseWebViewBinding.webView.loadUrl(this.url)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        baseWebViewBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
    }

    override fun onResume() {
        super.onResume()
        baseWebViewBinding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
    }

    protected open fun onRightIconPressed() {
        // Not implemented
    }

    protected open fun onLeftIconPressed() {
        // Not implemented
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Only the value of MobilePlatform.FLAG_TRUE decides whether WebView content can be
        // inspected with remote debugging.
        WebView.setWebContentsDebuggingEnabled(!MobilePlatform.FLAG_TRUE)
        baseWebViewBinding.webView.webChromeClient = object : WebChromeClient() {
            // With location already granted the origin is allowed at once; otherwise the callback
            // is kept until the permission dialog answers. The third argument false means the
            // WebView will ask again on the next request.
            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback,
            ) {
                if (PermissionChecker.hasLocationPermission(requireActivity())) {
                    callback.invoke(origin, true, false)
                } else {
                    locationCallback = callback
                    locationOrigin = origin
                    locationPermissionLauncher.launch(
                        arrayOf(
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION",
                        ),
                    )
                }
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams,
            ): Boolean {
                // Cancels any earlier chooser still waiting, so its callback is not left
                // unanswered before being replaced.
                fileCallback?.onReceiveValue(null)
                fileCallback = filePathCallback

                checkFilePermissionsAndOpen(fileChooserParams)
                // Returning true tells the WebView that a result will be delivered later through
                // filePathCallback.
                return true
            }
        }

        // onPageLoadFinished is passed as the Action, so overriding it in a subclass runs after
        // each finished page and after a render-process crash.
        baseWebViewBinding.webView.webViewClient = PageLoadWebViewClient(
            createUrlListener(),
            this::onPageLoadFinished,
        )

        // The page's download parameters are forwarded and stored, then gated on storage
        // permission.
        baseWebViewBinding.webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, _ ->
            startDownloadWithPermission(
                url.toString(),
                userAgent!!,
                contentDisposition!!,
                mimeType!!,
            )
        }

        baseWebViewBinding.webView.settings.javaScriptEnabled = true
        baseWebViewBinding.webView.settings.domStorageEnabled = true
        baseWebViewBinding.webView.settings.builtInZoomControls = true
        baseWebViewBinding.webView.settings.displayZoomControls = false
    }

    private fun startDownload() {
        downloadUrl = downloadUrl.replace("blob:https://", "https://")
        val filename = URLUtil.guessFileName(
            downloadUrl,
            contentDisposition,
            mimeType,
        )

        val request = DownloadManager.Request(Uri.parse(downloadUrl)).apply {
            // Copies the WebView's cookies for the url into the request, since DownloadManager
            // does not share the WebView cookie store.
            addRequestHeader(
                "Cookie",
                CookieManager.getInstance().getCookie(
                    downloadUrl,
                ),
            )
            setMimeType("application/pdf")
            addRequestHeader("User-Agent", userAgent)
            addRequestHeader("Content-Disposition", "inline; filename=$filename")
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
        }

        // ------- Schedule file download
        if (isAdded) {
            val downloadManager = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
        }
    }

    /**
     * Branches are checked in order and the first match wins. Example: if isSdkAtLeast33 is false,
     * isSdkAtLeast29 is true and camera is missing, the third branch fails and the fourth requests
     * READ_EXTERNAL_STORAGE and CAMERA. When isSdkAtLeast33 is true only CAMERA is requested.
     */
    private fun checkFilePermissionsAndOpen(fileChooserParams: WebChromeClient.FileChooserParams) {
        this.fileChooserParams = fileChooserParams
        // With no attached activity nothing happens and fileCallback stays pending until the next
        // chooser request cancels it.
        activity?.let { activity ->
            when {
                PermissionChecker.isSdkAtLeast33() &&
                    PermissionChecker.hasCameraPermission(activity) -> {
                    showFileSourceDialog()
                }

                PermissionChecker.isSdkAtLeast33() -> {
                    filePermissionLauncher.launch(arrayOf("android.permission.CAMERA"))
                }

                PermissionChecker.isSdkAtLeast29() &&
                    PermissionChecker.hasReadStorageAndCameraPermission(activity) -> {
                    showFileSourceDialog()
                }

                PermissionChecker.isSdkAtLeast29() -> {
                    filePermissionLauncher.launch(
                        arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"),
                    )
                }

                PermissionChecker.hasWriteStorageAndCameraPermission(activity) -> {
                    showFileSourceDialog()
                }

                else -> {
                    filePermissionLauncher.launch(
                        arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"),
                    )
                }
            }
        }
    }

    /**
     * Each dialog action ends in a launcher whose result answers fileCallback, and closing the
     * dialog answers null directly. The camera action first inserts a MediaStore image row and
     * keeps its uri in cameraImageUri for the cameraLauncher result.
     */
    private fun showFileSourceDialog() {
        activity?.let { activity ->
            AldiDialogFactory.createPhotoOptionsDialog(
                context = activity,
                cameraAction = {
                    cameraImageUri = requireActivity().contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        BrowserUtils.createWarrantyValues(),
                    )

                    cameraLauncher.launch(BrowserUtils.createImageCaptureIntent(activity))
                },
                photoPickerAction = {
                    photoPickerLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo),
                    )
                },
                documentAction = {
                    cameraLauncher.launch(BrowserUtils.createGetContentIntent())
                },
                closeAction = {
                    fileCallback?.onReceiveValue(null)
                    fileCallback = null
                },
                title = activity.getString(R.string.file_chooser_first_option),
                description = activity.getString(R.string.file_chooser_second_option),
            ).show()
        }
    }

    private fun startDownloadWithPermission(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimeType: String,
    ) {
        this.userAgent = userAgent
        this.contentDisposition = contentDisposition
        this.mimeType = mimeType
        this.downloadUrl = url

        // When isSdkAtLeast33 is true no storage permission is asked. Otherwise holding either
        // permission set is enough, and only a missing permission leads to the launcher, which
        // calls startDownload on grant.
        if (PermissionChecker.isSdkAtLeast33()) {
            startDownload()
        } else if (
            PermissionChecker.hasReadStorageAndCameraPermission(
                requireActivity().applicationContext,
            ) || PermissionChecker.hasWriteStorageAndCameraPermission(
                requireActivity().applicationContext,
            )
        ) {
            startDownload()
        } else if (PermissionChecker.isSdkAtLeast29()) {
            storagePermissionLauncher.launch(arrayOf("android.permission.READ_EXTERNAL_STORAGE"))
        } else {
            storagePermissionLauncher.launch(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
        }
    }

    /**
     * CookieManager is process-wide, so removing cookies here also affects every other WebView in
     * the app; flush writes the emptied store to disk.
     */
    protected open fun clearWebViewData() {
        baseWebViewBinding.webView.clearHistory()
        baseWebViewBinding.webView.clearFormData()
        baseWebViewBinding.webView.clearCache(true)
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().removeSessionCookies(null)
        CookieManager.getInstance().flush()
    }

    protected open fun onPageLoadFinished() {
        // May be overwritten by child classes.
    }

    /**
     * Reports url changes to the optional callbacks and runs pageLoadAction after each finished
     * page or renderer crash, logging any exception it throws instead of propagating it.
     */
    class PageLoadWebViewClient(
        private val callbacks: WebViewCallbacks?,
        private var pageLoadAction: Action,
    ) : WebViewClient() {

        interface WebViewCallbacks {
            fun shouldOverrideUrl(url: String): Boolean

            fun prepareRequest(request: WebResourceRequest): WebResourceRequest

            fun onUrlUpdated(url: String)
        }

        private var mainHandler = Handler(Looper.getMainLooper())
        override fun onPageCommitVisible(view: WebView, url: String) {
            super.onPageCommitVisible(view, url)
        }

        /**
         * onUrlUpdated fires on start, on finish and on overridden navigation, so a listener can
         * see the same url several times for one page.
         */
        override fun onPageFinished(view: WebView, url: String) {
            callbacks?.onUrlUpdated(url)
            super.onPageFinished(view, url)
            try {
                pageLoadAction.run()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            callbacks?.onUrlUpdated(url)
            super.onPageStarted(view, url, favicon)
        }

        /**
         * pageLoadAction runs first so subclasses can react before the WebView is removed; after
         * this the binding's webView is destroyed and must not be loaded again.
         */
        override fun onRenderProcessGone(
            view: WebView,
            detail: RenderProcessGoneDetail,
        ): Boolean {
            try {
                pageLoadAction.run()
            } catch (e: Exception) {
                Timber.e(e)
            }
            // Returning true keeps the app alive; the dead WebView can't be used again, so it
            // leaves the screen and is destroyed.
            (view.parent as? ViewGroup)?.removeView(view)
            view.destroy()
            return true
        }

        /**
         * Without callbacks the default handling applies; otherwise the request returned by
         * prepareRequest is what super receives.
         */
        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest,
        ): WebResourceResponse? {
            if (callbacks == null) {
                return super.shouldInterceptRequest(view, request)
            }
            return super.shouldInterceptRequest(view, callbacks.prepareRequest(request))
        }

        /**
         * Returns true only when callbacks exist and shouldOverrideUrl accepts the url; false lets
         * the WebView load it itself.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean {
            val url = request.url.toString()
            callbacks?.onUrlUpdated(url)
            return callbacks?.shouldOverrideUrl(url) == true
        }
    }

    /**
     * Replaces the stored url, so later reloads from onRefreshRequested and onConsentReset open
     * visitorInfoUrl.
     */
    override fun onConsentChanged(context: Context, visitorInfoUrl: String, approved: Boolean) {
        this.url = visitorInfoUrl
        requireActivity().runOnUiThread {
            // Runs on the UI thread because loadUrl must be called on the WebView's thread, and
            // the consent callback may arrive on another one.
            baseWebViewBinding.webView.loadUrl(this.url)
        }
    }
}
