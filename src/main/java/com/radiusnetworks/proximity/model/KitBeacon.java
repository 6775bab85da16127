package com.radiusnetworks.proximity.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A beacon of a kit, as the kit's JSON gives it: {"identifier", "name", "uuid", "major", "minor",
 * "attributes": {...}}. A missing uuid, major or minor matches any value.
 */
public class KitBeacon {
    private final String identifier;
    private final String name;
    private final Identifier id1;
    private final Identifier id2;
    private final Identifier id3;
    private final Map<String, String> attributes;

    /** A beacon with no identifiers, name or attributes. */
    public KitBeacon() {
        identifier = null;
        name = null;
        id1 = null;
        id2 = null;
        id3 = null;
        attributes = Collections.emptyMap();
    }

    KitBeacon(@NonNull JSONObject json) {
        identifier = json.isNull("identifier") ? null : json.optString("identifier");
        name = json.isNull("name") ? null : json.optString("name");
        id1 = json.isNull("uuid") ? null : Identifier.parse(json.optString("uuid"));
        id2 = json.isNull("major") ? null : Identifier.fromInt(json.optInt("major"));
        id3 = json.isNull("minor") ? null : Identifier.fromInt(json.optInt("minor"));
        Map<String, String> values = new HashMap<>();
        JSONObject jsonAttributes = json.optJSONObject("attributes");
        if (jsonAttributes != null) {
            for (Iterator<String> keys = jsonAttributes.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, jsonAttributes.optString(key));
            }
        }
        attributes = Collections.unmodifiableMap(values);
    }

    @Nullable
    public String getIdentifier() {
        return identifier;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @NonNull
    public Map<String, String> getAttributes() {
        return attributes;
    }

    /**
     * The kit beacon that matches the region's identifiers most closely: every identifier that
     * both give must be equal, and among those the one that gives the most identifiers wins. Null
     * when none matches.
     */
    /** The region that matches this beacon, its unset identifiers matching any value. */
    @NonNull
    public Region toRegion() {
        return new Region(identifier != null ? identifier : String.valueOf(name), id1, id2, id3);
    }

    @Nullable
    public static KitBeacon bestMatchingKitBeacon(@NonNull List<KitBeacon> beacons, @NonNull Region region) {
        KitBeacon best = null;
        int bestScore = -1;
        for (KitBeacon beacon : beacons) {
            int score = beacon.matchScore(region);
            if (score > bestScore) {
                best = beacon;
                bestScore = score;
            }
        }
        return best;
    }

    /** -1 when an identifier differs, else how many identifiers this beacon gives. */
    private int matchScore(Region region) {
        Identifier[] own = {id1, id2, id3};
        Identifier[] theirs = {region.getId1(), region.getId2(), region.getId3()};
        int score = 0;
        for (int i = 0; i < own.length; i++) {
            if (own[i] == null) {
                continue;
            }
            if (theirs[i] != null && !own[i].equals(theirs[i])) {
                return -1;
            }
            score++;
        }
        return score;
    }
}
