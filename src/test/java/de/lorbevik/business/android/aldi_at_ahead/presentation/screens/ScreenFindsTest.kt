/*
 * Runs real screens and helpers under Robolectric with the app's own graph, screen configuration
 * read from a bundled asset, and a fake key store installed once for the class. One test takes the
 * registration activity to the username step, raises the taken-name error and checks that ticking
 * the terms box holds. Another checks that a plain FragmentFactory can build the newsletter
 * fragment by class name. The third checks that registering a visibility listener does not keep it
 * reachable once the caller drops it.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens

import androidx.fragment.app.FragmentFactory
import androidx.test.platform.app.InstrumentationRegistry
import app.basket.RegistrationUserNameViewModel
import app.config2.NewsLetterConfig
import app.remote.config.PageTypeList
import app.remote.config.ScreenComponent
import com.google.gson.Gson
import databinding.RegistrationUsernameBinding
import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.permissiontoggle.NewsletterToggleFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.RegistrationActivity
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.registration.username.RegistrationUsernameFragment
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewUtils
import de.lorbevik.business.android.aldi_at_ahead.utils.ScreenNavigationResolver
import de.lorbevik.business.android.aldi_at_ahead.utils.VisibilityListener
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/** Screens and their helpers with the app's own graph and no back end. */
@RunWith(RobolectricTestRunner::class)
class ScreenFindsTest {

    companion object {
        /**
         * JUnit calls a class-level setup only as a static method, hence JvmStatic on the
         * companion member; the fake is in place before any test of the class runs.
         */
        @BeforeClass
        @JvmStatic
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun tickingTheTermsAfterAnAccountOptionErrorKeepsTheTick() {
        val context = RuntimeEnvironment.getApplication()
        // use closes the reader after parsing; the page types go into the shared resolver
        // singleton before the activity is built.
        InputStreamReader(context.assets.open("Config_CH.json")).use {
            ScreenNavigationResolver.getInstance().setScreens(Gson().fromJson(it, PageTypeList::class.java).pageTypes)
        }
        // as on a phone used by touch, where clearing a field's focus moves it nowhere
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        // setup() takes the activity through create, start and resume before the fields are
        // applied.
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        activity.applyRegistrationFields(false, true, false, false, false, false, false, false, "anna")
        // Lets the work posted by the field update run before the fragment is looked up by its
        // tag.
        idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag("registration_username_tag") as RegistrationUsernameFragment
        val shown = Gson().fromJson("{\"display\":true}", ScreenComponent::class.java)
        // One parsed component with display set to true is passed for all five sections, so every
        // section is shown.
        fragment.showViewModel(RegistrationUserNameViewModel(shown, shown, shown, shown, shown, NewsLetterConfig(isCheckNewsLetter = true)))
        activity.showUsernameTakenError()
        // binding is a private field of the fragment, so it is read by reflection.
        val binding = RegistrationUsernameFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment)
        val terms = (binding as RegistrationUsernameBinding).registrationTermsCheckbox.checkBox
        terms.performClick()
        // Lets any work posted by the click or the error run before the tick is checked.
        idle()
        assertTrue(terms.isChecked)
    }

    @Test
    fun theNewsletterToggleCanBeRecreatedByTheFramework() {
        // what the fragment manager does after rotation or process death
        val restored = FragmentFactory().instantiate(javaClass.classLoader!!, NewsletterToggleFragment::class.java.name)
        assertTrue(restored is NewsletterToggleFragment)
    }

    @Test
    fun aVisibilityListenerIsNotKeptAliveByTheAccessibilityManager() {
        // The listener is made in a separate function so that no local variable in this frame
        // keeps it reachable.
        val listener = register()
        // System.gc is only a request, so collection is retried up to 20 times, 50 ms apart, about
        // one second in all.
        for (i in 0 until 20) {
            if (listener.get() == null) break
            System.gc()
            Thread.sleep(50)
        }
        assertNull(listener.get())
    }

    private fun register(): WeakReference<VisibilityListener> {
        val listener = object : VisibilityListener { override fun onVisibilityChanged(visible: Boolean) {} }
        ViewUtils.addVisibilityListener(RuntimeEnvironment.getApplication(), listener)
        return WeakReference(listener)
    }

    /**
     * Ten rounds of advancing the main looper by 100 ms and sleeping 100 ms of real time, about
     * one second in all, give both delayed messages and work on other threads time to land.
     */
    private fun idle() {
        for (i in 0 until 10) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
    }
}
