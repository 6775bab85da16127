package com.radiusnetworks.campaignkit;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.radiusnetworks.util.MissingKeyException;
import com.radiusnetworks.util.MissingValueException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.InputMismatchException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Immutable settings read from a map. Required keys are checked before any field is read, so a bad
 * map fails before a partial object exists.
 */
public final class Configuration {
    private static final String TAG = "CK-Config";

    @NonNull
    public static final String CONFIG_ANALYTICS_URL = "PKAnalyticsURL";
    @NonNull
    public static final String CONFIG_API_TOKEN = "CKAPIToken";
    @NonNull
    public static final String CONFIG_API_URL = "CKKitURL";
    @NonNull
    public static final String CONFIG_CELLULAR_DATA = "CKAllowCellularData";
    @NonNull
    public static final String CONFIG_PARTNER_ID = "CKPartnerId";
    @NonNull
    public static final String CONFIG_PK_TOKEN = "PKAPIToken";
    @NonNull
    public static final String CONFIG_PK_URL = "PKKitURL";
    @NonNull
    public static final String CONFIG_SEGMENT_TAGS = "CKSegmentTags";
    @NonNull
    public static final String CONFIG_SYNC_INTERVAL = "CKSyncInterval";

    @NonNull
    public static final String ALLOW_UNSUPPORTED_GOOGLE_PLAY = "UnsupportedGooglePlay";

    /**
     * A list of the {@code CONFIG_*} keys.
     * This list is used for verifying the list of provided configuration items.
     */
    public static final @NonNull List<String> REQUIRED_KEYS = Collections.unmodifiableList(
            Arrays.asList(CONFIG_API_TOKEN, CONFIG_API_URL, CONFIG_PK_TOKEN, CONFIG_PK_URL));

    /**
     * These tags are in every set asTags returns. Configured segment tags are added to them and
     * never replace them.
     */
    static final @NonNull Set<String> DEFAULT_TAGS;

    /**
     * Default sync interval = 1 hour.
     */
    public static final long DEFAULT_SYNC_INTERVAL = 1000L * 60L * 60L; // 1 hr

    /**
     * The absolute minimum supported sync interval = 5 minutes.
     */
    public static final long MIN_SYNC_INTERVAL = 1000L * 60L * 5L; // 5 min

    static {
        final Set<String> tags = new HashSet<>();
        tags.add("_all");
        tags.add("_android");
        DEFAULT_TAGS = Collections.unmodifiableSet(tags);
    }

    final boolean allowCellData;
    final boolean allowUnsupportedGooglePlay;
    final String kitId;
    final String apiToken;
    final String apiUrl;
    final String analyticsUrl;
    final String pkApiToken;
    final String pkApiUrl;
    final String partnerId;
    final long syncInterval;
    final Set<String> tags;

    /* The kit id is the last path segment of the URL */
    static @NonNull String extractKitIdFromUrl(@NonNull String url) {
        // split drops trailing empty parts, so ".../kits/42/" still gives "42". A URL with no
        // slash returns the whole string.
        final String[] parts = url.split("/");
        final String kitId = parts[parts.length - 1];
        if (kitId == null || kitId.equalsIgnoreCase("")) {
            Log.w(TAG, "Failed parsing Campaign Kit id from URL: " + url);
        }
        return kitId;
    }

    /**
     * Create a configuration object from the provided map.
     *
     * @param config <code>null</code> not permitted.
     * @throws MissingKeyException when required keys are not present in the provided map
     * @throws MissingValueException when required keys do not have a value
     */
    public Configuration(@NonNull final Map<?,?> config) {
        if (config == null) throw new NullPointerException("config cannot be null");
        Configuration.checkConfiguration(config);

        // The analytics URL is not a required key. When it is absent, it stays a null reference.
        final Object analytics = config.get(CONFIG_ANALYTICS_URL);
        this.analyticsUrl = (null == analytics) ? null : String.valueOf(analytics);
        this.apiToken = String.valueOf(config.get(CONFIG_API_TOKEN));
        this.apiUrl = String.valueOf(config.get(CONFIG_API_URL));
        // This needs apiUrl, so it must come after the line above.
        this.kitId = Configuration.extractKitIdFromUrl(this.apiUrl);
        this.pkApiToken = String.valueOf(config.get(CONFIG_PK_TOKEN));
        this.pkApiUrl = String.valueOf(config.get(CONFIG_PK_URL));
        this.partnerId = blankAwareString(config.get(CONFIG_PARTNER_ID));
        // blankAwareString maps "" to null so the default applies. A non-numeric value throws
        // NumberFormatException from Long.valueOf.
        this.syncInterval = asSyncInterval(blankAwareString(config.get(CONFIG_SYNC_INTERVAL)));
        this.tags = asTags(blankAwareString(config.get(CONFIG_SEGMENT_TAGS)));
        // Cellular data defaults to allowed. Unsupported Google Play defaults to not allowed.
        this.allowCellData = asBoolean(blankAwareString(config.get(CONFIG_CELLULAR_DATA)), true);
        this.allowUnsupportedGooglePlay = asBoolean(
                blankAwareString(config.get(ALLOW_UNSUPPORTED_GOOGLE_PLAY)), false);
    }

    public boolean allowsCellularData() {
        return this.allowCellData;
    }

    public boolean allowsUnsupportedGooglePlay() {
        return this.allowUnsupportedGooglePlay;
    }

    /** The API key used for and API calls to a CK server. */
    public @NonNull String getApiToken() {
        return this.apiToken;
    }

    /** The API URL used for API calls to a CK server. */
    public @NonNull String getApiUrl() {
        return this.apiUrl;
    }

    /** The configured analytics URL. */
    public @Nullable String getAnalyticsURL() {
        return this.analyticsUrl;
    }

    /** CK Kit id extracted from the configured api_url */
    public @NonNull String getKitId() {
        return this.kitId;
    }

    /** The data sync interval for CK in milliseconds */
    public long getSyncInterval() {
        return this.syncInterval;
    }

    /** The API key used for and API calls to a PK server. */
    public @NonNull String getProximityKitApiToken() {
        return this.pkApiToken;
    }

    /** The API URL used for and API calls to a PK server. */
    public @NonNull String getProximityKitApiUrl() {
        return this.pkApiUrl;
    }

    public @Nullable String getPartnerId() {
        return this.partnerId;
    }

    /** @return Unmodifiable set of tags */
    public @NonNull Set<String> getTags() {
        return this.tags;
    }

    public boolean isCellularDataAllowed() {
        return this.allowCellData;
    }

    public boolean isUnsupportedGooglePlayAllowed() {
        return this.allowUnsupportedGooglePlay;
    }

    /**
     * @param str Acceptable values:
     *            <code>null</code>, "", "true", "TRUE", or any other string representing a boolean
     * @return boolean value of str else defaultValue if str is blank.
     */
    private boolean asBoolean(@Nullable final String str, final boolean defaultValue) {
        // Boolean.valueOf only accepts "true" in any case. Any other non-blank text, e.g. "yes" or
        // "1", gives false, not the default.
        return ((null == str) || (0 == str.length()))
                ? defaultValue
                : Boolean.valueOf(str);
    }

    /**
     * Acceptable values:
     * <code>null</code> or "" results in the value of DEFAULT_SYNC_INTERVAL returned,
     * otherwise the parsed value, raised to MIN_SYNC_INTERVAL if lower
     */
    private long asSyncInterval(@Nullable String interval) {
        if (interval == null || interval.equalsIgnoreCase("")) return DEFAULT_SYNC_INTERVAL;

        // The value is in milliseconds. For example, "60000" (1 min) is raised to 300000 (5 min).
        // Negative values are raised the same way.
        long delta = Long.valueOf(interval);
        if (delta < MIN_SYNC_INTERVAL) {
            Log.w(TAG, "Provided sync interval (" + delta +
                    " ms) is to low. Setting to minimum " + MIN_SYNC_INTERVAL + " ms.");
            delta = MIN_SYNC_INTERVAL;
        }
        return delta;
    }

    /**
     * @param list JSON string representation of a JSONArray of segment tags
     * @return Unmodifiable set of segment tags
     * @throws InputMismatchException if list cannot be parsed
     */
    private @NonNull Set<String> asTags(@Nullable String list) {
        // A null list means the key was absent or blank, and only the defaults are used.
        if (list == null) return DEFAULT_TAGS;

        final JSONArray jsonTags;
        try {
            // A bare list is wrapped, so "\"vip\",\"beta\"" becomes "[\"vip\",\"beta\"]". A list
            // already starting with "[" is parsed as is.
            jsonTags = new JSONArray(normalizeList(list));
        } catch (JSONException e) {
            throw new InputMismatchException("Unable to parse tag list: " + list + "\n" + e.getMessage());
        }

        final Set<String> tags = new HashSet<>(DEFAULT_TAGS);
        final int count = jsonTags.length();
        for (int offset = 0; offset < count; ++offset) {
            // JSON null entries and empty strings are skipped. optString turns numbers into their
            // text, so 5 becomes the tag "5".
            if (!jsonTags.isNull(offset)) {
                String tag = jsonTags.optString(offset);
                if (0 < tag.length()) {
                    tags.add(tag);
                }
            }
        }
        return Collections.unmodifiableSet(tags);
    }

    /**
     * @param value anything that might be one of:
     *            1) null
     *            null is returned
     *            2) the empty string
     *            null is returned
     * @return string representation of value if it is not null or ""
     * null otherwise
     */
    private @Nullable String blankAwareString(@Nullable final Object value) {
        if (null == value) return null;

        final String text = String.valueOf(value);
        if (text.equalsIgnoreCase("")) return null;
        return text;
    }

    /**
     * Ensures segment list is delimited by brackets.
     *
     * @param list JSON string representation of a JSONArray
     * @return list aligned with a JSON representation of a JSONArray
     */
    private @NonNull String normalizeList(@NonNull String list) {
        return list.startsWith("[") ? list : "[" + list + "]";
    }

    /**
     * Checks keys in REQUIRED_KEYS order and throws on the first problem, so only one key is
     * reported per call.
     */
    private static void checkConfiguration(@NonNull final Map<?,?> config) {
        for (String key : REQUIRED_KEYS) {
            if (!config.containsKey(key)) {
                final String errorMessage = "Configuration missing required key: " + key;
                throw new MissingKeyException(errorMessage, key);
            }

            Object value = config.get(key);
            // A value whose string form is empty counts as missing, the same as null.
            if (null == value || String.valueOf(value).equalsIgnoreCase("")) {
                throw new MissingValueException("No value set for key " + key, key);
            }
        }
    }
}
