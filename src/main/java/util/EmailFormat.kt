package util

import java.util.Locale

/** The stored sign-up e-mail as the passwordless screens compare it: trimmed, lower case, "" for none. */
fun normalizeEmail(email: String?): String = email.orEmpty().trim().lowercase(Locale.US)
