package com.radiusnetworks.api;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;
import android.support.annotation.NonNull;

import com.radiusnetworks.device.DeviceMonitor;

import java.net.HttpURLConnection;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helpers that attach the standard request headers to a connection. Each must run before the
 * connection is opened, because URLConnection rejects request properties once it is connected.
 */
public final class CommonApi {
    private static final String AUTH_HEADER = "Authorization";
    private static final String TOKEN_AUTH = "Token token=%s";
    private static final String ACCEPT_HEADER = "Accept";
    private static final String APPLICATION_JSON = "application/json";
    private static final String APP_ID_HEADER = "RN-AppID";
    private static final String FRAMEWORK_VERSION_HEADER = "RN-FrameworkVersion";
    private static final String DEVICE_PLATFORM_HEADER = "RN-DevicePlatform";
    private static final String BLUETOOTH_ENABLED_HEADER = "RN-BluetoothEnabled";
    private static final String BLUETOOTH_AUTH_HEADER = "RN-BluetoothAuthorizationStatus";
    private static final String BLUETOOTH_AUTH_STATUS = "true";
    private static final String APP_VERSION_HEADER = "RN-AppVersion";
    private static final String SYS_TIME_HEADER = "RN-SysTime";
    private static final String SYS_TIMEZONE_HEADER = "RN-SysTimeZone";
    private static final String SYS_LOCALE_HEADER = "RN-SysLocale";
    private static final String DEVICE_MODEL_HEADER = "RN-DeviceModel";
    private static final String DEVICE_VERSION_HEADER = "RN-DeviceVersion";

    /**
     * Adds an extended set of device data as http headers to the passed in connection.
     *
     * @param conn The connection to attach the header properties to.
     * @throws NullPointerException If the connection is null
     */
    public static void setAnalyticHeaders(@NonNull HttpURLConnection conn) {
        if (conn == null) {
            throw new NullPointerException("conn cannot be null");
        }

        DeviceMonitor deviceMonitor = new DeviceMonitor();
        // addRequestProperty appends, so calling this method twice on one connection sends each of
        // these headers twice.
        conn.addRequestProperty(DEVICE_PLATFORM_HEADER, deviceMonitor.getPlatform());
        conn.addRequestProperty(BLUETOOTH_ENABLED_HEADER, Boolean.toString(isBluetoothEnabled()));
        // The authorization status header is always sent as "true"; it is not read from the
        // device.
        conn.addRequestProperty(BLUETOOTH_AUTH_HEADER, BLUETOOTH_AUTH_STATUS);
        conn.addRequestProperty(APP_VERSION_HEADER, deviceMonitor.getAppVersion());
    }

    /**
     * Add the stock device properties to the connection as header properties.
     *
     * @param conn connection to add properties to.
     * @throws NullPointerException If conn is null
     */
    public static void setDebugHeaders(@NonNull HttpURLConnection conn) {
        if (conn == null) {
            throw new NullPointerException("conn cannot be null");
        }

        DeviceMonitor deviceMonitor = new DeviceMonitor();
        // setRequestProperty replaces any earlier value, so repeated calls still leave one value
        // per header. The system time is sent as epoch milliseconds.
        conn.setRequestProperty(SYS_TIME_HEADER, Long.toString(System.currentTimeMillis()));
        conn.setRequestProperty(SYS_TIMEZONE_HEADER, TimeZone.getDefault().getID());
        conn.setRequestProperty(SYS_LOCALE_HEADER, Locale.getDefault().toString());
        conn.setRequestProperty(DEVICE_MODEL_HEADER, deviceMonitor.getModel());
        conn.setRequestProperty(DEVICE_VERSION_HEADER, deviceMonitor.getBuild());
    }

    /**
     * Setup the header properties required for all calls to the API server.
     *
     * @param conn        The connection to add the request properties to.
     * @param accessToken The access token; no authorization header is added if null or empty.
     * @throws NullPointerException If conn is null.
     */
    public static void setRequiredHeaders(@NonNull HttpURLConnection conn, String accessToken) {
        if (conn == null) {
            throw new NullPointerException("conn cannot be null");
        }

        DeviceMonitor deviceMonitor = new DeviceMonitor();
        if (accessToken != null && accessToken.length() > 0) {
            // With the token "abc" the header reads "Token token=abc". A null or empty token sends
            // no Authorization header at all.
            conn.addRequestProperty(AUTH_HEADER, String.format(TOKEN_AUTH, accessToken));
        }
        conn.addRequestProperty(ACCEPT_HEADER, APPLICATION_JSON);
        conn.addRequestProperty(APP_ID_HEADER, deviceMonitor.getAppId());
        conn.addRequestProperty(FRAMEWORK_VERSION_HEADER, deviceMonitor.getFrameworkVersion());
    }

    private static boolean isBluetoothEnabled() {
        // BluetoothAdapter does not exist before API 5, so older devices report Bluetooth as off.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) {
            return false;
        }
        // getDefaultAdapter returns null on hardware without Bluetooth, and that case also reports
        // false.
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        return (ba != null && ba.isEnabled());
    }
}
