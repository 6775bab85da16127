/*
 * Extension validators for nullable input strings. The ascii, letter, email and name checks reject
 * null or blank input, while the digit, six-digit, phone and zip checks accept it as an empty
 * field.
 */
package app.ui

import android.util.Patterns
import java.util.regex.Pattern

fun String?.isAscii(): Boolean {
    return !isNullOrBlank()
            && Pattern.matches("^[\\u0000-\\u007F]*$", this)
}

fun String?.isAlphabetic(): Boolean {
    return !isNullOrBlank()
            && Pattern.matches("^[\\p{L} ]*$", this)
}

fun String?.isEmail(): Boolean {
    return !isNullOrBlank()
            && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * Needs one whitespace char between two runs of letters, spaces, apostrophes or hyphens, as in
 * "Ann Lee".
 */
fun String?.isFullName(): Boolean {
    return !isNullOrBlank()
            && Pattern.matches("^[\\p{L} '-]+\\s[\\p{L} '-]+$", this)
}

fun String?.isName(): Boolean {
    return !isNullOrBlank()
            && Pattern.matches("^[\\p{L} '-]+$", this)
}

/**
 * Tests the single char against @#$%^&+=, so '@' gives true and 'a' false; a null char is tested
 * as the text "null".
 */
fun Char?.hasSpecialChar(): Boolean {
    val pattern = Pattern.compile("^(?=.*[@#\$%^&+=]).{1,}\$")
    val m = pattern.matcher(this.toString())
    return m.matches()
}

fun String?.isSixDigits(): Boolean =
    isNullOrBlank()
            || (Pattern.matches("[0-9]+", this)
            && isInRange(this.length, 6, 6))


fun String?.isAsciiText(): Boolean {
    return !isNullOrBlank()
            && Pattern.matches("^[\\u0000-\\u007F]*$", this)
}

/**
 * Needs exactly ten chars: the first is + or a digit and the rest are digits, as in "+123456789".
 */
fun String?.isPhoneNumber(): Boolean =
    isNullOrBlank()
            || (this.length == 10
            && Pattern.matches("[+0-9][0-9]+", this))

fun String?.isDigits(): Boolean =
    isNullOrBlank()
            || Pattern.matches("[0-9]+", this)

/**
 * Accepts "12345" or "12345-6789", so the 5..10 length check always agrees with the pattern.
 */
fun String?.isZipCode(): Boolean =
    isNullOrBlank()
            || (isInRange(this.length, 5, 10)
            && Pattern.matches("^[0-9]{5}(?:-[0-9]{4})?\$", this))

fun isInRange(value: Int, min: Int, max: Int): Boolean {
    return value in min..max
}

fun String?.isValidPassword(): Boolean {
    return isInRange(this!!.length, 8, 100) && this.isAscii()
}
