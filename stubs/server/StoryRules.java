/* Part of the stand-in server (StandInServer): the stories SDK's answers that depend on the request,
 * computed from the stored documents: a story row for the categories asked, the polls and quizzes
 * of the pages asked, a search text that filters the stored stories
 * (api/app/story/stories/default) and the stored clips of every collection
 * (api/app/clips/COLLECTION/clips) by their title or the title of a category they are filed under,
 * and the user's activity, which the recorded activity (POST api/app/activity/recordActivity/bulk)
 * makes up: read pages, poll and quiz answers, liked and viewed clips. The clips that it answers
 * (a collection's feed and the search's) count the user's current like over their stored likes. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class StoryRules {
    private StoryRules() {}

    private static final String STORIES = "api/app/story/stories/default";
    private static final String RECORDED = "api/app/activity/recordActivity/bulk";

    static void register(StandInServer server, File data) {
        server.on("GET", "api/app/story/stories/default", StoryRules::storyRow);
        server.on("GET", "api/app/polls", (request, s) -> engagementUnits(request, s, "api/app/polls"));
        server.on("GET", "api/app/triviaQuizzes", (request, s) -> engagementUnits(request, s, "api/app/triviaQuizzes"));
        server.on("POST", "api/app/activity/recordActivity/bulk", StoryRules::record);
        server.on("GET", "api/UserActivity/*", StoryRules::userActivity);
        server.on("GET", "api/app/clips/*/clips", StoryRules::clipFeed);
        server.on("GET", "api/app/search/stories", (request, s) -> searchStories(request, s));
        server.on("GET", "api/app/search/clips", (request, s) -> searchClips(request, s, data));
        server.on("GET", "api/app/search/suggestions", (request, s) -> suggestions(request, s, data));
    }

    /** The stored row's stories filed under one of the categories asked (all of them when none is asked). */
    private static StandInServer.Answer storyRow(StandInServer.Request request, StandInServer server) throws IOException {
        JsonElement row = server.get(STORIES);
        String asked = request.param("categories");
        if (row == null || asked == null || asked.isEmpty()) return null;
        Set<String> categories = Set.of(asked.split(","));
        JsonArray stories = new JsonArray();
        for (JsonElement story : stories(row)) {
            for (JsonElement category : array(story.getAsJsonObject(), "categories")) {
                if (categories.contains(AppRules.string(category.getAsJsonObject(), "name"))) {
                    stories.add(story);
                    break;
                }
            }
        }
        return StandInServer.Answer.json(row(stories));
    }

    /**
     * The stored polls or quizzes whose id is asked. A poll answer's votes are the others' (the
     * player adds the user's own answer, which the user's activity gives).
     */
    private static StandInServer.Answer engagementUnits(StandInServer.Request request, StandInServer server, String path) throws IOException {
        JsonElement stored = server.get(path);
        if (stored == null || !stored.isJsonArray()) return null;
        List<String> ids = request.query.getOrDefault("engagementUnits", List.of());
        JsonArray found = new JsonArray();
        for (JsonElement unit : stored.getAsJsonArray()) {
            if (ids.contains(AppRules.string(unit.getAsJsonObject(), "id"))) found.add(unit);
        }
        return StandInServer.Answer.json(found);
    }

    /** Adds the activities sent to those recorded before. */
    private static StandInServer.Answer record(StandInServer.Request request, StandInServer server) throws IOException {
        JsonElement stored = server.get(RECORDED);
        JsonArray all = stored != null && stored.isJsonArray() ? stored.getAsJsonArray() : new JsonArray();
        all.addAll(request.json().getAsJsonArray());
        server.put(RECORDED, all);
        return StandInServer.Answer.noContent();
    }

    /** The user's activity as the recorded activity makes it up. */
    private static StandInServer.Answer userActivity(StandInServer.Request request, StandInServer server) throws IOException {
        JsonArray quizAnswers = new JsonArray();
        for (JsonObject activity : activities(server, "triviaQuizQuestionAnswered")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("QuestionId", AppRules.string(activity, "triviaQuizQuestionId"));
            answer.addProperty("AnswerId", AppRules.string(activity, "triviaQuizAnswerId"));
            quizAnswers.add(answer);
        }
        List<String> read = recorded(server, "openedPage", "pageId");
        read.addAll(recorded(server, "completedPage", "pageId"));
        JsonObject activity = new JsonObject();
        activity.add("ReadPages", strings(new LinkedHashSet<>(read)));
        activity.add("PollAnswers", strings(recorded(server, "votedPoll", "pollAnswerId")));
        activity.add("Likes", strings(liked(server)));
        activity.add("ClipsViewed", strings(new LinkedHashSet<>(recorded(server, "openedClip", "clipId"))));
        activity.add("TriviaQuizAnswers", quizAnswers);
        return StandInServer.Answer.json(activity);
    }

    /** The stored feed of a collection, its clips counting the user's likes. */
    private static StandInServer.Answer clipFeed(StandInServer.Request request, StandInServer server) throws IOException {
        String stored = server.read(request);
        if (stored == null) return null;
        JsonObject feed = JsonParser.parseString(stored).getAsJsonObject();
        Set<String> liked = liked(server);
        for (JsonElement clip : array(feed, "clips")) counted(clip.getAsJsonObject(), liked);
        return StandInServer.Answer.json(feed);
    }

    /** The stored stories whose title holds the search text. */
    private static StandInServer.Answer searchStories(StandInServer.Request request, StandInServer server) throws IOException {
        JsonArray found = new JsonArray();
        JsonElement row = server.get(STORIES);
        for (JsonElement story : row == null ? new JsonArray() : stories(row)) {
            JsonObject object = story.getAsJsonObject();
            if (matches(AppRules.string(object, "title"), request.param("query")) || filed(object, "categories", request.param("query"))) found.add(story);
        }
        return StandInServer.Answer.json(row(found));
    }

    /** The stored clips, of every collection, whose description holds the search text. */
    private static StandInServer.Answer searchClips(StandInServer.Request request, StandInServer server, File data) throws IOException {
        JsonArray found = new JsonArray();
        for (JsonObject clip : clips(server, data)) {
            if (matches(AppRules.string(clip, "description"), request.param("query")) || filed(clip, "clipCategories", request.param("query"))) found.add(clip);
        }
        JsonObject feed = new JsonObject();
        feed.addProperty("id", "search");
        feed.add("clips", found);
        return StandInServer.Answer.json(feed);
    }

    /** The titles of the stored stories and clips that hold the text typed. */
    private static StandInServer.Answer suggestions(StandInServer.Request request, StandInServer server, File data) throws IOException {
        Set<String> found = new LinkedHashSet<>();
        JsonElement row = server.get(STORIES);
        for (JsonElement story : row == null ? new JsonArray() : stories(row)) found.add(AppRules.string(story.getAsJsonObject(), "title"));
        for (JsonObject clip : clips(server, data)) found.add(AppRules.string(clip, "description"));
        found.removeIf(title -> !matches(title, request.param("query")));
        return StandInServer.Answer.json(strings(found));
    }

    /** Whether one of the item's categories is titled or named by the search text (a category's page searches its title). */
    private static boolean filed(JsonObject item, String field, String query) {
        for (JsonElement category : array(item, field)) {
            JsonObject object = category.getAsJsonObject();
            if (query != null && (query.equalsIgnoreCase(AppRules.string(object, "displayTitle")) || query.equalsIgnoreCase(AppRules.string(object, "name")))) return true;
        }
        return false;
    }

    private static boolean matches(String text, String query) {
        return text != null && query != null && text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
    }

    private static List<JsonObject> clips(StandInServer server, File data) throws IOException {
        List<JsonObject> clips = new ArrayList<>();
        Set<String> liked = liked(server);
        File[] collections = new File(data, "api/app/clips").listFiles(File::isDirectory);
        for (File collection : collections == null ? new File[0] : collections) {
            JsonElement feed = server.get("api/app/clips/" + collection.getName() + "/clips");
            if (feed == null) continue;
            for (JsonElement clip : array(feed.getAsJsonObject(), "clips")) clips.add(counted(clip.getAsJsonObject(), liked));
        }
        return clips;
    }

    /** The clips that the user likes now: each clip's last recorded like or unlike, in the order recorded. */
    private static Set<String> liked(StandInServer server) throws IOException {
        Set<String> liked = new LinkedHashSet<>();
        for (JsonObject like : activities(server, "likedClip", "unlikedClip")) {
            String clip = AppRules.string(like, "clipId");
            if (clip == null) continue;
            if ("likedClip".equals(AppRules.string(like, "activityItemType"))) liked.add(clip); else liked.remove(clip);
        }
        return liked;
    }

    /**
     * The clip with the user's like added to its stored likes (the others'), shown as the stored
     * display shows a count: the number, or from a thousand on its short form (1.2k). A clip stored
     * with no count keeps none.
     */
    private static JsonObject counted(JsonObject clip, Set<String> liked) {
        JsonElement stored = clip.get("likeCount");
        if (stored == null || !liked.contains(AppRules.string(clip, "id"))) return clip;
        int count = stored.getAsInt() + 1;
        clip.addProperty("likeCount", count);
        clip.addProperty("likeCountDisplay", display(count));
        return clip;
    }

    private static String display(int count) {
        if (count < 1000) return String.valueOf(count);
        int base = (int) Math.log10(count) / 3;
        String number = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(count / Math.pow(1000, base));
        return number.replaceAll("\\.0$", "") + "kMB".charAt(base - 1);
    }

    /** The recorded activities of these types, in the order recorded. */
    private static List<JsonObject> activities(StandInServer server, String... types) throws IOException {
        JsonElement stored = server.get(RECORDED);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement activity : stored != null && stored.isJsonArray() ? stored.getAsJsonArray() : new JsonArray()) {
            if (Arrays.asList(types).contains(AppRules.string(activity.getAsJsonObject(), "activityItemType"))) found.add(activity.getAsJsonObject());
        }
        return found;
    }

    /** One field of each recorded activity of this type, in the order recorded. */
    private static List<String> recorded(StandInServer server, String type, String field) throws IOException {
        List<String> values = new ArrayList<>();
        for (JsonObject activity : activities(server, type)) {
            String value = AppRules.string(activity, field);
            if (value != null) values.add(value);
        }
        return values;
    }

    private static JsonArray stories(JsonElement row) { return array(row.getAsJsonObject(), "stories"); }

    private static JsonArray array(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject row(JsonArray stories) {
        JsonObject row = new JsonObject();
        row.add("stories", stories);
        return row;
    }

    private static JsonArray strings(Iterable<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }
}
