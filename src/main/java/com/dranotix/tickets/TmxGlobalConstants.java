/*
 * Holds the SDK's endpoint settings in static fields: fixed path suffixes and an API key as
 * constants, and hosts, URL templates and a redirect scheme as mutable public fields that start at
 * production values. setEnvironment overwrites that mutable group in one go for one of five SDK
 * environments, records the choice for getEnvironment, and then rebuilds RetrofitObject. The web
 * environment is stored apart and changes only through setWebEnvironment. The initial production
 * hosts come from string resources read through the default Firebase app's context, so that app
 * must exist before this class is first loaded.
 */
package com.dranotix.tickets;

import android.content.Context;

import com.dranotix.tickets.network.retrofit.RetrofitObject;
import com.google.firebase.FirebaseApp;
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton;

import java.util.UUID;

public final class TmxGlobalConstants {
    /**
     * Evaluated once when the class loads and replaced later by setEnvironment, so read the field
     * when it is used rather than caching it. FirebaseApp.getInstance() throws
     * IllegalStateException if the default app has not been initialized by then.
     */
    public static String TMX_BASE_URL = setting(R.string.tickets_base_url);

    public static final String LOCALIZATIONS = "/localisation.json";

    public static final String TMX_EVENTLIST_URL_PATH = "/events.json";
    public static final String TMX_EVENTTICKET_URL_PATH = "/events/securetickets";
    public static final String TMX_ALL_EVENTTICKET_URL_PATH = "/events/securetickets.json";
    public static final String TMX_GETPOSTINGS_URL_PATH = "/postings/postings";
    public static final String TMX_GETTRANSFERS_URL_PATH = "/transfers.json";
    public static final String TMX_GET_MFA_TRANSFERS_URL_PATH = "/mfa/transfers.json";
    /**
     * Mutable, unlike its neighbours: setEnvironment sets /tmx-prod/v1 for Production and Staging
     * and /tmx-preprod/v1 for Preprod, QA and TEST.
     */
    public static String TMX_URL_CONFIG = "/tmx-prod/v1";
    public static final String TMX_RESALE_PAYMENT_PATH = "/member/wallet";

    public static final String GAMEDAY_URL = "https://mobileentry.vendor.example/?client_id=";
    /**
     * A random UUID made once when the class loads, so it stays the same for the life of the
     * process and differs in each new one; setEnvironment does not change it.
     */
    public static final String SESSION_ID_HOST_VALUE = UUID.randomUUID().toString();

    /**
     * Starts from the same resource lookup as TMX_BASE_URL, with the same Firebase precondition;
     * Production restores it from the resource, and the other environments set a fixed host.
     */
    public static String LOCALIZATIONS_ENDPOINT = setting(R.string.tickets_localization_base_url);

    public static final String FAN_WALLET_API_KEY = "presence.sdk";

    // ModernAccounts
    public static String NEW_FORGET_PASSWORD_BASE_URL = "https://am.vendor.example/%s/interstitial-oauth-signup";
    /**
     * The forgot-password values are String.format templates with one %s slot in Production and
     * Staging, but the Preprod, QA and TEST NEW_FORGET_PASSWORD values have no %s; String.format
     * ignores surplus arguments, so one formatting call serves every environment.
     */
    public static String NEW_FORGET_PASSWORD_BASE_URL_CA = "https://am.vendor.example/%s/fr-ca/interstitial-oauth-signup";
    public static String MODERN_ACCOUNTS_REDIRECT_SCHEME="psdkprodscheme";

    public static String OLD_FORGOT_PASSWORD_URL = "https://oss.vendor.example/aps/m/%s/EN/apimobile/#/forgot-password";
    public static String HOST_AM_TICKETMASTER = "https://am.vendor.example/";
    public static String HOST_AM_DOMAIN_COOKIE = ".vendor.example";
    public static String SPORTSXR_IDENTITY_URL = "https://web-identity.identity-host.example";

    /**
     * Production until setEnvironment runs, which is the only writer of this field.
     */
    private static TicketsSDKSingleton.SDKEnvironment sdkEnvironment = TicketsSDKSingleton.SDKEnvironment.Production;
    /**
     * Kept apart from sdkEnvironment: setEnvironment never touches it, and only setWebEnvironment
     * changes it.
     */
    private static TicketsSDKSingleton.WebEnvironment webEnvironment = TicketsSDKSingleton.WebEnvironment.Production;

    public static void setEnvironment(TicketsSDKSingleton.SDKEnvironment environment,
            TicketsSDKSingleton.HostEnvironment hostEnvironment, Context context) {
        // The production host is the app's setting, the preprod host a fixed one. Only UK swaps
        // them. Staging, QA and TEST use their own fixed hosts and ignore hostEnvironment.
        String prodhost = context.getString(R.string.tickets_base_url);
        String preprodhost = "https://app.vendor.example";
        // Example: Preprod with UK gives TMX_BASE_URL the UK host, while Preprod with any other
        // host environment gives the fixed preprod host; Production with UK also gets the UK host
        // instead of the resource value.
        if (hostEnvironment == TicketsSDKSingleton.HostEnvironment.UK) {
            prodhost = "https://app.vendor-uk.example";
            preprodhost = "https://app.vendor-uk.example";
        }

        // Switching on a null environment throws NullPointerException. Every branch assigns the
        // same eleven fields, so a new case that leaves one out would keep the previous
        // environment's value.
        switch (environment) {
            case Production:
                sdkEnvironment = TicketsSDKSingleton.SDKEnvironment.Production;
                TMX_BASE_URL = prodhost;
                TMX_URL_CONFIG = "/tmx-prod/v1";
                NEW_FORGET_PASSWORD_BASE_URL = "https://am.vendor.example/%s/interstitial-oauth-signup";
                NEW_FORGET_PASSWORD_BASE_URL_CA = "https://am.vendor.example/%s/fr-ca/interstitial-oauth-signup";
                OLD_FORGOT_PASSWORD_URL = "https://oss.vendor.example/aps/m/%s/EN/apimobile/#/forgot-password";
                MODERN_ACCOUNTS_REDIRECT_SCHEME="psdkprodscheme";
                // Read through the passed context, not through FirebaseApp as the field
                // initializer does; the result is the same resource value.
                LOCALIZATIONS_ENDPOINT = context.getString(R.string.tickets_localization_base_url);
                HOST_AM_TICKETMASTER = "https://am.vendor.example/";
                HOST_AM_DOMAIN_COOKIE = ".vendor.example";
                SPORTSXR_IDENTITY_URL = "https://web-identity.identity-host.example";
                break;
            case Staging:
                sdkEnvironment = TicketsSDKSingleton.SDKEnvironment.Staging;
                // Staging pairs the test gateway with production paths and templates; apart from
                // the base URL, only the localization host and the am host differ from Production.
                TMX_BASE_URL = "https://vendor-test.gateway.example";
                TMX_URL_CONFIG = "/tmx-prod/v1";
                NEW_FORGET_PASSWORD_BASE_URL = "https://am.vendor.example/%s/interstitial-oauth-signup";
                NEW_FORGET_PASSWORD_BASE_URL_CA = "https://am.vendor.example/%s/fr-ca/interstitial-oauth-signup";
                OLD_FORGOT_PASSWORD_URL = "https://oss.vendor.example/aps/m/%s/EN/apimobile/#/forgot-password";
                MODERN_ACCOUNTS_REDIRECT_SCHEME="psdkprodscheme";
                LOCALIZATIONS_ENDPOINT = "https://psdk-dev.vendor.example";
                HOST_AM_TICKETMASTER = "https://stg1-am.vendor.example/";
                HOST_AM_DOMAIN_COOKIE = ".vendor.example";
                SPORTSXR_IDENTITY_URL = "https://web-identity.identity-host.example";
                break;
            case Preprod:
                sdkEnvironment = TicketsSDKSingleton.SDKEnvironment.Preprod;
                TMX_BASE_URL = preprodhost;
                TMX_URL_CONFIG = "/tmx-preprod/v1";
                NEW_FORGET_PASSWORD_BASE_URL = "https://stg1-am.vendor.example/genesis/interstitial-oauth-signup";
                NEW_FORGET_PASSWORD_BASE_URL_CA = "https://stg1-am.vendor.example/genesis/interstitial-oauth-signup";
                OLD_FORGOT_PASSWORD_URL = "https://stg1.acctmgr.us-east-1.preprod-cloud.example/aps/%s";
                MODERN_ACCOUNTS_REDIRECT_SCHEME="psdkpreprodscheme";
                LOCALIZATIONS_ENDPOINT = "https://psdk-dev.vendor.example";
                HOST_AM_TICKETMASTER = "https://am.us.preprod.vendor-preprod.example/";
                HOST_AM_DOMAIN_COOKIE = ".vendor-preprod.example";
                SPORTSXR_IDENTITY_URL = "https://web-identity.uat.identity-host.example";
                break;
            // QA and TEST set HOST_AM_TICKETMASTER and HOST_AM_DOMAIN_COOKIE to the production
            // defaults, and TEST also sets MODERN_ACCOUNTS_REDIRECT_SCHEME to the production default.
            case QA:
                sdkEnvironment = TicketsSDKSingleton.SDKEnvironment.QA;
                TMX_BASE_URL = "https://vendor-test.gateway.example";
                TMX_URL_CONFIG = "/tmx-preprod/v1";
                NEW_FORGET_PASSWORD_BASE_URL = "https://qa.nam.prd214.nonprod3.us-east-1.qa-cloud.example/unitas/interstitial-oauth-signup";
                NEW_FORGET_PASSWORD_BASE_URL_CA = "https://qa.nam.prd214.nonprod3.us-east-1.qa-cloud.example/unitas/interstitial-oauth-signup";
                OLD_FORGOT_PASSWORD_URL = "https://qa1.acctmgr.us-east-1.nonprod-cloud.example/aps/%s";
                MODERN_ACCOUNTS_REDIRECT_SCHEME="psdkqascheme";
                LOCALIZATIONS_ENDPOINT = "https://psdk-dev.vendor.example";
                HOST_AM_TICKETMASTER = "https://am.vendor.example/";
                HOST_AM_DOMAIN_COOKIE = ".vendor.example";
                SPORTSXR_IDENTITY_URL = "https://web-identity.uat.identity-host.example";
                break;
            case TEST:
                sdkEnvironment = TicketsSDKSingleton.SDKEnvironment.TEST;
                // Plain http on localhost:8080 for both the API and localization hosts; on an
                // Android emulator, localhost is the emulator itself.
                TMX_BASE_URL = "http://localhost:8080";
                TMX_URL_CONFIG = "/tmx-preprod/v1";
                NEW_FORGET_PASSWORD_BASE_URL = "https://stg1-am.vendor.example/genesis/interstitial-oauth-signup";
                NEW_FORGET_PASSWORD_BASE_URL_CA = "https://stg1-am.vendor.example/genesis/interstitial-oauth-signup";
                OLD_FORGOT_PASSWORD_URL = "https://stg1.acctmgr.us-east-1.preprod-cloud.example/aps/%s";
                MODERN_ACCOUNTS_REDIRECT_SCHEME="psdkprodscheme";
                LOCALIZATIONS_ENDPOINT = "http://localhost:8080";
                HOST_AM_TICKETMASTER = "https://am.vendor.example/";
                HOST_AM_DOMAIN_COOKIE = ".vendor.example";
                SPORTSXR_IDENTITY_URL = "https://web-identity.uat.identity-host.example";
                break;
        }
        // Runs after the switch, so anything build reads from these fields sees the newly selected
        // environment.
        RetrofitObject.INSTANCE.build(context);
    }

    /** A base URL of the production environment, from the app's settings (res/values/servers.xml). */
    private static String setting(int id) {
        return FirebaseApp.getInstance().getApplicationContext().getString(id);
    }

    public static TicketsSDKSingleton.SDKEnvironment getEnvironment() {
        return sdkEnvironment;
    }

    /**
     * Returns the Production branch's value for the same-named host field, fixed whatever
     * environment is selected, while the field itself follows setEnvironment.
     */
    public static String getHostAmTicketmasterProdEndpoint() {
        return "https://am.vendor.example/";
    }

    /**
     * @return - web environment
     */
    public static TicketsSDKSingleton.WebEnvironment getWebEnvironment() {
        return webEnvironment;
    }

    /**
     * This method helps to set the web environment
     *
     * @param webEnvironment - web environment
     */
    public static void setWebEnvironment(TicketsSDKSingleton.WebEnvironment webEnvironment) {
        // Only stores the value; unlike setEnvironment, it changes no URLs and does not rebuild
        // RetrofitObject.
        TmxGlobalConstants.webEnvironment = webEnvironment;
    }
}
