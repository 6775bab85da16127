/*
 * Holds the optional display settings of a label: visibility, color, height and a zoom range.
 * Values come from Gson using the JSON key named on each field, from createDefault, or from a
 * Builder. Each field may be null, which means unset. Builder.mergeFrom lays another style's set
 * fields over the builder's values, and build copies the builder's values into a new style.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

class LabelStyle {

    /**
     * Whether this Label is visible or not
     */
    @SerializedName("visible")
    @Nullable
    private Boolean visible;

    /**
     * The color of this Label
     */
    @SerializedName("color")
    @Nullable
    private String color;

    /**
     * The height of this Label
     */
    @SerializedName("height")
    @Nullable
    private Float height;

    /**
     * Minimum zoom level for viewing the label.
     */
    @SerializedName("zoomFrom")
    @Nullable
    private Float zoomFrom;

    /**
     * Maximum zoom level for viewing the label.
     */
    @SerializedName("zoomTo")
    @Nullable
    private Float zoomTo;

    LabelStyle() {}

    /**
     * Fully populated fallback: visible, color #707a89, height 2.0, shown from zoom 16 up to 99.
     * Each call returns a new instance.
     */
    @NonNull
    static LabelStyle createDefault() {
        LabelStyle style = new LabelStyle();
        style.visible = true;
        style.color = "#707a89";
        style.height = 2.0f;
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
     * Stores every value as given, nulls included. Builder.build passes its fields through here
     * unchanged.
     */
    LabelStyle(
            @Nullable Boolean visible,
            @Nullable String color,
            @Nullable Float height,
            @Nullable Float zoomFrom,
            @Nullable Float zoomTo
            ) {
        this.visible = visible;
        this.color = color;
        this.height = height;
        this.zoomFrom = zoomFrom;
        this.zoomTo = zoomTo;
    }

    /**
     * These static accessors read the private fields directly for mergeFrom. Like any field
     * access, they throw a NullPointerException when given a null style.
     */
    static Boolean visibleOf(LabelStyle messageOrBuilder) {
        return messageOrBuilder.visible;
    }

    static String colorOf(LabelStyle messageOrBuilder) {
        return messageOrBuilder.color;
    }

    static Float heightOf(LabelStyle messageOrBuilder) {
        return messageOrBuilder.height;
    }

    static Float zoomFromOf(LabelStyle messageOrBuilder) {
        return messageOrBuilder.zoomFrom;
    }

    static Float zoomToOf(LabelStyle messageOrBuilder) {
        return messageOrBuilder.zoomTo;
    }

    @Nullable
    Boolean getVisible() {
        return visible;
    }

    /**
     * The no-argument constructor starts with every field null, so a built style keeps null for
     * any field that was never set or merged.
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
         * Only the non-null fields of other are copied, so later merges win field by field.
         * Merging a style with color and height set, then one with only color set, gives the
         * second style's color and the first style's height.
         */
        public Builder mergeFrom(LabelStyle other) {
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
         * Copies every field, nulls included, so calling build with no changes gives a style with
         * the same values.
         */
        Builder(@NonNull LabelStyle instance) {
            visible = instance.getVisible();
            color = instance.getColor();
            height = instance.getHeight();
            zoomFrom = instance.getZoomFrom();
            zoomTo = instance.getZoomTo();
        }

        /**
         * Each setter overwrites one field and returns this for chaining. Because the arguments
         * are primitives or non-null, no setter can reset a field to null.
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
         * Creates a new style on every call, so the builder can go on being changed and reused
         * without affecting styles already built.
         */
        @NonNull
        LabelStyle build() {
            return new LabelStyle(visible, color, height, zoomFrom, zoomTo);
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
