// Part of the back-end stand-in (see Backend): the shop's accounts. Users register (POST user), log in with their
// password (customer/login, which opens a session through Backend.signIn), refresh their tokens, ask for a password
// reset, read their details, change their password and e-mail, save their preferences and favourite store, deactivate
// their account, and keep product reminders. Social sign-in: no sign-in service answers here, so the social network's
// user id is taken as it comes; an account linked to it signs in, an unlinked one gets a pending token and, in the
// answer's mobileHandshake, the step it still needs (CUSTOMER_EMAIL_REQUIRED, STANDARD_PWD_REQUIRED,
// REGISTRATION_REQUIRED), which customer/social-email (new account) or customer/social-password (link an account by
// its password) completes. Seeded from users.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class UsersHandler implements Backend.Area {

    /** One account. */
    static final class User {
        String uid;
        /** Null for an account made through a social network, which has no password of its own. */
        String password;
        String communityAccount;
        String firstName;
        String name;
        String language;
        String favouriteStore;
        boolean disabled;
        final String mobileHandshake = UUID.randomUUID().toString();
        final String crmPK = "CRM-" + UUID.randomUUID().toString().substring(0, 8);
        final Map<String, Boolean> preferences = Collections.synchronizedMap(new LinkedHashMap<>());
        /** Product reminders: the product code and the notification type (REGISTER_ONLINE, REGISTER_INSTORE). */
        final List<String[]> reminders = new ArrayList<>();
    }

    /** A social sign-in that still lacks an account: its network and the user's id there. */
    private static final class PendingSocial {
        final String network;
        final String socialUid;

        PendingSocial(String network, String socialUid) {
            this.network = network;
            this.socialUid = socialUid;
        }
    }

    /** Accounts by uid (the e-mail, lower case). */
    private final Map<String, User> users = new ConcurrentHashMap<>();
    /** Social accounts ("network:socialUid") to the uid of their account. */
    private final Map<String, String> socialLinks = new ConcurrentHashMap<>();
    /** Pending social sign-ins by the token handed out for them. */
    private final Map<String, PendingSocial> pending = new ConcurrentHashMap<>();
    /** The tokens of completed social sign-ins to the uid of their account: the app logs in with one (customer/login). */
    private final Map<String, String> socialTokens = new ConcurrentHashMap<>();
    /** The users who asked for a password reset, oldest first. */
    final List<String> resetRequests = new ArrayList<>();

    UsersHandler() {
        for (JsonElement element : Backend.data("users").getAsJsonArray()) {
            JsonObject seed = element.getAsJsonObject();
            User user = new User();
            user.uid = seed.get("uid").getAsString();
            user.password = seed.get("password").getAsString();
            user.communityAccount = seed.get("communityAccount").getAsString();
            user.firstName = seed.get("firstName").getAsString();
            user.name = seed.get("name").getAsString();
            user.language = seed.get("language").getAsString();
            user.favouriteStore = seed.has("favouriteStore") ? seed.get("favouriteStore").getAsString() : null;
            for (JsonElement preference : seed.getAsJsonArray("preferences")) {
                user.preferences.put(preference.getAsJsonObject().get("code").getAsString(),
                        preference.getAsJsonObject().get("enabled").getAsBoolean());
            }
            for (JsonElement reminder : seed.getAsJsonArray("reminders")) {
                user.reminders.add(new String[]{reminder.getAsJsonObject().get("product").getAsString(),
                        reminder.getAsJsonObject().get("notificationType").getAsString()});
            }
            users.put(key(user.uid), user);
        }
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.api.isEmpty() && call.is("POST", "user")) {
            return register(call);
        }
        if (call.is("POST", "customer/login")) {
            return login(call);
        }
        if (call.method.equals("POST") && call.segments.length >= 1 && call.segments.length <= 2 && call.segments[0].equals("refresh-token")) {
            String user = Backend.spendRefreshToken(call.segments.length == 2 ? call.segments[1] : "");
            if (user == null || !users.containsKey(key(user)) || users.get(key(user)).disabled) {
                // 400, as a refused grant (a 401 here would send the app's authenticator to refresh the refresh)
                return call.error(400, "InvalidGrantError", "Invalid refresh token", "");
            }
            return call.json(200, session(users.get(key(user))));
        }
        if (call.is("POST", "user/forgottenpasswordtokens")) {
            User user = users.get(key(string(call.bodyObject(), "userId")));
            if (user == null || user.disabled) {
                return call.error(400, "UnknownIdentifierError", "Cannot find user with uid " + string(call.bodyObject(), "userId"), "");
            }
            synchronized (resetRequests) {
                resetRequests.add(user.uid);
            }
            return call.json(202, new JsonObject());
        }
        if (call.is("POST", "customer/social-user")) {
            return socialUser(call);
        }
        if (call.is("POST", "customer/social-email")) {
            return socialEmail(call);
        }
        if (call.is("POST", "customer/social-password")) {
            return socialPassword(call);
        }
        boolean account = call.api.equals("v2") && (call.is("POST", "user/detail") || call.is("PATCH", "user/password")
                || call.is("PATCH", "user/login") || call.is("POST", "user/deactivation"));
        boolean reminders = call.api.isEmpty() && (call.is("GET", "productreminder")
                || call.is("POST", "productreminder/product/*") || call.is("DELETE", "productreminder/product/*"));
        boolean preferences = call.api.isEmpty() && call.is("PATCH", "user");
        if (!account && !reminders && !preferences) {
            return false;
        }
        String uid = call.user();
        User user = uid == null ? null : users.get(key(uid));
        if (user == null || user.disabled) {
            return call.error(401, "invalid_token", "Invalid access token", "");
        }
        if (reminders) {
            return reminders(call, user);
        }
        JsonObject body = call.bodyObject();
        if (preferences) {
            return updateUser(call, user, body);
        }
        if (call.is("POST", "user/detail")) {
            if (body.has("user") && !key(string(body, "user")).equals(key(user.uid))) {
                return call.error(403, "ForbiddenError", "Access to another user's details is denied", "");
            }
            return call.json(200, details(user));
        }
        if (!string(body, "password").equals(user.password) && !call.is("PATCH", "user/password")
                && !(call.is("POST", "user/deactivation") && user.password == null)) {
            return call.error(400, "PasswordMismatchError", "The password is not the account's password", "");
        }
        if (call.is("PATCH", "user/password")) {
            if (user.password != null && !string(body, "old").equals(user.password)) {
                return call.error(400, "PasswordMismatchError", "The old password is not the account's password", "");
            }
            if (string(body, "new").isEmpty()) {
                return call.error(400, "ValidationError", "The new password is empty", "");
            }
            user.password = string(body, "new");
        } else if (call.is("PATCH", "user/login")) {
            String newLogin = string(body, "newLogin");
            if (!newLogin.contains("@")) {
                return call.error(400, "ValidationError", "The new login is no e-mail address", "");
            }
            if (users.containsKey(key(newLogin))) {
                return call.error(409, "DuplicateUidError", "An account with this e-mail exists", "");
            }
            users.remove(key(user.uid));
            socialLinks.replaceAll((link, owner) -> owner.equals(key(user.uid)) ? key(newLogin) : owner);
            socialTokens.replaceAll((token, owner) -> owner.equals(key(user.uid)) ? key(newLogin) : owner);
            Backend.signOut(user.uid);
            user.uid = newLogin;
            users.put(key(newLogin), user);
            return call.send(200, "application/json", new byte[0]);
        } else {
            user.disabled = true;
        }
        Backend.signOut(user.uid);
        return call.send(200, "application/json", new byte[0]);
    }

    /** POST user: a new account from the registration form. */
    private boolean register(Call call) throws IOException {
        JsonObject body = call.bodyObject();
        String uid = string(body, "uid");
        if (!uid.contains("@") || string(body, "password").isEmpty()) {
            return call.error(400, "ValidationError", "An e-mail address and a password are needed", "");
        }
        String conflict = conflict(uid, string(body, "communityAccount"));
        if (conflict != null) {
            return conflict.equals("uid")
                    ? call.error(409, "CommunityAccountNotUnique", "An account with this e-mail exists", "")
                    : call.error(409, "DuplicateUidError", "The username is taken", "");
        }
        User user = newUser(uid, string(body, "communityAccount"), string(body, "language"), body);
        user.password = string(body, "password");
        return call.json(201, new JsonObject());
    }

    /**
     * customer/login: the password, or after a social sign-in its token: an access token of the account or the token
     * of a completed social sign-in step.
     */
    private boolean login(Call call) throws IOException {
        JsonObject body = call.bodyObject();
        User user = users.get(key(string(body, "username")));
        String password = string(body, "password");
        String tokenUser = key(Backend.userOf(password) != null ? Backend.userOf(password) : socialTokens.get(password));
        if (user == null || !(password.equals(user.password) || key(user.uid).equals(tokenUser))) {
            return call.error(400, "InvalidGrantError", "Bad credentials", "");
        }
        if (user.disabled) {
            return call.error(400, "InvalidGrantError", "User is disabled", "");
        }
        return call.json(200, session(user));
    }

    /** customer/social-user: signs in the account linked to the social account, or tells the step it still needs. */
    private boolean socialUser(Call call) throws IOException {
        JsonObject body = call.bodyObject();
        String network = string(body, "socialNetwork");
        String socialUid = string(body, "socialUid");
        if (network.isEmpty() || socialUid.isEmpty() || string(body, "socialAccessToken").isEmpty()) {
            return call.error(400, "IllegalArgumentError", "A social network, user id and token are needed", "");
        }
        User linked = users.get(String.valueOf(socialLinks.get(network + ":" + socialUid)));
        if (linked != null && !linked.disabled) {
            return call.json(200, socialSession(linked, network, socialUid));
        }
        String token = UUID.randomUUID().toString();
        pending.put(token, new PendingSocial(network, socialUid));
        // The social user id is an e-mail address for the networks that share it (Google)
        String email = socialUid.contains("@") ? socialUid : "";
        User existing = users.get(key(email));
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", token);
        answer.addProperty("tokenType", "bearer");
        answer.addProperty("mobileHandshake", email.isEmpty() ? "CUSTOMER_EMAIL_REQUIRED"
                : existing != null && existing.password != null ? "STANDARD_PWD_REQUIRED" : "REGISTRATION_REQUIRED");
        answer.addProperty("message", "Social account " + socialUid + " is linked to no account");
        answer.add("customer", customer(email, false));
        answer.add("social", social(network, socialUid));
        return call.json(200, answer);
    }

    /** customer/social-email: a new account for a pending social sign-in, with the e-mail and username given. */
    private boolean socialEmail(Call call) throws IOException {
        JsonObject body = call.bodyObject();
        PendingSocial social = pending(body);
        if (social == null) {
            return call.error(401, "invalid_token", "The social sign-in has expired", "");
        }
        String email = string(body, "email");
        if (!email.contains("@") || string(body, "communityAccount").isEmpty()) {
            return call.error(400, "IllegalArgumentError", "An e-mail address and a username are needed", "");
        }
        String conflict = conflict(email, string(body, "communityAccount"));
        if (conflict != null) {
            return conflict.equals("uid")
                    ? call.error(409, "CommunityAccountNotUnique", "An account with this e-mail exists", "")
                    : call.error(409, "DuplicateUidError", "The username is taken", "");
        }
        User user = newUser(email, string(body, "communityAccount"), string(body, "language"), body);
        pending.remove(string(body, "socialAccessToken"));
        socialTokens.put(string(body, "socialAccessToken"), key(user.uid));
        socialLinks.put(social.network + ":" + social.socialUid, key(user.uid));
        return call.json(200, socialSession(user, social.network, social.socialUid));
    }

    /** customer/social-password: links a pending social sign-in to an existing account by its password. */
    private boolean socialPassword(Call call) throws IOException {
        JsonObject body = call.bodyObject();
        PendingSocial social = pending(body);
        if (social == null) {
            return call.error(401, "invalid_token", "The social sign-in has expired", "");
        }
        User user = users.get(key(string(body, "email")));
        if (user == null || user.disabled || !string(body, "password").equals(user.password)) {
            return call.error(400, "InvalidGrantError", "Bad credentials", "");
        }
        pending.remove(string(body, "socialAccessToken"));
        socialTokens.put(string(body, "socialAccessToken"), key(user.uid));
        socialLinks.put(social.network + ":" + social.socialUid, key(user.uid));
        return call.json(200, socialSession(user, social.network, social.socialUid));
    }

    /** PATCH user: the favourite store (savedStores) or the consents (preferences). */
    private boolean updateUser(Call call, User user, JsonObject body) throws IOException {
        if (body.has("savedStores")) {
            user.favouriteStore = null;
            for (JsonElement entry : body.getAsJsonArray("savedStores")) {
                JsonObject store = entry.getAsJsonObject();
                if (string(store, "preferredStoreId").isEmpty()) {
                    continue; // an empty id saves no store: the favourite store is removed
                }
                if (store(string(store, "preferredStoreId")) == null) {
                    return call.error(400, "UnknownIdentifierError", "No store " + string(store, "preferredStoreId"), "");
                }
                if (user.favouriteStore == null || !store.has("defaultStore") || store.get("defaultStore").getAsBoolean()) {
                    user.favouriteStore = string(store, "preferredStoreId");
                }
            }
        }
        if (body.has("preferences")) {
            putPreferences(user, body.getAsJsonArray("preferences"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status_code", "200");
        answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        return call.json(200, answer);
    }

    /** productreminder: the user's reminders, one added, one removed. */
    private boolean reminders(Call call, User user) throws IOException {
        synchronized (user.reminders) {
            if (call.method.equals("GET")) {
                JsonArray list = new JsonArray();
                for (String[] reminder : user.reminders) {
                    JsonObject item = new JsonObject();
                    JsonObject product = product(reminder[0]);
                    if (product == null) {
                        product = new JsonObject();
                        product.addProperty("code", reminder[0]);
                    }
                    item.add("product", product);
                    item.addProperty("notificationType", reminder[1]);
                    item.addProperty("reminderType", "Back-in-stock");
                    item.addProperty("emailNotificationEnabled", true);
                    item.addProperty("pushNotificationEnabled", true);
                    item.addProperty("emailAddress", user.uid);
                    list.add(item);
                }
                JsonObject answer = new JsonObject();
                answer.add("productInterestsList", list);
                return call.json(200, answer);
            }
            String code = call.segments[2];
            if (call.method.equals("POST")) {
                String type = string(call.bodyObject(), "notificationType");
                if (product(code) == null) {
                    return call.error(400, "UnknownIdentifierError", "No product " + code, "");
                }
                user.reminders.removeIf(reminder -> reminder[0].equalsIgnoreCase(code) && reminder[1].equals(type));
                user.reminders.add(new String[]{code, type});
                return call.json(201, new JsonObject());
            }
            String type = call.query("actionType", "");
            user.reminders.removeIf(reminder -> reminder[0].equalsIgnoreCase(code) && (type.isEmpty() || reminder[1].equals(type)));
            return call.send(200, "application/json", new byte[0]);
        }
    }

    /** The account details the app reads (POST /mabe/api/v2/user/detail). */
    private JsonObject details(User user) {
        JsonObject answer = new JsonObject();
        answer.addProperty("uid", user.uid);
        answer.addProperty("displayUid", user.uid);
        answer.addProperty("name", user.name);
        answer.addProperty("firstName", user.firstName);
        answer.addProperty("communityAccount", user.communityAccount);
        answer.addProperty("crmPK", user.crmPK);
        answer.addProperty("mobileHandshake", user.mobileHandshake);
        JsonArray preferences = new JsonArray();
        user.preferences.forEach((code, enabled) -> {
            JsonObject preference = new JsonObject();
            preference.addProperty("code", code);
            preference.addProperty("enabled", enabled);
            preferences.add(preference);
        });
        answer.add("preferences", preferences);
        JsonArray entries = new JsonArray();
        JsonObject store = user.favouriteStore == null ? null : store(user.favouriteStore);
        if (store != null) {
            JsonObject entry = new JsonObject();
            entry.add("store", store);
            entries.add(entry);
        }
        answer.add("preferredPOSEntries", entries);
        return answer;
    }

    /** A new session for the user: the tokens and the handshake that customer/login and refresh-token answer. */
    private static JsonObject session(User user) {
        String[] tokens = Backend.signIn(user.uid);
        JsonObject answer = new JsonObject();
        answer.addProperty("accessToken", tokens[0]);
        answer.addProperty("refreshToken", tokens[1]);
        answer.addProperty("tokenType", "bearer");
        answer.addProperty("expiresIn", 3600);
        answer.addProperty("scope", "basic openid");
        answer.addProperty("loginToken", UUID.randomUUID().toString());
        answer.addProperty("mobileHandshake", user.mobileHandshake);
        return answer;
    }

    private static JsonObject socialSession(User user, String network, String socialUid) {
        JsonObject answer = session(user);
        answer.add("customer", customer(user.uid, true));
        answer.add("social", social(network, socialUid));
        return answer;
    }

    private static JsonObject customer(String email, boolean complete) {
        JsonObject customer = new JsonObject();
        customer.addProperty("email", email);
        customer.addProperty("isSocialUser", complete);
        customer.addProperty("isValidCustomer", complete);
        return customer;
    }

    private static JsonObject social(String network, String socialUid) {
        JsonObject social = new JsonObject();
        social.addProperty("type", network);
        social.addProperty("id", socialUid);
        return social;
    }

    /** The pending social sign-in that the request's token and social account name; null when there is none. */
    private PendingSocial pending(JsonObject body) {
        PendingSocial social = pending.get(string(body, "socialAccessToken"));
        return social != null && social.network.equals(string(body, "socialNetwork"))
                && social.socialUid.equals(string(body, "socialUid")) ? social : null;
    }

    /** "uid" when the e-mail has an account, "communityAccount" when the username is taken, else null. */
    private String conflict(String uid, String communityAccount) {
        if (users.containsKey(key(uid))) {
            return "uid";
        }
        for (User user : users.values()) {
            if (!communityAccount.isEmpty() && communityAccount.equalsIgnoreCase(user.communityAccount)) {
                return "communityAccount";
            }
        }
        return null;
    }

    private User newUser(String uid, String communityAccount, String language, JsonObject body) {
        User user = new User();
        user.uid = uid;
        user.communityAccount = communityAccount;
        user.firstName = communityAccount;
        user.name = communityAccount;
        user.language = language;
        if (body.has("preferences") && body.get("preferences").isJsonArray()) {
            putPreferences(user, body.getAsJsonArray("preferences"));
        }
        users.put(key(uid), user);
        return user;
    }

    private static void putPreferences(User user, JsonArray preferences) {
        for (JsonElement element : preferences) {
            JsonObject preference = element.getAsJsonObject();
            if (!string(preference, "preferenceID").isEmpty()) {
                user.preferences.put(string(preference, "preferenceID"),
                        preference.has("preferenceOptin") && preference.get("preferenceOptin").getAsBoolean());
            }
        }
    }

    /** The store of stores.json with this id; null when there is none. */
    private static JsonObject store(String id) {
        for (JsonElement store : Backend.data("stores").getAsJsonArray()) {
            if (id.equals(string(store.getAsJsonObject(), "id"))) {
                return store.getAsJsonObject();
            }
        }
        return null;
    }

    /** The product of products.json with this code; null when there is none. */
    private static JsonObject product(String code) {
        for (JsonElement product : Backend.data("products").getAsJsonArray()) {
            if (code.equalsIgnoreCase(string(product.getAsJsonObject(), "code"))) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String key(String uid) {
        return uid == null ? "" : uid.trim().toLowerCase();
    }
}
