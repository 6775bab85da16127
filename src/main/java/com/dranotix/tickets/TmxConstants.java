package com.dranotix.tickets;

/** Formats of the dates the ticketing API sends, file names, and switches for testing. */
public final class TmxConstants {
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String TIME_FORMAT = "HH:mm:ss";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /** An NTP host to sync the clock with; none set uses the default one. */
    public static String sNtpHost = null;

    /** Testing switches that treat every ticket or event as the named kind. */
    public static boolean sForceUps = false;
    public static boolean sForceFlashSeats = false;
    public static boolean sForceTmApp = false;

    public static final class Events {
        /** Set per API key by TicketsSDKClient, e.g. "abc_events.ser". */
        public static String EVENTLIST_SER_FILENAME = "events.ser";

        private Events() {
        }
    }

    private TmxConstants() {
    }
}
