/*
 * Activity that shows the identity login web page in a WebView and relays its outcome. onCreate
 * reads the flow, optional title and backend name from the launching intent, styles the toolbar
 * and hands itself to a TmxSocialLoginPresenter, which calls back showLogInPage with the address
 * to load. showLogInPage clears the login cookies, cache and history, installs the presenter's
 * login model as WebViewClient and exposes a JavaScript bridge named AndroidFunction, which the
 * page calls with its result. A success goes to the presenter to store tokens; leaving through the
 * toolbar arrow or the back key reports a cancellation.
 */
package com.dranotix.presencesdk.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dranotix.tickets.MainView;
import com.dranotix.presencesdk.PresenceSDK;
import com.dranotix.presencesdk.R;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.Log;
import com.dranotix.tickets.util.TMTicketsBrandingColor;
import com.dranotix.tickets.util.TMTicketsTheme;
import com.dranotix.tickets.util.TMTicketsThemeUtil;

/**
 * A view which interacts with webview for loading identity login js and handles Ui on log in process.
 */
public final class TmxSocialLoginView extends AppCompatActivity {

    /**
     * Cookie names that showLogInPage blanks for the identity domain before each page load.
     */
    private static final String[] SOCIAL_LOGIN_COOKIES = new String[]{"SOTC", "SORTC", "tm-id", "tm-hmacid"};
    private static final String TAG = TmxSocialLoginView.class.getSimpleName();
    /**
     * Countdown menu state: the flag decides whether the countdown menu is inflated, and the value
     * becomes that item's title.
     */
    boolean mShowCountDownTimer;
    String mCountDownValue;
    TmxSocialLoginPresenter mPresenter;
    WebView mOAuthWebView;
    /**
     * Static flag that is true only between onResume and onPause, so code outside the activity can
     * tell whether the login page is in the foreground.
     */
    public static boolean isIdentityLoginShown = false;
    /**
     * Set from the goto_flow_param extra: 10 opens account creation, 20 opens password reset, and
     * any other value opens the normal login page.
     */
    public int flow = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        CommonUtils.changeStatusBarColor(getWindow(), this);

        setContentView(R.layout.presence_sdk_view_tmx_login_view);
        mOAuthWebView = findViewById(R.id.presence_sdk_login_webview);
        mOAuthWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key returns the webview to the first page of its history
                if ((keyCode == KeyEvent.KEYCODE_BACK)
                        && mOAuthWebView.canGoBack()) {
                    // getCurrentIndex is the distance from the first history entry, so negating it
                    // jumps straight to entry 0; at index 3 the step is -3. The key is consumed
                    // whenever the webview can go back; otherwise it falls through to the
                    // activity's back handling.
                    int countStepsToBackwards = -mOAuthWebView.copyBackForwardList().getCurrentIndex();
                    Log.d(TAG,"going back by "+countStepsToBackwards);
                    if (mOAuthWebView.canGoBackOrForward(countStepsToBackwards)) {
                        mOAuthWebView.goBackOrForward(countStepsToBackwards);
                    }

                    return true;
                }
                return false;
            }
        });

        // The title and back arrow are black on the dark theme and white otherwise.
        int titleTextColor = getResources().getColor(
                (TMTicketsThemeUtil.getTheme(this) == TMTicketsTheme.DARK) ?
                        R.color.presence_sdk_tm_black : R.color.presence_sdk_white);
        final Toolbar toolbar =  findViewById(R.id.presence_sdk_login_toolbar);
        toolbar.setBackgroundColor(TMTicketsBrandingColor.getBrandingColor(this));
        toolbar.setTitle(R.string.presence_sdk_title_login);
        Drawable arrow = getResources().getDrawable(R.drawable.presence_sdk_ic_arrow_back);
        // Tint the back arrow with the title color.
        arrow.setColorFilter(titleTextColor, PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(arrow);
        toolbar.setTitleTextColor(titleTextColor);

        Intent intent =  getIntent();
        // The default of 0 selects the plain login page.
        flow = intent.getIntExtra("goto_flow_param", 0);
        String simpleWebViewTitle = intent.getStringExtra("simple_webView_TITLE");
        if (!TextUtils.isEmpty(simpleWebViewTitle)) {
            toolbar.setTitle(simpleWebViewTitle);
        }
        setSupportActionBar(toolbar);

        TMLoginApi.BackendName backendName = (TMLoginApi.BackendName) intent.getSerializableExtra("Backend_Name_Key");

        // The presenter is created only when absent. onTakeView then runs refreshView, which
        // either calls showLogInPage or closes the activity.
        if (mPresenter == null) {
            mPresenter = new TmxSocialLoginPresenter(backendName);
        }

        mPresenter.onTakeView(this);

        // Any error banner on the SDK's main view is hidden while login is open.
        MainView mainview = PresenceSDK.getPresenceSDK(this).getMainView();
        if (mainview != null){
            mainview.hideErrorBanner();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // The home arrow closes the activity and reports a cancelled login; other items go to the
        // default handling.
        finish();

        mPresenter.onLoginCancelled();

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is given null, which it ignores, and the activity then releases its
        // reference.
        if (mPresenter != null) {
            mPresenter.onTakeView(null);
            mPresenter = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The countdown item exists only if setShowCountDownTimer(true) ran before the menu was
        // first created.
        if (mShowCountDownTimer) {
            getMenuInflater().inflate(R.menu.presence_sdk_menu_countdown, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after each supportInvalidateOptionsMenu, putting the latest countdown text
        // into the item's title.
        if (mShowCountDownTimer) {
            menu.findItem(R.id.presence_sdk_login_countdown_item)
                    .setTitle(mCountDownValue)
                    .setVisible(true);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isIdentityLoginShown = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isIdentityLoginShown = false;
    }

    void setShowCountDownTimer(boolean showCountDownTimer) {
        mShowCountDownTimer = showCountDownTimer;
    }

    /**
     * Invalidating the menu makes onPrepareOptionsMenu run again with the new value.
     */
    void updateCountDownTimerValue(String value) {
        mCountDownValue = value;
        supportInvalidateOptionsMenu();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    void showLogInPage(final String identityLandingPageUrl){
        // Cookies, cache and history are wiped before the new clients are installed, so each load
        // starts without an earlier session or back stack.
        clearCookies(getApplicationContext(),
                "https://.eventpass.example");

        mOAuthWebView.clearCache(true);
        mOAuthWebView.clearHistory();
        // The model serves as the WebViewClient and, through its mIdentityPageShown flag, also
        // gates the JavaScript callback below.
        final TmxSocialLoginModel loginModel = mPresenter.getLoginModel();
        mOAuthWebView.setWebViewClient(loginModel);
        mOAuthWebView.setWebChromeClient(new ChromeClient());
        mOAuthWebView.getSettings().setJavaScriptEnabled(true);
        mOAuthWebView.getSettings().setDomStorageEnabled(true);
        mOAuthWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Exposed to page scripts as AndroidFunction. Calls that arrive before the model marks the
        // identity page as shown are ignored.
        mOAuthWebView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void aIdentityLoginComplete(String loginSuccessJson,String statusCode) {
                if (!loginModel.mIdentityPageShown) {
                    return;
                }
                Log.d(TAG, "Social login response received. code:" + statusCode);
                // An empty result closes the activity without notifying the presenter. A non-empty
                // one is saved through onSocialLoginCompleted before closing, whatever the flow.
                if (TextUtils.isEmpty(loginSuccessJson)) {
                    Log.e(TAG,"Social login response is empty. code:" + statusCode );
                    finish();
                } else {
                    // flow 10: create account, flow 20: reset password
                    if(flow == 10 || flow == 20){
                        Log.d("FederatedLoginAPI","federated login flow:: account created or password reset completed");
                    }
                    mPresenter.onSocialLoginCompleted(loginSuccessJson);
                    finish();
                }

            }
        }, "AndroidFunction");

        // Load the page after a short delay.
        mOAuthWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 1000 ms after showLogInPage posts it to the webview.
                mOAuthWebView.loadUrl(identityLandingPageUrl);
            }
        }, 1000);
    }

    @SuppressWarnings("deprecation")
    private void clearCookies(Context context,String eachDomain) {

        CookieSyncManager cookieSyncMngr = null;
        // Below API 22 a CookieSyncManager is started around the clearing and synced afterwards;
        // from API 22 on, CookieManager.flush persists the change instead.
        if(Build.VERSION.SDK_INT < 22){
            cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
        }

        clearCookieByList(SOCIAL_LOGIN_COOKIES,eachDomain);

        if(Build.VERSION.SDK_INT < 22){
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }
        else {
            CookieManager.getInstance().flush();
        }
    }

    private void clearCookieByList(String[] cookies,String eachDomain) {
        for (String eachCookie : cookies) {
            // Setting name= with an empty value overwrites each listed cookie for the given domain
            // rather than removing it.
            CookieManager.getInstance().setCookie(eachDomain, eachCookie+"=;");
        }
    }

    @Override
    public void onBackPressed() {
        // Any back navigation that reaches the activity, including the back key when the webview
        // has no history, ends with a cancellation report.
        super.onBackPressed();
        mPresenter.onLoginCancelled();
    }

    /**
     * Logs each dialog, custom view and console event, then passes it to the default
     * WebChromeClient behaviour.
     */
    private class ChromeClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            Log.d(TAG, "WebView :: onShowCustomView()");
            super.onShowCustomView(view, callback);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Log.d(TAG, "WebView :: onJsAlert() " + message);
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            Log.d(TAG, "WebView :: onJsPrompt() " + message);
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            Log.d(TAG, "WebView :: onJsConfirm() " + message);
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Log.d(TAG, "WebView :: onConsoleMessage() " + consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }
    }
}
