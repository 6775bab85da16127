/*
 * Resolves a Presence link. It stores the link's query parameters, including the experience
 * settings, in YCTMPresenceLoginAPIInitializer and returns an intent for
 * TicketMasterPresLauncherActivity, which reads them back in onCreate. A branding color, if one
 * was given, is passed along as an intent extra.
 */
package com.belravel.integrations.ticketmaster;

import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.integrations.IntegrationYCUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;

/**
 * Initializes the Presence login API from the YCUrl query parameters and opens TicketMasterPresLauncherActivity.
 *
 * A branding color given to the constructor is passed on to the launcher to override the styling of PresenceSDK.
 */
public class TicketMasterPresUrlResolver extends IntegrationYCUrlResolver {
    /**
     * -1 marks "no color". The no-arg constructor sets it, and resolve then adds no extra.
     */
    int brandingColor;

    public TicketMasterPresUrlResolver() {
        this.brandingColor  = -1;
    }

    public TicketMasterPresUrlResolver(int brandingColor) {
        this.brandingColor = brandingColor;
    }

    @Override
    public String[] getFeatures() {
        // The only feature this resolver reports is TM_PRESENCE.
        String[] features = new String[1];
        features[0] = "TM_PRESENCE";
        return features;
    }

    @Override
    public Intent resolve(YCUrl ycUrl, Context context) {
        parseYCUrl(ycUrl);
        // Runs before the intent is built, so the launcher finds instance set. Whether the stored
        // params are actually replaced depends on the host key (see initialize). Host values come
        // from the hostKey and hostSecret parameters.
        YCTMPresenceLoginAPIInitializer.initialize(new YCTMPresenceLoginAPIInitializer.Builder()
                .clientId(ycUrl.getQueryParameter("clientID"))
                .clientSecret(ycUrl.getQueryParameter("clientSecret"))
                .apiKey(ycUrl.getQueryParameter("teamAPIKey"))
                .uwd(ycUrl.getQueryParameter("uwdKey"))
                .teamName(ycUrl.getQueryParameter("teamDisplayName"))
                .venue(ycUrl.getQueryParameter("teamVenueID"))
                .attraction(ycUrl.getQueryParameter("teamAttractionID"))
                .redirect(ycUrl.getQueryParameter("redirectURI"))
                .context(context)
                .hostKey(ycUrl.getQueryParameter("hostKey"))
                .hostSecret(ycUrl.getQueryParameter("hostSecret"))
                .expSubDomain(ycUrl.getQueryParameter("expSubDomain"))
                .expAppID(ycUrl.getQueryParameter("expAppID"))
                .expAppName(ycUrl.getQueryParameter("expAppName"))
                .expAppSource(ycUrl.getQueryParameter("expAppSource"))
                .expAPIKey(ycUrl.getQueryParameter("expAPIKey"))
                .expSSOSigningKey(ycUrl.getQueryParameter("expSSOSigningKey"))
                .expAPIVersion(ycUrl.getQueryParameter("expAPIVersion")));

        Intent intent = new Intent(context, TicketMasterPresLauncherActivity.class);
        // Example: new TicketMasterPresUrlResolver(0xFF0000FF) puts that int under BRANDINGCOLOR,
        // and the launcher passes it to setBrandingColor.
        if (brandingColor != -1){
            DLog.v("checkLogout", "Found in resolver Color C : " + brandingColor);
            intent.putExtra(TicketMasterPresLauncherActivity.BRANDINGCOLOR, brandingColor);
        }
        return intent;
    }

}
