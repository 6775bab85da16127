/*
 * Turns the app's analytics bus events into Localytics events, attributes, custom dimensions and
 * customer profile updates. Several flows are tracked across calls. Open page views are keyed by
 * eventKey, and there is one current tab, article, video and furthest video progress. The SSO flow
 * must run in order: userLogin or userRegistered first, then authComplete, then
 * userProfileUpdated. Durations in seconds are added only when enabled in the constructor. Counts
 * of opened articles and started videos are kept in SharedPreferences, so they survive restarts.
 */
package com.belravel.nba.mobile.application;

import android.content.Context;
import android.content.SharedPreferences;

import com.localytics.android.Customer;
import com.localytics.android.Localytics;
import com.belravel.common.android.analytics.events.AnalyticsBannerAdPageViewEvent;
import com.belravel.common.android.analytics.events.AnalyticsInMarketStatus;
import com.belravel.common.android.analytics.events.AnalyticsPageViewEndEvent;
import com.belravel.common.android.analytics.events.AnalyticsPageViewStartEvent;
import com.belravel.common.android.analytics.events.AnalyticsSponsorAdPageViewEvent;
import com.belravel.common.android.analytics.events.AnalyticsVideoDoneEvent;
import com.belravel.common.android.analytics.events.AnalyticsVideoProgressEvent;
import com.belravel.common.android.analytics.events.AnalyticsVideoStartedEvent;
import com.belravel.common.android.util.config.BaseConfig;
import com.belravel.nba.mobile.accounts.data.ProfileData;
import com.belravel.nba.mobile.analytics.events.AnalyticsEventArticleOpened;
import com.belravel.nba.mobile.analytics.events.AnalyticsEventGameDetail;
import com.belravel.nba.mobile.analytics.events.AnalyticsEventPlayerDetail;
import com.belravel.nba.mobile.analytics.events.AnalyticsEventSSOAuthComplete;
import com.belravel.nba.mobile.analytics.events.AnalyticsEventSSOLogin;
import com.belravel.nba.mobile.analytics.events.AnalyticsEventSSORegister;
import com.belravel.nba.mobile.analytics.events.AnalyticsProfileUpdatedEvent;
import com.belravel.nba.mobile.analytics.events.HomePageTabPageViewStartedEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class LocalyticsEventHandler {

    private static final String PAGE_VIEW_EVENT = "Page View";
    private static final String VIDEO_PLAY_EVENT = "Video Played";
    private static final String TAB_VIEW_EVENT = "Tab View";
    private static final String ARTICLE_VIEW_EVENT = "Article Viewed";
    private static final String BANNER_AD_EVENT = "Banner Ad View";
    private static final String SPONSOR_AD_EVENT = "Sponsor Bar View";
    private static final String PLAYER_DETAIL_EVENT = "Player Detail Viewed";
    private static final String GAME_DETAIL_EVENT = "Game Detail Viewed";
    private static final String VR_EVENT = "VR Experience";
    private static final String PAGE_ATTR = "Page";
    private static final String GAME_ATTR = "Game";
    private static final String GAME_DATE_ATTR = "Game Date";
    private static final String VIDEO_LENGTH_ATTR = "Video Length";
    private static final String TAB_ATTR = "Tab";
    private static final String NAME_ATTR = "Name";
    private static final String CATEGORY_ATTR = "Category";
    private static final String VIDEO_WATCHED_ATTR = "Watched Length";
    private static final String DURATION_ATTR = "Duration Viewed";
    private static final String PLAYER_NAME_ATTR = "Player Name";

    /**
     * This holds the same string as DURATION_ATTR, so article and page durations are reported
     * under one attribute name.
     */
    private static final String ARTICLE_DURATION = "Duration Viewed";

    /**
     * Keys for the private preferences file that keeps the article and video counters between app
     * runs.
     */
    private static final String PREFS_FILE = "LOCALYTICS_INTEGRATION PREFS_FILE";
    private static final String PREF_ARTICLE_COUNT = "LOCALYTICS_INTEGRATION ARTICLE COUNT";
    private static final String PREF_VIDEO_COUNT = "LOCALYTICS INTEGRATION VIDEO COUNT";


    /**
     * Controls whether addDurationAttribute writes anything, and whether the video event carries a
     * watched length.
     */
    boolean durationEnabled;
    /**
     * Maps an eventKey to its start event until endPageView removes it. A second start with the
     * same key replaces the first, and a start that never ends stays in the map.
     */
    HashMap<String, AnalyticsPageViewStartEvent> openEvents;

    HomePageTabPageViewStartedEvent currentTab;
    AnalyticsEventArticleOpened currentArticle;
    AnalyticsVideoStartedEvent currentVideo;
    AnalyticsVideoProgressEvent currentVideoProgress;
    SharedPreferences prefs;
    /**
     * These fields hold the state of the SSO flow across calls. clearAuthFields resets all of them
     * after a failed auth or any profile update.
     */
    boolean userLoginStarted;
    boolean userRegisterStarted;
    boolean userLoginSuccess;
    boolean userRegisterSucess;
    AnalyticsEventSSOLogin loginEvent;
    AnalyticsEventSSORegister regsiterEvent;
    AnalyticsEventSSOAuthComplete authCompleteEvent;
    BaseConfig.MarketMode marketMode;
    /**
     * The pattern gives an abbreviated month, a day without zero padding and a four-digit year,
     * formatted in the device's default locale.
     */
    SimpleDateFormat gameDateFormat;


    public LocalyticsEventHandler(Context ctx, boolean enableDuration) {
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = ctx.getSharedPreferences(PREFS_FILE, 0);
        openEvents = new HashMap<>();
        durationEnabled = enableDuration;
        gameDateFormat = new SimpleDateFormat("MMM d, yyyy");
        // The market mode stays UNKNOWN until inMarketUpdate supplies one.
        marketMode = BaseConfig.MarketMode.UNKNOWN;
    }


    public void startPageView(AnalyticsPageViewStartEvent event) {
        openEvents.put(event.eventKey, event);
        // An open article that has no analytics key of its own takes this page's key as its
        // secondary key, so it can be matched when this page ends.
        if(currentArticle != null && currentArticle.analyticsKey == null) {
            currentArticle.secondaryAnalyticsKey = event.eventKey;
        }
    }

    public void endPageView(AnalyticsPageViewEndEvent event) {
        // remove pairs each start with a single end. An end with no start is still tagged as a
        // page view, just without a duration.
        AnalyticsPageViewStartEvent start = openEvents.remove(event.eventKey);
        HashMap<String,String> attributes = new HashMap<>();
        attributes.put(PAGE_ATTR, event.major);
        if(start != null) {
            // For example, a start at 10000 ms and an end at 73500 ms give 63500 ms, which becomes
            // "63".
            addDurationAttribute(DURATION_ATTR, start.timsetamp, event.timsetamp, attributes);
        }
        Localytics.tagEvent(PAGE_VIEW_EVENT, attributes);

        if(currentTab != null) {
            // The current tab is closed using the page's start time as its end, or 0 when no start
            // exists. Both give a negative span, which addDurationAttribute records as "0".
            tagTabEvent(currentTab, start != null ? start.timsetamp : 0L);
            currentTab = null;
        }

        // currentArticle is not cleared here, so every later page end that matches its key tags
        // the article again.
        if(currentArticle != null && currentArticle.matchAnalyticsKey(event.eventKey)) {
            tagArticleEvent(currentArticle, event.timsetamp);
        }
    }

    public void newsArticleOpened(AnalyticsEventArticleOpened event) {
        currentArticle = event;
        // The counter goes up when an article opens, not when the article event is tagged.
        incrementViewedArticleCount();

    }

    public void playerDetailVeiwed(AnalyticsEventPlayerDetail event) {
        HashMap<String, String> attributes = new HashMap<>();
        // This assumes data and player_card are present; no null checks are made.
        attributes.put(PLAYER_NAME_ATTR, event.data.player_card.name);

        Localytics.tagEvent(PLAYER_DETAIL_EVENT, attributes);

    }

    public void gameDetailViewed(AnalyticsEventGameDetail event) {
        // A game event without data tags nothing.
        if(event.data != null) {
            HashMap<String, String> attributes = new HashMap<>();
            // the opponent is the team that is not ours
            attributes.put(GAME_ATTR, (event.data.isHome ? event.data.awayTeam : event.data.homeTeam).name);
            // mGameDateTime is passed to SimpleDateFormat.format, which takes a Date or a Number
            // of epoch milliseconds.
            attributes.put(GAME_DATE_ATTR, gameDateFormat.format(event.data.mGameDateTime));
            Localytics.tagEvent(GAME_DETAIL_EVENT, attributes);
        }
    }

    public void inMarketUpdate(AnalyticsInMarketStatus event) {
        marketMode = event.marketMode;
        Localytics.setCustomDimension(1, marketMode.name());
    }

    /**
     * Only a video with a recorded start is tagged, but the video and progress state are cleared
     * in every case.
     */
    public void videoViewEnded(AnalyticsVideoDoneEvent event) {
        if(currentVideo != null) {
            tagVideoEvent(currentVideo, event.timestammp);
        }
        currentVideo = null;
        currentVideoProgress = null;
    }

    /**
     * Every start adds one to the counter. If another video is still current, it is closed at the
     * new video's start time before being replaced.
     */
    public void videoViewStarted(AnalyticsVideoStartedEvent event) {
        incrementWatchedVideoCount();
        if(currentVideo != null) {
            tagVideoEvent(currentVideo, event.timestamp);
            currentVideo = null;
            currentVideoProgress = null;
        }
        currentVideo = event;
    }

    public void videoViewProgress(AnalyticsVideoProgressEvent event) {
        // The furthest progress for the same video id is kept; an event for a different id
        // replaces it. For example, id A at 30 and then A at 20 keeps 30, while id B at 5 replaces
        // it.
        if(currentVideoProgress != null && currentVideoProgress.id.equals(event.id)) {
            if(currentVideoProgress.progress < event.progress) {
                currentVideoProgress = event;
            }

        } else {
            currentVideoProgress = event;
        }
    }

    private void incrementViewedArticleCount() {
        int count = getViewedArticleCount();
        count++;
        // Read, add one, then write with commit, which saves to disk before returning. The new
        // count is also pushed as a string custom dimension.
        prefs.edit().putInt(PREF_ARTICLE_COUNT, count).commit();
        Localytics.setCustomDimension(9, "" + count);
        return;
    }

    public int getViewedArticleCount() {
        return prefs.getInt(PREF_ARTICLE_COUNT, 0);
    }

    private void incrementWatchedVideoCount() {
        int count = getWatchedVideoCount();
        count++;
        prefs.edit().putInt(PREF_VIDEO_COUNT, count).commit();
        Localytics.setCustomDimension(8, ""+count);
        return;
    }

    public int getWatchedVideoCount() {
        return prefs.getInt(PREF_VIDEO_COUNT, 0);
    }

    public void locationPermissionAsked() {
        Localytics.setCustomDimension(6, "Asked");
    }

    public void locationPermissionGranted(boolean granted) {
        Localytics.setCustomDimension(6, granted ? "Enabled" : "Disabled");
    }

    /**
     * Clears every customer field, sets dimensions 0 and 2 to "Guest", and tags the logout.
     */
    public void userLoggedOut() {
        Localytics.setCustomerFullName(null);
        Localytics.setCustomerEmail(null);
        Localytics.setCustomerLastName(null);
        Localytics.setCustomerFirstName(null);
        Localytics.setCustomerId(null);
        Localytics.setCustomDimension(0, "Guest");
        Localytics.setCustomDimension(2, "Guest");
        Localytics.tagCustomerLoggedOut(null);
    }

    public void userRegistered(AnalyticsEventSSORegister event) {
        userRegisterStarted = true;
        regsiterEvent = event;
    }

    public void userLogin(AnalyticsEventSSOLogin event) {
        userLoginStarted = true;
        loginEvent = event;
    }

    /**
     * When both flows have started, the registration takes precedence. A failed auth clears the
     * whole flow, while a successful one waits for userProfileUpdated.
     */
    public void authComplete(AnalyticsEventSSOAuthComplete event) {
        // match this auth complete event to a pending register or login event
        authCompleteEvent = event;
        if(userRegisterStarted && regsiterEvent != null) {
            // verify success before we attach user info
            if(event.success) {
                userRegisterSucess = event.success;
            } else {
                clearAuthFields();
            }
        } else if(userLoginStarted && loginEvent != null) {
            if(event.success) {
                userLoginSuccess = event.success;
            } else {
                clearAuthFields();
            }
        }
    }

    private void clearAuthFields() {
        loginEvent = null;
        regsiterEvent = null;
        authCompleteEvent = null;
        userRegisterSucess = false;
        userLoginSuccess = false;
        userRegisterStarted = false;
        userLoginStarted = false;
    }

    public void userProfileUpdated(AnalyticsProfileUpdatedEvent event) {
        ProfileData profile = event.profile;
        // Registration is tagged only when the full sequence ran: register started, auth
        // succeeded, and the register event is still held.
        if(userRegisterStarted && userRegisterSucess && regsiterEvent != null) {
            //tag this user as signed-up using sso integration
            Customer cust = new Customer.Builder()
                    .setCustomerId(profile.getYinzId())
                    .setEmailAddress(profile.getEmail())
                    .setFirstName(profile.getFirst())
                    .setLastName(profile.getLast())
                    .setFullName(profile.getName())
                    .build();
            Localytics.tagCustomerRegistered(cust, regsiterEvent.type.name(), null);
        }

        // A login that created a new account is reported as a registration, with the login type as
        // its method. Any other successful login is reported as a login.
        if(userLoginStarted && userLoginSuccess && loginEvent != null && authCompleteEvent != null) {
            if(authCompleteEvent.accountCreated) {
                Customer cust = new Customer.Builder()
                        .setCustomerId(profile.getYinzId())
                        .setEmailAddress(profile.getEmail())
                        .setFirstName(profile.getFirst())
                        .setLastName(profile.getLast())
                        .setFullName(profile.getName())
                        .build();
                Localytics.tagCustomerRegistered(cust, loginEvent.type.name(), null);
            } else {
                Customer cust = new Customer.Builder()
                        .setCustomerId(profile.getYinzId())
                        .setEmailAddress(profile.getEmail())
                        .setFirstName(profile.getFirst())
                        .setLastName(profile.getLast())
                        .setFullName(profile.getName())
                        .build();
                Localytics.tagCustomerLoggedIn(cust, loginEvent.type.name(), null);
            }
        }

        // update known users
        Localytics.setCustomerEmail(profile.getEmail());
        // The profile fields are sent on every update, whether or not an SSO flow was pending.
        Localytics.setCustomerId(profile.getYinzId()); // use yinz id as customer id
        Localytics.setCustomerFirstName(profile.getFirst());
        Localytics.setCustomerLastName(profile.getLast());
        Localytics.setCustomerFullName(profile.getName());

        // The flow is reset after any profile update, so a later update without a new login or
        // register only refreshes the profile fields.
        clearAuthFields();
    }

    public void startHomeTabView(HomePageTabPageViewStartedEvent event) {
        if(currentTab != null) {
            // The previous tab is closed using the new tab's start time as its end time.
            tagTabEvent(currentTab, event.timestamp);
        }
        currentTab = event;
    }

    private void tagVideoEvent(AnalyticsVideoStartedEvent event, long endTimestamp) {
        if(event.video != null) {
            HashMap<String, String> attributes = new HashMap<>();
            // Length and watched length come from the last kept progress, or 0 when none has
            // arrived. No check is made that the progress belongs to this video.
            attributes.put(NAME_ATTR, event.video != null ? event.video.title : "VIDEO");
            attributes.put(CATEGORY_ATTR, assembleCategories(event.video.taxonomyTags));
            attributes.put(VIDEO_LENGTH_ATTR, "" + (currentVideoProgress != null ? currentVideoProgress.duration : 0));
            if (durationEnabled) {
                attributes.put(VIDEO_WATCHED_ATTR, "" + (currentVideoProgress != null ? currentVideoProgress.progress : 0));
            }
            Localytics.tagEvent(VIDEO_PLAY_EVENT, attributes);
        }
    }

    // joins the given tags with commas
    private String assembleCategories(ArrayList<String> categories) {
        String s = "";
        StringBuilder sb = new StringBuilder(100);
        if(categories != null && categories.size() > 0) {
            for(String t : categories) {
                if(sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(t);
            }
            s = sb.toString();
        }

        return s;
    }

    private void tagTabEvent(HomePageTabPageViewStartedEvent event, long endTime) {
        HashMap<String, String> attributes = new HashMap<>();
        // The tab title is read from currentTab, while the start time comes from the event passed
        // in.
        attributes.put(TAB_ATTR, currentTab.tab.title);
        addDurationAttribute(DURATION_ATTR, event.timestamp, endTime, attributes);
        Localytics.tagEvent(TAB_VIEW_EVENT, attributes);
    }

    private void addDurationAttribute(String key, long startTimeStamp, long endTimeStamp, HashMap<String,String> attributes) {
        if(!durationEnabled) return;
        // A zero or negative span is recorded as "0". Division by 1000 truncates, so 1999 ms
        // becomes "1".
        long adjust = endTimeStamp - startTimeStamp;
        adjust = adjust > 0 ? adjust / 1000 : 0;
        String duration = Long.toString(adjust);
        attributes.put(key, duration);
    }

    private void tagArticleEvent(AnalyticsEventArticleOpened event, long endtime) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put(NAME_ATTR, event.data.getHeadline());
        // The category attribute is always sent, and always as an empty string.
        attributes.put(CATEGORY_ATTR, "");
        addDurationAttribute(ARTICLE_DURATION, event.timestamp, endtime, attributes);
        Localytics.tagEvent(ARTICLE_VIEW_EVENT, attributes);
    }

    public void bannerAdPAgeView(AnalyticsBannerAdPageViewEvent event) {
        HashMap<String, String> attributes = new HashMap<>();
        // Banner and sponsor ad views carry only the ad name and never a duration.
        attributes.put(NAME_ATTR, event.name);
        Localytics.tagEvent(BANNER_AD_EVENT, attributes);
    }

    public void sponsorAdPageView(AnalyticsSponsorAdPageViewEvent event) {
        HashMap<String, String> attributes = new HashMap<>();
        attributes.put(NAME_ATTR, event.name);
        Localytics.tagEvent(SPONSOR_AD_EVENT, attributes);
    }

}
