/*
 * Fetches the event list with a GET request to the events.json URL, passing success and failure to
 * the given listener through response and error listener wrappers. Headers are built when the
 * request asks for them, and the host and Archtics tokens are read from TokenManager each time, so
 * the request carries whichever tokens are current at that moment. The request is flagged for host
 * and Archtics use according to which tokens exist, tagged GET_ALL_EVENTS, and added to the queue.
 */
package com.dranotix.tickets.eventlist;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.dranotix.tickets.TmxGlobalConstants;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.network.RequestTag;
import com.dranotix.tickets.network.TmxNetworkRequest;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener;
import com.dranotix.tickets.network.TmxNetworkResponseListener;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;
import com.dranotix.tickets.util.TMTicketsBrandingColor;

import java.util.HashMap;
import java.util.Map;

public class TmxEventListRepoImpl implements TmxEventListRepo {
    private Context context;
    private TmxNetworkRequestQueue requestQueue;

    public TmxEventListRepoImpl(Context context, TmxNetworkRequestQueue requestQueue) {
        this.context = context;
        this.requestQueue = requestQueue;
    }

    @Override
    public void getEventList(final TmxNetworkRequestListener listener) {
        String url = getEventsUrl();

        TmxNetworkRequest request = new TmxNetworkRequest(context, Request.Method.GET, url, "", new TmxNetworkResponseListener(listener), new TmxNetworkResponseErrorListener(listener)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = super.getHeaders();

                // Starts from the parent's headers and falls back to an empty map if there are
                // none.
                if (headers == null) {
                    headers = new HashMap<>();
                }
                String languageCode = headers.get("Accept-Language");
                // An es-MX Accept-Language value, compared ignoring case, is replaced with en-US;
                // any other value is sent unchanged.
                if (languageCode != null && languageCode.equalsIgnoreCase("es-MX")) {
                    headers.put("Accept-Language", "en-US");
                }
                // Add authorization header
                if (!TextUtils.isEmpty(getHostToken())) {
                    // When a host token exists, it is sent both as a Bearer Authorization value
                    // and in Access-Token-Host.
                    headers.put("Authorization", String.format("Bearer %s", getHostToken()));
                    headers.put("Access-Token-Host", getHostToken());
                }

                // Add access-token-archtics header if has it
                if (!TextUtils.isEmpty(getArchticsToken())) {
                    headers.put("Access-Token-Archtics", getArchticsToken());
                    // The branding colour header is added only when an Archtics token exists.
                    headers.put("x-tmx-branding-color", TMTicketsBrandingColor.getHexBrandingColor(context));
                }

                // Force revalidation when the cache has to be invalidated
                if(TicketsSDKSingleton.INSTANCE.needInvalidateCache()) {
                    // must-revalidate is added only while the SDK singleton reports that the cache
                    // needs invalidating.
                    headers.put("Cache-Control", "must-revalidate");
                }

                // Add Global-User-Id if has it
                final String globalUserId = UserInfoManager.getInstance(context).getGlobalUserId();
                // The global user id header is skipped when no id is stored.
                if (globalUserId != null) {
                    headers.put("X-Tmx-Global-User-Id", globalUserId);
                }
                return headers;
            }
        };

        // These flags reflect the tokens at the time the request is built, whereas getHeaders
        // reads the tokens again when the request is sent.
        request.enableHostRequest(!TextUtils.isEmpty(getHostToken()));
        request.enableArchticsRequest(!TextUtils.isEmpty(getArchticsToken()));
        request.setTag(RequestTag.GET_ALL_EVENTS);
        requestQueue.addNewRequest(request);

    }

    private String getArchticsToken() {
        return TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.ARCHTICS);
    }

    private String getEventsUrl() {
        // Joins the base URL, the config path and /events.json.
        return TmxGlobalConstants.TMX_BASE_URL + TmxGlobalConstants.TMX_URL_CONFIG + "/events.json";
    }

    private String getHostToken() {
        return TokenManager.getInstance(context).getAccessToken(TMLoginApi.BackendName.HOST);
    }
}
