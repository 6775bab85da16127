/*
 * Parses a server JSON array of resale posting policies with Gson and rejects the whole response
 * when any entry lacks a usable minimum or maximum price amount. Gson fills each entry's tree of
 * nested value holders by JSON key: the posting policy, pricing formula, seat descriptions,
 * deposit account, address and places. Every holder also implements Android Parcelable so the tree
 * can be passed inside a Parcel. Each writeToParcel and its matching Parcel constructor must
 * handle fields in the same order and with the same encoding, because a Parcel is read back
 * strictly in sequence.
 */
package com.dranotix.tickets.resale;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance fields of its own; it groups the static parser with the nested policy types it
 * produces.
 */
public final class TmxResalePostingPolicyArchticsResponseBody {

    /**
     * Deserializes the raw body as a list, then validates each entry, so one bad entry fails the
     * whole call with an Exception whose message carries the complete JSON. Malformed JSON fails
     * earlier, inside Gson. Example: an entry whose minimum price amount parses as an empty string
     * gets through Gson but hits the TextUtils.isEmpty check and throws.
     */
    public static List<ArchticsPostingPolicy> fromJson(String jsonString) throws Exception {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds ArchticsPostingPolicy objects rather than untyped maps.
        Type listType = new TypeToken<List<ArchticsPostingPolicy>>() {
        }.getType();
        List<ArchticsPostingPolicy> archticsPostingPolicies = new Gson().fromJson(jsonString, listType);
        for (ArchticsPostingPolicy policy : archticsPostingPolicies) {
            // The null checks come before the amount checks, and the || operators stop at the
            // first true test, so no missing object is dereferenced. TextUtils.isEmpty rejects
            // both null and zero-length amounts.
            if (policy.mPostingPolicy == null
                    || policy.mPostingPolicy.mMinimumPrice == null
                    || policy.mPostingPolicy.mMaximumPrice == null
                    || TextUtils.isEmpty(policy.mPostingPolicy.mMinimumPrice.mAmount)
                    || TextUtils.isEmpty(policy.mPostingPolicy.mMaximumPrice.mAmount))
                throw new Exception("Not valid server response: " + jsonString);
        }
        // The list Gson produced is returned unchanged once every entry has passed, so callers
        // receive either all entries or an exception.
        return archticsPostingPolicies;
    }

    /**
     * One posting policy entry from the response. Callers read its public fields directly; the
     * other fields are package-visible.
     */
    public static final class ArchticsPostingPolicy implements Parcelable {
        /**
         * The field initializer runs before either constructor body, so the Parcel constructor
         * finds this list already created and fills it in place.
         */
        @Nullable
        @SerializedName("allowed_payout_methods")
        final List<String> allowedPayoutMethods = new ArrayList<>();
        @Nullable
        @SerializedName("posting_policy")
        public final PostingPolicy mPostingPolicy;
        @Nullable
        @SerializedName("market_sell_price")
        public final ResalePostingPrice mMarketSellPrice;
        @Nullable
        @SerializedName("seat_descriptions")
        final List<SeatDescription> seatDescriptions;
        @Nullable
        @SerializedName("deposit_account")
        final DepositAccount depositAccount;
        /**
         * The two flags and the expiration cutoff are primitives, so they are false and 0 until
         * assigned.
         */
        @SerializedName("is_host")
        boolean isHost;
        @SerializedName("is_archtics")
        boolean isArchtics;
        @Nullable
        @SerializedName("ticket_ids")
        List<String> ticketIds;
        @SerializedName("expiration_cutoff")
        int expirationCutoff;

        /**
         * Seeds each nested object except ticketIds with an empty instance, so a policy built this
         * way has no null branches apart from that list. When Gson builds through this
         * constructor, keys absent from the JSON keep these defaults.
         */
        public ArchticsPostingPolicy() {
            this.mPostingPolicy = new PostingPolicy();
            this.seatDescriptions = new ArrayList<>();
            this.depositAccount = new DepositAccount();
            this.mMarketSellPrice = new ResalePostingPrice();
        }

        @Override
        public int describeContents() {
            // Zero declares that the flattened data contains no file descriptors.
            return 0;
        }

        /**
         * The order written here is the order the Parcel constructor reads: payout methods,
         * posting policy, seat descriptions, deposit account, the two flags, ticket IDs,
         * expiration cutoff, then market sell price. A new field must go in at the same position
         * in both places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(this.allowedPayoutMethods);
            dest.writeParcelable(this.mPostingPolicy, flags);
            // writeList records each element's class, so readList can rebuild SeatDescription
            // objects with the class loader it is given.
            dest.writeList(this.seatDescriptions);
            dest.writeParcelable(this.depositAccount, flags);
            // Booleans are written as ints, 1 for true and 0 for false, and decoded by comparing
            // with 1.
            dest.writeInt(this.isHost ? 1 : 0);
            dest.writeInt(this.isArchtics ? 1 : 0);
            dest.writeStringList(this.ticketIds);
            dest.writeInt(this.expirationCutoff);
            dest.writeParcelable(this.mMarketSellPrice, flags);

        }

        /**
         * Price limits and pricing rules for a listing; fromJson requires both the minimum and the
         * maximum price to carry a non-empty amount.
         */
        public static final class PostingPolicy implements Parcelable {

            @Nullable
            @SerializedName("minimum_price")
            public final ResalePostingPrice mMinimumPrice;
            @Nullable
            @SerializedName("maximum_price")
            public final ResalePostingPrice mMaximumPrice;
            @Nullable
            @SerializedName("fixed_listing_price")
            public ResalePostingPrice mFixedListingPrice;
            @Nullable
            @SerializedName("pricing_methods")
            final List<String> pricingMethods;
            @Nullable
            @SerializedName("maximum_listing_price")
            public ResalePostingPrice mMaximumListingPrice;
            @Nullable
            @SerializedName("minimum_listing_price")
            public ResalePostingPrice mMinimumListingPrice;
            @Nullable
            @SerializedName("price_formula")
            final PricingFormula priceFormula;

            /**
             * Package-private no-arg constructor that gives the formula, the min, max and fixed
             * prices, and the pricing methods list empty defaults.
             */
            PostingPolicy() {
                this.priceFormula = new PricingFormula();
                this.mMinimumPrice = new ResalePostingPrice();
                this.mMaximumPrice = new ResalePostingPrice();
                this.mFixedListingPrice = new ResalePostingPrice();
                this.pricingMethods = new ArrayList<>();
            }

            /**
             * Reads in exactly the order writeToParcel writes; pricingMethods is created first so
             * readStringList has a list to fill.
             */
            PostingPolicy(Parcel in) {
                // Each nested read passes the class loader of the expected type, so the Parcel can
                // locate that type's CREATOR.
                this.mMinimumPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
                this.mMaximumPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
                this.mFixedListingPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
                this.pricingMethods = new ArrayList<>();
                in.readStringList(this.pricingMethods);
                this.priceFormula = in.readParcelable(PricingFormula.class.getClassLoader());
            }

            /**
             * Part of the Parcelable contract: the framework looks up this static field by name to
             * rebuild single instances and arrays.
             */
            public static final Parcelable.Creator<PostingPolicy> CREATOR = new Parcelable.Creator<PostingPolicy>() {
                @Override
                public PostingPolicy createFromParcel(Parcel source) {
                    return new PostingPolicy(source);
                }

                @Override
                public PostingPolicy[] newArray(int size) {
                    return new PostingPolicy[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the minimum, maximum and fixed prices, then the pricing methods, then the
             * formula, the same sequence the Parcel constructor reads.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(this.mMinimumPrice, flags);
                dest.writeParcelable(this.mMaximumPrice, flags);
                dest.writeParcelable(this.mFixedListingPrice, flags);
                dest.writeStringList(this.pricingMethods);
                dest.writeParcelable(this.priceFormula, flags);
            }

            /**
             * Carries an addend, a multiplier and a rounding strategy name as plain values;
             * nothing in this file evaluates them against a price.
             */
            public static final class PricingFormula implements Parcelable {
                @SerializedName("addend")
                float addend;
                @SerializedName("multiplier")
                float multiplier;
                @Nullable
                @SerializedName("rounding_strategy")
                String roundingStrategy;

                /**
                 * Leaves both numbers at 0 and the strategy null until Gson or the Parcel
                 * constructor assigns them.
                 */
                PricingFormula() {
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Floats are written as raw values, so they round-trip exactly; writeString also
                 * carries a null strategy.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeFloat(this.addend);
                    dest.writeFloat(this.multiplier);
                    dest.writeString(this.roundingStrategy);
                }

                /**
                 * Reads addend, multiplier and strategy in the same sequence writeToParcel wrote
                 * them.
                 */
                PricingFormula(Parcel in) {
                    this.addend = in.readFloat();
                    this.multiplier = in.readFloat();
                    this.roundingStrategy = in.readString();
                }

                public static final Parcelable.Creator<PricingFormula> CREATOR = new Parcelable.Creator<PricingFormula>() {
                    @Override
                    public PricingFormula createFromParcel(Parcel source) {
                        return new PricingFormula(source);
                    }

                    @Override
                    public PricingFormula[] newArray(int size) {
                        return new PricingFormula[size];
                    }
                };
            }
        }

        /**
         * A seat description text with a flag marking it as required. Its only constructor reads
         * from a Parcel.
         */
        public static final class SeatDescription implements Parcelable {

            @Nullable
            @SerializedName("description")
            String description;
            @SerializedName("is_required")
            boolean required;


            /**
             * Mirrors writeToParcel: the description comes first, then the flag as an int, where
             * only 1 counts as true.
             */
            SeatDescription(Parcel in) {
                this.description = in.readString();
                this.required = in.readInt() == 1;
            }

            public static final Parcelable.Creator<SeatDescription> CREATOR = new Parcelable.Creator<SeatDescription>() {
                @Override
                public SeatDescription createFromParcel(Parcel source) {
                    return new SeatDescription(source);
                }

                @Override
                public SeatDescription[] newArray(int size) {
                    return new SeatDescription[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.description);
                dest.writeInt(this.required ? 1 : 0);
            }
        }

        /**
         * Payout account details: holder names, routing and account fields, a nested address, and
         * a last-digits string.
         */
        public static final class DepositAccount implements Parcelable {

            @Nullable
            @SerializedName("first_name")
            public String mFirstName;
            @Nullable
            @SerializedName("last_name")
            public String mLastName;
            @Nullable
            @SerializedName("routing_number")
            String routingNumber;
            @Nullable
            @SerializedName("account_type")
            String accountType;
            @Nullable
            @SerializedName("account_number")
            String accountNumber;
            @Nullable
            @SerializedName("address")
            final Address address;
            /**
             * Starts as an empty string rather than null; the Parcel constructor overwrites it
             * with whatever value was written.
             */
            @Nullable
            @SerializedName("last_digits")
            String lastDigits = "";

            /**
             * Only the address gets an empty instance; the other fields keep their initial values.
             */
            DepositAccount(){
                this.address = new Address();
            }

            /**
             * Reads the seven fields in declaration order, matching writeToParcel, with the
             * address restored through its own CREATOR.
             */
            DepositAccount(Parcel in) {
                this.mFirstName = in.readString();
                this.mLastName = in.readString();
                this.routingNumber = in.readString();
                this.accountType = in.readString();
                this.accountNumber = in.readString();
                this.address = in.readParcelable(Address.class.getClassLoader());
                this.lastDigits = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the fields in declaration order, nesting the address as its own Parcelable
             * between the account number and the last digits.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.mFirstName);
                dest.writeString(this.mLastName);
                dest.writeString(this.routingNumber);
                dest.writeString(this.accountType);
                dest.writeString(this.accountNumber);
                dest.writeParcelable(this.address, flags);
                dest.writeString(this.lastDigits);
            }

            public static final Parcelable.Creator<DepositAccount> CREATOR = new Parcelable.Creator<DepositAccount>() {
                @Override
                public DepositAccount createFromParcel(Parcel source) {
                    return new DepositAccount(source);
                }

                @Override
                public DepositAccount[] newArray(int size) {
                    return new DepositAccount[size];
                }
            };

            /**
             * Postal address with region and country places plus free-text lines and phone
             * numbers. The JSON keys line2 and line_2 map to separate fields.
             */
            public static final class Address implements Parcelable {
                @Nullable
                @SerializedName("region")
                final Place region;
                @Nullable
                @SerializedName("country")
                public final Place mCountry;
                @Nullable
                @SerializedName("line1")
                String line1;
                @Nullable
                @SerializedName("line2")
                String line2;
                /**
                 * Mapped from line_2, separate from line2 above; Gson sets whichever of the two
                 * keys the JSON contains.
                 */
                @Nullable
                @SerializedName("line_2")
                String line2Alternate;
                @Nullable
                @SerializedName("city")
                String city;
                @Nullable
                @SerializedName("postal_code")
                String postalCode;
                @Nullable
                @SerializedName("home_phone")
                String homePhone;
                @Nullable
                @SerializedName("mobile_phone")
                String mobilePhone;

                /**
                 * Public no-arg constructor that seeds both places, so region and country start
                 * non-null.
                 */
                public Address() {
                    this.region = new Place();
                    this.mCountry = new Place();
                }

                public Address(Parcel in) {
                    this.region = in.readParcelable(Place.class.getClassLoader());
                    this.mCountry = in.readParcelable(Place.class.getClassLoader());
                    this.line1 = in.readString();
                    this.line2 = in.readString();
                    this.city = in.readString();
                    this.postalCode = in.readString();
                    this.homePhone = in.readString();
                    this.mobilePhone = in.readString();
                    this.line2Alternate = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Any change to this sequence must be repeated in the Parcel constructor above, or
                 * later fields will be read into the wrong slots.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeParcelable(this.region, flags);
                    dest.writeParcelable(this.mCountry, flags);
                    dest.writeString(this.line1);
                    dest.writeString(this.line2);
                    dest.writeString(this.city);
                    dest.writeString(this.postalCode);
                    dest.writeString(this.homePhone);
                    dest.writeString(this.mobilePhone);
                    dest.writeString(this.line2Alternate);
                }

                /**
                 * Rebuilds an Address by delegating to the Parcel constructor; newArray supplies
                 * typed arrays for the framework.
                 */
                public static final Creator<Address> CREATOR = new Creator<Address>() {
                    @Override
                    public Address createFromParcel(Parcel source) {
                        return new Address(source);
                    }

                    @Override
                    public Address[] newArray(int size) {
                        return new Address[size];
                    }
                };

                /**
                 * Wraps a single abbreviation string; Address uses it for both region and country.
                 */
                public static class Place implements Parcelable {

                    @Nullable
                    @SerializedName("abbrev")
                    String abbrev;

                    Place() {
                    }

                    /**
                     * Reads back the one string writeToParcel wrote; writeString and readString
                     * carry a null abbreviation through as null.
                     */
                    Place(Parcel in) {
                        this.abbrev = in.readString();
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.abbrev);
                    }

                    /**
                     * Lets Address, which passes Place's class loader, rebuild its region and
                     * country from a Parcel.
                     */
                    public static final Parcelable.Creator<Place> CREATOR = new Parcelable.Creator<Place>() {
                        @Override
                        public Place createFromParcel(Parcel source) {
                            return new Place(source);
                        }

                        @Override
                        public Place[] newArray(int size) {
                            return new Place[size];
                        }
                    };
                }
            }
        }

        /**
         * Restores fields in the exact sequence writeToParcel wrote them. allowedPayoutMethods
         * already exists from its initializer, so readStringList fills it in place, while
         * createStringArrayList builds ticketIds as a new list.
         */
        ArchticsPostingPolicy(Parcel in) {
            in.readStringList(this.allowedPayoutMethods);
            this.mPostingPolicy = in.readParcelable(ArchticsPostingPolicy.PostingPolicy.class.getClassLoader());
            this.seatDescriptions = new ArrayList<>();
            // readList adds the elements to the freshly created list, using SeatDescription's
            // class loader to resolve the element type.
            in.readList(this.seatDescriptions, SeatDescription.class.getClassLoader());
            this.depositAccount = in.readParcelable(DepositAccount.class.getClassLoader());
            this.isHost = in.readInt() == 1;
            this.isArchtics = in.readInt() == 1;
            this.ticketIds = in.createStringArrayList();
            this.expirationCutoff = in.readInt();
            this.mMarketSellPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
        }

        /**
         * Entry point the framework uses to rebuild a policy, delegating to the Parcel constructor
         * above.
         */
        public static final Parcelable.Creator<ArchticsPostingPolicy> CREATOR = new Parcelable.Creator<ArchticsPostingPolicy>() {
            @Override
            public ArchticsPostingPolicy createFromParcel(Parcel source) {
                return new ArchticsPostingPolicy(source);
            }

            @Override
            public ArchticsPostingPolicy[] newArray(int size) {
                return new ArchticsPostingPolicy[size];
            }
        };
    }
}
