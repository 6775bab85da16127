/*
 * Parses the server's reply to a resale posting request and exposes it through PostingResult.
 * fromJson fills the envelope, whose hostPosting and archticsPosting are each nullable. Each
 * posting type reports payout method, refund method, posting id, price and ticket count in the
 * terms of AnalyticsConstants. HostPosting derives these from its nested payout, debit and
 * clawback objects and its quantity. ArchticsPosting maps its payout_method string and counts its
 * ticket ids.
 */
package com.dranotix.tickets.resale;

import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dranotix.tickets.eventanalytic.AnalyticsConstants;

import java.util.ArrayList;
import java.util.List;

public class TmxInitiateResaleResponseBody {
    /**
     * Primitive flags stay false when their key is absent from the JSON.
     */
    @SerializedName("empty")
    boolean empty;

    @SerializedName("archticsUpdated")
    boolean archticsUpdated;

    @Nullable
    @SerializedName("hostPosting")
    HostPosting hostPosting;

    @Nullable
    @SerializedName("archticsPosting")
    ArchticsPosting archticsPosting;

    @Nullable
    public static final TmxInitiateResaleResponseBody fromJson(String json) {
        // Gson returns null for a null input string and throws JsonSyntaxException on malformed
        // JSON. Keys with no matching field are ignored. The Gson built here is not set to exclude
        // unmarked fields, so the @Expose marks below do not limit what is parsed.
        return new GsonBuilder().create().fromJson(json, TmxInitiateResaleResponseBody.class);
    }

    /**
     * Common view over both posting kinds. Payout and refund methods may be null. Price falls back
     * to "" and count to 0 when the posting lacks the data.
     */
    public interface PostingResult {
        @Nullable
        AnalyticsConstants.PostingDetails.PaymentMethod getPayoutMethod();

        @Nullable
        AnalyticsConstants.PostingDetails.RefundMethod getRefundMethod();

        String getPostingId();

        String getPrice();

        int getTicketCount();
    }

    static class HostPosting implements PostingResult {

        @SerializedName("id")
        @Nullable
        String postingId;

        @SerializedName("seller_payout")
        @Nullable
        Money sellerPayout;

        @SerializedName("seller_fee")
        @Nullable
        Money sellerFee;

        @SerializedName("price")
        @Nullable
        Money price;

        /**
         * Presence alone decides the method. A debit_payout_option object gives DEBIT_CARD even
         * when payout_option is also set, payout_option alone gives ACH, and neither gives null.
         */
        @Override
        public AnalyticsConstants.PostingDetails.PaymentMethod getPayoutMethod() {
            if (debitPayoutOption != null) {
                return AnalyticsConstants.PostingDetails.PaymentMethod.DEBIT_CARD;

            } else if (payoutOption != null) {
                return AnalyticsConstants.PostingDetails.PaymentMethod.ACH;

            } else {
                return null;
            }
        }

        @Override
        public AnalyticsConstants.PostingDetails.RefundMethod getRefundMethod() {
            // Without a clawback option the lookup receives "" instead of null; otherwise the type
            // string is passed through unchanged.
            String refundMethod = (clawbackOption == null) ? "" : clawbackOption.type;
            return AnalyticsConstants.PostingDetails.RefundMethod.getEnumByString(refundMethod);
        }

        @Nullable
        public String getPostingId() {
            return postingId;
        }

        public String getPrice() {
            // Returns "" when the price object is missing. amount itself defaults to "" when the
            // price object has no amount key.
            return price == null ? "" : price.amount;
        }

        @Override
        public int getTicketCount() {
            // Comes from the quantity key and is 0 when that key is absent.
            return quantity;
        }

        @SerializedName("posting_status")
        @Nullable
        String postingStatus;

        @SerializedName("event_id")
        @Nullable
        String eventId;

        @SerializedName("order_id")
        @Nullable
        String orderId;

        @SerializedName("order_src")
        @Nullable
        String orderSrc;

        @SerializedName("quantity")
        int quantity;

        @SerializedName("buyer_cost")
        @Nullable
        Money buyerCost;

        @SerializedName("creation_date")
        @Nullable
        String creationDate;

        @SerializedName("payout_option")
        @Nullable
        PayoutOption payoutOption;

        @SerializedName("debit_payout_option_disabled")
        boolean debitPayoutOptionDisabled;

        @SerializedName("debit_payout_option")
        DebitPayoutOption debitPayoutOption;

        @Nullable
        @SerializedName("clawback_option")
        Clawback clawbackOption;

        @SerializedName("posting_items")
        @Nullable
        List<Object> postingItems = new ArrayList<>();

        /**
         * Money, Country, Phone and Region have field initializers and an implicit no-arg
         * constructor. Gson therefore keeps "" for keys the JSON omits, while an explicit JSON
         * null still sets null.
         */
        static class Money {

            @SerializedName("currency")
            @Nullable
            String currency = "";

            @SerializedName("amount")
            @Nullable
            String amount = "";
        }

        static class PayoutOption {
            @SerializedName("id")
            @Nullable
            String id;

            @SerializedName("first_name")
            @Nullable
            String firstName;

            @SerializedName("last_name")
            @Nullable
            String lastName;

            @SerializedName("routing")
            @Nullable
            String routing;

            @SerializedName("last_digits")
            @Nullable
            String lastDigits;

            @SerializedName("account_type")
            @Nullable
            String accountType;

            @SerializedName("country")
            @Nullable
            Country country;

            @SerializedName("currency")
            @Nullable
            String currency;

            @SerializedName("validated")
            boolean validated;
        }

        static final class Country {
            @SerializedName("id")
            @Nullable
            String id = "";

            @SerializedName("abbrev")
            @Nullable
            String abbreviation = "";

            @SerializedName("standard")
            @Nullable
            String standard = "";
        }

        /**
         * Of these fields, only type is read here, by getRefundMethod.
         */
        static final class Clawback {
            @SerializedName("id")
            @Nullable
            String id;

            @SerializedName("billing_id")
            @Nullable
            String billingId;

            @SerializedName("first_name")
            @Nullable
            String firstName;

            @SerializedName("last_name")
            @Nullable
            String lastName;

            @SerializedName("description")
            @Nullable
            String description;

            @SerializedName("last_digits")
            @Nullable
            String lastDigits;

            @SerializedName("type")
            @Nullable
            String type;

            @SerializedName("is_clawback")
            boolean isClawback;

            @SerializedName("issuer")
            @Nullable
            String issuer;

            @SerializedName("expire_month")
            int expireMonth;

            @SerializedName("expire_year")
            int expireYear;

            @SerializedName("phone")
            @Nullable
            Phone phone;

            @SerializedName("billing_address")
            @Nullable
            BillingAddress billingAddress;

            static final class Phone {
                @SerializedName("number")
                @Nullable
                String number = "";
            }

            static final class BillingAddress {
                @SerializedName("line1")
                @Nullable
                String line1;

                @SerializedName("city")
                @Nullable
                String city;

                @SerializedName("region")
                @Nullable
                Region region;

                @SerializedName("postal_code")
                @Nullable
                String postalCode;

                @SerializedName("country")
                @Nullable
                Country country;

                static final class Region {
                    @SerializedName("abbrev")
                    @Nullable
                    String abbreviation = "";
                }
            }


        }

        /**
         * Its private fields have no accessors here; getPayoutMethod only checks whether the
         * object is present.
         */
        static final class DebitPayoutOption {
            @Expose
            @SerializedName("id")
            private String id;

            @Expose
            @SerializedName("card_holder_name")
            private String cardHolderName;

            @Expose
            @SerializedName("last_digits")
            private String lastDigits;

            @Expose
            @SerializedName("expiry_month")
            private String expiryMonth;

            @Expose
            @SerializedName("expiry_year")
            private String expiryYear;

            @Expose
            @SerializedName("postal_code")
            private String postalCode;

            @Expose
            @SerializedName("validated")
            private boolean validated;
        }
    }

    static class ArchticsPosting implements PostingResult {
        @Expose
        @SerializedName("posting_id")
        @Nullable
        public String postingId;

        @Nullable
        public String getPostingId() {
            return postingId;
        }

        @Expose
        @SerializedName("status")
        @Nullable
        public String status;

        @Expose
        @SerializedName("payout_price")
        @Nullable
        public ArchticsPayoutPrice payoutPrice;

        @Expose
        @SerializedName("ticket_ids")
        @Nullable
        List<String> ticketIds = null;

        @Expose
        @SerializedName("pricing_model")
        @Nullable
        public String pricingModel;

        @Expose
        @SerializedName("expiration_offset")
        public int expirationOffset;

        @Expose
        @SerializedName("payout_method")
        @Nullable
        String payoutMethod;

        @Expose
        @SerializedName("is_allow_splits")
        public boolean isAllowSplits;

        /**
         * Maps the Archtics payout_method string. null gives null, "check" gives PERSONAL_CHECK,
         * "account_credit" gives SELLER_CREDIT, and any other string, including "", gives ACH.
         * Matching is case-sensitive, so "Check" also gives ACH.
         */
        static AnalyticsConstants.PostingDetails.PaymentMethod parsePaymentMethod(@Nullable String payoutMethod) {
            if (payoutMethod == null) {
                return null;
            }

            switch (payoutMethod) {
                case "check": {
                    return AnalyticsConstants.PostingDetails.PaymentMethod.PERSONAL_CHECK;
                }

                case "account_credit": {
                    return AnalyticsConstants.PostingDetails.PaymentMethod.SELLER_CREDIT;
                }

                default: {
                    return AnalyticsConstants.PostingDetails.PaymentMethod.ACH;
                }
            }
        }

        @Nullable
        @Override
        public AnalyticsConstants.PostingDetails.PaymentMethod getPayoutMethod() {
            return parsePaymentMethod(payoutMethod);
        }

        @Nullable
        @Override
        public AnalyticsConstants.PostingDetails.RefundMethod getRefundMethod() {
            // No refund method is derived for Archtics postings; the result is always null.
            return null;
        }

        public String getPrice() {
            // The price comes from the valueDollars string, not the int value. It is "" when
            // payout_price is missing and null when that object lacks valueDollars.
            return payoutPrice == null ? "" : payoutPrice.valueDollars;
        }

        public int getTicketCount() {
            // Counts the entries in ticket_ids; a missing list gives 0.
            return ticketIds == null ? 0 : ticketIds.size();
        }

        /**
         * Holds the payout both as the valueDollars string and as the int value. Only valueDollars
         * is read, by getPrice.
         */
        static class ArchticsPayoutPrice {
            @Expose
            @SerializedName("currency")
            @Nullable
            public String currency;

            @Expose
            @SerializedName("valueDollars")
            @Nullable
            String valueDollars;

            @Expose
            @SerializedName("value")
            public int value;
        }
    }
}
