package com.zallelix.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.*;
import java.util.regex.*;
import java.util.stream.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend server. It serves the paths of ApiService under /ac/api/ on
 * 127.0.0.1, with in-memory state seeded from catalogue.json (a class-path resource next to this
 * class). Requests are form-url-encoded POSTs, except user/upload-image.php, which is multipart.
 * Every reply is HTTP 200 with a JSON body {"status_code", "message", "data"}; "data" is left out
 * when there is nothing to send (errors, empty lists and pages past the end).
 */
public final class BackendServer {
    private static final String CONTEXT = "/ac/api/";
    private static final int PAGE_SIZE = 5;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Function<Req, Reply>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;

    // Seed data.
    private final Catalogue catalogue;
    private final Map<Integer, Track> tracks = new LinkedHashMap<>();
    private final Map<Integer, Item> artists = new LinkedHashMap<>();
    private final Map<Integer, Item> albums = new LinkedHashMap<>();
    private final Map<Integer, Item> genres = new LinkedHashMap<>();
    private final Map<Integer, Item> tags = new LinkedHashMap<>();
    private final Map<Integer, Playlist> playlists = new LinkedHashMap<>();

    // State changed by requests; per-user maps are keyed by the user_id field as sent.
    private final Set<String> tokens = new HashSet<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Set<Integer>> favourites = new HashMap<>();
    private final Map<String, Set<Integer>> savedPlaylists = new HashMap<>();
    private final Map<String, LinkedList<Integer>> history = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<String[]> feedback = new ArrayList<>();
    private final List<String> searches = new ArrayList<>();
    private int nextUserId = 1;
    private int nextPlaylistId;

    /** The shape of catalogue.json; Gson maps the camelCase fields to snake_case keys. */
    private static final class Catalogue {
        String apiUser, apiSecret;
        JsonObject settings;
        List<Track> tracks;
        List<Item> artists, albums, genres, tags;
        List<Playlist> playlists;
    }

    private static final class Track {
        int id, artistId, albumId, genreId, duration;
        List<Integer> tags = new ArrayList<>();
        String title, thumb, lyrics;
        transient int views;
    }

    private static final class Item {
        int id;
        String title, thumb;
    }

    private static final class Playlist {
        int id;
        String title, thumb;
        List<Integer> tracks = new ArrayList<>();
        boolean featured;
        transient String owner; // user_id of the creator; null for seeded playlists
    }

    private static final class User {
        int id;
        String username, email, gender, password;

        JsonObject json() {
            return obj("id", id, "username", username, "email", email, "gender", gender);
        }
    }

    private record Part(String name, String filename, byte[] content) {}

    private record Reply(int code, String message, JsonElement data) {}

    /** One request: the form fields (or multipart text parts) and the uploaded file, if any. */
    private record Req(Map<String, String> form, Part file) {
        String get(String key) {
            return form.getOrDefault(key, "").trim();
        }

        int num(String key) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return -1;
            }
        }

        int page(String key) {
            return Math.max(1, num(key));
        }

        String user() {
            return get("user_id");
        }
    }

    private BackendServer() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("catalogue.json")) {
            if (in == null) throw new IOException("catalogue.json is not on the class path next to BackendServer");
            catalogue = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create().fromJson(new InputStreamReader(in, UTF_8), Catalogue.class);
        }
        catalogue.tracks.forEach(t -> tracks.put(t.id, t));
        catalogue.artists.forEach(i -> artists.put(i.id, i));
        catalogue.albums.forEach(i -> albums.put(i.id, i));
        catalogue.genres.forEach(i -> genres.put(i.id, i));
        catalogue.tags.forEach(i -> tags.put(i.id, i));
        catalogue.playlists.forEach(p -> playlists.put(p.id, p));
        nextPlaylistId = playlists.keySet().stream().max(Integer::compare).orElse(0) + 1;
        registerRoutes();
    }

    /** Starts serving on 127.0.0.1 at the given port (0 picks a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext(CONTEXT, s::handle);
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        BackendServer s = start(port);
        System.out.println("Serving http://127.0.0.1:" + s.getPort() + CONTEXT);
    }

    private void registerRoutes() {
        routes.put("user-token/add.php", this::issueToken);
        routes.put("user/registration.php", this::register);
        routes.put("user/login.php", this::login);
        routes.put("user/forget-password.php", this::forgetPassword);
        routes.put("user/update-password.php", this::updatePassword);
        routes.put("user/update-profile.php", this::updateProfile);
        routes.put("user/upload-image.php", this::uploadImage);
        routes.put("setting/all.php", r -> ok("Settings", catalogue.settings.deepCopy()));
        routes.put("genre/all.php", r -> list("genres", categories(genres.values()), 0));
        routes.put("artist/all.php", r -> list("artists", categories(artists.values()), r.page("page")));
        routes.put("album/all.php", r -> list("albums", categories(albums.values()), r.page("page")));
        routes.put("playlist/all.php",
                r -> list("playlists", playlistJson(playlists.values().stream(), r.user()), r.page("page")));
        routes.put("track/one.php", this::oneTrack);
        routes.put("track/all.php", this::allTracks);
        routes.put("track/main.php", this::home);
        routes.put("genre/tracks.php", r -> tracksPage(r, t -> t.genreId == r.num("genre_id")));
        routes.put("artist/tracks.php", r -> tracksPage(r, t -> t.artistId == r.num("artist_id")));
        routes.put("album/tracks.php", r -> tracksPage(r, t -> t.albumId == r.num("album_id")));
        routes.put("tag/tracks.php", r -> tracksPage(r, t -> t.tags.contains(r.num("tag_id"))));
        routes.put("playlist/tracks.php", this::playlistTracks);
        routes.put("search/tracks.php", this::searchTracks);
        routes.put("favourite/add.php", r -> trackAction(r, "favourite"));
        routes.put("favourite/remove.php", r -> trackAction(r, "unfavourite"));
        routes.put("favourite/by-user.php", r -> list("favourites", trackJson(userSet(favourites, r.user())), 0));
        routes.put("recently-played/add.php", r -> trackAction(r, "history"));
        routes.put("recently-played/by-user.php",
                r -> list("recently played", trackJson(history.getOrDefault(r.user(), new LinkedList<>())), 0));
        routes.put("track/played.php", r -> trackAction(r, "played"));
        routes.put("playlist/add.php", this::addPlaylist);
        routes.put("playlist/by-user.php", r -> list("playlists",
                playlistJson(playlists.values().stream().filter(p -> r.user().equals(p.owner)), r.user()), 0));
        routes.put("playlist/delete.php", this::deletePlaylist);
        routes.put("playlist/save.php", r -> savePlaylist(r, true));
        routes.put("playlist/unsave.php", r -> savePlaylist(r, false));
        routes.put("playlist/saved-by-user.php", r -> list("saved playlists", playlistJson(
                userSet(savedPlaylists, r.user()).stream().map(playlists::get).filter(Objects::nonNull), r.user()), 0));
        routes.put("track/add-to-playlist.php", r -> editPlaylist(r, true));
        routes.put("track/remove-from-playlist.php", r -> editPlaylist(r, false));
        routes.put("app-feedback/add.php", this::addFeedback);
        routes.put("search/add.php", this::addSearch);
        routes.put("search/get.php", this::searchTerms);
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath().substring(CONTEXT.length());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = Objects.toString(ex.getRequestHeaders().getFirst("Content-Type"), "");
            Map<String, String> form = new HashMap<>();
            Part file = null;
            parseForm(ex.getRequestURI().getRawQuery(), form);
            if (type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                for (Part p : parseMultipart(body, type)) {
                    if (p.filename() == null) form.put(p.name(), new String(p.content(), UTF_8));
                    else if (file == null) file = p;
                }
            } else {
                parseForm(new String(body, UTF_8), form);
            }
            synchronized (this) {
                reply = route(path, new Req(form, file));
            }
        } catch (RuntimeException e) {
            reply = err(500, "Server error: " + e);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status_code", reply.code());
        out.addProperty("message", reply.message());
        if (reply.data() != null) out.add("data", reply.data());
        byte[] bytes = GSON.toJson(out).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private Reply route(String path, Req r) {
        Function<Req, Reply> handler = routes.get(path);
        if (handler == null) return err(404, "Unknown path: " + path);
        boolean tokenOk = path.equals("user-token/add.php") || tokens.contains(r.get("user_token"));
        return tokenOk ? handler.apply(r) : err(401, "Invalid user token");
    }

    private static void parseForm(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
        }
    }

    /** Splits a multipart/form-data body on its boundary; each part keeps its name, filename and bytes. */
    private static List<Part> parseMultipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) return parts;
        byte[] delimiter = ("\r\n--" + m.group(1)).getBytes(ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(ISO_8859_1);
        // A leading CRLF lets the first delimiter match the same pattern as the others.
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int pos = indexOf(data, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 >= data.length || (data[start] == '-' && data[start + 1] == '-')) break; // the end
            int headersEnd = indexOf(data, headerEnd, start);
            int next = headersEnd < 0 ? -1 : indexOf(data, delimiter, headersEnd + 4);
            if (next < 0) break;
            String headers = new String(data, start, headersEnd - start, UTF_8);
            parts.add(new Part(headerParam(headers, "name"), headerParam(headers, "filename"),
                    Arrays.copyOfRange(data, headersEnd + 4, next)));
            pos = next;
        }
        return parts;
    }

    private static String headerParam(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"?([^\";\\r\\n]*)").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- JSON helpers ----

    private static Reply ok(String message, JsonElement data) {
        return new Reply(200, message, data);
    }

    private static Reply err(int code, String message) {
        return new Reply(code, message, null);
    }

    /** Builds an object from alternating keys and values. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** The given 1-based page of items, or null when it is empty; page 0 means the whole list. */
    private static JsonArray slice(List<JsonObject> items, int page) {
        long from = page == 0 ? 0 : (long) (page - 1) * PAGE_SIZE;
        int to = page == 0 ? items.size() : (int) Math.min(items.size(), from + PAGE_SIZE);
        if (from >= to) return null;
        JsonArray array = new JsonArray();
        items.subList((int) from, to).forEach(array::add);
        return array;
    }

    private static Reply list(String what, List<JsonObject> items, int page) {
        JsonArray array = slice(items, page);
        if (array == null) return ok("No " + what + (page > 1 ? " on page " + page : ""), null);
        return ok(array.size() + " " + what + (page > 0 ? " on page " + page : ""), array);
    }

    private static String title(Map<Integer, Item> items, int id) {
        Item item = items.get(id);
        return item == null ? "" : item.title;
    }

    private JsonObject trackJson(Track t) {
        return obj("id", t.id, "title", t.title, "artist", title(artists, t.artistId), "album_id", t.albumId,
                "duration", String.valueOf(t.duration), "thumb", t.thumb, "views", t.views);
    }

    private List<JsonObject> trackJson(Collection<Integer> ids) {
        return ids.stream().map(tracks::get).filter(Objects::nonNull).map(this::trackJson)
                .toList();
    }

    private List<JsonObject> tracksWhere(Predicate<Track> filter) {
        return tracks.values().stream().filter(filter).map(this::trackJson).toList();
    }

    private Reply tracksPage(Req r, Predicate<Track> filter) {
        return list("tracks", tracksWhere(filter), r.page("page"));
    }

    private static List<JsonObject> categories(Collection<Item> items) {
        return items.stream().map(i -> obj("id", i.id, "title", i.title, "thumb", i.thumb, "save", 2))
                .toList();
    }

    /** Playlists as category JSON; save is 1 for the ones userId saved, else 2. */
    private List<JsonObject> playlistJson(Stream<Playlist> items, String userId) {
        Set<Integer> saved = userSet(savedPlaylists, userId);
        return items.map(p -> obj("id", p.id, "title", p.title, "thumb", p.thumb, "save", saved.contains(p.id) ? 1 : 2))
                .toList();
    }

    private static Set<Integer> userSet(Map<String, Set<Integer>> map, String userId) {
        return map.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    // ---- Accounts ----

    private Reply issueToken(Req r) {
        if (!r.get("username").equals(catalogue.apiUser) || !r.get("user_secret").equals(catalogue.apiSecret)) {
            return err(401, "Invalid API user or secret");
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        tokens.add(token);
        return ok("Token issued", new JsonPrimitive(token));
    }

    private User userByEmail(String email) {
        return users.values().stream().filter(u -> u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    private Reply register(Req r) {
        String email = r.get("email");
        if (email.isEmpty()) return err(400, "Email is required");
        if (userByEmail(email) != null) return err(409, "Email already registered");
        User u = new User();
        u.id = nextUserId++;
        u.email = email;
        u.username = r.get("username");
        u.gender = r.get("gender");
        // The form has no password field: the password is the social_id value. For a manual
        // sign-up the app sends the chosen password there (for a social one, the social id).
        u.password = r.get("social_id");
        users.put(u.id, u);
        return ok("Registered", u.json());
    }

    private Reply login(Req r) {
        User u = userByEmail(r.get("email"));
        if (u == null || !u.password.equals(r.get("password"))) return err(401, "Wrong email or password");
        return ok("Logged in", u.json());
    }

    private Reply forgetPassword(Req r) {
        User u = userByEmail(r.get("email"));
        if (u == null) return err(404, "No account with this email");
        return ok("A password reset code was sent to " + u.email, u.json());
    }

    private Reply updatePassword(Req r) {
        User u = users.get(r.num("id"));
        if (u == null) return err(404, "No such user");
        if (!u.password.equals(r.get("password"))) return err(401, "Wrong current password");
        String fresh = r.get("new_password");
        if (fresh.isEmpty() || !fresh.equals(r.get("confirm_password"))) {
            return err(400, "New password is empty or does not match its confirmation");
        }
        u.password = fresh;
        return ok("Password changed", u.json());
    }

    private Reply updateProfile(Req r) {
        User u = users.get(r.num("id"));
        if (u == null) return err(404, "No such user");
        if (!r.get("username").isEmpty()) u.username = r.get("username");
        if (!r.get("gender").isEmpty()) u.gender = r.get("gender");
        return ok("Profile updated", u.json());
    }

    private Reply uploadImage(Req r) {
        User u = users.get(r.num("id"));
        if (u == null) return err(404, "No such user");
        if (r.file() == null || r.file().content().length == 0) return err(400, "No image file");
        // Keep only the last path segment of the client's file name.
        String name = "user_" + u.id + "_" + r.file().filename().replaceAll(".*[/\\\\]", "");
        images.put(name, r.file().content());
        return ok("Image uploaded (" + r.file().content().length + " bytes)", obj("image", name));
    }

    // ---- Catalogue ----

    private Reply oneTrack(Req r) {
        Track t = tracks.get(r.num("id"));
        if (t == null) return err(404, "Unknown track");
        JsonObject o = trackJson(t);
        o.addProperty("lyrics", t.lyrics);
        return ok(t.title, o);
    }

    private Reply allTracks(Req r) {
        int page = r.page("page");
        JsonArray array = slice(tracksWhere(t -> true), page);
        if (array == null) return ok("No tracks on page " + page, null);
        return ok(array.size() + " tracks on page " + page, obj("tracks", array));
    }

    private Reply home(Req r) {
        int page = r.get("featured_page").isEmpty() ? r.page("page") : r.page("featured_page");
        JsonArray array = slice(playlistJson(playlists.values().stream().filter(p -> p.featured), r.user()), page);
        if (array == null) return ok("No featured playlists on page " + page, null);
        return ok(array.size() + " featured playlists",
                obj("featured_page", String.valueOf(page + 1), "featured_playlist", array));
    }

    private Reply playlistTracks(Req r) {
        Playlist p = playlists.get(r.num("playlist_id"));
        if (p == null) return err(404, "Unknown playlist");
        return list("tracks", trackJson(p.tracks), r.page("page"));
    }

    private Reply searchTracks(Req r) {
        String query = r.get("searched").toLowerCase(Locale.ROOT);
        return tracksPage(r, t -> Stream.concat(
                Stream.of(t.title, title(artists, t.artistId), title(albums, t.albumId), title(genres, t.genreId)),
                t.tags.stream().map(id -> title(tags, id)))
                .anyMatch(s -> s.toLowerCase(Locale.ROOT).contains(query)));
    }

    // ---- Per-user state ----

    /** Favourite add/remove, recently-played add and play count: all answer {"track_id"}. */
    private Reply trackAction(Req r, String action) {
        Track t = tracks.get(r.num("track_id"));
        if (t == null) return err(404, "Unknown track");
        Set<Integer> favs = userSet(favourites, r.user());
        String message = switch (action) {
            case "favourite" -> favs.add(t.id) ? "Added to favourites" : "Already in favourites";
            case "unfavourite" -> favs.remove(t.id) ? "Removed from favourites" : "Not in favourites";
            case "played" -> "Views now " + ++t.views;
            default -> {
                LinkedList<Integer> list = history.computeIfAbsent(r.user(), k -> new LinkedList<>());
                list.remove(Integer.valueOf(t.id));
                list.addFirst(t.id);
                yield "Added to recently played";
            }
        };
        return ok(message, obj("track_id", String.valueOf(t.id)));
    }

    private Reply addPlaylist(Req r) {
        if (r.get("title").isEmpty()) return err(400, "Playlist title is required");
        Playlist p = new Playlist();
        p.id = nextPlaylistId++;
        p.title = r.get("title");
        p.owner = r.user();
        Track first = r.get("id").isEmpty() ? null : tracks.get(r.num("id"));
        if (first != null) p.tracks.add(first.id);
        p.thumb = first == null ? "" : first.thumb;
        playlists.put(p.id, p);
        return ok("Playlist created", obj("playlist_id", String.valueOf(p.id)));
    }

    private Reply deletePlaylist(Req r) {
        Playlist p = playlists.get(r.num("playlist_id"));
        if (p == null) return err(404, "Unknown playlist");
        if (!r.user().equals(p.owner)) return err(403, "Only the owner can delete this playlist");
        playlists.remove(p.id);
        return ok("Playlist deleted", obj("playlist_id", String.valueOf(p.id)));
    }

    private Reply savePlaylist(Req r, boolean save) {
        Playlist p = playlists.get(r.num("playlist_id"));
        if (p == null) return err(404, "Unknown playlist");
        Set<Integer> saved = userSet(savedPlaylists, r.user());
        boolean changed = save ? saved.add(p.id) : saved.remove(p.id);
        String message = (changed ? "Playlist " : "Playlist already ") + (save ? "saved" : "unsaved");
        return ok(message, obj("playlist_id", String.valueOf(p.id)));
    }

    private Reply editPlaylist(Req r, boolean add) {
        Track t = tracks.get(r.num("track_id"));
        Playlist p = playlists.get(r.num("playlist_id"));
        if (t == null || p == null) return err(404, t == null ? "Unknown track" : "Unknown playlist");
        if (!r.user().equals(p.owner)) return err(403, "Only the owner can change this playlist");
        if (add && !p.tracks.contains(t.id)) {
            p.tracks.add(t.id);
            p.thumb = p.thumb.isEmpty() ? t.thumb : p.thumb;
        } else if (!add) {
            p.tracks.remove(Integer.valueOf(t.id));
        }
        return ok(add ? "Track added to playlist" : "Track removed from playlist",
                obj("track_id", String.valueOf(t.id), "playlist_id", String.valueOf(p.id)));
    }

    private Reply addFeedback(Req r) {
        if (r.get("feedback").isEmpty()) return err(400, "Feedback is empty");
        feedback.add(new String[] {r.get("feedback"), r.get("email")});
        return ok("Thanks for the feedback", obj("id", feedback.size()));
    }

    private Reply addSearch(Req r) {
        if (r.get("searched").isEmpty()) return err(400, "Search term is empty");
        searches.add(r.get("searched"));
        return ok("Search term stored", obj("id", searches.size()));
    }

    private Reply searchTerms(Req r) {
        // Counting over the newest-first list keeps the keys in order of their latest use.
        List<String> newest = new ArrayList<>(searches);
        Collections.reverse(newest);
        Map<String, Long> counts = newest.stream()
                .collect(Collectors.groupingBy(s -> s, LinkedHashMap::new, Collectors.counting()));
        List<String> recent = counts.keySet().stream().limit(10).toList();
        List<String> popular = counts.keySet().stream()
                .sorted(Comparator.comparing(counts::get, Comparator.reverseOrder()))
                .limit(10).toList();
        return ok(counts.size() + " distinct search terms", obj("recent", recent, "popular", popular));
    }
}
