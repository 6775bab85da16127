/*
 * Maps an account details JSON response onto two member records: one for the Archtics backend and
 * one for the host backend. fromJson hands the whole text to a default Gson instance. Gson matches
 * each JSON key to a field through its @SerializedName value, including inside the nested Country
 * and MemberRelatedAccount types. Parsed objects carry public fields that callers read directly.
 * Package-level setters let code in the same package attach the HMAC id and do-not-sell flag after
 * parsing.
 */
package com.dranotix.tickets.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class TmxAccountDetailsResponseBody {
    @Nullable
    @SerializedName("archticsMember")
    private TmxArchticsMemberInfo archticsMember = new TmxArchticsMemberInfo();

    @Nullable
    @SerializedName("hostMember")
    private TmxHostMemberInfo hostMember = new TmxHostMemberInfo();

    /**
     * Gson builds instances through this no-argument constructor, so the field initializers above
     * run before any JSON value is applied.
     */
    TmxAccountDetailsResponseBody() {
    }

    /** Malformed input throws JsonSyntaxException; empty input gives null. */
    @Nullable
    public static TmxAccountDetailsResponseBody fromJson(@NonNull String json) {
        // Builds a new Gson with default settings on each call. With no registered adapters,
        // fields are matched only by their @SerializedName keys, and JSON keys with no matching
        // field are ignored.
        return new GsonBuilder().create().fromJson(json, TmxAccountDetailsResponseBody.class);
    }

    @Nullable
    public TmxArchticsMemberInfo getArchticsMemberInfo() {
        return archticsMember;
    }

    @Nullable
    public TmxHostMemberInfo getHostMemberInfo() {
        return hostMember;
    }

    public static final class TmxArchticsMemberInfo implements Serializable {
        private static final String TAG = TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.class.getSimpleName();
        /**
         * Fixed so that Java serialization keeps reading earlier serialized instances after the
         * class changes. Changing it makes those stored forms fail to deserialize.
         */
        private static final long serialVersionUID = -642851492884003467L;
        @NonNull
        @SerializedName("global_user_id")
        public String mArchticsGlobalId;

        @NonNull
        @SerializedName("member_id")
        public String mArchticsLocalId;

        @Nullable
        @SerializedName("member_type")
        public String mMemberType;

        @Nullable
        @SerializedName("first_name")
        public String mFirstName;

        @Nullable
        @SerializedName("middle_name")
        public String mMiddleName;

        @Nullable
        @SerializedName("last_name")
        public String mLastName;

        @Nullable
        @SerializedName("company_name")
        public String mCompanyName;

        @Nullable
        @SerializedName("phone")
        public String mPhone;

        /**
         * Primitive flags such as this one and the can_ and is_ flags below read false whenever
         * their key is absent.
         */
        @SerializedName("has_inventory")
        public boolean mHasInventory;

        @Nullable
        @SerializedName("terms_of_use_version")
        public String mTermsOfUseVersion;

        @SerializedName("terms_of_use")
        public String mTermsOfUse;

        @Nullable
        @SerializedName("email")
        public String mEmail;

        @Nullable
        @SerializedName("title")
        public String mTitle;

        @SerializedName("doNotSell")
        public boolean mDoNotSell;

        @SerializedName("can_edit_password")
        public boolean mCanEditPassword;

        @SerializedName("can_transfer")
        public boolean mCanTransfer;

        @SerializedName("can_resale")
        public boolean mCanResale;

        @SerializedName("can_edit")
        public boolean mCanEdit;

        @SerializedName("can_render")
        public boolean mCanRender;

        @SerializedName("can_upgrade_in_venue")
        public boolean mCanUpgradeInVenue;

        @SerializedName("can_return_ticket_in_venue")
        public boolean mCanReturnTicketInVenue;

        @SerializedName("can_sit_with_friends_in_venue")
        public boolean mCanSitWithFriendsInVenue;

        @SerializedName("is_using_temporary_password")
        public boolean mIsUsingTemporaryPassword;

        @SerializedName("is_terms_of_use_acceptance_required")
        public boolean mIsTouAcceptanceRequired;

        @Nullable
        @SerializedName("gender")
        public String mGender;

        @Nullable
        @SerializedName("birth_date")
        public String mBirthDate;

        @Nullable
        @SerializedName("postal_code")
        public String mPostalCode;

        @Nullable
        @SerializedName("country")
        public Country mCountry;

        /**
         * Starts as an empty list, so a response without this key gives an empty list. An explicit
         * JSON null gives null.
         */
        @Nullable
        @SerializedName("member_related_accounts")
        public List<MemberRelatedAccount> mMemberRelatedAccounts = new ArrayList<>();

        String mArchticsHmacId;

        /**
         * Parses one member record on its own, without the outer wrapper, using the same default
         * Gson settings as the outer fromJson.
         */
        static TmxAccountDetailsResponseBody.TmxArchticsMemberInfo fromJson(@NonNull String json) {
            return new GsonBuilder().create().fromJson(json, TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.class);
        }

        void setArchticsHmacId(String hamc) {
            this.mArchticsHmacId = hamc;
        }

        void setDoNotSell(boolean doNotSell) {
            this.mDoNotSell = doNotSell;
        }

        /**
         * Has no no-argument constructor, so Gson creates it without running any constructor and
         * then sets the two fields from JSON.
         */
        public static final class Country implements Serializable {
            private static final String TAG = TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.Country.class.getSimpleName();

            @Nullable
            @SerializedName("country_id")
            public String mCountryId;

            @Nullable
            @SerializedName("name")
            public String mName;

            public Country(@Nullable String countryId, @Nullable String name) {
                this.mCountryId = countryId;
                this.mName = name;
            }
        }

        public static final class MemberRelatedAccount implements Serializable {
            private static final String TAG = TmxAccountDetailsResponseBody.TmxArchticsMemberInfo.MemberRelatedAccount.class.getSimpleName();
            private static final long serialVersionUID = -534861324884003467L;
            @Nullable
            @SerializedName("member_id")
            public String mMemberId;

            @Nullable
            @SerializedName("name")
            public String mName;

            @SerializedName("is_default")
            public boolean mIsDefault;

            @SerializedName("is_current")
            public boolean mIsCurrent;

            public MemberRelatedAccount() {
            }

            /**
             * The parameters take isCurrent before isDefault, the reverse of the field order.
             */
            public MemberRelatedAccount(@Nullable String memberId, @Nullable String name, boolean isCurrent, boolean isDefault) {
                this.mMemberId = memberId;
                this.mName = name;
                this.mIsCurrent = isCurrent;
                this.mIsDefault = isDefault;
            }
        }
    }

    public static final class TmxHostMemberInfo implements Serializable {
        private static final String TAG = TmxAccountDetailsResponseBody.TmxHostMemberInfo.class.getSimpleName();
        @NonNull
        @SerializedName("global_user_id")
        public String mHostGlobalId;

        @NonNull
        @SerializedName("member_id")
        public String mHostLocalId;

        @Nullable
        @SerializedName("first_name")
        public String mFirstName;

        @Nullable
        @SerializedName("last_name")
        public String mLastName;

        @Nullable
        @SerializedName("market")
        public String mMarket;

        @Nullable
        @SerializedName("preferred_lang")
        public String mPreferredLang;

        @Nullable
        @SerializedName("postal_code")
        public String mPostalCode;

        @Nullable
        @SerializedName("email")
        public String mEmail;

        @SerializedName("doNotSell")
        public boolean mDoNotSell;

        /**
         * Defaults to an empty Country (id 0, null standard), so an absent key still yields a
         * Country object.
         */
        @Nullable
        @SerializedName("country")
        public Country mCountry = new Country();

        String mHmacId;

        void setDoNotSell(boolean doNotSell) {
            this.mDoNotSell = doNotSell;
        }

        void setHmacId(String hmacId) {
            this.mHmacId = hmacId;
        }

        public static final class Country implements Serializable {
            private static final String TAG = TmxAccountDetailsResponseBody.TmxHostMemberInfo.Country.class.getSimpleName();
            private static final long serialVersionUID = -642921492884000607L;
            /**
             * Primitive, so an absent id reads as 0 rather than null.
             */
            @SerializedName("id")
            public int mId;

            @Nullable
            @SerializedName("standard")
            public String mStandard;

            public Country() {
            }

            public Country(int id, @Nullable String standard) {
                this.mId = id;
                this.mStandard = standard;
            }
        }
    }
}
