/*
 * Every callback except onCacheCleared and onLogoutAllSuccessful takes a TMLoginApi.BackendName,
 * which names the backend the event concerns.
 */
package com.dranotix.tickets.login;

import androidx.annotation.Nullable;

/**
 * Receives the login and logout events of each backend that TmxLoginNotifier dispatches; Method
 * names the callback that an event goes to.
 */
public interface PresenceLoginListener {

    /**
     * There are thirteen constants, one per callback below, each named after its method without
     * the on prefix. The exception is FORGOT_PASSWORD_CLICKED, which maps to
     * onLoginForgotPasswordClicked.
     */
    enum Method {
        LOGIN_CANCELLED,
        LOGIN_FAILED,
        LOGIN_SUCCESSFUL,
        LOGIN_METHOD_USED,
        FORGOT_PASSWORD_CLICKED,
        MEMBER_UPDATED,
        LOGOUT_FAILED,
        LOGOUT_SUCCESSFUL,
        LOGOUT_ALL_SUCCESSFUL,
        CACHE_CLEARED,
        TOKEN_REFRESHED,
        REFRESH_TOKEN_FAILED,
        LOGIN_WINDOW_DID_DISPLAY
    }

    void onCacheCleared();
    void onLoginCancelled(TMLoginApi.BackendName backendName);
    void onLoginFailed(TMLoginApi.BackendName backendName, String errorMessage);
    void onLoginForgotPasswordClicked(TMLoginApi.BackendName backendName);
    void onLoginMethodUsed(TMLoginApi.BackendName backendName, TMLoginApi.LoginMethod loginMethod);
    void onLoginSuccessful(TMLoginApi.BackendName backendName, String ssoid);
    void onLoginWindowDidDisplay(TMLoginApi.BackendName backendName);
    void onLogoutAllSuccessful();
    void onLogoutFailed(TMLoginApi.BackendName backendName, String errorMessage);
    void onLogoutSuccessful(TMLoginApi.BackendName backendName);
    /**
     * The member is marked nullable, so an implementation must cope with an update that carries no
     * member.
     */
    void onMemberUpdated(TMLoginApi.BackendName backendName, @Nullable UserInfoManager.MemberInfo member);
    void onRefreshTokenFailed(TMLoginApi.BackendName backendName);
    void onTokenRefreshed(TMLoginApi.BackendName backendName, String accessToken);
}
