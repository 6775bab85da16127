/*
 * Writes cookies into the WebView CookieManager and suspends the caller until every write has
 * reported back. Each set method turns on cookie acceptance and creates a CountDownLatch sized to
 * the name list. It then issues one setCookie per name, each with its own callback sharing that
 * latch and the coroutine's continuation. Once the count reaches zero, the callback flushes the
 * store and resumes the caller; an empty list resumes at once without writing anything. Both
 * cookie formats get their expiry from the shared Calendar and the GMT date format.
 */
package app.cookies

import android.webkit.CookieManager
import android.webkit.ValueCallback
import logging.Logger2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CookieSetter(
    private val cookieManager: CookieManager,
    private val calendar: Calendar
) : CookieLocalDataSource {


    /**
     * Formats in US locale and GMT, and the caller appends " GMT" itself, so the string has the
     * form "expires=dd MMM yyyy HH:mm:ss GMT".
     */
    private var dateFormat: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    /**
     * Each name gets its own instance, but the latch and continuation are shared by every cookie
     * from one setMaCookies call.
     */
    private class CookieCallback(
        private val cookieName: String,
        private val latch: CountDownLatch,
        private val cookieSetter: CookieSetter,
        private val continuation: Continuation<Unit>
    ) : ValueCallback<Boolean> {
        override fun onReceiveValue(value: Boolean?) {

            Logger2.i("Setting cookie for " + cookieName +" with status $value ")
            latch.countDown()
            // Resuming only at zero keeps the caller suspended until all names have answered; a
            // second resume of the same continuation would throw IllegalStateException.
            if (latch.count == 0L) {
                Logger2.i("Flusshing cookies")
                // flush pushes the cookies just set to persistent storage before the caller
                // continues.
                cookieSetter.cookieManager.flush()
                continuation.resume(Unit)
            }
        }
    }

    /**
     * Does the same work as CookieCallback and serves setSotcCookies.
     */
    private class CookieCallback2(
        private val cookieName: String,
        private val latch: CountDownLatch,
        private val cookieSetter: CookieSetter,
        private val continuation: Continuation<Unit>
    ) : ValueCallback<Boolean> {
        override fun onReceiveValue(value: Boolean?) {

            Logger2.i("Setting cookie for " + cookieName +" with status $value ")
            latch.countDown()
            if (latch.count == 0L) {
                Logger2.i("Flusshing cookies")
                cookieSetter.cookieManager.flush()
                continuation.resume(Unit)
            }
        }
    }

    /**
     * Each entry in cookieNames is passed as the URL argument of setCookie, and every one receives
     * the same ma.dvt value.
     */
    override suspend fun setMaCookies(cookieNames: List<String>, cookieValue: String) {

        return suspendCoroutine {
            cookieManager.setAcceptCookie(true)
            if (cookieNames.isEmpty()) {
                it.resume(Unit)
                return@suspendCoroutine
            }
            // With three names the latch starts at 3, and the coroutine resumes after the third
            // callback.
            val latch = CountDownLatch(cookieNames.size)
            cookieNames.forEach { cookieName ->
                run {
                    cookieManager.setCookie(
                        cookieName,
                        buildMaCookie(cookieValue),
                        CookieCallback(cookieName, latch, this, it)
                    )
                }
            }
        }
    }

    /**
     * Works like setMaCookies but writes the SOTC cookie value to every URL in the list.
     */
    override suspend fun setSotcCookies(cookieNames: List<String>, cookieValue: String) {

        return suspendCoroutine {
            cookieManager.setAcceptCookie(true)
            if (cookieNames.isEmpty()) {
                it.resume(Unit)
                return@suspendCoroutine
            }
            val latch = CountDownLatch(cookieNames.size)
            cookieNames.forEach { cookieName ->
                run {
                    cookieManager.setCookie(
                        cookieName,
                        buildSotcCookie(cookieValue),
                        CookieCallback2(cookieName, latch, this, it)
                    )
                }
            }
        }
    }


    // Sets the shared calendar to one year from now on every call
    private fun buildExpiry(): String {
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(Calendar.YEAR, 1)
        // The year was already added to the calendar, so the formatted time lies one year ahead of
        // the current clock.
        return  "expires=" + dateFormat.format(calendar.time).toString() + " GMT"
    }

    private fun buildMaCookie(cookieValue: String): String {
        // buildExpiry runs once per cookie, so each name gets an expiry one year from now.
        return "ma.dvt=$cookieValue; ${buildExpiry()}; path=/; secure=1"
    }

    private fun buildSotcCookie(cookieValue: String): String {
        // Unlike the ma.dvt string, there are no spaces around the expiry part.
        return "SOTC=$cookieValue;${buildExpiry()};path=/; secure=1"
    }


}
