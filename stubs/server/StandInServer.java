/* Stand-in server for the backends that the app calls and that can't be reached here: the app's own
 * API and its stats and content API, the stories SDK's API, the ticketing SDK's endpoints, the
 * engagement SDK and its PubNub channels (PubnubRules), the older layer's XML feeds and the
 * rideshare products. One program on one port (the JDK's own HTTP server), so that the start
 * command and the tests run it in their own process.
 *
 * It keeps its data as documents in a folder given at its start, one file for each resource path
 * and query: GET /users/interests?onboarding=true&key=K answers the file
 * users/interests?onboarding=true.json, or else users/interests.json (the file whose query
 * parameters all stand in the request, with the most of them, wins; .xml files serve the feeds).
 * GET answers the stored document, or 404 when there is none; PUT and POST store the body and
 * answer with it (where the replaced document keeps its data in the app API's envelope
 * {"response":{"data":…}}, the body takes that place); DELETE removes it. Where the answer depends on
 * the request, a rule computes it from the stored documents and the request (AppRules).
 *
 * Alone: mvn -q org.codehaus.mojo:exec-maven-plugin:3.5.0:java -Dexec.mainClass=server.StandInServer
 *        -Dexec.args="FOLDER [PORT]"   (after a build; the port is 8080 unless given) */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final int PORT = 8080;

    /** A request as received: path without its leading slash, query parameters, body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, List<String>> query;
        public final String body;
        /** The bearer token that the request carries (the app's ID token), or null. */
        public final String token;

        Request(String method, String path, Map<String, List<String>> query, String body, String authorization) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
        }

        public String param(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        /** The path's segment at this index (0 for the first). */
        public String segment(int index) { return path.split("/")[index]; }

        public JsonElement json() { return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body); }

        @Override
        public String toString() { return method + " /" + path + (query.isEmpty() ? "" : " " + query) + (body.isEmpty() ? "" : " " + body); }
    }

    /** What the server answers. */
    public static final class Answer {
        final int status;
        final String body;

        public Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }

        public static Answer json(JsonElement element) { return new Answer(200, element.toString()); }

        public static Answer noContent() { return new Answer(204, ""); }

        /** An error in the form that the app's ErrorInterceptor reads. */
        public static Answer error(int status, String reason) { return new Answer(status, errorBody(status, reason).toString()); }

        public static JsonObject errorBody(int status, String reason) {
            JsonObject error = new JsonObject();
            error.addProperty("status", status);
            if (reason != null) error.addProperty("reason", reason);
            return error;
        }
    }

    /** A computed answer; null lets the stored document answer. */
    public interface Rule {
        Answer answer(Request request, StandInServer server) throws IOException;
    }

    private final File data;
    private final int port;
    private final List<Map.Entry<String, Rule>> rules = new ArrayList<>();
    private final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;

    public StandInServer(File data, int port) {
        this.data = data;
        this.port = port;
        AppRules.register(this);
        EventRules.register(this);
        ArenaRules.register(this);
        StoryRules.register(this, data);
        PubnubRules.register(this);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StandInServer FOLDER [PORT]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : PORT;
        new StandInServer(new File(args[0]), port).start();
        System.out.println("Stand-in server on http://localhost:" + port + "/ serving " + new File(args[0]).getAbsolutePath());
    }

    /** Adds a rule for a method and a path, where * stands for any one segment; the first rule that answers wins. */
    public void on(String method, String pathPattern, Rule rule) { rules.add(Map.entry(method + " " + pathPattern, rule)); }

    public StandInServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** Every request received so far, in order. */
    public List<Request> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Request request = new Request(exchange.getRequestMethod(), path, parse(exchange.getRequestURI().getRawQuery()), body,
                    exchange.getRequestHeaders().getFirst("Authorization"));
            received.add(request);
            answer = answer(request);
        } catch (RuntimeException e) {
            answer = Answer.error(500, String.valueOf(e.getMessage()));
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        boolean xml = answer.body.startsWith("<");
        exchange.getResponseHeaders().set("Content-Type", (xml ? "text/xml" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(answer.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Answer answer(Request request) throws IOException {
        for (Map.Entry<String, Rule> rule : rules) {
            String[] key = rule.getKey().split(" ", 2);
            if (key[0].equals(request.method) && matches(key[1], request.path)) {
                Answer answer = rule.getValue().answer(request, this);
                if (answer != null) return answer;
            }
        }
        switch (request.method) {
            case "GET": {
                String document = read(request);
                return document == null ? Answer.error(404, "Not found: /" + request.path) : new Answer(200, document);
            }
            case "PUT":
            case "POST": {
                if (request.body.isEmpty()) return Answer.noContent();
                JsonElement stored = get(request.path);
                JsonElement body = request.json();
                if (isEnvelope(stored) && !isEnvelope(body)) {
                    stored.getAsJsonObject().getAsJsonObject("response").add("data", body);
                    body = stored;
                }
                put(request.path, body);
                return Answer.json(body);
            }
            case "DELETE":
                delete(request.path);
                return Answer.noContent();
            default:
                return Answer.error(405, request.method);
        }
    }

    private static boolean matches(String pattern, String path) {
        String[] want = pattern.split("/");
        String[] have = path.split("/");
        if (want.length != have.length) return false;
        for (int i = 0; i < want.length; i++) {
            if (!want[i].equals("*") && !want[i].equals(have[i])) return false;
        }
        return true;
    }

    private static Map<String, List<String>> parse(String rawQuery) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return query;
        for (String pair : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.computeIfAbsent(decode(kv[0]), k -> new ArrayList<>()).add(kv.length > 1 ? decode(kv[1]) : "");
        }
        return query;
    }

    private static String decode(String text) { return URLDecoder.decode(text, StandardCharsets.UTF_8); }

    // The store

    /** The stored document that answers this request: the one whose query matches best. */
    public synchronized String read(Request request) throws IOException {
        File dir = new File(data, request.path).getParentFile();
        String name = new File(request.path).getName();
        File best = null;
        int bestCount = -1;
        File[] files = dir == null || request.path.isEmpty() ? null : dir.listFiles();
        if (files == null) return null;
        for (File file : files) {
            String fileName = file.getName();
            if (!file.isFile() || !fileName.startsWith(name)) continue;
            String rest = fileName.substring(name.length()).replaceAll("\\.(json|xml)$", "");
            if (rest.length() == fileName.length() - name.length()) continue;
            int count;
            if (rest.isEmpty()) {
                count = 0;
            } else if (rest.startsWith("?") && contains(request.query, parse(rest.substring(1)))) {
                count = parse(rest.substring(1)).size();
            } else {
                continue;
            }
            if (count > bestCount) {
                best = file;
                bestCount = count;
            }
        }
        return best == null ? null : new String(Files.readAllBytes(best.toPath()), StandardCharsets.UTF_8);
    }

    private static boolean contains(Map<String, List<String>> query, Map<String, List<String>> wanted) {
        for (Map.Entry<String, List<String>> entry : wanted.entrySet()) {
            List<String> values = query.get(entry.getKey());
            if (values == null || !values.containsAll(entry.getValue())) return false;
        }
        return true;
    }

    /** The JSON document stored for a path with no query, or null. */
    public synchronized JsonElement get(String path) throws IOException {
        File file = new File(data, path + ".json");
        return file.isFile() ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : null;
    }

    /** The data held in the app API's envelope of the document stored for a path, or null. */
    public JsonElement getData(String path) throws IOException {
        JsonElement stored = get(path);
        return isEnvelope(stored) ? stored.getAsJsonObject().getAsJsonObject("response").get("data") : null;
    }

    public synchronized void put(String path, JsonElement document) throws IOException {
        File file = new File(data, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new Gson().toJson(document).getBytes(StandardCharsets.UTF_8));
    }

    /** Stores this data in the app API's envelope. */
    public void putData(String path, JsonElement value) throws IOException { put(path, envelope(value)); }

    public synchronized void delete(String path) {
        new File(data, path + ".json").delete();
        new File(data, path + ".xml").delete();
    }

    private static boolean isEnvelope(JsonElement document) {
        return document != null && document.isJsonObject() && document.getAsJsonObject().get("response") instanceof JsonObject;
    }

    /** The app API's envelope around its data: {"response":{"data":…}}. */
    public static JsonObject envelope(JsonElement value) {
        JsonObject response = new JsonObject();
        response.add("data", value);
        JsonObject envelope = new JsonObject();
        envelope.add("response", response);
        return envelope;
    }
}
