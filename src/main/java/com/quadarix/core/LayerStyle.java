/*
 * Gson-backed model for layer appearance, in which a null field means the value is not set.
 * Defaults come from createDefault. Builder instances are created empty or from an existing style,
 * then take set fields from other styles through mergeFrom and explicit values through the
 * setters, and build copies the result into a new LayerStyle.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Layer styling with visibility, color, height and zoom range
 */
class LayerStyle {

    /**
     * Whether the layer is visible or not
     */
    @SerializedName("visible")
    @Nullable
    private Boolean visible;

    /**
     * The color of the layer
     */
    @SerializedName("color")
    @Nullable
    private String color;

    /**
     * The height of the layer
     */
    @SerializedName("height")
    @Nullable
    private Float height;

    /**
     * Minimum zoom level for viewing the layer.
     */
    @SerializedName("zoomFrom")
    @Nullable
    private Float zoomFrom;

    /**
     * Maximum zoom level for viewing the layer.
     */
    @SerializedName("zoomTo")
    @Nullable
    private Float zoomTo;

    LayerStyle() {
    }

    /**
     * Returns a new style with every field set: visible, color #aeb9cb, height 2.25, and a zoom
     * range from 16 to 99.
     */
    @NonNull
    static LayerStyle createDefault() {
        LayerStyle style = new LayerStyle();
        style.visible = true;
        style.color = "#aeb9cb";
        style.height = 2.25f;
        style.zoomFrom = 16f;
        style.zoomTo = 99f;
        return style;
    }

    @Nullable
    String getColor() {
        return color;
    }

    @Nullable
    Float getHeight() {
        return height;
    }

    @Nullable
    Float getZoomFrom() {
        return zoomFrom;
    }

    @Nullable
    Float getZoomTo() {
        return zoomTo;
    }

    /**
     * Keeps each argument exactly as passed, including nulls; Builder.build uses it to copy out
     * its current values.
     */
    LayerStyle(Boolean visible, String color, Float height, Float zoomFrom, Float zoomTo) {
        this.visible = visible;
        this.color = color;
        this.height = height;
        this.zoomFrom = zoomFrom;
        this.zoomTo = zoomTo;
    }

    /**
     * Direct field reads used by Builder.mergeFrom; a null style argument causes a
     * NullPointerException.
     */
    static Boolean visibleOf(LayerStyle messageOrBuilder) {
        return messageOrBuilder.visible;
    }

    static String colorOf(LayerStyle messageOrBuilder) {
        return messageOrBuilder.color;
    }

    static Float heightOf(LayerStyle messageOrBuilder) {
        return messageOrBuilder.height;
    }

    static Float zoomFromOf(LayerStyle messageOrBuilder) {
        return messageOrBuilder.zoomFrom;
    }

    static Float zoomToOf(LayerStyle messageOrBuilder) {
        return messageOrBuilder.zoomTo;
    }

    @Nullable
    Boolean getVisible() {
        return visible;
    }

    /**
     * A builder created with no arguments holds nulls, and any field left untouched stays null in
     * the built style.
     */
    static class Builder {
        private Boolean visible;
        private String color;
        private Float height;
        private Float zoomFrom;
        private Float zoomTo;

        Builder() {
        }

        /**
         * Skips each null field of other and keeps the builder's value for it. For example, a
         * builder holding height 2.25 that merges a style with only zoomTo 20 ends with height
         * 2.25 and zoomTo 20.
         */
        public Builder mergeFrom(LayerStyle other) {
            Boolean visibleOther = visibleOf(other);
            if (visibleOther != null) {
                visible = visibleOther;
            }
            String colorOther = colorOf(other);
            if (colorOther != null) {
                color = colorOther;
            }
            Float heightOther = heightOf(other);
            if (heightOther != null) {
                height = heightOther;
            }
            Float zoomFromOther = zoomFromOf(other);
            if (zoomFromOther != null) {
                zoomFrom = zoomFromOther;
            }
            Float zoomToOther = zoomToOf(other);
            if (zoomToOther != null) {
                zoomTo = zoomToOther;
            }
            return this;
        }

        /**
         * Takes all five values from the instance, including nulls, so an unchanged build
         * reproduces them.
         */
        Builder(@NonNull LayerStyle instance) {
            visible = instance.getVisible();
            color = instance.getColor();
            height = instance.getHeight();
            zoomFrom = instance.getZoomFrom();
            zoomTo = instance.getZoomTo();
        }

        /**
         * Setters replace a single field and return the builder; with their primitive or non-null
         * parameters, none of them can clear a field back to null.
         */
        @NonNull
        Builder setVisible(boolean value) {
            visible = value;
            return this;
        }

        @NonNull
        Builder setColor(@NonNull String value) {
            color = value;
            return this;
        }

        @NonNull
        Builder setHeight(float value) {
            height = value;
            return this;
        }

        /**
         * Each call produces a separate LayerStyle, so later builder changes leave styles already
         * built untouched.
         */
        @NonNull
        LayerStyle build() {
            return new LayerStyle(visible, color, height, zoomFrom, zoomTo);
        }

        @NonNull
        Builder setZoomFrom(float value) {
            zoomFrom = value;
            return this;
        }

        @NonNull
        Builder setZoomTo(float value) {
            zoomTo = value;
            return this;
        }
    }
}
