/*
 * Turns the data URI of an incoming Intent into a route string and a query-parameter map, then
 * maps that route to a DeepLink destination. All parsing happens in the constructor. resolveRoute
 * picks a redeem, path or home route, and the host stands in when the path is empty. The query
 * parameters are then copied. resolveDetailRoute may rewrite the route to a product or recipe
 * detail page, taken from the last path segment. getDestination switches over the finished route,
 * and getQueryParams exposes the same map the destinations receive.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.Intent;
import android.net.Uri;

import deeplink.DeepLink;

import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.AppScreen;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public class DeepLinkParser {
    /**
     * Full string form of the intent data, or an empty string when the intent carries no data.
     */
    private final String url;
    /**
     * Starts as the host and ends as the key getDestination switches on; after the constructor it
     * is never null, since resolveRoute never returns null.
     */
    private String route;
    /**
     * Compared with the first dot-separated piece of the last path segment; as a final field with
     * a constant value it can serve as a switch case label.
     */
    private final String productPathKey = "p";

    private final String recipePathKey = "r";

    /**
     * Filled from the URI's query string, then by resolveDetailRoute with product_code or code; a
     * key repeated in the query keeps only the first value getQueryParameter returns.
     */
    private HashMap<String, String> queryParams = new HashMap<>();

    /**
     * Set by resolveRoute when the fragment ends with "anchorPinForm"; the constructor reads it to
     * skip detail-route parsing, so a redeem link keeps the route "redeem".
     */
    boolean isRedeemPage = false;

    public DeepLinkParser(Intent intent) {
        Uri data = intent.getData();
        // resolveRoute must run before isRedeemPage is read below, because it is the only place
        // that sets the flag.
        String overrideRoute = resolveRoute(data);
        route = data != null ? data.getHost() : null;
        url = data != null ? data.toString() : "";
        // A link without a path (scheme://plp?catalogCode=...) keeps its host as the route.
        if (route == null || !overrideRoute.isEmpty()) route = overrideRoute;
        // A URI without a host leaves queryParams empty.
        if (data != null && data.getHost() != null) {
            Set<String> names = data.getQueryParameterNames();
            if (names != null) {
                for (String name : names) {
                    queryParams.put(name, data.getQueryParameter(name));
                }
            }
        }
        String path = data != null ? data.getPath() : null;
        // Example: path "/de/p.12345.html" gives parts ["p","12345","html"], so the route becomes
        // "pdp" with product_code "12345".
        if (!isRedeemPage) resolveDetailRoute(path, data);
    }

    /**
     * Returns "redeem" for a fragment ending in "anchorPinForm", otherwise the path, otherwise
     * "homescreen". A null intent data gives "homescreen", which no getDestination case matches,
     * so such intents end at the "unknown" link.
     */
    private String resolveRoute(Uri data) {
        String route;
        if (data != null) {
            if (data.getFragment() != null && data.getFragment().endsWith("anchorPinForm")) {
                route = "redeem";
                isRedeemPage = true;
            } else if (data.getPath() != null) {
                route = data.getPath();
            } else {
                route = "homescreen";
            }
        } else {
            route = "homescreen";
        }
        return route;
    }

    /**
     * Acts only when the last path segment splits into at least three dot-separated pieces, and
     * takes the second-to-last piece as the code. For example, "p.abc.12345.html" yields
     * product_code "12345".
     */
    private void resolveDetailRoute(String path, Uri data) {
        String[] parts = splitPath(path);
        if (parts != null && parts.length > 2) {
            switch (parts[0]) {
                case productPathKey:
                    route = "pdp";
                    queryParams.put("product_code", parts[parts.length-2]);
                    break;
                case recipePathKey:
                    route = "rdp";
                    queryParams.put("code", parts[parts.length-2]);
                    break;
                // Any other first piece recomputes the route from the URI, which returns the same
                // path the constructor already set, because redeem links never reach this method.
                default:
                    route = resolveRoute(data);
            }
        }
    }

    /**
     * Returns "ch" for every destination this class builds, whatever the link's own language
     * prefix.
     */
    private String getCountryCode() {
        return "ch".toLowerCase(Locale.ROOT);
    }

    /**
     * Splits on "/" and then splits the last segment on literal dots; the regex escape matters,
     * since an unescaped dot matches any character. Returns null for a null path or one without a
     * "/" separator, such as "" or "abc".
     */
    private String[] splitPath(String path) {
        if (path != null) {
            String[] slices = path.split("/");
            if (slices.length > 1) {
                return slices[slices.length - 1].split("\\.");
            }
        }
        return null;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Builds the home link without consulting the parsed URI, passing an empty parameter map
     * instead of queryParams.
     */
    public DeepLink getHomeDestination() {
        return new DeepLink(AppScreen.HOME.link, false, new HashMap<>(), getCountryCode(), false);
    }

    /**
     * Matches route exactly and case-sensitively, so a path in another case or with an extra
     * suffix falls through to the "unknown" default.
     */
    public DeepLink getDestination() {
        DeepLink deepLink;
        switch (route) {

            case "/hu/my-profile.html":
            case "/fr/my-profile.html":
            case "/de/mein-profil.html":
            case "/sl/moj-profil.html":
            case "/it/my-profile.html":
                deepLink = new DeepLink(AppScreen.MYACCOUNT.link, false, queryParams,
                        getCountryCode(), false);
                break;

            case "/de/rezepte.html":
            case "/sl/svet-receptov.html":
            case "/fr/recettes.html":
            case "/hu/receptek.html":
            case "/it/ricette.html":
            case "/de/rezeptwelt.html":
                deepLink = new DeepLink(AppScreen.RECIPES.link, false, queryParams,
                        getCountryCode(), false);
                break;

            case "/de/filialen.html":
            case "/hu/store-finder.html":
            case "/sl/trgovine.html":
            case "/fr/filiales-et-heures-douverture.html":
            case "/it/trova-il-punto-vendita.html":
            case "/it/filiali-e-orari-dapertura.html":
                // Store-finder paths pass the matched path itself as the link and set the last
                // argument true, unlike the screen cases, which pass an AppScreen link with false.
                deepLink = new DeepLink(route, false, queryParams, getCountryCode(), true);
                break;

            case "/de/filialen-und-oeffnungszeiten.html":
            case "/fr/search.html":
            case "/de/search.html":
            case "/it/search.html":
            case "/hu/search.html":
                deepLink = new DeepLink(route, false, queryParams, getCountryCode(), true);
                break;

            case "/de/suchergebnis/rezepte.html":
            case "/de/search/recipe.html":
            case "/fr/search/recipe.html":
            case "/it/search/recipe.html":
            case "/sl/iskanje/recept.html":
            case "/hu/search/recipe.html":
            case "/it/cerca/recipe.html":
            case "/de/suchergebnis.html":
            case "/sl/iskanje.html":
            case "/it/cerca.html":
                deepLink = new DeepLink(route, false, queryParams, getCountryCode(), true);
                break;

            case "/fr/my-profile/my-settings.html":
            case "/de/mein-profil/my-settings.html":
            case "/de/mein-profil/meine-einstellungen.html":
            case "/hu/my-profile/my-settings.html":
            case "/it/my-profile/my-settings.html":
            case "/sl/moj-profil/moje-nastavitve.html":
                deepLink = new DeepLink(AppScreen.SETTINGSPREFERENCES.link, false,
                        queryParams, getCountryCode(), false);
                break;

            case "/it/checkout/cart.html":
            case "/de/checkout/cart.html":
            case "/sl/narocilo/kosarica.html":
            case "/hu/checkout/cart.html":
            case "/fr/checkout/cart.html":
                deepLink = new DeepLink(AppScreen.BASKET.link, false, queryParams,
                        getCountryCode(), false);
                break;

            case "/de/mein-profil/my-list.html":
            case "/fr/my-profile/my-list.html":
            case "/hu/my-profile/my-list.html":
            case "/it/my-profile/my-list.html":
            case "/de/mein-profil/meine-liste.html":
            case "/sl/moj-profil/moj-nakupovalni-seznam.html":
                deepLink = new DeepLink(AppScreen.MYWISHLIST.link, false, queryParams,
                        getCountryCode(), false);
                break;

            case "/it/shoppingList.html":
            case "/fr/shoppingList.html":
            case "/hu/shoppingList.html":
            case "/sl/shoppingList.html":
            case "/de/shoppingList.html":
                deepLink = new DeepLink(AppScreen.SHOPPINGLIST.link, false, queryParams,
                        getCountryCode(), false);
                break;

            case "/it/fentevex.html":
            case "/fr/fentevex.html":
            case "/sl/fentevex.html":
            case "/de/fentevex.html":
            case "/hu/fentevex.html":
            case "/de/angebote.html":
                // Special-buy paths open the special buys (ZenneTix) on the home tab.
                deepLink = new DeepLink("fentevex", false, queryParams, getCountryCode(), false);
                break;

            case "/it/fentevex/Preiskick.html":
            case "/fr/fentevex/Preiskick.html":
            case "/sl/fentevex/Preiskick.html":
            case "/de/fentevex/Preiskick.html":
            case "/hu/fentevex/Preiskick.html":
            case "/de/appsortiment.html":

                // The link is "unknown" when CountryCode.COUNTRY_DE.get() equals "ch" and
                // "preiskick" otherwise; the next group picks the same two names the other way
                // round.
                if ("ch".equals(CountryCode.COUNTRY_DE.get())) {
                    deepLink = new DeepLink("unknown", false, queryParams, getCountryCode(), false);
                } else {
                    deepLink = new DeepLink("preiskick", false, queryParams, getCountryCode(), false);
                }
                break;


            case "/de/fentevex/frischekracher.html" :
            case "/de/fentevex/markenaktion.html" :
            case "/de/fentevex/schnittblumendienstag.html" :
            case "/de/fentevex/frische-finale.html" :

                if ("ch".equals(CountryCode.COUNTRY_DE.get())) {
                    deepLink = new DeepLink("preiskick", false, queryParams, getCountryCode(), false);
                } else {
                    deepLink = new DeepLink("unknown", false, queryParams, getCountryCode(), false);
                }
                break;

            case "/de/mein-profil/meine-rezepte.html":
            case "/it/mein-profil/my-recipe.html":
            case "/de/mein-profil/my-recipe.html":
            case "/fr/mein-profil/my-recipe.html":
            case "/hu/my-profile/my-recipe.html":
            case "/it/my-profile/my-recipe.html":
            case "/sl/moj-profil/moji-recepti.html":
                deepLink = new DeepLink(AppScreen.MYRECIPES.link, false, queryParams,
                            getCountryCode(), false);
                break;

            // Set by resolveRoute for an anchorPinForm fragment; a link whose host is "redeem" and
            // whose path is empty also lands here.
            case "redeem":
                deepLink = new DeepLink(AppScreen.DROPSHIPVOUCHER.link, false, queryParams,
                        getCountryCode(), false);
                break;

            case "/shoplandingscreen.html":
                deepLink = new DeepLink(AppScreen.SHOP.link, false, queryParams,
                        getCountryCode(), false);
                break;

            case "/homescreen.html":
                deepLink = new DeepLink(AppScreen.HOME.link, false, queryParams,
                        getCountryCode(), false);
                break;

            case "/de/homepageformobileapp.html":
                deepLink = new DeepLink(AppScreen.SHOP.link, false, queryParams,
                        getCountryCode(), false);
                break;

            // Host-only routes such as "plp" and "rlp" come from links with an empty path, while
            // resolveDetailRoute can also set "pdp" and "rdp" from "p." and "r." segments.
            case "plp":
                deepLink = new DeepLink("product_listing_page", false, queryParams, getCountryCode(), false);
                break;

            case "pdp":
                deepLink = new DeepLink("product_detail_page", false, queryParams, getCountryCode(), false);
                break;

            case "rdp":
                deepLink = new DeepLink("recipe_detail_page", false, queryParams, getCountryCode(), false);
                break;

            case "rlp":
                deepLink = new DeepLink("recipe_listing_page", false, queryParams, getCountryCode(), false);
                break;

            default:
                deepLink = new DeepLink("unknown", false, queryParams, getCountryCode(), false);
                break;
        }
        return deepLink;
    }

    /**
     * Returns the field itself, the same map instance passed into each DeepLink that
     * getDestination builds.
     */
    public HashMap<String, String> getQueryParams() {
        return queryParams;
    }
}
