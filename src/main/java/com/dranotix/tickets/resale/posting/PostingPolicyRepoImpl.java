/*
 * Fetches resale posting policies for a set of tickets from either the Host or the Archtics
 * backend and stores them in the PostingPolicyCache singleton. The Host path POSTs a JSON array
 * describing each seat. The Archtics path GETs with an empty body. Each call sends the token
 * header that matches its backend. Each request gets its own response listener, which parses the
 * reply into the cache, clears the dirty flag and then notifies a weakly held
 * PostingPolicyListener. isPostingPolicyLoaded() and setPolicyDirty() read and write only the
 * cache, so they reflect every request made through any instance.
 */
package com.dranotix.tickets.resale.posting;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody;
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TokenManager;
import com.dranotix.tickets.network.RequestTag;
import com.dranotix.tickets.network.TmxNetworkRequest;
import com.dranotix.tickets.network.TmxNetworkRequestListener;
import com.dranotix.tickets.network.TmxNetworkRequestQueue;
import com.dranotix.tickets.network.TmxNetworkResponseErrorListener;
import com.dranotix.tickets.network.TmxNetworkResponseListener;
import com.dranotix.tickets.resale.TmxResalePostingPolicyArchticsResponseBody;
import com.dranotix.tickets.resale.TmxResalePostingPolicyHostResponseBody;
import com.dranotix.tickets.util.Log;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Repository class to get the posting policy for the reseller event tickets.
 */
public class PostingPolicyRepoImpl implements PostingPolicyRepo {

    private static final String TAG = PostingPolicyRepoImpl.class.getSimpleName();
    private Context context;
    private TmxNetworkRequestQueue requestQueue;
    /**
     * Builds the request URL from the backend flag and the tickets.
     */
    private PostingPolicyUrlBuilder urlBuilder = new PostingPolicyUrlBuilder();

    /**
     * The request queue is obtained once from the context and shared by every request this
     * repository sends.
     */
    public PostingPolicyRepoImpl(Context context) {
        this.context = context;
        this.requestQueue = TmxNetworkRequestQueue.getInstance(context);
    }

    /**
     * Produces one JSON object per seat. If a put throws JSONException, the error is logged and
     * the object is returned holding only the keys added before the failure, so the request still
     * goes out.
     */
    private JSONObject buildBodyJson(EventTicket.PostingPolicyBody eventTicket) {
        JSONObject ticketBodyJson = new JSONObject();
        try {
            ticketBodyJson.put("seat_posting_id", eventTicket.getSeatPostingId());
            ticketBodyJson.put("section", eventTicket.getSectionLabel());
            ticketBodyJson.put("row", eventTicket.getRowLabel());
            ticketBodyJson.put("seat", eventTicket.getSeatLabel());
            ticketBodyJson.put("barcode", eventTicket.getBarcode());
            ticketBodyJson.put("isGA", eventTicket.isGeneralAdmision());

            // Avoid sending null values for price objects.
            final TmxEventTicketsResponseBody.Price originalFaceValue =
                    eventTicket.getOriginalFaceValue();
            // When there is no original face value, both price keys are left out.
            if (originalFaceValue != null) {
                ticketBodyJson.put("originalFaceValue", originalFaceValue.toJSON());
                //combining faceValue & lastSoldValue in last Sold Value
                ticketBodyJson.put("lastSoldValue", originalFaceValue.toJSON());
            }
        } catch (JSONException jsonException) {
            Log.e(TAG,
                    "Creating request body for HOST Posting Policy: Error "
                            + jsonException.getMessage());
        }
        return ticketBodyJson;
    }

    /**
     * Flattens the tickets into one array. A ticket with posting-policy sub-tickets contributes
     * one entry per sub-ticket, and any other ticket contributes a single entry built from itself.
     * For example, one ticket with three sub-tickets plus one ticket with none gives four entries.
     * A null list gives "[]".
     */
    private String buildRequestBody(@Nullable List<EventTicket> eventTickets) {
        JSONArray postingPolicyRequests = new JSONArray();
        if (eventTickets != null) {
            for (EventTicket eventTicket : eventTickets) {
                if (eventTicket.getPostingPolicyTickets().size() > 0) {
                    for (EventTicket.PostingPolicyBody postingPolicyTickets : eventTicket
                        .getPostingPolicyTickets()) {
                        JSONObject ticketBodyJson = buildBodyJson(postingPolicyTickets);
                        postingPolicyRequests.put(ticketBodyJson);
                    }
                } else {
                    JSONObject ticketBodyJson = buildBodyJson(eventTicket.toPostingPolicyBody());
                    postingPolicyRequests.put(ticketBodyJson);
                }
            }
        }
        Log.d(TAG, "Body: " + postingPolicyRequests.toString());
        return postingPolicyRequests.toString();
    }

    /**
     * Same request with no listener, so the results reach only the cache.
     */
    @Override
    public void getPostingPolicy(boolean isHost, List<EventTicket> eventTickets) {
        getPostingPolicy(isHost, eventTickets, null);
    }

    /**
     * True only when the cache is not dirty and at least one backend list is non-null and
     * non-empty. For example, an empty Host list, two Archtics policies and dirty false give true.
     * It does not check which backend the caller needs.
     */
    @Override
    public boolean isPostingPolicyLoaded() {
        boolean isHostPolicyStoresAvailable = PostingPolicyCache.getInstance().getPostingPolicyHost() != null
                && !PostingPolicyCache.getInstance().getPostingPolicyHost().isEmpty();
        boolean isArchticsPolicyStoresAvailable = PostingPolicyCache.getInstance().getPostingPolicyArchtics() != null
                && !PostingPolicyCache.getInstance().getPostingPolicyArchtics().isEmpty();

        return !PostingPolicyCache.getInstance().getIsDirty()
                && (isHostPolicyStoresAvailable || isArchticsPolicyStoresAvailable);
    }

    @Override
    public void getPostingPolicy(boolean isHost, List<EventTicket> eventTickets,
                                 PostingPolicyListener policyListener) {
        // Each request keeps its own flag and listener, so a response is parsed and routed by the
        // call that sent it.
        final WeakReference<PostingPolicyListener> policyListenerRef = new WeakReference<>(policyListener);
        final TmxNetworkRequestListener responseListener = newResponseListener(isHost, policyListenerRef);
        String url = urlBuilder.buildPostingPolicyUrl(isHost, eventTickets);
        // Only the Host request carries a body; the Archtics request is a GET with an empty
        // string.
        String body = isHost ? buildRequestBody(eventTickets) : "";
        int method = isHost
                ? Request.Method.POST
                : Request.Method.GET;
        final TmxNetworkRequest postingPolicyStatusRequest =
                new TmxNetworkRequest(
                        context,
                        method,
                        url,
                        body,
                        isHost,
                        !isHost,
                        new TmxNetworkResponseListener(responseListener),
                        new TmxNetworkResponseErrorListener(responseListener)
                ) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = super.getHeaders();
                        if (headers == null) {
                            headers = new HashMap<>();
                        }

                        // The isHost captured when the request was built decides which token is
                        // read, and it is read only when the queue asks for headers.
                        if (isHost) {
                            headers.put(
                                    "Access-Token-Host",
                                    TokenManager.getInstance(PostingPolicyRepoImpl.this.context)
                                            .getAccessToken(TMLoginApi.BackendName.HOST));
                        } else {
                            headers.put(
                                    "Access-Token-Archtics",
                                    TokenManager.getInstance(PostingPolicyRepoImpl.this.context)
                                            .getAccessToken(TMLoginApi.BackendName.ARCHTICS));
                        }
                        return headers;
                    }
                };
        // Enables exactly one backend, matching the header chosen above.
        postingPolicyStatusRequest.enableHostRequest(isHost);
        postingPolicyStatusRequest.enableArchticsRequest(!isHost);
        postingPolicyStatusRequest.setTag(RequestTag.GET_RESELL_POLICY);
        requestQueue.addNewRequest(postingPolicyStatusRequest);
        // Runs after the request is queued and only while the listener has not been collected.
        if(policyListenerRef.get() != null) {
            policyListenerRef.get().onPostingPolicyRequested();
        }
    }

    @Override
    public void setPolicyDirty(boolean isDirty) {
        // Writes the dirty flag on the shared cache, not on this instance.
        PostingPolicyCache.getInstance().setIsDirty(isDirty);
    }

    /**
     * The listener is held weakly, so the repository does not keep it alive; once it is collected,
     * callbacks are skipped.
     */
    private TmxNetworkRequestListener newResponseListener(final boolean isHostPolicy,
            final WeakReference<PostingPolicyListener> policyListenerRef) {
        // The anonymous listener keeps the backend flag and the weak listener reference of the
        // call that created it.
        return new TmxNetworkRequestListener() {
        // Dirty is cleared only after a successful parse; returns false when parsing fails. The
        // host branch stores the list and pricing; the Archtics branch also sets price guidance.
        private boolean parsePolicyResponse(@Nullable String jsonString) {
            // A null body returns false without calling onError.
            if (jsonString == null) {
                return false;
            }
            if (isHostPolicy) {
                try {
                    List<TmxResalePostingPolicyHostResponseBody.HostPostingPolicy>
                            hostPolicies =
                            TmxResalePostingPolicyHostResponseBody.fromJson(jsonString);
                    // The list is stored before pricing runs. If pricing throws, the new list
                    // stays stored but the dirty flag is not cleared.
                    PostingPolicyCache.getInstance().setHostPostingPolicy(hostPolicies);
                    PostingPolicyCache.getInstance().setHostPricing(hostPolicies);
                    // reset dirty flag
                    setPolicyDirty(false);
                } catch (Exception e) {
                    // -1 marks a local failure, not an HTTP status. onResponse then reports no
                    // policy received.
                    this.onError(-1, "Posting Policy response is not valid: " + e.getMessage());
                    return false;
                }
            } else {
                try {
                    List<TmxResalePostingPolicyArchticsResponseBody.ArchticsPostingPolicy>
                            archticsPolicies =
                            TmxResalePostingPolicyArchticsResponseBody.fromJson(jsonString);
                    PostingPolicyCache.getInstance().setArchticsPostingPolicy(archticsPolicies);
                    PostingPolicyCache.getInstance().setArchticsPricing(archticsPolicies);
                    PostingPolicyCache.getInstance().setArchticsPricesGuidance(archticsPolicies);
                    setPolicyDirty(false);
                } catch (Exception e) {
                    this.onError(-1, "Posting Policy response is not valid: " + e.getMessage());
                    return false;
                }
            }
            return true;
        }

        // Also handles the local -1 failures raised by this listener. The flag sends each error to
        // either the host or the Archtics callback, and nothing is reported once the listener has
        // been collected.
        @Override
        public void onError(int statusCode, @Nullable String error) {
            if (policyListenerRef.get() == null) {
                return;
            }

            if (isHostPolicy) {
                policyListenerRef.get().onHostPolicyError(statusCode, error);
            } else {
                policyListenerRef.get().onArchticsPolicyError(statusCode, error);
            }
        }

        @Override
        public void onResponse(@Nullable String response) {
            // TextUtils.isEmpty treats both null and "" as empty, so either one becomes a -1
            // error.
            if (!TextUtils.isEmpty(response)) {
                Log.d(TAG, "Policy -> " + response);
                // A parse failure has already reported its error through onError, so returning
                // here avoids a second callback.
                if (!parsePolicyResponse(response)) {
                    return;
                }
                // The cache is updated even when no listener is left to notify.
                if (policyListenerRef.get() == null) {
                    return;
                }
                // The received callback fires only after the cache holds the parsed policies and
                // prices, so the listener can read them straight away.
                if (isHostPolicy) {
                    policyListenerRef.get().onHostPolicyReceived();
                } else {
                    policyListenerRef.get().onArchticsPolicyReceived();
                }
            } else {
                this.onError(-1, "Posting Policy response is empty");
            }
        }
    };
    }
}
