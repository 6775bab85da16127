/*
 * Turns an event's date fields into display text and into millisecond offsets from now.
 * getEventDate builds a Date from the first usable source: the UTC date-time string, then the
 * local date-time string, then a date plus an optional time. formatDatePart and formatTimeText or
 * formatTimePart render that Date in the event's time zone and honour override texts. The two
 * getFormattedDate overloads join those parts; the Context one adds an ISO-day fallback and takes
 * time patterns from string resources. getMillisToEvent and isGameDay read only the UTC strings,
 * and makeIntervalTimeText turns a millisecond count into plural text.
 */
package com.dranotix.tickets.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranotix.tickets.R;
import com.dranotix.tickets.TmxConstants;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    public static final int  NOT_AVAILABLE       = 0;
    /**
     * All of these are int; MILLIS_ONE_DAY is 86,400,000 and 2 * MILLIS_ONE_DAY is 172,800,000,
     * both well below the int limit.
     */
    public static final int    MILLIS_ONE_SECOND 			 = 1000		       ;
    public static final int    MILLIS_ONE_MINUTE 			 = MILLIS_ONE_SECOND * 60 ;
    public static final int    MILLIS_ONE_HOUR   			 = MILLIS_ONE_MINUTE * 60 ;
    public static final int    MILLIS_ONE_DAY    			 = MILLIS_ONE_HOUR * 24   ;

    /**
     * Formats date in the locale-specific, day-based representation
     *
     * @param date the date to be formatted
     * @param tz the timezone that date corresponds to
     * @return a string representing corresponding date in the specified timezone
     */
    @NonNull
    static String formatDateInZone(@Nullable Date date, @Nullable TimeZone tz) {
        // A null zone, which getEventTimeZone returns for unknown ids, yields empty text instead
        // of formatting in some default zone.
        String formattedDate = "";
        if (date != null && tz != null) {
            SimpleDateFormat sdfE = createLocalizedDayFormat();
            sdfE.setTimeZone(tz);
            formattedDate = sdfE.format(date);
        }
        return formattedDate;
    }

    /**
     * Builds "date, time" for the start, or either part alone when the other is empty. For a
     * multi-day event with non-empty text, it appends the end time directly after that text, then
     * " - " and the end date.
     */
    public static String getFormattedDate(@Nullable TmxEventListResponseBody.EventDate eventDate) {
        String formattedDate = "";
        if (eventDate != null) {
            TimeZone tz = getEventTimeZone(eventDate);

            Date dateStart = getEventStartDate(eventDate);
            String formattedStartDate = formatDatePart(eventDate, tz, dateStart);
            String formattedTime = formatTimeText(eventDate, tz, dateStart);

            boolean isTimeFormatted = !TextUtils.isEmpty(formattedStartDate) && !TextUtils.isEmpty(formattedTime);
            // With an empty date part and a time of "7 PM", the result is just "7 PM"; with an
            // empty time it is just the date.
            formattedDate = (isTimeFormatted ? formattedStartDate + ", " : formattedStartDate) + formattedTime;
            if (eventDate.mIsMultiDayEvent && !TextUtils.isEmpty(formattedDate)) {
                Date dateEnd = getEventEndDate(eventDate);
                String formattedEndDate = formatDatePart(eventDate, tz, dateEnd);
                formattedDate = formattedDate + formatTimeText(eventDate, tz, dateEnd);
                if (!TextUtils.isEmpty(formattedEndDate)) {
                    formattedDate = formattedDate + " - " + formattedEndDate;
                }
            }
        }
        return formattedDate;
    }

    /**
     * Uses national time patterns and shows no time at all for multi-day events, which give "start
     * date - end date". Empty date parts fall back to formatFallbackDate on the raw strings.
     */
    public static String getFormattedDate(Context context, @Nullable TmxEventListResponseBody.EventDate eventDate){
        String formattedDate = "";
        if (eventDate != null) {
            TimeZone tz = getEventTimeZone(eventDate);

            Date dateStart = getEventStartDate(eventDate);
            formattedDate = formatDatePart(eventDate, tz, dateStart);
            String formattedTime = formatTimePart(context, eventDate, tz, dateStart);

            boolean isTimeFormatted = !TextUtils.isEmpty(formattedDate) && !TextUtils.isEmpty(formattedTime);
            // The ", " separator is added only when both parts exist and the time will actually be
            // appended.
            if(isTimeFormatted && !eventDate.mIsMultiDayEvent) {
                formattedDate = formattedDate + ", ";
            }
            if(!eventDate.mIsMultiDayEvent) {
                formattedDate = formattedDate + formattedTime;
            }
            // Runs only when nothing was produced so far; for a single-day event, a time alone is
            // enough to skip the fallback, which reads the day from mDateTime or else
            // mDateTimeUtc.
            if(TextUtils.isEmpty(formattedDate)) {
                formattedDate = formatFallbackDate(eventDate.mDateTime, eventDate.mDateTimeUtc, eventDate.mTimeZone);
            }
            if(eventDate.mIsMultiDayEvent && !TextUtils.isEmpty(formattedDate)) {
                Date dateEnd = getEventEndDate(eventDate);
                String formattedEndDate = formatDatePart(eventDate, tz, dateEnd);
                if(TextUtils.isEmpty(formattedEndDate)){
                    formattedEndDate = formatFallbackDate(eventDate.mEndDateTime,
                            eventDate.mEndDatetimeUtc, eventDate.mTimeZone);
                }
                if(!TextUtils.isEmpty(formattedEndDate)) {
                    formattedDate = formattedDate + " - " + formattedEndDate;
                }
            }
        }
        return formattedDate;
    }

    /**
     * Positive while the start is ahead, negative after it, and 0 when the UTC start is missing or
     * can't be parsed.
     */
    public static long getMillisToEventStart(@Nullable TmxEventListResponseBody.EventDate eventDate){
        return getMillisToEvent(eventDate, true);
    }

    public static long getMillisToEventEnd(@Nullable TmxEventListResponseBody.EventDate eventDate){
        return getMillisToEvent(eventDate, false);
    }

    /**
     * True within 12 hours either side of the start, or, for a multi-day event that has started,
     * while its UTC end is still ahead.
     */
    public static boolean isGameDay(@Nullable TmxEventListResponseBody.EventDate eventDate, boolean isMultiday){
        long dateTimeMillis = DateUtil.getMillisToEventStart(eventDate);
        // Without a usable start time the caller's default is returned
        if (eventDate == null || dateTimeMillis ==0){
            return isMultiday;
        }
        // 12 hours is 43,200,000 ms, so 5 hours before the start and 5 hours after it both count.
        long  gameDayRange = MILLIS_ONE_HOUR * 12;
        boolean isGameDay = Math.abs(dateTimeMillis) < gameDayRange;
        if (eventDate.mIsMultiDayEvent && dateTimeMillis < 0 ){
            // Once a multi-day event has begun the 12-hour window no longer applies; a missing UTC
            // end gives 0 and so false.
            return getMillisToEventEnd(eventDate)>0;
        }
        else {
            return isGameDay;
        }

    }

    @Nullable
    static TimeZone getEventTimeZone(@Nullable TmxEventListResponseBody.EventDate date){
        // Only ids the platform lists are accepted, because TimeZone.getTimeZone returns GMT for
        // unknown ids instead of failing; a null or unknown id gives null.
        List<String> availableIds = Arrays.asList(TimeZone.getAvailableIDs());
        boolean hasTimezoneData = date != null && availableIds.contains(date.mTimeZone);
        TimeZone tz = hasTimezoneData ? TimeZone.getTimeZone(date.mTimeZone) : null;
        return tz;
    }

    private static String formatDatePart(@NonNull TmxEventListResponseBody.EventDate eventDate, TimeZone tz, Date date) {
        String formattedDate;
        // An override text is expected in DATE_FORMAT. If it parses and a zone is known, it is
        // re-rendered in the day pattern; otherwise the raw text is shown.
        if (eventDate.mHasDateOverride && !TextUtils.isEmpty(eventDate.mDateOverrideText)){
            Date dateOverride = parseDate(TmxConstants.DATE_FORMAT, eventDate.mDateOverrideText, tz);
            formattedDate = formatDateInZone(dateOverride, tz);
            if(TextUtils.isEmpty(formattedDate))
                formattedDate = eventDate.mDateOverrideText;
        }
        else {
            formattedDate = formatDateInZone(date, tz);
        }
        return formattedDate;
    }

    private static String formatTimeText(@NonNull TmxEventListResponseBody.EventDate eventDate, TimeZone tz, Date date) {
        String formattedTime;
        if (eventDate.mHasTimeOverride && !TextUtils.isEmpty(eventDate.mTimeOverrideText)) {
            Date timeOverride = parseDate(TmxConstants.TIME_FORMAT, eventDate.mTimeOverrideText, tz);
            formattedTime = formatShortTime(timeOverride, tz);
            if(TextUtils.isEmpty(formattedTime)) {
                formattedTime = eventDate.mTimeOverrideText;
            }
        } else if (hasTimeInfo(eventDate)){
            // With no start Date, the bare time string is parsed on its own, and only its hour and
            // minute matter for the output.
            if (date == null && !TextUtils.isEmpty(eventDate.mTime)){
                date = parseDate(TmxConstants.TIME_FORMAT, eventDate.mTime, tz);
            }
            formattedTime = formatShortTime(date, tz);
        } else {
            formattedTime = "";
        }
        return formattedTime;
    }

    /**
     * Makes the same choices as formatTimeText but renders through formatNationalTime, so patterns
     * come from resources.
     */
    private static String formatTimePart(Context context, @NonNull TmxEventListResponseBody.EventDate eventDate, TimeZone tz, Date date) {
        String formattedTime;
        if (eventDate.mHasTimeOverride && !TextUtils.isEmpty(eventDate.mTimeOverrideText)) {
            formattedTime = getTimeOverrideFallback(context, eventDate, tz);
        } else if (hasTimeInfo(eventDate)){
            if (date == null && !TextUtils.isEmpty(eventDate.mTime)){
                date = parseDate(TmxConstants.TIME_FORMAT, eventDate.mTime, tz);
            }
            formattedTime = formatNationalTime(context, date, tz);
        } else {
            formattedTime = "";
        }
        return formattedTime;
    }

    @Nullable
    static Date parseDate(DateFormat sdfE, @Nullable String s, @Nullable TimeZone tz)
    {
        Date date = null;
        try {
            // This changes the passed formatter's zone, so a shared formatter keeps tz afterwards.
            sdfE.setTimeZone(tz);
            date = sdfE.parse(s);
        } catch (ParseException | NullPointerException e) {
            String message = e.getMessage();
            Log.e("parseToDateInSystemTimeZone", "Message: " + message);
        }
        return date;
    }

    /** Parses with a new formatter for the pattern, as parseDate(DateFormat, ...) does. */
    @Nullable
    static Date parseDate(String pattern, @Nullable String s, @Nullable TimeZone tz) {
        // A new formatter per call keeps the zone change made by the other overload from leaking,
        // since SimpleDateFormat instances must not be shared across threads. Locale.US keeps
        // parsing independent of the device language.
        return parseDate(new SimpleDateFormat(pattern, Locale.US), s, tz);
    }

    /**
     * Shows minutes only when they are non-zero, so 19:30 gives "7:30 PM" and 19:00 gives "7 PM",
     * with AM/PM text from the default locale.
     */
    static String formatShortTime(@Nullable Date date, @Nullable TimeZone tz){
        String formattedDate = "";
        if (date != null && tz != null) {
            String locale_hour_pattern = hasMinutes(date) ? "h:mm a" : "h a";
            DateFormat formatter = new SimpleDateFormat(locale_hour_pattern);
            formatter.setTimeZone(tz);
            formattedDate = formatter.format(date);
        }
        return formattedDate;
    }

    private static String formatNationalTime(Context context, @Nullable Date date, @Nullable TimeZone tz){
        String formattedDate = "";
        if (date != null && tz != null) {
            // Both patterns come from string resources so each locale can pick its own clock
            // style; the minute test is the same as in formatShortTime.
            String formatted_locale_hour_pattern = hasMinutes(date) ?
                    context.getString(R.string.tickets_national_time_format_hour_minute):
                    context.getString(R.string.tickets_national_time_format_hour) ;

            DateFormat formatter = new SimpleDateFormat(formatted_locale_hour_pattern);
            formatter.setTimeZone(tz);
            formattedDate = formatter.format(date);
        }
        return formattedDate;
    }

    static boolean hasMinutes(@Nullable Date date){
        boolean hasMinutes = false;
        if (date != null) {
            // The minute is read in the device's default zone, not in the event's zone.
            Calendar calendar = Calendar.getInstance();
            if(calendar != null) {
                calendar.setTime(date);
                hasMinutes = calendar.get(Calendar.MINUTE) > 0;
            }
        }
        return hasMinutes;
    }

    static boolean hasTimeInfo(TmxEventListResponseBody.EventDate eventDate){
        if(eventDate == null)
            return false;
        // Any one of these three strings counts as time information.
        return !TextUtils.isEmpty(eventDate.mDateTimeUtc) ||
                !TextUtils.isEmpty(eventDate.mDateTime) ||
                !TextUtils.isEmpty(eventDate.mTime);
    }

    /**
     * Expects three values in this order: local date-time, UTC date-time, zone id. Only the
     * leading yyyy-MM-dd is read, because parse(String) ignores trailing text. Any exception,
     * including both date strings being empty, yields empty text.
     */
    private static String formatFallbackDate(String...providedDates){
        String formattedDate = "";
        try {
            SimpleDateFormat formatISO = new SimpleDateFormat("yyyy-MM-dd");
            String inputDate = TextUtils.isEmpty(providedDates[0]) ?
                    providedDates[1] : providedDates[0];
            // An unknown zone id resolves to GMT here, because this path skips the availability
            // check.
            TimeZone zone = TextUtils.isEmpty(providedDates[2]) ?
                    TimeZone.getDefault() : TimeZone.getTimeZone(providedDates[2]);
            formatISO.setTimeZone(zone);
            formattedDate = formatDateInZone(formatISO.parse(inputDate), zone);
        } catch (Exception e) {
            String message = e.getMessage();
            Log.e("tryGetFormattedDateFromAvailableDatetimes", "Message: " + message);
        }
        return formattedDate;
    }

    private static String getTimeOverrideFallback(Context context, @NonNull TmxEventListResponseBody.EventDate eventDate, TimeZone tz){
        String formattedTime;
        // The override text is read with TIME_FORMAT; if parsing fails or tz is null, the raw text
        // is returned.
        Date timeOverride = parseDate(TmxConstants.TIME_FORMAT, eventDate.mTimeOverrideText, tz);
        formattedTime = formatNationalTime(context, timeOverride, tz);
        if(TextUtils.isEmpty(formattedTime)) {
            formattedTime = eventDate.mTimeOverrideText;
        }
        return formattedTime;
    }

    private static SimpleDateFormat createLocalizedDayFormat() {
        String day_pattern = "";
        // Only the language is checked, so every French locale gets "EEE dd MMM"; day and month
        // names come from the default locale.
        if (Locale.getDefault().getLanguage().equals(Locale.FRENCH.getLanguage())) {
            day_pattern = "EEE dd MMM";
        } else {
            day_pattern = "EEE, MMM d";
        }
        SimpleDateFormat sdfE = new SimpleDateFormat(day_pattern);
        return sdfE;
    }

    /**
     * Returns null when eventDate is null or when no source parses.
     */
    private static Date getEventDate(@Nullable  TmxEventListResponseBody.EventDate eventDate, boolean isStartDate) {
        if(eventDate == null)
            return null;
        TimeZone tz = getEventTimeZone(eventDate);
        Date date = null;

        String dateTime = isStartDate ? eventDate.mDateTime : eventDate.mEndDateTime ;
        String dateTimeUtc = isStartDate ? eventDate.mDateTimeUtc : eventDate.mEndDatetimeUtc;
        String ymdDate = isStartDate ? eventDate.mDate : eventDate.mEndDate;
        String time = isStartDate ? eventDate.mTime : eventDate.mEndTime;

        // The UTC string is tried first and is always parsed as UTC, whatever the event zone is.
        if(!TextUtils.isEmpty(dateTimeUtc)) {
            date = parseDate( TmxConstants.DATE_TIME_FORMAT, dateTimeUtc, TimeZone.getTimeZone("UTC"));
        }
        if(date == null) {
            if(!TextUtils.isEmpty(dateTime)) {
                // A trailing Z marks the local string as UTC as well; otherwise it is read in the
                // event zone.
                if(dateTime.endsWith("Z")) {
                    date = parseDate(TmxConstants.DATE_TIME_FORMAT, dateTime, TimeZone.getTimeZone("UTC"));
                }
                else {
                    date = parseDate(TmxConstants.DATE_TIME_FORMAT, dateTime, tz);
                }
            }
        }
        if(date == null) {
            if(!TextUtils.isEmpty(ymdDate)){
                date = parseDate(TmxConstants.DATE_FORMAT, ymdDate, tz);

                // The time is parsed separately, and only its hour and minute are copied onto the
                // day, both read in tz. For example, a day parsed at midnight plus a time of 19:30
                // gives 19:30 on that day, with seconds kept from the day.
                if(date != null && !TextUtils.isEmpty(time)) {
                    Date timeDate = parseDate(TmxConstants.TIME_FORMAT, time, tz);
                    if (timeDate != null) {
                        Calendar calendar = Calendar.getInstance(tz);
                        calendar.setTime(date);

                        Calendar calendar2 = Calendar.getInstance(tz);
                        calendar2.setTime(timeDate);

                        int hour = calendar2.get(Calendar.HOUR_OF_DAY);
                        int minute = calendar2.get(Calendar.MINUTE);

                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        date = calendar.getTime();
                    }
                }
            }
        }
        return date;
    }

    @Nullable
    public static Date getEventStartDate(@Nullable TmxEventListResponseBody.EventDate date) {
        return  getEventDate(date, true);
    }

    @Nullable
    public static Date getEventEndDate(@Nullable TmxEventListResponseBody.EventDate date) {
        return  getEventDate(date, false);
    }

    /**
     * Reads only the UTC field; the local strings are ignored here.
     */
    private static long getMillisToEvent(@Nullable TmxEventListResponseBody.EventDate eventDate, boolean isStart) {
        if(eventDate == null)
            return 0;

        String dateTimeUtc = isStart ? eventDate.mDateTimeUtc : eventDate.mEndDatetimeUtc;
        if(TextUtils.isEmpty(dateTimeUtc)) {
            return 0;
        }

        Date date = parseDate( TmxConstants.DATE_TIME_FORMAT, dateTimeUtc, TimeZone.getTimeZone("UTC"));

        // The offset is the target minus now, so it is positive in the future and negative in the
        // past; 0 also covers missing data.
        return date == null ? 0 : date.getTime() - new Date().getTime() ;
    }

    /**
     * Chooses the largest unit the interval reaches: 90,000 ms is under two minutes and gives the
     * single-minute text, 150,000 ms gives 2 minutes, and 10,000,000 ms gives 2 hours. Negative
     * intervals fall into the seconds branch.
     */
    public static String makeIntervalTimeText(@Nullable Context context, long interval){
        if(context == null)
            return "";
        Resources resources = context.getResources();
        int count;
        if(interval < MILLIS_ONE_MINUTE) {
            count = (int)(interval / MILLIS_ONE_SECOND);
            return resources.getQuantityString(R.plurals.tickets_seconds, count, count);
        }
        // From one to two minutes, the singular quantity is used with no format argument.
        if(interval < 2 * MILLIS_ONE_MINUTE) {
            return resources.getQuantityString(R.plurals.tickets_minutes, 1);
        }
        if(interval < MILLIS_ONE_HOUR) {
            count = (int)(interval / MILLIS_ONE_MINUTE);
            return resources.getQuantityString(R.plurals.tickets_minutes, count, count);
        }
        if(interval < 2 * MILLIS_ONE_HOUR) {
            return resources.getQuantityString(R.plurals.tickets_hours, 1);
        }
        if(interval < MILLIS_ONE_DAY) {
            count = (int)(interval / MILLIS_ONE_HOUR);
            return resources.getQuantityString(R.plurals.tickets_hours, count, count);
        }
        if(interval < 2 * MILLIS_ONE_DAY) {
            return resources.getQuantityString(R.plurals.tickets_days, 1);
        }
        // Integer division truncates, so 2.9 days shows as 2.
        count = (int)(interval / MILLIS_ONE_DAY);
        return resources.getQuantityString(R.plurals.tickets_days, count, count);
    }
}
