/*
 * Sets up the Warriors app process. At creation it wires Localytics analytics, runs the base
 * application startup, and then registers Hue game push handling, the Feed.fm player and the
 * Facebook SDK. Push intents pass through interceptors registered with BetterC2DMManager, and an
 * interceptor consumes an intent by returning true. App-wide analytics events posted on the RxBus
 * are forwarded to one shared LocalyticsEventHandler held in a field. The unit-test-gated hook
 * sets up the Radius beacon integration, a settings toggle that opts in or out of it, and a URL
 * resolver for its campaign links.
 */
package com.belravel.nba.mobile.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import com.facebook.FacebookSdk;
import com.localytics.android.AnalyticsListener;
import com.localytics.android.Localytics;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.analytics.events.AnalyticsBannerAdPageViewEvent;
import com.belravel.common.android.analytics.events.AnalyticsInMarketStatus;
import com.belravel.common.android.analytics.events.AnalyticsPageViewEndEvent;
import com.belravel.common.android.analytics.events.AnalyticsPageViewStartEvent;
import com.belravel.common.android.analytics.events.AnalyticsSponsorAdPageViewEvent;
import com.belravel.common.android.analytics.events.AnalyticsVideoDoneEvent;
import com.belravel.common.android.analytics.events.AnalyticsVideoProgressEvent;
import com.belravel.common.android.analytics.events.AnalyticsVideoStartedEvent;
import com.belravel.common.android.bus.events.PushNotificationRegistrationEvent;
import com.belravel.common.android.integrations.IntegrationYCUrlResolver;
import com.belravel.common.android.integrations.ProximityIntegrationManager;
import com.belravel.common.android.location.events.LocationPermissionAskedEvent;
import com.belravel.common.android.location.events.LocationPermissionGrantedEvent;
import com.belravel.common.android.onboarding.LegacyOnboardingConfig;
import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.util.RxBus;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.hue.HueManager;
import com.belravel.integrations.radius.RadiusIntegration;
import com.belravel.nba.mobile.accounts.BelravelAccountManager;
import com.belravel.nba.mobile.analytics.events.AnalyticsEventArticleOpened;
import com.belravel.nba.mobile.analytics.events.AnalyticsEventGameDetail;
import com.belravel.nba.mobile.analytics.events.AnalyticsEventPlayerDetail;
import com.belravel.nba.mobile.analytics.events.AnalyticsEventSSOAuthComplete;
import com.belravel.nba.mobile.analytics.events.AnalyticsEventSSOLogin;
import com.belravel.nba.mobile.analytics.events.AnalyticsEventSSOLogout;
import com.belravel.nba.mobile.analytics.events.AnalyticsEventSSORegister;
import com.belravel.nba.mobile.analytics.events.AnalyticsProfileUpdatedEvent;
import com.belravel.nba.mobile.analytics.events.HomePageTabPageViewStartedEvent;
import com.belravel.nba.mobile.c2dm.BetterC2DMManager;
import com.belravel.nba.mobile.c2dm.NotificationTag;
import com.belravel.nba.mobile.onboarding.OnboardingActivity;
import com.belravel.nba.mobile.settings.application.CustomSettingsManager;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.web.StaticHtmlWebActivity;
import com.belravel.nba.warriors.R;

import fm.feed.android.playersdk.FeedPlayerService;

import java.util.Map;

import rx.functions.Action1;

public class WarriorsApplication extends NBAMobileApplication implements ProvideOnboardingConfig {

    /**
     * Created first thing in initLocalytics, before the session listener and RxBus handlers that
     * read it are registered.
     */
    LocalyticsEventHandler localytics;
    
    /**
     * Assigned in initRadius; the settings toggle and its load and save methods read this field
     * whenever the user opens or changes the setting.
     */
    RadiusIntegration radiusIntegration;

    private final static String TORLEVEL_PREFS_FILE = "torlevel preferences file";
    private final static String TORLEVEL_USERID_KEY = "torlevel user id key";

    @Override
    public void onCreate() {
        // Localytics setup runs before super.onCreate, so its push interceptor, session listener
        // and bus handlers are registered before the base class startup code runs.
        initLocalytics();
        super.onCreate();
        // Registers the Hue interceptor and the two Hue notification tags, whose ids match the
        // cases handled in HuePushInterceptor.intercept.
        BetterC2DMManager.registerPushInterceptor(new HuePushInterceptor(getApplicationContext()));
        BetterC2DMManager.addIntegrationPushTag(HuePushInterceptor.getHueStartTag());
        BetterC2DMManager.addIntegrationPushTag(HuePushInterceptor.getHueEndTag());
        // The player service is given the application context rather than this instance, together
        // with the app's credentials.
        FeedPlayerService.initialize(getApplicationContext(), "FEED_FM_TOKEN_PLACEHOLDER", "FEED_FM_SECRET_PLACEHOLDER");

        // The guard means the Facebook SDK is initialised at most once, even if it was already set
        // up elsewhere.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(this);
        }
    }

    @Override
    public Intent getOnboardingIntent(Context context) {
        return OnboardingActivity.createIntent(context);
    }

    @Override
    public boolean onboardingNeedsShown() {
        return LegacyOnboardingConfig.getInstance().hasOnBoardingPagesToShow();
    }

    @Override
    public OnboardingConfig provideInstance() {
        return LegacyOnboardingConfig.getInstance();
    }

    /**
     * Radius is set up only through this base-class hook, not directly in onCreate.
     */
    @Override
    protected void unitTestGatedInit(){
        initRadius();
    }

    /**
     * Consumes Hue game pushes and hands them to HueManager. It keeps the application context
     * passed in from onCreate, not an activity.
     */
    private static class HuePushInterceptor extends BetterC2DMManager.PushInterceptor {
        private Context context;

        public HuePushInterceptor(Context context) {
            super("HuePushInterceptor");
            this.context = context;
        }

        @Override
        public boolean intercept(Intent intent) {
            // Both extras are required, and a push lacking either one is not consumed.
            String ycType = intent.getStringExtra("ycType");
            String tag = intent.getStringExtra("tag");
            if(ycType == null || tag == null)
                return false;

            // Any push whose ycType is HUE is consumed, even when its tag matches neither case.
            // For example, tag HUE_START_GAME calls messagesIntercepted(context, 100) and returns
            // true, while an unrecognised tag does nothing and still returns true.
            if(ycType.equals("HUE")){

                switch(tag){
                    case "HUE_START_GAME":
                        HueManager.getInstance().messagesIntercepted(context, 100);
                        break;
                    case "HUE_END_GAME":
                        HueManager.getInstance().messagesIntercepted(context, 633);
                        break;
                }

                return true;
            }

            return false;
        }

        /**
         * Builds a hidden, default-on test tag whose id matches the HUE_START_GAME case in
         * intercept; the end tag below differs only in description and id.
         */
        private static NotificationTag getHueStartTag(){
            NotificationTag tag = new NotificationTag();
            tag.pref_string = "Pref Hue";
            tag.description = "HUE_START_GAME";
            tag.tag_id = "HUE_START_GAME";
            tag.enabled_by_default = true;
            tag.exclusive_id = "";
            tag.hidden = true;
            tag.isTest = true;

            return tag;
        }

        private static NotificationTag getHueEndTag(){
            NotificationTag tag = new NotificationTag();
            tag.pref_string = "Pref Hue";
            tag.description = "HUE_END_GAME";
            tag.tag_id = "HUE_END_GAME";
            tag.enabled_by_default = true;
            tag.exclusive_id = "";
            tag.hidden = true;
            tag.isTest = true;

            return tag;
        }

    }
    
    private void initRadius(){
        // Builds the integration from the onboarding opt-in, the shared URL resolver and the app
        // icon.
        radiusIntegration = new RadiusIntegration("Radius");
        RadiusIntegration.RadiusParams params = new RadiusIntegration.RadiusParams.Builder()
                .withContext(this)
                .useOnbaordingOptIn()
                .withUrlResolver(YCUrlResolver.get())
                .withIconId(R.drawable.app_icon)
                .build();
        
        // The integration is initialised before it is added to the proximity manager. The toggle
        // keeps the same order when turning it back on: it opts in and enables before adding.
        radiusIntegration.init(params);
        ProximityIntegrationManager.addIntegration(radiusIntegration);
        
        //Preference option

        CustomSettingsManager.CustomSetting s = new CustomSettingsManager.CustomBooleanSetting("Enable Beacon Communications", CustomSettingsManager.CustomSetting.CustomType.ONOFF){
            @Override
            public void loadSetting() {
                // The toggle shows the integration's live opt-in state rather than a separately
                // stored preference.
                currentSettingValue = radiusIntegration.isOptedIn();
            }

            @Override
            public void saveSetting() {
                // The two branches mirror each other. Switching off first removes the integration
                // from the proximity manager, then disables it and records the opt-out. Switching
                // on records the opt-in and enables it before adding it back.
                if(!currentSettingValue){
                    ProximityIntegrationManager.removeIntegration(radiusIntegration);
                    radiusIntegration.disable();
                    radiusIntegration.optOut();
                }
                else{
                    radiusIntegration.optIn();
                    radiusIntegration.enable();
                    ProximityIntegrationManager.addIntegration(radiusIntegration);
                }
            }
        };

        // The toggle is listed under the LOCATION group of custom settings.
        CustomSettingsManager.addCustomSetting("LOCATION", s);
        
        //url resolver
        YCUrlResolver.get().addIntegrationResolver(new IntegrationYCUrlResolver() {
            @Override
            public String[] getFeatures() {
                // Both feature methods return RADIUS_CAMPAIGN, the single key this resolver
                // handles.
                return new String[]{"RADIUS_CAMPAIGN"};
            }

            @Override
            public Intent resolve(YCUrl url, Context context) {
                // The url and statichtml query parameters are passed on unchanged to
                // StaticHtmlWebActivity. It opens titled Campaign, locked to portrait and tagged
                // RADIUS_CAMPAIGN for analytics.
                String campaignUrl = url.getQueryParameter("url");
                String htmlChunk = url.getQueryParameter("statichtml");

                Intent i = new Intent(context, StaticHtmlWebActivity.class);
                i.putExtra("Web activity extra title", "Campaign");
                i.putExtra("Web activity extra url", campaignUrl);
                i.putExtra("Static html chunk web activity extra", htmlChunk);
                i.putExtra("Web activity extra analytics major res", "RADIUS_CAMPAIGN");
                i.putExtra("Web Activity extra lock portrait", true);
                return i;
            }

            @Override
            public String getFeature() {
                return "RADIUS_CAMPAIGN";
            }
        });
    }

    /**************************

    LOCALYTICS

     **************************/
    
    private void initLocalytics(){
        
        localytics = new LocalyticsEventHandler(this, true);

        // Hooks Localytics into the application lifecycle before the manual settings that follow.
        Localytics.autoIntegrate(this);

        //Manually enable the location
        if (checkPermission("android.permission.ACCESS_FINE_LOCATION", Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
            Localytics.setLocationMonitoringEnabled(true);
        }
        
        // If the user has already opted into push, the existing device id is handed over now;
        // later registrations arrive through PushNotificationRegistrationEvent.
        if(BetterC2DMManager.HAS_OPTED_IN)
            Localytics.setPushRegistrationId(BetterC2DMManager.REGISTRATION_DEVICE_ID);

        BetterC2DMManager.registerPushInterceptor(new BetterC2DMManager.PushInterceptor("LocalyticsInterceptor") {
            @Override
            public boolean intercept(Intent intent) {
                // A push with an ll extra is shown by Localytics and consumed. An
                // uninstall-tracking push is consumed without showing anything. Any other intent,
                // or one with no extras, returns false.
                if (intent.getExtras() != null && intent.hasExtra("ll")) {
                    Localytics.displayPushNotification(intent.getExtras());
                    return true;
                } else if (intent.getExtras() != null && intent.hasExtra("localyticsUninstallTrackingPush")) {
                    return true;
                } else return false;
            }
        });
        
        Localytics.setAnalyticsListener(new AnalyticsListener() {
            @Override
            public void localyticsSessionWillOpen(boolean b, boolean b1, boolean b2) {
                // Dimensions are set only when the first flag is true. Market mode is reported as
                // UNKNOWN and location permission as Not Asked here. The two counts become strings
                // by concatenation, so 3 viewed articles gives "3".
                if(b){
                    Localytics.setCustomDimension(0,
                            BelravelAccountManager.isUserAuthenticated() ? "Account sign in" : "Guest");
                    Localytics.setCustomDimension(1, BaseConfig.MarketMode.UNKNOWN.name());
                    Localytics.setCustomDimension(2, BelravelAccountManager.isUserAuthenticated() ? "SSO" : "Guest");
                    Localytics.setCustomDimension(6, "Not Asked");
                    Localytics.setCustomDimension(8, localytics.getViewedArticleCount()+"");
                    Localytics.setCustomDimension(9, localytics.getWatchedVideoCount()+"");

                    // Customer profile fields are set only for signed-in users; guests get the
                    // dimensions alone.
                    if(BelravelAccountManager.isUserAuthenticated()){
                        Localytics.setCustomerId(BelravelAccountManager.getYinzId());
                        Localytics.setCustomerEmail(BelravelAccountManager.getUserEmail());
                        Localytics.setCustomerFirstName(BelravelAccountManager.getUserFirstName());
                        Localytics.setCustomerLastName(BelravelAccountManager.getUserLastName());
                        Localytics.setCustomerFullName(BelravelAccountManager.getUserFullName());
                    }
                }
            }

            @Override
            public void localyticsSessionWillClose() {

            }

            @Override
            public void localyticsSessionDidOpen(boolean b, boolean b1, boolean b2) {

            }

            @Override
            public void localyticsDidTagEvent(String s, Map<String, String> map, long l) {

            }
        });

        Localytics.setLoggingEnabled(true);

        // Of these lifecycle callbacks only onNewIntent does anything. It passes the new intent to
        // Localytics, so intents delivered to an activity that is already running still reach it.
        YinzActivity.registerLifecycleExtension(new YinzActivity.ActivityLifecycleExtensionExt() {
            @Override
            public void onActivityCreated(Activity paramActivity) {

            }

            @Override
            public void onActivityStarted(Activity paramActivity) {

            }

            @Override
            public void onActivityResumed(Activity paramActivity) {

            }

            @Override
            public void onActivityPaused(Activity paramActivity) {

            }

            @Override
            public void onActivityStopped(Activity paramActivity) {

            }

            @Override
            public void onActivityDestroyed(Activity paramActivity) {

            }

            @Override
            public void onUserInteraction(Activity activity) {

            }

            @Override
            public void onNewIntent(Activity activity, Intent intent) {
                Localytics.onNewIntent(activity, intent);
            }
        });

        // Most registrations below forward one event type from the app-wide bus to the matching
        // method of the shared handler. The push-registration and location-permission handlers
        // also update Localytics directly.
        RxBus rxBus = RxBus.getInstance();

        rxBus.register(PushNotificationRegistrationEvent.class, new Action1<PushNotificationRegistrationEvent>() {
            @Override
            public void call(PushNotificationRegistrationEvent pushNotificationRegistrationEvent) {
                // A null registration id is ignored, so any id already given to Localytics stays
                // in place.
                if(pushNotificationRegistrationEvent.registrationId!=null)
                    Localytics.setPushRegistrationId(pushNotificationRegistrationEvent.registrationId);
            }
        });

        rxBus.register(AnalyticsPageViewStartEvent.class, new Action1<AnalyticsPageViewStartEvent>() {
            @Override
            public void call(AnalyticsPageViewStartEvent e) {
                localytics.startPageView(e);
            }
        });

        rxBus.register(AnalyticsPageViewEndEvent.class, new Action1<AnalyticsPageViewEndEvent>() {
            @Override
            public void call(AnalyticsPageViewEndEvent e) {
                localytics.endPageView(e);
            }
        });

        rxBus.register(AnalyticsInMarketStatus.class, new Action1<AnalyticsInMarketStatus>() {
            @Override
            public void call(AnalyticsInMarketStatus marketStatus) {
                localytics.inMarketUpdate(marketStatus);
            }
        });

        rxBus.register(LocationPermissionAskedEvent.class, new Action1<LocationPermissionAskedEvent>() {
            @Override
            public void call(LocationPermissionAskedEvent e) {
                localytics.locationPermissionAsked();
            }
        });

        rxBus.register(LocationPermissionGrantedEvent.class, new Action1<LocationPermissionGrantedEvent>() {
            @Override
            public void call(LocationPermissionGrantedEvent e) {
                // Location monitoring follows the answer in both directions, so a refusal turns it
                // off even if it was enabled at startup.
                localytics.locationPermissionGranted(e.granted);
                if(e.granted)
                    Localytics.setLocationMonitoringEnabled(true);
                else
                    Localytics.setLocationMonitoringEnabled(false);
            }
        });

        rxBus.register(AnalyticsEventSSOLogout.class, new Action1<AnalyticsEventSSOLogout>() {
            @Override
            public void call(AnalyticsEventSSOLogout e) {
                localytics.userLoggedOut();
            }
        });

        rxBus.register(AnalyticsEventSSORegister.class, new Action1<AnalyticsEventSSORegister>() {
            @Override
            public void call(AnalyticsEventSSORegister e) {
                localytics.userRegistered(e);
            }
        });

        rxBus.register(AnalyticsEventSSOLogin.class, new Action1<AnalyticsEventSSOLogin>() {
            @Override
            public void call(AnalyticsEventSSOLogin e) {
                localytics.userLogin(e);
            }
        });

        rxBus.register(AnalyticsEventSSOAuthComplete.class, new Action1<AnalyticsEventSSOAuthComplete>() {
            @Override
            public void call(AnalyticsEventSSOAuthComplete e) {
                localytics.authComplete(e);
            }
        });

        rxBus.register(AnalyticsProfileUpdatedEvent.class, new Action1<AnalyticsProfileUpdatedEvent>() {
            @Override
            public void call(AnalyticsProfileUpdatedEvent e) {
                localytics.userProfileUpdated(e);
            }
        });


        rxBus.register(AnalyticsEventArticleOpened.class, new Action1<AnalyticsEventArticleOpened>() {
            @Override
            public void call(AnalyticsEventArticleOpened e) {
                localytics.newsArticleOpened(e);
            }
        });



        rxBus.register(HomePageTabPageViewStartedEvent.class, new Action1<HomePageTabPageViewStartedEvent>() {
            @Override
            public void call(HomePageTabPageViewStartedEvent e) {
                localytics.startHomeTabView(e);
            }
        });

        
        rxBus.register(AnalyticsEventPlayerDetail.class, new Action1<AnalyticsEventPlayerDetail>() {
            @Override
            public void call(AnalyticsEventPlayerDetail e) {
                localytics.playerDetailVeiwed(e);
            }
        });


        rxBus.register(AnalyticsVideoDoneEvent.class, new Action1<AnalyticsVideoDoneEvent>() {
            @Override
            public void call(AnalyticsVideoDoneEvent e) {
                localytics.videoViewEnded(e);
            }
        });

        rxBus.register(AnalyticsVideoStartedEvent.class, new Action1<AnalyticsVideoStartedEvent>() {
            @Override
            public void call(AnalyticsVideoStartedEvent e) {
                localytics.videoViewStarted(e);
            }
        });

        rxBus.register(AnalyticsVideoProgressEvent.class, new Action1<AnalyticsVideoProgressEvent>() {
            @Override
            public void call(AnalyticsVideoProgressEvent e) {
                localytics.videoViewProgress(e);
            }
        });


        rxBus.register(AnalyticsEventGameDetail.class, new Action1<AnalyticsEventGameDetail>() {
            @Override
            public void call(AnalyticsEventGameDetail e) {
                localytics.gameDetailViewed(e);
            }
        });

        rxBus.register(AnalyticsBannerAdPageViewEvent.class, new Action1<AnalyticsBannerAdPageViewEvent>() {
            @Override
            public void call(AnalyticsBannerAdPageViewEvent e) {
                localytics.bannerAdPAgeView(e);
            }
        });

        rxBus.register(AnalyticsSponsorAdPageViewEvent.class, new Action1<AnalyticsSponsorAdPageViewEvent>() {
            @Override
            public void call(AnalyticsSponsorAdPageViewEvent e) {
                localytics.sponsorAdPageView(e);
            }
        });
    }
}
