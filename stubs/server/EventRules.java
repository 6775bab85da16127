/* Part of the stand-in server (StandInServer): the arena events of the app's own API whose answers
 * depend on the request, computed from the stored documents: the events list filtered by the
 * request's date range, types, category and attendance, and an event's bookmark, attend and remind, which
 * change what the next GETs of its details, the events list, the featured carousel and home's feed answer; and
 * a plain stand-in for the ticketing SDK's sign-in service, which exchanges the code that its login
 * page hands back for a token (no account is checked), and the link of the ticket account to the
 * app's user; and the ticketing SDK's ticket actions: a transfer marks its tickets pending and lists it
 * in the event's transfers, a cancelled listing puts its ticket back on the event's tickets. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class EventRules {
    /** Where the ticketing SDK's own API lies, in the production environment that the app uses. */
    private static final String TICKETS = "tmx-prod/v1/";

    private EventRules() {}

    static void register(StandInServer server) {
        server.on("GET", "events", EventRules::eventsInRange);
        String[][] flags = {{"bookmark", "bookmarked"}, {"attend", "attending"}, {"remind", "reminder"}};
        for (String[] flag : flags) {
            server.on("PUT", "events/*/" + flag[0], (request, s) -> setFlag(request, s, flag[1], true));
            server.on("DELETE", "events/*/" + flag[0], (request, s) -> setFlag(request, s, flag[1], false));
        }
        server.on("POST", "tmx-prod/v1/accounts/exchange", EventRules::exchangeCode);
        server.on("POST", "users/ticketmaster", EventRules::linkTicketAccount);
        server.on("POST", TICKETS + "transfers.json", EventRules::transfer);
        server.on("DELETE", TICKETS + "postings/*", EventRules::cancelPosting);
    }

    /** GET /events?from=yyyy-MM-dd&to=yyyy-MM-dd[&type=a,b][&categoryId][&attending]: the stored events that match. */
    private static StandInServer.Answer eventsInRange(StandInServer.Request request, StandInServer server) throws IOException {
        JsonElement stored = server.getData("events");
        if (stored == null || !stored.isJsonArray()) return null;
        String from = request.param("from");
        String to = request.param("to");
        String types = request.param("type");
        String category = request.param("categoryId");
        boolean attendingOnly = "true".equals(request.param("attending"));
        JsonArray found = new JsonArray();
        for (JsonElement element : stored.getAsJsonArray()) {
            JsonObject event = element.getAsJsonObject();
            String date = AppRules.string(event, "date");
            String day = date == null || date.length() < 10 ? "" : date.substring(0, 10);
            if (from != null && day.compareTo(from) < 0) continue;
            if (to != null && day.compareTo(to) > 0) continue;
            if (types != null && !java.util.Arrays.asList(types.split(",")).contains(AppRules.string(event, "type"))) continue;
            if (category != null && !category.equals(AppRules.string(event, "categoryId"))) continue;
            if (attendingOnly && !"true".equals(AppRules.string(event, "attending"))) continue;
            found.add(event);
        }
        JsonObject answer = StandInServer.envelope(found);
        answer.getAsJsonObject("response").addProperty("dataType", "events");
        return StandInServer.Answer.json(answer);
    }

    /** Sets the flag on every stored copy of the event: the list, the carousel and its details. */
    private static StandInServer.Answer setFlag(StandInServer.Request request, StandInServer server, String field, boolean value)
            throws IOException {
        String id = request.segment(1);
        boolean found = false;
        for (String path : new String[] {"events", "events/carousel", "events/" + id + "/details", "home"}) {
            JsonElement document = server.get(path);
            if (document == null) continue;
            JsonElement response = document.getAsJsonObject().get("response");
            JsonArray events = new JsonArray();
            // home's feed: {"response":[{"dataType":…,"data":{…}},…]}, the event modules among them
            JsonElement data = response.isJsonArray() ? response : response.getAsJsonObject().get("data");
            if (response.isJsonArray()) {
                for (JsonElement module : response.getAsJsonArray()) events.add(module.getAsJsonObject().get("data"));
            } else if (data.isJsonArray()) {
                events = data.getAsJsonArray();
            } else if (data.getAsJsonObject().get("content") instanceof JsonArray) {
                for (JsonElement item : data.getAsJsonObject().getAsJsonArray("content")) events.add(item.getAsJsonObject().get("data"));
            } else {
                events.add(data);
            }
            if (setIn(events, id, field, value)) {
                server.put(path, document);
                found = true;
            }
        }
        return found ? StandInServer.Answer.noContent() : StandInServer.Answer.error(404, "No event " + id);
    }

    /** POST /tmx-prod/v1/accounts/exchange {authorizationCode, redirectUri}: a token for the code, an hour long. */
    private static StandInServer.Answer exchangeCode(StandInServer.Request request, StandInServer server) {
        String code = AppRules.string(request.json().getAsJsonObject(), "authorizationCode");
        if (code == null || code.isEmpty()) return StandInServer.Answer.error(400, "No authorization code");
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", "access-" + code);
        token.addProperty("refreshToken", "refresh-" + code);
        token.addProperty("expiresAt", 3600);
        return StandInServer.Answer.json(token);
    }

    /** POST /users/ticketmaster {tmAccessToken, team}: keeps the link and answers the stored user. */
    private static StandInServer.Answer linkTicketAccount(StandInServer.Request request, StandInServer server) throws IOException {
        JsonElement user = server.get("users");
        if (user == null) return StandInServer.Answer.error(404, "No user");
        server.put("users/ticketmaster", request.json());
        return StandInServer.Answer.json(user);
    }

    /**
     * POST /tmx-prod/v1/transfers.json {event_id, ticket_ids, recipient}: the tickets turn "TRANSFER
     * PENDING" on the event's tickets, and the transfer joins the event's transfers
     * (GET transfers.json?eventId=…).
     */
    private static StandInServer.Answer transfer(StandInServer.Request request, StandInServer server) throws IOException {
        JsonObject body = request.json().getAsJsonObject();
        String eventId = AppRules.string(body, "event_id");
        JsonElement tickets = eventId == null ? null : server.get(TICKETS + "events/securetickets/" + eventId + ".json");
        if (tickets == null || !(body.get("ticket_ids") instanceof JsonArray)) return StandInServer.Answer.error(400, "No tickets to send");
        JsonArray sent = new JsonArray();
        for (JsonElement ticket : tickets.getAsJsonObject().getAsJsonArray("tickets")) {
            if (body.getAsJsonArray("ticket_ids").contains(ticket.getAsJsonObject().get("ticket_id"))) sent.add(ticket);
        }
        if (sent.isEmpty()) return StandInServer.Answer.error(400, "No such tickets");
        String transferId = "tr-" + AppRules.string(sent.get(0).getAsJsonObject(), "ticket_id");
        for (JsonElement ticket : sent) {
            ticket.getAsJsonObject().addProperty("transfer_status", "TRANSFER PENDING");
            ticket.getAsJsonObject().addProperty("transfer_id", transferId);
        }
        server.put(TICKETS + "events/securetickets/" + eventId + ".json", tickets);
        JsonObject first = sent.get(0).getAsJsonObject();
        JsonObject item = new JsonObject();
        item.addProperty("transfer_id", transferId);
        item.addProperty("status", "pending");
        item.addProperty("ticket_count", sent.size());
        item.addProperty("section_label", AppRules.string(first, "section_label"));
        item.addProperty("row_label", AppRules.string(first, "row_label"));
        item.addProperty("start_seat_number", AppRules.string(first, "seat_label"));
        item.add("recipient", body.get("recipient"));
        String listPath = TICKETS + "transfers.json?eventId=" + eventId;
        JsonElement list = server.get(listPath);
        JsonArray transfers = list == null ? new JsonArray() : list.getAsJsonArray();
        transfers.add(item);
        server.put(listPath, transfers);
        JsonObject answer = new JsonObject();
        answer.addProperty("transfer_url", "http://localhost:" + StandInServer.PORT + "/" + TICKETS + "transfers/" + transferId);
        return StandInServer.Answer.json(answer);
    }

    /** DELETE /tmx-prod/v1/postings/{id}: the listed ticket of any event on the SDK's event list is available again. */
    private static StandInServer.Answer cancelPosting(StandInServer.Request request, StandInServer server) throws IOException {
        String postingId = request.segment(3);
        JsonElement events = server.get(TICKETS + "events.json");
        if (events == null) return null;
        for (JsonElement event : events.getAsJsonObject().getAsJsonArray("events")) {
            String path = TICKETS + "events/securetickets/" + AppRules.string(event.getAsJsonObject(), "event_id") + ".json";
            JsonElement tickets = server.get(path);
            if (tickets == null) continue;
            boolean found = false;
            for (JsonElement ticket : tickets.getAsJsonObject().getAsJsonArray("tickets")) {
                JsonObject t = ticket.getAsJsonObject();
                if (postingId.equals(AppRules.string(t, "posting_id"))) {
                    t.addProperty("posting_status", "AVAILABLE");
                    t.remove("posting_id");
                    t.remove("posting");
                    found = true;
                }
            }
            if (found) {
                server.put(path, tickets);
                return StandInServer.Answer.noContent();
            }
        }
        return StandInServer.Answer.error(404, "No posting " + postingId);
    }

    private static boolean setIn(JsonArray events, String id, String field, boolean value) {
        boolean found = false;
        for (JsonElement element : events) {
            if (element != null && element.isJsonObject() && id.equals(AppRules.string(element.getAsJsonObject(), "eventId"))) {
                element.getAsJsonObject().addProperty(field, value);
                found = true;
            }
        }
        return found;
    }
}
