/*
 * Formats prices with a currency marker chosen from a currency code and the device's default
 * locale. Canadian dollars get a locale-specific "CA" marker when the device language is English
 * or French. Every other case prefixes the already formatted price with the currency's symbol, or
 * with nothing when the code cannot be resolved.
 */
@file:JvmName("CurrencyExtKt")

package com.dranotix.tickets.util

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

const val CURRENCY_CODE_CANADA = "CAD"
const val CURRENCY_PREFIX_CANADA = "CA"

/**
 * Returns null unless the code is exactly "CAD" (case-sensitive) and the default language is
 * English or French. originalPrice must parse as a BigDecimal, or this throws
 * NumberFormatException.
 */
private fun formatCadPriceByLocale(currencyCode: String?, originalPrice: String): String? {
    return when {
        currencyCode.equals(other = CURRENCY_CODE_CANADA, ignoreCase = false) -> {
            when (Locale.getDefault().language) {
                // English puts "CA " before the Canadian-formatted amount; French appends "CA"
                // after the French-Canadian amount instead.
                Locale.ENGLISH.language -> {
                    "CA " + NumberFormat.getCurrencyInstance(Locale.CANADA)
                        .format(BigDecimal(originalPrice))
                }

                Locale.FRENCH.language -> {
                    NumberFormat.getCurrencyInstance(Locale.CANADA_FRENCH)
                        .format(BigDecimal(originalPrice)) + "CA"
                }

                else -> null
            }
        }

        else -> null
    }
}

/**
 * The receiver is the currency code. A null or unknown code makes Currency.getInstance throw, and
 * the catch turns that into an empty symbol, so formattedPrice is returned unchanged.
 */
fun String?.getFormattedPriceWithCurrencyByLocale(originalPrice: String, formattedPrice: String): String =
    formatCadPriceByLocale(this, originalPrice)
        ?: String.format(
            "%s%s",
            try {
                Currency.getInstance(this).symbol
            } catch (e: RuntimeException) {
                ""
            },
            formattedPrice
        )

/**
 * Uses only the first breakdown entry's currency; a null list, an empty list or a missing currency
 * all give "".
 */
fun List<TmxEventTicketsResponseBody.BreakdownPrice>?.getCurrencyFromPriceBreakdown(): String {
    return this?.firstOrNull()?.currency
        .takeUnless { it.isNullOrEmpty() } ?: ""
}

fun String.getFormattedPriceWithLocaleCurrency(): String {
    return String.format("%s%s", getLocaleBasedCurrencySymbol(), this)
}

/**
 * Uses the default locale's currency, which depends on that locale having a country.
 */
fun getLocaleBasedCurrencySymbol(): String = Currency.getInstance(Locale.getDefault()).symbol
