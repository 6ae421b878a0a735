/*
 * Pins NetworkModule.requiresAuthorization, which decides from a request's path, method and query
 * whether the Authorization header is sent. Requests are built on a fixed base URL. GET and POST
 * variants exist because the registration rule depends on the method.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Which requests NetworkModule sends with the Authorization header.
 */
public class AuthorizationRulesTest {

    private static Request get(String path) {
        return new Request.Builder().url("https://shop.example/api" + path).build();
    }

    /**
     * Carries a small JSON body so the request really is a POST.
     */
    private static Request post(String path) {
        return new Request.Builder().url("https://shop.example/api" + path)
                .post(RequestBody.create("{}", MediaType.get("application/json"))).build();
    }

    @Test
    public void userWishlistReminderAndCartPathsNeedTheToken() {
        // Paths under user, wishlists, productreminder and carts need the token. A product path
        // does not.
        assertTrue(NetworkModule.requiresAuthorization(get("/user/profile")));
        assertTrue(NetworkModule.requiresAuthorization(get("/wishlists/")));
        assertTrue(NetworkModule.requiresAuthorization(get("/productreminder/42")));
        assertTrue(NetworkModule.requiresAuthorization(get("/carts/current")));
        assertFalse(NetworkModule.requiresAuthorization(get("/products/4711")));
    }

    @Test
    public void registrationAndPasswordPostsGoWithoutToken() {
        // A POST whose last segment (empty segments dropped) is "user" is a registration unless it
        // carries a user query parameter.
        assertFalse(NetworkModule.requiresAuthorization(post("/users/user/")));
        // The same registration path keeps the token when a user query parameter is present, or
        // when it is requested with GET.
        assertTrue(NetworkModule.requiresAuthorization(post("/users/user?user=me")));
        assertTrue(NetworkModule.requiresAuthorization(get("/users/user")));
        // A POST to forgottenpasswordtokens also goes without the token.
        assertFalse(NetworkModule.requiresAuthorization(post("/user/forgottenpasswordtokens")));
    }

    @Test
    public void anonymousCartsAndPinVouchersGoWithoutToken() {
        // On this path, true and the upper-case FALSE both drop the header, while lowercase false
        // keeps it.
        assertFalse(NetworkModule.requiresAuthorization(get("/carts/current?isAnonymous=true")));
        assertFalse(NetworkModule.requiresAuthorization(get("/carts/current?isAnonymous=FALSE")));
        assertTrue(NetworkModule.requiresAuthorization(get("/carts/current?isAnonymous=false")));
        // The pin voucher path drops the header for isAnonymous=true and needs it when the
        // parameter is absent.
        assertFalse(NetworkModule.requiresAuthorization(get("/user/pinvoucher?isAnonymous=true")));
        assertTrue(NetworkModule.requiresAuthorization(get("/user/pinvoucher")));
    }
}
