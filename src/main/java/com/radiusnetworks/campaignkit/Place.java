/*
 * Builds a serializable snapshot of a campaign place, either a beacon or a geofence, from one of
 * four sources: a JSON object, a ProximityKit beacon, a beacon region or a geofence region. The
 * three ProximityKit factories read the place ID with Utils.parsePlaceIds and return null when the
 * source's attributes hold no ID. Each factory copies the source's attributes and adds reserved
 * underscore-prefixed keys that describe the region. The attribute map is wrapped read-only when a
 * factory sets it and again after deserialization.
 */
package com.radiusnetworks.campaignkit;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.radiusnetworks.campaignkit.tools.NullAwareJSONObject;
import com.radiusnetworks.proximity.ProximityKitBeacon;
import com.radiusnetworks.proximity.ProximityKitBeaconRegion;
import com.radiusnetworks.proximity.ProximityKitGeofenceRegion;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.altbeacon.beacon.Identifier;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class Place  implements Serializable {
    private static final String REGION_TYPE = "_type";
    private static final String REGION_CODE = "_type_code";
    private static final String REGION_IDS  = "_identifiers";
    private static final String BEACON_UUID = "_beacon.uuid";
    private static final String BEACON_MAJOR = "_beacon.major";
    private static final String BEACON_MINOR = "_beacon.minor";
    private static final String BEACON_REGION_TYPE = "beacon_region";
    private static final String GEOFENCE_TYPE = "geofence";
    private static final String GEO_LAT = "_latitude";
    private static final String GEO_LONG = "_longitude";
    private static final String GEO_IDS = "[\"%s\",\"%s\"]";
    private static final String IBEACON_TYPE = "ibeacon";
    private static final String ALTBEACON_TYPE = "altbeacon";
    private static final String UNKNOWN_TYPE = "unknown";
    /**
     * Beacon type codes that buildAttributes matches; any other code is recorded with the
     * "unknown" region type.
     */
    private static final int IBEACON_CODE = 533;
    private static final int ALTBEACON_CODE = 48812;
    protected static final String TAG = "Place";

    private static final long serialVersionUID = 7928480620324344186L;

    public enum PlaceType {
        BEACON, GEOFENCE;

        @Override
        public String toString() {
            // These strings match, ignoring case, the type names that fromAttributes accepts, so
            // getPlaceType output can be parsed back.
            switch (this) {
                case BEACON:
                    return "Beacon";
                case GEOFENCE:
                    return "Geofence";
                default:
                    return "Beacon";
            }
        }
    }

    /**
     * Set once by a factory or constructor and never changed afterwards; _distance is -1 and _rssi
     * is null whenever the source gives no reading.
     */
    private int _id;
    private PlaceType _type;
    private String _name;
    private String _regionString;
    private double _distance;
    private Integer _rssi;
    private Map<String, String> _attributes;

    @NonNull
    static Place fromAttributes(@NonNull final JSONObject jsonObject)
            throws IllegalArgumentException,JSONException
    {
        // Only "type", "id", "name" and "region" are read as fields, and "type" decides which
        // other keys apply: for example {"type":"geofence","id":5,"name":"A","region":"r"} gives a
        // GEOFENCE place with distance -1 and rssi null.
        if (jsonObject == null) {
            throw new NullPointerException("Missing JSONObject");
        }

        final NullAwareJSONObject jsonObj = new NullAwareJSONObject(jsonObject);
        final Place place = new Place();

        // Null both when the key is missing and when it holds JSON null, so either case ends in
        // the IllegalArgumentException below.
        final String type = jsonObj.getString("type");

        if (type == null) {
            throw new IllegalArgumentException("No type specified");
        }
        else {
            if (type.equalsIgnoreCase("Beacon")) {
                place._type = PlaceType.BEACON;
                // getInt throws JSONException when "id" is missing or null, unlike the nullable
                // getters used for the other fields.
                place._id = jsonObj.getInt("id");
                place._name = jsonObj.getString("name");
                place._regionString = jsonObj.getString("region");
                // A beacon object with no "distance" gets -1, the same value geofences use.
                place._distance = jsonObj.optDouble("distance", -1);
                place._rssi = jsonObj.getInteger("rssi");
            }
            else if (type.equalsIgnoreCase("Geofence")) {
                place._type = PlaceType.GEOFENCE;
                place._id = jsonObj.getInt("id");
                place._name = jsonObj.getString("name");
                place._regionString = jsonObj.getString("region");
                place._distance = -1d;
                place._rssi = null;
            }
            else {
                throw new IllegalArgumentException("Unknown type: "+type);
            }
            // With no "attributes" object, the empty map set by the constructor is kept; a value
            // that is not an object throws JSONException.
            final NullAwareJSONObject attributes = jsonObj.getNullAwareJSONObject("attributes");

            if (attributes != null) {
                final Map<String, String> attributeMap = new HashMap<>();

                final Iterator<String> iterator = attributes.keys();
                while (iterator.hasNext()) {
                    final String key = iterator.next();
                    // A JSON null value is stored as a null map value rather than dropped.
                    attributeMap.put(key, attributes.getString(key));
                }

                place._attributes = Collections.unmodifiableMap(attributeMap);
            }
        }
        return place;
    }

    protected Place() {
        // Starts with an empty map so a place whose source has no attributes never returns a null
        // map.
        _attributes = Collections.emptyMap();
    }

    /**
     * Builds a beacon place with the given ID and fixed name, region, distance 1234.0 and RSSI
     * 4321.
     */
    protected Place(final int id) {
        _id = id;
        _type = PlaceType.BEACON;
        _name = "testPlace";
        _regionString = "testRegionString";
        _distance = 1234.0;
        _rssi = 4321;
        _attributes = Collections.emptyMap();
    }

    /**
     * Create a new {@link Place} instance populated with data parsed from the given
     * {@link ProximityKitBeacon} instance.
     * @param beacon The {@link ProximityKitBeacon} to use as the source of the data.
     * @return A {@link Place} instance, or null if the beacon carries no place ID.
     */
    @Nullable
    public static Place placeFromBeacon(@NonNull final ProximityKitBeacon beacon) {
        if (beacon == null) {
            throw new NullPointerException("beacon cannot be null");
        }

        // The IDs come from the JSON array stored under the "ck_place_ids" attribute; only the
        // first ID is kept, so "[12,7]" gives place ID 12.
        final int[] campaignIds = Utils.parsePlaceIds(beacon.getAttributes());
        if (campaignIds.length < 1) {
            return null;
        }

        final Place place = new Place();

        place._type = PlaceType.BEACON;
        place._name = beacon.getName();
        place._id = campaignIds[0];
        // Unlike the JSON path, the region string is the source object's toString text.
        place._regionString = beacon.toString();
        place._distance = beacon.getDistance();
        place._rssi = beacon.getRssi();
        place._attributes = Collections.unmodifiableMap(buildAttributes(beacon));

        return place;
    }

    /**
     * Create a new {@link Place} instance populated with data parsed from the given
     * {@link ProximityKitBeaconRegion} instance.
     * @param region The {@link ProximityKitBeaconRegion} to use as the source of the data.
     * @return A {@link Place} instance, or null if the region carries no place ID.
     */
    @Nullable
    public static Place placeFromBeaconRegion(@NonNull final ProximityKitBeaconRegion region) {
        if (region == null) {
            throw new NullPointerException("region cannot be null");
        }

        final int[] campaignIds = Utils.parsePlaceIds(region.getAttributes());
        if (campaignIds.length < 1) {
            return null;
        }

        final Place place = new Place();

        place._type = PlaceType.BEACON;
        place._name = region.getName();
        place._id = campaignIds[0];
        place._regionString = region.toString();
        // Regions carry no live reading, so distance and RSSI use the same "no reading" values as
        // geofences.
        place._distance = -1d;
        place._rssi = null;
        place._attributes = Collections.unmodifiableMap(buildAttributes(region));

        return place;
    }

    /**
     * Create a new {@link Place} instance populated with data parsed from the given
     * {@link ProximityKitGeofenceRegion} instance.
     * @param region The {@link ProximityKitGeofenceRegion} to use as the source of the data.
     * @return A {@link Place} instance, or null if the region carries no place ID.
     */
    @Nullable
    public static Place placeFromGeofenceRegion(@NonNull final ProximityKitGeofenceRegion region) {
        if (region == null) {
            throw new NullPointerException("region cannot be null");
        }

        final int[] campaignIds = Utils.parsePlaceIds(region.getAttributes());
        if (campaignIds.length < 1) {
            return null;
        }

        final Place place = new Place();

        place._type = PlaceType.GEOFENCE;
        // Geofences are named by their request ID.
        place._name = region.getRequestId();
        place._id = campaignIds[0];
        place._regionString = region.toString();
        place._distance = -1d;
        place._rssi = null;
        place._attributes = Collections.unmodifiableMap(buildAttributes(region));

        return place;
    }

    /**
     * Returns a {@link java.util.Map} of the attributes for this {@link Place}.
     * @return A {@link java.util.Map} of the attributes for this {@link Place} instance.
     */
    @Nullable
    public Map<String, String> getAttributes() {
        return _attributes;
    }

    /**
     * Returns the ID of the Place as a String
     */
    @Nullable
    public String getId() { return String.valueOf(_id); }

    /**
     * Returns the place ID value as an int
     */
    public int getIdAsInt() {
        return _id;
    }

    /**
     * Returns the name of the place
     */
    @Nullable
    public String getName() {
        return _name;
    }

    /**
     * Returns the type of the Place -- Geofence or Beacon
     */
    @Nullable
    public String getPlaceType() {
        // Gives "Beacon" or "Geofence" through PlaceType.toString, not the enum constant name.
        return _type.toString();
    }

    /**
     * Returns the distance of a Beacon place. With Geofence this will be -1.
     */
    public double getDistance() {
        return _distance;
    }

    /**
     * Returns the associated RSSI of this place -- only associated with Beacon.
     */
    @Nullable
    public Integer getRssi() {
        return _rssi;
    }

    @Nullable
    protected String getRegionString() {
        return _regionString;
    }

    @Override
    public String toString() {
        // Only type, ID and name are printed; region, distance, RSSI and attributes are left out.
        return "[Place: "+
                "[type : " + _type + "]" +
                ", [id : "+_id+"]" +
                ", [name : "+_name+"]"
                + "]" ;
    }

    /**
     * Serializes identifiers to a JSON array string, keeping list order; a null identifier stays
     * in its position as a JSON null entry.
     */
    private static String asList(final List<Identifier> identifiers) {
        final JSONArray arr = new JSONArray();
        for (final Identifier identifier : identifiers) {
            if (identifier == null) {
                arr.put(null);
            } else {
                arr.put(identifier.toString());
            }
        }
        return arr.toString();
    }

    private static Map<String, String> buildAttributes(final ProximityKitBeacon beacon) {
        // Works on a copy, so the beacon's own map is not changed, and the reserved keys put
        // afterwards replace any source keys of the same name.
        final Map<String, String> attrs = new HashMap<>(beacon.getAttributes());
        attrs.put(REGION_IDS, asList(beacon.getIdentifiers()));
        attrs.put(REGION_CODE, String.valueOf(beacon.getBeaconTypeCode()));

        // Only the two known codes add UUID, major and minor, taken from the first three
        // identifiers; other codes get only the type entry and the full identifier list.
        switch (beacon.getBeaconTypeCode()) {
            case IBEACON_CODE:
                attrs.put(REGION_TYPE, IBEACON_TYPE);
                attrs.put(BEACON_UUID, beacon.getId1().toString());
                attrs.put(BEACON_MAJOR, beacon.getId2().toString());
                attrs.put(BEACON_MINOR, beacon.getId3().toString());
                break;
            case ALTBEACON_CODE:
                attrs.put(REGION_TYPE, ALTBEACON_TYPE);
                attrs.put(BEACON_UUID, beacon.getId1().toString());
                attrs.put(BEACON_MAJOR, beacon.getId2().toString());
                attrs.put(BEACON_MINOR, beacon.getId3().toString());
                break;
            default:
                attrs.put(REGION_TYPE, UNKNOWN_TYPE);
                break;
        }

        return attrs;
    }

    private static Map<String, String> buildAttributes(final ProximityKitBeaconRegion region) {

        final Map<String, String> attrs = new HashMap<>(region.getAttributes());
        attrs.put(REGION_IDS, asList(region.getIdentifiers()));
        // Beacon regions are always marked with the single region type, whatever beacon layout
        // they match.
        attrs.put(REGION_TYPE, BEACON_REGION_TYPE);
        return attrs;
    }

    private static Map<String, String> buildAttributes(final ProximityKitGeofenceRegion region) {
        final Map<String, String> attrs = new HashMap<>(region.getAttributes());

        final String lat = String.valueOf(region.getLatitude());
        final String lon = String.valueOf(region.getLongitude());

        // The identifier list for a geofence is its coordinates: latitude 40.5 and longitude -73.2
        // give ["40.5","-73.2"], and the same two strings also go under their own keys.
        attrs.put(REGION_IDS, String.format(GEO_IDS, lat, lon));
        attrs.put(REGION_TYPE, GEOFENCE_TYPE);
        attrs.put(GEO_LAT, lat);
        attrs.put(GEO_LONG, lon);

        return attrs;
    }

    private void writeObject(final ObjectOutputStream out) throws IOException {
        // Writes the fields as they are, including the read-only attribute wrapper.
        out.defaultWriteObject();
    }

    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Stream data with no attribute map yields an empty map, so getAttributes never returns
        // null after deserialization.
        if (_attributes == null) {
            _attributes = Collections.<String, String>emptyMap();
        }
        // Rewraps the map read-only, so the deserialized object's attributes cannot be changed by
        // callers.
        _attributes = Collections.unmodifiableMap(_attributes);
    }
}
