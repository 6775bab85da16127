/*
 * Checks whether the signed-in member's country matches a given abbreviation, and loads country
 * and region lists from JSON raw resources. isCountryMatches gets the member's country from
 * getCountryAbbrev. For the host backend, that method reads a numeric id from stored member info
 * and looks it up in the "presence_sdk_countries" list. For the Archtics backend, it uses the
 * stored country id string as it is. Every failed lookup is logged and becomes an empty string,
 * which isCountryMatches reports as COUNTRY_ERROR.
 */
package com.dranotix.tickets.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dranotix.tickets.login.TMLoginApi;
import com.dranotix.tickets.login.TmxAccountDetailsResponseBody;
import com.dranotix.tickets.login.UserInfoManager;
import com.dranotix.tickets.resale.TmxCreatePaymentRequestBody;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

public class CountryHelper {

    /**
     * These are the results of isCountryMatches: ERROR when the member's country can't be
     * resolved, otherwise MATCH or NOMATCH.
     */
    public static final int COUNTRY_ERROR = -1;
    public static final int COUNTRY_MATCH = 1;
    public static final int COUNTRY_NOMATCH = 0;
    private static final String TAG = CountryHelper.class.getSimpleName();

    /**
     * Returns the member's country text for the chosen backend, or an empty string when it is
     * missing or not in the list; it never returns null.
     */
    private static String getCountryAbbrev(Context from, boolean isHost) {
        String countryAbbrev;

        if (isHost) {
            int hostCountryId = getHostCountryId(UserInfoManager.getInstance(from).getMemberInfoFromStorage(TMLoginApi.BackendName.HOST));
            if (hostCountryId == 0) {
                countryAbbrev = "";
                Log.e(TAG, "Country code is not specified in UserInfo (HOST)");
            } else {
                List<TmxCreatePaymentRequestBody.Address.Country> countriesFromRawFile = getCountriesFromRawFile(from, "presence_sdk_countries");

                // Check for both "cc" and "id".
                TmxCreatePaymentRequestBody.Address.Country country = null;
                for (TmxCreatePaymentRequestBody.Address.Country getCountryFromList : countriesFromRawFile) {
                    // The stored id may equal either the entry's cc or its id field, and the first
                    // entry that matches either one wins.
                    if (getCountryFromList.mCC == hostCountryId || getCountryFromList.mId == hostCountryId) {
                        country = getCountryFromList;
                        break;
                    }
                }

                if (country == null || country.mCountryAbbrev == null) {
                    countryAbbrev = "";
                    Log.e(TAG, "Country (" + hostCountryId + ") is not found in the dictionary list");
                } else {
                    countryAbbrev = country.mCountryAbbrev;
                }
            }
        } else {
            // For Archtics the stored country id string is used directly as the abbreviation, with
            // no dictionary lookup.
            countryAbbrev = getArchticsCountryCode(UserInfoManager.getInstance(from).getMemberInfoFromStorage(TMLoginApi.BackendName.ARCHTICS));
        }
        return countryAbbrev;
    }

    private static String getArchticsCountryCode(UserInfoManager.MemberInfo memberInfo) {

        TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.Country country = null;

        if (memberInfo != null)
            country = memberInfo.getArchticsCountry();

        // A missing country object and a missing id both give an empty string, and the log says
        // which case applied.
        if (country == null || country.mCountryId == null) {
            Log.e(TAG, "Country code from Archtics UserInfo is null.   Country="
                    + ((country != null) ? "OK" : "NULL"));
            return "";
        }
        Log.d(TAG, "Country code from UserInfo(ARCHTICS)=" + country.mCountryId);
        return country.mCountryId;
    }

    private static int getHostCountryId(UserInfoManager.MemberInfo memberInfo) {

        TmxAccountDetailsResponseBody.TmxHostMemberInfo.Country country = null;

        if (memberInfo != null)
            country = memberInfo.getHostCountry();

        int countryId = 0;
        if (country != null)
            countryId = country.mId;

        Log.d(TAG, "Country code from UserInfo(HOST)=" + countryId);
        return countryId;
    }


    /**
     * Reads the raw resource named resourceName from this app's package, expects a JSON object
     * whose "regions" array holds the entries, and maps that array to Country objects with Gson on
     * every call.
     */
    public static List<TmxCreatePaymentRequestBody.Address.Country> getCountriesFromRawFile(Context from, String resourceName) {
        // getIdentifier gives 0 for an unknown name, and openRawResource then throws
        // Resources.NotFoundException.
        int resourceId = from.getResources().getIdentifier(resourceName, "raw",
                from.getPackageName());
        InputStream is = from.getResources().openRawResource(resourceId);
        Reader reader = new InputStreamReader(is);
        try {
            final Gson gson = new Gson();
            JsonObject countries = gson.fromJson(reader, JsonObject.class);
            JsonArray array = countries.getAsJsonArray("regions");
            return gson.fromJson(array, new TypeToken<List<TmxCreatePaymentRequestBody.Address.Country>>() {
            }.getType());
        } finally {
            // Closing the reader also closes the raw resource stream beneath it, both on success
            // and when parsing throws.
            closeQuietly(reader);
        }
    }

    /**
     * Loads the resource the same way as getCountriesFromRawFile, but maps the "regions" array to
     * Region objects.
     */
    public static List<TmxCreatePaymentRequestBody.Address.Region>
    getRegionsFromRawFile(Context from, String resourceName) throws Resources.NotFoundException {
        int resourceId = from.getResources().getIdentifier(resourceName, "raw",
                from.getPackageName());
        InputStream is = from.getResources().openRawResource(resourceId);
        Reader reader = new InputStreamReader(is);
        try {
            final Gson gson = new Gson();
            JsonObject regions = gson.fromJson(reader, JsonObject.class);
            JsonArray array = regions.getAsJsonArray("regions");
            return gson.fromJson(array, new TypeToken<List<TmxCreatePaymentRequestBody.Address.Region>>() {
            }.getType());
        } finally {
            closeQuietly(reader);
        }
    }

    private static void closeQuietly(Reader reader) {
        try {
            reader.close();
        } catch (IOException e) {
            Log.e(TAG, "Failed to close raw resource reader");
        }
    }

    public static int isCountryMatches(Context as, String countryAbbrev, boolean isHost) {
        String strUserCountry = CountryHelper.getCountryAbbrev(as, isHost);
        if (TextUtils.isEmpty(strUserCountry))
            return COUNTRY_ERROR;

        // contains is a substring test, so member text "USA" matches "US", and an empty
        // countryAbbrev always matches.
        return strUserCountry.contains(countryAbbrev) ? COUNTRY_MATCH : COUNTRY_NOMATCH;
    }
}
