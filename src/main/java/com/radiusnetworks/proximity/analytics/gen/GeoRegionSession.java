/*
 * Represents one stay inside a geofence region, stored with its entry, exit and upload times and
 * sent as JSON in analytics uploads. The geofence constructor copies the region's centre, radius
 * and request id and stamps the entry time. One equality check compares against another session
 * and one against a ProximityKitGeofenceRegion. Both use latitude, longitude and radius only, so
 * the region id and the times never count.
 */
package com.radiusnetworks.proximity.analytics.gen;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.radiusnetworks.api.Timestamps;
import com.radiusnetworks.proximity.ProximityKitGeofenceRegion;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoRegionSession {

    /**
     * Row key, left null by the geofence constructor.
     */
    private Long id;
    private java.util.Date enteredAt;
    /**
     * Starts null; if its formatted value is null, toJSON leaves exited_at out.
     */
    private java.util.Date exitedAt;
    private java.util.Date uploadedAt;
    private Double latitude;
    private Double longitude;
    private Double radius;
    private String regionId;

    public GeoRegionSession(@NonNull ProximityKitGeofenceRegion geofenceRegion) {
        this.enteredAt = new Date();
        this.exitedAt = null;
        this.uploadedAt = null;
        this.latitude = geofenceRegion.getLatitude();
        this.longitude = geofenceRegion.getLongitude();
        this.radius = geofenceRegion.getRadius();
        // The request id is sent as region_id.
        this.regionId = geofenceRegion.getRequestId();
    }

    /**
     * Sends times, centre, radius and region id but not id or uploadedAt. A null value drops its
     * key, because org.json's put removes a key given null.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("entered_at", this.formatDate(this.getEnteredAt()));
        object.put("exited_at", this.formatDate(this.getExitedAt()));
        object.put("latitude", this.getLatitude());
        object.put("longitude", this.getLongitude());
        object.put("radius", this.getRadius());
        object.put("region_id", this.getRegionId());
        return object;
    }

    public boolean equals(Object object) {
        if (!(object instanceof GeoRegionSession)) {
            return false;
        }

        GeoRegionSession otherGeoRegion = (GeoRegionSession) object;
        // Double.equals compares exact values, so 1.0 and 1.0000001 differ, NaN equals NaN, and
        // 0.0 differs from -0.0.
        return (sameValue(otherGeoRegion.latitude, this.latitude) && sameValue(otherGeoRegion.longitude, this.longitude) && sameValue(otherGeoRegion.radius, this.radius));
    }

    // null-safe value comparison of boxed coordinates
    private static boolean sameValue(Double first, Double second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Chosen only when the argument's static type is ProximityKitGeofenceRegion; a null argument
     * returns false.
     */
    public boolean equals(ProximityKitGeofenceRegion geofenceRegion) {
        if (!(geofenceRegion instanceof ProximityKitGeofenceRegion)) {
            return false;
        }
        // Compares the toString text of each value rather than the numbers themselves.
        return (geofenceRegion.getLatitude().toString().equals(this.latitude.toString()) &&
                geofenceRegion.getLongitude().toString().equals(this.longitude.toString()) &&
                geofenceRegion.getRadius().toString().equals(this.radius.toString()));
    }

    /**
     * Leaves out id, upload time and region id.
     */
    public String toString() {
        return "" +
                "latitude" + ": " + ((this.latitude == null) ? "null" : this.latitude.toString()) + " " +
                "longitude" + ": " + ((this.longitude == null) ? "null" : this.longitude.toString()) + " " +
                "radius" + ": " + ((this.radius == null) ? "null" : this.radius.toString()) + " " +
                "enteredAt" + ": " + ((this.enteredAt == null) ? "null" : this.enteredAt.toString()) + " " +
                "exitedAt" + ": " + ((this.exitedAt == null) ? "null" : this.exitedAt.toString());
    }

    @Nullable
    public String formatDate(Date date) {
        return Timestamps.valueOf(date);
    }

    public GeoRegionSession() {
    }

    public GeoRegionSession(Long id) {
        this.id = id;
    }

    /**
     * Takes every stored field in declaration order.
     */
    public GeoRegionSession(Long id, java.util.Date enteredAt, java.util.Date exitedAt, java.util.Date uploadedAt, Double latitude, Double longitude, Double radius, String regionId) {
        this.id = id;
        this.enteredAt = enteredAt;
        this.exitedAt = exitedAt;
        this.uploadedAt = uploadedAt;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.regionId = regionId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public java.util.Date getEnteredAt() {
        return enteredAt;
    }

    public void setEnteredAt(java.util.Date enteredAt) {
        this.enteredAt = enteredAt;
    }

    public java.util.Date getExitedAt() {
        return exitedAt;
    }

    public void setExitedAt(java.util.Date exitedAt) {
        this.exitedAt = exitedAt;
    }

    public java.util.Date getUploadedAt() {
        return uploadedAt;
    }

    public void setUploadedAt(java.util.Date uploadedAt) {
        this.uploadedAt = uploadedAt;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getRadius() {
        return radius;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

}
