/*
 * Describes how a polygon is drawn: visibility, zoom range, stroke and fill. Each field is
 * nullable and filled from the JSON key named on it, and null means the value was not given.
 * defaults() supplies a fully filled style. Builder either copies a style as it is or uses
 * mergeFrom to lay another style's non-null fields over its own, so a partial style can override
 * defaults field by field before build() makes a new instance.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

class PolygonStyle {

    @SerializedName("visible")
    @Nullable
    private Boolean visible;      // default value: 'false'

    @SerializedName("zoomFrom")
    @Nullable
    private Float zoomFrom;      // default value: '18.0'

    @SerializedName("zoomTo")
    @Nullable
    private Float zoomTo;        // default value: '99.0'

    @SerializedName("strokeWidth")
    @Nullable
    private Float strokeWidth;   // default value: '2.0'

    @SerializedName("strokeColor")
    @Nullable
    private String strokeColor;  // default value: '#3071D9'

    @SerializedName("strokeOpacity")
    @Nullable
    private Float strokeOpacity; // default value: '1.0'

    @SerializedName("fillColor")
    @Nullable
    private String fillColor;    // default value: '#3071D9'

    @SerializedName("fillOpacity")
    @Nullable
    private Float fillOpacity;   // default value: '0.2'


    /**
     * Leaves every field null, which is the state of a style with nothing set; defaults() starts
     * from this and fills each field.
     */
    PolygonStyle() {}

    @NonNull
    static PolygonStyle defaults() {
        PolygonStyle defaultObj = new PolygonStyle();

        defaultObj.visible = false;
        defaultObj.zoomFrom = 18.0f;
        defaultObj.zoomTo = 99.0f;
        defaultObj.strokeWidth = 2.0f;
        defaultObj.strokeColor = "#3071D9";
        defaultObj.strokeOpacity = 1.0f;
        defaultObj.fillColor = "#3071D9";
        defaultObj.fillOpacity = 0.2f;

        return defaultObj;
    }

    @Nullable
    String getFillColor() {
        return fillColor;
    }

    @Nullable
    Float getFillOpacity() {
        return fillOpacity;
    }

    @Nullable
    String getStrokeColor() {
        return strokeColor;
    }

    @Nullable
    Float getStrokeOpacity() {
        return strokeOpacity;
    }

    @Nullable
    Float getStrokeWidth() {
        return strokeWidth;
    }

    @Nullable Float getZoomFrom() {
        return zoomFrom;
    }

    @Nullable Float getZoomTo() {
        return zoomTo;
    }

    /**
     * Stores the arguments exactly as given, nulls included; build() passes the Builder's current
     * fields here.
     */
    PolygonStyle(@Nullable Boolean visible, @Nullable Float zoomFrom, @Nullable Float zoomTo, @Nullable Float strokeWidth,
                 @Nullable String strokeColor, @Nullable Float strokeOpacity,
                 @Nullable String fillColor, @Nullable Float fillOpacity) {
        this.visible = visible;
        this.zoomFrom = zoomFrom;
        this.zoomTo = zoomTo;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.strokeOpacity = strokeOpacity;
        this.fillColor = fillColor;
        this.fillOpacity = fillOpacity;
    }

    /**
     * Static counterparts of the instance getters, each returning the raw field, possibly null;
     * mergeFrom reads the incoming style through these.
     */
    static Boolean   getVisible(PolygonStyle styleObject) { return styleObject.visible; }
    static Float     getZoomFrom(PolygonStyle styleObject) { return styleObject.zoomFrom; }
    static Float     getZoomTo(PolygonStyle styleObject) { return styleObject.zoomTo; }
    static Float     getStrokeWidth(PolygonStyle styleObject) { return styleObject.strokeWidth; }
    static String    getStrokeColor(PolygonStyle styleObject) { return styleObject.strokeColor; }
    static Float     getStrokeOpacity(PolygonStyle styleObject) { return styleObject.strokeOpacity; }
    static String    getFillColor(PolygonStyle styleObject) { return styleObject.fillColor; }
    static Float     getFillOpacity(PolygonStyle styleObject) { return styleObject.fillOpacity; }

    @Nullable Boolean getVisible() { return visible; }

    /**
     * Collects field values and produces a new PolygonStyle; a field stays null until it is set,
     * copied or merged.
     */
    static class Builder {
        private Boolean visible;
        private Float zoomFrom;
        private Float zoomTo;
        private Float strokeWidth;
        private String strokeColor;
        private Float strokeOpacity;
        private String fillColor;
        private Float fillOpacity;

        Builder() {}

        @NonNull
        Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }
        @NonNull
        Builder setZoomFrom(float zoomFrom) {
            this.zoomFrom = zoomFrom;
            return this;
        }
        @NonNull
        Builder setZoomTo(float zoomTo) {
            this.zoomTo = zoomTo;
            return this;
        }
        @NonNull
        Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }
        @NonNull
        Builder setStrokeColor(@NonNull String strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }
        @NonNull
        Builder setStrokeOpacity(float strokeOpacity) {
            this.strokeOpacity = strokeOpacity;
            return this;
        }
        @NonNull
        Builder setFillColor(@NonNull String fillColor) {
            this.fillColor = fillColor;
            return this;
        }
        @NonNull
        Builder setFillOpacity(float fillOpacity) {
            this.fillOpacity = fillOpacity;
            return this;
        }

        /**
         * Copies every field as it stands, nulls included, unlike mergeFrom, which skips nulls.
         */
        Builder(@NonNull PolygonStyle styleObject) {
            visible = styleObject.getVisible();
            zoomFrom = styleObject.getZoomFrom();
            zoomTo = styleObject.getZoomTo();
            strokeWidth = styleObject.getStrokeWidth();
            strokeColor = styleObject.getStrokeColor();
            strokeOpacity = styleObject.getStrokeOpacity();
            fillColor = styleObject.getFillColor();
            fillOpacity = styleObject.getFillOpacity();
        }

        /**
         * Overlays only the non-null fields of styleObject and leaves the rest untouched. For
         * example, merging a style that sets only strokeColor onto defaults() replaces the stroke
         * colour but keeps strokeWidth 2.0 and fillOpacity 0.2. Later merges win, so apply the
         * most specific style last.
         */
        public Builder mergeFrom(PolygonStyle styleObject) {
            Boolean visible = getVisible(styleObject);
            if (visible != null) {
                this.visible = visible;
            }
            Float zoomFrom = getZoomFrom(styleObject);
            if (zoomFrom != null) {
                this.zoomFrom = zoomFrom;
            }
            Float zoomTo = getZoomTo(styleObject);
            if (zoomTo != null) {
                this.zoomTo = zoomTo;
            }
            Float strokeWidth = getStrokeWidth(styleObject);
            if (strokeWidth != null) {
                this.strokeWidth = strokeWidth;
            }
            String strokeColor = getStrokeColor(styleObject);
            if (strokeColor != null) {
                this.strokeColor = strokeColor;
            }
            Float strokeOpacity = getStrokeOpacity(styleObject);
            if (strokeOpacity != null) {
                this.strokeOpacity = strokeOpacity;
            }
            String fillColor = getFillColor(styleObject);
            if (fillColor != null) {
                this.fillColor = fillColor;
            }
            Float fillOpacity = getFillOpacity(styleObject);
            if (fillOpacity != null) {
                this.fillOpacity = fillOpacity;
            }

            return this;
        }

        @NonNull
        PolygonStyle build() {
            return new PolygonStyle(visible, zoomFrom, zoomTo, strokeWidth, strokeColor, strokeOpacity, fillColor, fillOpacity);
        }

    }
}
