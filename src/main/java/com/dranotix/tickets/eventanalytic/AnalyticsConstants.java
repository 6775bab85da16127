/*
 * Holds the property classes and value enums that describe analytics data. Each properties class
 * extends AnalyticProperties, which adds a token field. Gson's SerializedName annotations set the
 * readable key each field or enum constant gets when serialized. The string-valued enums also keep
 * a label that getValue returns. Login, Transfer and Posting are empty nested classes.
 */
package com.dranotix.tickets.eventanalytic;

import com.google.gson.annotations.SerializedName;

public class AnalyticsConstants {
    public static final class Login {
    }

    public static final class Transfer {
    }

    public static final class Posting {
    }

    /**
     * Account-wide counters. Every count stays 0 until the caller assigns it.
     */
    public static class AccountDetails extends AnalyticProperties {
        @SerializedName("Event Count")
        public int eventCount;
        @SerializedName("Ticket Count")
        public int ticketCount;
        @SerializedName("Order Count")
        public int orderCount;
        @SerializedName("VIP Ticket Count")
        public int vipTicketCount;
        @SerializedName("Claimed Ticked Count")
        public int claimedTicketCount;
        @SerializedName("Posted Ticket Count")
        public int postedTicketCount;
        @SerializedName("Host Event Count")
        public int hostEventCount;
        @SerializedName("3PE Event Count")
        public int thirdPartyEventCount;
        @SerializedName("Archtics Event Count")
        public int archticsEventCount;
        @SerializedName("Sold Ticket Count")
        public int soldTicketCount;
        @SerializedName("Transferred Ticket Count")
        public int transferredTicketCount;
    }

    /**
     * Listing details. Neither constructor sets paymentMethod or refundMethod, so they stay null
     * until assigned directly.
     */
    public static class PostingDetails extends AnalyticProperties {
        @SerializedName("Ticket Count")
        public int ticketsNumber;
        @SerializedName("Payment Method")
        public PaymentMethod paymentMethod;
        @SerializedName("Posting ID")
        public String postingId;
        @SerializedName("Listing Price")
        public String listingPrice;
        @SerializedName("Refund Method")
        public RefundMethod refundMethod;

        public PostingDetails(int ticketsNumber, String postingId, String listingPrice) {
            this.ticketsNumber = ticketsNumber;
            this.postingId = postingId;
            this.listingPrice = listingPrice;
        }

        /**
         * Leaves every field at its default: 0 for the count and null for the rest.
         */
        public PostingDetails() {

        }

        /**
         * Constants serialize under the quoted labels, so DEBIT_CARD is written as Debit Card in
         * JSON.
         */
        public enum PaymentMethod {
            @SerializedName("Debit Card")
            DEBIT_CARD,
            @SerializedName("ACH")
            ACH,
            @SerializedName("Seller Credit")
            SELLER_CREDIT,
            @SerializedName("Personal Check")
            PERSONAL_CHECK
        }

        /**
         * Without SerializedName, Gson writes the constant name itself, such as VISA.
         */
        public enum RefundMethod {
            VISA,
            AMEX,
            MC,
            DINERS,
            DISCOVER;


            /**
             * Case-insensitive match on the constant name: visa or Visa gives VISA. An unknown
             * code gives null. A null code throws NullPointerException on the first comparison.
             */
            public static RefundMethod getEnumByString(String code) {
                for (RefundMethod e : RefundMethod.values()) {
                    if (code.equalsIgnoreCase(e.name()))
                        return e;
                }
                return null;
            }
        }
    }

    /**
     * Per-event counters. The constructor sets only eventId, so counts stay 0 and type stays null
     * until assigned.
     */
    public static class EventDetails extends AnalyticProperties {
        @SerializedName("Event ID")
        public String eventId;

        @SerializedName("Ticket Count")
        public int ticketCount;
        @SerializedName("VIP Ticket Count")
        public int vipTicketCount;
        @SerializedName("Claimed Ticked Count")
        public int claimedTicketCount;
        @SerializedName("Posted Ticket Count")
        public int postedTicketCount;
        @SerializedName("Sold Ticket Count")
        public int soldTicketCount;
        @SerializedName("Transferred Ticket Count")
        public int transferredTicketCount;

        @SerializedName("Delayed Entry Ticket Count")
        public int delayedEntryTicketCount;
        @SerializedName("Print At Home Ticket Count")
        public int printAtHomeCount;
        @SerializedName("Credit Card Entry Ticket Count")
        public int creditCardEntryCount;
        @SerializedName("Voided Order Count")
        public int voidedOrderCount;
        @SerializedName("Sent by Mail Ticket Count")
        public int sentByMailCount;
        /**
         * Serialized under Pick-up Info, the same label as EntryType.PICK_UP_INFO.
         */
        @SerializedName("Pick-up Info Ticket Count")
        public int willCallCount;
        @SerializedName("Barcode Entry Ticket Count")
        public int barcodeEntryTicketCount;

        @SerializedName("Days To Event")
        public int daysToEvent;

        @SerializedName("Type")
        public Type type;

        public EventDetails(String eventId) {
            this.eventId = eventId;
        }
    }

    /**
     * The SerializedName key and the stored value are the same string, so Gson output and getValue
     * agree.
     */
    public enum Type {
        @SerializedName("Host")
        HOST("Host"),
        @SerializedName("Archtics")
        ARCHTICS("Archtics"),
        @SerializedName("3PE")
        THIRDPARTY("3PE");

        private String value;

        Type(String result) {
            value = result;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Labels are reachable only through getValue; with no SerializedName, Gson writes SUCCESS or
     * FAILURE.
     */
    public enum Result {
        SUCCESS("Success"),
        FAILURE("Failure");

        private String value;

        Result(String result) {
            value = result;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * getValue returns the display label; for example, PRINT_AT_HOME gives Print At Home.
     */
    public enum EntryType {
        BARCODE("Barcode"),
        CREDIT_CARD("Credit Card"),
        PICK_UP_INFO("Pick-up Info"),
        PRINT_AT_HOME("Print At Home"),
        SENT_BY_MAIL("Sent by Mail"),
        PRESENCE("Presence"),
        PDF("PDF");

        private String value;

        EntryType(String result) {
            value = result;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Common base for the property classes. Each subclass inherits token, which Gson writes under
     * the key token next to the subclass fields.
     */
    public abstract static class AnalyticProperties {

        @SerializedName("token")
        public String token;

        public AnalyticProperties() {

        }
    }
}
