/* Part of the stand-in server (StandInServer): the answers for the team, players and games that depend
 * on the request, computed from the stored documents and the request: the schedule's date range and
 * team filter. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.List;

final class GameRules {
    private GameRules() {}

    static void register(StandInServer server) {
        server.on("GET", "events", GameRules::eventsInRange);
    }

    /**
     * The calendar's GET /events?from=…&to=…&type=a,b: the stored events (events.json) whose date
     * falls between from and to (both days included, UTC) and whose type is one of those asked for.
     * A request without a range (another caller of /events) is left to the stored documents.
     */
    private static StandInServer.Answer eventsInRange(StandInServer.Request request, StandInServer server) throws IOException {
        String from = request.param("from");
        String to = request.param("to");
        JsonElement stored = server.getData("events");
        if (from == null || to == null || stored == null || !stored.isJsonArray()) return null;
        LocalDate first = LocalDate.parse(from);
        LocalDate last = LocalDate.parse(to);
        List<String> types = request.param("type") == null ? null : Arrays.asList(request.param("type").split(","));
        JsonArray events = new JsonArray();
        for (JsonElement element : stored.getAsJsonArray()) {
            JsonObject event = element.getAsJsonObject();
            String date = string(event, "date");
            if (date == null) continue;
            LocalDate day = OffsetDateTime.parse(date).withOffsetSameInstant(ZoneOffset.UTC).toLocalDate();
            if (day.isBefore(first) || day.isAfter(last)) continue;
            if (types != null && !types.contains(string(event, "type"))) continue;
            events.add(event);
        }
        return StandInServer.Answer.json(StandInServer.envelope(events));
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
