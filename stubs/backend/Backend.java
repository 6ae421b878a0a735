// Stand-in for the shop's back end (the API behind PROD_BASE_URL), which can't be had here: a small working
// replacement on the JDK's HTTP server, with its state in memory, seeded from the JSON data files beside this
// file. Each area of the API answers in its own handler class (ConfigHandler, ...), routed by method and path.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class Backend {

    /** One area of the API: answers the calls it knows and returns false for the others. */
    public interface Area {
        boolean handle(Call call) throws IOException;
    }

    /** Where the data files lie (the folder of this file, seen from the project's root). */
    static final File DATA = new File(System.getProperty("backend.data", "stubs/backend"));

    private static HttpServer server;

    private static List<Area> areas;

    /** Signed-in sessions: access token and refresh token to the user's id. */
    private static final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private static final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    private Backend() {
    }

    /**
     * Starts the back end on the host and port of PROD_BASE_URL (src/main/assets/Environment.properties), unless
     * something already listens there.
     */
    public static synchronized void ensureRunning() throws IOException {
        URI base = baseUrl();
        if (server != null || listens(base.getHost(), base.getPort())) {
            return;
        }
        reset();
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 50);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", exchange -> {
            Call call = new Call(exchange);
            System.out.println("backend: " + call.method + " " + exchange.getRequestURI());
            try {
                for (Area area : areas) {
                    if (area.handle(call)) {
                        return;
                    }
                }
                call.error(404, "UnknownResourceError", "No resource " + call.method + " " + exchange.getRequestURI().getPath(), "");
            } catch (RuntimeException e) {
                call.error(400, "IllegalArgumentError", String.valueOf(e.getMessage()), "");
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** Seeds the state again from the data files: every area starts anew. */
    public static synchronized void reset() {
        accessTokens.clear();
        refreshTokens.clear();
        areas = Arrays.asList(new ConfigHandler(), new RecipesHandler(), new CatalogHandler(), new StoresHandler(), new UsersHandler(), new PagesHandler(), new CartsHandler(), new WishlistsHandler());
    }

    static URI baseUrl() throws IOException {
        Properties properties = new Properties();
        try (Reader reader = new InputStreamReader(
                new FileInputStream("src/main/assets/Environment.properties"), StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        return URI.create(properties.getProperty("PROD_BASE_URL", "http://127.0.0.1:8080/"));
    }

    private static boolean listens(String host, int port) {
        try (Socket socket = new Socket(host, port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** A fresh copy of a data file's JSON (stubs/backend/name.json). */
    static JsonElement data(String name) {
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(DATA, name + ".json")), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException("Back-end data file " + name + ".json can't be read", e);
        }
    }

    /** Opens a session for the user: index 0 is the access token, 1 the refresh token. */
    static String[] signIn(String userId) {
        String[] tokens = {UUID.randomUUID().toString(), UUID.randomUUID().toString()};
        accessTokens.put(tokens[0], userId);
        refreshTokens.put(tokens[1], userId);
        return tokens;
    }

    /** The user of a refresh token, which is spent; null when it is unknown. */
    static String spendRefreshToken(String refreshToken) {
        return refreshTokens.remove(refreshToken);
    }

    /** Ends every session of the user (log out everywhere, password changed, account gone). */
    static void signOut(String userId) {
        accessTokens.values().removeIf(userId::equals);
        refreshTokens.values().removeIf(userId::equals);
    }

    /** The user of an access token ("bearer <token>" or the bare token); null when it is unknown. */
    static String userOf(String authorization) {
        if (authorization == null) {
            return null;
        }
        String token = authorization.substring(authorization.lastIndexOf(' ') + 1);
        return accessTokens.get(token);
    }
}
