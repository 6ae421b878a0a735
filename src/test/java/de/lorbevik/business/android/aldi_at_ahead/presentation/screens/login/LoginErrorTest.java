package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import de.lorbevik.business.android.aldi_at_ahead.FakeAndroidKeyStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The login screen's presenter as the app's graph builds it, for a guest with no back end answering:
 * a malformed address is refused before any request, a login that gets no answer ends in the error
 * dialog and leaves the user logged out, and the guest may go on without logging in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorTest {

    @BeforeClass
    public static void keyStore() {
        FakeAndroidKeyStore.install();
    }

    @Test
    public void aGuestsLoginIsTriedAndItsFailureShown() throws Exception {
        LoginPresenter presenter = Robolectric.buildActivity(LoginActivity.class).setup().get().loginPresenter;
        List<String> calls = new CopyOnWriteArrayList<>();
        presenter.view = (LoginView) Proxy.newProxyInstance(LoginView.class.getClassLoader(),
                new Class<?>[]{LoginView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });

        presenter.onLoginClicked("ann.example.org", "secret");
        assertEquals(List.of("showInvalidEmailError", "setLoginEnabled", "onLoginFinished"), calls);

        calls.clear();
        presenter.onLoginClicked("ann@example.org", "secret");
        for (int i = 0; i < 30 && !calls.contains("showErrorDialog"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertEquals(List.of("showOverlay", "onLoginFinished", "hideOverlay", "clearErrors", "resetFields", "showErrorDialog"),
                calls.subList(0, Math.min(6, calls.size())));
        assertFalse(presenter.isOffline()); // no session was stored

        calls.clear();
        presenter.onContinueAsGuest();
        assertEquals(List.of("navigateToHome"), calls);
    }
}
