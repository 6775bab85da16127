/*
 * Parses the host's resale posting policy response, a JSON array, into a list of HostPostingPolicy
 * objects using Gson. The whole response is rejected when any entry lacks a non-empty minimum or
 * maximum price amount. Each nested type maps JSON keys through @SerializedName and also
 * implements Parcelable, so a parsed policy can be flattened into a Parcel and rebuilt. That
 * covers its price limits, seller fee, deposit accounts, cards, clawback option and addresses.
 * Every writeToParcel writes fields in a fixed order that the matching Parcel constructor reads
 * back in the same order, with nested objects rebuilt through their own CREATOR or class loader.
 * No-argument constructors seed nested objects, so keys the JSON omits start as empty instances
 * instead of null.
 */
package com.dranotix.tickets.resale;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * {@link TmxResalePostingPolicyHostResponseBody} class is used to parse the host posting policy
 * response json
 */
public final class TmxResalePostingPolicyHostResponseBody {

    /**
     * Builds a default Gson, reads json as a List of HostPostingPolicy, then checks every element
     * before returning the list. Gson parse errors propagate through the throws clause, and a
     * failed check throws a plain Exception. An input of "[]" yields an empty list, because the
     * loop has nothing to check.
     */
    public static List<HostPostingPolicy> fromJson(String json) throws Exception {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The anonymous TypeToken subclass keeps the generic element type, which erasure would
        // drop from a plain List.class, so Gson builds HostPostingPolicy elements rather than
        // generic maps.
        final Type type = new TypeToken<List<HostPostingPolicy>>() {
        }.getType();
        // Gson creates each element through the HostPostingPolicy no-argument constructor. Keys
        // absent from the JSON therefore keep the defaults seeded there, while keys present
        // overwrite them.
        final List<HostPostingPolicy> result = gsonBuilder.create().fromJson(json, type);
        // every policy needs a minimum and a maximum price amount
        for (HostPostingPolicy postingPolicy : result) {
            // The short-circuiting || tests each level for null before dereferencing the next one,
            // and TextUtils.isEmpty treats null and "" alike. Example: an entry whose maximum
            // price amount is "" passes the first three tests and fails the last one, so the whole
            // response is rejected.
            if (postingPolicy.mPostingPolicy == null || postingPolicy.mPostingPolicy.mMinimumPrice == null
                    || postingPolicy.mPostingPolicy.mMaximumPrice == null
                    || TextUtils.isEmpty(postingPolicy.mPostingPolicy.mMinimumPrice.mAmount)
                    || TextUtils.isEmpty(postingPolicy.mPostingPolicy.mMaximumPrice.mAmount)) {
                // A single bad entry fails the entire response, so no partial list is returned.
                // The full json text is placed in the exception message.
                throw new Exception("Not valid server response: " + json);
            }
        }

        // Reached only when every entry passed the check above.
        return result;
    }

    /**
     * Package-private and empty; the outer class holds no state, only the static parser and the
     * nested model types.
     */
    TmxResalePostingPolicyHostResponseBody() {
    }

    /**
     * One element of the host response. It holds price rules under posting_policy, the deposit
     * destinations, cards, the clawback option, host and Archtics flags, and the event and seat
     * posting ids. Only mPostingPolicy is public; the other fields are package-private.
     */
    @SuppressWarnings("SpellCheckingInspection")
    public static final class HostPostingPolicy implements Parcelable {
        /**
         * Posting policy
         */
        @SerializedName("posting_policy")
        @Nullable
        public final PostingPolicy mPostingPolicy;
        /**
         * Deposit bank account
         */
        @SuppressWarnings({"FieldCanBeLocal", "unused"})
        @SerializedName("deposit_account")
        @Nullable
        DepositBankAccount depositBankAccount;
        /**
         * Deposit debit card account
         */
        @SerializedName("debit_deposit_account")
        @Nullable
        DepositDebitCardAccount depositDebitCardAccount;
        /**
         * Whether the debit deposit account is disabled
         */
        @SuppressWarnings({"FieldCanBeLocal", "unused"})
        @SerializedName("debit_deposit_account_disabled")
        boolean debitDepositAccountDisabled;
        /**
         * credit cards
         */
        @SerializedName("credit_cards")
        @Nullable
        List<CreditCard> creditCards;
        /**
         * refund account
         */
        @SuppressWarnings({"FieldCanBeLocal", "unused"})
        @SerializedName("refund_account")
        @Nullable
        CreditCard refundAccount;
        /**
         * clawback option
         */
        @SuppressWarnings({"FieldCanBeLocal", "unused"})
        @SerializedName("clawback_option")
        @Nullable
        ClawbackOption clawbackOption;
        /**
         * is host event
         */
        @SerializedName("is_host")
        boolean isHost;
        /**
         * is Archtics event
         */
        @SerializedName("is_archtics")
        boolean isArchtics;
        /**
         * event id
         */
        @SerializedName("event_id")
        @Nullable
        String eventId;
        /**
         * seat posting id
         */
        @SerializedName("seat_posting_id")
        @Nullable
        String seatPostingId;

        /**
         * Seeds every nested object and an empty credit card list, so a response missing those
         * keys still yields non-null values. eventId and seatPostingId stay null, and the booleans
         * stay false, unless the JSON sets them.
         */
        HostPostingPolicy() {
            mPostingPolicy = new PostingPolicy();
            depositBankAccount = new DepositBankAccount();

            depositDebitCardAccount = new DepositDebitCardAccount();
            creditCards = new ArrayList<>();
            refundAccount = new CreditCard();
            clawbackOption = new ClawbackOption();
        }

        /**
         * Writes isHost, isArchtics, eventId, seatPostingId, the nested policy and accounts,
         * debitDepositAccountDisabled, the cards, the refund account and the clawback option.
         * HostPostingPolicy(Parcel) must read in exactly this sequence, or every later value lands
         * in the wrong field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Booleans are stored as ints, for example isHost true as 1 and false as 0; the reader
            // treats only 1 as true.
            dest.writeInt(isHost ? 1 : 0);
            dest.writeInt(isArchtics ? 1 : 0);
            dest.writeString(eventId);
            dest.writeString(seatPostingId);
            // writeParcelable records the object's class name before its contents, or a null
            // marker, so a null mPostingPolicy round-trips as null.
            dest.writeParcelable(mPostingPolicy, flags);
            dest.writeParcelable(depositBankAccount, flags);
            dest.writeParcelable(depositDebitCardAccount, flags);
            dest.writeInt(debitDepositAccountDisabled ? 1 : 0);
            // writeTypedList writes the size and then each card through CreditCard.writeToParcel,
            // without class names. The reader must therefore use createTypedArrayList with
            // CreditCard.CREATOR.
            dest.writeTypedList(creditCards);
            dest.writeParcelable(refundAccount, flags);
            dest.writeParcelable(clawbackOption, flags);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        /**
         * Mirrors writeToParcel field for field. The final mPostingPolicy is assigned here
         * directly instead of through the no-argument constructor's default.
         */
        HostPostingPolicy(Parcel in) {
            // Any int other than 1 reads as false; writeToParcel emits only 1 or 0.
            isHost = in.readInt() == 1;
            isArchtics = in.readInt() == 1;
            eventId = in.readString();
            seatPostingId = in.readString();
            // Each nested read passes that class's loader so readParcelable can resolve the class
            // name that writeParcelable recorded.
            mPostingPolicy = in.readParcelable(PostingPolicy.class.getClassLoader());
            depositBankAccount = in.readParcelable(DepositBankAccount.class.getClassLoader());
            depositDebitCardAccount = in.readParcelable(DepositDebitCardAccount.class.getClassLoader());
            debitDepositAccountDisabled = in.readInt() == 1;
            // Reads the count written by writeTypedList and builds each element with
            // CreditCard.CREATOR.
            creditCards = in.createTypedArrayList(CreditCard.CREATOR);
            refundAccount = in.readParcelable(CreditCard.class.getClassLoader());
            clawbackOption = in.readParcelable(ClawbackOption.class.getClassLoader());
        }

        /**
         * Android looks up this static CREATOR to rebuild a HostPostingPolicy from a Parcel.
         * createFromParcel delegates to the Parcel constructor, and newArray supplies typed
         * arrays.
         */
        public static final Creator<HostPostingPolicy> CREATOR = new Creator<HostPostingPolicy>() {
            @Override
            public HostPostingPolicy createFromParcel(Parcel in) {
                return new HostPostingPolicy(in);
            }

            @Override
            public HostPostingPolicy[] newArray(int size) {
                return new HostPostingPolicy[size];
            }
        };

        /**
         * Price rules for a listing. fromJson requires the minimum and maximum prices, while the
         * listing price limits, the fixed listing price and the seller fee are optional. The
         * seller fee is read from the camelCase key sellerFee, unlike the snake_case keys beside
         * it.
         */
        public static class PostingPolicy implements Parcelable {
            /**
             * maximum listing price
             */
            @SerializedName("maximum_listing_price")
            @Nullable
            public ResalePostingPrice mMaximumListingPrice;
            /**
             * minimum listing price
             */
            @SerializedName("minimum_listing_price")
            @Nullable
            public ResalePostingPrice mMinimumListingPrice;
            /**
             * Minimum price
             */
            @SerializedName("minimum_price")
            @Nullable
            public ResalePostingPrice mMinimumPrice;
            /**
             * Maximum price
             */
            @SerializedName("maximum_price")
            @Nullable
            public ResalePostingPrice mMaximumPrice;
            /**
             * Fixed listing price
             */
            @SerializedName("fixed_listing_price")
            @Nullable
            public ResalePostingPrice mFixedListingPrice;

            /**
             * Seller Fee
             */
            @SerializedName("sellerFee")
            @Nullable
            SellerFee sellerFee;

            /**
             * Seeds the minimum, maximum and fixed listing prices only. The listing limits and
             * sellerFee stay null unless the JSON supplies them. Because the seeded prices are
             * non-null, when their keys are missing fromJson's amount checks alone decide the
             * result.
             */
            PostingPolicy() {
                mMinimumPrice = new ResalePostingPrice();
                mMaximumPrice = new ResalePostingPrice();
                mFixedListingPrice = new ResalePostingPrice();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Order must match PostingPolicy(Parcel): minimum, maximum, fixed listing price,
                // then maximum and minimum listing price and seller fee.
                dest.writeParcelable(mMinimumPrice, flags);
                // Each price goes through writeParcelable, so a null listing limit or seller fee
                // is written as a null marker rather than failing.
                dest.writeParcelable(mMaximumPrice, flags);
                dest.writeParcelable(mFixedListingPrice, flags);
                dest.writeParcelable(mMaximumListingPrice, flags);
                dest.writeParcelable(mMinimumListingPrice, flags);
                dest.writeParcelable(sellerFee, flags);
            }

            /**
             * Reads the six values in the order the comment in writeToParcel sets out. All six use
             * readParcelable, so any of them may come back null.
             */
            PostingPolicy(Parcel in) {
                mMinimumPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
                mMaximumPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
                mFixedListingPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
                mMaximumListingPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
                mMinimumListingPrice = in.readParcelable(ResalePostingPrice.class.getClassLoader());
                // Read last, to match its position as the last write in writeToParcel.
                sellerFee = in.readParcelable(SellerFee.class.getClassLoader());
            }

            /**
             * Static CREATOR that rebuilds a PostingPolicy from a parcel; it is looked up by name,
             * so it must stay public static final.
             */
            public static final Creator<PostingPolicy> CREATOR = new Creator<PostingPolicy>() {
                @Override
                public PostingPolicy createFromParcel(Parcel in) {
                    return new PostingPolicy(in);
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
        }

        /**
         * Seller fee settings read from the JSON keys type, percent, minimumFee and roundingMode.
         * The only constructor takes a Parcel, so there is no no-argument constructor to seed
         * defaults during JSON parsing.
         */
        static class SellerFee implements Parcelable {
            @SerializedName("type")
            String feeType;

            @SerializedName("percent")
            double percent;

            @SerializedName("minimumFee")
            double minimumFee;

            @SerializedName("roundingMode")
            String roundingMode;

            /**
             * Reads feeType, percent, minimumFee and roundingMode in the order writeToParcel uses.
             * The doubles travel through readDouble and writeDouble, so a percent of 10.5
             * round-trips unchanged.
             */
            SellerFee(Parcel in) {
                feeType = in.readString();
                percent = in.readDouble();
                minimumFee = in.readDouble();
                roundingMode = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Two strings surround two doubles; swapping any pair here without the constructor
                // would shift every later read.
                dest.writeString(feeType);
                dest.writeDouble(percent);
                dest.writeDouble(minimumFee);
                dest.writeString(roundingMode);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Static CREATOR used when PostingPolicy reads its sellerFee with readParcelable.
             */
            public static final Creator<SellerFee> CREATOR = new Creator<SellerFee>() {
                @Override
                public SellerFee createFromParcel(Parcel in) {
                    return new SellerFee(in);
                }

                @Override
                public SellerFee[] newArray(int size) {
                    return new SellerFee[size];
                }
            };
        }

        /**
         * Debit card deposit destination: id, holder name, last digits, description, expiry month
         * and year as strings, a validated flag and an address.
         */
        static class DepositDebitCardAccount implements Parcelable {
            @SerializedName("id")
            @Nullable
            String id;

            @SerializedName("card_holder_name")
            @Nullable
            String cardHolderName;

            @SuppressWarnings("unused")
            @SerializedName("last_digits")
            @Nullable
            String lastDigits;
            @SuppressWarnings("unused")
            @SerializedName("description")
            @Nullable
            String description;

            @SerializedName("expiry_month")
            @Nullable
            String expiryMonth;

            @SerializedName("expiry_year")
            @Nullable
            String expiryYear;

            @SerializedName("validated")
            boolean validated;

            @SuppressWarnings("unused")
            @SerializedName("address")
            @Nullable
            final Address address;

            /**
             * Seeds the final address so that a JSON response without an address key still yields
             * a non-null object.
             */
            DepositDebitCardAccount() {
                address = new Address();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes six strings, the validated flag as 1 or 0, then the address as a nested
                // parcelable; the Parcel constructor reads in this same order.
                dest.writeString(id);
                dest.writeString(cardHolderName);
                dest.writeString(lastDigits);
                dest.writeString(description);
                dest.writeString(expiryMonth);
                dest.writeString(expiryYear);
                dest.writeInt(validated ? 1 : 0);
                dest.writeParcelable(address, flags);
            }

            /**
             * Assigns the final address from the parcel rather than the seeded default. It comes
             * back null if a null address was written.
             */
            DepositDebitCardAccount(Parcel in) {
                id = in.readString();
                cardHolderName = in.readString();
                lastDigits = in.readString();
                description = in.readString();
                expiryMonth = in.readString();
                expiryYear = in.readString();
                validated = in.readInt() == 1;
                address = in.readParcelable(Address.class.getClassLoader());
            }

            /**
             * Static CREATOR that HostPostingPolicy uses through readParcelable for
             * depositDebitCardAccount.
             */
            public static final Creator<DepositDebitCardAccount> CREATOR
                    = new Creator<DepositDebitCardAccount>() {
                @Override
                public DepositDebitCardAccount createFromParcel(Parcel in) {
                    return new DepositDebitCardAccount(in);
                }

                @Override
                public DepositDebitCardAccount[] newArray(int size) {
                    return new DepositDebitCardAccount[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Bank account deposit destination: id, names, routing number, last digits, account type,
         * a nested country, the currency and a validated flag.
         */
        static class DepositBankAccount implements Parcelable {
            @SerializedName("id")
            @Nullable
            String id;
            @SuppressWarnings("unused")
            @SerializedName("first_name")
            @Nullable
            String firstName;
            @SuppressWarnings("unused")
            @SerializedName("last_name")
            @Nullable
            String lastName;
            @SuppressWarnings("unused")
            @SerializedName("routing_number")
            @Nullable
            String routingNumber;
            @SuppressWarnings("unused")
            @SerializedName("last_digits")
            @Nullable
            String lastDigits;
            @SuppressWarnings("unused")
            @SerializedName("account_type")
            @Nullable
            String accountType;

            @SuppressWarnings("unused")
            @SerializedName("country")
            @Nullable
            final Country country;

            @SuppressWarnings("unused")
            @SerializedName("currency")
            @Nullable
            String currency;

            @SuppressWarnings("unused")
            @SerializedName("validated")
            boolean validated;

            /**
             * Seeds the final country so it is non-null when the JSON omits it.
             */
            DepositBankAccount() {
                country = new Country();
            }

            /**
             * The nested country is written between accountType and currency, and the Parcel
             * constructor reads it at the same position. Moving either side alone breaks the later
             * currency and validated reads.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(firstName);
                dest.writeString(lastName);
                dest.writeString(routingNumber);
                dest.writeString(lastDigits);
                dest.writeString(accountType);
                dest.writeParcelable(country, flags);
                dest.writeString(currency);
                dest.writeInt(validated ? 1 : 0);
            }

            /**
             * Mirrors writeToParcel. The final country is assigned once here, from the parcel.
             */
            DepositBankAccount(Parcel in) {
                id = in.readString();
                firstName = in.readString();
                lastName = in.readString();
                routingNumber = in.readString();
                lastDigits = in.readString();
                accountType = in.readString();
                country = in.readParcelable(Country.class.getClassLoader());
                currency = in.readString();
                validated = in.readInt() == 1;
            }

            /**
             * Static CREATOR used when HostPostingPolicy reads depositBankAccount.
             */
            public static final Creator<DepositBankAccount> CREATOR = new Creator<DepositBankAccount>() {
                @Override
                public DepositBankAccount createFromParcel(Parcel in) {
                    return new DepositBankAccount(in);
                }

                @Override
                public DepositBankAccount[] newArray(int size) {
                    return new DepositBankAccount[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Country record shared by DepositBankAccount and BillingAddress. Its numeric id stays 0
         * when the JSON omits it.
         */
        public static class Country implements Parcelable {
            @SuppressWarnings("unused ")
            @SerializedName("id")
            int id;
            @SuppressWarnings("unused ")
            @SerializedName("abbrev")
            @Nullable
            String abbrev;
            @SuppressWarnings("unused ")
            @SerializedName("standard")
            @Nullable
            String standard;

            /**
             * Empty constructor; it lets the owning classes create a Country default and gives
             * Gson a constructor to call.
             */
            Country() {
            }

            /**
             * Writes the int id first and then two strings; the Parcel constructor reads them in
             * the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeString(abbrev);
                dest.writeString(standard);
            }

            Country(Parcel in) {
                id = in.readInt();
                abbrev = in.readString();
                standard = in.readString();
            }

            /**
             * Static CREATOR for rebuilding a Country from a parcel.
             */
            public static final Creator<Country> CREATOR = new Creator<Country>() {
                @Override
                public Country createFromParcel(Parcel in) {
                    return new Country(in);
                }

                @Override
                public Country[] newArray(int size) {
                    return new Country[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Address for the debit deposit card; it holds only a postal code.
         */
        static class Address implements Parcelable {
            @SuppressWarnings("unused")
            @SerializedName("postal_code")
            @Nullable
            String postalCode;

            Address() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The single string is the whole parcel form, read back by Address(Parcel).
                dest.writeString(postalCode);
            }

            Address(Parcel in) {
                postalCode = in.readString();
            }

            /**
             * Static CREATOR for rebuilding an Address from a parcel.
             */
            public static final Creator<Address> CREATOR = new Creator<Address>() {
                @Override
                public Address createFromParcel(Parcel in) {
                    return new Address(in);
                }

                @Override
                public Address[] newArray(int size) {
                    return new Address[size];
                }
            };
        }

        /**
         * Card record used both for entries of the credit_cards list and for refund_account.
         * Expiry month and year are ints here, unlike the strings in DepositDebitCardAccount.
         */
        static class CreditCard implements Parcelable {
            @SuppressWarnings("unused")
            @SerializedName("id")
            @Nullable
            String id;

            @SuppressWarnings("unused")
            @SerializedName("billing_id")
            @Nullable
            String billingId;

            @SuppressWarnings("unused")
            @SerializedName("type")
            @Nullable
            String type;

            @SuppressWarnings("unused")
            @SerializedName("last_digits")
            @Nullable
            String lastDigits;

            @SuppressWarnings("unused")
            @SerializedName("description")
            @Nullable
            String description;

            @SuppressWarnings("unused")
            @SerializedName("expire_month")
            int expireMonth;

            @SuppressWarnings("unused")
            @SerializedName("expire_year")
            int expireYear;

            @SuppressWarnings("unused")
            @SerializedName("last_name")
            @Nullable
            String lastName;

            @SuppressWarnings("unused")
            @SerializedName("first_name")
            @Nullable
            String firstName;

            @SuppressWarnings("unused")
            @SerializedName("phone")
            @Nullable
            TmxCreatePaymentRequestBody.PhoneInfo phone;

            @SuppressWarnings("unused")
            @SerializedName("billing_address")
            @Nullable
            final BillingAddress billingAddress;

            @SuppressWarnings("unused")
            @SerializedName("is_cvv_validated")
            boolean cvvValidated;

            @SuppressWarnings("unused")
            @SerializedName("is_clawback")
            boolean clawback;

            /**
             * Seeds the final billingAddress so it is non-null when the JSON omits it.
             */
            CreditCard() {
                billingAddress = new BillingAddress();
            }

            /**
             * Order: id, billingId, type, lastDigits, description, expireMonth, expireYear,
             * firstName, billingAddress, cvvValidated, clawback. CreditCard(Parcel) must read the
             * same sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(billingId);
                dest.writeString(type);
                dest.writeString(lastDigits);
                dest.writeString(description);
                // Expiry values travel as ints, so a month of 7 is written and read as the int 7.
                dest.writeInt(expireMonth);
                dest.writeInt(expireYear);
                dest.writeString(firstName);
                dest.writeParcelable(billingAddress, flags);
                // Booleans are stored as 1 or 0 and read back as true only for 1.
                dest.writeInt(cvvValidated ? 1 : 0);
                dest.writeInt(clawback ? 1 : 0);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Mirrors writeToParcel. The final billingAddress is assigned here from the parcel and
             * may be null.
             */
            CreditCard(Parcel in) {
                id = in.readString();
                billingId = in.readString();
                type = in.readString();
                lastDigits = in.readString();
                description = in.readString();
                expireMonth = in.readInt();
                expireYear = in.readInt();
                firstName = in.readString();
                billingAddress = in.readParcelable(BillingAddress.class.getClassLoader());
                cvvValidated = in.readInt() == 1;
                clawback = in.readInt() == 1;
            }

            /**
             * Used by createTypedArrayList for the card list and through readParcelable for
             * refundAccount.
             */
            public static final Creator<CreditCard> CREATOR = new Creator<CreditCard>() {
                @Override
                public CreditCard createFromParcel(Parcel in) {
                    return new CreditCard(in);
                }

                @Override
                public CreditCard[] newArray(int size) {
                    return new CreditCard[size];
                }
            };
        }

        static class BillingAddress implements Parcelable {
            @SuppressWarnings("unused")
            @SerializedName("line1")
            @Nullable
            String addressLine1;

            @SuppressWarnings("unused")
            @SerializedName("city")
            @Nullable
            String city;

            @SuppressWarnings("unused")
            @SerializedName("postal_code")
            @Nullable
            String postalCode;

            @SuppressWarnings("unused")
            @SerializedName("region")
            @Nullable
            final Region region;

            @SuppressWarnings("unused")
            @SerializedName("country")
            @Nullable
            final Country country;

            /**
             * Seeds the final region and country so both are non-null when the JSON omits them.
             */
            BillingAddress() {
                region = new Region();
                country = new Country();
            }

            /**
             * Writes three strings, then region and then country as nested parcelables.
             * BillingAddress(Parcel) reads them in that order, each with its own class loader.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(addressLine1);
                dest.writeString(city);
                dest.writeString(postalCode);
                dest.writeParcelable(region, flags);
                dest.writeParcelable(country, flags);
            }

            BillingAddress(Parcel in) {
                addressLine1 = in.readString();
                city = in.readString();
                postalCode = in.readString();
                region = in.readParcelable(Region.class.getClassLoader());
                country = in.readParcelable(Country.class.getClassLoader());
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Static CREATOR used when CreditCard and ClawbackOption read their billingAddress.
             */
            public static final Creator<BillingAddress> CREATOR = new Creator<BillingAddress>() {
                @Override
                public BillingAddress createFromParcel(Parcel in) {
                    return new BillingAddress(in);
                }

                @Override
                public BillingAddress[] newArray(int size) {
                    return new BillingAddress[size];
                }
            };
        }

        /**
         * Region inside a billing address; it holds only an abbreviation.
         */
        static class Region implements Parcelable {
            @SuppressWarnings("unused")
            @SerializedName("abbrev")
            @Nullable
            String abbrev;

            Region() {
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The single string is the whole parcel form, read back by Region(Parcel).
                dest.writeString(abbrev);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            Region(Parcel in) {
                abbrev = in.readString();
            }

            /**
             * Static CREATOR for rebuilding a Region from a parcel.
             */
            public static final Creator<Region> CREATOR = new Creator<Region>() {
                @Override
                public Region createFromParcel(Parcel in) {
                    return new Region(in);
                }

                @Override
                public Region[] newArray(int size) {
                    return new Region[size];
                }
            };
        }

        /**
         * Clawback card option. It has nearly the same fields as CreditCard but no type, so its
         * parcel layout differs. Reading a ClawbackOption parcel with CreditCard.CREATOR would
         * shift every field after billingId.
         */
        static class ClawbackOption implements Parcelable {
            @SuppressWarnings("unused")
            @SerializedName("id")
            @Nullable
            String id;

            @SuppressWarnings("unused")
            @SerializedName("billing_id")
            @Nullable
            String billingId;

            @SuppressWarnings("unused")
            @SerializedName("last_digits")
            @Nullable
            String lastDigits;

            @SuppressWarnings("unused")
            @SerializedName("description")
            @Nullable
            String description;

            @SuppressWarnings("unused")
            @SerializedName("expire_month")
            int expireMonth;

            @SuppressWarnings("unused")
            @SerializedName("expire_year")
            int expireYear;

            @SuppressWarnings("unused")
            @SerializedName("first_name")
            @Nullable
            String firstName;

            @SuppressWarnings("unused")
            @SerializedName("billing_address")
            @Nullable
            final BillingAddress billingAddress;

            @SuppressWarnings("unused")
            @SerializedName("is_cvv_validated")
            boolean cvvValidated;

            @SuppressWarnings("unused")
            @SerializedName("is_clawback")
            boolean clawback;

            /**
             * Seeds the final billingAddress so it is non-null when the JSON omits it.
             */
            ClawbackOption() {
                billingAddress = new BillingAddress();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Order: id, billingId, lastDigits, description, expireMonth, expireYear, firstName,
             * billingAddress, cvvValidated, clawback. It must match ClawbackOption(Parcel)
             * exactly.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(billingId);
                dest.writeString(lastDigits);
                dest.writeString(description);
                dest.writeInt(expireMonth);
                dest.writeInt(expireYear);
                dest.writeString(firstName);
                dest.writeParcelable(billingAddress, flags);
                dest.writeInt(cvvValidated ? 1 : 0);
                dest.writeInt(clawback ? 1 : 0);
            }

            /**
             * Mirrors writeToParcel. The final billingAddress is assigned from the parcel and may
             * come back null.
             */
            ClawbackOption(Parcel in) {
                id = in.readString();
                billingId = in.readString();
                lastDigits = in.readString();
                description = in.readString();
                expireMonth = in.readInt();
                expireYear = in.readInt();
                firstName = in.readString();
                billingAddress = in.readParcelable(BillingAddress.class.getClassLoader());
                cvvValidated = in.readInt() == 1;
                clawback = in.readInt() == 1;
            }

            /**
             * HostPostingPolicy reads clawbackOption with this class's loader, which resolves to
             * this CREATOR.
             */
            public static final Creator<ClawbackOption> CREATOR = new Creator<ClawbackOption>() {
                @Override
                public ClawbackOption createFromParcel(Parcel in) {
                    return new ClawbackOption(in);
                }

                @Override
                public ClawbackOption[] newArray(int size) {
                    return new ClawbackOption[size];
                }
            };
        }

    }


}
