/*
 * Gson-mapped settings for placing a 3D model: visibility, zoom range, model reference, width and
 * height in meters, and bearing. Every field is a nullable wrapper, so parsed JSON may leave any
 * of them unset. createDefault fills them all. The Builder can start from an existing instance,
 * overlay another instance's non-null fields with merge, and set single values directly before
 * build. The static accessors read fields straight from an instance and are what merge uses.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

class ModelSettings {
    /**
     * Null means unset. merge treats a null as "keep the current value".
     */
    @SerializedName("visible")
    @Nullable
    private Boolean visible;

    /**
     * Lower end of the zoom range; the default is 16.
     */
    @SerializedName("zoomFrom")
    @Nullable
    private Float zoomFrom;

    /**
     * Upper end of the zoom range; the default is 99.
     */
    @SerializedName("zoomTo")
    @Nullable
    private Float zoomTo;

    @SerializedName("model")
    @Nullable
    private String model;

    /**
     * Width in meters; the default is 0.0.
     */
    @SerializedName("widthMeters")
    @Nullable
    private Double widthMeters;

    @SerializedName("heightMeters")
    @Nullable
    private Double heightMeters;

    /**
     * Bearing; the default is 0.0.
     */
    @SerializedName("bearing")
    @Nullable
    private Double bearing;

    /**
     * Gson can use this no-argument constructor, so fields missing from the JSON stay null.
     */
    ModelSettings() {
    }

    @NonNull
    static ModelSettings createDefault() {
        ModelSettings defaultModelSettings = new ModelSettings();
        defaultModelSettings.visible = true;
        defaultModelSettings.zoomFrom = 16f;
        defaultModelSettings.zoomTo = 99f;
        // No model reference by default. Width, height and bearing all start at 0.0.
        defaultModelSettings.model = null;
        defaultModelSettings.widthMeters = 0.0;
        defaultModelSettings.heightMeters = 0.0;
        defaultModelSettings.bearing = 0.0;
        return defaultModelSettings;
    }

    ModelSettings(@Nullable Boolean visible, @Nullable Float zoomFrom, @Nullable Float zoomTo, @Nullable String model, @Nullable Double widthMeters, @Nullable Double heightMeters, @Nullable Double bearing) {
        this.visible = visible;
        this.zoomFrom = zoomFrom;
        this.zoomTo = zoomTo;
        this.model = model;
        this.widthMeters = widthMeters;
        this.heightMeters = heightMeters;
        this.bearing = bearing;
    }

    /**
     * The argument must not be null, since its field is read directly.
     */
    static Boolean visibleOf(ModelSettings modelSettings) {
        return modelSettings.visible;
    }

    static Float zoomFromOf(ModelSettings modelSettings) {
        return modelSettings.zoomFrom;
    }

    static Float zoomToOf(ModelSettings modelSettings) {
        return modelSettings.zoomTo;
    }

    static String modelOf(ModelSettings modelSettings) {
        return modelSettings.model;
    }

    static Double widthMetersOf(ModelSettings modelSettings) {
        return modelSettings.widthMeters;
    }

    static Double heightMetersOf(ModelSettings modelSettings) {
        return modelSettings.heightMeters;
    }

    static Double bearingOf(ModelSettings modelSettings) {
        return modelSettings.bearing;
    }

    @Nullable
    Boolean getVisible() {
        return visible;
    }

    @Nullable
    Float getZoomFrom() {
        return zoomFrom;
    }

    @Nullable
    Float getZoomTo() {
        return zoomTo;
    }

    @Nullable
    String getModel() {
        return model;
    }

    @Nullable
    Double getWidthMeters() {
        return widthMeters;
    }

    @Nullable
    Double getHeightMeters() {
        return heightMeters;
    }

    @Nullable
    Double getBearing() {
        return bearing;
    }

    static class Builder {
        private Boolean visible;
        private Float zoomFrom;
        private Float zoomTo;
        private String model;
        private Double widthMeters;
        private Double heightMeters;
        private Double bearing;

        Builder() {
        }

        /**
         * Copies every field as it is, nulls included.
         */
        Builder(ModelSettings modelSettings) {
            visible = modelSettings.getVisible();
            zoomFrom = modelSettings.getZoomFrom();
            zoomTo = modelSettings.getZoomTo();
            model = modelSettings.getModel();
            widthMeters = modelSettings.getWidthMeters();
            heightMeters = modelSettings.getHeightMeters();
            bearing = modelSettings.getBearing();
        }

        @NonNull
        Builder merge(ModelSettings modelSettings) {
            final Boolean visible = visibleOf(modelSettings);
            if (visible != null) {
                this.visible = visible;
            }
            final Float zoomFrom = zoomFromOf(modelSettings);
            if (zoomFrom != null) {
                this.zoomFrom = zoomFrom;
            }
            final Float zoomTo = zoomToOf(modelSettings);
            if (zoomTo != null) {
                this.zoomTo = zoomTo;
            }
            final String model = modelOf(modelSettings);
            if (model != null) {
                this.model = model;
            }
            final Double widthMeters = widthMetersOf(modelSettings);
            if (widthMeters != null) {
                this.widthMeters = widthMeters;
            }
            final Double heightMeters = heightMetersOf(modelSettings);
            if (heightMeters != null) {
                this.heightMeters = heightMeters;
            }
            final Double bearing = bearingOf(modelSettings);
            if (bearing != null) {
                this.bearing = bearing;
            }
            return this;
        }

        /**
         * Setters take primitives, so each value set here is non-null. Order matters: a later
         * merge overwrites a set value whenever the merged object's field is non-null.
         */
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

        /**
         * Marked non-null, unlike merge, which can only copy a non-null model.
         */
        @NonNull
        Builder setModel(@NonNull String model) {
            this.model = model;
            return this;
        }

        @NonNull
        Builder setWidthMeters(double widthMeters) {
            this.widthMeters = widthMeters;
            return this;
        }

        @NonNull
        Builder setHeightMeters(double heightMeters) {
            this.heightMeters = heightMeters;
            return this;
        }

        @NonNull
        Builder setBearing(double bearing) {
            this.bearing = bearing;
            return this;
        }

        @NonNull
        ModelSettings build() {
            // Each call makes a new object from the current builder values, so the builder can be
            // changed and built again.
            return new ModelSettings(visible, zoomFrom, zoomTo, model, widthMeters, heightMeters, bearing);
        }
    }
}
