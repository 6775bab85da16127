/*
 * Represents one analytics event as a type name plus JSON object text, with the time it fired and
 * the time it was uploaded. The two-string constructor stamps the trigger time. toJSON parses the
 * details and adds that time, and the uploader groups these objects by event type.
 */
package com.radiusnetworks.proximity.analytics.gen;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.radiusnetworks.api.Timestamps;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Event {

    private Long id;
    private java.util.Date triggeredAt;
    private java.util.Date uploadedAt;
    private String eventType;
    private String eventDetails;

    /**
     * Both strings are kept as given; eventDetails has to be JSON object text for toJSON to
     * succeed.
     */
    public Event(@NonNull String eventType, @NonNull String eventDetails) {
        this.triggeredAt = new Date();
        this.uploadedAt = null;
        this.eventType = eventType;
        this.eventDetails = eventDetails;
    }

    public JSONObject toJSON() throws JSONException {
        // Throws JSONException when the details are not a JSON object. A triggered_at key already
        // in the details is replaced by the formatted time, or removed if that time formats to
        // null.
        JSONObject object = new JSONObject(this.getEventDetails());
        object.put("triggered_at", this.formatDate(this.getTriggeredAt()));
        return object;
    }

    /**
     * Compares type and raw details text only, ignoring id and times, so the same JSON with keys
     * in another order does not match.
     */
    public boolean equals(Object object) {
        if (!(object instanceof Event)) {
            return false;
        }

        Event otherEvent = (Event) object;
        return (otherEvent.eventType.equals(this.eventType) && otherEvent.eventDetails.equals(this.eventDetails));
    }

    /**
     * id and uploadedAt are not shown.
     */
    public String toString() {
        return "" +
                "eventType" + ": " + ((this.eventType == null) ? "null" : this.eventType.toString()) + " " +
                "eventDetails" + ": " + ((this.eventDetails == null) ? "null" : this.eventDetails.toString()) + " " +
                "triggeredAt" + ": " + ((this.triggeredAt == null) ? "null" : this.triggeredAt.toString());
    }

    @Nullable
    public String formatDate(Date date) {
        return Timestamps.valueOf(date);
    }

    public Event() {
    }

    public Event(Long id) {
        this.id = id;
    }

    /**
     * Takes every stored field in declaration order.
     */
    public Event(Long id, java.util.Date triggeredAt, java.util.Date uploadedAt, String eventType, String eventDetails) {
        this.id = id;
        this.triggeredAt = triggeredAt;
        this.uploadedAt = uploadedAt;
        this.eventType = eventType;
        this.eventDetails = eventDetails;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public java.util.Date getTriggeredAt() {
        return triggeredAt;
    }

    public void setTriggeredAt(java.util.Date triggeredAt) {
        this.triggeredAt = triggeredAt;
    }

    public java.util.Date getUploadedAt() {
        return uploadedAt;
    }

    public void setUploadedAt(java.util.Date uploadedAt) {
        this.uploadedAt = uploadedAt;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventDetails() {
        return eventDetails;
    }

    public void setEventDetails(String eventDetails) {
        this.eventDetails = eventDetails;
    }

}
