/*
 * Turns an optional error into a user-facing string. It first records a non-null error with
 * Crashlytics and logs it. It then picks the text by the message of the error's cause, not by the
 * error's own message. Most keys map to fixed string resources, while a few show the error's own
 * message. Anything unmatched gets the generic unknown server error.
 */
package app.errors

import android.content.Context
import logging.Logger2
import app.util.stringOrEmpty
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.belravel.nba.warriors.R

object ErrorMessageFactory {

    fun toUserMessage(context: Context, exception: Throwable?): String {
        // A null exception is skipped here, so nothing is sent to Crashlytics for it.
        exception?.apply { FirebaseCrashlytics.getInstance().recordException(this) }
        Logger2.tag("ErrorMessageFactory").d(exception)
        // A null exception or cause gives a null key and takes the else branch. For example, a
        // cause message of "Not Valid" with a null outer message yields server_error_unknown.
        return when (exception?.cause?.message) {
            "Network" -> context.getString(R.string.exception_message_no_connection)
            "Login1" -> context.getString(R.string.login_error_message_first)
            "Login2" -> context.getString(R.string.login_error_message_second)
            "Login3" -> context.getString(R.string.login_error_message_third)
            // Shows the exception's own message, or an empty string
            "WrongPassword" -> exception?.message.stringOrEmpty
            "Not Valid" -> exception?.message ?: context.getString(R.string.server_error_unknown)
            "Not Authorized" -> context.getString(R.string.server_error_not_authorized)
            "PUT/POST Server Error" -> context.getString(R.string.server_error_internal_error_on_put_or_post)
            "GET Server Error" -> context.getString(R.string.server_error_internal_error_on_get)
            "Content Not Found" -> context.getString(R.string.server_error_content_not_found)
            "User contains conflicts" -> exception?.message
                ?: context.getString(R.string.account_error_dialog_message)
            "Login-1" -> context.getString(R.string.account_error_already)
            else -> context.getString(R.string.server_error_unknown)
        }
    }
}
