package com.torlevel.android.api;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlevel.android.api.configuration.Environment;
import com.torlevel.android.api.notification.TorlevelNotificationActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This class provides access to some basic functions to support an Torlevel rich experience.
 */
public class TorlevelApi {

    public static String PRELOADER_ACTION = "com.torlevel.android.api.broadcast.PRELOADER_ACTION";

    /**
     * PreloaderState describes the possible states of the Torlevel preloading mechanism.
     */
    public enum PreloaderState {
        /* Preloader does not currently have any state. */
        UNINITIALIZED,
        /* Preloader has been initialized. */
        INITIALIZED,
        /* Preloader is downloading the Torlevel application for the given experience and app. */
        DOWNLOADING_APPLICATION,
        /* Preloader is downloading the home screen images. */
        DOWNLOADING_HOME_SCREEN_IMAGES,
        /* Preloader is downloading the project meshes to be tracked. */
        DOWNLOADING_MESHES,
        /* Preloader is downloading the remaining (non-home screen) images used by the project. */
        DOWNLOADING_REMAINING_SCREEN_IMAGES,
        /* Preloading has completed. */
        COMPLETED,
        /* Preloader is stopping. */
        STOPPING,
        /* Preloader has been stopped. */
        STOPPED,
        /* Preloader failed to complete successfully. */
        FAILED
    }

    // The package-private constructor parameters
    // The experience to load
    private final String experienceId;
    // The app on which to load the experience
    private final String appId;
    // The user of the application ID
    private String userId;
    // The Torlevel environment to which we will connect
    private final Environment environment;
    private boolean preloadingStarted = false;
    private boolean initialized = false;
    private String remoteNotificationToken = null;
    private String gcmEndpointId = null;
    private String torlevelActivityState = null;
    /**
     * This action is shared by the preloading fragment's broadcast and the receiver registered in
     * initializeWithContext.
     */
    private static String COM_TORLEVEL_API_ACTION = "COM_TORLEVEL_API_ACTION";
    // Context objects
    private WeakReference<TorlevelApiCallback> torlevelApiCallback;
    private PreloadingFragment preloadingFragment;
    private WeakReference<Activity> activity;
    private Context context;
    // Provides a mechanism for sending the Extensions to the native code through the context in OpenGl.
    private native void initializeOpenGlExtensions();

    private native String getCommitNumber();
    private native int getCurrentPreloaderState();
    private native void startNativePreloading();
    private native String getUserId();
    private native void nativeAssociateUserIds(String id0, String id1, String id2);
    private native void initializePreloadingApi();
    private native long createNativePointer(int environment, String experienceId, String appId, String userIdentifier, String sandboxEndpoint);
    private native void initializeOpenGlExtensionsUsingParameters(String extensions, String version);
    private final long nativePointer;

    // Broadcasts a message when the preloader state changes
    void broadcastPreloaderStateChange(int state) {
        Intent intent = new Intent();
        // Listeners tell instances apart by experienceId followed directly by appId.
        intent.putExtra("ApplicationKey", experienceId + appId);
        // The native side passes the preloader state as an ordinal, so the enum order must match
        // the native numbering. A value outside 0..9 throws ArrayIndexOutOfBoundsException here.
        intent.putExtra("State", PreloaderState.values()[state]);
        intent.setAction(PRELOADER_ACTION);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private Runnable associateUserIdsSuccessCallback;
    private Runnable associateUserIdsFailureCallback;
    // Called from the native implementation.
    private void associateUserIdsResult(boolean associateUserIdsSuccessful) {
        if (associateUserIdsSuccessful) {
            associateUserIdsSuccessCallback.run();
        } else {
            associateUserIdsFailureCallback.run();
        }
    }

    // Gets the location of the Android `filesDir`.
    String getFilesDir() {
        File filesDir = this.context.getFilesDir();
        return filesDir.getAbsolutePath();
    }

    private class CallbackBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The callback id arrives in EXTRA_TEXT of an "EXECUTE_CALLBACK" broadcast.
            String callbackId = intent.getStringExtra(Intent.EXTRA_TEXT);
            executeCallback(callbackId);
        }
    }

    // Static initialize
    static
    {
        // The native library must load before the native initialize call. If it fails, this class
        // cannot be initialized at all.
        System.loadLibrary("Torlevel");
        initialize();
    }

    // Called from the static initialization of this class.
    private static native void initialize();

    /**
     * Simple callback interface allows client code to execute a function after the TorlevelApi object has been initialized.
     */
    public interface Callback {
        public void callbackImplementation();
    }
    Map<String, List<Callback>> callbacks = new HashMap<>();
    private CallbackBroadcastReceiver callbackBroadcastReceiver;

    // Adds fragment to this activity with the given id
    private void addFragment(Activity myActivity, int id) {
        if (myActivity != null) {
            if (preloadingFragment != null) {
                FragmentManager fm = myActivity.getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(id, preloadingFragment);
                // This commits even after the Activity has saved its state, where a plain commit
                // would throw.
                ft.commitAllowingStateLoss();
            }
        }
    }

    // Removes fragment from this activity
    private void removeFragment(Activity myActivity) {
        if (myActivity != null) {
            if (preloadingFragment != null) {
                FragmentManager fm = myActivity.getFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(preloadingFragment);
                ft.commitAllowingStateLoss();
            }
        }
        // The field is cleared even when the Activity is gone, so a later removal does nothing.
        preloadingFragment = null;
    }

    TorlevelApi(String experienceId, String appId, String userId, String sandboxEndpoint) {
        this.experienceId = experienceId;
        this.appId = appId;
        // userId starts empty and is set by getTorlevelActivityIntent. The third constructor
        // argument is stored as the GCM endpoint ID.
        this.userId = "";
        this.gcmEndpointId = userId;

        // sandboxEndpoint must not be null. An empty string selects LIVE, and any other value
        // selects SANDBOX.
        if (sandboxEndpoint.equals("")) {
            this.environment = Environment.LIVE;
        } else {
            this.environment = Environment.SANDBOX;
        }

        torlevelActivityState = "Off";
        // The native side receives the environment as an ordinal, so reordering Environment
        // changes what it sees. The user ID is always sent as empty here and is supplied later
        // through the activity intent.
        this.nativePointer = createNativePointer(this.environment.ordinal(), experienceId, appId, "", sandboxEndpoint);
    }

    /**
     * Constructs a new instance of the class.
     * Accepts the Torlevel identifiers of the experience and app to be loaded.
     *
     * @param experienceId Id of the experience to be used.
     * @param appId        Id of the app on which the experience will be loaded.
     */
    public TorlevelApi(String experienceId, String appId) {
        this(experienceId, appId, null);
    }

    public TorlevelApi(String experienceId, String appId, String gcmEndpointId) {
        this(experienceId, appId, gcmEndpointId, "");
    }

    /**
     * Initializes the library.
     * Initializes the OpenGL extensions with a separate OpenGL context.
     *
     * @param callback Callback
     */
    public void initializeWithContext(ViewGroup parent, TorlevelApiCallback callback) {

        // A second call logs an error and returns, without registering another receiver or adding
        // another fragment.
        if (initialized) {
            Log.e("TorlevelApi", "Attempted to initialize twice.");
            return;
        }

        // The parent's context must be an Activity, or this cast throws ClassCastException. The
        // Activity is held weakly, while the application context kept below outlives it.
        activity = new WeakReference<Activity>((Activity) parent.getContext());
        context = parent.getContext().getApplicationContext();

        SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        // Only the icon set before initialization is stored. For example, experience "e1" and app
        // "a2" give the key "e1_a2_notification_icon_resource_id".
        String key = experienceId + "_" + appId + "_" + "notification_icon_resource_id";
        prefsEditor.putInt(key, notificationIconResourceId);
        prefsEditor.apply();

        IntentFilter filter = new IntentFilter();
        filter.addAction(COM_TORLEVEL_API_ACTION);
        torlevelApiBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // The receiver unregisters itself before doing anything else, so the OpenGL
                // details are applied once even if the surface is created again and broadcasts a
                // second time.
                LocalBroadcastManager.getInstance(context).unregisterReceiver(torlevelApiBroadcastReceiver);

                initializeOpenGlExtensionsUsingParameters(
                    intent.getExtras().getString("Extensions"),
                    intent.getExtras().getString("Versions"));

                // The 1x1 surface is only needed to read the OpenGL strings, so the fragment is
                // removed once they have been handed to the native code.
                removeFragment(activity.get());

                // The callback is held weakly, so if the caller keeps no other reference to it,
                // onInitialized is skipped and only this message is logged.
                if (torlevelApiCallback == null || torlevelApiCallback.get() == null) {
                    Log.i("#####","torlevelApiCallback is null therefor we are not making the call.");
                } else {
                    torlevelApiCallback.get().onInitialized();
                }
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(torlevelApiBroadcastReceiver, filter);


        initializePreloadingApi();

        torlevelApiCallback = new WeakReference<TorlevelApiCallback>(callback);
        preloadingFragment = new PreloadingFragment();
        // The surface fragment is placed inside the parent view, using the parent's id as the
        // container.
        addFragment((Activity) parent.getContext(), parent.getId());

        initialized = true;
    }

    /**
     * Starts the preloading process.
     * Cannot be called if the initializeWithContext() method has not already been called.
     * Logs an error and returns if preloading has already been started.
     */
    public void startPreloading() throws RuntimeException {
        if (!initialized) {
            throw new RuntimeException("Cannot start preloading without initialization.");
        }
        if (preloadingStarted) {
            Log.e("TorlevelApi", "Attempted to start preloading twice.");
            return;
        }
        // The flag is set before the native call, so a second call only logs an error.
        preloadingStarted = true;
        startNativePreloading();
    }

    // Hosts a 1x1 GL surface used to read the OpenGL extensions and version string
    public static class PreloadingFragment extends Fragment {
        private GLSurfaceView.Renderer renderer;
        private GLSurfaceView surfaceView;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.surfaceView = new GLSurfaceView(getActivity());
            // This must be set before setRenderer, which runs later in onCreateView.
            this.surfaceView.setEGLContextClientVersion(2);
            this.surfaceView.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
            this.renderer = new GLSurfaceView.Renderer() {
                public void onSurfaceCreated(GL10 unused, EGLConfig config) {
                    Intent intent = new Intent();
                    intent.putExtra("Extensions", unused.glGetString(7939));
                    intent.putExtra("Versions", unused.glGetString(7938));
                    intent.setAction(COM_TORLEVEL_API_ACTION);
                    // onSurfaceCreated runs on the GL thread. LocalBroadcastManager delivers the
                    // broadcast on the main thread, where the receiver registered in
                    // initializeWithContext handles it.
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                }

                public void onSurfaceChanged(GL10 gl, int width, int height) {
                }

                public void onDrawFrame(GL10 gl) {
                }
            };
        }

        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);
            this.surfaceView.setRenderer(this.renderer);
            // The surface is never redrawn on its own; it exists only to trigger onSurfaceCreated.
            this.surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            return this.surfaceView;
        }

        public void onDestroy() {
            super.onDestroy();
            // Pausing the surface stops its GL thread once the fragment is destroyed.
            this.surfaceView.setVisibility(View.GONE);
            this.surfaceView.onPause();
        }

    }

    /**
     * Provides an Intent to launch the Torlevel AR experience.
     *
     * @param context Context
     * @param userId  User ID of the user
     * @return Intent
     */
    public Intent getTorlevelActivityIntent(Context context, String userId) {
        this.userId = userId;

        if (null == torlevelActivityBroadcastReceiver) {
            torlevelActivityBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    String application = intent.getExtras().getString("ApplicationKey");
                    // The activity broadcast is matched by experienceId followed directly by
                    // appId, the same key built for preloader broadcasts.
                    if (application.equals(experienceId + appId)) {
                        torlevelActivityState = intent.getStringExtra("State");
                        // When the activity reports "Off", both receivers registered by this
                        // method are unregistered through the context delivered to this receiver.
                        if (torlevelActivityState.equals("Off")) {
                            unregisterBroadcastReceivers(context);
                        }
                    }
                }
            };
        }

        IntentFilter filterActivity = new IntentFilter();
        filterActivity.addAction(TorlevelActivity.COM_TORLEVEL_ACTIVITY_ACTION);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(torlevelActivityBroadcastReceiver);
        LocalBroadcastManager.getInstance(context).registerReceiver(torlevelActivityBroadcastReceiver, filterActivity);

        if (null == callbackBroadcastReceiver) {
            callbackBroadcastReceiver = new CallbackBroadcastReceiver();
        }

        IntentFilter filterCallback = new IntentFilter();
        filterCallback.addAction("EXECUTE_CALLBACK");
        LocalBroadcastManager.getInstance(context).unregisterReceiver(callbackBroadcastReceiver);
        LocalBroadcastManager.getInstance(context).registerReceiver(callbackBroadcastReceiver, filterCallback);

        Intent intent = new Intent(context, TorlevelActivity.class);

        // If you pass in a remote notification, you must also provide a gcmEndpointId at construction time.
        if (remoteNotificationToken != null && gcmEndpointId == null) {
            throw new AssertionError("When setting the remote notification token the TorlevelApi must be initialized with a GCM endpoint ID.");
        }
        if (remoteNotificationToken != null) {
            intent.putExtra("REMOTE_NOTIFICATION_TOKEN", remoteNotificationToken);
            intent.putExtra("GCM_ENDPOINT_ID", gcmEndpointId);
        }
        intent.putExtra("ENVIRONMENT", environment.toString());
        intent.putExtra("EXPERIENCE_ID", experienceId);
        intent.putExtra("APP_ID", appId);
        intent.putExtra("USER_ID", this.userId);
        // This is a snapshot of the native preloader state at the moment the intent is built.
        intent.putExtra("PRELOADER_STATE", PreloaderState.values()[this.getCurrentPreloaderState()]);
        intent.putExtra("EXPERIENCE_INACTIVE_IMAGE_URL", experienceInactiveImageUrl);
        intent.putExtra("SERVER_ERROR_IMAGE_URL", serverErrorImageUrl);
        return intent;
    }

    private String createRequestHeader() {
        String result = "[\"%request_header_build_label%\",0,";
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        result = result + String.format("[\"%s\",\"%s\",\"%s\",\"%s\",%s,\"%s\",%s,%s,%s]"
            ,android.os.Build.MODEL //model
            ,android.os.Build.DISPLAY //name
            ,android.os.Build.FINGERPRINT //fingerprint
            ,android.os.Build.VERSION.RELEASE //os_version
            ,android.os.Build.VERSION.SDK_INT //sdk
            ,android.os.Build.SERIAL //serial
            ,metrics.widthPixels //screen width
            ,metrics.heightPixels //screen height
            ,metrics.densityDpi //screen dpi
            );
        result = result + ",null,null]";
        return result;
    }

    public void setToken(String token) {
        this.remoteNotificationToken = token;
    }

    public boolean isRemoteNotificationForTorlevel(Bundle remotePayload) {
        try
        {

            // First, is there a Title key?
            if (remotePayload.containsKey("Title") && remotePayload.getString("Title").equals("Torlevel")) {

                // Second, is there a "Body" key?
                if (remotePayload.containsKey("Body")) {

                    // Third, is the "Body" field a JSon array?
                    JSONArray arr = new JSONArray(remotePayload.getString("Body"));
                    if (arr != null) {

                        // Fourth, does the array have an experience ID?
                        if (arr.getString(0).equals(this.experienceId)) {

                            // Fifth, does the array have an app ID?
                            if (arr.getString(1).equals(this.appId)) {

                                // Sixth, if we have a user ID, does it match the remote notification's user ID?
                                if (userId.isEmpty()  || arr.getString(2).equals(userId)) {
                                    // Success!
                                    return true;
                                }
                            }
                        }
                    }
                }
            }

        }
        catch (JSONException exception)
        {
            Log.e("TorlevelApi", "Remote notification parsing json exception." + exception.getMessage());
            return true;
        }

        return false;
    }

    private int notificationCount = 0;
    private int notificationIconResourceId = 0;
    private String notificationChannelId = "com.torlevel.notification";
    private String notificationChannelName = "Torlevel";
    private Integer notificationChannelImportance;

    {
        // This instance initializer runs before any constructor body, setting the default
        // importance.
        notificationChannelImportance = NotificationManager.IMPORTANCE_HIGH;
    }

    public void setNotificationIcon(int iconResourceId) {
        notificationIconResourceId = iconResourceId;
    }

    public void configureNotificationChannel(String channelId, String channelName, int importance) {
        notificationChannelId = channelId;
        notificationChannelName = channelName;
        notificationChannelImportance = importance;
    }

    public void onNotificationMessageReceived(Bundle remotePayload) {
        // Notifications are shown only while the activity is paused or off. "Off" is set in the
        // constructor, so they are shown before the activity is ever launched.
        if (("Paused".equals(torlevelActivityState)) ||
            ("Off".equals(torlevelActivityState))) {
            try {
                // Now parse the body - this should be in the form of a JSONArrary
                JSONArray myBody = new JSONArray(remotePayload.getString("Body"));
                // The body is a json array: [experience id, app id, user id, title, message]
                if (context == null) {
                    Log.e("TorlevelApi", "Tried to show local notification " +
                        "without setting a valid Context first.");
                    return;
                }

                // The body must have exactly five entries: index 3 is the title and index 4 is the
                // message.
                if (myBody.length() != 5) {
                    Log.e("TorlevelApi", "Server sent an invalid number of parameters: " + myBody.length());
                    return;
                }

                // If no icon has been set, the application's launcher icon is used from then on.
                if (notificationIconResourceId == 0) {
                    notificationIconResourceId = context.getApplicationInfo().icon;
                }

                String title = myBody.getString(3);
                String message = myBody.getString(4);

                Notification notification = null;

                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Android O and later require a channel. It uses the values from
                // configureNotificationChannel, or "com.torlevel.notification", "Torlevel" and high
                // importance by default.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, notificationChannelName, notificationChannelImportance);
                    notificationManager.createNotificationChannel(notificationChannel);

                    Intent intent = new Intent(context, TorlevelNotificationActivity.class);
                    // Every notification uses request code 0 with FLAG_CANCEL_CURRENT, so each new
                    // PendingIntent replaces the one created before it.
                    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

                    Notification.Builder builder = new Notification.Builder(context, notificationChannelId)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setSmallIcon(notificationIconResourceId)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true);

                    notification = builder.build();
                    // Each notification gets the next id, so notifications stack instead of
                    // replacing each other. The counter belongs to this instance and starts at 0.
                    notificationManager.notify(notificationCount++, notification);
                } else {
                    Intent intent;
                    PendingIntent contentIntent;
                    NotificationCompat.Builder builder;

                    intent = new Intent(context, TorlevelNotificationActivity.class);
                    contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

                    builder = new NotificationCompat.Builder(context);
                    builder.setContentTitle(title);
                    builder.setContentText(message);
                    builder.setSmallIcon(notificationIconResourceId);
                    builder.setAutoCancel(true);
                    builder.setContentIntent(contentIntent);

                    notification = builder.build();

                    notificationManager.notify(notificationCount++, notification);
                }

            } catch (JSONException exception) {
                Log.e("TorlevelApi", "Remote notification parsing json exception." + exception.getMessage());
            }
        }
    }

    private void unregisterBroadcastReceivers(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(torlevelActivityBroadcastReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(callbackBroadcastReceiver);
    }

    private BroadcastReceiver torlevelActivityBroadcastReceiver;

    /**
     * Supports associating two or more experience users together so that they can participate in the same moment.
     *
     * @param id0                       Primary identifier for this user.
     * @param id1                       Secondary identifier for this user.
     * @param id2                       Tertiary identifier for this user.
     * @param onSuccess                 The runnable that will be executed when the user ids are successfully associated.
     * @param onFailure                 The runnable that will be executed when the user ids are not successfully associated.
     */
    public void associateUserIds(String id0, String id1, String id2, Runnable onSuccess, Runnable onFailure) throws RuntimeException {
        if (!initialized) {
            throw new RuntimeException("Cannot associate user IDs without initialization.");
        }
        // Each call replaces the previous pair, so only the most recent callbacks receive the
        // native result.
        associateUserIdsSuccessCallback = onSuccess;
        associateUserIdsFailureCallback = onFailure;
        nativeAssociateUserIds(id0, id1, id2);
    }

    public String buildNumber() {
        return getCommitNumber();
    }

    public void registerCallback(String callbackId, Callback callback) {
        if (callbacks.containsKey(callbackId)) {
            // Callbacks under the same id accumulate in registration order. Registering the same
            // callback twice runs it twice.
            callbacks.get(callbackId).add(callback);
        } else {
            List<Callback> callbackList = new ArrayList<Callback>();
            callbackList.add(callback);
            callbacks.put(callbackId, callbackList);
        }
    }

    public void executeCallback(String callbackId) {
        Collection<Callback> callbackList = callbacks.get(callbackId);
        if (callbackList == null) {
            return;
        }

        // All callbacks for the id run in registration order, on whatever thread calls this
        // method.
        for (Callback callback : callbackList) {
            callback.callbackImplementation();
        }
    }

    private String experienceInactiveImageUrl = "";
    private String serverErrorImageUrl = "";

    /**
     * Configures the info shows to the user if this experience is not active
     *
     * @param imageUrl The URL of the image.
     */
    public void configureExperienceInactiveView(String imageUrl) {
        experienceInactiveImageUrl = imageUrl;
    }

    /**
     * Configures the info shows to the user if there is a server error
     *
     * @param imageUrl The URL of the image.
     */
    public void configureServerErrorView(String imageUrl) {
        serverErrorImageUrl = imageUrl;
    }

    private BroadcastReceiver torlevelApiBroadcastReceiver;

}
