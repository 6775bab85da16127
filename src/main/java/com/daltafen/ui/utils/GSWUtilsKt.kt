/*
 * Provides stateless top-level helpers for the app's screens: system bar and keyboard control,
 * chart styling, date parsing and formatting, dialogs and intents, lookup tables for teams and
 * stats, and LiveData combinators. Date text mostly flows through parseDateTime, which reads
 * timestamp strings into the device zone, and then through ZonedDateTime.formatDate, which formats
 * in US English and gives an empty string when formatting fails. formatGameDate, formatEventDate
 * and the other date formatters build on that pair. The only shared state is the lazily built
 * chaseLocation and the dateFormat pattern; every other helper works only on its receiver and
 * arguments.
 */
package com.daltafen.ui.utils

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Telephony
import android.telephony.TelephonyManager
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.daltafen.ui.view.GSWActivity
import com.daltafen.ui.view.dialog.AlertDialogFragment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.ScatterChart
import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.belravel.nba.warriors.R

import com.daltafen.remote.utils.orFalse

import kotlinx.coroutines.runBlocking

import model.ItemWrapper
import app.tickets.PaymentCardDetails

import app.binding.CircleHighlightRenderer

import timber.log.Timber

import java.io.IOException
import java.net.URL
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale

import org.threeten.bp.Duration
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.temporal.TemporalAdjusters

import sqip.Card

val dateFormat = "yyyy-MM-dd'T'HH:mm:ssZ"
/**
 * Built once, on first access, and used only as the reference point of the 500 metre proximity
 * check below.
 */
val chaseLocation: Location by lazy {
    Location("Home Arena").apply {
        latitude = 37.768031
        longitude = -122.387597
    }
}

/** Display metrics **/
fun Activity.getDisplayMetrics() = DisplayMetrics()
    .also(windowManager.defaultDisplay::getMetrics)

/** Keyboard **/
fun showKeyboard(context: Context, view: View) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
}

/**
 * A null view is allowed; it passes a null window token to the input method manager.
 */
fun hideKeyboard(context: Context, view: View?) {
    val imeService = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imeService.hideSoftInputFromWindow(view?.windowToken, 0)
}

/**
 * Gives white status and navigation bar backgrounds with dark icons, because isAppearanceLight set
 * to true asks for dark foreground content. The bar background flag is added first; without it the
 * system does not draw these colors.
 */
fun GSWActivity.applyLightSystemBars() {
    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window?.statusBarColor = ContextCompat.getColor(this, com.dranotix.tickets.R.color.white)
    window?.navigationBarColor = ContextCompat.getColor(this, com.dranotix.tickets.R.color.white)

    // The insets controller exists only when the activity has a window; without one, every step
    // here is skipped.
    val controller = window?.let { WindowCompat.getInsetsController(it, it.decorView) }
    controller?.isAppearanceLightStatusBars = true
    controller?.isAppearanceLightNavigationBars = true
}

/**
 * Mirror of applyLightSystemBars: black backgrounds with light icons.
 */
fun GSWActivity.applyDarkSystemBars() {
    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window?.statusBarColor = ContextCompat.getColor(this, com.dranotix.tickets.R.color.black)
    window?.navigationBarColor = ContextCompat.getColor(this, com.dranotix.tickets.R.color.black)

    val controller = window?.let { WindowCompat.getInsetsController(it, it.decorView) }
    controller?.isAppearanceLightStatusBars = false
    controller?.isAppearanceLightNavigationBars = false
}

/**
 * Only the status bar is recolored, so the navigation bar keeps its current background. Its icons
 * are still switched to the dark style used on light backgrounds.
 */
fun GSWActivity.applyDarkStatusLightNav() {
    window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window?.statusBarColor = ContextCompat.getColor(this, com.dranotix.tickets.R.color.black)

    val controller = window?.let { WindowCompat.getInsetsController(it, it.decorView) }
    controller?.isAppearanceLightStatusBars = false
    controller?.isAppearanceLightNavigationBars = true
}

/** Network **/
fun Context.isNetworkConnected(): Boolean =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected.orFalse()

/**
 * Opens the URL and decodes the image on the calling thread. use closes the stream even when
 * decoding throws. An undecodable body yields null from BitmapFactory, and an IOException yields
 * null through the catch.
 */
fun URL.loadBitmap(): Bitmap? = try {
    openStream().use { BitmapFactory.decodeStream(it) }
} catch (ex: IOException) {
    // Load failures are ignored and yield no bitmap
    null
}

/** BLUETOOTH */
fun isBluetoothEnabled(): Boolean {
    // Devices without Bluetooth have no default adapter, and the elvis return turns that case into
    // false instead of null.
    return BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: return false
}

//region LOCATION
fun Context.hasLocationPermission(): Boolean {
    val permissionCheck = PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
    // Only a real grant counts; an app-op denial is treated as denied.
    return permissionCheck == PermissionChecker.PERMISSION_GRANTED
}

/**
 * A null location is never near. distanceTo measures in metres, so a fix 499 m from the reference
 * point counts as near and one 501 m away does not.
 */
fun Location?.isNearDaltaFen() = this != null && distanceTo(chaseLocation) <= 500f
//endregion

fun List<ResolveInfo>.getLaunchIntents(packageManager: PackageManager) =
    this.map {
        // Gives one entry per ResolveInfo, in the same order. An entry is null when its package
        // has no launcher activity.
        packageManager.getLaunchIntentForPackage(it.activityInfo.packageName)
    }.toList()

/**
 * Takes in the string type of a credit card
 * and returns a drawable resource
 * which displays the corresponding card logo
 */
fun getCardBrandIcon(brand: String): Int {
    // Upper-casing with Locale.US makes the match case-insensitive and independent of the device
    // language, so visa and Visa both match the VISA enum name. The card SDK's Brand names are
    // tried first, then the app's own unknown-brand name, and anything else gets a generic card
    // icon.
    return when (brand.uppercase(Locale.US)) {
        Card.Brand.AMERICAN_EXPRESS.name -> R.drawable.logo_amex
        Card.Brand.MASTERCARD.name -> R.drawable.logo_mastercard
        Card.Brand.DISCOVER_DINERS.name -> R.drawable.logo_discover_diners
        Card.Brand.DISCOVER.name -> R.drawable.logo_discover
        Card.Brand.JCB.name -> R.drawable.logo_jcb
        Card.Brand.VISA.name -> R.drawable.logo_visa
        Card.Brand.CHINA_UNION_PAY.name -> R.drawable.logo_china_union_pay
        PaymentCardDetails.unknownBrandName() -> R.drawable.logo_swipe
        else -> R.drawable.ic_black_white_card
    }
}

//region CHARTS
fun ScatterChart.applyScatterChartWideStyle() {
    // All touch, drag and zoom are off, so the chart only displays its data.
    isDragEnabled = false
    setTouchEnabled(false)
    setScaleEnabled(false)
    setPinchZoom(false)
    description = null

    // hide y axis
    axisLeft.setDrawGridLines(false)
    axisLeft.setDrawAxisLine(false)
    axisLeft.setDrawLabels(false)

    // hid x axis
    xAxis.setDrawGridLines(false)
    xAxis.setDrawAxisLine(false)
    xAxis.setDrawLabels(false)


    // hide right axis
    axisRight.setDrawGridLines(false)
    axisRight.setDrawAxisLine(false)
    axisRight.setDrawLabels(false)

    legend.isEnabled = false
    setDrawGridBackground(false)
    // Fixed axis ranges keep each point at the same screen position whatever data is set; without
    // them the chart would scale to the data's extent. Both y axes get the same range so they
    // agree.
    axisLeft.setAxisMinimum(-250f)
    axisRight.setAxisMinimum(-250f)
    axisLeft.setAxisMaximum(250f)
    axisRight.setAxisMaximum(250f)

    // The wide style spans x from -50 to 470. applyScatterChartTallStyle mirrors this to -470 to
    // 50 and keeps every other setting the same.
    xAxis.setAxisMinimum(-50f)
    xAxis.setAxisMaximum(470f)
}

fun ScatterChart.applyScatterChartTallStyle() {
    isDragEnabled = false
    setTouchEnabled(false)
    setScaleEnabled(false)
    setPinchZoom(false)
    description = null

    // hide y axis
    axisLeft.setDrawGridLines(false)
    axisLeft.setDrawAxisLine(false)
    axisLeft.setDrawLabels(false)

    // hid x axis
    xAxis.setDrawGridLines(false)
    xAxis.setDrawAxisLine(false)
    xAxis.setDrawLabels(false)


    // hide right axis
    axisRight.setDrawGridLines(false)
    axisRight.setDrawAxisLine(false)
    axisRight.setDrawLabels(false)

    legend.isEnabled = false
    setDrawGridBackground(false)
    axisLeft.setAxisMinimum(-250f)
    axisRight.setAxisMinimum(-250f)
    axisLeft.setAxisMaximum(250f)
    axisRight.setAxisMaximum(250f)

    // Mirrored x range of the wide style: the same 520 unit span, flipped around zero.
    xAxis.setAxisMinimum(-470f)
    xAxis.setAxisMaximum(50f)
}

/**
 * Unlike the scatter styles, drag stays enabled here while scaling and pinch zoom are off. No axis
 * ranges are fixed, so the axes follow the data.
 */
fun BarChart.styleBarChart() {
    isDragEnabled = true
    setScaleEnabled(false)
    setPinchZoom(false)
    description = null

    // hide y axis
    axisLeft.setDrawGridLines(false)
    axisLeft.setDrawAxisLine(false)
    axisLeft.setDrawLabels(false)

    // hid x axis
    xAxis.setDrawGridLines(false)
    xAxis.setDrawAxisLine(false)
    xAxis.setDrawLabels(false)


    // hide right axis
    axisRight.setDrawGridLines(false)
    axisRight.setDrawAxisLine(false)
    axisRight.setDrawLabels(false)

    legend.isEnabled = false
}

/**
 * Uses the same axis hiding as styleBarChart; the also block only groups the settings.
 */
fun LineChart.styleLineChart() {
    also {
        isDragEnabled = true
        setScaleEnabled(false)
        setPinchZoom(false)
        description = null

        // hide y axis
        axisLeft.setDrawGridLines(false)
        axisLeft.setDrawAxisLine(false)
        axisLeft.setDrawLabels(false)

        // hid x axis
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawLabels(false)


        // hide right axis
        axisRight.setDrawGridLines(false)
        axisRight.setDrawAxisLine(false)
        axisRight.setDrawLabels(false)

        legend.isEnabled = false
    }

    // Installed after styling, this replaces the chart's renderer with CircleHighlightRenderer. It
    // is built from the chart's own animator and viewport handler.
    this.renderer = CircleHighlightRenderer(this, animator, viewPortHandler)
}
//endregion

/** Calendar **/
fun ZonedDateTime.minutesBetween(date: ZonedDateTime) = durationBetween(date, this).toMinutes()
/**
 * Measures from date to the parsed receiver, so the result is positive when the receiver text is
 * later. Whole minutes are divided by 60.0 to give fractional hours: 90 minutes yields 1.5. Text
 * that parseDateTime cannot read is treated as the current moment.
 */
fun String.hoursBetween(date: ZonedDateTime) = durationBetween(date, parseDateTime(this)).toMinutes() / 60.0

/**
 * Integer division truncates toward zero: 119 seconds give 1 minute, and -119 give -1.
 */
fun Long.secondsToMinutes() = this / 60
/**
 * Also truncates, so 7199 seconds give 1 hour and only whole hours are reported.
 */
fun Long.secondsToHours() = this / 60 / 60

/**
 * Shifts by whole months first and then moves to day one, keeping the time of day and the zone.
 * Starting from the 31st, plusMonths clamps to the target month's last day before the adjuster
 * runs, so the result is still that month's first day.
 */
fun ZonedDateTime.addMonthsToFirstDay(months: Long): ZonedDateTime =
    plusMonths(months).with(TemporalAdjusters.firstDayOfMonth())

/**
 * The last-day adjuster accounts for month length and leap years, so one month forward from any
 * day lands on the final day of the next month.
 */
fun ZonedDateTime.addMonthsToLastDay(months: Long): ZonedDateTime =
    plusMonths(months).with(TemporalAdjusters.lastDayOfMonth())

/**
 * Same as addMonthsToFirstDay, moving backward.
 */
fun ZonedDateTime.subtractMonthsToFirstDay(months: Long): ZonedDateTime =
    minusMonths(months).with(TemporalAdjusters.firstDayOfMonth())

fun ZonedDateTime.subtractMonthsToLastDay(months: Long): ZonedDateTime =
    minusMonths(months).with(TemporalAdjusters.lastDayOfMonth())

/**
 * Reads fixed positions of a yyyy-MM-dd prefix: characters 0 to 3 as year, 5 to 6 as month and 8
 * to 9 as day, ignoring anything after index 10. Text shorter than ten characters throws
 * StringIndexOutOfBoundsException, and non-digits throw NumberFormatException. The date is placed
 * at midnight in the device zone and printed as the full month name, day and year.
 */
fun String.formatLongDate(): String {
    val year = substring(startIndex = 0, endIndex = 4).toInt()
    val month = substring(startIndex = 5, endIndex = 7).toInt()
    val day = substring(startIndex = 8, endIndex = 10).toInt()
    val date = ZonedDateTime.of(year, month, day, 0, 0, 0, 0, ZoneId.systemDefault())
    return date.formatDate("MMMM d, yyyy")
}

/** Number formatting **/
fun Double.formatDecimal(): String {
    // The pattern ###.00 always prints two decimals with no grouping, and a leading zero only when
    // the integer part is nonzero: 3.14159 prints 3.14 and 0.5 prints .50. DecimalFormat rounds
    // half-even and uses the default locale's decimal separator.
    val df = DecimalFormat("###.00")
    return df.format(this)
}

fun getOrdinalSuffix(number: Int): String {
    val suffixes = arrayOf("th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th")
    // Numbers whose last two digits are 11 to 13 take th whatever their last digit: 11 gives 11th
    // and 112 gives 112th. Other numbers index the table by their last digit, so 21 gives 21st and
    // 23 gives 23rd.
    return when (number % 100) {
        11, 12, 13 -> "${number}th"
        else -> "${number}${suffixes[number % 10]}"
    }
}

/**
 * Legacy mode separates block elements such as paragraphs with blank lines, and htmlToTrimmedText
 * trims that trailing space.
 */
fun fromHtml(source: String): CharSequence =
    Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)

/** Calendar **/
fun parseDateTime(date: String): ZonedDateTime = try {
    // First attempt, at minute precision with no offset; the formatter's zone override makes this
    // text UTC. The pattern must match the whole text, so input that carries seconds or an offset
    // throws here and moves on to the second attempt.
    ZonedDateTime.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm").withZone(ZoneId.of("Z")))
        .toOffsetDateTime().atZoneSameInstant(ZoneId.systemDefault())
} catch (e: Exception) {
    try {
        // Second attempt, with seconds plus an ISO offset such as +02:00 or Z. Either successful
        // parse is converted to the same instant in the device zone.
        ZonedDateTime.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX").withZone(ZoneId.of("Z")))
            .toOffsetDateTime().atZoneSameInstant(ZoneId.systemDefault())
    } catch (e: Exception) {
        // Text that neither pattern reads, empty text included, becomes the current moment, so
        // callers get a date rather than an error.
        ZonedDateTime.now()
    }
}

fun String.parseDurationMillis() =
    try {
        // Accepts ISO-8601 durations: PT1M30S gives 90000.
        Duration.parse(this).toMillis()
    } catch (e: DateTimeParseException) {
        // Unparseable text is logged and falls back to 7000 milliseconds. Only parse errors are
        // caught; any other exception still propagates.
        7000L.also {
            Log.e("Error", "Duration $this can't be parsed.")
        }
    }

fun ZonedDateTime.formatDate(formatString: String): String {
    // Locale.US fixes English month names, day names and AM/PM markers whatever the device
    // language. parseCaseInsensitive affects only parsing, so it does not change formatting.
    val fmt = DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(formatString).toFormatter(Locale.US)
    return try {
        // A pattern field that the date cannot supply throws at format time, and that failure
        // returns an empty string instead.
        this.format(fmt)
    } catch (e: Exception) {
        ""
    }
}

/** The same as [ZonedDateTime.formatDate], with the date as first argument. */
@JvmName("formatDateOf")
fun formatDate(date: ZonedDateTime, formatString: String): String = date.formatDate(formatString)

/**
 * The result is negative when end precedes start; minutesBetween and formatGameDate depend on that
 * sign.
 */
fun durationBetween(start: ZonedDateTime, end: ZonedDateTime): Duration = Duration.between(start, end)

/**
 * Compares day-of-year numbers only, each read in its own value's zone. The year-end cases use
 * from's year: day 365 followed by day 1 counts in a common year, and day 366 followed by day 1
 * counts in a leap year.
 */
fun isNextDay(from: ZonedDateTime, to: ZonedDateTime): Boolean {
    val isLeapYear = from.toLocalDate().isLeapYear
    val fromDay = from.toLocalDate().dayOfYear
    val toDay = to.toLocalDate().dayOfYear
    return fromDay + 1 == toDay ||
            (fromDay == 365 && toDay == 1 && !isLeapYear) ||// start of new year.
            (fromDay == 366 && toDay == 1 && isLeapYear)
}

fun TicketsSDKSingleton.isLoggedIn(source: AuthSource? = null): Boolean {
    // Without an authentication object from the SDK there is no token to check, so the result is
    // logged out.
    val authentication = getTMAuthentication() ?: return false
    if (source == null) {
        // Without a given source, any source holding a token counts as logged in
        AuthSource.values().forEach { authSource ->
            if (runBlocking { authentication.getToken(authSource)?.isNotBlank() } == true) {
                return true
            }
        }
        // Reached only when every source gave a null or blank token.
        return false
    }
    // runBlocking blocks the calling thread until the token fetch finishes. A null or blank token
    // counts as logged out.
    return runBlocking { authentication.getToken(source)?.isNotBlank() } == true
}

/** The ticketing SDK is ready once its client has handed it an authentication. */
fun TicketsSDKSingleton.isTicketsSdkReady(): Boolean = getTMAuthentication() != null

/** An event date in the device zone: "Fri, Mar 1 • 7:30 PM", or without the time "Fri, Mar 1". */
fun String.formatEventDate(withTime: Boolean = true): String =
    parseDateTime(this).formatDate(if (withTime) "EEE, MMM d • h:mm a" else "EEE, MMM d")

/** The time of day of an event date, such as "7:30 PM". */
fun formatTime(date: String): String = parseDateTime(date).formatDate("h:mm a")

/** The date line of an event's details, such as "Friday, March 1 • 7:30 PM". */
fun formatDisplayText(date: String): String = parseDateTime(date).formatDate("EEEE, MMMM d • h:mm a")

/** A module title's date, month first ("Mar 1") or, swapped, day first ("1 Mar"). */
fun formatTitle(date: String, swap: Boolean = false): String =
    if (date.isBlank()) "" else parseDateTime(date).formatDate(if (swap) "d MMM" else "MMM d")

/** A date text read in the team's home zone, Pacific time. */
fun String.toPst(): ZonedDateTime = parseDateTime(this).withZoneSameInstant(ZoneId.of("America/Los_Angeles"))

fun ZonedDateTime.toFormattedString(pattern: String): String = formatDate(pattern)

/**
 * postGame skips every relative label and prints only the date. Otherwise today and tomorrow get a
 * relative prefix, and other days take a format chosen from the signed hour gap between now and
 * the game.
 */
fun formatGameDate(dateToConvert: String, showHour: Boolean = true, postGame: Boolean = false): String {
    val time = parseDateTime(dateToConvert)
    // now holds the current moment in the device zone.
    val date = Calendar.getInstance().time.toString()
    val now = parseDateTime(date)
    return if (!postGame) {
        // isToday checks the game's instant in milliseconds against the device clock and zone.
        if (DateUtils.isToday(time.toInstant().toEpochMilli())) {
            "Today ${time.formatDate("• h:mm a")}"
        } else if (isNextDay(now,time)) {
            "Tomorrow ${time.formatDate("• h:mm a")}"
        } else {
            // Positive seconds mean the game is in the past. A game 30 hours ahead gives -108000
            // seconds, or -30 hours, which is at most -24, so it prints weekday, month and time. A
            // game 5 hours ago gives 5 hours and prints the format with the year. Gaps of -1 to
            // -23 truncated hours give an empty string.
            val durationSince = durationBetween(time, now).seconds
            when {
                (durationSince.secondsToHours() <= -24) -> {
                    time.formatDate("EEE, MMM d • h:mm a")
                }
                (durationSince.secondsToHours() >= 0) -> {
                    when (showHour) {
                        true -> time.formatDate("MMM d, yyyy • h:mm a")
                        else -> time.formatDate("MMM d, yyyy")
                    }
                }
                else -> ""
            }
        }
    } else {
        time.formatDate("MMM d, yyyy")
    }
}

/**
 * && binds tighter than ||, so this reads as after start and before end, or equal to either bound.
 * isEqual compares instants, so a bound in another zone still matches the same moment.
 */
fun ZonedDateTime.isBetweenInclusive(startDate: ZonedDateTime, endDate: ZonedDateTime) = isAfter(startDate) && isBefore(endDate) || isEqual(startDate) || isEqual(endDate)

/** Email and SMS Methods **/
fun Context.sendSms(phoneNumber: String? = null, text: String? = null) {
    // Null when the device has no default SMS app; the intent then stays without a target package.
    val defaultSms = Telephony.Sms.getDefaultSmsPackage(this)
    var sendIntent = Intent(Intent.ACTION_SEND).apply { type = "text/plain" }

    // With a number, the send intent is replaced by a SENDTO intent addressed through the smsto
    // URI. The body extra below goes to whichever intent is current.
    if (phoneNumber != null) {
        sendIntent.putExtra(Intent.EXTRA_PHONE_NUMBER, phoneNumber)
        sendIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber"))
    }

    if (text != null)
        sendIntent.putExtra("sms_body", text)

    if (defaultSms != null)
        sendIntent.setPackage(defaultSms)
    // No catch here: if no activity handles the intent, ActivityNotFoundException reaches the
    // caller.
    startActivity(sendIntent)
}

fun sendEmail(context: Context, emailTo: String, subject: String, emailFrom: String?, username: String?, userID: String?) {
    // Uri.encode percent-encodes the subject and body, so spaces, newlines and ampersands in them
    // cannot break the mailto query. The body is the device report built by buildDeviceInfo.
    val uriText = "mailto:$emailTo" +
            "?subject=" + Uri.encode(subject) +
            "&body=" + Uri.encode(buildDeviceInfo(context, emailFrom, username, userID))

    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = Uri.parse(uriText)
    // Without an email app, ActivityNotFoundException is logged at debug level and otherwise
    // ignored.
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.tag("SendEmail").d(e)
    }
}

/** General helpers **/
fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

/**
 * Sets the left drawable at its intrinsic size and clears the top, right and bottom drawables.
 */
fun RadioButton.setLeftDrawable(leftDrawable: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null)
}

/**
 * Keeps observing until checkContinue first returns false for a delivered value, and the observer
 * then removes itself. The value that ends observation is still passed to checkContinue. LiveData
 * also drops the observer when the owner is destroyed.
 */
fun <T> LiveData<T>.observeWhile(owner: LifecycleOwner, checkContinue: (T) -> Boolean) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            if (!checkContinue(value)) {
                // Here this is the anonymous Observer, which is why an object expression is used
                // instead of a lambda.
                removeObserver(this)
            }
        }
    })
}


/**
 * Combines one [LiveData<A>] and another [LiveData<B>] to produce one [MediatorLiveData<T>].Those
 * two source live data are combined through the combiner function producing a result of
 * type [T]
 * @param liveDataA the [LiveData<A>] to combine
 * @param liveDataB the [LiveData<B>] to combine the liveDataA with
 * @param combiner the function to combine the A and B value to a value of type T. You will need
 * to define this function
 * @return the combined [MediatorLiveData<T>]
 */
fun <A, B, T> combineLiveData(
    liveDataA: LiveData<A>,
    liveDataB: LiveData<B>,
    combiner: (a: A?, b: B?) -> T
): LiveData<T> = MediatorLiveData<T>().apply {
    // Each emission from either source is combined with the other source's latest value. Before
    // the other source has ever been set, its value is null, so the combiner must accept nulls.
    // The sources are observed only while the result has active observers.
    addSource(liveDataA) {
        value = combiner(it, liveDataB.value)
    }
    addSource(liveDataB) {
        value = combiner(liveDataA.value, it)
    }
}

/**
 * Keeps the order and size of the list, wrapping each item with wrap below.
 */
fun <T> List<T>.wrapAll(): List<ItemWrapper<T>> = map { it.wrap() }

fun <T> T.wrap(): ItemWrapper<T> = ItemWrapper(item = this)

fun Context.showAlertDialog(
    title: String,
    subtitle: String,
    buttonTitle: String,
    buttonListener: View.OnClickListener?,
    manager: FragmentManager
) {
    // Shown as a fragment through the given manager under the tag Alert Dialog. A null listener is
    // passed through unchanged.
    AlertDialogFragment.withTitle(title)
        .withSubtitle(subtitle)
        .withButtonText(buttonTitle)
        .withButtonListener(buttonListener)
        .create().show(manager, "Alert Dialog")
}

fun Context.showAlert(
    title: String,
    @StringRes subtitle: Int,
    @StringRes buttonTitle: Int,
    manager: FragmentManager
) {
    // Resolves both string resources with this context, then delegates with no button listener.
    showAlertDialog(title, getString(subtitle), getString(buttonTitle), null, manager)
}

fun Context.dialPhone(phone: String) {
    // ACTION_DIAL opens the dialer with the number filled in and places no call, so no call
    // permission is needed.
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$phone")
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No dialer app is available on the device.
    }
}

// Cuts the rendered html to the length of its trimmed text plus one character, at most its full length
fun htmlToTrimmedText(source: String): CharSequence {
    val formattedHtmlText = fromHtml(source)
    val trimmedText = formattedHtmlText.toString().trim()
    // Example: a rendered text of Hi followed by two newlines trims to Hi, length 2, so the first
    // three characters are kept and one trailing newline remains. A blank source returns an empty
    // string.
    return if (!source.isBlank()) {
        formattedHtmlText.subSequence(0, minOf(trimmedText.length + 1, formattedHtmlText.length))
    } else {
        ""
    }
}

/**
 * An empty package name does nothing. An installed package starts through its launch intent.
 * Otherwise the store page for that package opens through a market URI, and a failure there shows
 * a short toast.
 */
fun Context.launchApp(app: String) {
    if (app.isNotEmpty()) {
        val appIntent = packageManager.getLaunchIntentForPackage(app)
        if (appIntent != null) {
            appIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            ContextCompat.startActivity(this, appIntent, null)
        } else {
            try {
                val marketIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$app")
                )
                // NEW_TASK allows the start from a context that is not an activity.
                marketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ContextCompat.startActivity(this, marketIntent, null)
            } catch (e: Exception) {
                showToast("Cannot Launch App Currently")
            }
        }
    }
}

/**
 * Every message takes the single else branch, so a short toast is always shown.
 */
fun Context.showToast(message: CharSequence) {
    when (message) {
        else -> {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Both listeners default to dismissing the dialog. The negative button is added only when its
 * string resource is given. The dialog cannot be cancelled by the back key or an outside touch, so
 * its buttons are the only way to close it.
 */
fun Context.showConfirmDialog(
    @StringRes header: Int,
    @StringRes message: Int,
    @StringRes positiveButton: Int,
    @StringRes negativeButton: Int? = null,
    positiveListener: DialogInterface.OnClickListener? = DialogInterface.OnClickListener {
            dialogInterface, _ ->
        dialogInterface.dismiss()
    },
    negativeListener: DialogInterface.OnClickListener? = DialogInterface.OnClickListener {
            dialogInterface, _ ->
        dialogInterface.dismiss()
    }
): AlertDialog {
    return AlertDialog.Builder(this, R.style.GSWAlertDialog)
        .setTitle(header)
        .setMessage(message)
        .setPositiveButton(positiveButton, positiveListener).apply {
            // apply keeps the builder chain going while it adds the negative button conditionally.
            negativeButton?.let { setNegativeButton(it, negativeListener) }
        }
        .setCancelable(false).show()
}

/**
 * Because the layout is custom, button clicks only run the given callbacks and nothing here
 * dismisses the dialog. The caller can dismiss the AlertDialog that show returns.
 */
fun Context.showCustomDialog(
    inflater: LayoutInflater,
    @DrawableRes icon: Int?,
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes positiveButton: Int,
    @StringRes negativeButton: Int,
    positiveListener: () -> Unit,
    negativeListener: () -> Unit
) = AlertDialog.Builder(this).also { builder ->
    val dialogView = inflater.inflate(R.layout.icon_top_custom_dialog, null)
    builder.setView(dialogView)

    val iconView = dialogView.findViewById<ImageView>(R.id.iconImageView)
    val titleView = dialogView.findViewById<TextView>(R.id.titleTextView)
    val descriptionView = dialogView.findViewById<TextView>(R.id.descriptionTextView)
    val cancelButton = dialogView.findViewById<TextView>(R.id.buttonCancel)
    val okButton = dialogView.findViewById<TextView>(R.id.buttonOk)

    // A null icon hides the image view with GONE, so the layout gives it no space.
    if (icon != null) {
        iconView?.setImageDrawable(ContextCompat.getDrawable(this@showCustomDialog, icon))
    } else {
        iconView.visibility = View.GONE
    }

    titleView?.text = getString(title)
    descriptionView?.text = getString(message)
    okButton?.text = getString(positiveButton)
    okButton?.setOnClickListener { positiveListener.invoke() }
    cancelButton?.text = getString(negativeButton)
    cancelButton?.setOnClickListener { negativeListener.invoke() }
}.show()

/**
 * Same as showConfirmDialog, except the message is passed as text instead of a resource.
 */
fun Context.showTextConfirmDialog(
    @StringRes header: Int,
    message: String?,
    @StringRes positiveButton: Int,
    @StringRes negativeButton: Int? = null,
    positiveListener: DialogInterface.OnClickListener? = DialogInterface.OnClickListener {
            dialogInterface, _ ->
        dialogInterface.dismiss()
    },
    negativeListener: DialogInterface.OnClickListener? = DialogInterface.OnClickListener {
            dialogInterface, _ ->
        dialogInterface.dismiss()
    }
): AlertDialog {
    return AlertDialog.Builder(this, R.style.GSWAlertDialog)
        .setTitle(header)
        .setMessage(message)
        .setPositiveButton(positiveButton, positiveListener).apply {
            negativeButton?.let { setNegativeButton(it, negativeListener) }
        }.setCancelable(false).show()
}

/**
 * Accepts any URI the platform can resolve. If nothing handles it, ActivityNotFoundException
 * reaches the caller.
 */
fun Context.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Only spaces become underscores: Box Score gives box_score, while tabs and hyphens are kept.
 */
fun String.toSnakeCase(): String = lowercase(Locale.US).replace(" ", "_")

// Period label for a tab position: 0 is all, then quarters, then overtimes
fun getQuarterLabel(position: Int, maxQuarter: Int): String = when (position) {
    // Tabs 1 to 4 are quarters. For tabs 5 to 15, a maxQuarter of 6 gives plain OT and any other
    // value numbers it, so tab 5 with maxQuarter 7 gives OT1 and tab 6 gives OT2. Other positions
    // give an empty label.
    0 -> "All"
    in 1..4 -> "Q$position"
    in 5..15 -> if (maxQuarter - 1 != 5) "OT" + (position - 4) else "OT"
    else -> ""
}

/**
 * Returns a color resource id, not a resolved color. Unknown abbreviations fall back to the same
 * values as the first entry, and for that entry isBoxScore swaps the primary color for the
 * highlight color.
 */
fun getTeamPrimaryColor(abr: String, isBoxScore: Boolean = false): Int = when (abr) {
    "GSW" -> if (isBoxScore) R.color.highLightColor else R.color.GoldenStateWarriorsPrimary
    "ATL" -> R.color.AtlantaHawksPrimary
    "BKN" -> R.color.BrooklynNetsPrimary
    "BOS" -> R.color.BostonCelticsPrimary
    "CHA" -> R.color.CharlotteHornetsPrimary
    "CHI" -> R.color.ChicagoBullsPrimary
    "CLE" -> R.color.ClevelandCavaliersPrimary
    "DAL" -> R.color.DallasMavericksPrimary
    "DEN" -> R.color.DenverNuggetsPrimary
    "DET" -> R.color.DetroitPistonsPrimary
    "HOU" -> R.color.HoustonRocketsPrimary
    "IND" -> R.color.IndianaPacersPrimary
    "LAC" -> R.color.LAClippersPrimary
    "LAL" -> R.color.LosAngelesLakersPrimary
    "MAL" -> R.color.MilwaukeeBucksPrimary
    "MEM" -> R.color.MemphisGrizzliesPrimary
    "MIA" -> R.color.MiamiHeatPrimary
    "MIN" -> R.color.MinnesotaTimberwolvesPrimary
    "NOP" -> R.color.NewOrleansPelicansPrimary
    "NYK" -> R.color.NewYorkKnicksPrimary
    "OKC" -> R.color.OklahomaCityThunderPrimary
    "ORL" -> R.color.OrlandoMagicPrimary
    "PHI" -> R.color.Philadelphia76ersPrimary
    "PHX" -> R.color.PhoenixSunsPrimary
    "POR" -> R.color.PortlandTrailblazersPrimary
    "SAC" -> R.color.SacramentoKingsPrimary
    "SAS" -> R.color.SanAntonioSpursPrimary
    "TOR" -> R.color.TorontoRaptorsPrimary
    "UTA" -> R.color.UtahJazzPrimary
    "WAS" -> R.color.WashingtonWizardsPrimary
    else -> if (isBoxScore) R.color.highLightColor else R.color.GoldenStateWarriorsPrimary
}

/**
 * Returns a color resource id. The abbreviation of getTeamPrimaryColor's first entry has no case
 * here, so it takes the else fallback along with any unknown abbreviation.
 */
fun getTeamSecondaryColor(abr: String): Int = when (abr) {
    "ATL" -> R.color.AtlantaHawksSecondary
    "BKN" -> R.color.BrooklynNetsSecondary
    "BOS" -> R.color.BostonCelticsSecondary
    "CHA" -> R.color.CharlotteHornetsSecondary
    "CHI" -> R.color.ChicagoBullsSecondary
    "CLE" -> R.color.ClevelandCavaliersSecondary
    "DAL" -> R.color.DallasMavericksSecondary
    "DEN" -> R.color.DenverNuggetsSecondary
    "DET" -> R.color.DetroitPistonsSecondary
    "HOU" -> R.color.HoustonRocketsSecondary
    "IND" -> R.color.IndianaPacersSecondary
    "LAC" -> R.color.LAClippersSecondary
    "LAL" -> R.color.LosAngelesLakersSecondary
    "MAL" -> R.color.MilwaukeeBucksSecondary
    "MEM" -> R.color.MemphisGrizzliesSecondary
    "MIA" -> R.color.MiamiHeatSecondary
    "MIN" -> R.color.MinnesotaTimberwolvesSecondary
    "NOP" -> R.color.NewOrleansPelicansSecondary
    "NYK" -> R.color.NewYorkKnicksSecondary
    "OKC" -> R.color.OklahomaCityThunderSecondary
    "ORL" -> R.color.OrlandoMagicSecondary
    "PHI" -> R.color.Philadelphia76ersSecondary
    "PHX" -> R.color.PhoenixSunsSecondary
    "POR" -> R.color.PortlandTrailblazersSecondary
    "SAC" -> R.color.SacramentoKingsSecondary
    "SAS" -> R.color.SanAntonioSpursSecondary
    "TOR" -> R.color.TorontoRaptorsSecondary
    "UTA" -> R.color.UtahJazzSecondary
    "WAS" -> R.color.WashingtonWizardsSecondary
    else -> R.color.GoldenStateWarriorsSecondary
}

/**
 * Keys are case-sensitive, and several keys share one label, such as 3FG, %, tpm and tpp. An
 * unknown key gives the placeholder Title.
 */
fun getStatLabel(abr: String): String = when (abr) {
    "3FG" -> "3PT Field Goals"
    "ast" -> "Assists"
    "blk" -> "Blocks"
    "ble" -> "Biggest Lead"
    "%" -> "3PT Field Goals"
    "reb" -> "Rebounds"
    "stl" -> "Steals"
    "pts" -> "Points"
    "pip" -> "Points In the Paint"
    "scp" -> "Team Second Chance Points"
    "tf" -> "Team Technical Fouls"
    "fbpts" -> "Fastbreak Points"
    "bpts" -> "Bench points"
    "dreb" -> "Defensive Rebounds"
    "oreb" -> "Offensive Rebounds"
    "fbptsm" -> "Fastbreak Points"
    "fbptsa" -> "Fastbreak Points Attempted"
    "fta" -> "Free Throws Attempted"
    "fgm" -> "Field Goals Made"
    "fga" -> "Field Goals Attempted"
    "pf" -> "Fouls"
    "apg" -> "Assists"
    "bpg" -> "Blocks"
    "spg" -> "Steals"
    "ppg" -> "Points"
    "rpg" -> "Rebounds"
    "tov" -> "Turnovers"
    "ftm" -> "Free Throws"
    "tpa" -> "Three Pointers Attempted"
    "tpm" -> "3PT Field Goals"
    "tpp" -> "3PT Field Goals"
    else -> "Title"
}

fun hideKeyboardFromFocus(context: Context) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).also { inputMethodManager ->
        if (context is Activity) {
            // Acts only on an Activity that has a focused view; the elvis return exits when
            // nothing has focus.
            inputMethodManager.hideSoftInputFromWindow((context.currentFocus ?: return).windowToken, 0)
        }
    }
}

fun RecyclerView.addDividerDecoration(drawable: Drawable) {
    // Divider orientation comes from the linear layout manager, so other layout managers get no
    // decoration.
    if (layoutManager !is LinearLayoutManager) return
    addItemDecoration(
        object : DividerItemDecoration(context, (layoutManager as LinearLayoutManager).orientation) {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The drawable is set on every offset pass, before the base class sizes the
                // offsets from it.
                setDrawable(drawable)

                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                val itemCount: Int = state.itemCount

                // The last adapter item gets an empty rect, so no divider space follows it. Every
                // other item keeps the base offsets sized from the drawable.
                if (position == itemCount - 1) {
                    outRect.setEmpty() // the space after the last item is set 0
                } else {
                    super.getItemOffsets(outRect, view, parent, state)
                }
            }
        }
    )
}

fun getCarrierName(context: Context): String {
    val manager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    // A null or empty operator name gives an empty string.
    if (manager.networkOperatorName != null && manager.networkOperatorName.isNotEmpty()) {
        return manager.networkOperatorName
    }
    return ""
}

//region String to Number
fun Int.isEven() = this % 2 == 0

/**
 * Only values that parse as Int count: 42 and -7 are numeric, while 4.2, blank text, null and
 * numbers beyond the Int range are not.
 */
fun isNumeric(str: String?): Boolean = str?.toIntOrNull()?.let { true } ?: false
//endregion

fun isHomeDestination(destination: Int) =
    destination == R.id.arenaFragment ||
            destination == R.id.ticketsFragment ||
            destination == R.id.teamSpaceFragment ||
            destination == R.id.eventSpaceFragment ||
            destination == R.id.homeFragment

/**
 * Reads the URL span's range and flags before removing it, because a removed span no longer
 * reports its position. The replacement click opens the URL through the activity's navigator web
 * view, with an empty first argument and the URL as both halves of the pair.
 */
fun replaceUrlSpanWithClick(strBuilder: SpannableStringBuilder, span: URLSpan?, activity: GSWActivity) {
    val start = strBuilder.getSpanStart(span)
    val end = strBuilder.getSpanEnd(span)
    val flags = strBuilder.getSpanFlags(span)
    val clickable: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            span?.url?.let { url -> activity.gswNavigator.openWebView("", url to url) }
        }
    }
    strBuilder.setSpan(clickable, start, end, flags)
    strBuilder.removeSpan(span)
}

/**
 * Builds the report that sendEmail uses as the email body. Leading blank lines leave room for the
 * user's own text above it, and a null name, email or id omits that line.
 */
fun buildDeviceInfo(context: Context, email: String?, userName: String?, userId: String?): String {
    val deviceName = Build.MANUFACTURER
    val model = Build.MODEL
    // Avoids printing the manufacturer twice: with manufacturer acme and model Acme X1 the model
    // alone is used, capitalized, and with model X1 the result is Acme X1.
    val completeModelName = if (model.toLowerCase().startsWith(deviceName.toLowerCase())) {
        model.capitalize()
    } else {
        "${deviceName.capitalize()} $model"
    }

    val telephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val carrierName = telephonyManager.networkOperatorName
    val osVersion = Build.VERSION.SDK_INT
    val appVersion = "1634362/6.3.1"

    val messageBuilder = StringBuilder().apply {
        append("\n\n\n\n\nUSER INFORMATION:")
        userName?.let { append("\nName: $userName") }
        email?.let { append("\nEmail: $email") }
        userId?.let { append("\nReference ID: $userId") }
        append("\nDevice: $completeModelName")
        append("\nCarrier: $carrierName")
        append("\nOs version: $osVersion")
        append("\nApp version: $appVersion")
    }

    return messageBuilder.toString()
}
