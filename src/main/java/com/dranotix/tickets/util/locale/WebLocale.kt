/*
 * Holds the supported-locale lists for each domain and builds web base URLs and cookie domains for
 * a locale type. getWebLocale turns a locale string into a WebLocaleType. getBaseHostUrl picks a
 * host from the global web environment and, in most environments, appends that type's domain
 * suffix through appendLocaleDomain. getBaseCookie uses the same suffix table, so the cookie
 * domain and the URL host agree for a given type.
 */
package com.dranotix.tickets.util.locale

import android.content.Context
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton.WebEnvironment
import com.dranotix.tickets.util.CommonUtils
import java.util.Locale

/**
 * GetLocale returns the first entry of a list when no preference matches, and the list order
 * decides which locale wins a language-only match, so en-US beats en-CA for an English user.
 * Locale uppercases the country, so "us" equals "US".
 */
val US_LOCALES: List<Locale> = listOf(Locale("en", "us"), Locale("en", "ca"), Locale("fr", "ca"), Locale("es", "us"))
val AU_LOCALES: List<Locale> = listOf(Locale("en", "au"), Locale("en", "nz"))
val NZ_LOCALES: List<Locale> = listOf(Locale("en", "nz"), Locale("en", "au"))
val UK_LOCALES: List<Locale> = listOf(Locale("en", "gb"))
val IE_LOCALES: List<Locale> = listOf(Locale("en", "ie"))
val MX_LOCALES: List<Locale> = listOf(Locale("es", "mx"), Locale("en", "mx"))
val FR_LOCALES: List<Locale> = listOf(Locale("fr", "ca"), Locale("en", "ca"))
val FALLBACK_LOCALE: Locale = Locale("en", "us")

/**
 * Matching ignores case, so "en-gb" gives UK. Any other string, including a bare "en", gives NONE.
 */
fun String.getWebLocale(): WebLocaleType = when {
    equals(WEB_LOCALE_US_VALUE, true) -> WebLocaleType.US
    equals(WEB_LOCALE_UK_VALUE, true) -> WebLocaleType.UK
    equals(WEB_LOCALE_IE_VALUE, true) -> WebLocaleType.IE
    equals(WEB_LOCALE_AU_VALUE, true) -> WebLocaleType.AU
    equals(WEB_LOCALE_NZ_VALUE, true) -> WebLocaleType.NZ
    equals(WEB_LOCALE_MX_VALUE, true) -> WebLocaleType.MX
    equals(WEB_LOCALE_FR_VALUE, true) -> WebLocaleType.FR
    else -> WebLocaleType.NONE
}

private const val WEB_LOCALE_US_VALUE = "en-US"
private const val WEB_LOCALE_UK_VALUE = "en-GB"
private const val WEB_LOCALE_IE_VALUE = "en-IE"
private const val WEB_LOCALE_AU_VALUE = "en-AU"
private const val WEB_LOCALE_NZ_VALUE = "en-NZ"
private const val WEB_LOCALE_MX_VALUE = "es-MX"
private const val WEB_LOCALE_FR_VALUE = "fr-CA"

private const val TM_COOKIE_BASE_NAME = ".ticketmaster"

private const val LN_US_CONCERT_HOST = "concerts.livenation"
private const val STAGING_CONCERT_HOST = "www1.stage.dranotix.com"
private const val QA_CONCERT_HOST = "www1-int.ticketmaster.net"
private const val CA_NEW2_TMOL_CO_HOST = "ca-new2.tmol.co"
private const val BETA_TMOL_CO_HOST = "beta.tmol.co"

private const val DOMAIN_US = ".com"
private const val DOMAIN_GB = ".co.uk"
private const val DOMAIN_EU = ".ie"
private const val DOMAIN_AU = ".com.au"
private const val DOMAIN_NZ = ".co.nz"
private const val DOMAIN_LATAM = ".com.mx"
private const val DOMAIN_CANADA = ".ca"

private fun String.applyWebActionPrefix(prefix: WebActionPrefix) =
    when (prefix) {
        WebActionPrefix.ORDERS -> replace("www", "my")
        WebActionPrefix.IOMEDIA -> replace("www", "am")
        else -> this
    }

/**
 * With a null context the app check is skipped and the standard host is used. When the check is
 * true the prefix is ignored, but getBaseHostUrl still appends the domain suffix.
 */
private fun getBaseHost(context: Context?, prefix: WebActionPrefix): String =
    if (context != null && CommonUtils.checkIfLnApp(context)) {
        LN_US_CONCERT_HOST
    } else {
        "www.ticketmaster".applyWebActionPrefix(prefix)
    }

/**
 *
 * Enables overriding the final host to something else. It could be used
 * for helping us testing an upcoming domain like UK, with alpha in the host instead of
 * demo.
 *
 * Mappings:
 *  - UK: alpha
 *  - others: unchanged
 *
 *  @param type The locale type to match the host.
 *  @param target The string with which "demo" will be replaced.
 *
 */
private fun String.applyLocaleHostOverride(type: WebLocaleType, target: String): String =
    when (type) {
        WebLocaleType.UK -> replace("demo", target)
        //Currently, no other mapping but UK is needed,
        // but in the future maybe we need to override other domains
        else -> this
    }

/**
 * FR gets its own pre-production host and every other type, NONE included, shares one. Neither
 * gets a domain suffix.
 */
private fun getPreprodHost(type: WebLocaleType): String =
    when (type) {
        WebLocaleType.FR -> CA_NEW2_TMOL_CO_HOST
        else -> BETA_TMOL_CO_HOST
    }

fun getBaseHostUrl(context: Context?, webActionPrefix: WebActionPrefix = WebActionPrefix.OTHERS, webLocaleType: WebLocaleType): String {

    // Staging, Preprod and QA return fixed hosts with no locale suffix. Every other environment
    // appends the suffix for webLocaleType, and unlisted environments use getBaseHost.
    val url: String = when (TmxGlobalConstants.getWebEnvironment()) {

        WebEnvironment.Staging -> STAGING_CONCERT_HOST

        WebEnvironment.Preprod -> getPreprodHost(webLocaleType)

        WebEnvironment.QA -> QA_CONCERT_HOST

        WebEnvironment.Alpha -> "alpha.ticketmaster".appendLocaleDomain(webLocaleType)

        WebEnvironment.Beta -> "beta.ticketmaster".appendLocaleDomain(webLocaleType)

        // For UK, "demo" becomes "alpha" before ".co.uk" is added. Other types keep "demo" plus
        // their own suffix.
        WebEnvironment.AppDemo -> "app.demo.ticketmaster"
            .applyLocaleHostOverride(webLocaleType, target = "alpha")
            .appendLocaleDomain(webLocaleType)

        else -> getBaseHost(context, webActionPrefix)
            .appendLocaleDomain(webLocaleType)
    }

    return "https://$url"
}

/**
 * NONE and any other unlisted type get the US ".com" suffix.
 */
private fun String.appendLocaleDomain(type: WebLocaleType): String {
    val suffix = when (type) {
        WebLocaleType.US -> DOMAIN_US
        WebLocaleType.UK -> DOMAIN_GB
        WebLocaleType.IE -> DOMAIN_EU
        WebLocaleType.AU -> DOMAIN_AU
        WebLocaleType.NZ -> DOMAIN_NZ
        WebLocaleType.MX -> DOMAIN_LATAM
        WebLocaleType.FR -> DOMAIN_CANADA
        else -> DOMAIN_US
    }
    return "${this}${suffix}"
}

/**
 * The result is the leading-dot base name plus the type's suffix, for example ".co.uk" for UK.
 */
fun getBaseCookie(webLocaleType: WebLocaleType): String  {
    return TM_COOKIE_BASE_NAME.appendLocaleDomain(webLocaleType)
}
