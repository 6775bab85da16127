package com.radiusnetworks.campaignkit;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.radiusnetworks.api.Timestamps;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AnalyticsEvent models a metric event that
 * can be used for analytics/reporting.
 */
public class AnalyticsEvent implements Serializable {

    /**
     * Default serialization id.
     */
    private static final long serialVersionUID = 4621859783401379749L;

    /**
     * The tag used for debugging.
     */
    protected static final String TAG = "AnalyticsEvent";

    /**
     * JSON keys of the serialized event.
     */
    private final String KIT = "kit_id";
    /**
     * These keys are instance fields rather than static constants, so they are written into the
     * serialized form along with the event data.
     */
    private final String TYPE = "event_type";
    private final String TIMESTAMP = "triggered_at";
    private final String CAMPAIGN = "campaign_id";
    private final String PLACE = "place_id";

    /**
     * Id assigned to the CampaignKit endpoint.
     */
    private int kitId;

    /**
     * Type for the event, such as the "found" event. Note, you
     * can refer to CKAnalyticsType for the different types a CampaignKit event can be.
     */
    private CampaignKitNotifier.CKAnalyticsType type;

    /**
     * The timestamp indicating when this Event has occured.
     */
    private String timestamp;

    /**
     * id assigned to the {@link Campaign}.
     */
    private int campaignId;

    /**
     * Optional -
     * <p/>
     * id assigned to the {@link Place} (optional).
     */
    private Integer placeId;

    /**
     * Initializes a new instance of an AnalyticsEvent.
     *
     * @param kitId      Id assigned to the CampaignKit endpoint.
     * @param type       type for the event, such as the "found" event.
     * @param campaignId id assigned to the {@link Campaign}.
     */
    public AnalyticsEvent(int kitId, CampaignKitNotifier.CKAnalyticsType type, int campaignId) {
        // Events built with this constructor have no place; placeId stays null, and toJSON relies
        // on that to leave the place out.
        super();
        this.kitId = kitId;
        this.type = type;
        // The timestamp is taken when the event is constructed, not when it is sent, and is kept
        // as an ISO 8601 UTC string.
        Calendar c = Calendar.getInstance();
        Date d = c.getTime();
        this.timestamp = stringFromDate(d);
        this.campaignId = campaignId;
    }

    /**
     * Initializes a new instance of an AnalyticsEvent.
     *
     * @param kitId      Id assigned to the CampaignKit endpoint.
     * @param type       type of event such as Found.
     * @param campaignId id assigned to the {@link Campaign}.
     * @param placeId    Id assigned to the {@link Place}
     */
    public AnalyticsEvent(int kitId, CampaignKitNotifier.CKAnalyticsType type, int campaignId, int placeId) {
        super();
        this.kitId = kitId;
        this.type = type;
        Calendar c = Calendar.getInstance();
        Date d = c.getTime();
        this.timestamp = stringFromDate(d);
        this.campaignId = campaignId;
        this.placeId = placeId;
    }

    /**
     * used to convert the current date when this object was created and pass it
     * back as an ISO timestamp.
     *
     * @param date A previously obtainer date.
     * @return the string formatted as an ISO timestamp
     */
    @Nullable
    private String stringFromDate(@Nullable Date date) {
        return Timestamps.valueOf(date);
    }

    /**
     * Returns object as final JSON output.
     *
     * @return a {@link JSONObject} loaded with the values.
     * @throws JSONException if an error occurs while creating the object.
     */
    @NonNull
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(KIT, kitId);
        json.put(TYPE, type);
        json.put(TIMESTAMP, timestamp);
        json.put(CAMPAIGN, campaignId);
        // JSONObject.put with a null value removes the key, so an event without a place has no
        // place_id entry at all.
        json.put(PLACE, placeId);
        return json;
    }

    /**
     * Returns object as final JSON output.
     *
     * @return a String building Analytics data serialized to a JSON objects
     * string.
     * @throws JSONException if an JSON error occurs while creating the object.
     */
    @NonNull
    public String toJSONString() throws JSONException {
        return toJSON().toString();
    }

    @Override
    public String toString() {
        return "[kitId : " + kitId + "], [type : " + type + "], [timestamp : "
                + timestamp + "], [campaignId : " + campaignId
                + "], [placeId : " + ((placeId == null) ? "null" : placeId) + "]";
    }

}
