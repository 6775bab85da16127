/*
 * Maps a tickets response to Java objects with Gson and back, and derives display values from each
 * ticket. fromJson builds the root object, which holds the tickets, polling orders, voided orders,
 * failed entries and alert messages. toJson writes the root object back out with the same field
 * keys. EventTicket methods read nested Delivery, BreakdownPrice and label data to build
 * entry-gate text, seat ids, VIP colors, face values and a delivery countdown. getFailed filters
 * the stored failed list in place, so it changes what later calls and toJson see.
 */
package com.dranotix.tickets.event_tickets;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.dranotix.tickets.common.TmxAlertMessageResponseObject;
import com.dranotix.tickets.eventlist.TmxEventListResponseBody;
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody;
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody;
import com.dranotix.tickets.util.Log;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lists declared at the end of this class start as empty ArrayLists. The no-argument
 * constructor runs those initializers, so a key missing from the JSON leaves an empty list rather
 * than null.
 */
public final class TmxEventTicketsResponseBody {

  /**
   * Holds the fan_info block of a ticket: an id, name parts, a title and an email, each of which
   * may be null. No method in this document reads these fields.
   */
  public static final class FanInfo implements Serializable {
    private static final long serialVersionUID = 798245196308038108L;
    @SerializedName(value = "id") @Nullable String id;
    @SerializedName(value = "firstName") @Nullable String firstName;
    @SerializedName(value = "lastName") @Nullable String lastName;
    @SerializedName(value = "title") @Nullable String title;
    @SerializedName(value = "email") @Nullable String email;
  }

  /**
   * Holds the host_branding block: header and sponsor image strings, a terms title and a
   * label_color object of three int components. Each part is null when its key is absent.
   */
  public static final class HostBranding implements Serializable {
    private static final long serialVersionUID = -7317713682288914976L;

    static final class LabelColor implements Serializable {
      int r;
      int g;
      int b;
    }

    @SerializedName(value = "header_image") @Nullable String headerImage;
    @SerializedName(value = "sponsor_image") @Nullable String sponsorImage;
    @SerializedName(value = "terms_title") @Nullable String termsTitle;
    @SerializedName(value = "label_color") @Nullable LabelColor labelColor;
  }

  /**
   * One entry of ticket_price_breakdown. The type string is what getOriginalFaceValue matches
   * against FACE_VALUE, and the amount is a double that toPrice converts.
   */
  public static final class BreakdownPrice implements Serializable {
    private static final long serialVersionUID = 2660466059486646343L;
    @SerializedName(value = "currency") String currency;
    @SerializedName(value = "amount") double amount;
    @SerializedName(value = "type") String type;
    @SerializedName(value = "description") String description;

    /**
     * This constructor leaves type null, so a breakdown built here is never picked by
     * getOriginalFaceValue. It only becomes a face value if Gson fills the type from JSON.
     */
    public BreakdownPrice(String aCurrency, double aAmount, String aDescription) {
      currency = aCurrency;
      amount = aAmount;
      description = aDescription;
    }

    public double getAmount() {
      return amount;
    }

    public String getCurrency() {
      return currency;
    }

    public String getDescription() {
      return description;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    /**
     * Builds a new Price on each call. Example: amount 19.99 gives the amount string "19.99" and
     * amountInCents 1999.
     */
    public Price toPrice() {
      Price price = new Price();
      price.currency = currency;
      price.amount = String.valueOf(amount);
      // Rounding before the cast matters. 19.99 * 100 is 1998.9999999999998 in double, which a
      // plain int cast would truncate to 1998.
      price.amountInCents = (int) Math.round(amount * 100);
      return price;
    }
  }
  public enum PassType {
    Nfc,
    Barcode
  }

  /**
   * Price keeps the amount as a string and the cents as an int. It is filled by Gson, by the two
   * constructors or by BreakdownPrice.toPrice.
   */
  public static final class Price implements Serializable {
    private static final long serialVersionUID = 5600796456422503742L;

    /**
     * This constructor leaves amountInCents at 0, so toJSON writes 0 cents unless the field is set
     * afterwards.
     */
    public Price(@Nullable String  currency, String amount) {
      this.currency = currency;
      this.amount = amount;
    }

    @Nullable
    @SerializedName(value = "currency") public String currency;
    @SerializedName(value = "amount") public String amount;
    @SerializedName(value = "amountInCents") public int amountInCents;

    /**
     * Writes the amount, currency and amountInCents keys. A JSONException is logged and the partly
     * filled object is still returned, so callers never see an exception from this method.
     */
    public JSONObject toJSON() {
      JSONObject json = new JSONObject();
      try {
        json.put("amount", amount);
        json.put("currency", currency);
        json.put("amountInCents", amountInCents);
      } catch (JSONException ex) {
        Log.e(TmxEventTicketsResponseBody.getTag(),
            "JSON Error exporting Price to JSON " + ex.getMessage());
      }
      return json;
    }
    /**
     * The no-argument constructor used by toPrice and by Gson leaves currency and amount null and
     * the cents at 0.
     */
    public Price() {}
  }

  /**
   * One entry of seat_attributes, holding a type, a display label and a value. The getters return
   * them unchanged and may return null.
   */
  public static final class SeatAttributes implements Serializable {
    private static final long serialVersionUID = 1677909676110849939L;
    @SerializedName(value = "type") @Nullable String type;
    @SerializedName(value = "label") @Nullable String label;
    @SerializedName(value = "value") @Nullable String value;

    public String getLabel() {
      return label;
    }

    public String getValue() {
      return value;
    }
  }

  /**
   * One entry of the errors list inside a failed entry's response_body. getFailed reads only the
   * description of the first entry.
   */
  public static final class PrefetchError implements Serializable {
    private static final long serialVersionUID = 954058946577234595L;
    @SerializedName(value = "error_code") @Nullable int errorCode;
    @SerializedName(value = "fields") @Nullable List<String> fields;
    @SerializedName(value = "description") @Nullable String description;
  }
  /**
   * The response_body of a failed entry: a status code, a description and the list of errors that
   * getFailed inspects.
   */
  public static final class ResponseBody implements Serializable {
    private static final long serialVersionUID = 954058649675642395L;
    @SerializedName(value = "status_code") @Nullable public int statusCode;
    @SerializedName(value = "description") @Nullable public String description;
    @SerializedName(value = "errors") @Nullable List<PrefetchError> errors;
  }
  /**
   * One entry of the failed list. The refId comes from the param_ref key, and responseBody may be
   * null when the key is absent.
   */
  public static final class FailedTicket implements Serializable {
    private static final long serialVersionUID = 954579708525642395L;
    @SerializedName(value = "message") String errorMessage;
    @SerializedName(value = "service") public String service;
    @SerializedName(value = "operation") public String operation;
    @SerializedName(value = "param_ref") public String refId;
    @SerializedName(value = "exception") String exception;
    @SerializedName(value = "response_body") @Nullable public ResponseBody responseBody;
  }
  /**
   * Holds the resale posting block: four optional Price objects, the posting id, the payout method
   * and the time it was added.
   */
  public static final class Posting implements Serializable {
    private static final long serialVersionUID = 982891803468089499L;
    @SerializedName(value = "is_host") boolean isHost;
    @SerializedName(value = "is_archtics") boolean isArchtics;
    @SerializedName(value = "payout_price") @Nullable Price payoutPrice;
    @SerializedName(value = "fee_price") @Nullable Price feePrice;
    @SerializedName(value = "ticket_price") @Nullable Price ticketPrice;
    @SerializedName(value = "buyer_price") @Nullable Price buyerPrice;
    @SerializedName(value = "posting_id") @Nullable String postingId;
    @SerializedName(value = "payout_method") @Nullable String payoutMethod;
    @SerializedName(value = "add_datetime") @Nullable String addDatetime;

    /**
     * Two postings are equal only when the other posting's id is non-null and matches this one's.
     * Prices, flags and the other fields are ignored.
     */
    @Override
    public boolean equals(Object otherObject) {
      if (otherObject == null) {
        return false;
      }
      if (otherObject instanceof Posting) {
        Posting otherPostingItem = (Posting) otherObject;
        return otherPostingItem.postingId != null
                && otherPostingItem.postingId.equals(this.postingId);
      }
      return false;
    }

    @Nullable
    public String getPostingId() {
      return postingId;
    }

    @Override
    public int hashCode() {
      // Hashes only postingId, matching equals. A null id hashes to 0.
      return Objects.hashCode(postingId);
    }
  }
  /**
   * One entry of more_actions: a url, a type and the label shown on its button.
   */
  public static final class TicketAction implements Serializable {
    private static final long serialVersionUID = -5096201854976989216L;
    @SerializedName(value = "url") String url;
    @SerializedName(value = "type") String type;
    @SerializedName(value = "button_label") String buttonLabel;
  }
  /**
   * Holds the delivery block of a ticket: the delivery type and status, barcode data, description
   * lines, wallet pass data and rotating-entry data. The getters expose these fields as they are,
   * while EventTicket combines them into derived values.
   */
  public static final class Delivery implements Serializable {
    private static final long serialVersionUID = -530356504545235651L;

    /**
     * Holds the pass_data block. Its platform part, read from the "android" key, carries the
     * wallet jwt and the binding and added-to-wallet flags.
     */
    static final class PassData implements Serializable {
      private static final long serialVersionUID = -9022550452895435611L;

      static final class Platform implements Serializable {
        private static final long serialVersionUID = -530356503961235651L;

        String getAndroidWalletJwt() {
          return androidWalletJwt;
        }

        @SerializedName(value = "jwt") String androidWalletJwt;
        @SerializedName(value = "binding_required") boolean bindingRequired;
        @SerializedName(value = "addedToWallet") boolean addedToWallet;
      }

      @SerializedName(value = "presenceEnabled") boolean mPresenceEnabled;
      @SerializedName(value = "android") Platform mPlatform;
    }

    public enum DeliveryStatus {
      DISABLED,
      PENDING,
      DELAYED,
      FULFILLED
    }

    @SerializedName(value = "type") @Nullable String mType;
    @SerializedName(value = "tracking_number") @Nullable String mUPSTrackingNumber;
    @SerializedName(value = "barcode") @Nullable private String mBarcode;
    @SerializedName(value = "barcode_url") @Nullable private String mBarcodeUrl;
    @SerializedName(value = "status") @Nullable String mThirdPartyStatus;
    @SerializedName(value = "delivery_date") @Nullable String mDeliveryDate;
    @SerializedName(value = "third_party_url") @Nullable String mThirdPartyUrl;
    @SerializedName(value = "pass_data") @Nullable PassData mPassData;
    @SerializedName(value = "methods") @Nullable List<String> methods;
    @SerializedName(value = "display_message") String displayMessage;
    @SerializedName(value = "description_line1") String descriptionLine1;
    @SerializedName(value = "description_line2") String descriptionLine2;
    @SerializedName(value = "description_line3") String descriptionLine3;
    @SerializedName(value = "segment_type") String segmentType;
    @SerializedName(value = "secure_token") String secureToken;
    @SerializedName(value = "otp_message") String otpMessage;
    /**
     * mStreamUrl defaults to the empty string, so it stays "" when the key is absent or when
     * setBarcode creates a Delivery.
     */
    @SerializedName(value = "stream_url") String mStreamUrl = "";
    /**
     * A single static formatter is shared by every ticket, and
     * EventTicket.getDurationToDeliveryDate is the only caller shown. The trailing Z in the
     * pattern expects a numeric offset such as +0000 after the seconds.
     */
    private static final DateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

    static {
      // Runs once when the class loads, before any use of the formatter, and sets UTC as its time
      // zone.
      dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Returns false when pass_data or its android block is missing. Otherwise it returns the
     * block's binding_required flag.
     */
    boolean getBindingRequired() {
      if (mPassData != null && mPassData.mPlatform != null) {
        return mPassData.mPlatform.bindingRequired;
      }
      return false;
    }

    @Nullable
    public String getDeliveryDate() {
      return mDeliveryDate;
    }

    /**
     * Returns only the first description line, whereas EventTicket.getEntryGate joins all three
     * lines.
     */
    @Nullable
    public String getDeliveryDescription() {
      return descriptionLine1;
    }

    @Nullable
    public String getDeliveryStatus() {
      return mThirdPartyStatus;
    }

    @Nullable
    public String getDeliveryType() {
      return mType;
    }

    @Nullable
    public List<String> getMethods() {
      return methods;
    }

    /**
     * Returns an android wallet jwt or null.
     */
    @Nullable
    public String getAndroidWalletJwt() {
      // Returns null when pass_data, its android block or the jwt inside it is absent.
      if (mPassData != null && mPassData.mPlatform != null) {
        return mPassData.mPlatform.getAndroidWalletJwt();
      }
      return null;
    }

  }
  /**
   * One entry of host_polling_order_ids: a polling url, a wait value and an order id.
   */
  public static final class HostPollingOrder implements Serializable {
    private static final long serialVersionUID = -8845797085256353972L;
    @SerializedName(value = "polling_url") @Nullable String mPollingUrl;
    @SerializedName(value = "wait") int mWait;
    @SerializedName(value = "order_id") @Nullable String mOrderId;
  }

  public static final class EventTicket implements Serializable {
    static final long serialVersionUID = 48351284523426845L;
    /**
     * Seat labels bundled with this ticket.
     */
    public List<String> mBundledSeatLabelList = new ArrayList<>();

    /**
     * Stays false when the key is absent, because a boolean field keeps its default.
     */
    @SerializedName(value = "mfa_on_view_barcode_enabled")
    boolean isMfaOnViewBarcodeEnabled ;

    /**
     * Return list of ticket ids matching given eventId.
     * @param ticketEventId id of event that is used to fetch list of ticket ids which shares
     *                      same event id.
     * @return List of Strings
     */
    public static List<String> getTicketIdsWithSameEventId(
        @Nullable String ticketEventId, @Nullable List<EventTicket> tickets) {
      // Always returns a new list. It is empty when either argument is null or empty or when
      // nothing matches. Event ids match case-insensitively, input order is kept, and a matching
      // ticket with a null ticket id adds a null entry.
      List<String> ticketIdsList = new ArrayList<>();
      if (ticketEventId != null && !ticketEventId.isEmpty()
          && tickets != null && tickets.size() != 0) {
        for (EventTicket ticket : tickets) {
          String eventId = ticket.getEventId();
          if (null != eventId && eventId.equalsIgnoreCase(ticketEventId)) {
            ticketIdsList.add(ticket.mTicketId);
          }
        }
      }
      return ticketIdsList;
    }

    @Override
    public boolean equals(Object otherObject) {
      if (otherObject == null) {
        return false;
      }
      if (!(otherObject instanceof EventTicket)) {
        return false;
      }
      EventTicket otherTicket = (EventTicket) otherObject;
      // Each field is compared on both tickets, so a null matches only a null. The ticket price is
      // compared with Float.compare.
      if (!Objects.equals(mEventId, otherTicket.mEventId)) {
        return false;
      }
      if (!Objects.equals(mTicketId, otherTicket.mTicketId)) {
        return false;
      }
      if (!Objects.equals(mSeatLabel, otherTicket.mSeatLabel)) {
        return false;
      }
      if (!Objects.equals(mSeatId, otherTicket.mSeatId)) {
        return false;
      }
      if (!Objects.equals(mSeatType, otherTicket.mSeatType)) {
        return false;
      }
      if (!Objects.equals(mSectionLabel, otherTicket.mSectionLabel)) {
        return false;
      }
      if (!Objects.equals(mRowLabel, otherTicket.mRowLabel)) {
        return false;
      }
      if (!Objects.equals(mTicketType, otherTicket.mTicketType)) {
        return false;
      }
      if (Float.compare(mTicketPrice, otherTicket.mTicketPrice) != 0) {
        return false;
      }
      if (!Objects.equals(mOrderStatus, otherTicket.mOrderStatus)) {
        return false;
      }
      if (!Objects.equals(mTransferStatus, otherTicket.mTransferStatus)) {
        return false;
      }
      if (!Objects.equals(mPostingStatus, otherTicket.mPostingStatus)) {
        return false;
      }
      if (!Objects.equals(mEventCode, otherTicket.mEventCode)) {
        return false;
      }
      if (!Objects.equals(mSeatTransferId, otherTicket.mSeatTransferId)) {
        return false;
      }
      if (!Objects.equals(mSeatPostingId, otherTicket.mSeatPostingId)) {
        return false;
      }
      if (!Objects.equals(mPostingId, otherTicket.mPostingId)) {
        return false;
      }
      return Objects.equals(mOrderId, otherTicket.mOrderId);
    }

    /**
     * Returns the milliseconds from now until the delivery date. It returns -1 when there is no
     * delivery, the date is empty or parsing fails. Example: a date two hours ahead gives about
     * 7,200,000, while a date already past gives a negative number.
     */
    public long getDurationToDeliveryDate() {
      long durationInMillis = -1L;

      if (mDelivery != null && !TextUtils.isEmpty(mDelivery.getDeliveryDate())) {
        try {
          long nowInMillis = System.currentTimeMillis();
          if (mDelivery.mDeliveryDate != null) {
            // A string that does not fit the shared pattern throws ParseException. That exception
            // is logged below and leaves the result at -1.
            long deliveryDateMs = Delivery.dateFormat.parse(mDelivery.mDeliveryDate).getTime();
            durationInMillis = deliveryDateMs - nowInMillis;
          }
        } catch (ParseException ex) {
          Log.e(TmxEventTicketsResponseBody.getTag(),
              "getDurationToDeliveryDate: Error parsing time", ex);
        }
      }
      return durationInMillis;
    }

    /**
     * Never returns null. It joins the non-empty delivery description lines and falls back to
     * entry_gate only when those lines give no text.
     */
    @NonNull
    public String getEntryGate() {
      StringBuilder entryGate = new StringBuilder();
      Delivery delivery = getDelivery();
      if (delivery != null) {
        // When all three description lines are empty, this whole block is skipped and the result
        // is decided by the fallback below.
        if (!(TextUtils.isEmpty(delivery.descriptionLine1)
            && TextUtils.isEmpty(delivery.descriptionLine2) && TextUtils.isEmpty(
            delivery.descriptionLine3))) {
          if (!TextUtils.isEmpty(delivery.descriptionLine1) && delivery.descriptionLine1 != null) {
            entryGate.append(delivery.descriptionLine1);
          }

          if (!TextUtils.isEmpty(delivery.descriptionLine2) && delivery.descriptionLine2 != null) {
            // A separator is added only if text already exists, so empty lines leave no gaps.
            // Example: "Gate A", "" and "Door 4" become "Gate A", a line separator, then "Door 4".
            if (!TextUtils.isEmpty(entryGate)) {
              entryGate.append(System.lineSeparator());
            }
            entryGate.append(delivery.descriptionLine2);
          }

          if (!TextUtils.isEmpty(delivery.descriptionLine3) && delivery.descriptionLine3 != null) {
            if (!TextUtils.isEmpty(entryGate)) {
              entryGate.append(System.lineSeparator());
            }
            entryGate.append(delivery.descriptionLine3);
          }
        }
      }

      // Uses entry_gate only when the description lines produced nothing. A null entry_gate gives
      // "".
      if (entryGate.toString().isEmpty()) {
        entryGate.append(mEntryGate == null ? "" : mEntryGate);
      }

      return entryGate.toString();
    }

    /**
     * Scans the breakdown in order and returns a new Price from the first entry whose type is
     * exactly "FACE_VALUE". It returns null when there is no breakdown or no such entry.
     */
    @Nullable
    public Price getOriginalFaceValue() {
      if (mTicketPriceBreakdown == null) {
        return null;
      }
      for (BreakdownPrice breakdownPrice : mTicketPriceBreakdown) {
        if ("FACE_VALUE".equals(breakdownPrice.type)) {
          return breakdownPrice.toPrice();
        }
      }

      return null;
    }

    /**
     * When the list is null, a new empty list is stored on the ticket and returned. Callers always
     * get the ticket's live list, so anything they add stays on the ticket.
     */
    @NonNull
    public List<PostingPolicyBody> getPostingPolicyTickets() {
      if ( mPostingPolicyTickets != null ) {
        return mPostingPolicyTickets;
      } else {
        mPostingPolicyTickets = new ArrayList<>();
        return mPostingPolicyTickets;
      }
    }

    /**
     * A host ticket returns its seat posting id, which may be null. Any other ticket returns
     * section, row and seat joined by dashes, for example "101-F-12", and String.format prints a
     * null part as "null".
     */
    String getSeatId() {
      if (mIsHostTicket) {
        return mSeatPostingId;
      }
      return String.format("%s-%s-%s", mSectionLabel, mRowLabel, mSeatLabel);
    }

    /**
     * Parses the seat label as an int. Example: "12" gives 12, while "12A", an empty label or a
     * null label all give 0.
     */
    public int getTicketSeatNumber() {
      if (!TextUtils.isEmpty(mSeatLabel)) {
        try {
          return Integer.parseInt(mSeatLabel);
        } catch (NumberFormatException exception) {
          return 0;
        }
      }
      return 0;
    }

    /**
     * Builds the same section-row-seat string as getSeatId, but a host ticket returns its seat
     * transfer id instead.
     */
    String getTransferSeatId() {
      if (mIsHostTicket) {
        return mSeatTransferId;
      }
      return String.format("%s-%s-%s", mSectionLabel, mRowLabel, mSeatLabel);
    }

    /**
     * The VIP color from the server, or white by default.
     * @return parsed color from server, Color.WHITE if none is set, or Color.RED if it
     *         cannot be parsed
     */
    @ColorInt public int getVipColor() {
      // A null or empty vip_color gives white.
      if (TextUtils.isEmpty(vipColor)) {
        return Color.WHITE;
      }
      // The added "#" is written back to the field, so later calls do not add it again. Example:
      // "FF8800" becomes "#FF8800" before parsing.
      if (!vipColor.startsWith("#")) {
        vipColor = "#" + vipColor;
      }
      // Any exception from parsing is logged, and red is returned in its place.
      try {
        return Color.parseColor(vipColor);
      } catch (Exception ex) {
        Log.e(getTag(), "Error parsing VIP color from server");
        return Color.RED;
      }
    }

    /**
     * True only when a delivery exists and its secure_token is non-null and non-empty.
     */
    boolean hasSecureToken() {
      return (mDelivery != null
          && mDelivery.secureToken != null && !mDelivery.secureToken.isEmpty());
    }

    @Override
    public int hashCode() {
      // Uses the same fields as equals. These fields are mutable, so a ticket changed while it is
      // a HashSet element or HashMap key can no longer be found there.
      return  Objects.hash(mEventId, mTicketId, mSeatLabel, mSeatId, mSeatType, mSectionLabel,
                           mRowLabel, mTicketType, mTicketPrice, mOrderStatus, mTransferStatus,
                           mPostingStatus, mEventCode, mSeatTransferId, mSeatPostingId,
                           mPostingId, mOrderId);
    }

    /**
     * A rotating barcode is shown if the render_status is "AVAILABLE", the delivery
     * segment type is rotating symbology and an OTP message is present.
     */
    public boolean isRotatingBarcode() {
      // The render status and the segment type are both compared without regard to case. The
      // segment type must equal the name of the ROTATING_SYMBOLOGY constant.
      return "AVAILABLE".equalsIgnoreCase(mRenderStatus)
              && mDelivery != null
              && mDelivery.segmentType != null
              && mDelivery.segmentType.equalsIgnoreCase(
              TmxTicketBarcodeModel.SegmentType.ROTATING_SYMBOLOGY.name())
              && !TextUtils.isEmpty(mDelivery.otpMessage);
    }

    /**
     * Creates an empty Delivery when none exists, so setting a barcode alone makes getDelivery
     * non-null. All other delivery fields of that new Delivery stay null.
     */
    public void setBarcode(String barcode) {
      if (mDelivery == null) {
        mDelivery = new Delivery();
      }
      mDelivery.mBarcode = barcode;
    }

    /**
     * Creates a Delivery in the same way as setBarcode before storing the barcode url.
     */
    public void setBarcodeUrl(String barcodeUrl) {
      if (mDelivery == null) {
        mDelivery = new Delivery();
      }
      mDelivery.mBarcodeUrl = barcodeUrl;
    }

    /**
     * Copies the current values into an immutable PostingPolicyBody. It always uses the seat
     * posting id, even for non-host tickets. The face value comes from getOriginalFaceValue and
     * may be null.
     */
    public PostingPolicyBody toPostingPolicyBody() {
      return new PostingPolicyBody(mSeatPostingId,
                                          mSectionLabel,
                                          mRowLabel,
                                          mSeatLabel,
                                          getBarcode(),
                                          this.isSeatTypeGA(),
                                          getOriginalFaceValue());
    }
    @Nullable
    public String getBarcode() {
      // Returns null when the ticket has no delivery. setBarcode creates a delivery when it is
      // missing.
      return mDelivery != null ? mDelivery.mBarcode : null;
    }

    public String getBarcodeUrl() {
      return mDelivery != null ? mDelivery.mBarcodeUrl : null;
    }

    /**
     * Get Delivery object.
     * @return returns delivery object attached with the ticket
     */
    @Nullable
    public Delivery getDelivery() {
      return mDelivery;
    }

    /**
     * @return the Disco event id
     */

    @Nullable
    public String getDiscoEventId() {
      return mDiscoEventId;
    }

    public String getEventCPRStatus() {
      return mEventCPRStatus;
    }

    public String getEventId() {
      return mEventId;
    }

    public String getExchangeStatus() {
      return exchangeStatus;
    }

    public String getMoreActionsStatus() {
      return moreActionsStatus;
    }

    public List<String> getPriceCodes() {
      return mPriceCodes;
    }

    TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient getRecipient() {
      return mRecipient;
    }

    /**
     * returns ticket description.
     */
    @Nullable
    public String getTicketDescription() {
      return mTicketDescription;
    }

    /**
     * returns ticket lines.
     */
    @Nullable
    public List<String> getTicketLines() {
      return mTicketLines;
    }

    /**
     * Returns ticket price.
     */
    public float getTicketPrice() {
      return mTicketPrice;
    }

    public List<BreakdownPrice> getTicketPriceBreakdown() {
      return mTicketPriceBreakdown;
    }

    public String getVipText() {
      return vipText;
    }

    /**
     * Returns whether the Ticket is a HOST ticket or not.
     * @return boolean
     */
    public boolean isHostTicket() {
      return mIsHostTicket;
    }

    /**
     * True only when the delivery status is DELAYED, in any case, and the delivery date is null or
     * empty.
     */
    boolean isInDelayedStatus() {
      return mDelivery != null
          && "DELAYED".equalsIgnoreCase(mDelivery.getDeliveryStatus())
          && TextUtils.isEmpty(mDelivery.getDeliveryDate());
    }

    public boolean isMfaOnViewBarcodeEnabled() {
      return isMfaOnViewBarcodeEnabled;
    }

    /**
     * Requires the exact uppercase seat_type "GA". The general_admission flag is not consulted.
     */
    public boolean isSeatTypeGA() {
      return mSeatType != null && mSeatType.equals("GA");
    }

    boolean isSuperbowl() {
      // Compares the delivery type "WILLCALL" with exact case, unlike isThirdPartyType, which
      // ignores case.
      return mDelivery != null && "WILLCALL".equals(mDelivery.mType);
    }

    boolean isThirdPartyType() {
      return mDelivery != null && "THIRDPARTY".equalsIgnoreCase(mDelivery.getDeliveryType());
    }

    /**
     * Sets the price codes.
     * @param priceCodes The price codes, can be null
     */
    public void setPriceCodes(@Nullable List<String> priceCodes) {
      this.mPriceCodes = priceCodes;
    }

    void setRecipient(TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient recipient) {
      mRecipient = recipient;
    }

    public void setTicketPriceBreakdown(List<BreakdownPrice> ticketPriceBreakdown) {
      mTicketPriceBreakdown = ticketPriceBreakdown;
    }

    private List<PostingPolicyBody> mPostingPolicyTickets = new ArrayList<>();

    @SerializedName(value = "posting_status")
    @Nullable
    public String mPostingStatus;

    @SerializedName(value = "event_name")
    @Nullable
    public String mEventName;

    /**
     * mMinPrice and mMaxPrice carry no annotation, so Gson maps them to JSON keys spelled as the
     * field names.
     */
    public int mMinPrice;

    public int mMaxPrice;

    @SerializedName(value = "event_id")
    @Nullable
    public String mEventId;

    @SerializedName(value = "disco_event_id")
    @Nullable
    public String mDiscoEventId;

    @SerializedName(value = "terms_and_conditions")
    @Nullable
    public String mTerms;

    @SerializedName(value = "ticket_id")
    @Nullable
    public String mTicketId;

    @SerializedName(value = "seat_label")
    @Nullable
    public String mSeatLabel;

    @SerializedName(value = "seat_id")
    @Nullable
    String mSeatId;

    @SerializedName(value = "seat_type")
    @Nullable
    public String mSeatType;

    @SerializedName(value = "section_label")
    @Nullable
    public String mSectionLabel;
    @SerializedName(value = "row_label")
    @Nullable
    public String mRowLabel;
    @SerializedName(value = "general_admission")
    @Nullable
    public boolean mGeneralAdmission;
    @SerializedName(value = "entry_gate")
    @Nullable
    String mEntryGate;
    @SerializedName(value = "event_code")
    @Nullable
    public String mEventCode;

    @SerializedName(value = "is_host_ticket")
    public boolean mIsHostTicket;
    @SerializedName(value = "order_id")
    @Nullable
    public String mOrderId;
    @SerializedName(value = "order_source")
    @Nullable
    public String mOrderSource;
    @SerializedName(value = "orders_api")
    boolean mOrdersApi;

    @SerializedName(value = "encoded_order_id")
    @Nullable
    public String mEncodedOrderId;
    @SerializedName(value = "third_party_resale")
    public boolean mThirdPartyResale;
    @SerializedName(value = "param_ref")
    @Nullable
    public String mRefOrderId;
    @SerializedName(value = "host_branding")
    @Nullable
    public HostBranding mHostBranding;

    @SerializedName(value = "posting_id")
    @Nullable
    public String mPostingId;
    @SerializedName(value = "seat_from")
    @Nullable
    public String mThirdPartySeatFrom;
    @SerializedName(value = "seat_thru")
    @Nullable
    public String mThirdPartySeatThru;
    @SerializedName(value = "seat_qty")
    public int mThirdPartySeatQty;
    @SerializedName(value = "seat_transfer_id")
    @Nullable
    public String mSeatTransferId;
    @SerializedName(value = "seat_posting_id")
    @Nullable
    public String mSeatPostingId;
    @SerializedName(value = "order_status")
    @Nullable
    public String mOrderStatus;
    @SerializedName(value = "render_status")
    @Nullable
    String mRenderStatus;
    @SerializedName(value = "transfer_status")
    @Nullable
    public String mTransferStatus;
    @SerializedName(value = "transfer_id")
    @Nullable
    public String mTransferId;
    /**
     * These transfer counts and the transfer date carry no annotation either, so Gson uses their
     * field names as keys.
     */
    public int mTransferSentCount;
    public int mTransferClaimedCount;
    @Nullable
    public String mTransferDate;

    /**
     * The resale counts and the exchange flag are read and written by Gson under their field
     * names.
     */
    public int mResaleSoldCount;
    public int mResaleListedCount;
    public boolean mIsF2FExchangeEnabled;
    @SerializedName(value = "print_status")
    @Nullable
    public String mPrintStatus;
    @SerializedName(value = "print_eligibility")
    @Nullable
    public String mPrintEligibility;
    @SerializedName(value = "order_purchase_date")
    @Nullable
    public String mOrderPurchaseDate;
    @SerializedName(value = "purchase_date")
    public String mPurchaseDate;
    @Nullable
    public String mCurrency;

    @SerializedName(value = "price_codes")
    @Nullable
    List<String> mPriceCodes;

    @SerializedName(value = "more_actions")
    @Nullable
    public List<TicketAction> mTicketActions;
    public boolean mIsPastEvent;
    @SerializedName(value = "delivery_service_type")
    @Nullable
    public String mDeliveryServiceType;
    @SerializedName(value = "seat_attributes")
    @Nullable
    public List<SeatAttributes> mSeatAttributes;
    @SerializedName(value = "added_values")
    public List<AddedValue> addedValues;
    @SerializedName(value = "fan_info")
    @Nullable
    public FanInfo mFanInfo;
    @Nullable
    public String refEventId;
    @Nullable
    public String mArtistId;
    @Nullable
    public String mArtistName;
    @Nullable public String mEventImageLink;
    @Nullable public String mEventDescription;
    @Nullable public String mVenue;
    @Nullable public String mVenueDetails;
    public TmxEventListResponseBody.PromoterBranding mPromoterBranding;
    @Nullable
    @SerializedName(value = "vip_color")
    String vipColor;
    @Nullable
    @SerializedName(value = "vip_text")
    String vipText;
    @Nullable
    @SerializedName(value = "host_v3_branding")
    public HostV3Branding hostv3Branding;
    /**
     * recipient model contains a recipient of a ticket.
     */
    @Nullable
    @SerializedName(value = "recipient")
    public TmxTransferDetailsResponseBody.TmxTransferDetailItem.Recipient mRecipient;
    @Nullable
    @SerializedName(value = "member_id_filter")
    public String memberIdFilter;
    @SerializedName(value = "seat_increment")
    @Nullable
    public int mSeatIncrement;
    @Nullable
    @SerializedName(value = "posting")
    public TmxPostingDetailsResponseBody.TmxPostingItem mPosting;
    @Nullable
    @SerializedName(value = "transfer")
    public TmxTransferDetailsResponseBody.TmxTransferDetailItem mTransfer;
    @Nullable
    @SerializedName(value = "exchange_status")
    String exchangeStatus;
    @Nullable
    @SerializedName(value = "delivery")
    public Delivery mDelivery;
    @Nullable
    @SerializedName(value = "ticket_text_lines")
    List<String> mTicketLines;
    @Nullable
    @SerializedName(value = "ticket_type_description")
    public String mTicketTypeDescription;
    @Nullable
    @SerializedName(value = "ticket_type")
    public String mTicketType;
    /**
     * A float that defaults to 0 when the key is absent. equals compares it with Float.compare and
     * hashCode boxes it.
     */
    @SerializedName(value = "ticket_price")
    public float mTicketPrice;
    /**
     * Has no initializer, so it is null when the key is absent. getOriginalFaceValue checks for
     * that null.
     */
    @SerializedName(value = "ticket_price_breakdown")
    List<BreakdownPrice> mTicketPriceBreakdown;
    @Nullable
    @SerializedName(value = "ticket_description")
    String mTicketDescription;
    @SerializedName(value = "seat_label_override")
    @Nullable
    public SuppressedLabel mSeatLabelOverride;
    @SerializedName(value = "row_label_override")
    @Nullable
    public SuppressedLabel mRowLabelOverride;
    @SerializedName(value = "section_label_override")
    @Nullable
    public SuppressedLabel mSectionLabelOverride;
    public boolean mStreamingEvent = false;
    public boolean mUseTmtt =  false;

    public boolean isPresenceEnabledTicket = false;

    public boolean isVoidedOrder = false;

    public boolean isFakeTicket = false;

    public List<String> voidedOrderIds = new ArrayList<>();

    @Nullable
    @SerializedName(value = "event_cpr_status")
    String mEventCPRStatus;

    @Nullable
    public TmxEventListResponseBody.EventDate mEventDate;

    @SerializedName(value = "more_actions_status")
    String moreActionsStatus;

    /**
     * Holds the host_v3_branding block. The nested Color class holds the active and voided strings
     * and is a different type from android.graphics.Color, which getVipColor uses.
     */
    public static final class HostV3Branding implements Serializable {
      static final class WayFinding implements Serializable {
        static final class Colors implements Serializable {
          static final class Color implements Serializable {
            @SerializedName(value = "active") public String active;
            @SerializedName(value = "voided") public String voided;
          }
          @SerializedName(value = "foreground") public Color foreground;
          @SerializedName(value = "background") public Color background;
          @SerializedName(value = "label") public Color label;
        }
        @SerializedName(value = "colors") public Colors colors;
      }
      @SerializedName(value = "wayFinding") public WayFinding wayFinding;
    }

    /**
     * One entry of added_values: an optional barcode, a label and an optional type.
     */
    public static final class AddedValue implements Serializable {
      private static final long serialVersionUID = -6265672225543930209L;

      @SerializedName(value = "barcode")
      @Nullable
      public String barcode;
      @SerializedName(value = "label")
      public String label;
      @SerializedName(value = "type")
      @Nullable
      public String type;
    }

    /**
     * An immutable snapshot built by toPostingPolicyBody. Later changes to the ticket do not reach
     * an existing instance.
     */
    public static final class PostingPolicyBody implements Serializable {

      private final String mSeatPostingId;

      private final String mSectionLabel;

      private final String mRowLabel;

      private final String mSeatLabel;

      private final String mBarcode;

      private final boolean mIsGeneralAdmision;

      private final Price mPrice;

      public PostingPolicyBody(String aSeatPostingId, String aSectionLabel, String aRowLabel,
                               String aSeatLabel, String aBarcode, boolean aIsGeneralAdmission,
                               Price aPrice) {
        mSeatPostingId = aSeatPostingId;
        mSectionLabel = aSectionLabel;
        mRowLabel = aRowLabel;
        mSeatLabel = aSeatLabel;
        mBarcode = aBarcode;
        mIsGeneralAdmision = aIsGeneralAdmission;
        mPrice = aPrice;
      }

      @Nullable
      public String getBarcode() {
        return mBarcode;
      }

      @Nullable
      public Price getOriginalFaceValue() {
        return mPrice;
      }

      @Nullable
      public String getRowLabel() {
        return mRowLabel;
      }

      @Nullable
      public String getSeatLabel() {
        return mSeatLabel;
      }

      @Nullable
      public String getSeatPostingId() {
        return mSeatPostingId;
      }

      @Nullable
      public String getSectionLabel() {
        return mSectionLabel;
      }

      public boolean isGeneralAdmision() {
        return mIsGeneralAdmision;
      }
    }

    /**
     * A label override block holding a locale, a value and a suppressed flag. No method in this
     * document reads it.
     */
    public static final class SuppressedLabel implements Serializable {
      private static final long serialVersionUID = 5974669624377900212L;

      @SerializedName(value = "locale")
      String mLocale;
      @SerializedName(value = "value")
      String mValue;
      @SerializedName(value = "suppressed")
      boolean mSuppressed;
    }
  }

  /**
   * One entry of voided_orders: raw, encoded, referenced and display order ids, plus an order
   * status.
   */
  public static final class HostVoidedOrder implements Serializable {

    private static final long serialVersionUID = 1352682080087740168L;
    @SerializedName(value = "order_id") @Nullable public String mOrderId;
    @SerializedName(value = "encoded_order_id") @Nullable public String mEncodedOrderId;
    @SerializedName(value = "param_ref") @Nullable public String refOrderId;
    @SerializedName(value = "display_order_id") @Nullable public String mDisplayOrderId;
    @SerializedName(value = "order_status") @Nullable String orderStatus;
  }
    /**
     * Gson skips static fields, so the tag never appears in the JSON. Nested classes reach it
     * through getTag.
     */
    private static final String tag = TmxEventTicketsResponseBody.class.getSimpleName();
    @SerializedName(value = "tickets")
    @Nullable
    private List<EventTicket> tickets = new ArrayList<>();
    @SerializedName(value = "host_polling_order_ids")
    @Nullable
    private List<HostPollingOrder> hostPollingOrders = new ArrayList<>();
    @SerializedName(value = "voided_orders")
    @Nullable
    private List<HostVoidedOrder> voidedOrders = new ArrayList<>();
    /**
     * Unlike the lists above, this one has no initializer, so getFailed returns null when the key
     * is absent.
     */
    @SerializedName(value = "failed")
    @Nullable
    private List<FailedTicket> failedTickets;

  @SerializedName(value = "alert_messages")
  @Nullable
  private List<TmxAlertMessageResponseObject> alertMessages;

  /**
   * Gson calls this package-private constructor by reflection, which is what lets the list
   * initializers above take effect.
   */
  TmxEventTicketsResponseBody() {

  }

  /**
   * Builds a new Gson on each call. A malformed string raises a RuntimeException, which is logged
   * here and turned into a null result.
   */
  @Nullable
  public static TmxEventTicketsResponseBody fromJson(String json) {
    final Gson gson = new GsonBuilder().create();
    try {
      return gson.fromJson(json, TmxEventTicketsResponseBody.class);
    } catch (RuntimeException exception) {
      Log.e(tag, "Error parsing JSON: " + exception.getMessage());
    }
    return null;
  }

  /**
   * Removes failed entries whose first error description is "customer need to link account", in
   * any case, and returns the same stored list. It returns null when the failed key was absent.
   */
  @Nullable
  public List<FailedTicket> getFailed() {
    if (failedTickets == null) {
      return null;
    }

    // Matches are collected first and removed after the loop. Removing them inside the for-each
    // loop would throw ConcurrentModificationException.
    List<FailedTicket> toRemove = new ArrayList<>();
    for (FailedTicket failedTicket : failedTickets) {
      if (failedTicket != null && failedTicket.responseBody != null
          && failedTicket.responseBody.errors != null && !failedTicket.responseBody.errors.isEmpty()) {
        // Only the first error of each entry is checked. A matching description in a later error
        // keeps the entry in the list.
        PrefetchError prefetchError = failedTicket.responseBody.errors.get(0);
        if (prefetchError != null && prefetchError.description != null
            && prefetchError.description.equalsIgnoreCase("customer need to link account")) {
          toRemove.add(failedTicket);
        }
      }
    }
    // The stored list is changed in place, so later calls and toJson no longer contain the removed
    // entries.
    failedTickets.removeAll(toRemove);
    return failedTickets;
  }

  /**
   * Returns true as soon as any ticket has a non-empty delivery secure token. It returns false for
   * a null or empty ticket list.
   */
  public boolean hasRotatingEntryTicket() {
    if (getTickets() == null) {
      return false;
    }

    for (EventTicket ticket : getTickets()) {
      if (ticket.hasSecureToken()) {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns the json representation of the @TmxEventTicketsResponseBody.
   * @return JSON String or null if not possible to create the JSON.
   */
  @Nullable
  public String toJson() {
    final Gson gson = new GsonBuilder().create();
    try {
      // The Gson defaults omit null fields from the output. Values set by setTickets or filtered
      // by getFailed are written as they stand at the time of the call.
      return gson.toJson(this, new TypeToken<TmxEventTicketsResponseBody>(){}.getType());
    } catch (RuntimeException exception) {
      Log.e(tag, "Error parsing JSON: " + exception.getMessage());
    }
    return null;
  }

  static String getTag() {
    return tag;
  }

  @Nullable
  public List<TmxAlertMessageResponseObject> getAlertMessages() {
    return alertMessages;
  }

  @Nullable
  public List<HostPollingOrder> getPollingOrders() {
    return hostPollingOrders;
  }

  @Nullable
  public List<EventTicket> getTickets() {
    return tickets;
  }

  /**
   * The list of host orders that are voided.
   * @return list of the orders
   */
  @Nullable
  public List<HostVoidedOrder> getVoidedOrders() {
    return voidedOrders;
  }

  /**
   * Stores the given reference, not a copy, and null is accepted. getTickets then returns that
   * same list, and hasRotatingEntryTicket treats null as no tickets.
   */
  public void setTickets(List<EventTicket> newTickets) {
    tickets = newTickets;
  }
}
