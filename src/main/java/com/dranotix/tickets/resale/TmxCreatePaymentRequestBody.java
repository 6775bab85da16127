/*
 * Gson request body for a payout or payment instrument. It combines bank account fields (account
 * and routing numbers, account type), card fields (encrypted number, expiry, last digits,
 * certificate id), the holder's name, a phone and two addresses. Nested PhoneInfo and Address
 * types map the JSON sub-objects, and Address holds optional Region and Country objects.
 */
package com.dranotix.tickets.resale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class TmxCreatePaymentRequestBody {

    @SerializedName("type")
    @Nullable
    String type;

    @SerializedName("account_number")
    @Nullable
    String accountNumber;

    @SerializedName("encrypted_account_number")
    @Nullable
    String encryptedAccountNumber;

    @SerializedName("routing_number")
    @Nullable
    String routingNumber;

    @SerializedName("account_type")
    @Nullable
    String accountType;

    @SerializedName("first_name")
    @Nullable
    String firstName;

    @SerializedName("middle_name")
    @Nullable
    String middleName;

    @SerializedName("last_name")
    @Nullable
    String lastName;

    @SerializedName("phone")
    @Nullable
    TmxCreatePaymentRequestBody.PhoneInfo phone;

    @SerializedName("address")
    @Nullable
    TmxCreatePaymentRequestBody.Address address;

    /**
     * Preset to an Address with null region and country, so billing_address is written as an
     * object instead of being left out; Gson by default omits null fields. The address's own null
     * members are still omitted, giving {} until they are filled.
     */
    @SerializedName("billing_address")
    @Nullable
    TmxCreatePaymentRequestBody.Address billingAddress = new TmxCreatePaymentRequestBody.Address(null, null);

    @SerializedName("expire_month")
    @Nullable
    String expireMonth;

    @SerializedName("expire_year")
    @Nullable
    String expireYear;

    /**
     * Being a primitive, it is always written, as false unless set.
     */
    @SerializedName("is_clawback")
    boolean isClawback;

    @SerializedName("last_digits")
    @Nullable
    String lastDigits;

    @SerializedName("encrypted_card_number")
    @Nullable
    String encryptedCardNumber;

    @SerializedName("encryption_certificate_id")
    @Nullable
    String encryptionCertificateId;

    TmxCreatePaymentRequestBody() {
    }

    static class PhoneInfo {

        @SerializedName("number")
        @Nullable
        String number;
    }

    public static class Address {
        Address() {
        }

        Address(@Nullable Region region, @Nullable Country country) {
            this.region = region;
            this.country = country;
        }

        @SerializedName("line1")
        @Nullable
        String line1;

        @SerializedName("line2")
        @Nullable
        String line2;

        @SerializedName("city")
        @Nullable
        String city;

        @SerializedName("postal_code")
        @Nullable
        String postalCode;

        @SerializedName("region")
        @Nullable
        Region region;

        @SerializedName("country")
        @Nullable
        Country country;

        public static class Region {
            @SerializedName("abbrev")
            @Nullable
            String abbreviation;
        }

        public static class Country {
            /**
             * Stores the passed name in mCountryAbbrev, which is serialized under the key abbrev.
             */
            public Country(int countryId, @NonNull String countryName) {
                mId = countryId;
                mCountryAbbrev = countryName;
            }

            public Country() {
            }

            @SerializedName("id")
            public int mId;

            /**
             * Defaults to "", so a Country built with the no-arg constructor still writes an
             * abbrev key.
             */
            @SerializedName("abbrev")
            @Nullable
            public String mCountryAbbrev = "";

            @SerializedName("mCC")
            public int mCC;
        }
    }
}
