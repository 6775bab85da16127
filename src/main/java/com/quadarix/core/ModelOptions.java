/*
 * Gson-mapped display options for a 3D model: visibility, zoom range, model reference, rotation
 * about three axes and scale. Every field is a nullable wrapper, so parsed JSON can leave values
 * unset. createDefault gives a fully filled baseline. Builder.merge copies another object's
 * non-null fields over the builder's values, so options are layered by starting a Builder from one
 * object and merging another. The static accessors read fields straight from an instance and are
 * what merge uses.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

class ModelOptions {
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

    @SerializedName("rotationX")
    @Nullable
    private Float rotationX;

    @SerializedName("rotationY")
    @Nullable
    private Float rotationY;

    @SerializedName("rotationZ")
    @Nullable
    private Float rotationZ;

    @SerializedName("scale")
    @Nullable
    private Float scale;

    /**
     * Gson can use this no-argument constructor, so fields missing from the JSON stay null.
     */
    ModelOptions() {
    }

    @NonNull
    static ModelOptions createDefault() {
        ModelOptions defaultModelOptions = new ModelOptions();
        defaultModelOptions.visible = true;
        defaultModelOptions.zoomFrom = 16f;
        defaultModelOptions.zoomTo = 99f;
        // Scale defaults to the shared opacity constant, which is 1.
        defaultModelOptions.scale = IconSizes.Alphas.opaque;
        // No model reference by default. The other defaults are visible, zoom 16 to 99, and
        // rotations of 0.
        defaultModelOptions.model = null;
        defaultModelOptions.rotationX = 0f;
        defaultModelOptions.rotationY = 0f;
        defaultModelOptions.rotationZ = 0f;
        return defaultModelOptions;
    }

    ModelOptions(@Nullable Boolean visible, @Nullable Float zoomFrom, @Nullable Float zoomTo, @Nullable String model, @Nullable Float rotationX, @Nullable Float rotationY, @Nullable Float rotationZ, @Nullable Float scale) {
        this.visible = visible;
        this.zoomFrom = zoomFrom;
        this.zoomTo = zoomTo;
        this.model = model;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.rotationZ = rotationZ;
        this.scale = scale;
    }

    /**
     * The argument must not be null, since its field is read directly.
     */
    static Boolean visibleOf(ModelOptions modelOptions) {
        return modelOptions.visible;
    }

    static Float zoomFromOf(ModelOptions modelOptions) {
        return modelOptions.zoomFrom;
    }

    static Float zoomToOf(ModelOptions modelOptions) {
        return modelOptions.zoomTo;
    }

    static String modelOf(ModelOptions modelOptions) {
        return modelOptions.model;
    }

    static Float rotationXOf(ModelOptions modelOptions) {
        return modelOptions.rotationX;
    }

    static Float rotationYOf(ModelOptions modelOptions) {
        return modelOptions.rotationY;
    }

    static Float rotationZOf(ModelOptions modelOptions) {
        return modelOptions.rotationZ;
    }

    static Float scaleOf(ModelOptions modelOptions) {
        return modelOptions.scale;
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
    Float getRotationX() {
        return rotationX;
    }

    @Nullable
    Float getRotationY() {
        return rotationY;
    }

    @Nullable
    Float getRotationZ() {
        return rotationZ;
    }

    @Nullable
    Float getScale() {
        return scale;
    }

    static class Builder {
        private Boolean visible;
        private Float zoomFrom;
        private Float zoomTo;
        private String model;
        private Float rotationX;
        private Float rotationY;
        private Float rotationZ;
        private Float scale;

        Builder() {
        }

        /**
         * Copies every field as it is, nulls included.
         */
        Builder(@NonNull ModelOptions modelOptions) {
            visible = modelOptions.getVisible();
            zoomFrom = modelOptions.getZoomFrom();
            zoomTo = modelOptions.getZoomTo();
            model = modelOptions.getModel();
            rotationX = modelOptions.getRotationX();
            rotationY = modelOptions.getRotationY();
            rotationZ = modelOptions.getRotationZ();
            scale = modelOptions.getScale();
        }

        /**
         * Only non-null fields of the argument replace builder values, so a merge can never clear
         * a value. Example: a builder holding zoomFrom 16 and zoomTo 99 that merges options with
         * zoomFrom 18 and zoomTo null ends with 18 and 99.
         */
        public Builder merge(ModelOptions modelOptions) {
            final Boolean visible = visibleOf(modelOptions);
            if (visible != null) {
                this.visible = visible;
            }
            final Float zoomFrom = zoomFromOf(modelOptions);
            if (zoomFrom != null) {
                this.zoomFrom = zoomFrom;
            }
            final Float zoomTo = zoomToOf(modelOptions);
            if (zoomTo != null) {
                this.zoomTo = zoomTo;
            }
            final String model = modelOf(modelOptions);
            if (model != null) {
                this.model = model;
            }
            final Float rotationX = rotationXOf(modelOptions);
            if (rotationX != null) {
                this.rotationX = rotationX;
            }
            final Float rotationY = rotationYOf(modelOptions);
            if (rotationY != null) {
                this.rotationY = rotationY;
            }
            final Float rotationZ = rotationZOf(modelOptions);
            if (rotationZ != null) {
                this.rotationZ = rotationZ;
            }
            final Float scale = scaleOf(modelOptions);
            if (scale != null) {
                this.scale = scale;
            }
            return this;
        }

        @NonNull
        public ModelOptions build() {
            // Each call makes a new object from the current builder values, so the builder can be
            // merged further and built again.
            return new ModelOptions(visible, zoomFrom, zoomTo, model, rotationX, rotationY, rotationZ, scale);
        }
    }
}
