/* Part of the stand-in server (StandInServer): the answers of the app's API for home that depend on
 * the request, computed from the stored documents and the request. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class HomeRules {
    private HomeRules() {}

    static void register(StandInServer server) {
        for (String method : new String[] {"PUT", "DELETE"}) {
            server.on(method, "events/*/attend", (request, s) -> markEvent(request, s, "attending"));
            server.on(method, "events/*/remind", (request, s) -> markEvent(request, s, "reminder"));
        }
    }

    /**
     * Going to an event, or a reminder for it (PUT sets, DELETE clears), shows in the home feed's
     * module of that event: the next GET /home answers it. The call itself answers no content.
     */
    private static StandInServer.Answer markEvent(StandInServer.Request request, StandInServer server, String flag) throws IOException {
        JsonElement feed = server.get("home");
        if (feed != null && feed.isJsonObject() && feed.getAsJsonObject().get("response") != null
                && feed.getAsJsonObject().get("response").isJsonArray()) {
            for (JsonElement module : feed.getAsJsonObject().getAsJsonArray("response")) {
                JsonElement data = module.getAsJsonObject().get("data");
                if (data instanceof JsonObject && request.segment(1).equals(AppRules.string((JsonObject) data, "eventId"))) {
                    ((JsonObject) data).addProperty(flag, request.method.equals("PUT"));
                }
            }
            server.put("home", feed);
        }
        return StandInServer.Answer.noContent();
    }
}
