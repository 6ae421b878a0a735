/*
 * Provides an abstract base activity that holds a presenter and wraps the AppCompat delegate so
 * that base contexts pass through LocalizationUtils.wrapContext. Its lifecycle callbacks log each
 * step with Timber and report pause and start to MobileCore. Subclasses supply the presenter;
 * onStop forwards to presenter.onStop, and onDestroy detaches the view after super has run.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.base_mvp

import android.content.Context
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import androidx.core.content.ContextCompat
import com.adobe.marketing.mobile.MobileCore
import de.lorbevik.business.android.aldi_at_ahead.R
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.UiUtils
import localization.LocalizationUtils
import timber.log.Timber

abstract class BaseMvpActivity2<P : BasePresenter<*, *>> : AppCompatActivity() {

    protected abstract val presenter: P

    open fun setStatusBarColor(color: Int) {
        window.statusBarColor = ContextCompat.getColor(this, color)
        UiUtils.setStatusBarAppearance(color, this)
    }

    /**
     * Built on first access, so getDelegate returns one shared wrapper for the activity's
     * lifetime; it wraps the delegate from super.getDelegate() and passes each base context
     * through LocalizationUtils.wrapContext.
     */
    private val delegateLazy = lazy {
        ViewPumpAppCompatDelegate(
            super.getDelegate(),
            this
        ) { baseContext: Context ->
            LocalizationUtils.wrapContext(
                baseContext
            )
        }
    }

    /**
     * Overridden so that AppCompatActivity's own internal getDelegate calls also receive the
     * wrapping delegate instead of the default one.
     */
    override fun getDelegate(): AppCompatDelegate {
        return getLazyDelegate()
    }

    private fun getLazyDelegate(): AppCompatDelegate {
        return delegateLazy.value
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets a default status bar colour after super.onCreate; setStatusBarColor can replace it
        // later and, unlike this line, also updates the bar appearance through UiUtils.
        window.statusBarColor = ContextCompat.getColor(this, R.color.background_secondary)
        Timber.d("Lifecycle %s", "${javaClass.simpleName}.onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("Lifecycle %s", "${javaClass.simpleName}.onDestroy")
        presenter.detachView()
    }

    override fun onPause() {
        super.onPause()
        Timber.d("Lifecycle %s", "${javaClass.simpleName}.onPause")
        MobileCore.lifecyclePause()
    }

    override fun onResume() {
        super.onResume()
        Timber.d("Lifecycle %s", "${javaClass.simpleName}.onResume")
        // The application is registered with MobileCore again on every resume, before
        // lifecycleStart, pairing with lifecyclePause in onPause.
        MobileCore.setApplication(application)
        MobileCore.lifecycleStart(null)
    }

    override fun onStart() {
        super.onStart()
        Timber.d("Lifecycle %s", "${javaClass.simpleName}.onStart")

    }

    override fun onStop() {
        super.onStop()
        Timber.d("Lifecycle %s", "${javaClass.simpleName}.onStop")

        presenter.onStop()
    }

    companion object

}
