/*
 * Forwards each HTTP logging line to Firebase Crashlytics as a custom log entry, prefixed with
 * "3/ServiceLog: ".
 */
package app.network2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import okhttp3.logging.HttpLoggingInterceptor

object CrashlyticsLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        FirebaseCrashlytics.getInstance().log("3/ServiceLog: $message")
    }
}
