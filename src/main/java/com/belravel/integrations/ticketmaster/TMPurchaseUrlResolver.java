/*
 * Handles a purchase link. It copies the link's query parameters into
 * YCTMPurchaseLoginAPIInitializer, then returns an intent for the purchase screen of the event
 * named by the eventId parameter, and it reports itself under a single feature tag.
 */
package com.belravel.integrations.ticketmaster;

import android.content.Context;
import android.content.Intent;

import com.dranotix.purchase.PurchaseActivity;
import com.belravel.common.android.integrations.IntegrationYCUrlResolver;
import com.belravel.common.android.util.YCUrl;

public class TMPurchaseUrlResolver extends IntegrationYCUrlResolver {
    /**
     *  Initializes the purchase login API from the YCUrl query parameters and opens the purchase screen for "eventId".
     * */
    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);

        // Each builder setter takes one query parameter. The host values are read from the HostKey
        // and androidHostSecret parameters, whose names differ from the ones
        // TicketMasterPresUrlResolver reads.
        YCTMPurchaseLoginAPIInitializer.initialize(new YCTMPurchaseLoginAPIInitializer.Builder()
                .clientId(ycUrl.getQueryParameter("clientID"))
                .clientSecret(ycUrl.getQueryParameter("clientSecret"))
                .apiKey(ycUrl.getQueryParameter("teamAPIKey"))
                .uwd(ycUrl.getQueryParameter("uwdKey"))
                .teamName(ycUrl.getQueryParameter("teamDisplayName"))
                .venue(ycUrl.getQueryParameter("teamVenueID"))
                .attraction(ycUrl.getQueryParameter("teamAttractionID"))
                .redirect(ycUrl.getQueryParameter("redirectURI"))
                .context(context)
                .hostKey(ycUrl.getQueryParameter("HostKey"))
                .hostSecret(ycUrl.getQueryParameter("androidHostSecret")));

        return  PurchaseActivity.createIntent(context, ycUrl.getQueryParameter("eventId"));
    }

    @Override
    public String[] getFeatures() {
        // The only feature this resolver reports is TM_PURCHASE.
        String[] features = new String[1];
        features[0] = "TM_PURCHASE";
        return features;
    }
}
