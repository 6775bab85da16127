package com.belravel.common.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The date format the older layer sends and stores dates in: ISO 8601, e.g. 1990-03-14T10:15:00-0700. */
public final class DateFormatter {
    public static final SimpleDateFormat DATE_FORMATTER_ISO_8601 =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    private DateFormatter() {
    }

    public static Date parseIso8601(String date) throws ParseException {
        synchronized (DATE_FORMATTER_ISO_8601) {
            return DATE_FORMATTER_ISO_8601.parse(date);
        }
    }
}
