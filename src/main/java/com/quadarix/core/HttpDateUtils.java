package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Reads and writes the HTTP date format of Last-Modified headers, e.g. "Tue, 15 Nov 1994 08:12:31 GMT". */
final class HttpDateUtils {
    private static final String HTTP_DATE = "EEE, dd MMM yyyy HH:mm:ss zzz";

    private HttpDateUtils() {
    }

    private static SimpleDateFormat format() {
        SimpleDateFormat format = new SimpleDateFormat(HTTP_DATE, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }

    @NonNull
    static String formatDate(long millis) {
        return format().format(new Date(millis));
    }

    /** The date of an HTTP date string, or null when it is not one. */
    @Nullable
    static Date parse(@Nullable String value) {
        if (value == null) {
            return null;
        }
        try {
            return format().parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
