/* Part of the stand-in server (StandInServer): the answers of the app's own API that depend on the
 * request, computed from the stored documents and the request. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;

final class AppRules {
    private AppRules() {}

    static void register(StandInServer server) {
        server.on("POST", "users/emailAvailable", AppRules::emailAvailable);
        server.on("POST", "users", AppRules::signUp);
        server.on("POST", "users/anonymous", AppRules::anonymousUser);
        server.on("PUT", "users", AppRules::updateUser);
        server.on("PUT", "users/interests", (request, srv) -> select(request, srv, "users/interests", "interests", "id", "interestId", "explicit"));
        server.on("PUT", "users/players", (request, srv) -> select(request, srv, "users/players", "favoritePlayers", "playerId", "playerId", "selected"));
        server.on("DELETE", "users/payment/*/cards/*", AppRules::deleteCard);
    }

    /**
     * An e-mail is available for a new account unless the stored user has it. The app reads the
     * answer as "is this address registered" (CheckEmailRegistered, UserService.isUserAvailable): it
     * completes for a registered address, which log-in takes on to the password, and fails for a
     * free one, which sign-up takes on to the new account.
     */
    private static StandInServer.Answer emailAvailable(StandInServer.Request request, StandInServer server) throws IOException {
        String email = string(request.json().getAsJsonObject(), "email");
        JsonElement user = server.getData("users");
        if (email != null && user != null && email.equalsIgnoreCase(string(user.getAsJsonObject(), "email"))) {
            return StandInServer.Answer.noContent();
        }
        return StandInServer.Answer.error(404, "No account has this e-mail");
    }

    /** A sign-up stores the new user (without its password): the next GET /users answers it. */
    private static StandInServer.Answer signUp(StandInServer.Request request, StandInServer server) throws IOException {
        JsonObject body = request.json().getAsJsonObject();
        JsonObject user = new JsonObject();
        user.addProperty("userId", request.token != null ? request.token : string(body, "email"));
        for (String field : new String[] {"firstName", "lastName", "email", "zipCode", "countryCode"}) {
            user.addProperty(field, string(body, field));
        }
        user.addProperty("phone", string(body, "phoneNumber"));
        server.putData("users", user);
        return StandInServer.Answer.json(server.get("users"));
    }

    /** Browsing without an account makes a user that has only its id, unless one is stored. */
    private static StandInServer.Answer anonymousUser(StandInServer.Request request, StandInServer server) throws IOException {
        if (server.getData("users") == null) {
            JsonObject user = new JsonObject();
            user.addProperty("userId", request.token);
            server.putData("users", user);
        }
        return StandInServer.Answer.json(server.get("users"));
    }

    /** A profile update changes the fields that it names in the stored user and keeps the rest. */
    private static StandInServer.Answer updateUser(StandInServer.Request request, StandInServer server) throws IOException {
        JsonElement stored = server.getData("users");
        JsonObject user = stored != null && stored.isJsonObject() ? stored.getAsJsonObject() : new JsonObject();
        if (!user.has("userId")) user.addProperty("userId", request.token);
        for (Map.Entry<String, JsonElement> field : request.json().getAsJsonObject().entrySet()) {
            if (!field.getValue().isJsonNull()) user.add(field.getKey(), field.getValue());
        }
        server.putData("users", user);
        return StandInServer.Answer.json(server.get("users"));
    }

    /**
     * Saving interests or favourite players marks, in the stored list, each item that the body names
     * as picked or not: the next GET answers the new picks.
     */
    private static StandInServer.Answer select(StandInServer.Request request, StandInServer server, String path,
                                               String listName, String bodyId, String storedId, String flag) throws IOException {
        JsonElement stored = server.getData(path);
        if (stored == null || !stored.isJsonArray()) return StandInServer.Answer.error(404, "Not found: /" + path);
        for (JsonElement picked : request.json().getAsJsonObject().getAsJsonArray(listName)) {
            JsonObject pick = picked.getAsJsonObject();
            for (JsonElement item : stored.getAsJsonArray()) {
                JsonPrimitive have = item.getAsJsonObject().getAsJsonPrimitive(storedId), want = pick.getAsJsonPrimitive(bodyId);
                if (have.isNumber() && want.isNumber() ? have.getAsDouble() == want.getAsDouble() : have.getAsString().equals(want.getAsString())) {
                    item.getAsJsonObject().add(flag, pick.get("selected"));
                }
            }
        }
        server.putData(path, stored);
        return StandInServer.Answer.noContent();
    }

    /** Deleting a card takes it out of the stored cards of its type: the next GET answers the others. */
    private static StandInServer.Answer deleteCard(StandInServer.Request request, StandInServer server) throws IOException {
        String path = "users/payment/" + request.segment(2) + "/cards";
        JsonElement stored = server.getData(path);
        String id = request.segment(4);
        if (stored != null && stored.isJsonArray()) {
            JsonArray cards = stored.getAsJsonArray();
            for (int i = 0; i < cards.size(); i++) {
                if (id.equals(string(cards.get(i).getAsJsonObject(), "id"))) {
                    cards.remove(i);
                    server.putData(path, cards);
                    return StandInServer.Answer.noContent();
                }
            }
        }
        return StandInServer.Answer.error(404, "No card " + id + " in /" + path);
    }

    static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
