/*
 * Describes the JSON shape of a posting-details response and turns a JSON array of postings into
 * Java objects with Gson. fromJson parses the whole text into a list of TmxPostingItem, each
 * nesting an event, four prices, seat descriptions, a section/row/ticket tree and a flat ticket
 * list. Gson fills fields by the keys in @SerializedName, not by the Java names, so renaming a
 * Java field is harmless but changing an annotation changes which JSON key is read. Every nested
 * type is Serializable, so a whole item can go through Java serialization. The copy constructor
 * gives a second item whose seat-description and section lists can change on their own.
 */
package com.dranotix.tickets.resale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dranotix.tickets.util.Log;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson models for posting details responses.
 */
public final class TmxPostingDetailsResponseBody {

    /**
     * Log tag: the fully qualified class name, used for parse-failure messages.
     */
    private static final String className = TmxPostingDetailsResponseBody.class.getName();

    @Nullable
    public static List<TmxPostingItem> fromJson(String data) {
        // Stays null unless Gson returns a value, so a syntax error yields null rather than an
        // empty list.
        List<TmxPostingItem> tmxPostingItems = null;
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List<TmxPostingItem> element type that
        // erasure would lose; with a raw List Gson would build generic maps instead of
        // TmxPostingItem objects.
        Type type = new TypeToken<List<TmxPostingItem>>() {}.getType();
        try {
            // Example: [{"posting_id":"p1","is_host":true}] gives one item whose getPostingId() is
            // p1 and isHost() is true. A null or empty data string gives null without an
            // exception.
            tmxPostingItems = gson.fromJson(data, type);
        } catch (JsonSyntaxException ex) {
            // Only JsonSyntaxException is caught, for instance a top-level object where the array
            // is expected or a fractional number for an int field; the message is logged and null
            // is returned.
            Log.e(className, "fromJson: " + ex.getMessage());
        }
        return tmxPostingItems;
    }

    /**
     * One posting; primitive fields stay false or 0 when their key is absent, and object fields
     * stay null.
     */
    public static final class TmxPostingItem implements Serializable {
        /**
         * Fixed serialization id, so compatible field changes do not make earlier serialized forms
         * unreadable.
         */
        private static final long serialVersionUID = -4997877566111155431L;
        @SerializedName("is_host")
        private boolean hostPostingItem;
        @SerializedName("is_archtics")
        private boolean archticsPostingItem;
        @SerializedName("event")
        @Nullable
        private Event event;
        @SerializedName("expiration_offset")
        @Nullable
        private String expirationOffset;
        @SerializedName("is_allow_splits")
        boolean isAllowSplits;
        /**
         * The four prices are separate Price objects whose amounts stay as text, so any arithmetic
         * needs the caller to parse them.
         */
        @SerializedName("payout_price")
        @Nullable
        private Price payoutPrice;
        @SerializedName("fee_price")
        @Nullable
        private Price feePrice;
        @SerializedName("ticket_price")
        @Nullable
        private Price ticketPrice;
        @SerializedName("buyer_price")
        @Nullable
        private Price buyerPrice;
        @SerializedName("pricing_model")
        @Nullable
        private String pricingModel;
        @SerializedName("posting_id")
        @Nullable
        private String postingId;
        @SerializedName("payout_method") @Nullable private String payoutMethod;
        /**
         * These lists stay null when their key is absent from the JSON, so callers must check
         * before iterating.
         */
        @SerializedName("seat_descriptions") @Nullable private List<SeatDescription> seatDescriptions = null;
        @SerializedName("sections") @Nullable private List<Section> sections = null;
        @SerializedName("status") @Nullable String status;
        @SerializedName("add_datetime") @Nullable String addDatetime;
        /**
         * Starts as an empty list because Gson runs this initializer through the no-argument
         * constructor, so a posting without a tickets key still has a non-null list; an explicit
         * JSON null replaces it with null.
         */
        @SerializedName("tickets") @Nullable private List<Ticket> tickets = new ArrayList<>();

        /**
         * Gson uses this constructor, which lets field initializers run; without a no-argument
         * constructor Gson would allocate the object without them and tickets would start null.
         */
        public TmxPostingItem() {}

        /**
         * Copies another item field by field. The event and the prices are shared references, so
         * changing a Price through one item shows in the other.
         */
        public TmxPostingItem(@NonNull TmxPostingItem tmxPostingItem) {
            hostPostingItem = tmxPostingItem.hostPostingItem;
            archticsPostingItem = tmxPostingItem.archticsPostingItem;
            event = tmxPostingItem.event;
            expirationOffset = tmxPostingItem.expirationOffset;
            isAllowSplits = tmxPostingItem.isAllowSplits;
            payoutPrice = tmxPostingItem.payoutPrice;
            feePrice = tmxPostingItem.feePrice;
            ticketPrice = tmxPostingItem.ticketPrice;
            buyerPrice = tmxPostingItem.buyerPrice;
            pricingModel = tmxPostingItem.pricingModel;
            postingId = tmxPostingItem.postingId;
            payoutMethod = tmxPostingItem.payoutMethod;
            // A new list even when the source has none, so the copy never holds null here; the
            // elements themselves are shared with the source.
            seatDescriptions = new ArrayList<>();
            if (tmxPostingItem.seatDescriptions != null) {
                seatDescriptions.addAll(tmxPostingItem.seatDescriptions);
            }
            sections = new ArrayList<>();
            if (tmxPostingItem.sections != null) {
                sections.addAll(tmxPostingItem.sections);
            }
            status = tmxPostingItem.status;
            addDatetime = tmxPostingItem.addDatetime;
        }

        public boolean isHost() {
            return hostPostingItem;
        }

        public boolean isArchtics() {
            return archticsPostingItem;
        }

        /**
         * A flat ticket entry; its price is a float, unlike the int in SectionTicket.
         */
        public static final class Ticket implements Serializable {
            @SerializedName("ticket_id") @Nullable public String ticketId;
            @SerializedName("seat_posting_id") @Nullable public String seatPostingId;
            @SerializedName("event_id") @Nullable public String eventId;
            @SerializedName("event_code") @Nullable public String eventCode;
            @SerializedName("event_name") @Nullable public String eventName;
            @SerializedName("order_id") @Nullable public String orderId;
            @SerializedName("section_label") @Nullable public String sectionLabel;
            @SerializedName("row_label") @Nullable public String rowLabel;
            @SerializedName("seat_label") @Nullable public String seatLabel;
            @SerializedName("barcode") @Nullable public String barcode;
            @SerializedName("barcode_url") @Nullable public String barcodeUrl;
            @SerializedName("ticket_price") public float ticketPrice;
            @SerializedName("ticket_type") @Nullable public String ticketType;
            @SerializedName("is_host_ticket") public boolean isHostTicket;
            @SerializedName("posting_id") @Nullable public String postingId;
            @SerializedName("posting_status") @Nullable public String postingStatus;
            @SerializedName("transfer_status") @Nullable public String transferStatus;
            @SerializedName("render_status") @Nullable public String renderStatus;
            @SerializedName("entry_gate") @Nullable public String entryGate;
        }

        /**
         * The amount is kept as the raw string from the server together with its currency.
         */
        public static final class Price implements Serializable {
            @SerializedName("amount") @Nullable public String amount;
            @SerializedName("currency") @Nullable public String currency;
        }

        /**
         * One seat description line; isRequired is false when the key is missing.
         */
        public static final class SeatDescription implements Serializable {
            @SerializedName("description") @Nullable public String description;
            @SerializedName("is_required") public boolean isRequired;
        }

        /**
         * Sections form a tree of section, then rows, then the tickets in each row, each level
         * carrying raw, formatted and label names.
         */
        public static final class Section implements Serializable {
            @SerializedName("section_name") @Nullable public String sectionName;
            @SerializedName("formatted_section_name") @Nullable public String formattedSectionName;
            @SerializedName("section_label") @Nullable public String sectionLabel;
            @SerializedName("rows") @Nullable public List<Row> rows = null;

            public static final class Row implements Serializable {
                @SerializedName("row_name") @Nullable public String rowName;
                @SerializedName("formatted_row_name") @Nullable public String formattedRowName;
                @SerializedName("tickets") @Nullable public List<SectionTicket> tickets = null;
                @SerializedName("row_label") @Nullable public String rowLabel;

                public static final class SectionTicket implements Serializable {
                    /**
                     * An int field: a JSON value such as 12.5 fails with JsonSyntaxException,
                     * which makes fromJson return null for the whole response.
                     */
                    @SerializedName("ticket_price") public int ticketPrice;
                    @SerializedName("ticket_id") @Nullable public String ticketId;
                    @SerializedName("entry_gate") @Nullable public String entryGate;
                    @SerializedName("is_host_ticket") public boolean isHostTicket;
                    @SerializedName("seat_label") @Nullable public String seatLabel;
                }
            }
        }

        /**
         * Event summary for the posting; hostEvent, large and ticketCount are false or 0 when
         * their keys are missing.
         */
        public static final class Event implements Serializable {
            @SerializedName("description") @Nullable public String description;
            @SerializedName("host_event") public boolean hostEvent;
            @SerializedName("archtics_event_id") @Nullable public String archticsEventId;
            @SerializedName("archtics_event_code") @Nullable public String archticsEventCode;
            @SerializedName("venue") @Nullable public Venue venue;
            @SerializedName("_large") public boolean large;
            @SerializedName("ticket_count") public int ticketCount;
            @SerializedName("event_date") @Nullable public EventDate eventDate;
            @SerializedName("event_type_name") @Nullable public String eventTypeName;
            @SerializedName("event_image") @Nullable public EventImage eventImage;
            @SerializedName("name") @Nullable public String name;

            public static final class Venue implements Serializable {
                @SerializedName("venue_id") @Nullable public String venueId;
                @SerializedName("name") @Nullable public String name;
                @SerializedName("address") @Nullable public Address address;
                @SerializedName("timezone") @Nullable public String timezone;
                @SerializedName("geolocation") @Nullable public Geolocation geolocation;

                public static final class Address implements Serializable {
                    @SerializedName("country") @Nullable public String country;
                }

                /**
                 * Coordinates are kept as strings exactly as sent, with no numeric parsing.
                 */
                public static final class Geolocation implements Serializable {
                    @SerializedName("latitude") @Nullable public String latitude;
                    @SerializedName("longitude") @Nullable public String longitude;
                    @SerializedName("altitude") @Nullable public String altitude;
                }

            }

            public static final class EventImage implements Serializable {
                @SerializedName("image_id") @Nullable public String imageId;
                @SerializedName("url") @Nullable public String url;
                @SerializedName("name") @Nullable public String name;
                @SerializedName("width") public int width;
                @SerializedName("height") public int height;
            }

            /**
             * Each override text pairs with its has-override flag; duration is 0 when the key is
             * missing.
             */
            public static final class EventDate implements Serializable {
                @SerializedName("date_override_text") @Nullable public String dateOverrideText;
                @SerializedName("time_override_text") @Nullable public String timeOverrideText;
                @SerializedName("has_date_override") public boolean hasDateOverride;
                @SerializedName("has_time_override") public boolean hasTimeOverride;
                @SerializedName("duration") public int duration;
            }
        }

        @Nullable
        public Event getEvent() {
            return event;
        }

        @Nullable
        public String getExpirationOffset() {
            return expirationOffset;
        }

        /**
         * Reads the is_allow_splits flag, false when that key was missing.
         */
        public boolean allowSplits() {
            return isAllowSplits;
        }

        @Nullable
        public Price getPayoutPrice() {
            return payoutPrice;
        }

        @Nullable
        public Price getFeePrice() {
            return feePrice;
        }

        @Nullable
        public Price getTicketPrice() {
            return ticketPrice;
        }

        @Nullable
        public Price getBuyerPrice() {
            return buyerPrice;
        }

        @Nullable
        public String getPricingModel() {
            return pricingModel;
        }

        @Nullable
        public String getPostingId() {
            return postingId;
        }

        @Nullable
        public String getPayoutMethod() {
            return payoutMethod;
        }

        /**
         * Returns the stored list itself, not a copy, so changes by the caller alter this item.
         */
        @Nullable
        public List<SeatDescription> getSeatDescriptions() {
            return seatDescriptions;
        }

        @Nullable
        public List<Section> getSections() {
            return sections;
        }

        @Nullable
        public String getStatus() {
            return status;
        }

        @Nullable
        public String getAddDatetime() {
            return addDatetime;
        }

        /**
         * Also the stored list; it is empty rather than null unless the JSON or setTickets set it
         * to null.
         */
        @Nullable
        public List<Ticket> getTickets() {
            return tickets;
        }

        /**
         * Stores the given reference without copying, so later changes to the passed list show
         * through getTickets().
         */
        public void setTickets(@Nullable List<Ticket> tickets) {
            this.tickets = tickets;
        }
    }
}
