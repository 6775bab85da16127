/* Part of the stand-in server (StandInServer): the answers of the app's own API that depend on the
 * request, computed from the stored documents and the request. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class AppRules {
    private AppRules() {}

    static void register(StandInServer server) {
        server.on("POST", "users/emailAvailable", AppRules::emailAvailable);
        server.on("POST", "users", AppRules::signUp);
        server.on("POST", "users/anonymous", AppRules::anonymousUser);
    }

    /** An e-mail is available unless the stored user has it. */
    private static StandInServer.Answer emailAvailable(StandInServer.Request request, StandInServer server) throws IOException {
        String email = string(request.json().getAsJsonObject(), "email");
        JsonElement user = server.getData("users");
        if (email != null && user != null && email.equalsIgnoreCase(string(user.getAsJsonObject(), "email"))) {
            JsonObject error = StandInServer.Answer.errorBody(409, null);
            error.addProperty("document", "User");
            JsonObject conflict = new JsonObject();
            conflict.addProperty("field", "email");
            conflict.addProperty("reason", "Email already registered");
            JsonArray conflicts = new JsonArray();
            conflicts.add(conflict);
            error.add("conflicts", conflicts);
            return new StandInServer.Answer(409, error.toString());
        }
        return StandInServer.Answer.noContent();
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

    static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
