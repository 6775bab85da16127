/*
 * Gives PresenceLoginListener an abstract base in which each callback implemented here only writes
 * a debug log, so a subclass overrides just the events it cares about.
 */
package com.dranotix.tickets.login;

import androidx.annotation.Nullable;

import com.dranotix.tickets.util.Log;

public abstract class SimpleLoginListener implements PresenceLoginListener {
    private static final String TAG = SimpleLoginListener.class.getSimpleName();


    @Override
    public void onCacheCleared() {
        Log.d(TAG, "onCacheCleared() called");
    }

    @Override
    public void onLoginCancelled(TMLoginApi.BackendName backendName) {
        Log.d(TAG, "onLoginCancelled() called with: backendName = [" + backendName + "]");
    }

    @Override
    public void onLoginFailed(TMLoginApi.BackendName backendName, String errorMessage) {
        // The error message is included in the log here, unlike onLogoutFailed, which logs only
        // the backend.
        Log.d(TAG, "onLoginFailed() called with: backendName = [" + backendName + "], errorMessage = [" + errorMessage + "]");
    }

    @Override
    public void onLoginForgotPasswordClicked(TMLoginApi.BackendName backendName) {
        Log.d(TAG, "onLoginForgotPasswordClicked() called with: backendName = [" + backendName + "]");
    }

    @Override
    public void onLoginMethodUsed(TMLoginApi.BackendName backendName, TMLoginApi.LoginMethod loginMethod) {
        Log.d(TAG, "onLoginMethodUsed() called with: backendName = [" + backendName + "], method = [" + loginMethod + "]");
    }

    @Override
    public void onLoginSuccessful(TMLoginApi.BackendName backendName, String ssoid) {
        // Only the backend is logged; the ssoid argument is left out of the message.
        Log.d(TAG, "onLoginSuccessful() called with: backendName = [" + backendName + "]");
    }

    @Override
    public void onLoginWindowDidDisplay(TMLoginApi.BackendName backendName) {
        Log.d(TAG, "onLoginWindowDidDisplay() called with: backendName = [" + backendName + "]");
    }

    @Override
    public void onLogoutAllSuccessful() {
        Log.d(TAG, "onLogoutAllSuccessful() called");
    }

    @Override
    public void onLogoutFailed(TMLoginApi.BackendName backendName, String errorMessage) {
        // Logs the backend but not the error message, so a subclass must override this to see the
        // reason.
        Log.d(TAG, "onLogoutFailed() called with: backendName = [" + backendName + "]");
    }

    @Override
    public void onLogoutSuccessful(TMLoginApi.BackendName backendName) {
        Log.d(TAG, "onLogoutSuccessful() called with: backendName = [" + backendName + "]");
    }

    @Override
    public void onMemberUpdated(TMLoginApi.BackendName backendName, @Nullable UserInfoManager.MemberInfo member) {
        // The member is logged through string concatenation, so a null member appears as "null".
        Log.d(TAG, "onMemberUpdated() called with: backendName = [" + backendName + "], member = [" + member + "]");

    }

    @Override
    public void onRefreshTokenFailed(TMLoginApi.BackendName backendName) {
        Log.d(TAG, "onRefreshTokenFailed() called with: backendName = [" + backendName + "]");
    }

    @Override
    public void onTokenRefreshed(TMLoginApi.BackendName backendName, String accessToken) {
        // The access token is not written to the log; only the backend name is.
        Log.d(TAG, "onTokenRefreshed() called with: backendName = [" + backendName + "]");
    }
}
