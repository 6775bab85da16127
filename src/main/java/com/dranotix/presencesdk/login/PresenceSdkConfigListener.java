package com.dranotix.presencesdk.login;

/** Told whether the Presence SDK's configuration could be loaded. */
public interface PresenceSdkConfigListener {
    void onPresenceSdkConfigSuccessful();

    void onPresenceSdkConfigFailed(String errorMessage);
}
