/*
 * Builds the app's HTTP stack as Dagger bindings: a Gson with custom date and delivery-list
 * adapters, an OkHttpClient with logging, mock-serving, locale and authorization interceptors plus
 * a token-refreshing Authenticator, and a Retrofit on top of both. A real request first passes the
 * two application interceptors, then the locale interceptor, which appends a locale query
 * parameter and client headers, then the authorization interceptor, which adds an Authorization
 * header when requiresAuthorization matches the URL. On a 401 the Authenticator refreshes the
 * session and retries, up to a limit. The static countryCode is mutable state written by the
 * locale interceptor and read by the mock interceptor.
 */
package de.lorbevik.business.android.aldi_at_ahead.di.modules;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.IntPair;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.DeviceConfiguration;
import de.lorbevik.business.android.aldi_at_ahead.data.entity.ErrorResponse;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.GsonConverterFactory2;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.typeadapters.DeliveryAndReturnsProductsEntityTypeAdapter;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.DeviceInfoRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MboxesRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.NamedIndexRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TargetExecuteRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TokenRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TrackingRequest;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ViewportOrientation;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.ViewportSize;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.OpeningHoursDateHelper;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.PriceHtmlUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.ConfigFileUtils;
import de.lorbevik.business.android.aldi_at_ahead.utils.EnvironmentType;

import app.network.ErrorMappingCallAdapterFactory;

import app.config2.AppConfigProvider;

import app.delivery.ProductDeliveryList;

import network.api.BasketRepository;
import network.api.TokenStore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;
import okhttp3.logging.HttpLoggingInterceptor;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

import matcher.RequestMatcher;

/**
 * Provides singleton network related dependencies.
 */
@Module
@SuppressWarnings({"PMD.AvoidLiteralsInIfCondition", "deprecation"})
public abstract class NetworkModule {

    // Predicates tried in order by requiresAuthorization, which stops at the first match.
    // Arrays.asList gives a fixed-size list, so a new rule has to be added to this literal.
    private static final List<RequestMatcher<Request>> requestMatchers = Arrays.asList(
            request -> isUserRequest(request),
            request -> isWishlistRequest(request),
            request -> isProductReminderRequest(request),
            request -> isCartRequest(request),
            request -> isPinVoucherRequest(request)
    );

    // These three values are read from AppConfigProvider once, when the class initializes; later
    // configuration changes are not seen by the mock check, the base URL or the API key header.
    private static final String environment = AppConfigProvider.getInstance().getEnvironment();
    private static final String baseUrl = AppConfigProvider.getInstance().getBaseUrl();
    private static final String apiKey = AppConfigProvider.getInstance().getApiKey();

    // Always "ch"; joined with countryCode to form the locale value, e.g. "ch-DE" until a token
    // replaces the country part.
    private static final String languageCode = "ch".toLowerCase(Locale.ROOT);
    // Not final: applyRequestHeaders overwrites it with the TokenStore token when one is present,
    // and serveMockResponse reads it, so one value is shared by all requests.
    private static String countryCode = "de".toUpperCase(Locale.ROOT);

    private NetworkModule() {
    }

    // Matches any path with a "user" segment, then excludes three cases: a POST whose last segment
    // is "user" unless a user query parameter is present, a POST ending in
    // "forgottenpasswordtokens", and any path containing "pinvoucher". E.g. POST /api/user is
    // excluded, while POST /api/user?user=1 and GET /api/user/orders are included.
    private static boolean isUserRequest(final Request request) {
        return matchesRequest(request, null, "user", null, false)

                &&!(matchesRequest(request, "POST", "user", null, true)
                && !matchesRequest(request, null, "user", "user", true))


                && !matchesRequest(request, "POST", "forgottenpasswordtokens", null, true)


                && !matchesRequest(request, null, "pinvoucher", null, false);
    }

    private static boolean isWishlistRequest(final Request request) {
        // True for any method when some path segment equals "wishlists", ignoring case and
        // position.
        return matchesRequest(request, null, "wishlists", null, false);
    }

    private static boolean isProductReminderRequest(final Request request) {
        // Same rule as wishlists, for a "productreminder" segment.
        return matchesRequest(request, null, "productreminder", null, false);

    }

    // Cart paths need auth only when the request is not marked anonymous; /carts?isAnonymous=true
    // gets no Authorization header.
    private static boolean isCartRequest(final Request request) {
        return matchesRequest(request, null, "carts", null, false)
                && isNonAnonymousRequest(request);
    }

    // Pin-voucher paths, which isUserRequest excludes, are matched here with the same anonymous
    // check as carts.
    private static boolean isPinVoucherRequest(final Request request) {
        return matchesRequest(request, null, "pinvoucher", null, false)
                && isNonAnonymousRequest(request);
    }

    // The method, if given, must equal the request method ignoring case, and the named query
    // parameter, if given, must return non-null; then some non-empty path segment must equal
    // pathSegment ignoring case, and with checkLastSegment set it must be the last non-empty
    // segment.
    private static boolean matchesRequest(final Request request, @Nullable final String method,
                                          @NonNull final String pathSegment,
                                          @Nullable final String queryParam, final boolean checkLastSegment
    ) {

        if (method != null && !method.equalsIgnoreCase(request.method())) {
            return false;
        }

        if (queryParam != null && request.url().queryParameter(queryParam) == null) {
            return false;
        }

        // Empty segments are dropped before indexing so a trailing slash does not shift the last
        // index: /api/user/ yields api, user, and "user" at index 1 counts as last.
        return Stream.of(request.url().pathSegments())
                .filterNot(String::isEmpty)
                .indexed()
                .filter(indexedElement -> segmentEquals(pathSegment, indexedElement.getFirst(), indexedElement.getSecond()))
                .anyMatch(indexedElement -> matchesLastSegment(checkLastSegment, request, indexedElement));

    }

    @SuppressWarnings({"PMD.LinguisticNaming", "squid:S4274", "squid:S1488"})
    public static boolean requiresAuthorization(final Request request) {
        // True if any matcher accepts the request; only the method, URL path and query are
        // inspected, never headers or body.
        return Stream
                .of(requestMatchers)
                .anyMatch(matcher ->
                        testRequest(request, matcher));
    }

    @SuppressWarnings("squid:S1141")
    @Named("AuthenticationInterceptor")
    @Singleton
    @Provides
    static Interceptor provideAuthenticationInterceptor(@NonNull final Lazy<BasketRepository> basketRepository) {
        // Runs addAuthorizationHeader per request; thanks to Lazy, BasketRepository is only
        // created when a matching request first needs it.
        return chain -> addAuthorizationHeader(basketRepository, chain);
    }

    @Singleton
    @Provides
    static Authenticator provideAuthenticator(@NonNull final Lazy<BasketRepository> basketRepository) {
        // OkHttp calls this on a 401 response; a returned request is retried, and null hands the
        // 401 back to the caller.
        return (route, response) -> refreshAuthToken(basketRepository, route, response);
    }

    @Singleton
    @Provides
    static Gson provideGson() {
        // Numeric date values are read as epoch milliseconds in the device zone, and other values
        // go through the string parser; ProductDeliveryList uses its own adapter both for the
        // exact type and, through the hierarchy registration, for subclasses.
        return new GsonBuilder()
                .registerTypeAdapter(LocalDateTime.class,
                        (com.google.gson.JsonDeserializer<LocalDateTime>) (json, type, context) ->
                                deserializeThreeTenDateTime(json, type, context))
                .registerTypeAdapter(ProductDeliveryList.class, new DeliveryAndReturnsProductsEntityTypeAdapter())
                .registerTypeHierarchyAdapter(ProductDeliveryList.class, new DeliveryAndReturnsProductsEntityTypeAdapter())
                .create();
    }

    @Singleton
    @Provides
    static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs headers and full bodies of every request and response that passes this
        // interceptor.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    @Singleton
    @Provides
    static Interceptor provideLocaleInterceptor(Lazy<TokenStore> tokenStoreLazy) {
        // Each request is rewritten by applyRequestHeaders before it goes on the wire.
        return chain -> applyRequestHeaders(tokenStoreLazy, chain);
    }

    @Singleton
    @Provides
    static OkHttpClient provideOkHttpClient(@NonNull final HttpLoggingInterceptor httpLoggingInterceptor,
                                            @NonNull final Interceptor localeInterceptor,
                                            @NonNull @Named("AuthenticationInterceptor") final Interceptor authenticationInterceptor,
                                            @NonNull final Authenticator authenticator,
                                            @Named("ResponseHeaderInterceptor")
                                            @NonNull final Interceptor responseHeaderInterceptor,
                                            @NonNull final Context context) {
        // Application interceptors run once per call in the order added, so logging sees the
        // request before the locale and auth network interceptors change it; network interceptors
        // run again on each network attempt, including Authenticator retries. In mock mode the
        // response-header interceptor returns without proceeding, so neither network interceptor
        // nor the Authenticator runs.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Only the read timeout is raised; connect and write timeouts keep OkHttp's defaults.
        builder.readTimeout(30L, TimeUnit.SECONDS);
        return builder
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(responseHeaderInterceptor)
                .addNetworkInterceptor(localeInterceptor)
                .addNetworkInterceptor(authenticationInterceptor)
                .authenticator(authenticator)
                .build();
    }

    @Named("ResponseHeaderInterceptor")
    @Singleton
    @Provides
    static Interceptor provideResponseHeaderInterceptor(AssetManager assetManager) {
        // Bound under the ResponseHeaderInterceptor name so it is not mixed up with the
        // unqualified locale Interceptor in provideOkHttpClient.
        return chain -> serveMockResponse(assetManager, chain);
    }

    @Singleton
    @Provides
    static Retrofit provideRetrofit(@NonNull final OkHttpClient okHttpClient,
                                    @NonNull final Gson gson) {
        // Converter factories are consulted in the order added, so the standard Gson factory is
        // asked before GsonConverterFactory2; both use the Gson with the custom adapters, and
        // calls are adapted through ErrorMappingCallAdapterFactory.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(ErrorMappingCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(GsonConverterFactory2.create(gson))
                .client(okHttpClient)
                .build();
    }

    @Singleton
    @Provides
    static Converter<ResponseBody, ErrorResponse> provideErrorBodyConverter(@NonNull final Retrofit retrofit) {
        // Asks the same Retrofit for an ErrorResponse converter with no annotations, so error
        // bodies go through the same converter chain as normal responses.
        return retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
    }

    // Uppercases the first letter of each whitespace-separated word and leaves the rest alone; a
    // non-letter at a word start keeps the flag set until a letter appears. E.g. "acme x-ray 9z"
    // becomes "Acme X-ray 9Z". Null or empty input comes back unchanged.
    private static String capitalizeWords(final String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }

        final char[] arr = text.toCharArray();
        boolean capitalizeNext = true;

        String phrase = "";
        for (final char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }

        return phrase;
    }

    // Builds the JSON sent in a request header from the screen height and width, the device name
    // and type, a fixed mobile channel and portrait orientation, the country key, and one named
    // box at index 0. A fresh Gson is used, so the module's custom adapters do not apply; any
    // exception is logged and an empty string is returned.
    public static String buildAdobeTargetPayload() {
        try {

            final ViewportSize viewportSize = new ViewportSize(
                    DeviceConfiguration.getInstance().getHeight(), DeviceConfiguration.getInstance().getWidth());

            final DeviceInfoRequest deviceInfoRequest = new DeviceInfoRequest(deviceName(), DeviceConfiguration.getInstance().getDeviceType(),
                    "android");

            // Orientation reuses the height and width just stored in viewportSize, in the same
            // order.
            final ViewportOrientation viewportOrientation = new ViewportOrientation(viewportSize.getHeight(),
                    viewportSize.getWidth(), "portrait");

            final TrackingRequest trackingRequest = new TrackingRequest("mobile",
                    viewportOrientation, deviceInfoRequest);

            final TokenRequest token = new TokenRequest(ConfigFileUtils.getCountryKey());

            final NamedIndexRequest namedIndex = new NamedIndexRequest("rawboxHP_mobileApp_aldi", 0);

            final MboxesRequest mbox = new MboxesRequest(new NamedIndexRequest[]{namedIndex});

            return new Gson().toJson(new TargetExecuteRequest(trackingRequest, token, mbox));

        } catch (Exception e) {
            Timber.e(e);
            return "";

        }

    }


    // If the model already starts with the manufacturer (case-sensitive), only the model is
    // capitalized so the name is not doubled; otherwise the capitalized manufacturer is prefixed
    // and the model is kept as is, e.g. "acme" and "x1" give "Acme x1".
    public static String deviceName() {
        final String manufacturer = Build.MANUFACTURER;
        final String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            return capitalizeWords(manufacturer) + " " + model;
        }
    }

    // Counts this response plus each earlier one in its chain: the first 401 gives 1, and a 401 on
    // the retry gives 2.
    private static int countPriorResponses(final Response response) {
        Response r = response;
        int result = 0;
        while (r != null) {
            result++;
            r = r.priorResponse();
        }
        return result;
    }

    private static boolean isNonAnonymousRequest(Request request) {
        // Only an absent isAnonymous parameter or the exact lowercase "false" counts as
        // non-anonymous; "False" or "true" does not.
        return request.url().queryParameter("isAnonymous") == null
                || "false"
                .equals(request.url().queryParameter("isAnonymous"));
    }

    @SuppressWarnings("PMD.AvoidUsingShortType")
    private static boolean segmentEquals(final String pathSegment, final int index, final String segment) {
        // The index is ignored; only a case-insensitive name match counts.
        return segment.equalsIgnoreCase(pathSegment);
    }

    @SuppressWarnings("PMD.AvoidUsingShortType")
    private static boolean matchesLastSegment(final boolean checkLastSegment, final Request request, final IntPair<String> indexedElement) {
        // Recounts the non-empty segments for each candidate, so the index lines up with the
        // filtered indexing in matchesRequest.
        return !checkLastSegment ||
                indexedElement.getFirst() == Stream.of(request.url().pathSegments()).filterNot(String::isEmpty).count() - 1;
    }

    private static boolean testRequest(final Request request, final RequestMatcher<Request> matcher) {
        return matcher.test(request);
    }

    private static Response addAuthorizationHeader(final Lazy<BasketRepository> basketRepository,
                                                   final Interceptor.Chain chain)
            throws IOException {
        final Request request = chain.request();
        final Request.Builder builder = request.newBuilder();
        // Both calls block the OkHttp thread; the session check runs first, so auth info is only
        // fetched when a session exists. header() replaces any Authorization value already on the
        // request.
        if (requiresAuthorization(request)
                && basketRepository.get().hasSession().blockingGet()) {
            builder.header("Authorization",
                    basketRepository.get().getAuthInfo().blockingGet()
                            .getDisplayName());
        }
        // Requests that need no auth go on as an unchanged copy.
        return chain.proceed(builder.build());
    }

    private static Request refreshAuthToken(final Lazy<BasketRepository> basketRepository,
                                            final Route route,
                                            final Response response)
            throws IOException {
        // Locking on the class makes refreshes from concurrent 401s run one after another across
        // threads.
        synchronized (Authenticator.class) {
            // At most two refreshes per call: counts 1 and 2 refresh and retry, while a third 401
            // (count 3) returns null and the 401 reaches the caller.
            if (countPriorResponses(response) <= 2) {
                try {
                    // A failed refresh is logged and also gives up with null.
                    basketRepository.get().refresh().blockingAwait();
                } catch (final Exception e) {
                    Timber.w(e);
                    return null;
                }

                // The request is resent as is; because the authorization interceptor is a network
                // interceptor, the retry passes through it again and picks up the refreshed auth
                // info.
                return response.request();
            }
        }

        return null;
    }

    private static LocalDateTime deserializeThreeTenDateTime(final JsonElement json,
                                                 final Type type,
                                                 final JsonDeserializationContext jsonDeserializationContext)
            throws JsonParseException {
        // getAsLong accepts numbers and numeric strings; any other value throws and falls through
        // to parseDateTime on its string form.
        try {
            return LocalDateTime
                    .ofInstant(Instant.ofEpochMilli(json.getAsLong()),
                            ZoneId.systemDefault());
        } catch (Exception e) {
            return OpeningHoursDateHelper.INSTANCE.parseDateTime(json.getAsString());
        }

    }

    @SuppressWarnings("PMD.ProhibitPublicStaticMethods")
    private static Response applyRequestHeaders(Lazy<TokenStore> tokenStore, final Interceptor.Chain chain)
            throws IOException {
        Request request = chain.request();
        final HttpUrl httpUrl = request.url();
        // With the "CH" prefix below, X-MOBILE-VERSION becomes SHOP_CH_ANDROID_V plus the version
        // literal, and User-Agent becomes CH/ANDROID/ plus the same literal.
        String osName = "ANDROID";

        final String countryCodeSubscript = "ch".toUpperCase(Locale.ROOT);

        HttpUrl url;

        // When the TokenStore token passes PriceHtmlUtils.isNotNullOrEmpty, it replaces the shared
        // countryCode before the locale is built; the token is fetched twice, and each fetch
        // blocks.
        if (tokenStore != null && PriceHtmlUtils.isNotNullOrEmpty(tokenStore.get().getToken().blockingGet())) {
            countryCode = tokenStore.get().getToken().blockingGet();
        }

        // addQueryParameter appends, so e.g. locale=ch-DE is added after any parameters the URL
        // already has.
        url = httpUrl.newBuilder()
                .addQueryParameter("locale", languageCode + "-" + countryCode)
                .build();

        // Both branches set the same version, API key and User-Agent headers; the enabled branch
        // adds one more header carrying the JSON payload built above. User-Agent is removed first
        // so the value set here replaces the default OkHttp adds before network interceptors run.
        if (DeviceConfiguration.getInstance().getAdobeTargetEnabled()) {
            /* Apply request headers that should be applied to all network request. */
            request = request.newBuilder()
                    .addHeader("X-MOBILE-VERSION", "SHOP" + "_" + countryCodeSubscript + "_" + osName + "_" + "V" +
                            "4.4.8")
                    .addHeader("x-api-key", apiKey)
                    .addHeader("adobeTarget", NetworkModule.buildAdobeTargetPayload())
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent",
                            String.format("%s/%s/%s", countryCodeSubscript, osName, "4.4.8"))


                    .build();
        } else {
            /* Apply request headers that should be applied to all network request. */
            request = request.newBuilder()
                    .addHeader("X-MOBILE-VERSION", "SHOP" + "_" + countryCodeSubscript + "_" + osName + "_" + "V" +
                            "4.4.8")
                    .addHeader("x-api-key", apiKey)
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent",
                            String.format("%s/%s/%s", countryCodeSubscript, osName, "4.4.8"))

                    .build();
        }
        // The header changes are kept, and only the URL is swapped for the one carrying the
        // locale.
        return chain.proceed(request.newBuilder().url(url).build());
    }

    // In the mock environment, answers from asset files under mock_data/ without touching the
    // network; otherwise forwards the call and logs the response's Date header.
    private static Response serveMockResponse(final AssetManager assetManager,
                                              final Interceptor.Chain chain)
            throws IOException {
        if (environment.equalsIgnoreCase(EnvironmentType.MOCK.get())) {
            final HttpUrl httpUrl = chain.request().url();
            // The locale is appended here because this application interceptor runs before the
            // locale network interceptor, so mock file names can include it.
            HttpUrl url = httpUrl.newBuilder()
                    .addQueryParameter("locale", languageCode + "-" + countryCode)
                    .build();

            final String[] files;
            String responseString = "";
            files = assetManager.list("mock_data/");
            for (final String file : files) {
                // Each asset name is lowercased, ",_," becomes "?" and ".json" is dropped, then it
                // is looked for anywhere in the lowercased full URL; e.g.
                // "carts,_,locale=ch-de.json" matches .../carts?locale=ch-de. A later match
                // overwrites an earlier one, so the last matching file in listing order wins.
                final String path = url.url().toString().toLowerCase(Locale.ROOT);

                final String fileName = file.toLowerCase(Locale.ROOT)
                        .replace(",_,", "?")
                        .replace(".json", "");
                if (path.contains(fileName)) {
                    try (final InputStream input = assetManager.open("mock_data/" + file);
                         final InputStreamReader reader = new InputStreamReader(input, StandardCharsets.UTF_8);
                         final BufferedReader br = new BufferedReader(reader)) {
                        final StringBuilder builder = new StringBuilder();
                        // Lines are concatenated with their line breaks removed.
                        String line = br.readLine();
                        while (line != null) {
                            builder.append(line);
                            line = br.readLine();
                        }
                        responseString = builder.toString();
                    }
                }
            }

            // No match, or a matching file that is empty, gives a 404 with an empty body;
            // otherwise the response is a 200 with the file contents as JSON.
            return new Response.Builder()
                    .code(responseString.isEmpty() ? 404 : 200)
                    .body(ResponseBody.create(responseString, MediaType.parse("application/json")))
                    .protocol(Protocol.HTTP_2)
                    .message("Mock response")
                    .request(chain.request())
                    .build();
        } else {
            // The Date header may be null if the server sends none.
            Response response = chain.proceed(chain.request());
            /* Log the response's Date header */
            Timber.d(response.headers().get("Date"));
            return response;
        }
    }

}
