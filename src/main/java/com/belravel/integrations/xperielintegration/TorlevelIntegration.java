/*
 * Keeps one integration per app ID in a static registry filled by init from Builder settings, each
 * wrapping a TorlevelApi used to launch its activity, preload, take push tokens and messages,
 * associate users and register feature callbacks. init must run first: getInstance throws for an
 * unregistered ID, and the static fan-out helpers do nothing while the registry is null or empty.
 * The API object is created lazily, in the constructor when a user ID is known or else on the
 * first launch or preload. At creation it picks up state stored earlier, namely the push token,
 * the queued callbacks and, if no user was set, a dummy user ID. An install ID is generated once
 * and kept in private shared preferences across launches.
 */
package com.belravel.integrations.xperielintegration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.torlevel.android.api.TorlevelApi;
import com.torlevel.android.api.TorlevelApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

@SuppressWarnings("unused")
public class TorlevelIntegration
{
    private static final boolean DEBUG_PUSH = true;

    /**
     * Private preferences file and key under which the install ID is persisted.
     */
    private static final String TORLEVEL_PREFS_FILE = "torlevel preferences file";
    private static final String TORLEVEL_INSTALL_ID = "xpereil install id preference";
    public final String installId;
    public final String appId;
    public final int bgImgId;
    /**
     * The constructor replaces this initializer with the builder's user, which may be null;
     * initTorlevelApi later swaps an empty value for DUMMY_USER_ID.
     */
    public String userId = "dummyUser";
    public final int torlevelBgId;
    public final String gcmEndpointId;
    public final int notificationIconId;
    public final String locationRequired;
    public final String cameraRequired;
    public final String storageRequired;
    public static final String TORLEVEL_FEATURE_ID = "TORLEVEL_FEATURE";
    private static final String DUMMY_USER_ID = "dummyUser";
    /**
     * Becomes true only when initTorlevelApi had to substitute the dummy user ID.
     */
    private boolean usingDummyUserId = false;
    /**
     * Stored so a TorlevelApi created later receives it; setPushToken overwrites it on every
     * instance.
     */
    private String pushToken;
    private String experienceid;
    /**
     * Null until initTorlevelApi runs, and each call to that method replaces it with a new object;
     * most instance and static paths check for null before use.
     */
    private TorlevelApi api;
    private TorlevelParams params;
    /**
     * Callbacks that addCallback could not register because the API did not exist yet, keyed by
     * feature. A second put for the same feature replaces the first, and the map is replayed, not
     * cleared, whenever an API is created.
     */
    private HashMap<String,TorlevelApi.Callback> registeredCallbacks;

    private TorlevelIntegration(TorlevelParams torlevelParams)
    {
        experienceid = torlevelParams.experienceId;
        appId = torlevelParams.appId;
        userId = torlevelParams.userId;
        bgImgId = torlevelParams.bgImgId;
        locationRequired = torlevelParams.locationMsg;
        cameraRequired = torlevelParams.cameraMsg;
        storageRequired = torlevelParams.storageMsg;
        torlevelBgId = torlevelParams.xperieldBgImgId;
        gcmEndpointId = torlevelParams.gcmEndpointId;
        pushToken = torlevelParams.pushToken;
        notificationIconId = torlevelParams.notificatonIconId;
        params = torlevelParams;
        registeredCallbacks = new HashMap<>();

        // The context carried in the params is used here only to open the preferences file.
        SharedPreferences prefs = torlevelParams.context.getSharedPreferences(TORLEVEL_PREFS_FILE, Context.MODE_PRIVATE);
        Log.i("XPERIELINT","User ID when created: "+userId);

        // The install id is generated once and persisted for later launches
        if ( !prefs.contains(TORLEVEL_INSTALL_ID) )
        {
            installId = UUID.randomUUID().toString();
            // commit writes synchronously, so the new ID is on disk before the constructor returns
            // and the next launch takes the else branch.
            prefs.edit().putString(TORLEVEL_INSTALL_ID, installId).commit();
        }
        else
        {
            // The key is known to exist here, so the stored value is returned; the random default
            // is still evaluated on every call.
            installId = prefs.getString(TORLEVEL_INSTALL_ID, UUID.randomUUID().toString());
        }

        // With a null or empty user the API is not built yet; launch or startPreloading builds it
        // later, then substituting the dummy ID.
        if ( !TextUtils.isEmpty(userId) )
            initTorlevelApi();
    }

    /**
     * Null until the first init; afterwards it maps each app ID string to its single integration.
     */
    private static HashMap<String,TorlevelIntegration> instances;

    /**
     * Guards creation of the registry and every insertion into it.
     */
    private static final Object instanceLock = new Object();

    /**
     * Throws RuntimeException when init never ran or no builder resolved to this app ID, so
     * callers such as the launcher activity depend on init running earlier.
     */
    public static TorlevelIntegration getInstance(String appId)
    {
        if ( instances==null || !instances.containsKey(appId) )
            throw new RuntimeException("Torlevel not initialized for App ID: "+appId);

        return instances.get(appId);
    }

    /**
     * Convenience form that wraps one builder in an array for the batch version.
     */
    public static void init(Builder init)
    {
        init(new Builder[]{init});
    }


    /**
     * Creates the registry once under the lock, then builds and registers each builder in order.
     * An app ID already present keeps its first integration, so a later builder with the same app
     * ID is built, with its resources resolved, and then dropped. For example, calling init twice
     * with the same builder leaves the first instance and its settings in place.
     */
    public static void init(Builder[] inits)
    {
        if ( instances==null )
        {
            synchronized(instanceLock)
            {
                if ( instances==null )
                {
                    instances = new HashMap<>();
                }
            }
        }

        synchronized(instanceLock)
        {


            for ( Builder init : inits )
            {
                // build resolves string resources through the builder's context, so withContext
                // and the required resource IDs must already be set.
                TorlevelParams params = init.build();

                if ( !instances.containsKey(params.appId) )
                {
                    instances.put(params.appId, new TorlevelIntegration(params));
                }
            }
        }
    }

    public String toString()
    {
        return "EXPID: "+experienceid+" APPID: "+appId+" GCM: "+gcmEndpointId+" USERID: "+userId;
    }

    /**
     * Only the field changes, so an API already built keeps running. The new ID takes effect at
     * the next launch or associateId, which pass userId to the API; set before the API exists, it
     * also prevents the dummy ID.
     */
    public void setUserId(String aUserId)
    {
        Log.i("XPERIELINT","setting user ID from login: "+aUserId);
        this.userId = aUserId;
    }

    /**
     * Builds the integration's activity intent for the current user and attaches the caller's
     * dialog texts, the integration background drawable and the four text colours from the params.
     * It creates the API first if needed and starts the activity from the given context.
     */
    public void launch(Context context, String backgroundColor, String dlgMsg, String msgCon, String msgEnd, String msgRev)
    {
        if ( api==null )
            initTorlevelApi();

        Intent i = api.getTorlevelActivityIntent(context, userId);
        i.putExtra("BACKGROUND_COLOR", backgroundColor);
        i.putExtra("PROGRESS_DIALOG_MESSAGE", dlgMsg);
        i.putExtra("DRAWABLE_ID_FOR_BACKGROUND_IMAGE", torlevelBgId);
        i.putExtra("PROGRESS_DIALOG_MESSAGE_CONNECTION_WARNING", msgCon);
        i.putExtra("PROGRESS_DIALOG_EXIT_MESSAGE", msgEnd);
        i.putExtra("PROGRESS_DIALOG_MESSAGE_EXIT_WARNING", msgRev);
        i.putExtra("PROGRESS_DIALOG_TEXT_COLOR", params.progressColor);
        i.putExtra("PROGRESS_DIALOG_CONNECTION_WARNING_TEXT_COLOR", params.progressWarningColor);
        i.putExtra("PROGRESS_DIALOG_EXIT_TEXT_COLOR", params.exitColor);
        i.putExtra("PROGRESS_DIALOG_EXIT_WARNING_TEXT_COLOR", params.exitWarningColor);

        // Extra parameters are flattened into a HashMap, which putExtra stores as a Serializable,
        // and a repeated key keeps its last value: ("a","1") then ("a","2") sends a=2.
        if ( params.extraParams!=null && params.extraParams.size()>0 )
        {
            HashMap<String,String> extraParamsMap = new HashMap<>();

            for (android.support.v4.util.Pair<String,String> param : params.extraParams)
            {
                extraParamsMap.put(param.first, param.second);
            }

            i.putExtra("EXTERNAL_PARAMETERS", extraParamsMap);
        }

        context.startActivity(i);
    }

    /**
     * Must run before any API use. An empty user becomes DUMMY_USER_ID and the flag records it,
     * and the API is then created from the experience, app and endpoint IDs.
     */
    private void initTorlevelApi()
    {
        if ( TextUtils.isEmpty(this.userId) )
        {
            Log.i("XPERIELINT","Using dummy user ID");
            this.userId = DUMMY_USER_ID;
            usingDummyUserId = true;
        }

        // start with Experience Id, AppId, gcmEndpointId
        this.api = new TorlevelApi(experienceid, appId, gcmEndpointId);

        // The token is forwarded only when a GCM endpoint was configured, that is, when the
        // builder's endpoint resource ID was above zero.
        if ( pushToken!=null && gcmEndpointId!=null )
            api.setToken(pushToken);

        // Replays callbacks queued before the API existed, so that addCallback calls made earlier
        // are not lost.
        if ( registeredCallbacks!=null )
        {
            for ( String feature : registeredCallbacks.keySet() )
                api.registerCallback(feature, registeredCallbacks.get(feature));
        }

        // The notification icon is set only on Android 5.0 (API 21) and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
            api.setNotificationIcon(notificationIconId);
    }

    /**
     * Initializes the API against the given container, with a callback that does nothing, and then
     * starts preloading; the API is created first if this instance has none yet.
     */
    public void startPreloading(Activity c, ViewGroup container)
    {
        if ( api==null )
            initTorlevelApi();

        if ( api!=null ) {
            api.initializeWithContext(container, new TorlevelApiCallback() {
                @Override
                public void onInitialized() {

                }
            });
            api.startPreloading();
        }
    }

    /**
     * Only updates each instance's field; see setUserId for when the new value is used.
     */
    public static void setAllUserId(String aUserId)
    {
        if ( instances!=null && instances.size()>0 )
        {
            for ( TorlevelIntegration expInt : instances.values() )
            {
                expInt.setUserId(aUserId);
            }
        }
    }

    /**
     * Live APIs with a GCM endpoint get the token now. Every instance also stores it, so a later
     * initTorlevelApi applies it.
     */
    public static void setPushToken(String aToken)
    {
        if ( instances!=null && instances.size()>0 )
        {
            for ( TorlevelIntegration expInt : instances.values() )
            {
                if ( expInt.api!=null && expInt.gcmEndpointId!=null )
                    expInt.api.setToken(aToken);

                expInt.pushToken = aToken;
            }
        }
    }

    /**
     * Returns true as soon as any instance that has a GCM endpoint and a live API recognizes the
     * intent's extras. Instances whose API has not been created yet can never claim a push.
     */
    public static boolean isPushNotificationTorlevel(Intent intent)
    {
        if ( instances!=null && instances.size()>0 )
        {
            for ( TorlevelIntegration expInt : instances.values() )
            {
                if ( expInt.gcmEndpointId!=null && expInt.api!=null && expInt.api.isRemoteNotificationForTorlevel(intent.getExtras()) )
                    return true;
            }
        }

        return false;
    }

    /**
     * Logs every key of the bundle, recursing into nested bundles under their own key; the top
     * level is labelled root.
     */
    private static void logBundleContents(String key, Bundle bundle)
    {
        Log.i("TORLEVEL PUSH_DEBUG", "logging bundle contents for bundle key: "+(key==null?"root":key));

        for ( String k : bundle.keySet() )
        {
            if ( bundle.get(k) instanceof  Bundle )
            {
                logBundleContents(k, (Bundle)bundle.get(k));
            }
            else
            {
                Log.i("TORLEVEL PUSH_DEBUG","key: "+k+" value: "+bundle.get(k));
            }
        }
    }

    /**
     * Logs the incoming extras, then hands the push to the first instance whose endpoint is set,
     * whose API exists and which recognizes the payload, and returns true. Only that one instance
     * receives it, in the registry's iteration order, and the method returns false if none claims
     * it.
     */
    public static boolean handleTorlevelPush(Intent intent)
    {
        Log.i("TORLEVEL PUSH_DEBUG", "handleTorlevelPush called");
        Log.i("TORLEVEL PUSH_DEBUG", "push intent contents");
        Log.i("TORLEVEL PUSH_DEBUG", "-----------------------------------------------------------------");
        Bundle intentExtras = intent.getExtras();
        if (intentExtras == null) {
            Log.i("TORLEVEL PUSH_DEBUG", "push intent extras are null");
        } else if (intentExtras.keySet().size()==0) {
            Log.i("TORLEVEL PUSH_DEBUG", "push intent extras are empty");
        } else {
            logBundleContents(null, intentExtras);
        }
        Log.i("TORLEVEL PUSH_DEBUG", "-----------------------------------------------------------------");

        if ( instances!=null && instances.size()>0 )
        {
            for ( TorlevelIntegration expInt : instances.values() )
            {
                Log.i("TORLEVEL PUSH_DEBUG", "sending push to appiId: " + expInt.appId + "experience:  " + expInt.experienceid + " gcmEndpoint: " + expInt.gcmEndpointId);
                if (TextUtils.isEmpty(expInt.gcmEndpointId)){
                    Log.i("TORLEVEL PUSH_DEBUG", "skipping because no gcmEndpoint");
                    continue;
                }
                Bundle pushBundle;

                // The payload is the nested data bundle when the intent has one, otherwise the
                // intent's top-level extras.
                if (intent.hasExtra("data")) {
                    pushBundle = intent.getBundleExtra("data");
                } else {
                    pushBundle = intent.getExtras();
                }

                if (expInt.gcmEndpointId != null && expInt.api != null && expInt.api.isRemoteNotificationForTorlevel(pushBundle) )
                {
                    try {
                        // Parsing Body is only for logging. With Body ["e","a","x"], three items
                        // are logged, followed by comparisons of elements 0 and 1 with this
                        // instance's experience and app IDs. A JSONException, including one from a
                        // short array, is caught and does not stop delivery below.
                        JSONArray bodyArray = new JSONArray(pushBundle.getString("Body"));
                        Log.i("TORLEVEL PUSH_DEBUG", bodyArray.length()+" items in json array");
                        for(int i = 0; i < bodyArray.length(); ++i) {
                            Log.i("TORLEVEL PUSH_DEBUG", "json array element: "+i+" "+bodyArray.getString(i));
                        }
                        Log.i("TORLEVEL PUSH DEBUG", "bodyArray.getString(0).equals(expInt.experienceid) evaluates to "+bodyArray.getString(0).equals(expInt.experienceid));
                        Log.i("TORLEVEL PUSH DEBUG", "bodyArray.getString(1).equals(expInt.appId) evaluates to "+bodyArray.getString(1).equals(expInt.appId));
                        Log.i("TORLEVEL PUSH DEBUG", "bodyArray.length() == 3 "+(bodyArray.length() == 3));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    expInt.api.onNotificationMessageReceived(pushBundle);

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Every instance is initialized against the same container and begins preloading.
     */
    public static void startAllPreloading(Activity c, ViewGroup container)
    {
        if ( instances!=null && instances.size()>0 )
        {
            for ( TorlevelIntegration expInt : instances.values() )
            {
                expInt.startPreloading(c, container);
            }
        }
    }

    /**
     * Only instances whose API already exists take part, pairing their current userId with the
     * given ID; success or failure is only logged.
     */
    public static void associateId(String associateUser)
    {
        if ( instances!=null && instances.size()>0 )
        {
            for ( TorlevelIntegration expInt : instances.values() )
            {
                if ( expInt.api!=null )
                {
                    expInt.api.associateUserIds(expInt.experienceid, expInt.userId, associateUser,
                            new Runnable() {
                                @Override
                                public void run() {
                                    Log.i("Association Result", "Association was succesful.");
                                }
                            },
                            new Runnable() {
                                @Override
                                public void run() {
                                    Log.i("Association Result", "Association failed.");
                                }
                            });
                }
            }
        }
    }

    /**
     * Appends to each instance's params list, which build always creates, so the pair is sent on
     * the next launch; a repeated key is appended again and the later value wins in launch.
     */
    public static void addExtraParam(String key, String val)
    {
        if ( instances!=null && instances.size()>0 )
        {
            for ( TorlevelIntegration expInt : instances.values() )
            {
                expInt.params.extraParams.add(new android.support.v4.util.Pair<String, String>(key,val));
            }
        }
    }

    /**
     * A null app applies the callback to every instance. It registers immediately when the API
     * exists; otherwise it is queued for initTorlevelApi. An unknown app ID, or a call before init,
     * does nothing.
     */
    public static void addCallback(String app, String feature, TorlevelApi.Callback callback)
    {
        if ( instances!=null )
        {
            if ( app==null )
            {
                for ( TorlevelIntegration expInt : TorlevelIntegration.instances.values() )
                {
                    if ( expInt.api!=null )
                    {
                        expInt.api.registerCallback(feature, callback);
                    }
                    else
                    {
                        expInt.registeredCallbacks.put(feature, callback);
                    }
                }
            }
            else
            {
                TorlevelIntegration expInt = instances.get(app);

                if ( expInt!=null )
                {
                    if ( expInt.api != null ) {
                        expInt.api.registerCallback(feature, callback);
                    }
                    else {
                        expInt.registeredCallbacks.put(feature, callback);
                    }
                }
            }
        }
    }

    /**
     * Resolved configuration for one integration: string resources are read once at construction,
     * and the four colours default to black.
     */
    public static class TorlevelParams
    {
        private final String experienceId;
        private final String appId;
        private final String gcmEndpointId;
        private final String locationMsg;
        private final String cameraMsg;
        private final String storageMsg;
        private final int bgImgId;
        private final int xperieldBgImgId;
        private final Context context;
        private final int notificatonIconId;
        private final ArrayList<android.support.v4.util.Pair<String,String>> extraParams;
        private String userId;
        private String pushToken;

        private String progressColor = "#000000";
        private String progressWarningColor = "#000000";
        private String exitColor = "#000000";
        private String exitWarningColor = "#000000";

        /**
         * A resource ID left unset in the builder is zero, and the getString calls on it will
         * throw, so experience, app and the three prompt IDs are required. The endpoint is the
         * exception: zero or less gives null, which turns off token forwarding and push handling
         * for this instance.
         */
        private TorlevelParams(int experienceId, int appId, int gcmEndpointId, int locationMsg, int cameraMsg, int storageMsg, String userId, int bgImgId, int torlevelBgImgId, String pushToken, Context context, ArrayList<android.support.v4.util.Pair<String,String>> extraParams, int notificationIconId) {
            this.experienceId = context.getString(experienceId);
            this.appId = context.getString(appId);
            this.gcmEndpointId = gcmEndpointId>0? context.getString(gcmEndpointId) : null;
            this.bgImgId = bgImgId;
            this.xperieldBgImgId = torlevelBgImgId;
            this.locationMsg = context.getString(locationMsg);
            this.cameraMsg = context.getString(cameraMsg);
            this.storageMsg = context.getString(storageMsg);
            this.context = context;
            this.userId = userId;
            this.pushToken = pushToken;
            this.extraParams = extraParams;
            this.notificatonIconId = notificationIconId;
        }
    }

    /**
     * Collects raw resource IDs and strings; nothing is resolved until build, and any field left
     * unset stays zero or null.
     */
    @SuppressWarnings("unused")
    public static class Builder
    {
        int exp;
        int app;
        int loc;
        int cam;
        int sto;
        String user;
        int bg;
        int xperil_bg;
        Context c;
        int gcmEndpoint;
        String pushtoken;
        ArrayList<android.support.v4.util.Pair<String,String>> extraParams;

        String prog;
        String progW;
        String ex;
        String exW;

        int notif;

        public Builder withExperienceId(int resource)
        {
            this.exp = resource;
            return this;
        }

        public Builder withAppId(int resource)
        {
            this.app = resource;
            return this;
        }

        public Builder withUser(String userId)
        {
            this.user = userId;
            return this;
        }

        public Builder withPermissionPrompts(int locMsg, int camMsg, int storMsg)
        {
            this.loc = locMsg;
            this.cam = camMsg;
            this.sto = storMsg;
            return this;
        }

        public Builder withBackgroundImg(int bgDrawable)
        {
            this.bg = bgDrawable;
            return this;
        }

        public Builder withContext(Context context)
        {
            this.c = context;
            return this;
        }

        /**
         * The int is a string resource for the GCM endpoint ID; leaving it zero or negative
         * disables push for this integration.
         */
        public Builder usingGcm(int appId, String pushtoken)
        {
            this.gcmEndpoint = appId;
            this.pushtoken = pushtoken;
            return this;
        }

        public Builder withIntegrationBackgroundImg(int drawableId)
        {
            this.xperil_bg = drawableId;
            return this;
        }

        /**
         * Creates the list on first use and keeps pairs in the order they were added.
         */
        public Builder withExtraParam(String key, String value)
        {
            if ( this.extraParams==null )
                this.extraParams = new ArrayList<>();

            this.extraParams.add(new android.support.v4.util.Pair<String, String>(key,value));
            return this;
        }

        /**
         * A null argument leaves that colour at its black default, because build copies only
         * values that are non-null.
         */
        public Builder withTextColors(String progressColor, String progressWarningColor, String exitColor, String exitWarningColor)
        {
            this.prog = progressColor;
            this.progW = progressWarningColor;
            this.ex = exitColor;
            this.exW = exitWarningColor;
            return this;
        }

        public Builder withNotificationIcon(int resourceId)
        {
            this.notif = resourceId;
            return this;
        }

        /**
         * Guarantees a non-null extra-parameter list and copies only the colours that were set.
         * The builder's list is passed by reference, so two builds from one builder share a single
         * list, and addExtraParam on either integration changes both.
         */
        public TorlevelParams build()
        {
            if ( this.extraParams==null )
                this.extraParams = new ArrayList<>();

            // Argument order follows the TorlevelParams constructor, not the builder's field
            // order, so gcmEndpoint comes third here.
            TorlevelParams params =  new TorlevelParams(exp,app,gcmEndpoint, loc, cam, sto, user, bg, xperil_bg, pushtoken, c, extraParams, notif);

            if ( prog!=null )
                params.progressColor = prog;

            if ( progW!=null )
                params.progressWarningColor = progW;

            if ( ex!=null )
                params.exitColor = ex;

            if ( exW!=null )
                params.exitWarningColor = exW;

            return params;
        }
    }
}
