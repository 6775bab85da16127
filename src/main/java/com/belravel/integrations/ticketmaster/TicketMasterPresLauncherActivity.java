/*
 * Hosts the Presence SDK inside this menu activity and keeps a sign-out button in step with the
 * login state. onCreate reads an optional branding color from the intent and builds the SDK's
 * experience configuration from the params stored by YCTMPresenceLoginAPIInitializer. When a host
 * key is present, it configures the SDK and starts it in the fragment container, with this
 * activity as listener. The login and logout-all callbacks then show or hide the button, and a
 * click on the button logs out and then either restarts the SDK or closes the activity.
 */
package com.belravel.integrations.ticketmaster;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dranotix.pres.sdk.v1.R;
import com.dranotix.tickets.ExperienceConfiguration;
import com.dranotix.presencesdk.PresenceSDK;
import com.dranotix.presencesdk.login.PresenceSdkConfigListener;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.presencesdk.login.TMLoginListener;
import com.dranotix.tickets.login.UserInfoManager;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.DLog;

/**
 * This class extends YinzMenuActivity and launches the Presence SDK into its fragment container using the start(...) method.
 *
 * It listens to login and logout to show or hide the sign out button.
 */

public class TicketMasterPresLauncherActivity extends YinzMenuActivity implements TMLoginListener, PresenceSdkConfigListener{
    //constant for keys
    public static final String BRANDINGCOLOR = "TM PRESENCE BRANDING COLOR";
    /**
     * Made visible while the SDK reports a logged-in user. It is set in onCreate and toggled by
     * the login callbacks.
     */
    ImageView signOut;
    /**
     * -1 means no color was passed, and then setBrandingColor is skipped. A color whose int value
     * is -1 (opaque white) is therefore never applied.
     */
    int branding_color = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticketmaster_launcher);
        signOut = (ImageView)findViewById(R.id.signOutButtonPresence);

        if (getIntent().hasExtra(BRANDINGCOLOR)){
            branding_color = getIntent().getIntExtra(BRANDINGCOLOR,-1);
            DLog.v("checkLogout", "Found Branding Color C : " + branding_color);
        }

        signOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click while logged out does nothing. After a logout, a non-empty host key
                // makes the SDK reapply the same host key, team name and color and start again in
                // the container. With no host key, the activity finishes.
                if(PresenceSDK.getPresenceSDK(getApplicationContext()).isLoggedIn()){
                    PresenceSDK.getPresenceSDK(TicketMasterPresLauncherActivity.this).logOut();
                    if (!TextUtils.isEmpty(YCTMPresenceLoginAPIInitializer.instance.params.getHostKey())) {

                        PresenceSDK.getPresenceSDK(getApplicationContext()).setConfig(YCTMPresenceLoginAPIInitializer.instance.params.getHostKey(), YCTMPresenceLoginAPIInitializer.instance.params.getTeamName(), true);
                        if (branding_color != -1){
                            PresenceSDK.getPresenceSDK(getApplicationContext()).setBrandingColor(branding_color);
                        }
                        PresenceSDK.getPresenceSDK(TicketMasterPresLauncherActivity.this).start(TicketMasterPresLauncherActivity.this, R.id.ticketmaster_fragment_container, TicketMasterPresLauncherActivity.this);
                    }
                    else{
                        finish();
                    }
                }
            }
        });
        // YCTMPresenceLoginAPIInitializer.initialize must already have run, as
        // TicketMasterPresUrlResolver does before returning its intent; if instance is null, this
        // line throws NullPointerException. The experience config is set before setConfig and
        // start.
        ExperienceConfiguration experienceConfiguration = new ExperienceConfiguration.Builder(
                YCTMPresenceLoginAPIInitializer.instance.params.expSubDomain,
                YCTMPresenceLoginAPIInitializer.instance.params.expAppID,
                YCTMPresenceLoginAPIInitializer.instance.params.expAppName,
                YCTMPresenceLoginAPIInitializer.instance.params.expAppSource).setApiKey(YCTMPresenceLoginAPIInitializer.instance.params.expAPIKey)
                .setSsoSigningKey(YCTMPresenceLoginAPIInitializer.instance.params.expSSOSigningKey)
                .setApiVersion(YCTMPresenceLoginAPIInitializer.instance.params.expAPIVersion).build();

        PresenceSDK.getPresenceSDK(getApplicationContext()).setExperienceConfiguration(experienceConfiguration);
        // Without a host key, the SDK is neither configured nor started here, and the sign-out
        // visibility is left as the layout defines it.
        if (!TextUtils.isEmpty(YCTMPresenceLoginAPIInitializer.instance.params.getHostKey())){

            PresenceSDK.getPresenceSDK(getApplicationContext()).setConfig(YCTMPresenceLoginAPIInitializer.instance.params.getHostKey(), YCTMPresenceLoginAPIInitializer.instance.params.getTeamName(), true);
            if (branding_color != -1){
                PresenceSDK.getPresenceSDK(getApplicationContext()).setBrandingColor(branding_color);
            }
            // The initial button state comes from the SDK's current login. Later changes arrive
            // through onLoginSuccessful and onLogoutAllSuccessful.
            if(PresenceSDK.getPresenceSDK(getApplicationContext()).isLoggedIn()){
                signOut.setVisibility(View.VISIBLE);
            }
            else {
                signOut.setVisibility(View.GONE);
            }
            PresenceSDK.getPresenceSDK(this).start(this, R.id.ticketmaster_fragment_container, this);
        }

    }

    @Override
    public void onPresenceSdkConfigSuccessful() {

    }

    @Override
    public void onPresenceSdkConfigFailed(String errorMessage) {

    }

    @Override
    public void onLoginSuccessful(TMLoginApi.BackendName backendName, String accessToken) {
        Log.i("checkLogout", "Inside onLoginSuccessful");
        // Posted to the UI thread because views may only be changed there, and the thread the SDK
        // calls back on is up to the SDK.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                signOut.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onLoginFailed(TMLoginApi.BackendName backendName, String errorMessage) {

    }

    @Override
    public void onLoginCancelled(TMLoginApi.BackendName backendName) {

    }

    @Override
    public void onLoginForgotPasswordClicked(TMLoginApi.BackendName backendName) {

    }

    /**
     * A single-backend logout leaves the button as it is; only onLogoutAllSuccessful hides it.
     */
    @Override
    public void onLogoutSuccessful(TMLoginApi.BackendName backendName) {

    }

    @Override
    public void onLogoutAllSuccessful() {
        Log.i("checkLogout", "Inside onLogoutAllSuccessful");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                signOut.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCacheCleared() {

    }

    @Override
    public void onMemberUpdated(TMLoginApi.BackendName backendName, @Nullable UserInfoManager.MemberInfo memberInfo) {

    }

    @Override
    public void onLoginMethodUsed(TMLoginApi.BackendName backendName, TMLoginApi.LoginMethod loginMethod) {

    }
}
