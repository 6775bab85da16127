/*
 * Sets up this app's integrations on top of the shared NBA initializer and turns the location
 * permission result into a bus event. init first runs the base setup. It then configures the VR
 * title and legacy onboarding, and registers URL resolvers for Hue, feed.fm, filtered video and
 * Ticketmaster. Last, it configures the Ticketmaster purchase SDK and registers its purchase URL
 * resolver. onRequestPermissionResult only acts on request code 2 and posts whether the first
 * permission was granted.
 */
package com.belravel.nba.mobile.application;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.dranotix.purchase.TicketmasterConfig;
import com.dranotix.purchase.TicketmasterPurchase;
import com.belravel.common.android.location.events.LocationPermissionGrantedEvent;
import com.belravel.common.android.onboarding.LegacyOnboardingConfig;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.RxBus;
import com.belravel.hue.HueIntegrationResolver;
import com.belravel.integrations.ticketmaster.TMPurchaseUrlResolver;
import com.belravel.integrations.ticketmaster.TicketMasterPresUrlResolver;
import com.belravel.nba.mobile.media.NBAIntegrationInitializer;
import com.belravel.nba.mobile.onboarding.DefaultOnboardingPageActionFactory;
import com.belravel.nba.mobile.onboarding.DefaultOnboardingSettingsChecker;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.mobile.util.urlresolver.resolvers.FeedFmResolver;
import com.belravel.nba.mobile.util.urlresolver.resolvers.FilterVideoResolver;
import com.belravel.nba.warriors.R;

public class IntegrationInitializer extends NBAIntegrationInitializer {

    @Override
    public void init(Activity a) {
        // The base setup runs before anything below, so the addOrOverrideFeatureResolver calls
        // further down come after any feature resolvers it registers.
        super.init(a);

        Application app = a.getApplication();
        String vrTitle = app.getResources().getString(R.string.cardboard_activity_title);
        YinzVRInitializer.initialize(vrTitle, "YINZ_VR");
        // Onboarding gets the application context rather than the activity, the enabled flag from
        // YinzMenuActivity, and the base URL from this app's resources.
        LegacyOnboardingConfig.init(app.getApplicationContext(),  YinzMenuActivity.ONBOARDING_ENABLED, a.getString(R.string.config_base_url), new DefaultOnboardingSettingsChecker(app), new DefaultOnboardingPageActionFactory());

        // The Hue resolver is given the Hue module's own app_name string, not this app's, together
        // with the device codename from Build.DEVICE.
        YCUrlResolver.get().addIntegrationResolver(new HueIntegrationResolver(a.getString(com.belravel.hue.R.string.app_name), Build.DEVICE));

        YCUrlResolver.get().addFeatureResolver(new FeedFmResolver());
        YCUrlResolver.get().addOrOverrideFeatureResolver(new FilterVideoResolver());
        YCUrlResolver.get().addOrOverrideFeatureResolver(new TicketMasterPresUrlResolver());

        // The brand colour is resolved through ContextCompat against the activity, so it works on
        // API levels both before and after Context.getColor.
        TicketmasterPurchase.initialize(new TicketmasterConfig.Builder("YOUR_TICKETMASTER_API_KEY")
                .brandName("Warriors")
                .brandColor(ContextCompat.getColor(a, R.color.team_primary))
                .build());

        // The purchase URL resolver is registered only after TicketmasterPurchase.initialize has
        // set up the SDK with its config.
        YCUrlResolver.get().addIntegrationResolver(new TMPurchaseUrlResolver());
    }

    @Override
    public void onRequestPermissionResult(Activity a, int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // location permission request
            case 2:
                // Android delivers an empty grantResults array when the request is interrupted, so
                // an empty array counts as a denial here.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    RxBus.getInstance().post(new LocationPermissionGrantedEvent(true));
                } else {
                    RxBus.getInstance().post(new LocationPermissionGrantedEvent(false));
                }
                break;
            default:
                // do nothing
        }

    }
}
