/*
 * Maps the transfer-details JSON array to and from lists of TmxTransferDetailItem with Gson. Each
 * item carries transfer metadata, a recipient and a list of Ticket objects, and Gson binds the
 * fields through their SerializedName keys. Ticket also derives a display seat id and a numeric
 * seat number. seatsComparator uses that seat number to order tickets by seat.
 */
package com.dranotix.tickets.transfer;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class TmxTransferDetailsResponseBody {
    // CHECKSTYLE.OFF: VisibilityModifier
    @Nullable
    public static List<TmxTransferDetailItem> fromJson(String jsonStringToReferenceHashSet) {
        // Gson returns null when the input is null, so callers must handle a null list as well as
        // an empty one.
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, which erasure would
        // otherwise lose, so the elements come back as TmxTransferDetailItem and not as generic
        // maps.
        return gson.fromJson(jsonStringToReferenceHashSet,
                new TypeToken<List<TmxTransferDetailItem>>() {
                }.getType());
    }

    public static final class TmxTransferDetailItem implements Serializable {

        @SerializedName("transfer_id")
        @Nullable
        private String transferId;

        @SerializedName("transfer_date")
        @Nullable
        private String transferDate;

        @SerializedName("expiration_date")
        @Nullable
        private String expirationDate;

        @SerializedName("status")
        @Nullable
        private String status;

        @SerializedName("ticket_count")
        private int ticketCount;

        @SerializedName("tickets")
        @Nullable
        private List<Ticket> tickets = new ArrayList<>();

        @SerializedName("recipient")
        @Nullable
        private Recipient mRecipient = new Recipient();


        @SerializedName("row_label")
        @Nullable
        private String rowLabel = "";

        @SerializedName("section_label")
        @Nullable
        private String sectionLabel = "";

        @SerializedName("start_seat_number")
        @Nullable
        private String startSeatNumber = "";

        @SerializedName("end_seat_number")
        @Nullable
        private String endSeatNumber = "";

        /**
         * No SerializedName is given, so Gson reads and writes this field under its Java name
         * "mRefOrderId". It is normally filled in through setRefOrderId and not by the server
         * payload.
         */
        private String mRefOrderId;

        @Nullable
        public String getEndSeatNumber() {
            return endSeatNumber;
        }

        @Nullable
        public String getExpirationDate() {
            return expirationDate;
        }

        public Recipient getRecipient() {
            return mRecipient;
        }

        public String getRefOrderId() {
            return mRefOrderId;
        }

        @Nullable
        public String getRowLabel() {
            return rowLabel;
        }

        @Nullable
        public String getSectionLabel() {
            return sectionLabel;
        }

        @Nullable
        public String getStartSeatNumber() {
            return startSeatNumber;
        }

        @Nullable
        public String getStatus() {
            return status;
        }

        public int getTicketCount() {
            return ticketCount;
        }

        @Nullable
        public List<Ticket> getTickets() {
            return tickets;
        }

        @Nullable
        public String getTransferDate() {
            return transferDate;
        }

        @Nullable
        public String getTransferId() {
            return transferId;
        }

        public void setExpirationDate(@Nullable String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setRecipient(Recipient recipient) {
            mRecipient = recipient;
        }

        public void setRefOrderId(String refOrderId) {
            mRefOrderId = refOrderId;
        }

        public void setStatus(@Nullable String status) {
            this.status = status;
        }

        public void setTicketCount(int ticketCount) {
            this.ticketCount = ticketCount;
        }

        public void setTickets(@Nullable List<Ticket> tickets) {
            this.tickets = tickets;
        }

        public void setTransferDate(@Nullable String transferDate) {
            this.transferDate = transferDate;
        }

        public void setTransferId(@Nullable String transferId) {
            this.transferId = transferId;
        }

        /**
         * Recipient fields are public and bound to first_name, last_name and email.
         */
        public final class Recipient implements Serializable {

            private static final long serialVersionUID = 1409902175734816595L;

            @SerializedName("first_name")
            @Nullable
            public String mFirstName;

            @SerializedName("last_name")
            @Nullable
            public String mLastName;

            @SerializedName("email")
            @Nullable
            public String mEmail;
        }

        /**
         * One ticket within a transfer. Host tickets carry their own seat_id, while the other
         * tickets get an id built from their labels.
         */
        public static final class Ticket implements Serializable {

            @SerializedName("event_id")
            @Nullable
            private String eventId;

            @SerializedName("event_name")
            @Nullable
            private String eventName;

            @SerializedName("is_host_ticket")
            private boolean isHostTicket;

            @SerializedName("order_id")
            @Nullable
            private String orderId;

            @SerializedName("row_label")
            @Nullable
            private String rowLabel;

            @SerializedName("seat_id")
            @Nullable
            private String seatId;

            @SerializedName("seat_label")
            @Nullable
            private String seatLabel;

            @SerializedName("section_label")
            @Nullable
            private String sectionLabel;

            /**
             * The price is a primitive int, so a missing ticket_price reads as 0.
             */
            @SerializedName("ticket_price")
            private int ticketPrice;

            /**
             * seatType has no SerializedName, so Gson uses the key "seatType". It starts as an
             * empty string, and getSeatType returns that string until setSeatType changes it.
             */
            String seatType = "";

            /**
             * For a host ticket the server seat_id is returned as is. Otherwise the id is built as
             * section-row-seat: section "101", row "B" and seat "7" give "101-B-7". A null part is
             * formatted as the text "null".
             */
            public String getSeatId() {
                if (isHostTicket) {
                    return seatId;
                } else {
                    return String.format("%s-%s-%s", sectionLabel, rowLabel, seatLabel);
                }

            }

            /**
             * Parses seatLabel as an int for sorting. "12" gives 12. Null, empty and non-numeric
             * labels such as "12A" all give 0. A label such as "-3" gives -3.
             */
            int getTicketSeatNumber() {
                int seatNumber = 0;
                if (!TextUtils.isEmpty(seatLabel)) {
                    try {
                        seatNumber = Integer.parseInt(seatLabel);
                    } catch (NumberFormatException e) {
                        // Invalid seat number, return 0
                    }
                }
                return seatNumber;
            }

            @Nullable
            public String getEventId() {
                return eventId;
            }

            @Nullable
            public String getEventName() {
                return eventName;
            }

            public Boolean getIsHostTicket() {
                return isHostTicket;
            }

            @Nullable
            public String getOrderId() {
                return orderId;
            }

            @Nullable
            public String getRowLabel() {
                return rowLabel;
            }

            @Nullable
            public String getSeatLabel() {
                return seatLabel;
            }

            public String getSeatType() {
                return seatType;
            }

            @Nullable
            public String getSectionLabel() {
                return sectionLabel;
            }

            public int getTicketPrice() {
                return ticketPrice;
            }

            public void setEventId(@Nullable String eventId) {
                this.eventId = eventId;
            }

            public void setEventName(@Nullable String eventName) {
                this.eventName = eventName;
            }

            public void setIsHostTicket(Boolean isHostTicket) {
                this.isHostTicket = isHostTicket;
            }

            public void setOrderId(@Nullable String orderId) {
                this.orderId = orderId;
            }

            public void setRowLabel(@Nullable String rowLabel) {
                this.rowLabel = rowLabel;
            }

            public void setSeatId(@Nullable String seatId) {
                this.seatId = seatId;
            }

            public void setSeatLabel(@Nullable String seatLabel) {
                this.seatLabel = seatLabel;
            }

            public void setSeatType(String seatType) {
                this.seatType = seatType;
            }

            public void setSectionLabel(@Nullable String sectionLabel) {
                this.sectionLabel = sectionLabel;
            }

            public void setTicketPrice(Integer ticketPrice) {
                this.ticketPrice = ticketPrice;
            }

            /**
             * Sorts tickets in ascending numeric seat order. Unparsable labels count as 0, so they
             * tie with each other and come before every positive seat. For example, labels "10",
             * "2" and "GA" sort as "GA", "2", "10".
             */
            public static Comparator<Ticket> seatsComparator = new Comparator<Ticket>() {
                @Override
                public int compare(Ticket seat1, Ticket seat2) {
                    int seatNumber = seat1.getTicketSeatNumber();
                    int seatNumber2 = seat2.getTicketSeatNumber();

                    if (seatNumber < seatNumber2) {
                        return -1;
                    } else if (seatNumber == seatNumber2) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            };
        }

    }

    /**
     * Serializes with Gson's field names, so the result uses the same SerializedName keys that
     * fromJson reads. It also includes the unannotated fields under their Java names.
     */
    public static String toJson(List<TmxTransferDetailItem> listOfTransferDetails) {
        Gson gson = new Gson();
        return gson.toJson(listOfTransferDetails);
    }
}
