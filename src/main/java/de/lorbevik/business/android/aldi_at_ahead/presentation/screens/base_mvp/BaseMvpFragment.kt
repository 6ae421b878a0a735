package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.wishlist.view.BaseFragment

/**
 * Base class for fragments that name their layout and presenter, read their arguments and then
 * set up their views once the content binding is set.
 * @param <T> data binding type of the content layout
 */
abstract class BaseMvpFragment<T : ViewDataBinding> : BaseFragment<T>() {

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    protected abstract fun createPresenter(): BasePresenter<*, *>?

    override fun getLayoutResId(): Int = getLayoutId()

    override fun getBasePresenter(): BasePresenter<*, *>? = createPresenter()

    /** Sets up the content views; called first once the content binding is set. */
    protected open fun setupViews() {}

    /** Sets up the filters; called after [setupViews]. */
    protected open fun setupFilters() {}

    /**
     * Reads the fragment arguments; called last, as it may hand them to the presenter, which can
     * call back into the views set up before.
     */
    protected open fun readArguments() {}

    override fun onContentBound() {
        super.onContentBound()
        setupViews()
        setupFilters()
        readArguments()
    }

    private var retryCallback: RetryCallback? = null

    /** Sets what the screen runs when the presenter calls [onRetry] after a reload. */
    protected fun setRetryCallback(callback: RetryCallback) {
        retryCallback = callback
    }

    override fun onRetry() {
        retryCallback?.onRetry()
    }

    /** What a screen runs on [onRetry], e.g. loading its content again. */
    abstract inner class RetryCallback {
        abstract fun onRetry()
    }
}
