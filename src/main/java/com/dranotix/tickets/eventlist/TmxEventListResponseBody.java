/*
 * Models an event-list JSON response with Gson: fromJson turns the response text into a
 * TmxEventListResponseBody, whose events list holds TmEvent objects. Each TmEvent nests date,
 * image, venue, attraction, link, branding, health-check and ticket-management objects.
 * @SerializedName ties each JSON key to a field, and fields without it are matched by their own
 * name. Several constructors and field initializers preset empty lists, objects or strings, so
 * keys missing from the JSON read as empty rather than null whenever that code runs. Callers read
 * through getters, some of which copy or default their value, and setters on TmEvent let counts be
 * overwritten after parsing.
 */
package com.dranotix.tickets.eventlist;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.dranotix.tickets.common.TmxAlertMessageResponseObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the parsed response, holding the alert messages, links and events. It is not
 * Serializable itself, unlike its nested types.
 */
public final class TmxEventListResponseBody {

    /**
     * Sentinel used as the default memberIdFilter of every TmEvent. It stays in place when the
     * JSON carries no "member_id_filter" key and Gson ran the field initializer.
     */
    public static final String MEMBER_ID_FOR_HOST = "*HOST*";

    /**
     * Null when the response has no "alert_messages" key. getAlertMessages passes that null
     * straight through.
     */
    @SerializedName("alert_messages")
    @Nullable
    List<TmxAlertMessageResponseObject> alertMessages;
    /**
     * Starts as a Link holding an empty Self. A "_links" object in the JSON replaces it, and an
     * explicit JSON null sets it to null.
     */
    @SerializedName("_links")
    @Nullable
    Link links = new Link();
    /**
     * The constructor presets an empty list here. An explicit "events": null in the JSON still
     * leaves null, which getEvents covers.
     */
    @SerializedName("events")
    @Nullable
    List<TmEvent> events;

    /**
     * Gson calls this no-arg constructor before filling fields, so a response without "events"
     * keeps this empty list.
     */
    public TmxEventListResponseBody() {
        this.events = new ArrayList<>();
    }

    @Nullable
    public static TmxEventListResponseBody fromJson(String responseBodyString) {
        return new GsonBuilder().create().fromJson(responseBodyString, TmxEventListResponseBody.class);
    }

    /**
     * Never returns null: a missing list becomes a new empty list. The list is a shallow copy, so
     * adding or removing items does not touch the parsed list. The TmEvent objects themselves are
     * shared.
     */
    public List<TmEvent> getEvents() {
        if (events != null) {
            return new ArrayList<>(events);
        }

        // Covers the case where the JSON set "events" to null explicitly.
        return new ArrayList<>();
    }

    /**
     * Unlike getEvents, this returns the field itself with no copy and no null fallback. Changes
     * made by the caller show in this object.
     */
    @Nullable
    public List<TmxAlertMessageResponseObject> getAlertMessages() {
        return alertMessages;
    }

    /**
     * Holds the "ticket_management" object of an event. It is static, so Gson can build it through
     * its own no-arg constructor.
     */
    public static class TicketManagement implements Serializable {

        @SerializedName("url")
        public String manageUrl;

        @SerializedName("enabled")
        public boolean manageEnabled;

        /**
         * Presets the URL to an empty string, so a JSON object without "url" leaves "" rather than
         * null. An explicit null still overrides it.
         */
        public TicketManagement() {
            this.manageUrl = "";
        }

        @Override
        public String toString() {
            return "TicketManagement{" +
                "manageUrl='" + manageUrl + '\'' +
                ", manageEnabled=" + manageEnabled +
                '}';
        }
    }

    public static class HealthCheck implements Serializable {
        /**
         * Fixed stream version for Java serialization. Changing it makes HealthCheck objects
         * serialized earlier fail to read back with InvalidClassException. The same holds for each
         * serialVersionUID below.
         */
        static final long serialVersionUID = 483512842904281L;

        @SerializedName("provider")
        public String mProvider;

        @SerializedName("small_icon")
        public String mSmallIcon;

        @SerializedName("large_icon")
        public String mLargeIcon;

        @SerializedName("summary")
        public String mSummary;

        @SerializedName("description")
        public String mDescription;

        @SerializedName("learn_more_url")
        public String mLearnMoreUrl;

        @Override
        public String toString() {
            return "HealthCheck{" +
                "mProvider='" + mProvider + '\'' +
                ", mSmallIcon='" + mSmallIcon + '\'' +
                ", mLargeIcon='" + mLargeIcon + '\'' +
                ", mSummary='" + mSummary + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mLearnMoreUrl='" + mLearnMoreUrl + '\'' +
                '}';
        }
    }

    /**
     * Element type of TmEvent.mHostOrders. It is an inner class, so each instance is tied to an
     * enclosing TmxEventListResponseBody. All six fields are nullable strings taken directly from
     * the JSON.
     */
    public class HostOrder implements Serializable {

        static final long serialVersionUID = 4835128422848216433L;

        @SerializedName("order_id")
        @Nullable
        public String mOrderId;

        @SerializedName("display_order_id")
        @Nullable
        public String mDisplayOrderId;

        @SerializedName("legacy_order_id")
        @Nullable
        public String mLegacyOrderId;

        @SerializedName("encoded_order_id")
        @Nullable
        public String mEncodedOrderId;

        @SerializedName("order_status")
        @Nullable
        public String mOrderStatus;

        @SerializedName("order_number")
        @Nullable
        public String mOrderNumber;

        @Override
        public String toString() {
            return "HostOrder{" +
                "mOrderId='" + mOrderId + '\'' +
                ", mDisplayOrderId='" + mDisplayOrderId + '\'' +
                ", mLegacyOrderId='" + mLegacyOrderId + '\'' +
                ", mEncodedOrderId='" + mEncodedOrderId + '\'' +
                ", mOrderStatus='" + mOrderStatus + '\'' +
                ", mOrderNumber='" + mOrderNumber + '\'' +
                '}';
        }
    }

    /**
     * Holds the "promoter_branding" object: three logo URL strings and a color string, each null
     * when its key is absent.
     */
    public static class PromoterBranding implements Serializable {

        static final long serialVersionUID = 483512842904280L;

        @SerializedName("branded_logo_url_1")
        public String brandedUrl1;

        @SerializedName("branded_logo_url_2")
        public String brandedUrl2;

        @SerializedName("branded_logo_url_3")
        public String brandedUrl3;

        @SerializedName("color")
        public String color;

        @Override
        public String toString() {
            return "PromoterBranding{" +
                "brandedUrl1='" + brandedUrl1 + '\'' +
                ", brandedUrl2='" + brandedUrl2 + '\'' +
                ", brandedUrl3='" + brandedUrl3 + '\'' +
                ", color='" + color + '\'' +
                '}';
        }
    }

    /**
     * One entry of the "events" array. Most fields are filled by Gson from the keys named on them.
     * The unannotated fields are matched by field name, or set by callers after parsing. Counts
     * have setters so they can be changed once the object is built.
     */
    public class TmEvent implements Serializable {
        static final long serialVersionUID = 483512842904272L;

        /**
         * Parsed from "event_id". getArchticsEventId returns this field, not the private
         * archticsEventId declared further down.
         */
        @SerializedName("event_id")
        @Nullable
        public String mArchticsEventId;

        public String eventId;
        /**
         * Parsed from "unique_id" and returned by getTapEventId.
         */
        @SerializedName("unique_id")
        @Nullable
        public String tapEventId;

        @SerializedName("archtics_event_code")
        @Nullable
        public String mArchticsEventCode;

        @SerializedName("description")
        @Nullable
        String mDescription;
        @SerializedName("event_code")
        @Nullable
        String mEventCode;
        @SerializedName("event_type_name")
        @Nullable
        String mEventTypeName;

        @SerializedName("name")
        @Nullable
        public String mName;

        /**
         * Primitive, so a missing "host_event" key reads as false. Each int and long count below
         * likewise reads as 0 when its key is absent.
         */
        @SerializedName("host_event")
        boolean mHostEvent;

        @SerializedName("host_event_id")
        @Nullable
        public String mHostEventId;

        @SerializedName("host_order_ids")
        @Nullable
        public List<String> mHostOrderIds = new ArrayList<>();

        /**
         * Holds HostOrder objects parsed from "host_orders". It is separate from the plain id
         * strings in mHostOrderIds.
         */
        @SerializedName("host_orders")
        @Nullable
        public List<HostOrder> mHostOrders = new ArrayList<>();

        @SerializedName("past_event")
        private boolean mPastEvent;

        @SerializedName("hostOrderModel")
        @Nullable
        String mHostOrderModel;

        @SerializedName("_large")
        @Nullable
        String mLarge;

        /**
         * Per-event links, defaulting to a Link with an empty Self when the initializer runs.
         */
        @SerializedName("_links")
        @Nullable
        Link mLink = new Link();

        /**
         * The date, image, venue and attraction fields each start as an empty object, so callers
         * get a non-null object unless the JSON holds an explicit null.
         */
        @SerializedName("event_date")
        @Nullable
        public EventDate mEventDate = new EventDate();

        @SerializedName("event_image")
        @Nullable
        public EventImage mEventImage = new EventImage();

        @SerializedName("venue")
        @Nullable
        public Venue mVenue = new Venue();

        @SerializedName("attraction")
        @Nullable
        public Attraction mAttraction = new Attraction();

        @SerializedName("event_status")
        @Nullable
        String mEventStatus;

        @SerializedName("third_party_resale")
        boolean mThirdPartyResale;

        @SerializedName("f2f_exchange_enabled")
        boolean mF2FExchangeEnabled;

        @SerializedName("series_master")
        boolean seriesMaster;

        @SerializedName("series_child")
        boolean seriesChild;

        /**
         * Defaults to MEMBER_ID_FOR_HOST. A "member_id_filter" key in the JSON replaces it.
         */
        @SerializedName("member_id_filter")
        public String memberIdFilter = MEMBER_ID_FOR_HOST;

        /**
         * Parsed from "count_ticket". It is distinct from mTicketCountForInAppTransfer, which
         * comes from "ticket_count".
         */
        @SerializedName("count_ticket")
        public int mTicketCount;

        @SerializedName("ticket_count")
        int mTicketCountForInAppTransfer;

        @SerializedName("count_transfer")
        public int mTransferCount;

        @SerializedName("count_resale_sold")
        public int mResaleSoldCount;

        /**
         * The JSON key itself contains a hyphen, so this name must stay spelled exactly as the
         * response sends it.
         */
        @SerializedName("count_transfer-complete")
        public int mTransferCompleteCount;

        @SerializedName("count_resale")
        public int mResaleCount;

        /**
         * Parsed from "last_update" and also writable through setLastUpdate. No getter reads it
         * here, and it shows only in toString.
         */
        @SerializedName("last_update")
        long lastUpdate;

        /**
         * Kept as a string, not a boolean. canBeTransfered and canBeSold turn these strings into
         * booleans with a default of true.
         */
        @SerializedName("canBeTransfered")
        String canBeTransfered;

        @SerializedName("canBeSold")
        String canBeSold;

        @SerializedName("streaming_event")
        public boolean streamingEvent;

        @SerializedName("promoter_branding")
        public PromoterBranding mPromoterBranding;

        @SerializedName("health_check")
        public HealthCheck mHealthCheck;

        @SerializedName("use_tmtt")
        boolean useTmtt;

        @SerializedName("ticket_management")
        public TicketManagement ticketManagement;

        @SerializedName("sportxr_event")
        public boolean isSportXREvent = false;

        @SerializedName("change_status")
        @Nullable
        String mChangeStatus;

        public String mColor;

        /**
         * Not annotated and absent from toString. Gson fills it only from a key named
         * "mTransferSentCount", and otherwise setTransferSentCount sets it.
         */
        public int mTransferSentCount;

        public boolean hasAddToPhoneBannerShown;

        /**
         * Matched by Gson from a key named "archticsEventId". It is distinct from
         * mArchticsEventId, and only toString reads it.
         */
        private String archticsEventId;

        /**
         * A missing or empty string counts as sellable. Any other text goes through
         * Boolean.valueOf, which returns true only for "true" in any letter case. For example,
         * null gives true, "TRUE" gives true, and "yes" or "1" gives false.
         */
        boolean canBeSold() {
            if (TextUtils.isEmpty(canBeSold)) {
                return true;
            } else {
                return Boolean.valueOf(canBeSold);
            }
        }

        /**
         * Same rule as canBeSold applied to canBeTransfered: "" or null gives true, and "false" or
         * "no" gives false.
         */
        boolean canBeTransfered() {
            if (TextUtils.isEmpty(canBeTransfered)) {
                return true;
            } else {
                return Boolean.valueOf(canBeTransfered);
            }
        }

        public String getArchticsEventId() {
            return mArchticsEventId;
        }

        public String getEventCode() {
            return mEventCode;
        }

        public EventDate getEventDate() {
            return mEventDate;
        }

        public EventImage getEventImage() {
            return mEventImage;
        }

        public String getEventName() {
            return mName;
        }

        /**
         * Returns the live list, not a copy, so callers that change it change this event. It is
         * null if the JSON held an explicit null.
         */
        public final List<String> getEventOrderIds() {
            return mHostOrderIds;
        }

        public String getEventStatus() {
            return mEventStatus;
        }

        public String getHostEventId() {
            return mHostEventId;
        }

        public List<HostOrder> getHostOrders() {
            return mHostOrders;
        }

        public int getResaleCount() {
            return mResaleCount;
        }

        public int getResaleSoldCount() {
            return mResaleSoldCount;
        }

        public String getTapEventId() {
            return tapEventId;
        }

        public int getTicketCount() {
            return mTicketCount;
        }

        public int getTicketCountForInAppTransfer() {
            return mTicketCountForInAppTransfer;
        }

        public int getTransferCompleteCount() {
            return mTransferCompleteCount;
        }

        public int getTransferCount() {
            return mTransferCount;
        }

        public int getTransferSentCount() {
            return mTransferSentCount;
        }

        public Venue getVenue() {
            return mVenue;
        }

        public boolean isF2FExchangeEnabled() {
            return mF2FExchangeEnabled;
        }

        public boolean isHostEvent() {
            return mHostEvent;
        }

        public boolean isPastEvent() {
            return mPastEvent;
        }

        public boolean isSeriesChild() {
            return seriesChild;
        }

        public boolean isStreamingEvent() {
            return streamingEvent;
        }

        /**
         * Overwrites the parsed "last_update" value. The remaining setters below do the same for
         * the count fields.
         */
        public void setLastUpdate(long lastUpdate) {
            this.lastUpdate = lastUpdate;
        }

        public void setResaleCount(int resaleCount) {
            this.mResaleCount = resaleCount;
        }

        public void setResaleSoldCount(int resaleCount) {
            this.mResaleSoldCount = resaleCount;
        }

        public void setTicketCount(int ticketCount) {
            this.mTicketCount = ticketCount;
        }

        public void setTransferCompleteCount(int transferCompleteCount) {
            this.mTransferCompleteCount = transferCompleteCount;
        }

        public void setTransferCount(int transferCount) {
            this.mTransferCount = transferCount;
        }

        public void setTransferSentCount(int transferCount) {
            this.mTransferSentCount = transferCount;
        }

        /**
         * Prints every field, including the nested objects through their own toString. mLink
         * prints as Link{mSelf=...}, and since Self has no toString, it appears as the default
         * class-and-hash text.
         */
        @Override
        public String toString() {
            return "TmEvent{" +
                "mArchticsEventId='" + mArchticsEventId + '\'' +
                ", mHostEventId='" + mHostEventId + '\'' +
                ", tapEventId='" + tapEventId + '\'' +
                ", mArchticsEventCode='" + mArchticsEventCode + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mEventCode='" + mEventCode + '\'' +
                ", mEventTypeName='" + mEventTypeName + '\'' +
                ", mName='" + mName + '\'' +
                ", mHostEvent=" + mHostEvent +
                ", mHostOrderIds=" + mHostOrderIds +
                ", mHostOrders=" + mHostOrders +
                ", mPastEvent=" + mPastEvent +
                ", mHostOrderModel='" + mHostOrderModel + '\'' +
                ", mLarge='" + mLarge + '\'' +
                ", mLink=" + mLink +
                ", mEventDate=" + mEventDate +
                ", mEventImage=" + mEventImage +
                ", mVenue=" + mVenue +
                ", mAttraction=" + mAttraction +
                ", mEventStatus='" + mEventStatus + '\'' +
                ", mThirdPartyResale=" + mThirdPartyResale +
                ", mF2FExchangeEnabled=" + mF2FExchangeEnabled +
                ", seriesMaster=" + seriesMaster +
                ", seriesChild=" + seriesChild +
                ", memberIdFilter='" + memberIdFilter + '\'' +
                ", mTicketCount=" + mTicketCount +
                ", mTicketCountForInAppTransfer=" + mTicketCountForInAppTransfer +
                ", mTransferCount=" + mTransferCount +
                ", mResaleSoldCount=" + mResaleSoldCount +
                ", mTransferCompleteCount=" + mTransferCompleteCount +
                ", mResaleCount=" + mResaleCount +
                ", lastUpdate=" + lastUpdate +
                ", canBeTransfered='" + canBeTransfered + '\'' +
                ", canBeSold='" + canBeSold + '\'' +
                ", streamingEvent=" + streamingEvent +
                ", mPromoterBranding=" + mPromoterBranding +
                ", mHealthCheck=" + mHealthCheck +
                ", useTmtt=" + useTmtt +
                ", ticketManagement=" + ticketManagement +
                ", isSportXREvent=" + isSportXREvent +
                ", mChangeStatus='" + mChangeStatus + '\'' +
                ", archticsEventId='" + archticsEventId + '\'' +
                ", hasAddToPhoneBannerShown=" + hasAddToPhoneBannerShown +
                '}';
        }
    }

    /**
     * Holds the "event_image" object. It is an inner class, and only the URL has a getter.
     */
    public class EventImage implements Serializable {
        static final long serialVersionUID = 483512842904276L;

        @SerializedName("height")
        int mHeight;

        @SerializedName("width")
        int mWidth;

        @SerializedName("image_id")
        @Nullable
        String mImageId;

        @SerializedName("name")
        @Nullable
        String mName;

        @SerializedName("url")
        @Nullable
        public String mUrl;

        /**
         * Returns the raw "url" value, which is null when the key is absent.
         */
        public String getEventImageUrl() {
            return mUrl;
        }

        @Override
        public String toString() {
            return "EventImage{" +
                "mHeight=" + mHeight +
                ", mWidth=" + mWidth +
                ", mImageId='" + mImageId + '\'' +
                ", mName='" + mName + '\'' +
                ", mUrl='" + mUrl + '\'' +
                '}';
        }
    }

    /**
     * Holds the "event_date" object. Start and end values each come as separate strings: local
     * date/time, UTC and offset. Flags show whether date or time override texts apply.
     */
    public static class EventDate implements Serializable {

        static final long serialVersionUID = 483512842904275L;

        @SerializedName("datetime")
        @Nullable
        public String mDateTime;

        @SerializedName("endDatetime")
        @Nullable
        public String mEndDateTime;

        @SerializedName("date")
        @Nullable
        public String mDate;

        @SerializedName("endDate")
        @Nullable
        public String mEndDate;

        @SerializedName("time")
        @Nullable
        public String mTime;

        @SerializedName("endTime")
        @Nullable
        public String mEndTime;

        @SerializedName("has_date_override")
        public boolean mHasDateOverride;

        @SerializedName("has_time_override")
        public boolean mHasTimeOverride;

        /**
         * Primitive long, so a missing "duration" key reads as 0.
         */
        @SerializedName("duration")
        public long mDuration;

        @SerializedName("timezone")
        @Nullable
        public String mTimeZone;

        @SerializedName("status")
        @Nullable
        public String mStatus;

        @SerializedName("datetime_utc")
        @Nullable
        public String mDateTimeUtc;

        @SerializedName("endDatetime_utc")
        @Nullable
        public String mEndDatetimeUtc;

        @SerializedName("datetime_offset")
        @Nullable
        public String mDateTimeOffset;

        @SerializedName("endDatetime_offset")
        @Nullable
        public String mEndDateTimeOffset;

        @SerializedName("multi_day")
        public boolean mIsMultiDayEvent;

        @SerializedName("endApproximate")
        public boolean endApproximate;

        @SerializedName("date_override_text")
        public String mDateOverrideText;

        @SerializedName("time_override_text")
        public String mTimeOverrideText;

        /**
         * Defaults to an empty string when EventDate is built through its implicit no-arg
         * constructor. An explicit JSON null still sets it to null.
         */
        @SerializedName("display_datetime")
        public String mDisplayDateTime = "";

        @Override
        public String toString() {
            return "EventDate{" +
                "mIsMultiDayEvent=" + mIsMultiDayEvent +
                ", mDateTime='" + mDateTime + '\'' +
                ", mEndDateTime='" + mEndDateTime + '\'' +
                ", mDate='" + mDate + '\'' +
                ", mEndDate='" + mEndDate + '\'' +
                ", mTime='" + mTime + '\'' +
                ", mEndTime='" + mEndTime + '\'' +
                ", mHasDateOverride=" + mHasDateOverride +
                ", mHasTimeOverride=" + mHasTimeOverride +
                ", mDuration=" + mDuration +
                ", mTimeZone='" + mTimeZone + '\'' +
                ", mStatus='" + mStatus + '\'' +
                ", mDateTimeUtc='" + mDateTimeUtc + '\'' +
                ", mEndDatetimeUtc='" + mEndDatetimeUtc + '\'' +
                ", mDateTimeOffset='" + mDateTimeOffset + '\'' +
                ", mEndDateTimeOffset='" + mEndDateTimeOffset + '\'' +
                ", endApproximate=" + endApproximate +
                ", mDateOverrideText='" + mDateOverrideText + '\'' +
                ", mTimeOverrideText='" + mTimeOverrideText + '\'' +
                ", mDisplayDateTime='" + mDisplayDateTime + '\'' +
                '}';
        }
    }

    /**
     * Holds the "venue" object: id, name, time zone, and nested Address and GeoLocation objects.
     */
    public static class Venue implements Serializable {
        static final long serialVersionUID = 483512842904277L;

        @SerializedName("venue_id")
        @Nullable
        String mVenueId;

        @SerializedName("name")
        @Nullable
        public String mName;

        @SerializedName("address")
        @Nullable
        Address mAddress;

        @SerializedName("geolocation")
        @Nullable
        GeoLocation mGeoLocation;

        @SerializedName("timezone")
        @Nullable
        public String mTimeZone;

        /**
         * Presets both nested objects, so a venue JSON without "address" or "geolocation" still
         * gives non-null values to getVenueAddress and the getters.
         */
        public Venue() {
            this.mAddress = new Address();
            this.mGeoLocation = new GeoLocation();
        }

        /**
         * Builds a single-line location from city, region and country in that order. Empty parts
         * are skipped, and a single space joins the rest. For example, city "Austin", region "",
         * country "US" gives "Austin US". With all three empty, the result is "".
         */
        String getVenueAddress() {
            // An explicit "address": null in the JSON lands here and yields an empty string.
            if (mAddress == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();

            if (!TextUtils.isEmpty(mAddress.mCity)) {
                sb.append(mAddress.mCity);
            }

            // A space is added only when something was written before, so the result never starts
            // with a space or holds two in a row.
            if (!TextUtils.isEmpty(mAddress.mRegion)) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(mAddress.mRegion);
            }

            if (!TextUtils.isEmpty(mAddress.mCountry)) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(mAddress.mCountry);
            }

            return sb.toString();

        }

        @Nullable
        public Address getAddress() {
            return mAddress;
        }

        @Nullable
        public GeoLocation getGeoLocation() {
            return mGeoLocation;
        }

        public String getVenueId() {
            return mVenueId;
        }

        public String getVenueName() {
            return mName;
        }

        @Override
        public String toString() {
            return "Venue{" +
                "mName='" + mName + '\'' +
                ", mTimeZone='" + mTimeZone + '\'' +
                ", mVenueId='" + mVenueId + '\'' +
                ", mAddress=" + mAddress +
                ", mGeoLocation=" + mGeoLocation +
                '}';
        }

        /**
         * The city, region and country strings of a venue. Only the country has a getter, and the
         * other two are read only by getVenueAddress.
         */
        public static class Address implements Serializable {
            static final long serialVersionUID = 483512842904278L;

            @SerializedName("country")
            @Nullable
            String mCountry;

            @SerializedName("city")
            @Nullable
            String mCity;

            @SerializedName("region")
            @Nullable
            String mRegion;

            @Nullable
            public String getCountry() {
                return mCountry;
            }

            @Override
            public String toString() {
                return "Address{" +
                    "mCity='" + mCity + '\'' +
                    ", mCountry='" + mCountry + '\'' +
                    ", mRegion='" + mRegion + '\'' +
                    '}';
            }
        }

        /**
         * Coordinates of a venue. It is a package-private inner class, created by the Venue
         * constructor through that Venue instance.
         */
        class GeoLocation implements Serializable {
            static final long serialVersionUID = 483512842904279L;

            @SerializedName("altitude")
            String mAltitude;

            /**
             * A float defaulting to 0 when the key is absent, as does the longitude. The altitude,
             * by contrast, is kept as a string.
             */
            @SerializedName("latitude")
            float mLatitude;

            @SerializedName("longitude")
            float mLongitude;

            public float getLatitude() {
                return mLatitude;
            }

            public float getLongitude() {
                return mLongitude;
            }

            @Override
            public String toString() {
                return "GeoLocation{" +
                    "mAltitude='" + mAltitude + '\'' +
                    ", mLatitude=" + mLatitude +
                    ", mLongitude=" + mLongitude +
                    '}';
            }
        }
    }

    /**
     * Holds the "attraction" object: name, type, id, test flag, URL and locale. It has no getters
     * and is read only by toString.
     */
    public class Attraction implements Serializable {
        static final long serialVersionUID = 483512842903216433L;
        @SerializedName("name")
        @Nullable
        String mName;

        @SerializedName("type")
        @Nullable
        String mType;

        @SerializedName("id")
        @Nullable
        String mId;

        @SerializedName("test")
        boolean mTest;

        @SerializedName("url")
        @Nullable
        String mUrl;

        @SerializedName("locale")
        @Nullable
        String mLocale;

        @Override
        public String toString() {
            return "Attraction{" +
                "mName='" + mName + '\'' +
                ", mType='" + mType + '\'' +
                ", mId='" + mId + '\'' +
                ", mTest=" + mTest +
                ", mUrl='" + mUrl + '\'' +
                ", mLocale='" + mLocale + '\'' +
                '}';
        }
    }

    /**
     * Wraps the "self" entry of a "_links" object. Both the response body and each TmEvent hold
     * one.
     */
    class Link implements Serializable {

        static final long serialVersionUID = 483512842904273L;

        @SerializedName("self")
        @Nullable
        Self mSelf;

        /**
         * Presets an empty Self, so mSelf is non-null unless the JSON sets "self" to null.
         */
        Link() {
            this.mSelf = new Self();
        }

        @Override
        public String toString() {
            return "Link{" +
                "mSelf=" + mSelf +
                '}';
        }

        /**
         * Holds the "href" string of a self link. It is private to Link, so nothing outside Link
         * can read the URL.
         */
        private class Self implements Serializable {

            static final long serialVersionUID = 483512842904274L;

            @SerializedName("href")
            @Nullable
            String mHref;

            /**
             * Empty no-arg constructor, used by Link's constructor to make the empty default.
             */
            Self() {

            }
        }
    }
}
