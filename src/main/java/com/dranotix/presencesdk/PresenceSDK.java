package com.dranotix.presencesdk;

import android.content.Context;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dranotix.presencesdk.login.TMLoginListener;
import com.dranotix.tickets.ExperienceConfiguration;
import com.dranotix.tickets.MainView;
import com.dranotix.tickets.SDKState;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;

/**
 * The older Presence SDK entry, on top of the Tickets SDK: sign-in state and sign-out come from
 * TMLoginApi, the events screen from TicketsSDKSingleton.
 */
public class PresenceSDK {
    private static PresenceSDK instance;

    private final Context context;
    @Nullable
    private TMLoginListener loginListener;
    @Nullable
    private String consumerKey;
    @Nullable
    private String displayName;
    private boolean quickLogin;
    @Nullable
    private ExperienceConfiguration experienceConfiguration;
    @Nullable
    private MainView mainView;

    private PresenceSDK(Context context) {
        this.context = context.getApplicationContext();
    }

    @NonNull
    public static synchronized PresenceSDK getPresenceSDK(@NonNull Context context) {
        if (instance == null) {
            instance = new PresenceSDK(context);
        }
        return instance;
    }

    public void setConfig(@Nullable String consumerKey, @Nullable String displayName, boolean quickLogin) {
        this.consumerKey = consumerKey;
        this.displayName = displayName;
        this.quickLogin = quickLogin;
    }

    public void setExperienceConfiguration(@Nullable ExperienceConfiguration experienceConfiguration) {
        this.experienceConfiguration = experienceConfiguration;
    }

    public void setBrandingColor(int color) {
        TicketsSDKSingleton.INSTANCE.setBrandingColors(context, color, null, null);
    }

    /** Signed in on the host or the Archtics backend. */
    public boolean isLoggedIn() {
        TMLoginApi api = TMLoginApi.getInstance(context);
        return api.isLoggedIn(TMLoginApi.BackendName.HOST) || api.isLoggedIn(TMLoginApi.BackendName.ARCHTICS);
    }

    /** Signs out of both backends and tells the listener given to start. */
    public void logOut() {
        TMLoginApi.getInstance(context).logOutAll();
        if (loginListener != null) {
            loginListener.onLogoutAllSuccessful();
        }
    }

    /**
     * Shows the events screen in the container; without a session the sign-in screen is opened
     * first. Needs setConfig to have been called.
     */
    public void start(@NonNull FragmentActivity activity, @IdRes int containerId, @Nullable TMLoginListener listener) {
        loginListener = listener;
        Fragment events = TicketsSDKSingleton.INSTANCE.getEventsFragment(activity);
        mainView = events instanceof MainView ? (MainView) events : null;
        if (events != null) {
            activity.getSupportFragmentManager().beginTransaction().replace(containerId, events).commitAllowingStateLoss();
        }
        if (!isLoggedIn()) {
            TMLoginApi.getInstance(activity).logIn(TMLoginApi.BackendName.HOST, null, activity);
        }
    }

    /** The SDK's main view that start put on screen, if it shows one. */
    @Nullable
    public MainView getMainView() {
        return mainView;
    }

    /** The state the SDK is in; only an unknown state is told apart. */
    public SDKState getSdkState() {
        return SDKState.Unknown;
    }
}
