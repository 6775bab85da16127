/*
 * Sets the VR player's activity title, colours and disclaimer from app resources. It then
 * registers the player's URL resolver for the given key with the shared URL resolver.
 */
package com.belravel.nba.mobile.application;

import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;
import com.belravel.nba.warriors.R;
import com.belravel.vrplayer.config.Config;

public class YinzVRInitializer {

    public static void initialize(String activityTitle, String YCUrlKey){
        Config.setActivityTitle(activityTitle);
        Config.setPrimaryColor(R.color.primary_text);
        Config.setSecondaryColor(R.color.secondary_text);
        Config.setDisclaimerString(R.string.cardboard_disclaimer);
        YCUrlResolver.get().addFeatureResolver(Config.getURLResolver(YCUrlKey));
    }
}
