/*
 * Base for geometries read from JSON: type holds the serialized type name, and typeIndex holds the
 * matching integer code. The constants give the type codes and names and the positions of values
 * in coordinate and bounding-box arrays. The JSON form is built once and cached until
 * clearGeoJsonCache() is called.
 */
package com.quadarix.core;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;
import com.quadarix.core.models.MPLatLng;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class MPGeometry {

    // The relative area of a single point.
    public static final float POINT_AREA = 0.5f;

    /**
     * Type codes 0 to 6; asString maps each to its name.
     */
    public static final int TYPE_POINT = 0;
    public static final int TYPE_MULTIPOINT = 1;
    public static final int TYPE_LINESTRING = 2;
    public static final int TYPE_MULTILINESTRING = 3;
    public static final int TYPE_POLYGON = 4;
    public static final int TYPE_MULTIPOLYGON = 5;
    public static final int TYPE_GEOMETRYCOLLECTION = 6;

    /**
     * The annotation has source retention, so the allowed codes are checked by lint only.
     */
    @GeometryType
    int typeIndex;
    @SerializedName(value = "type")
    protected String type;

    /**
     * Coordinate arrays put longitude first, then latitude, then floor index.
     */
    public static final int LNG = 0;
    public static final int LAT = 1;
    public static final int FLOOR_INDEX = 2;

    /**
     * Bounding-box order: southwest longitude and latitude, then northeast longitude and latitude.
     */
    public static final int BBOX_SW_LNG = 0;
    public static final int BBOX_SW_LAT = 1;
    public static final int BBOX_NE_LNG = 2;
    public static final int BBOX_NE_LAT = 3;
    public static final String POINT = "Point";
    public static final String MULTIPOINT = "MultiPoint";
    public static final String LINESTRING = "LineString";
    public static final String MULTILINESTRING = "MultiLineString";
    public static final String POLYGON = "Polygon";
    public static final String MULTIPOLYGON = "MultiPolygon";
    public static final String GEOMETRYCOLLECTION = "GeometryCollection";
    private String geoJsonCache;

    public abstract boolean isInside(@NonNull MPLatLng point);

    /*
     * The relative area covered by the geometry
     */
    public float getArea() {

        float result = 0;

        switch (getIType()) {
            case MPGeometry.TYPE_POINT:
            case MPGeometry.TYPE_MULTIPOINT:
            case MPGeometry.TYPE_LINESTRING:
            case MPGeometry.TYPE_MULTILINESTRING:
            case MPGeometry.TYPE_GEOMETRYCOLLECTION:
                // Points, lines and collections all count as the fixed POINT_AREA of 0.5; an
                // unknown code leaves 0.
                result = POINT_AREA;
                break;
            case MPGeometry.TYPE_POLYGON:
            case MPGeometry.TYPE_MULTIPOLYGON:
                result = getArea();
                break;
            default:
        }

        return result;
    }

    public int getIType() {
        return typeIndex;
    }

    @NonNull
    public String getType() {
        return type;
    }

    /**
     * Serializes with MPJsonParser on the first call and returns the same string afterwards; a
     * change to the geometry shows only after clearGeoJsonCache().
     */
    public String toGeoJSONFeature() {

        if (geoJsonCache != null) {
            return geoJsonCache;
        }

        return geoJsonCache = MPJsonParser.toJson(this);
    }

    /**
     * Any code outside 1 to 6, not only TYPE_POINT, maps to "Point"; for example, asString(9)
     * returns "Point".
     */
    @NonNull
    public static String asString(int typeIndex) {

        switch (typeIndex) {
            case TYPE_MULTIPOINT:
                return MULTIPOINT;
            case TYPE_LINESTRING:
                return LINESTRING;
            case TYPE_MULTILINESTRING:
                return MULTILINESTRING;
            case TYPE_POLYGON:
                return POLYGON;
            case TYPE_MULTIPOLYGON:
                return MULTIPOLYGON;
            case TYPE_GEOMETRYCOLLECTION:
                return GEOMETRYCOLLECTION;
            default: // TYPE_POINT
                return POINT;
        }
    }

    void clearGeoJsonCache() {
        geoJsonCache = null;
    }

    /**
     * Same mapping, applied to this geometry's typeIndex rather than to its type string.
     */
    @NonNull
    public String asString() {

        switch (typeIndex) {
            case TYPE_MULTIPOINT:
                return MULTIPOINT;
            case TYPE_LINESTRING:
                return LINESTRING;
            case TYPE_MULTILINESTRING:
                return MULTILINESTRING;
            case TYPE_POLYGON:
                return POLYGON;
            case TYPE_MULTIPOLYGON:
                return MULTIPOLYGON;
            case TYPE_GEOMETRYCOLLECTION:
                return GEOMETRYCOLLECTION;
            default: // TYPE_POINT
                return POINT;
        }
    }

    @IntDef({TYPE_POINT, TYPE_MULTIPOINT, TYPE_LINESTRING, TYPE_MULTILINESTRING, TYPE_POLYGON, TYPE_MULTIPOLYGON, TYPE_GEOMETRYCOLLECTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GeometryType {
    }

    @StringDef({POINT, MULTIPOINT, LINESTRING, MULTILINESTRING, POLYGON, MULTIPOLYGON, GEOMETRYCOLLECTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface GeometryTypeName {
    }
}
