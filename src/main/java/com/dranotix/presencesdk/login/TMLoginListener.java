/*
 * Callback contract for sign-in events, each naming the backend it concerns except
 * onLogoutAllSuccessful and onCacheCleared, which cover all backends. PresenceSDK.logOut calls
 * onLogoutAllSuccessful on the listener that was passed to its start method.
 */
package com.dranotix.presencesdk.login;

import androidx.annotation.Nullable;

import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.UserInfoManager;

/** Told of sign-in and sign-out in the Presence SDK's screens. */
public interface TMLoginListener {
    void onLoginSuccessful(TMLoginApi.BackendName backendName, String accessToken);

    void onLoginFailed(TMLoginApi.BackendName backendName, String errorMessage);

    void onLoginCancelled(TMLoginApi.BackendName backendName);

    void onLoginForgotPasswordClicked(TMLoginApi.BackendName backendName);

    void onLogoutSuccessful(TMLoginApi.BackendName backendName);

    void onLogoutAllSuccessful();

    void onCacheCleared();

    void onMemberUpdated(TMLoginApi.BackendName backendName, @Nullable UserInfoManager.MemberInfo memberInfo);

    void onLoginMethodUsed(TMLoginApi.BackendName backendName, TMLoginApi.LoginMethod loginMethod);
}
