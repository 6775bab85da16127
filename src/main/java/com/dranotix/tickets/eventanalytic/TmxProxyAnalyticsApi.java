/*
 * Implements AnalyticsApi as a lazily created singleton that turns tracking calls into events on
 * one AnalyticsQueue. The constructor builds a device-info JSON once and stores it on the queue.
 * It then travels in every batch and is also the payload of trackDevice. Implemented tracking
 * methods build an optional el string, wrap it with createEvent and enqueue it, while methods with
 * empty bodies record nothing. clearCache, forceSend, setApiKey and setBatchSize pass straight to
 * the queue.
 */
package com.dranotix.tickets.eventanalytic;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dranotix.tickets.entry.PresenceEntry;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.DeviceIdUtils;
import com.dranotix.tickets.util.Log;

import org.json.JSONObject;

public class TmxProxyAnalyticsApi implements AnalyticsApi {
    private final AnalyticsQueue analyticsQueue;
    private final Context appContext;
    /**
     * Set by the first getInstance call and never reset in this class.
     */
    private static AnalyticsApi instance = null;

    /**
     * Uses AnalyticsQueue's simple name, so this class logs under that tag.
     */
    private static final String TAG = AnalyticsQueue.class.getSimpleName();

    /**
     * The HMAC id stored in the device info is read from TokenManager when the instance is built.
     * The queue gets the context as passed, while appContext is the application context.
     */
    private TmxProxyAnalyticsApi(Context context, String hmacId) {
        this.appContext = context.getApplicationContext();
        this.analyticsQueue = new AnalyticsQueue(context);
        analyticsQueue.setDeviceInfo(buildDeviceInfo(TokenManager.getInstance(context).getHmacId()));
    }

    /**
     * Entries are added in order. An exception, such as the package lookup failing, stops filling
     * at that point, and the partly filled object is still returned.
     */
    private JSONObject buildDeviceInfo(String hmacId) {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("did", DeviceIdUtils.getUniqueUserId(appContext));
            deviceInfo.put("db", Build.BRAND);
            deviceInfo.put("dm", Build.MODEL);
            deviceInfo.put("ot", "Android");
            deviceInfo.put("ov", Build.VERSION.RELEASE);
            deviceInfo.put("apn", appContext.getApplicationInfo().name);
            deviceInfo.put("apid", appContext.getPackageName());

            deviceInfo.put("hhmac", hmacId);

            String versionName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
            deviceInfo.put("apv", versionName);
            deviceInfo.put("sv", CommonUtils.getPsdkVersionString());

            WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                // The size is read from the system resources; the window manager only decides
                // whether it is recorded.
                DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                int height = metrics.heightPixels;
                int width = metrics.widthPixels;
                float density = metrics.density;
                // Height comes first. A 2400 by 1080 pixel screen at density 2.625 gives rpx
                // 2400x1080 and rdp 914x411, since each division is truncated.
                deviceInfo.put("rpx", height + "x" + width);
                deviceInfo.put("rdp", (int)(height/density) + "x" + (int)(width/density));
            }
            deviceInfo.put("nfc",  PresenceEntry.shared.isNfcSupported(appContext));
        } catch (Exception e) {
            Log.e(TAG, "Error building analytics Event for DEVICE_INFO type");
        }
        return deviceInfo;
    }



    /**
     * The context matters only on the first call; later calls return that first instance whatever
     * context they pass.
     */
    public static AnalyticsApi getInstance(Context context) {
        if (instance == null) {
            instance = new TmxProxyAnalyticsApi(context, "");

        }
        return instance;
    }

    /** The instance made by getInstance, or null while none has been made. */
    public static AnalyticsApi getInstanceIfCreated() {
        return instance;
    }

    /**
     * el is success|eventId|rendering, with -1 in place of a null part. For example, true|abc|-1
     * means no rendering was given.
     */
    @Override
    public void renderBarcode(boolean isSuccess, String eventId, String barcodeRendering) {
        JSONObject newEvent = new JSONObject();
        try {
            newEvent.put("el",  String.valueOf(isSuccess) + "|" + (eventId!=null?eventId:"-1") + "|" + (barcodeRendering!=null?barcodeRendering:"-1"));
        } catch (Exception e) {
            Log.e(TAG, "Error building analytics Event");
        }
        JSONObject json = AnalyticsQueue.createEvent(AnalyticsQueue.AnalyticsEventType.RENDER_BARCODE, newEvent);
        analyticsQueue.enqueue(json);
    }

    @Override
    public void screenshotTaken() {
        // Events without data carry only ts and et, with no p property.
        JSONObject json = AnalyticsQueue.createEventWithoutData(AnalyticsQueue.AnalyticsEventType.RET_SCREENSHOT);
        analyticsQueue.enqueue(json);
    }

    @Override
    public void trackDatetimeChanged() {
        JSONObject json = AnalyticsQueue.createEventWithoutData(AnalyticsQueue.AnalyticsEventType.DATETIME_CHANGED);
        analyticsQueue.enqueue(json);
    }

    /**
     * The payload is the device info built in the constructor, sent as the event's p property.
     */
    @Override
    public void trackDevice() {

        JSONObject json = AnalyticsQueue.createEvent(AnalyticsQueue.AnalyticsEventType.DEVICE_INFO, analyticsQueue.getDeviceInfo());
        analyticsQueue.enqueue(json);
    }

    /**
     * el holds only the method string. A null method leaves p as an empty object, because org.json
     * removes a name put with null.
     */
    @Override
    public void trackLogin(TMLoginApi.BackendName backendName, String method, boolean isSuccess) {

        JSONObject newEvent = new JSONObject();
        try {
            String res = method;
            newEvent.put("el", res);
        } catch (Exception e) {
            Log.e(TAG, "Error building analytics Event");
        }

        JSONObject json = AnalyticsQueue.createEvent(AnalyticsQueue.AnalyticsEventType.LOGIN, newEvent);
        analyticsQueue.enqueue(json);
    }

    /**
     * el joins the four values with |. Server s1, ok, not forced and offset 42 give
     * s1|true|false|42.
     */
    @Override
    public void trackNtpTimeSync(String server_name, boolean isOk, boolean isForced, long offset) {
        JSONObject newEvent = new JSONObject();
        try {
            String res = server_name + "|" + isOk + "|" + isForced + "|" + offset;
            newEvent.put("el", res);
        } catch (Exception e) {
            Log.e(TAG, "Error building analytics Event for DEVICE_INFO type");
        }

        JSONObject json = AnalyticsQueue.createEvent(AnalyticsQueue.AnalyticsEventType.NTP_SYNC, newEvent);
        analyticsQueue.enqueue(json);
    }

    @Override
    public void trackTicketDetails(String eventId) {

    }

    @Override
    public void trackEntryMethod(String eventId, AnalyticsConstants.EntryType entryType) {

    }

    @Override
    public void trackWallet(String eventId) {

    }

    @Override
    public void trackLogout(String eventId, TMLoginApi.BackendName backendName) {

    }

    @Override
    public void trackSecureViewNotRefreshed() {
        JSONObject json = AnalyticsQueue.createEventWithoutData(AnalyticsQueue.AnalyticsEventType.SECURE_VIEW_NOT_REFRESHED);
        analyticsQueue.enqueue(json);
    }

    @Override
    public void trackTransferInit(int viewCount) {

    }

    @Override
    public void trackTransferCancel(int viewCount) {

    }

    @Override
    public void trackPostingInitiated(AnalyticsConstants.PostingDetails posting) {

    }

    @Override
    public void trackPostingEdit(AnalyticsConstants.PostingDetails posting) {

    }

    @Override
    public void trackPostingCancelled(int listingTicketsNumber, String postingId) {

    }

    @Override
    public void trackAccountDetails(AnalyticsConstants.AccountDetails accountDetails) {

    }

    @Override
    public void trackEventDetails(AnalyticsConstants.EventDetails eventDetails) {

    }

    @Override
    public void clearCache() {
        analyticsQueue.clearQueue();
    }

    /**
     * Sends at most one batch of batchSize events; it does not necessarily empty the queue.
     */
    @Override
    public void forceSend() {
        analyticsQueue.flush();
    }

    @Override
    public void setApiKey(String apiKey) {
        analyticsQueue.setApiKey(apiKey);
    }

    /**
     * Also changes how many queued events trigger an automatic flush in enqueue.
     */
    @Override
    public void setBatchSize(int batchSize) {
        analyticsQueue.setBatchSize(batchSize);
    }
}
