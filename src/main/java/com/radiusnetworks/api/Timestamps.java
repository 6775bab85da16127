/*
 * Converts between Date or Calendar values and ISO 8601 strings with millisecond precision and a
 * literal Z suffix, always read and written in UTC. Each method returns null for null input, and
 * each thread gets its own formatter because SimpleDateFormat keeps mutable state while parsing.
 */
package com.radiusnetworks.api;

import android.support.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class Timestamps {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    private static final String ISO_8601_UTC_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final ThreadLocal<SimpleDateFormat> DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {

        @Override
        protected SimpleDateFormat initialValue() {
            // Locale.US keeps the digits ASCII whatever the device locale; with UTC set, a Date at
            // epoch 0 formats as 1970-01-01T00:00:00.000Z.
            SimpleDateFormat format = new SimpleDateFormat(ISO_8601_UTC_FORMAT, Locale.US);
            format.setTimeZone(UTC);
            return format;
        }

    };

    @Nullable
    public static Calendar parseCalendar(@Nullable String timestamp) throws ParseException {
        if (timestamp == null) {
            return null;
        }

        // The Calendar keeps the device's default zone; only the parsed instant is copied in.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DATE_FORMAT.get().parse(timestamp));

        return calendar;
    }

    @Nullable
    public static Date parseDate(@Nullable String timestamp) throws ParseException {
        if (timestamp == null) {
            return null;
        }

        return DATE_FORMAT.get().parse(timestamp);
    }

    @Nullable
    public static String valueOf(@Nullable Calendar calendar) {
        if (calendar == null) {
            return null;
        }

        return DATE_FORMAT.get().format(calendar.getTime());
    }

    @Nullable
    public static String valueOf(@Nullable Date date) {
        if (date == null) {
            return null;
        }

        // Passing the long works because DateFormat.format(Object) treats a Number as epoch
        // milliseconds.
        return DATE_FORMAT.get().format(date.getTime());
    }

}
