/*
 * Process-wide entry point for starting login, logging out and checking login state for the HOST
 * and ARCHTICS backends. logOutAll runs logOutBackend for the host and then Archtics, which tracks
 * the logout in analytics and then clears that backend's session data, and finally deletes all
 * object-storage files. isLoggedIn takes login state only from whether TokenManager holds a
 * non-empty access token. The public relogin fields and the entrance flag are shared state that
 * other code reads and writes directly.
 */
package com.dranotix.tickets.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dranotix.tickets.SDKState;
import com.dranotix.tickets.customui.TmxWebURLHelper;
import com.dranotix.tickets.datastore.TmxObjectDataStorage;
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.GameDayHelper;
import com.dranotix.tickets.util.Log;

public class TMLoginApi {

    private static final String TAG = TMLoginApi.class.getSimpleName();

    public enum LoginMethod {
        /**
         * Conventional login
         */
        CONVENTIONAL,
        /**
         * Automatic login
         */
        AUTOMATIC,
        /**
         * Fingerprint login
         */
        FINGERPRINT
    }

    public enum BackendName {
        /**
         * Reference to Host backend
         */
        HOST,

        /**
         * Reference to Archtics backend
         */
        ARCHTICS
    }

    public static final int FLOW_CREATE_ACCOUNT = 10;
    public static final int FLOW_FORGOT_PASSWORD = 20;
    public static final String GOTO_FLOW = "goto_flow_param";
    public static final String BACKEND_NAME_KEY = "Backend_Name_Key";
    public static final String COUNTDOWN_TIMER_NUM_OF_SEC_KEY = "CountDown_Timer_Num_Of_Sec_Key";
    private static TMLoginApi instance;


    /**
     * Set by setEntranceStart and cleared by setEntranceCompleted; nothing else in this class
     * reads it.
     */
    public boolean mIsEntrance = false;
    public SDKState mReloginPreviousState;
    public String mReloginPreviousUser;
    public TMLoginApi.BackendName mReloginPreviousBackend;
    private Context context;


    private TMLoginApi(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Deletes every file in the object data storage, not only one backend's data, so logOutAll
     * calls it only after both backends are logged out.
     */
    private void clearCache() {
        Log.d(TAG, "clearCache() called");
        new TmxObjectDataStorage<>(context).deleteAllFiles();
    }

    /**
     * HOST clears the stored HMAC ID and the do-not-sell flag; ARCHTICS turns game day off and
     * clears its URL. Both paths then remove that backend's cached events and the saved web URL
     * state.
     */
    private void clearBackendSession(TMLoginApi.BackendName backendName) {
        if (backendName == TMLoginApi.BackendName.HOST) {
            TokenManager.getInstance(context).setHostHmacId("");
            TokenManager.getInstance(context).setHostDoNotSell(false);

        } else {
            GameDayHelper.setGameDayEnabled(false, context);
            GameDayHelper.setGameDayUrlIfValidOrNull(null, context);

        }
        CommonUtils.removeCacheEvents(context, backendName);
        TmxWebURLHelper.clearSavedState();
    }

    /**
     * The logout is tracked first, with the stored member's email, and the session is cleared
     * after that.
     */
    private void logOutBackend(TMLoginApi.BackendName backendName) {
        trackLogout(backendName);
        clearBackendSession(backendName);
    }

    private void trackLogout(TMLoginApi.BackendName backendName) {

        // Stays empty when no member info is stored, so the logout is still tracked with an empty
        // username.
        String username = "";

        UserInfoManager.MemberInfo member =
                UserInfoManager.getInstance(context)
                        .getMemberInfoFromStorage(backendName);

        if (member != null) {
            username = member.getEmail();
        }

        TmxProxyAnalyticsApi.getInstance(context).trackLogout(username, backendName);
    }

    /**
     * The first call creates the instance from the given context.
     */
    public static TMLoginApi getInstance(Context context) {
        if (TMLoginApi.instance == null) {
            TMLoginApi.instance = new TMLoginApi(context);
        }

        // Replaces the stored context with the caller's application context on every call, so
        // later work uses the application context of whichever context was passed last. The
        // method is not synchronized.
        TMLoginApi.instance.context = context.getApplicationContext();
        return TMLoginApi.instance;
    }


    /**
     * Starts the login intent provided by {@link TicketsSDKSingleton#getLoginIntent}.
     */
    public void logIn(TMLoginApi.BackendName backendName, @Nullable PresenceLoginListener loginListener, FragmentActivity activity) {
        Intent loginIntent = TicketsSDKSingleton.INSTANCE.getLoginIntent(activity);
        if (loginIntent != null) {
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(loginIntent);
        }
    }


    /**
     * Logs out the host first and Archtics second, then clears the shared cache once both sessions
     * are cleared.
     */
    public void logOutAll() {
        Log.d(TAG, "logOutAll() called");


        logOutBackend(TMLoginApi.BackendName.HOST);
        logOutBackend(TMLoginApi.BackendName.ARCHTICS);
        clearCache();

    }

    /**
     * A null or empty access token for the backend counts as logged out.
     */
    public boolean isLoggedIn(TMLoginApi.BackendName backendName) {

        return !TextUtils.isEmpty(TokenManager.getInstance(context).getAccessToken(backendName));

    }

    public void setEntranceCompleted() {
        mIsEntrance = false;

    }

    public void setEntranceStart() {
        mIsEntrance = true;
    }
}
