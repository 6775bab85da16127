/*
 * Keeps one process-wide analytics session and appends proximity events to it as actions.
 * startSession replaces any earlier session, and the actions recorded before are dropped with it.
 * record reads the current session under the class lock, then adds to that session's list under
 * the list's own lock. getActions copies the list under that same lock. Events that arrive while
 * no session exists are discarded.
 */
package com.belravel.common.android.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's analytics session: the actions recorded since it started. Proximity integrations
 * record opt-in, place and message events in it.
 */
public final class AnalyticsManager {
    /**
     * Null until the first startSession. It is read and written only under the class lock.
     */
    private static Session currentSession;

    private AnalyticsManager() {
    }

    /** One analytics session of the app. */
    public static final class Session {
        final Context context;
        final boolean background;
        /**
         * Guarded by synchronizing on the list itself, as record and getActions do.
         */
        final List<AnalyticsAction> actions = new ArrayList<>();

        Session(Context context, boolean background) {
            this.context = context;
            this.background = background;
        }

        public List<AnalyticsAction> getActions() {
            synchronized (actions) {
                // Returns a snapshot: later actions don't appear in it, and the caller cannot
                // change the session through it.
                return Collections.unmodifiableList(new ArrayList<>(actions));
            }
        }
    }

    public static synchronized boolean hasCurrentSession() {
        return currentSession != null;
    }

    public static void startSession(Context context) {
        startSession(context, false);
    }

    /** Starts a session; a background session is one the app began without being on screen. */
    public static synchronized void startSession(Context context, boolean background) {
        // Keeps the application context, not the caller's, so the session does not hold a
        // reference to the activity that started it.
        currentSession = new Session(context.getApplicationContext(), background);
    }

    public static synchronized Session getCurrentSession() {
        return currentSession;
    }

    public static void registerBeaconOptInEvent() {
        // Opt-in and opt-out carry no place or message ids, so both strings are null.
        record(AnalyticsAction.ActionType.BEACON_OPT_IN, null, null);
    }

    public static void registerBeaconOptOutEvent() {
        record(AnalyticsAction.ActionType.BEACON_OPT_OUT, null, null);
    }

    public static void registerBeaconPlaceEnterEvent(String placeId, String placeName) {
        record(AnalyticsAction.ActionType.BEACON_PLACE_ENTER, placeId, placeName);
    }

    public static void registerBeaconPlaceExitEvent(String placeId, String placeName) {
        record(AnalyticsAction.ActionType.BEACON_PLACE_EXIT, placeId, placeName);
    }

    public static void registerBeaconCommunicationReceived(String messageId, String title) {
        record(AnalyticsAction.ActionType.BEACON_COMMUNICATE, messageId, title);
    }

    public static void registerBeaconClickthrough(String messageId, String url) {
        record(AnalyticsAction.ActionType.BEACON_CLICKTHROUGH, messageId, url);
    }

    private static void record(AnalyticsAction.ActionType type, String major, String minor) {
        Session session;
        // Only the reference is read under the class lock. If startSession runs after this, the
        // action goes into the replaced session and is lost with it.
        synchronized (AnalyticsManager.class) {
            session = currentSession;
        }
        // With no session the event is dropped, not queued.
        if (session == null) return;
        // Each beacon action passes 0 and two nulls for the remaining fields, so only type, major
        // and minor vary.
        AnalyticsAction action = new AnalyticsAction(type, 0, major, minor, null, null);
        synchronized (session.actions) {
            session.actions.add(action);
        }
    }
}
