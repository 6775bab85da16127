/*
 * Builds Volley JSON requests whose string responses carry a common header set plus per-backend
 * headers chosen from login state. Each constructor records the application context and then calls
 * configure. configure fixes the host and Archtics flags, caches each backend's stored email only
 * if that backend is logged in, and installs the retry policy. Volley calls getHeaders when
 * sending, and it rebuilds the whole map from current tokens and stored state.
 * parseNetworkResponse and parseNetworkError both check response headers for the game-day flow
 * before handing the body on. Tags are restricted to RequestTag values so the shared queue can
 * switch on them.
 */
package com.dranotix.tickets.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.dranotix.authenticationsdk.TMAuthentication;
import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.common.NetworkExtKt;
import com.dranotix.tickets.login.ConfigManager;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.CommonUtils;
import com.dranotix.tickets.util.DeviceIdUtils;
import com.dranotix.tickets.util.GameDayHelper;
import com.dranotix.tickets.util.LocaleHelper;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A Volley request that adds the common TMX headers,
 * such as:
 * api-key, content-type, accept, device id, session and member headers, etc.
 * Host and Archtics specific headers can be switched on or off
 * through the constructors and public setters of the class.
 */
public class TmxNetworkRequest extends JsonRequest<String> {

    public static final String TMX_HOST_MEMBER_ID = "x-host-member-id";
    public static final String TMX_CLIENT_HEADER_KEY = "X-Tmx-Client-SDK";
    /**
     * Joined with the SDK version string to form the X-Tmx-Client-SDK header value.
     */
    public static final String TMX_CLIENT_HEADER_VALUE_PREFIX = "Android v";
    protected static final String TMX_HEADER_CONTENT_TYPE_KEY = "Content-Type";
    protected static final String TMX_HEADER_AUTHORIZATION_KEY = "Authorization";
    protected static final String TMX_HEADER_ACCEPT_VALUE_API = "application/vnd.api+json";
    public static final String TMX_HEADER_ACCEPT_KEY = "Accept";
    public static final String TMX_HEADER_GLOBAL_ID_KEY = "X-Tmx-Global-User-Id";
    protected static final String TMX_BRANDING_COLOR = "x-tmx-branding-color";
    protected static final String TMX_HEADER_SERVER_CACHE_CONTROL = "Cache-Control";
    protected static final String TMX_HEADER_SERVER_CACHE_INVALIDATE = "must-revalidate";
    protected static final String HEADER_IF_MODIFIED_SINCE = "If-Modified-Since";
    public static final String TMX_HEADER_ACCEPT_LANGUAGE_KEY = "Accept-Language";
    public static final String TMX_HEADER_API_KEY = "X-API-Key";
    public static final String TMX_HEADER_ACCESS_TOKEN_ARCHTICS_KEY = "Access-Token-Archtics";
    public static final String TMX_HEADER_ACCESS_TOKEN_HOST_KEY = "Access-Token-Host";
    public static final String TMX_HEADER_DEVICE_ID = "X-Tmx-Device-Id";
    public static final String TMX_HEADER_SPORTXR_API_KEY = "api-key-sportxr";
    public static final String TMX_HEADER_SPORTXR_TOKEN = "access-token-sportxr";
    protected static final String TMX_HEADER_MEMBER_ID_KEY = "Member-Id";
    public static final String DVT_HEADER = "x-tmx-dvt";
    public static final String TMX_HEADER_USER_AGENT = "User-Agent";

    /*Indicate if host backend is requested*/
    private boolean hostRequestEnabled;
    /*Indicate if archtics backend is requested*/
    private boolean archticsRequestEnabled;
    /*Whenever flag is set to true -
       only general headers are added in getHeaders()*/
    private boolean basicHeadersOnly = false;
    /**
     * The emails stay empty unless configure finds the matching backend logged in with stored
     * member info; getHeaders skips empty values, so each email header is sent only in that case.
     */
    private String archticsEmail = "";
    private String hostEmail = "";
    private Context context;
    /**
     * Application context used for every singleton lookup; it must be assigned before configure
     * runs, because configure reads it.
     */
    private Context appContext;

    /**
     * Enables both host and Archtics handling with the full header set.
     */
    public TmxNetworkRequest(Context context, int method, String url, String requestBody, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
        this.context = context;
        this.appContext = context.getApplicationContext();
        configure(true, true, context);
    }

    /**
     * Snapshots login state at construction: the emails are read once here, so later calls to
     * enableHostRequest or enableArchticsRequest change only the token-based headers, not the
     * email headers; for example, a request built with host disabled and later enabled never gets
     * x-tmx-email-host.
     */
    private void configure(boolean hostRequest, boolean archticsRequest, Context context) {
        hostRequestEnabled = hostRequest;
        archticsRequestEnabled = archticsRequest;
        UserInfoManager userInfoManager = UserInfoManager.getInstance(context);
        UserInfoManager.MemberInfo memberInfoHost = userInfoManager.getMemberInfoFromStorage(TMLoginApi.BackendName.HOST);

        if  (hostRequest &&
                TMLoginApi.getInstance(appContext).isLoggedIn(TMLoginApi.BackendName.HOST) &&
                memberInfoHost != null)
        {
            hostEmail = memberInfoHost.getEmail();
        }

        UserInfoManager.MemberInfo memberInfoArchtics = userInfoManager.getMemberInfoFromStorage(TMLoginApi.BackendName.ARCHTICS);

       if (archticsRequest &&
               TMLoginApi.getInstance(appContext).isLoggedIn(TMLoginApi.BackendName.ARCHTICS) &&
               memberInfoArchtics != null)
       {
           archticsEmail = memberInfoArchtics.getEmail();
       }
        // Attaches the custom retry policy, which is given both the context and this request.
        setRetryPolicy(new TmxRetryPolicy(context,this));
    }

    /**
     * Adds the two session headers only as a pair: if the authentication singleton is absent or
     * either value is empty, neither header is written.
     */
    private void addSessionHeaders(Map<String, String> headers) {
        TMAuthentication tmAuth = TicketsSDKSingleton.INSTANCE.getTMAuthentication();
        if(tmAuth == null){
            return;
        }

        String sid = tmAuth.getLocalUserDetailsPrimary();
        String bid = tmAuth.getLocalUserDetailsSecondary();
        if (!TextUtils.isEmpty(sid) && !TextUtils.isEmpty(bid)) {
            headers.put("X-TM-SESSION-SID", sid);
            headers.put("X-TM-SESSION-BID", bid);
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A fresh map is built on each call, so header values reflect tokens and settings at send
        // time rather than at construction.
        Map<String, String> tmxHeaders = new HashMap<>();
        tmxHeaders.put(TMX_HEADER_CONTENT_TYPE_KEY, "application/json");
        tmxHeaders.put(TMX_HEADER_ACCEPT_KEY, "application/vnd.amgr.v1.2+json");
        tmxHeaders.put(TMX_HEADER_ACCEPT_LANGUAGE_KEY, LocaleHelper.getAcceptLanguageHeader());
        tmxHeaders.put(TMX_CLIENT_HEADER_KEY, TMX_CLIENT_HEADER_VALUE_PREFIX + CommonUtils.getPsdkVersionString());
        tmxHeaders.put(TMX_HEADER_API_KEY, ConfigManager.getInstance(appContext).getConsumerApiKey());
        NetworkExtKt.appendUserAgent(tmxHeaders, appContext);
        // With basicHeadersOnly set, the request carries just the five headers above plus whatever
        // appendUserAgent adds, and no token, member, email, device or session headers.
        if (basicHeadersOnly) {
            return tmxHeaders;
        }

        if (hostRequestEnabled){
            // Only the token's presence is checked; the token itself is not sent, and the session
            // header value is a fixed constant.
            String tokenHost = TokenManager.getInstance(appContext).getAccessToken(TMLoginApi.BackendName.HOST);
            if (!TextUtils.isEmpty(tokenHost)) {
                tmxHeaders.put("Session-Id-Host", TmxGlobalConstants.SESSION_ID_HOST_VALUE);
            }
       }

        if(archticsRequestEnabled) {
            String tokenArchtics = TokenManager.getInstance(appContext).getAccessToken(TMLoginApi.BackendName.ARCHTICS);

            if (!TextUtils.isEmpty(tokenArchtics)) {
                // The Member-Id value comes from UserInfoManager's member id, not from the stored
                // Archtics member info used for the email.
                tmxHeaders.put(TMX_HEADER_MEMBER_ID_KEY, UserInfoManager.getInstance(appContext).getMemberId());
            }
        }

        if (!TextUtils.isEmpty(hostEmail)) {
            tmxHeaders.put("x-tmx-email-host", hostEmail);
        }

        if (!TextUtils.isEmpty(archticsEmail)) {
            tmxHeaders.put("x-tmx-email-archtics", archticsEmail);
        }
        tmxHeaders.put(TMX_HEADER_DEVICE_ID, DeviceIdUtils.getUniqueUserId(appContext));
        addSessionHeaders(tmxHeaders);

        // SportXR headers are added last, into the same map as all the others.
        SportXRHeadersAggregator sportXRHeadersAggregator = new SportXRHeadersAggregator(appContext);
        sportXRHeadersAggregator.addHeaders(tmxHeaders);

        return tmxHeaders;
    }

    /**
     * Decode the request error return more details error string.
     * It can be called within {@link Response.ErrorListener} implementation and
     * helps to identify the real cause for error.
     *
     * @param error - {@link VolleyError} passed to {@link Response.ErrorListener#onErrorResponse(VolleyError)}
     */
    public static String decodeErrorDetails(VolleyError error){
        // The decoded body is appended directly after the exception message with no separator; if
        // the charset named in the headers is unsupported, a fixed notice is appended instead, and
        // without a network response only the message is returned.
        String details = error.getMessage();
        if (error.networkResponse != null) {
            try{
                details += new String(error.networkResponse.data,
                        HttpHeaderParser.parseCharset(error.networkResponse.headers));
            } catch(UnsupportedEncodingException ignored) {
                details +="Error decoding message";
            }
        }
        return details;
    }

    @Nullable
    @Override
    protected VolleyError parseNetworkError(@Nullable VolleyError volleyError) {
        // Checks the error's headers for game day first, then attaches the raw body, decoded with
        // the platform default charset, as the error's cause so listeners can read it.
        if (volleyError != null && volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
            if(GameDayHelper.processHeadersForGameDay(volleyError.networkResponse.headers, appContext)) {
                GameDayHelper.launchGameDayIfEnabled(appContext);
            }
            volleyError.initCause(new VolleyError(new String(volleyError.networkResponse.data)));
        }
        return volleyError;
    }

    @Nullable
    @Override
    protected Response<String> parseNetworkResponse(@Nullable NetworkResponse response) {
        // A null response yields null rather than a parsed result.
        if (response == null) {
            return null;
        }
        try {
            if(GameDayHelper.processHeadersForGameDay(response.headers, appContext)) {
                GameDayHelper.launchGameDayIfEnabled(appContext);
            }

            String utf8String;
            /*When charset is not passed by the response from server - by default use UTF-8*/
            String charSet = HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET);
            utf8String = new String(response.data, charSet);
            // A 400 body that UserInfoManager recognises as an account-switching error, with
            // account switching enabled in config, produces null instead of a success result; any
            // other status or body becomes a success with cache headers parsed from the response.
            if (response.statusCode == 400 && ConfigManager.getInstance(appContext).isAccountSwitchEnabled() && UserInfoManager.getInstance(appContext).checkAccountSwitchingErrors(utf8String)) {
                return null;
            }

            return Response.success(utf8String, HttpHeaderParser.parseCacheHeaders(response));

        } catch (UnsupportedEncodingException e) {
            // Reached when the response names a charset the platform cannot decode.
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Typed overload that getTag depends on, since getTag casts the stored tag back to RequestTag.
     */
    public Request<?> setTag(RequestTag tag) {
        return super.setTag(tag);
    }

    @Override
    public RequestTag getTag() {
        // The cast is unconditional; a null tag passes it and is returned as null.
        return (RequestTag) super.getTag();
    }

    @Deprecated
    @Override
    public Request<?> setTag(Object tag) {
        // Rejects anything that is not a RequestTag, including null, so getTag's cast cannot fail;
        // the cast call below resolves to the typed overload.
        if (!(tag instanceof RequestTag))
            throw new ClassCastException("setTag() method should be called with RequestTag param");
        return setTag((RequestTag) tag);
    }

    /**
     * Same as the first constructor, but can limit getHeaders to the basic header set.
     */
    public TmxNetworkRequest(Context context, int method, String url, String requestBody, Response.Listener<String> listener,
                        Response.ErrorListener errorListener, boolean basicHeadersOnly) {
        super(method, url, requestBody, listener, errorListener);
        this.context = context;
        this.appContext = context.getApplicationContext();
        this.basicHeadersOnly = basicHeadersOnly;
        configure(true, true, context);
    }

    /**
     * Lets the caller choose which backends get token and email headers; a disabled backend's
     * email is never cached.
     */
    public TmxNetworkRequest(Context context, int method, String url, String requestBody, boolean hostRequestEnabled, boolean archticsRequestEnabled,
                             Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
        this.context = context;
        this.appContext = context.getApplicationContext();
        configure(hostRequestEnabled, archticsRequestEnabled, context);
    }

    /**
     * Changes only whether the Archtics token check in getHeaders runs; the cached Archtics email
     * is unaffected.
     */
    public void enableArchticsRequest(boolean flag) {
        archticsRequestEnabled = flag;
    }

    /**
     * Changes only whether the host token check in getHeaders runs; the cached host email is
     * unaffected.
     */
    public void enableHostRequest(boolean flag) {
        hostRequestEnabled = flag;
    }
}
