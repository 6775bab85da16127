package com.dranotix.voltron.datamodel.event;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.dranotix.voltron.GsonProvider;

import java.util.List;
import java.util.Map;

/**
 * An event as the Discovery API details it. It travels between screens as its JSON, so a parcel
 * holds exactly what was parsed.
 */
public class DiscoveryEventDetailsData implements Parcelable {

    @SerializedName("id")
    @Nullable
    String id;
    @SerializedName("name")
    @Nullable
    String name;
    @SerializedName("references")
    @Nullable
    Map<String, String> references;
    @SerializedName("dates")
    @Nullable
    Dates dates;
    @SerializedName("_embedded")
    @Nullable
    Embedded embedded;

    @Nullable
    public String id() {
        return id;
    }

    @Nullable
    public String name() {
        return name;
    }

    /** The id of the event on the selling system, the first of its references; null without one. */
    @Nullable
    public String legacyId() {
        if (references == null || references.isEmpty()) {
            return null;
        }
        return references.values().iterator().next();
    }

    /** The local start date as given, such as "2026-03-14"; null when the event has none. */
    @Nullable
    public String localStartDate() {
        return dates != null && dates.start != null ? dates.start.localDate : null;
    }

    /** The local start time as given, such as "19:30:00"; null when it is not set. */
    @Nullable
    public String localStartTime() {
        return dates != null && dates.start != null ? dates.start.localTime : null;
    }

    @Nullable
    public List<VenueData> venueDataList() {
        return embedded != null ? embedded.venues : null;
    }

    static class Dates {
        @SerializedName("start")
        @Nullable
        Start start;
    }

    static class Start {
        @SerializedName("localDate")
        @Nullable
        String localDate;
        @SerializedName("localTime")
        @Nullable
        String localTime;
    }

    static class Embedded {
        @SerializedName("venues")
        @Nullable
        List<VenueData> venues;
    }

    /** A venue of the event: its name and country. */
    public static class VenueData {
        @SerializedName("name")
        @Nullable
        String name;
        @SerializedName("country")
        @Nullable
        Country country;

        @Nullable
        public String name() {
            return name;
        }

        @Nullable
        public String countryCode() {
            return country != null ? country.countryCode : null;
        }
    }

    static class Country {
        @SerializedName("countryCode")
        @Nullable
        String countryCode;
    }

    public static DiscoveryEventDetailsData fromJson(String json) {
        return GsonProvider.getGson().fromJson(json, DiscoveryEventDetailsData.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonProvider.getGson().toJson(this));
    }

    public static final Creator<DiscoveryEventDetailsData> CREATOR = new Creator<DiscoveryEventDetailsData>() {
        @Override
        public DiscoveryEventDetailsData createFromParcel(Parcel source) {
            return fromJson(source.readString());
        }

        @Override
        public DiscoveryEventDetailsData[] newArray(int size) {
            return new DiscoveryEventDetailsData[size];
        }
    };
}
