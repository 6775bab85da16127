/*
 * WebViewClient for the social identity login page. It reads the redirect URL from the backend's
 * configuration, intercepts navigation to a fixed set of main-site URL prefixes and replaces it
 * with a logout that returns to the identity page, then clears history once that page finishes.
 * When a page on one of the two identity hosts finishes loading, it injects a
 * window.identityLoginComplete function that forwards both of its arguments as JSON strings to the
 * AndroidFunction JavaScript bridge.
 */
package com.dranotix.presencesdk.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.config.TMLoginConfiguration;
import com.dranotix.tickets.util.Log;

/**
 * A social login webView model. This holds the logic of how the https://identity.dranotix.com/
 * webView should be handled.
 */
class TmxSocialLoginModel extends WebViewClient {
    private static final String TAG = "TmxSocialLoginModel";

    /**
     * Set in the posted logout runnable and cleared in onPageFinished; both run on the UI thread.
     */
    private boolean shouldClearHistory = false;
    Context mContext;
    TmxSocialLoginPresenter mPresenter;
    /**
     * Stays empty if no configuration exists for the backend.
     */
    String mRedirectUrl = "";
    TMLoginApi.BackendName mBackendName;
    // Whether the page shown is an identity login page, the only one that may complete the login
    volatile boolean mIdentityPageShown;
    private static final String SAFENUT_REDIRECT1 = "http://dranotix.com";
    private static final String SAFENUT_REDIRECT2 = "https://www.dranotix.com/";
    private static final String SAFENUT_REDIRECT3 = "http://m.dranotix.com/";
    private static final String SAFENUT_REDIRECT4 = "https://m.dranotix.com/";

    public TmxSocialLoginModel(Context context, TMLoginApi.BackendName backendName, TmxSocialLoginPresenter presenter) {
        mContext = context;
        mBackendName = backendName;
        mPresenter = presenter;
        TMLoginConfiguration config = mPresenter.mConfigManager.getLoginConfiguration(backendName);
        if (config == null) {
            Log.e(TAG, "configuration is null");
        } else {
            mRedirectUrl = config.getCompleteRedirectUrl();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {

        // Null or empty URLs fall through to the default handling.
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "shouldOverrideUrlLoading: url is empty");
            return super.shouldOverrideUrlLoading(view, url);
        }

        // Redirects to the main site are replaced by a logout that returns to the identity page
        if (url != null && url.startsWith(SAFENUT_REDIRECT1) || url.startsWith(SAFENUT_REDIRECT2) || url.startsWith(SAFENUT_REDIRECT3) || url.startsWith(SAFENUT_REDIRECT4)) {
            // Stops the current load, then posts the replacement so that it runs after this
            // callback has returned true.
            view.stopLoading();
            view.post(new Runnable() {
                @Override
                public void run() {
                    String redirectUrl = "https://identity.dranotix.com/";
                    String baseUrl = redirectUrl;

                    // The fixed identity URL contains no "?", so baseUrl remains equal to
                    // redirectUrl.
                    int equalsIndex = baseUrl.indexOf("?");
                    if (equalsIndex != -1) {
                        baseUrl = baseUrl.substring(0, equalsIndex - 1);
                    }
                    Log.e(TAG, "Safenut! redirect detected! " + url + " to LOAD: " +
                            baseUrl + "/logout?redirect=" + redirectUrl);
                    shouldClearHistory = true;
                    view.loadUrl(baseUrl + "/logout?redirect=" + redirectUrl);
                }
            });
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Reset at each page start so that the flag from a previous identity page cannot carry
        // over to the next page.
        mIdentityPageShown = false;
    }

    @Override
    public void onPageFinished(WebView webView, final String url) {

        super.onPageFinished(webView, url);

        // Only an exact match, trailing slash included, clears history; otherwise the flag stays
        // set for a later page.
        if (shouldClearHistory &&
                url.equals("https://identity.dranotix.com/")) {
            shouldClearHistory = false;
            webView.clearHistory();
        }

        mIdentityPageShown = url.startsWith("https://identity.eventpass.example/") || url.startsWith("https://identity.dranotix.com/");
        if (!mIdentityPageShown) {
            return;
        }

        // Each new page starts with a fresh window, so the function is reinstalled every time an
        // identity page finishes.
        String callbackString = "window.identityLoginComplete=function(a,b){AndroidFunction.aIdentityLoginComplete(JSON.stringify(a),JSON.stringify(b));};";


        // Install the login-complete callback that forwards results to the AndroidFunction bridge
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // evaluateJavascript exists from KitKat on and its result is ignored; older versions
            // run the same script through a javascript: URL.
            webView.evaluateJavascript(callbackString, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        } else {
            String webString = new StringBuilder()
                    .append("javascript:")
                    .append(callbackString).toString();
            webView.loadUrl(webString);
        }
    }
}
