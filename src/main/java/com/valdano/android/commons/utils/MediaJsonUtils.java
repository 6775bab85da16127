/*
 * Fetches a media JSON document for a media id, parses it into a VideoXmlBean, caches it and hands
 * it to a caller-supplied callback. createVideoXmlBean builds the request URL, stores the callback
 * and media id in instance fields, and starts an asynchronous GET whose response reaches
 * networkCallback. networkCallback.onSuccess runs parseVideoXmlBean, which picks the object under
 * "media", then the platform key ("tablet" or "phone"), then the first DRM id present, and maps
 * its fields onto the bean and a string data map. Parse failures are reported through the callback
 * from inside the parser, so onSuccess only forwards beans that parsed fully.
 */
package com.valdano.android.commons.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.Log;

import com.valdano.android.ConfigLoader;
import com.valdano.android.commons.beans.Action;
import com.valdano.android.commons.beans.ClosedCaptionTrack;
import com.valdano.android.commons.beans.CustomTimingEvent;
import com.valdano.android.commons.beans.VideoXmlBean;
import com.valdano.android.commons.cache.VideoXmlBeanCache;
import com.valdano.android.utils.NetworkClient;
import com.valdano.android.utils.NetworkClientCallback;
import com.valdano.android.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MediaJsonUtils {

    private static final String TAG = "MediaJsonUtils";

    /**
     * Process-wide instance handed out by getInstance; the public constructor can still create
     * separate instances.
     */
    private static MediaJsonUtils instance;

    private Context context;
    private MediaJsonCallback callback;
    private NetworkClient client;
    private String platformId;
    /**
     * Starts non-null, so the ConfigLoader fallback in createVideoXmlBean is reached only after
     * setUrl(null).
     */
    private String url = "http://media.example/media/${mediaId}";
    private String mediaId;
    /**
     * Order is priority: parsing uses the first id here that the platform object contains.
     */
    private String[] drmIds = { "bulkaes", "unprotected" };

    private VideoXmlBean videoXmlBean;
    /**
     * Receives the GET result and reads the callback and mediaId fields set by the most recent
     * createVideoXmlBean call.
     */
    private NetworkClientCallback networkCallback = new NetworkClientCallback() {
        @Override
        public void onFailure(Throwable error, String content) {
            Log.e(TAG, "onFailure|error=", error);
            // The response content is passed on as the error message, with the generic fetch code
            // 10000.
            callback.onFailure(Error.NETWORK_ERROR.getCode(), content);
        }

        @Override
        @TargetApi(12)
        public void onSuccess(String content) {
            videoXmlBean = parseVideoXmlBean(content);

            // A null bean means parsing failed and has already sent onFailure, so only a log line
            // is written here.
            if (videoXmlBean == null || videoXmlBean.getVideoSrc() == null) {
                Log.e(TAG, "videoXmlBean is null");
            } else {
                // Replaces the id copied from the JSON "mediaId" field with the id that was
                // requested, which is also the cache key.
                videoXmlBean.setVideoId(mediaId);
                VideoXmlBeanCache.getInstance().put(mediaId, videoXmlBean);
                callback.onSuccess(videoXmlBean);
            }
        }
    };

    /**
     * Code 10000 marks a fetch failure, 20000 an unexpected parse exception, and 20001 to 20007 a
     * specific missing field.
     */
    private enum Error
    {
        NETWORK_ERROR(10000, "Error fetching Media JSON"),
        MEDIA_JSON_PARSE_ERROR(20000, "Error parsing Media JSON"),
        PARSE_ERROR_DRM(20001, "Missing object for DRM id(s)"),
        PARSE_ERROR_PLATFORM(20002, "Missing object for platform id"),
        PARSE_ERROR_MEDIA(20003, "Missing object for media id"),
        PARSE_ERROR_MEDIA_ID(20004, "Missing 'mediaId' object"),
        PARSE_ERROR_TYPE(20005, "Missing 'type' object"),
        PARSE_ERROR_NETWORK(20006, "Missing 'network' object"),
        PARSE_ERROR_URL(20007, "Missing 'secureUrl' and 'url' objects");

        private int code;
        private String message;

        private Error(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Thrown only by handleError to stop parsing after the failure was reported; parseVideoXmlBean
     * catches it and returns null.
     */
    private class MediaJSONException extends Exception
    {
        public MediaJSONException ()
        {
            super ();
        }

        public MediaJSONException (String message)
        {
            super (message);
        }

        public MediaJSONException (String message, Throwable cause)
        {
            super (message, cause);
        }

        public MediaJSONException (Throwable cause)
        {
            super (cause);
        }
    }

    /**
     * onFailure gets one of the Error codes and its message; onSuccess gets the parsed, cached
     * bean.
     */
    public interface MediaJsonCallback {
        public void onFailure(int errorCode, String errorMessage);
        public void onSuccess(VideoXmlBean videoXmlBean);
    }

    /**
     * Only the context of the first call is kept; later contexts are ignored once the instance
     * exists.
     */
    public static MediaJsonUtils getInstance(Context context) {
        if (instance == null) {
            instance = new MediaJsonUtils(context);
        }
        return instance;
    }

    public MediaJsonUtils(Context context) {
        this.context = context;
        // Platform is computed once at construction; setPlatformId can override it later.
        this.platformId = detectPlatform();
    }

    /**
     * Each call replaces the stored callback and mediaId, which the asynchronous response handler
     * reads when the response arrives.
     */
    public void createVideoXmlBean(String mediaId, MediaJsonCallback callback) {
        this.callback = callback;
        if (url == null) {
            url = ConfigLoader.getDataSrc();
        }

        if (url == null) {
            // Reported through the network path, so the caller sees code 10000 with this message.
            networkCallback.onFailure(null, "CVP isn't configured");
            return;
        }

        // Fills the placeholder, so mediaId "abc" turns ".../media/${mediaId}" into
        // ".../media/abc".
        String requestUrl = url.replace("${mediaId}", mediaId);
        Log.v(TAG, "downloadMediaJson|url=" + requestUrl);
        
        this.mediaId = mediaId;
        // The client is created once on first use and reused by later requests.
        if (client == null) {
            Log.v(TAG, "downloadMediaJson|NetworkClient.socketTimeout=" + NetworkClient.getSocketTimeout());
            client = new NetworkClient();
        }
        client.get(requestUrl, networkCallback);
    }

    /**
     * Returns a filled bean, or null after a failure has already been sent to the callback. The
     * media, platform and DRM lookups run first because the chosen DRM object supplies the video
     * URL, segments, captions and timing events.
     */
    private VideoXmlBean parseVideoXmlBean(String jsonString) {

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject mediaWrapperJsonObject = null;
            JSONObject urlJsonObject = null;

            if (jsonObject.has("media")) {
                mediaWrapperJsonObject = jsonObject.getJSONObject("media");
                if (mediaWrapperJsonObject.has(platformId)) {
                    JSONObject platformJsonObject = mediaWrapperJsonObject.getJSONObject(platformId);
                    boolean urlFound = false;
                    // With the default ids, a platform object holding both "unprotected" and
                    // "bulkaes" yields "bulkaes".
                    for (String drmId : drmIds) {
                        if (platformJsonObject.has(drmId)) {
                            urlJsonObject = platformJsonObject.getJSONObject(drmId);
                            urlFound = true;
                            break;
                        }
                    }

                    // handleError throws, so code below runs only when urlJsonObject was set.
                    if (!urlFound) {
                        Log.v(TAG, "Missing object for DRM id(s) - " + Arrays.toString(drmIds));
                        handleError(Error.PARSE_ERROR_DRM);
                    }
                } else {
                    Log.v(TAG, "Missing object for platform id - " + platformId);
                    handleError(Error.PARSE_ERROR_PLATFORM);
                }
            } else {
                Log.v(TAG, "Missing object for media id - " + mediaId);
                handleError(Error.PARSE_ERROR_MEDIA);
            }

            // Every later read of urlJsonObject relies on the media, platform and DRM checks above
            // having thrown when no match was found.
            Map<String, String> dataMap = new HashMap<String, String>();
            VideoXmlBean videoXmlBean = new VideoXmlBean();

            if (jsonObject.has("mediaId")) {
                String mediaIdStr = jsonObject.getString("mediaId");
                dataMap.put("mediaId", mediaIdStr);
                // The same id is used as both the freewheel id and the video id until onSuccess
                // resets the video id.
                videoXmlBean.setFreewheelId(mediaIdStr);
                videoXmlBean.setVideoId(mediaIdStr);
            } else {
                handleError(Error.PARSE_ERROR_MEDIA_ID);
            }

            if (jsonObject.has("type")) {
                String type = jsonObject.getString("type");
                // Exact, case-sensitive match: "live" stores "true", any other value stores
                // "false" and skips feedType.
                boolean isLive = type.equals("live") ? true : false;
                dataMap.put("isLive", Boolean.toString(isLive));
                if (isLive && jsonObject.has("feedType")) {
                    dataMap.put("feedType", jsonObject.getString("feedType"));
                }
            } else {
                handleError(Error.PARSE_ERROR_TYPE);
            }

            if (jsonObject.has("network")) {
                String network = jsonObject.getString("network");
                dataMap.put("network", network);
                // The network string is stored under two keys.
                dataMap.put("scheduleInstance", network);
            } else {
                handleError(Error.PARSE_ERROR_NETWORK);
            }

            if (jsonObject.has("validation")) {
                JSONObject validationJsonObject = jsonObject.getJSONObject("validation");

                // Only a true value adds validatorType "0"; false or a missing field adds nothing.
                if (validationJsonObject.has("val0")) {
                    Boolean val0 = validationJsonObject.getBoolean("val0");
                    if (val0 != null && val0) {
                        dataMap.put("validatorType", "0");
                    }
                }
            }

            // secureUrl takes priority over url
            if (urlJsonObject.has("secureUrl")) {
                // When both fields exist the secure URL wins; when neither exists parsing fails
                // with code 20007.
                videoXmlBean.setVideoSrc(urlJsonObject.getString("secureUrl"));
            } else if (urlJsonObject.has("url")) {
                videoXmlBean.setVideoSrc(urlJsonObject.getString("url"));
            } else {
                handleError(Error.PARSE_ERROR_URL);
            }

            if (urlJsonObject.has("assetId")) {
                dataMap.put("assetId", urlJsonObject.getString("assetId"));
            }

            // A contentSegments value that is not an array is skipped without error.
            if (urlJsonObject.has("contentSegments") && urlJsonObject.get("contentSegments") instanceof JSONArray) {
                JSONArray contentSegmentsArray = urlJsonObject.getJSONArray("contentSegments");
                Action action;
                // Actions take "c4" unless adType is given; actionType goes into the map only in
                // that case.
                String type = "c4"; // default type
                if (urlJsonObject.has("adType")) {
                    type = urlJsonObject.getString("adType");
                    dataMap.put("actionType", type);
                }
                if (contentSegmentsArray != null) {
                    for (int i = 0; i < contentSegmentsArray.length(); i++) {
                        action = new Action();
                        action.setType(type);
                        // Times are truncated, not rounded: start 12.7 and duration 30.6 give
                        // start 12 and end 43 (from 43.3).
                        double startTime = contentSegmentsArray.getJSONObject(i).getDouble("start");
                        double duration = contentSegmentsArray.getJSONObject(i).getDouble("duration");
                        double endTime = startTime + duration;
                        action.setStartTime((int) startTime);
                        action.setEndTime((int) endTime);
                        videoXmlBean.addAction(action);
                    }
                }
            }

            if (urlJsonObject.has("playlistProtection")) {
                String playlistProtection = urlJsonObject.getString("playlistProtection");
                // Stored even when empty, while authType "auth" is added only for a non-empty
                // value.
                dataMap.put("authTokenType", playlistProtection);
                if (playlistProtection != null && !playlistProtection.isEmpty()) {
                    dataMap.put("authType", "auth");
                }
            }

            if (urlJsonObject.has("totalRuntime")) {
                Double totalRuntime = urlJsonObject.getDouble("totalRuntime");
                // Runtime is truncated to whole units, so 95.9 becomes 95.
                if (totalRuntime != null) videoXmlBean.setTrt((int) totalRuntime.doubleValue());
            }

            if (urlJsonObject.has("captions")) {
                JSONArray captionsArray = urlJsonObject.getJSONArray("captions");
                if (captionsArray != null) {
                    List<ClosedCaptionTrack> ccTracks = new ArrayList<ClosedCaptionTrack>();
                    for (int i = 0; i < captionsArray.length(); i++) {
                        // location, type and language are read with getString, so a caption entry
                        // missing any of them throws and ends parsing with code 20000.
                        String url = captionsArray.getJSONObject(i).getString("location");
                        String mediaType = captionsArray.getJSONObject(i).getString("type");
                        String language = captionsArray.getJSONObject(i).getString("language");
                        // Tracks are numbered from 1 and named by language plus number, so an "en"
                        // entry at index 0 becomes track 1 named "en 1".
                        String name = language + " " + (i + 1);
                        ccTracks.add(new ClosedCaptionTrack((i + 1), url, mediaType, language, name));
                    }
                    videoXmlBean.setClosedCaptionTracks(ccTracks);
                }
            }

            // Custom timing events
            if (urlJsonObject.has("contentMetadata") && urlJsonObject.get("contentMetadata") instanceof JSONArray) {
                JSONArray contentMetadataArray = urlJsonObject.getJSONArray("contentMetadata");
                CustomTimingEvent customTimingEvent;
                if (contentMetadataArray != null) {
                    for (int i = 0; i < contentMetadataArray.length(); i++) {
                        // Only 'endCredits' entries become timing events
                        if (contentMetadataArray.getJSONObject(i).has("type")
                                && contentMetadataArray.getJSONObject(i).getString("type").equals("endCredits")) {
                            customTimingEvent = new CustomTimingEvent();
                            customTimingEvent.setTriggerType(CustomTimingEvent.EVENT_TYPE.PLAYHEAD);
                            customTimingEvent.setFrequency(CustomTimingEvent.FREQUENCY.MULTIPLE);
                            customTimingEvent.setBehavior(CustomTimingEvent.BEHAVIOR.COUNTDOWN_WITH_EXIT);
                            customTimingEvent.getCustomTimingEventResponse().setDescription("SqueezeCredit");
                            // As with content segments, start and end are truncated, so start
                            // 1200.5 and duration 60.8 give 1200 and 1261.
                            double startTime = contentMetadataArray.getJSONObject(i).getDouble("start");
                            double duration = contentMetadataArray.getJSONObject(i).getDouble("duration");
                            double endTime = startTime + duration;
                            customTimingEvent.setOriginalStartTime((int) startTime);
                            customTimingEvent.setOriginalEndTime((int) endTime);
                            videoXmlBean.addCustomTimingEvent(CustomTimingEvent.EVENT_TYPE.PLAYHEAD, customTimingEvent);
                        }
                    }
                }
            }

            if (videoXmlBean != null) {
                // The map is attached and setContentBreaks is called only after all actions and
                // timing events have been added.
                videoXmlBean.setDataMap(dataMap);
                videoXmlBean.setContentBreaks();
            }

            return videoXmlBean;
        } catch (MediaJSONException mjsone) {
            mjsone.printStackTrace();
        } catch (Exception e) {
            // Any other failure, such as malformed JSON or a field of the wrong type, is reported
            // with the generic parse code 20000.
            callback.onFailure(Error.MEDIA_JSON_PARSE_ERROR.getCode(), Error.MEDIA_JSON_PARSE_ERROR.getMessage());
            e.printStackTrace();
        }

        return null;
    }
    
    /**
     * The result is the key looked up under "media" in the response.
     */
    private String detectPlatform() {
        String result = SystemUtils.isTabletDevice(context) ? "tablet" :
            "phone";

        return result;
    }
    
    public String[] getDrmIds() {
        return drmIds;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Reports the failure to the callback before throwing, so the parser's catch only needs to
     * print the trace and return null.
     */
    private void handleError(Error error) throws MediaJSONException {
        callback.onFailure(error.getCode(), error.getMessage());
        throw new MediaJSONException(error.getMessage());
    }

    /**
     * Array order sets lookup priority; a changed array applies to the next parse.
     */
    public void setDrmIds(String[] drmIds) {
        this.drmIds = drmIds;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    /**
     * The value must contain "${mediaId}" for the media id to be inserted; null makes the next
     * request fall back to ConfigLoader.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
