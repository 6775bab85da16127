/*
 * Connects the CampaignKit beacon and geofence SDK to the app's proximity-integration framework.
 * init stores the params, creates the notification channel on API 26 and later, and starts the SDK
 * through enable only when the stored opt-in flag is true. In PROMPT mode, onCreate shows a dialog
 * whose answer is saved in SharedPreferences. The SDK reports back through the notifier field:
 * place enter and exit events become analytics events, and each found campaign becomes a Message
 * that is stored, then shown as a dialog if an activity is between onResume and onStop, or posted
 * as a system notification otherwise. init must run before any lifecycle or opt-in method, since
 * they all read params.context.
 */
package com.belravel.integrations.radius;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.radiusnetworks.campaignkit.Campaign;
import com.radiusnetworks.campaignkit.CampaignKitManager;
import com.radiusnetworks.campaignkit.CampaignKitNotifier;
import com.radiusnetworks.campaignkit.Configuration;
import com.radiusnetworks.campaignkit.Place;
import com.belravel.common.android.analytics.AnalyticsManager;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.proximityintegrations.ActivityLifecycleConsumer;
import com.belravel.common.integration.proximityintegrations.Integration;
import com.belravel.common.integration.proximityintegrations.Message;
import com.belravel.common.integration.proximityintegrations.OptInProvider;
import com.belravel.common.integration.proximityintegrations.OptInType;
import com.belravel.common.integration.util.URLResolver;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.GregorianCalendar;
import java.util.Properties;

public class RadiusIntegration extends Integration<RadiusIntegration.RadiusParams> implements ActivityLifecycleConsumer, OptInProvider {

    /**
     * Name of the file that addMessageToFile receives for each campaign message built in
     * addMessageForRegion.
     */
    private static final String MessageFile = "radius_messages.ser";
    /**
     * Private SharedPreferences file that holds both flags below; each flag reads as false until
     * it has been written.
     */
    public static final String PREFERENCES_FILE_NAME = "Radius Manager Preferences File Name";
    public static final String PREFERENCE_OPTED_IN = "Radius Pref Has Opted In";
    public static final String PREFERENCE_HAS_ACKED = "Radius Pref Has Acked";
    /**
     * The same ID is used to create the channel in init and to build notifications on API 26 and
     * later, so the two uses must stay equal or the notifications target a channel that was never
     * created.
     */
    public static String RADIUS_NOTIFICATION_CHANNEL_ID = "GIMBAL_NOTIFICATION_CHANNEL_ID";
    /**
     * Used as the channel's description; the name the user sees is the literal passed to the
     * NotificationChannel constructor in init.
     */
    public static String RADIUS_NOTIFICATION_CHANNEL_NAME = "Location based notifications";
    /**
     * Null until the first enable, which creates it once and reuses it after that.
     */
    private CampaignKitManager _ckManager;

    private Context applicationContext;
    /**
     * Set in onResume and cleared in onStop; addMessageForRegion uses it to choose between an
     * in-app dialog and a system notification.
     */
    private Activity currentActivity;
    private RadiusParams params;
    /**
     * Stops onCreate from stacking a second opt-in dialog while one is still open; both dialog
     * buttons set it back to false.
     */
    private boolean currentlyPrompting = false;
    /**
     * Static counter for notification IDs, so every post in the process gets a new ID and does not
     * replace an earlier notification.
     */
    private static int msg_id = 1400;

    public RadiusIntegration(String name) {
        super(name);
    }

    @Override
    public void init(RadiusParams params) {
        this.params = params;
        // This is whatever context the builder received, and it is not converted with
        // getApplicationContext.
        this.applicationContext = params.context;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(RADIUS_NOTIFICATION_CHANNEL_ID, "Beacon notifications", importance);
            channel.setDescription(RADIUS_NOTIFICATION_CHANNEL_NAME);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = applicationContext.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        // The SDK starts here only for a user who already opted in; otherwise the Enable button of
        // the prompt in onCreate calls enable later.
        if (isOptedIn()) {
            enable();
        }
    }

    /**
     * Reads CampaignKit.properties from the app's assets; try-with-resources closes the stream,
     * and a missing or unreadable file becomes an IllegalStateException, so enable fails instead
     * of starting with no configuration.
     */
    private static Configuration loadRadiusConfig(Context context) {
        final Properties properties = new Properties();
        try (InputStream stream = context.getAssets().open("CampaignKit.properties")) {
            properties.load(stream);
        } catch (IOException e) {
            throw new IllegalStateException("Unable to load properties file!", e);
        }

        Configuration config = new Configuration(properties);
        return config;
    }

    /**
     * Decides whether a campaign body is already an app link or must be wrapped as static HTML by
     * ycUrlStringForStaticHtml.
     */
    private static boolean isMessageUrlYCUrl(final String messageUrl) {
        YCUrl ycUrl = new YCUrl(messageUrl);
        if (ycUrl.isYCLink()) {
            return true;
        }

        return false;
    }

    @Override
    public void enable() {
        // getInstance runs only on the first enable; later calls reuse the manager and only set
        // the notifier again and restart it.
        if (_ckManager == null) {
            _ckManager = CampaignKitManager.getInstance(applicationContext, loadRadiusConfig(applicationContext));
        }
        // The notifier is set before start, so callbacks from the first sync reach this class.
        _ckManager.setNotifier(notifier);
        _ckManager.start();
        // A failure in enableGeofences is printed and swallowed, so the manager started above
        // stays running.
        try {
            _ckManager.enableGeofences();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disable() {
        // Does nothing before the first enable; the manager is kept after stop, so a later enable
        // restarts the same instance.
        if (_ckManager != null) {
            _ckManager.disableGeofences();
            _ckManager.stop();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, final Activity activity) {
        // The prompt appears only in PROMPT mode, for a user who is not opted in and has never
        // answered, and only if no prompt is open. Both buttons save the acknowledged flag, so
        // after any answer the prompt never returns, even after a restart.
        if (!isOptedIn() && params.optInType == OptInType.PROMPT && !optInRequestAcknowledged() && !currentlyPrompting) {
            this.currentlyPrompting = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(params.optInTitle).setMessage(params.optInDescription)
                    .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Order on Enable: save the answer, clear the guard, save the opt-in
                            // flag (which also records the analytics event), then start the SDK.
                            acknowledgeOptInRequest();
                            currentlyPrompting = false;
                            optIn();
                            enable();
                        }
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            acknowledgeOptInRequest();
                            currentlyPrompting = false;
                            optOut();
                        }
                    });

            // The third button is added only when terms text was configured through
            // usePromptOptIn.
            if (!TextUtils.isEmpty(params.optinTerms)) {
                builder.setNeutralButton("Terms of\nService", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String termsUrl = null;
                        try {
                            // The title query is appended before encoding, so the whole string
                            // travels as the single url parameter of the WEBSITE link. For
                            // example, "t" becomes "t%3Ftitle%3DTERMS+OF+SERVICE".
                            String encodedTitle = URLEncoder.encode(params.optinTerms+ "?title=TERMS OF SERVICE", "UTF-8");
                            termsUrl = "yc://feature/WEBSITE/?url=" + encodedTitle;
                        } catch (UnsupportedEncodingException e) {
                            Log.e("GimbalV2IntLib", "UTF-8 is not a valid character encoding");
                        }

                        if (termsUrl != null) {
                            // DO_NOT_LAUNCH makes the resolver return an intent instead of
                            // starting it; a null result means the link did not resolve, and the
                            // tap then does nothing.
                            Intent intent = params.resolver.intentForUrl(termsUrl, activity, URLResolver.LaunchType.DO_NOT_LAUNCH);

                            if (intent != null) {
                                // NEW_TASK is added only when no activity is recorded as resumed.
                                if (currentActivity == null) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }

                                activity.startActivity(intent);
                            }
                        }
                    }
                });
            }
            builder.show();
        }
    }

    @Override
    public void onResume(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    /**
     * Registered on the manager in enable; the manager delivers all campaign and place events to
     * this object.
     */
    CampaignKitNotifier notifier = new CampaignKitNotifier() {

        @Override
        public void didSync() {
            Log.i("Radius", "didSync.");
        }

        @Override
        public void didFindCampaign(final Campaign campaign) {
            Log.i("Radius", "did find campaign");
            try {
                addMessageForRegion(campaign);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void didFailSync(Exception exception) {

        }

        @Override
        public void didDetectPlace(Place place, CampaignKitNotifier.CKEventType eventType) {
            Log.i("Radius","didDetectPlace in App.  EventType: " + eventType.toString() + "  Place: " + place.toString());
            // Starts an analytics session if there is none, using the application context; the
            // events below are recorded only if a session exists after that attempt.
            if (!AnalyticsManager.hasCurrentSession() && params.context != null) {
                AnalyticsManager.startSession(params.context.getApplicationContext(), true);
            }

            if (AnalyticsManager.hasCurrentSession() ) {
                // Only enter and exit events are recorded; every other event type is just logged.
                if (eventType == CampaignKitNotifier.CKEventType.CKEventDidEnterRegion) {
                    AnalyticsManager.registerBeaconPlaceEnterEvent(place.getId(), place.getName());
                } else if (eventType == CampaignKitNotifier.CKEventType.CKEventDidExitRegion) {
                    AnalyticsManager.registerBeaconPlaceExitEvent(place.getId(), place.getName());
                }
            }
        }
    };

    private void addMessageForRegion(final Campaign campaign) throws MalformedURLException {
        // The campaign is marked as viewed before anything else is done with it.
        _ckManager.setCampaignViewed(campaign);

        final String title = campaign.getTitle();
        final String description = campaign.getMessage();
        // A null body becomes an empty string; if that is not a YC link, ycUrlStringForStaticHtml
        // returns null for it, and the notification path then opens the message center.
        String messageUrl = campaign.getBody() == null ? "" : campaign.getBody();
        Log.i("Radius", "Campaign message is: " + campaign.getMessage());
        Log.i("Radius", "Campaign title is: " + campaign.getTitle());
        Log.i("Radius", "Campaign body is: " + campaign.getBody());
        Log.i("Radius", "Campaign id is: " + campaign.getId());
        Log.i("Radius", "Campaign isActive= " + campaign.isActive() + " isForegroundOnly= " + campaign.isForegroundOnly());

        if (!AnalyticsManager.hasCurrentSession() && params.context != null) {
            AnalyticsManager.startSession(params.context.getApplicationContext(), true);
        }

        if (AnalyticsManager.hasCurrentSession()) {
            AnalyticsManager.registerBeaconCommunicationReceived(campaign.getId(), title);
        }

        // A body that is not an app link is treated as raw HTML and wrapped in a RADIUS_CAMPAIGN
        // link.
        if (!isMessageUrlYCUrl(messageUrl)) {
            messageUrl = ycUrlStringForStaticHtml(messageUrl);
        }

        final Message message = new Message(title, description, messageUrl);
        message.setId(campaign.getId());
        message.setDate(new GregorianCalendar().getTime());

        // The message is stored before it is shown, so it is kept whether the user opens it or
        // cancels.
        addMessageToFile(message, applicationContext, MessageFile, true);
        Log.i("Radius", "New Message received - title = " + title + ", description = " + description + ", url = " + messageUrl);

        // A foreground activity gets an in-app dialog; otherwise a system notification is posted.
        if (currentActivity != null) {
            showDialog(message);
        } else {
            dispatchNotification(message);
        }
    }

    private void showDialog(final Message message) {
        // Copies the field once, because onStop can null it before the posted runnable runs; the
        // dialog stays tied to the activity checked here.
        final Activity activity = currentActivity;
        if (activity == null) {
            dispatchNotification(message);
            return;
        }
        // The dialog is built on the UI thread, whichever thread delivered the campaign.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                new AlertDialog.Builder(activity).setTitle(message.title).setMessage(message.description)
                        .setPositiveButton("View", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                if (!AnalyticsManager.hasCurrentSession() ) {
                                    AnalyticsManager.startSession(activity.getApplicationContext(), true);
                                }

                                if (AnalyticsManager.hasCurrentSession()) {
                                    AnalyticsManager.registerBeaconClickthrough(message.id, message.yc_url);
                                }

                                // When the message link does not resolve, the View button falls
                                // back to the message center; if that also fails, the tap does
                                // nothing.
                                Intent messageIntent = params.resolver.intentForUrl(message.yc_url, activity, URLResolver.LaunchType.DO_NOT_LAUNCH);
                                if (messageIntent == null) {
                                    messageIntent = params.resolver.intentForUrl(new String("yc://feature/MESSAGE_CENTER"), activity, URLResolver.LaunchType.DO_NOT_LAUNCH);
                                }
                                if (messageIntent != null) {
                                    // NEW_TASK is added always here, unlike the terms button,
                                    // which adds it only when no activity is recorded.
                                    messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(messageIntent);
                                }
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d("Footmarks", "Cancel clicked");
                    }
                }).show();
            }
        });
    }

    private void dispatchNotification(final Message message) {
        // getNotification returns null when no intent resolves, and then nothing is posted.
        Notification notification = getNotification(message.title, message.description, message.yc_url);

        if (notification != null) {
            NotificationManager notificationManager = (NotificationManager) params.context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Post-increment: the first notification uses 1400 and the next 1401. The counter is
            // static, so it is shared across instances and starts again at 1400 when the process
            // restarts.
            notificationManager.notify(msg_id++, notification);
        }
    }

    private Notification getNotification(String title, String description, String url) {
        Intent notificationIntent;

        // A null or empty URL falls back to the message center link.
        if (url != null && url.length() > 0) {
            notificationIntent = params.resolver.intentForUrl(url, params.context, URLResolver.LaunchType.DO_NOT_LAUNCH);
        } else {
            // default to open message center if no url is set
            notificationIntent = params.resolver.intentForUrl("yc://feature/MESSAGE_CENTER", params.context, URLResolver.LaunchType.DO_NOT_LAUNCH);
        }

        if (notificationIntent != null) {
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With request code 0 and FLAG_UPDATE_CURRENT, intents that Android treats as equal
            // share one PendingIntent, and its extras are replaced by those of the latest
            // notification.
            PendingIntent contentIntent = PendingIntent.getActivity(params.context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification;

            // The API 26 and later builder needs the channel ID; the older builder has no
            // channels. In both, the light is the ARGB color shown, on for 500 ms and off for 200
            // ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = new Notification.Builder(applicationContext, RADIUS_NOTIFICATION_CHANNEL_ID).setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                        .setSmallIcon(params.notificationIconId).setContentTitle(title).setContentText(description).setLights(0xFF31A2DD, 500, 200)
                        .setContentIntent(contentIntent).setAutoCancel(true).build();
            } else {
                Notification.Builder builder = new Notification.Builder(applicationContext);
                notification = builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE).setSmallIcon(params.notificationIconId).setContentTitle(title)
                        .setContentText(description).setLights(0xFF31A2DD, 500, 200).setContentIntent(contentIntent).setAutoCancel(true).build();
            }
            return notification;
        } else {
            return null;
        }
    }

    /**
     * Returns null for null or empty input; otherwise the whole HTML is URL-encoded into the
     * statichtml parameter. For example, "<p>Hi</p>" becomes "%3Cp%3EHi%3C%2Fp%3E". If encoding
     * throws, the parameter is left empty.
     */
    private String ycUrlStringForStaticHtml(String staticHtmlString) {
        String url = null;
        if (!TextUtils.isEmpty(staticHtmlString)) {
            String encodedHtml = "";
            try {
                encodedHtml = URLEncoder.encode(staticHtmlString, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            url = "yc://feature/RADIUS_CAMPAIGN?statichtml=" + encodedHtml;
        }
        return url;
    }

    @Override
    public void optIn() {
        // A session can be started only when an activity is known; the opt-in event needs a
        // session, but the flag below is saved in every case.
        if (!AnalyticsManager.hasCurrentSession() && currentActivity != null) {
            AnalyticsManager.startSession(currentActivity.getApplicationContext());
        }

        if (AnalyticsManager.hasCurrentSession() ) {
            AnalyticsManager.registerBeaconOptInEvent();
        }

        SharedPreferences preferences = params.context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        // commit writes the preference synchronously before returning.
        preferences.edit().putBoolean(PREFERENCE_OPTED_IN, true).commit();
    }

    @Override
    public void optOut() {
        // The opt-out event is recorded only when the user was opted in, so declining a first
        // prompt sends no event; the flag is still written as false.
        if (isOptedIn()) {
            if (!AnalyticsManager.hasCurrentSession() && currentActivity != null) {
                AnalyticsManager.startSession(currentActivity.getApplicationContext());
            }

            if (AnalyticsManager.hasCurrentSession() ) {
                AnalyticsManager.registerBeaconOptOutEvent();
            }
        }

        SharedPreferences preferences = params.context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(PREFERENCE_OPTED_IN, false).commit();
    }

    @Override
    public boolean isOptedIn() {
        SharedPreferences preferences = params.context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        // Defaults to false, so a fresh install counts as not opted in until optIn runs.
        return preferences.getBoolean(PREFERENCE_OPTED_IN, false);
    }

    @Override
    public boolean optInRequestAcknowledged() {
        SharedPreferences preferences = params.context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(PREFERENCE_HAS_ACKED, false);
    }

    @Override
    public void acknowledgeOptInRequest() {
        SharedPreferences preferences = params.context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(PREFERENCE_HAS_ACKED, true).commit();
    }

    /**
     * Immutable settings for init; the constructor is package-private, so code outside this
     * package goes through Builder.
     */
    public static class RadiusParams {

        public final Context context;
        public final com.belravel.common.integration.proximityintegrations.OptInType optInType;
        public final String optInTitle;
        public final String optInDescription;
        public final String optinTerms;
        public final URLResolver resolver;
        public final int notificationIconId;

        RadiusParams(Context context, com.belravel.common.integration.proximityintegrations.OptInType optInType, String optInTitle, String optInDescription,
                     String optinTerms, URLResolver resolver, int notificationIconId) {
            this.context = context;
            this.optInType = optInType;
            this.optInTitle = optInTitle;
            this.optInDescription = optInDescription;
            this.optinTerms = optinTerms;
            this.resolver = resolver;
            this.notificationIconId = notificationIconId;
        }

        public static class Builder {
            private Context context;
            /**
             * Defaults to ALWAYS; useOnbaordingOptIn and usePromptOptIn each replace it, and the
             * last call wins. Only PROMPT makes onCreate show a dialog.
             */
            private com.belravel.common.integration.proximityintegrations.OptInType optinType = com.belravel.common.integration.proximityintegrations.OptInType.ALWAYS;
            private String optInTitle;
            private String optInMsg;
            private String optInTerms;
            private URLResolver resolver;
            private int iconId;

            public Builder withContext(Context c) {
                this.context = c;
                return this;
            }

            public Builder withIconId(int id) {
                this.iconId = id;
                return this;
            }

            public Builder useOnbaordingOptIn() {
                this.optinType = com.belravel.common.integration.proximityintegrations.OptInType.ONBOARDING;
                return this;
            }

            /**
             * optInTerms may be null or empty, which leaves the terms button off the prompt.
             */
            public Builder usePromptOptIn(String optInTitle, String optInMsg, String optInTerms) {
                this.optinType = com.belravel.common.integration.proximityintegrations.OptInType.PROMPT;
                this.optInTitle = optInTitle;
                this.optInMsg = optInMsg;
                this.optInTerms = optInTerms;
                return this;
            }

            public Builder withUrlResolver(URLResolver resolver) {
                this.resolver = resolver;
                return this;
            }

            /**
             * Only context and resolver are required. iconId stays 0 if withIconId is never
             * called, and the title and message stay null unless usePromptOptIn set them.
             */
            public RadiusParams build() {
                if (context == null) {
                    throw new IllegalArgumentException("Context cannot be null");
                }

                if (resolver == null) {
                    throw new IllegalArgumentException("Resolver cannot be null");
                }

                return new RadiusParams(context, optinType, optInTitle, optInMsg, optInTerms, resolver, iconId);
            }
        }
    }
}
