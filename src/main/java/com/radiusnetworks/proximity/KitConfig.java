/*
 * Builds an immutable set of kit settings from a loosely typed map. The constructor first rejects
 * a missing or empty API token or kit URL, then turns each value into text with String.valueOf,
 * treats empty text as absent, and fills defaults for the optional settings. The kit id is taken
 * from the last path segment of the kit URL. supplementConfig rebuilds a config by passing an
 * instance's values back through the same constructor, borrowing only the analytics URL and
 * partner id from a second map when the instance lacks them.
 */
package com.radiusnetworks.proximity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.radiusnetworks.util.MissingKeyException;
import com.radiusnetworks.util.MissingValueException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * KitConfig
 * <p>
 * Immutable configuration object to provider kit settings across the SDK.
 * </p>
 */
public final class KitConfig {
  private static final String     TAG                          = "PKKitConfig";

  /**
   * One hour in milliseconds: 60 * 60 * 1000 = 3,600,000.
   */
  public static final long        DEFAULT_SYNC_INTERVAL        = 60 * 60 * 1000;
  /**
   * Five minutes in milliseconds, 300,000; smaller intervals are raised to this.
   */
  public static final long        MIN_SYNC_INTERVAL            = 5 * 60 * 1000;

  @NonNull
  public static final List<String> REQUIRED_KEYS               = Collections.unmodifiableList(Arrays.asList(KitConfig.CONFIG_API_TOKEN, KitConfig.CONFIG_API_URL));

  @NonNull
  final String apiToken;
  @Nullable
  final String analyticsUrl;
  @NonNull
  final String apiUrl;
  @NonNull
  final String kitId;
  @Nullable
  final String partnerId;
  final long   syncInterval;
  final boolean allowCellData;
  final boolean allowUnsupportedGooglePlay;
  
  /**
   * Constructs a new config object
   * @param config key/value settings
   */
  @SuppressWarnings("ConstantConditions")
  public KitConfig(@NonNull Map<?, ?> config) {
    if (config == null) {
      throw new NullPointerException("config cannot be null");
    }
    // Runs before any field is read, so the two required values are known to be present and
    // non-empty when String.valueOf turns them into text.
    checkConfiguration(config);

    analyticsUrl              = blankAwareString(config.get(CONFIG_ANALYTICS_URL));
    apiToken                  = String.valueOf(config.get(CONFIG_API_TOKEN));
    apiUrl                    = String.valueOf(config.get(CONFIG_API_URL));
    kitId                     = extractKitIdFromUrl(apiUrl);

    // optional
    partnerId                 = blankAwareString(config.get(CONFIG_PARTNER_ID));
    // Text like 60000 becomes 60000 ms and is then raised to 300000; absent or empty text gives
    // the one-hour default, while non-numeric text makes Long.valueOf throw NumberFormatException.
    syncInterval              = asSyncInterval(blankAwareString(config.get(CONFIG_SYNC_INTERVAL)));
    // Cellular data defaults to true when unset; any set text other than true, in any letter case,
    // gives false.
    allowCellData             = asBoolean(blankAwareString(config.get(CONFIG_CELLULAR_DATA)), true);
    allowUnsupportedGooglePlay = asBoolean(blankAwareString(config.get(ALLOW_UNSUPPORTED_GOOGLE_PLAY)), false);
  }

  /**
   * Supplements the provided string mapped configuration with the instance
   *
   * @param internalConfig - The config whose values take precedence
   * @param baseConfig - A basic string mapped config
   * @return Returns a supplemented text-based configuration
   */
  @NonNull
  static KitConfig supplementConfig(@NonNull KitConfig internalConfig, Map<?, ?> baseConfig) {
    if (baseConfig == null) {
      throw new NullPointerException("config cannot be null");
    }

    // Token, URL, cellular flag, sync interval and the Google Play flag always come from
    // internalConfig; the long and boolean values go in as objects and are turned back into text,
    // e.g. 3600000L into 3600000, by the constructor.
    Map<String, Object> internalMap = new HashMap<>();
    // Only the two optional strings fall back to the base map, and only when the instance has
    // none.
    if (internalConfig.analyticsUrl == null) {
      internalMap.put(CONFIG_ANALYTICS_URL, baseConfig.get(CONFIG_ANALYTICS_URL));
    } else {
      internalMap.put(CONFIG_ANALYTICS_URL, internalConfig.analyticsUrl);
    }

    internalMap.put(CONFIG_API_TOKEN, internalConfig.apiToken);
    internalMap.put(CONFIG_API_URL, internalConfig.apiUrl);
    internalMap.put(CONFIG_CELLULAR_DATA, internalConfig.allowCellData);

    if (internalConfig.partnerId == null) {
      internalMap.put(CONFIG_PARTNER_ID, baseConfig.get(CONFIG_PARTNER_ID));
    } else {
      internalMap.put(CONFIG_PARTNER_ID, internalConfig.partnerId);
    }

    internalMap.put(CONFIG_SYNC_INTERVAL, internalConfig.syncInterval);
    internalMap.put(ALLOW_UNSUPPORTED_GOOGLE_PLAY, internalConfig.allowUnsupportedGooglePlay);

    return new KitConfig(internalMap);
  }

  public boolean allowsCellularData() { return allowCellData; }

  public boolean allowsUnsupportedGooglePlay() { return allowUnsupportedGooglePlay; }

  public @Nullable String getAnalyticsURL() { return analyticsUrl; }

  public @NonNull String getApiToken() { return apiToken; }

  public @NonNull String getApiUrl() { return apiUrl; }

  public @NonNull String getKitId() { return kitId; }

  public @Nullable String getPartnerId() { return partnerId; }

  public long getSyncInterval() { return syncInterval; }

  public boolean isCellularDataAllowed() { return allowCellData; }

  public boolean isUnsupportedGooglePlayAllowed() {
    return allowUnsupportedGooglePlay;
  }

  //region Configuration Keys
  @NonNull
  public static final String CONFIG_ANALYTICS_URL            = "PKAnalyticsURL";
  @NonNull
  public static final String CONFIG_API_TOKEN                = "PKAPIToken";
  @NonNull
  public static final String CONFIG_API_URL                  = "PKKitURL";
  @NonNull
  public static final String CONFIG_CELLULAR_DATA            = "AllowCellularData";
  @NonNull
  public static final String CONFIG_PARTNER_ID               = "PartnerId";
  @NonNull
  public static final String CONFIG_SYNC_INTERVAL            = "SyncInterval";
  @NonNull
  public static final String ALLOW_UNSUPPORTED_GOOGLE_PLAY  = "UnsupportedGooglePlay";
  //endregion

  //region Internal Config
  @SuppressWarnings("ConstantConditions")
  private static void checkConfiguration(@NonNull Map<?, ?> config) {
    for (String key : REQUIRED_KEYS) {
      if (!config.containsKey(key)) {
        throw new MissingKeyException("Configuration missing required key: " + key, key);
      }

      Object value = config.get(key);

      // Only an exact empty string is rejected here; a value made of spaces passes.
      if ((value == null) || String.valueOf(value).equalsIgnoreCase("")) {
        throw new MissingValueException(key);
      }
    }
  }

  @NonNull
  private static String extractKitIdFromUrl(@NonNull String url) {
    String partials[] = url.split("/");
    String kitId      = partials[partials.length - 1];

    // An empty id is only logged, not rejected, so the config can still be built with it.
    if ((kitId == null) || kitId.equalsIgnoreCase("")) {
      Log.w(TAG, "Failed parsing Proximity Kit id from URL: " + url);
    }

    return kitId;
  }

  private boolean asBoolean(@Nullable String textValue, boolean defaultValue) {
    return (textValue == null || textValue.length() == 0)
        ? defaultValue
        : Boolean.valueOf(textValue);
  }

  private long asSyncInterval(@Nullable String textValue) {
    if ((textValue == null) || textValue.equalsIgnoreCase("")) {
      return DEFAULT_SYNC_INTERVAL;
    }

    long interval = Long.valueOf(textValue);
    if (interval < MIN_SYNC_INTERVAL) {
      Log.w(TAG, "Provided sync interval (" + interval + " ms) is to low. Setting to minimum " + MIN_SYNC_INTERVAL + " ms.");
      interval = MIN_SYNC_INTERVAL;
    }

    return interval;
  }

  /**
   * Any non-null value is used in its String.valueOf form, e.g. Integer 5 becomes 5; null and
   * empty text both become null, which lets callers treat them alike.
   */
  private String blankAwareString(@Nullable Object value) {
    String text = (value == null) ? null : String.valueOf(value);

    return (text == null || text.equalsIgnoreCase(""))
        ? null
        : text;
  }
  //endregion
}
