/*
 * Fetches one JSON object of client settings for an app key and exposes it through typed accessors
 * over the raw decoded map. The response keeps only that map, and every accessor looks up its key
 * again on each read. A missing key or a JSON null gives null, or 0 for the batch size, and never
 * an error. Numbers and booleans are turned into text by one private helper, so callers compare
 * strings whatever JSON type the service used. A function form is given for some properties and
 * returns the same value as the property of the same name.
 */
package com.dranotix.authenticationsdk.internal.configuration.data

import com.squareup.moshi.JsonClass
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The client-configuration keys service: one JSON object of settings per app key. */
interface ApigeeService {

    /**
     * With encoded = true, Retrofit inserts the path value as it stands and does not
     * percent-encode slashes. This lets a caller pass several segments such as "a/b". The key goes
     * out as the apikey query parameter.
     */
    @GET("{path}")
    suspend fun getApigeeKeys(
        @Path(value = "path", encoded = true) path: String,
        @Query("apikey") apiKey: String
    ): ApigeeResponse

    /**
     * The settings as the service sends them, by key. Flags are read as text ("true"/"false"),
     * whether the JSON holds them as strings or booleans.
     */
    @JsonClass(generateAdapter = true)
    class ApigeeResponse(internal val values: Map<String, Any?>) {

        /**
         * Moshi's untyped reader gives every JSON number as a Double, so a whole number is printed
         * without its fraction: 5 arrives as 5.0 and comes back as "5", not "5.0". A fractional
         * 2.5 stays "2.5", a boolean gives "true" or "false", and a string passes through
         * unchanged.
         */
        private fun text(key: String): String? = values[key]?.let {
            if (it is Double && it == Math.floor(it)) it.toLong().toString() else it.toString()
        }

        /**
         * A numeric value is cut toward zero, so 20.0 gives 20 and 7.9 gives 7. A string is parsed
         * as an integer, so "20" gives 20, while "20.5", "abc", a boolean or a missing key all
         * fall through to 0.
         */
        val analyticsBatchSize: Int
            get() = (values["analyticsBatchSize"] as? Number)?.toInt()
                ?: text("analyticsBatchSize")?.toIntOrNull() ?: 0
        /**
         * Each of these reads the map at every access and goes through the text helper. A flag
         * stored as JSON true therefore reads as "true", just as when it is stored as the string
         * "true", and an absent key reads as null.
         */
        val accountSwitchEnabled: String? get() = text("accountSwitchEnabled")
        val analyticsEnabled: String? get() = text("analyticsEnabled")
        val androidShowNewTicketsScreen: String? get() = text("androidShowNewTicketsScreen")
        val apiKey: String? get() = text("apiKey")
        val archticsClientId: String? get() = text("archticsClientId")
        val archticsConsumerKey: String? get() = text("archticsConsumerKey")
        val archticsIntegratorId: String? get() = text("archticsIntegratorId")
        val archticsPlacementId: String? get() = text("archticsPlacementId")
        val archticsScope: String? get() = text("archticsScope")
        val archticsSiteToken: String? get() = text("archticsSiteToken")
        val archticsVisualPresets: String? get() = text("archticsVisualPresets")
        val attractionIdFilter: String? get() = text("attractionIdFilter")
        val barcodeV2Enabled: String? get() = text("barcodeV2Enabled")
        val consumerKey: String? get() = text("consumerKey")
        val consumerSecret: String? get() = text("consumerSecret")
        val cookieName: String? get() = text("cookieName")
        val enabled: String? get() = text("enabled")
        val externalModulesEnabled: String? get() = text("externalModulesEnabled")
        val fanWalletEnabled: String? get() = text("fanWalletEnabled")
        val gameDayRedirectURL: String? get() = text("gameDayRedirectURL")
        val googleStartBindingMarket: String? get() = text("googleStartBindingMarket")
        val googleStartBindingURL: String? get() = text("googleStartBindingURL")
        val hexBackgroundColor: String? get() = text("hexBackgroundColor")
        val hexTintColor: String? get() = text("hexTintColor")
        val language: String? get() = text("language")
        val launchActionType: String? get() = text("launchActionType")
        val launchActionWebviewUrl: String? get() = text("launchActionWebviewUrl")
        val legacyConsumerKey: String? get() = text("legacyConsumerKey")
        val legacyConsumerSecret: String? get() = text("legacyConsumerSecret")
        val legacyRedirectURL: String? get() = text("legacyRedirectURL")
        val localeString: String? get() = text("localeString")
        val logoURL: String? get() = text("logoURL")
        val mfaAndroidClientId: String? get() = text("mfaAndroidClientId")
        val mfaArchticsEnabled: String? get() = text("mfaArchticsEnabled")
        val mfaBarcodeEnabled: String? get() = text("mfaBarcodeEnabled")
        val mfaHostEnabled: String? get() = text("mfaHostEnabled")
        val modernAccountsArchticsEnabled: String? get() = text("modernAccountsArchticsEnabled")
        val modernAccountsClientId: String? get() = text("modernAccountsClientId")
        val modernAccountsHostEnabled: String? get() = text("modernAccountsHostEnabled")
        val modernAccountsIntSiteToken: String? get() = text("modernAccountsIntSiteToken")
        val modernAccountsIntegratorId: String? get() = text("modernAccountsIntegratorId")
        val modernAccountsMfxEnabled: String? get() = text("modernAccountsMfxEnabled")
        val modernAccountsPlacementId: String? get() = text("modernAccountsPlacementId")
        val modernAccountsRedirectScheme: String? get() = text("modernAccountsRedirectScheme")
        val modernAccountsScope: String? get() = text("modernAccountsScope")
        val modernAccountsVisualPresets: String? get() = text("modernAccountsVisualPresets")
        val prefetchTicketsEnabled: String? get() = text("prefetchTicketsEnabled")
        val quickLoginDisabled: String? get() = text("quickLoginDisabled")
        val redirectScheme: String? get() = text("redirectScheme")
        val redirectURL: String? get() = text("redirectURL")
        val resaleTipEnabled: String? get() = text("resaleTipEnabled")
        val scope: String? get() = text("scope")
        val sportXRConfiguration: String? get() = text("sportXRConfiguration")
        val tenantId: String? get() = text("tenantId")
        val timePool: String? get() = text("timePool")
        val transferTipEnabled: String? get() = text("transferTipEnabled")
        val uwdKey: String? get() = text("uwdKey")
        val venueIdFilter: String? get() = text("venueIdFilter")
        val venueNextDisabled: String? get() = text("venueNextDisabled")

        /**
         * These return exactly the property of the same name, so they follow the same null and
         * text rules.
         */
        fun accountSwitchEnabled(): String? = accountSwitchEnabled
        fun androidShowNewTicketsScreen(): String? = androidShowNewTicketsScreen
        fun apiKey(): String? = apiKey
        fun attractionIdFilter(): String? = attractionIdFilter
        fun barcodeV2Enabled(): String? = barcodeV2Enabled
        fun consumerKey(): String? = consumerKey
        fun consumerSecret(): String? = consumerSecret
        fun enabled(): String? = enabled
        fun externalModulesEnabled(): String? = externalModulesEnabled
        fun fanWalletEnabled(): String? = fanWalletEnabled
        fun gameDayRedirectURL(): String? = gameDayRedirectURL
        fun hexBackgroundColor(): String? = hexBackgroundColor
        fun hexTintColor(): String? = hexTintColor
        fun legacyConsumerKey(): String? = legacyConsumerKey
        fun legacyConsumerSecret(): String? = legacyConsumerSecret
        fun legacyRedirectURL(): String? = legacyRedirectURL
        fun localeString(): String? = localeString
        fun logoURL(): String? = logoURL
        fun prefetchTicketsEnabled(): String? = prefetchTicketsEnabled
        fun quickLoginDisabled(): String? = quickLoginDisabled
        fun redirectURL(): String? = redirectURL
        fun resaleTipEnabled(): String? = resaleTipEnabled
        fun timePool(): String? = timePool
        fun transferTipEnabled(): String? = transferTipEnabled
        fun uwdKey(): String? = uwdKey
        fun venueIdFilter(): String? = venueIdFilter
        fun venueNextDisabled(): String? = venueNextDisabled
    }
}
