/* Part of the stand-in server (StandInServer): a small stand-in for PubNub, the message service that
 * the engagement SDK listens on (the client com.pubnub:pubnub-gson, pointed here by the setting
 * pubnub_origin_url), and the engagement server's calls that publish on its channels.
 *
 * It keeps each channel's messages in the document pubnub/channels/CHANNEL: a list of
 * {"timetoken", "publisher", "message"}. A message that the data gives without a timetoken is
 * published when a client next opens a subscription, so that it reaches that client live. A
 * subscribe (GET /v2/subscribe/KEY/CHANNELS/0?tt=T) with tt=0 answers the current timetoken; with
 * a timetoken it answers the channels' messages published after it, at once, or else waits for
 * one up to HOLD_MILLIS and answers none. Presence heartbeats and leaves are acknowledged.
 * The engagement server's calls: a chat message posted to a room's messages url is published on the
 * room's chat channel (channels.chat.pubnub of api/v1/chat-rooms/ROOM) as "message-created"; a vote
 * posted to an option's vote url counts in the program's widget timeline (a user's vote for another
 * option of the same widget moves there) and the widget's new counts are published on the
 * program's subscribe_channel as "KIND-results". */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.util.concurrent.atomic.AtomicInteger;

final class PubnubRules {
    private static final long HOLD_MILLIS = 5000;
    private static final String CHANNELS = "pubnub/channels/";

    private final StandInServer server;
    private final AtomicInteger messageIds = new AtomicInteger();
    /** The last timetoken given (PubNub's form: tenths of a microsecond since 1970). */
    private long last = System.currentTimeMillis() * 10_000;

    private PubnubRules(StandInServer server) { this.server = server; }

    static void register(StandInServer server) {
        PubnubRules rules = new PubnubRules(server);
        server.on("GET", "v2/subscribe/*/*/0", (request, s) -> rules.subscribe(request));
        server.on("GET", "v2/presence/sub-key/*/channel/*/heartbeat", (request, s) -> presence(null));
        server.on("GET", "v2/presence/sub-key/*/channel/*/leave", (request, s) -> presence("leave"));
        server.on("POST", "api/v1/chat-rooms/*/messages", (request, s) -> rules.chatMessage(request));
        server.on("POST", "api/v1/programs/*/widgets/*/options/*/votes", (request, s) -> rules.vote(request));
    }

    private synchronized long nextTimetoken() {
        last = Math.max(last + 1, System.currentTimeMillis() * 10_000);
        return last;
    }

    private StandInServer.Answer subscribe(StandInServer.Request request) throws IOException {
        String[] channels = request.segment(3).split(",");
        long after = request.param("tt") == null ? 0 : Long.parseLong(request.param("tt"));
        long deadline = System.currentTimeMillis() + HOLD_MILLIS;
        synchronized (this) {
            if (after == 0) {
                long now = nextTimetoken();
                for (String channel : channels) publishPending(channel);
                return envelope(now, new JsonArray());
            }
            while (true) {
                JsonArray messages = new JsonArray();
                for (String channel : channels) {
                    for (JsonElement stored : stored(channel)) {
                        JsonObject message = stored.getAsJsonObject();
                        if (message.has("timetoken") && message.get("timetoken").getAsLong() > after) {
                            messages.add(wire(channel, message, request.segment(2)));
                        }
                    }
                }
                long wait = deadline - System.currentTimeMillis();
                if (messages.size() > 0 || wait <= 0) return envelope(Math.max(after, last), messages);
                try {
                    wait(wait);
                } catch (InterruptedException e) {
                    return envelope(after, new JsonArray());
                }
            }
        }
    }

    private static StandInServer.Answer envelope(long timetoken, JsonArray messages) {
        JsonObject envelope = new JsonObject();
        envelope.add("t", timetoken(timetoken));
        envelope.add("m", messages);
        return StandInServer.Answer.json(envelope);
    }

    private static JsonObject timetoken(long timetoken) {
        JsonObject t = new JsonObject();
        t.addProperty("t", Long.toString(timetoken));
        t.addProperty("r", 1);
        return t;
    }

    /** A stored message as a subscribe answer carries it. */
    private static JsonObject wire(String channel, JsonObject stored, String subscribeKey) {
        JsonObject message = new JsonObject();
        message.addProperty("a", "1");
        message.addProperty("f", 0);
        message.addProperty("i", AppRules.string(stored, "publisher"));
        message.add("p", timetoken(stored.get("timetoken").getAsLong()));
        message.addProperty("k", subscribeKey);
        message.addProperty("c", channel);
        message.addProperty("b", channel);
        message.add("d", stored.get("message"));
        return message;
    }

    private static StandInServer.Answer presence(String action) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.addProperty("message", "OK");
        if (action != null) answer.addProperty("action", action);
        answer.addProperty("service", "Presence");
        return StandInServer.Answer.json(answer);
    }

    private JsonArray stored(String channel) throws IOException {
        JsonElement stored = server.get(CHANNELS + channel);
        return stored != null && stored.isJsonArray() ? stored.getAsJsonArray() : new JsonArray();
    }

    /** Gives the channel's messages that have no timetoken yet one, in their order. */
    private synchronized void publishPending(String channel) throws IOException {
        JsonArray messages = stored(channel);
        boolean published = false;
        for (JsonElement message : messages) {
            if (!message.getAsJsonObject().has("timetoken")) {
                message.getAsJsonObject().addProperty("timetoken", nextTimetoken());
                published = true;
            }
        }
        if (published) {
            server.put(CHANNELS + channel, messages);
            notifyAll();
        }
    }

    /** Adds a message to the channel and wakes the subscribers that wait. */
    private synchronized void publish(String channel, String publisher, JsonObject message) throws IOException {
        JsonObject stored = new JsonObject();
        stored.addProperty("timetoken", nextTimetoken());
        stored.addProperty("publisher", publisher);
        stored.add("message", message);
        JsonArray messages = stored(channel);
        messages.add(stored);
        server.put(CHANNELS + channel, messages);
        notifyAll();
    }

    private static JsonObject event(String name, JsonObject payload) {
        JsonObject event = new JsonObject();
        event.addProperty("event", name);
        event.add("payload", payload);
        return event;
    }

    /** The room's server gives the posted message its id and time, and publishes it on the room's chat channel. */
    private StandInServer.Answer chatMessage(StandInServer.Request request) throws IOException {
        String room = request.segment(3);
        JsonElement stored = server.get("api/v1/chat-rooms/" + room);
        JsonObject channels = stored == null ? null : stored.getAsJsonObject().getAsJsonObject("channels");
        String channel = channels == null ? null : AppRules.string(channels.getAsJsonObject("chat"), "pubnub");
        if (channel == null) return StandInServer.Answer.error(404, "No chat channel for room " + room);
        JsonObject message = request.json().getAsJsonObject();
        message.addProperty("id", room + "-message-" + messageIds.incrementAndGet());
        message.addProperty("chat_room_id", room);
        message.addProperty("created_at", Instant.now().toString());
        publish(channel, AppRules.string(message, "sender_id"), event("message-created", message));
        return StandInServer.Answer.json(message);
    }

    /**
     * A vote for a widget's option in the program's timeline: the user's earlier vote on the widget
     * (kept in api/v1/programs/PROGRAM/widgets/WIDGET/votes by the user's token) leaves its option,
     * the new option counts one more, and the widget's counts are published as its results.
     */
    private synchronized StandInServer.Answer vote(StandInServer.Request request) throws IOException {
        String program = request.segment(3), widgetId = request.segment(5), optionId = request.segment(7);
        String timelinePath = "api/v1/programs/" + program + "/timeline";
        JsonElement timeline = server.get(timelinePath);
        JsonObject widget = null;
        for (JsonElement item : timeline == null ? new JsonArray() : timeline.getAsJsonObject().getAsJsonArray("results")) {
            if (widgetId.equals(AppRules.string(item.getAsJsonObject(), "id"))) widget = item.getAsJsonObject();
        }
        if (widget == null || !widget.has("options")) return StandInServer.Answer.error(404, "No widget " + widgetId);
        String votesPath = "api/v1/programs/" + program + "/widgets/" + widgetId + "/votes";
        JsonElement votes = server.get(votesPath);
        JsonObject byUser = votes != null && votes.isJsonObject() ? votes.getAsJsonObject() : new JsonObject();
        String voter = request.token != null ? request.token : "anonymous";
        String before = AppRules.string(byUser, voter);
        JsonArray results = new JsonArray();
        boolean found = false;
        for (JsonElement item : widget.getAsJsonArray("options")) {
            JsonObject option = item.getAsJsonObject();
            String id = AppRules.string(option, "id");
            int count = option.has("vote_count") ? option.get("vote_count").getAsInt() : 0;
            if (id.equals(before)) count--;
            if (id.equals(optionId)) {
                count++;
                found = true;
            }
            option.addProperty("vote_count", count);
            JsonObject result = new JsonObject();
            result.addProperty("id", id);
            result.addProperty("vote_count", count);
            results.add(result);
        }
        if (!found) return StandInServer.Answer.error(404, "No option " + optionId);
        byUser.addProperty(voter, optionId);
        server.put(votesPath, byUser);
        server.put(timelinePath, timeline);
        JsonObject payload = new JsonObject();
        payload.addProperty("id", widgetId);
        payload.add("options", results);
        JsonElement programDocument = server.get("api/v1/programs/" + program);
        String channel = programDocument == null ? null : AppRules.string(programDocument.getAsJsonObject(), "subscribe_channel");
        if (channel != null) publish(channel, "server", event(AppRules.string(widget, "kind") + "-results", payload));
        JsonObject answer = new JsonObject();
        answer.addProperty("widget_id", widgetId);
        answer.addProperty("option_id", optionId);
        return StandInServer.Answer.json(answer);
    }
}
