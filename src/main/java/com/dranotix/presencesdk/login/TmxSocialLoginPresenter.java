/*
 * Builds the identity login page address for TmxSocialLoginView and turns the page's login result
 * into stored tokens. The view calls onTakeView, which fetches the ConfigManager if needed and,
 * through refreshView, hands the chosen address back to the view's showLogInPage. When the page
 * later reports success, the view calls onSocialLoginCompleted; on cancel it calls
 * onLoginCancelled. The view, backend name and config manager are state shared across these calls,
 * so onTakeView must run before the others.
 */
package com.dranotix.presencesdk.login;

import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.login.config.TMLoginConfiguration;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.Log;

/**
 * A presenter class that builds the identity login page url for the view and passes
 * the login results received from the web page on to the token and user info managers.
 */

class TmxSocialLoginPresenter {

    private static final String TAG = TmxSocialLoginPresenter.class.getSimpleName();

    private static final String PARAM_GO_RESET_PASSWORD = "/passwordreset";

    private static final String PARAM_GO_CREATE_ACCOUNT = "/?f_ui.isSignupModalOpen=true";

    static final String VERSION_STRING_FORMAT = "%1$d.%2$d.%3$d";

    static final String IDENTITY_URL_PARAM_INTEGRATION_CLIENT_VALUE = "presenceandroid_%s_%s";

    private static final String IDENTITY_URL_PARAM_INTEGRATION_CLIENT = "f_integrationClient";

    /**
     * Package-visible and fetched in onTakeView only while still null, so a value set beforehand
     * is kept.
     */
    ConfigManager mConfigManager;

    private TmxSocialLoginView mView;
    private TMLoginApi.BackendName mBackendName;

    TmxSocialLoginPresenter(TMLoginApi.BackendName backendName) {

        mBackendName = backendName;
    }

    void onTakeView(TmxSocialLoginView socialLoginView) {
        // A null view is ignored, leaving any earlier view in place.
        if (socialLoginView == null) {
            return;
        }
        mView = socialLoginView;
        if (mConfigManager == null) {
            mConfigManager = ConfigManager.getInstance(mView.getApplicationContext());
        }
        refreshView();
    }

    private void refreshView() {
        if (mView != null) {
            TMLoginConfiguration configuration =  mConfigManager.getLoginConfiguration(mBackendName);
            // Without a configuration for the backend no page can be built, so the view is closed
            // through its back handling, which also reports the login as cancelled.
            if (configuration == null) {
                mView.onBackPressed();
                return;
            }

            String url = CommonUtils.getUrlWithoutParameters("https://identity.eventpass.example/");
            // The default page carries the integration client parameter; for example, consumer key
            // abc gives f_integrationClient=presenceandroid_1.9.0_abc after the question mark.
            String identityLandingPageUrl = String.format("%s?%s=%s",
                    url,
                    IDENTITY_URL_PARAM_INTEGRATION_CLIENT,
                    String.format(IDENTITY_URL_PARAM_INTEGRATION_CLIENT_VALUE,
                            "1.9.0",
                            configuration.getConsumerKey()));

            // flow 10: create account
            if (mView.flow == 10) {
                // The create-account and reset-password flows replace the whole address, so the
                // integration client parameter is not sent for them.
                identityLandingPageUrl = url + PARAM_GO_CREATE_ACCOUNT;
            }

            // flow 20: reset password
            if (mView.flow == 20) {
                identityLandingPageUrl = url + PARAM_GO_RESET_PASSWORD;
            }
            mView.showLogInPage(identityLandingPageUrl);
        }
    }

    TmxSocialLoginModel getLoginModel() {
        return new TmxSocialLoginModel(mView, mBackendName, this);
    }

    void onSocialLoginCompleted(String loginSuccessJson) {
        // The JSON is parsed before the view check, so parsing happens even when the tokens cannot
        // be saved.
        final TmxSocialLoginInfoBody logininfo = TmxSocialLoginInfoBody.fromJson(loginSuccessJson);
        String accessToken = logininfo.getAccessToken();
        String refreshToken = logininfo.getRefereshToken();
        int expiresIn = logininfo.getTokenExpiration();

        if (mView == null || mView.getApplicationContext() == null) {
            Log.e(TAG, "IdentityLogin Completed but cannot save tokens - view or context is null!");
            return;
        }
        // Tokens are stored under HOST, not under this presenter's backend name, and with a null
        // client id. The expiry is set at half the reported lifetime: expiresIn 3600 gives now
        // plus 3600*1000/2 = 1,800,000 ms.
        TokenManager.getInstance(mView.getApplicationContext()).writeAuthorizationTokens(
                TMLoginApi.BackendName.HOST,
                accessToken,
                refreshToken,
                System.currentTimeMillis() + expiresIn * 1000 / 2,
                null);


        // get user info
        UserInfoManager.getInstance(mView.getApplicationContext()).requestUserInfo(TMLoginApi.BackendName.HOST,
                true);
    }

    /**
     * Uses mView as set by onTakeView to reach the application context.
     */
    void onLoginCancelled() {
        UserInfoManager.getInstance(mView.getApplicationContext()).notifyLoginCancelled(mBackendName);
    }

}
