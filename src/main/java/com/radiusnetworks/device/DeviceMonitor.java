package com.radiusnetworks.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.util.Log;

import java.util.UUID;

/**
 * DeviceMonitor
 * <p>
 * Utility class for retrieving device information.
 * </p>
 */
public class DeviceMonitor {
  private static final String TAG                = DeviceMonitor.class.getSimpleName();
  private static final String DEVICE_PLATFORM    = "android";
  /**
   * For example, release "7.0", display "NRD90M" and incremental "123" give "7.0+NRD90M-123".
   */
  private static final String DEVICE_BUILD       = Build.VERSION.RELEASE + "+" + Build.DISPLAY + "-" + Build.VERSION.INCREMENTAL;
  private static final String DEVICE_MODEL;
  private static final String FRAMEWORK_PREFERENCE_FILE = "rn_framework_app_info";
  private static final String APP_ID_KEY               = "rn_framework_app_id";
  private static final String UNKNOWN_VALUE_PLACEHOLDER = "unknown";
  /**
   * Generated once per process. It is the fallback app ID until setAppContext runs, and again
   * whenever no valid ID is stored. generateAppId then persists it, so later launches reuse it.
   */
  private static final String APP_ID_BASE               = UUID.randomUUID().toString();
  /**
   * Always "unknown-unknown-unknown"; it stands until generateAppVersion runs.
   */
  private static final String UNKNOWN_APP_VERSION       = formatAppVersion(null, null, null);

  // Legacy Preferences
  private static final String LEGACY_CK_DEVICE_ID_FILE = "device_id.xml";
  private static final String LEGACY_PK_APP_ID_KEY     = "radius_proximity_device_id";

  static {
    String manufacturer = Build.MANUFACTURER;
    String device       = Build.MODEL;

    // Avoids repeating the manufacturer when the model already starts with it. Brand "acme",
    // manufacturer "Acme", model "Acme X1" gives "acme Acme X1"; model "X1" gives "acme Acme X1"
    // too.
    if (device.startsWith(manufacturer)) {
      DEVICE_MODEL = Build.BRAND + " " + device;
    } else {
      DEVICE_MODEL = Build.BRAND + " " + manufacturer + " " + device;
    }
  }

  //region Private Variables
  @Nullable
  @VisibleForTesting
  static volatile Context appContext;
  @NonNull
  private static volatile String  appId      = APP_ID_BASE;
  @NonNull
  private static volatile String  appVersion = UNKNOWN_APP_VERSION;
  @NonNull
  private static final    Object  lock       = new Object();
  //endregion


  //region Public Instance Accessors

  /**
   * Retrieves the unique app ID value
   *
   * @return app ID string value
   */
  @NonNull
  public String getAppId() {
    return appId;
  }

  /**
   * Retrieves the app version string
   *
   * @return the package name, version code and version name of the app
   */
  @NonNull
  public String getAppVersion() {
    return appVersion;
  }

  /**
   * Retrieves the Android build number string
   *
   * @return the platform build number
   */
  @NonNull
  public String getBuild() {
    return DEVICE_BUILD;
  }

  /**
   * Retrieves the device model string
   *
   * @return the device model string
   */
  @NonNull
  public String getModel() {
    return DEVICE_MODEL;
  }

  /**
   * Checks the Bluetooth LE hardware availability
   *
   * @return true, if Bluetooth LE is available
   */
  public boolean isBleAvailable() {
    // The volatile field is read once, so the null check and the use see the same context.
    Context context = appContext;

    if (context == null) {
      throw new IllegalStateException("Application context has not been set");
    }

    // Below the API level after JELLY_BEAN_MR1 this returns false without asking the package
    // manager.
    return (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) &&
           context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
  }

  /*
   * provides the framework version
   *
   *  @return A string containing the current framework version
   */
  @NonNull
  public String getFrameworkVersion() {
    return "0.14.0";
  }

  /**
   * Determines the platform type
   * 
   * @return A string containing the platform type
   */
  @NonNull
  public String getPlatform() {
    return DEVICE_PLATFORM;
  }

  //endregion

  //region Public Static Methods
  /**
   * Sets the app context for the device monitor.
   * <p>
   * This method has no effect on repeat calls. The first call's context will be used.
   * </p>
   *
   * @param context a context. The context's application context will be used.
   *
   * @throws  NullPointerException  if {@code context} is null
   */
  public static void setAppContext(@NonNull Context context) {
    // This unsynchronized check is a fast path. The check inside the lock repeats it, so only the
    // first caller initializes; appContext is volatile for this.
    if (context == null) {
      throw new NullPointerException("context cannot be null");
    } else if (appContext != null) {
      return;
    }

    synchronized (lock) {
      if (appContext == null) {
        // Only the application context is kept in the static field, so a passed Activity is not
        // retained.
        Context applicationContext = context.getApplicationContext();
        appContext = applicationContext;

        // Order matters: the legacy ID is migrated into the framework file first, so generateAppId
        // below reads the migrated value.
        cleanLegacyIds(applicationContext);

        generateAppId(applicationContext);
        generateAppVersion(applicationContext);
      }
    }
  }

  //endregion

  //region Private Static Methods
  @VisibleForTesting
  static void reset() {
    // APP_ID_BASE is not regenerated, so tests get the same fallback ID within a process.
    appId      = APP_ID_BASE;
    appContext = null;
    appVersion = UNKNOWN_APP_VERSION;
  }

  @SuppressWarnings("ConstantConditions")
  private static void cleanLegacyIds(@NonNull Context context) {
    // ensure new identifier exists, so value can be migrated
    initLegacyId(context);

    // cleanup consumer kit identifier file, if Android N or above
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // deleteSharedPreferences exists only from API 24 (N); on older versions the legacy file
      // stays.
      context.deleteSharedPreferences(LEGACY_CK_DEVICE_ID_FILE);
    }

    // cleanup proximity kit identifier
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // commit is synchronous, so the key is gone before generateAppId runs.
    prefs.edit()
         .remove(LEGACY_PK_APP_ID_KEY)
         .commit();
  }

  @NonNull
  private static String formatAppVersion(@Nullable String packageId, @Nullable String buildCode, @Nullable String buildVersion) {
    // Each null part becomes "unknown"; ("com.example", "12", null) gives
    // "com.example-12-unknown".
    if (packageId == null) {
      packageId = UNKNOWN_VALUE_PLACEHOLDER;
    }

    if (buildCode == null) {
      buildCode = UNKNOWN_VALUE_PLACEHOLDER;
    }

    if (buildVersion == null) {
      buildVersion = UNKNOWN_VALUE_PLACEHOLDER;
    }

    return packageId + "-" + buildCode + "-" + buildVersion;
  }

  /**
   * Reads the stored ID and round-trips it through UUID, so text that UUID.fromString rejects
   * falls back to APP_ID_BASE.
   */
  private static void generateAppId(@NonNull Context context) {
    SharedPreferences sharedPreferences = context.getSharedPreferences(FRAMEWORK_PREFERENCE_FILE, Context.MODE_PRIVATE);

    String identifier;

    try {
      identifier = sharedPreferences.getString(APP_ID_KEY, null);
      // parsed to verify valid UUID
      identifier = (identifier != null) ? UUID.fromString(identifier).toString() : identifier;
    } catch(Exception e) {
      identifier = null;
      Log.e(TAG, "Error occurred while getting app id", e);
    }

    if (identifier == null) {
      identifier = APP_ID_BASE;
    }

    appId = identifier;
    // The ID is written back even when it came from storage, so a fallback ID becomes persistent.
    // If the write fails the ID is still used for this process.
    if (!sharedPreferences.edit().putString(APP_ID_KEY, appId).commit()) {
      Log.w(TAG, "App ID could not be written to persistent storage.");
    }
  }

  /**
   * If the package is not found, code and version stay null and the result is
   * "<package>-unknown-unknown".
   */
  private static void generateAppVersion(@NonNull Context context) {
    String packageName      = context.getPackageName();
    String versionCode      = null;
    String versionName      = null;

    try {
      @SuppressWarnings("ConstantConditions")
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);

      versionCode = String.valueOf(packageInfo.versionCode);
      versionName = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, "Invalid package name: " + packageName, e);
    }

    appVersion = formatAppVersion(packageName, versionCode, versionName);
  }

  /**
   * Migrates to a common ID from the Proximity Kit root preferences file.
   *
   */
  private static void initLegacyId(@NonNull Context context) {
    // Copies the legacy ID only when the framework file has no ID, so an existing one is never
    // overwritten. If the legacy key is absent, putString with null removes the key, leaving it
    // absent. Any failure is ignored and generateAppId falls back to APP_ID_BASE.
    SharedPreferences appPrefs;
    appPrefs = context.getSharedPreferences(FRAMEWORK_PREFERENCE_FILE, Context.MODE_PRIVATE);

    // only import identifier when missing from new file
    if ((appPrefs == null) || appPrefs.contains(APP_ID_KEY)) {
      return;
    }

    try {
      String oldGuid = PreferenceManager
          .getDefaultSharedPreferences(context)
          .getString(LEGACY_PK_APP_ID_KEY, null);

      appPrefs.edit().putString(APP_ID_KEY, oldGuid).commit();
    } catch (Exception e) { // migration failures are ignored
    }
  }
  //endregion
}
