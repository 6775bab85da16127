/*
 * Holds one display rule's styling values and exposes them through IDisplayRule getters:
 * visibility flags, zoom ranges, icon and label settings, and five nested styles for polygon,
 * walls, extrusion and 2D and 3D models. Instances come either from JSON through the
 * @SerializedName fields or from the nested Builder, whose build() passes every value to the full
 * constructor. Scalar values stay null when unset. The nested styles start as fresh empty
 * instances and are replaced only by non-null arguments, and initDefaults restores any that end up
 * null. Builder.merge layers rules through the static accessors, so a non-null value from a later
 * rule overrides an earlier one and a null leaves it untouched.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

class MPImmutableDisplayRule implements IDisplayRule {
    @SerializedName("polygon")
    @Nullable
    private PolygonStyle polygon = new PolygonStyle();

    @SerializedName("walls")
    @Nullable
    private LabelStyle walls = new LabelStyle();

    @SerializedName("extrusion")
    @Nullable
    private LayerStyle extrusion = new LayerStyle();

    @SerializedName("model3D")
    @Nullable
    private ModelOptions model3D = new ModelOptions();

    @SerializedName("model2D")
    @Nullable
    private ModelSettings model2D = new ModelSettings();

    private String uuid = UUID.randomUUID().toString();

    @SerializedName("visible")
    @Nullable
    private Boolean visible;

    @SerializedName("iconVisible")
    @Nullable
    private Boolean iconVisible;

    @SerializedName("zoomFrom")
    @Nullable
    private Float zoomFrom;

    @SerializedName("zoomTo")
    @Nullable
    private Float zoomTo;

    @SerializedName("icon")
    @Nullable
    private String icon;

    @SerializedName("imageSize")
    @Nullable
    private MPIconSize imageSize;

    @SerializedName("imageScale")
    private Float imageScale;

    @SerializedName("markerElevation")
    private Float markerElevation;

    @SerializedName("labelVisible")
    @Nullable
    private Boolean labelVisible;

    @SerializedName("label")
    @Nullable
    private String label;

    @SerializedName("labelZoomFrom")
    @Nullable
    private Float labelZoomFrom;

    @SerializedName("labelZoomTo")
    @Nullable
    private Float labelZoomTo;

    @SerializedName("labelMaxWidth")
    @Nullable
    private Integer labelMaxWidth;

    /**
     * Leaves every scalar null and keeps the eager nested defaults and random uuid from the field
     * initializers.
     */
    MPImmutableDisplayRule() { }

    void initDefaults()
    {
        if(polygon == null)
        {
            polygon = new PolygonStyle();
        }

        if(walls == null)
        {
            walls = new LabelStyle();
        }

        if(extrusion == null)
        {
            extrusion = new LayerStyle();
        }

        if(model3D == null)
        {
            model3D = new ModelOptions();
        }

        if(model2D == null)
        {
            model2D = new ModelSettings();
        }
    }

    @NonNull
    LayerStyle getExtrusion() {
        return extrusion;
    }

    @NonNull
    ModelSettings getModel2D() {
        return model2D;
    }

    @NonNull
    ModelOptions getModel3D() {
        return model3D;
    }

    @NonNull
    String getUuid() {
        return uuid;
    }

    @NonNull
    PolygonStyle getPolygon() {
        return polygon;
    }

    @NonNull
    LabelStyle getWalls() {
        return walls;
    }

    /**
     * Scalar arguments are stored as given, nulls included, so null keeps meaning unset for merge
     * and for the interface getters.
     */
    MPImmutableDisplayRule(
            String uuid,
            @Nullable Boolean visible,
            @Nullable Boolean iconVisible,
            @Nullable Float zoomFrom,
            @Nullable Float zoomTo,
            @Nullable String icon,
            @Nullable MPIconSize imageSize,
            @Nullable Boolean labelVisible,
            @Nullable String label,
            @Nullable Float labelZoomFrom,
            @Nullable Float labelZoomTo,
            @Nullable Integer labelMaxWidth,
            @Nullable PolygonStyle polygon,
            @Nullable LabelStyle walls,
            @Nullable LayerStyle extrusion,
            @Nullable ModelOptions model3D,
            @Nullable ModelSettings model2D
    )
    {
        this.uuid = uuid;
        this.visible = visible;
        this.iconVisible = iconVisible;
        this.zoomFrom = zoomFrom;
        this.zoomTo = zoomTo;
        this.icon = icon;
        this.imageSize = imageSize;
        this.labelVisible = labelVisible;
        this.label = label;
        this.labelZoomFrom = labelZoomFrom;
        this.labelZoomTo = labelZoomTo;
        this.labelMaxWidth = labelMaxWidth;

        // A null nested argument keeps the field's empty default instead of storing null. For
        // example, a Builder that never received a polygon passes null here, and the rule still
        // ends up with an empty PolygonStyle.
        if (polygon != null)
        {
            this.polygon = polygon;
        }

        if(walls != null)
        {
            this.walls = walls;
        }

        if (extrusion != null)
        {
            this.extrusion = extrusion;
        }

        if (model3D != null)
        {
            this.model3D = model3D;
        }

        if (model2D != null)
        {
            this.model2D = model2D;
        }
    }

    /**
     * These static accessors read another rule's raw fields, and merge uses them to find which
     * values are null. Several share a name with an instance getter, such as getPolygon(rule), but
     * take the rule as an argument.
     */
    static Boolean getVisible(MPImmutableDisplayRule displayRule) {
        return displayRule.visible;
    }

    static Boolean getIconVisible(MPImmutableDisplayRule displayRule) {
        return displayRule.iconVisible;
    }

    static Float peekZoomFrom(MPImmutableDisplayRule displayRule) {
        return displayRule.zoomFrom;
    }

    static Float peekZoomTo(MPImmutableDisplayRule displayRule) {
        return displayRule.zoomTo;
    }

    static String getIcon(MPImmutableDisplayRule displayRule) {
        return displayRule.icon;
    }

    static MPIconSize getImageSize(MPImmutableDisplayRule displayRule) {
        return displayRule.imageSize;
    }

    static Boolean getLabelVisible(MPImmutableDisplayRule displayRule) {
        return displayRule.labelVisible;
    }

    static String peekLabel(MPImmutableDisplayRule displayRule) {
        return displayRule.label;
    }

    static Float peekLabelZoomFrom(MPImmutableDisplayRule displayRule) {
        return displayRule.labelZoomFrom;
    }

    static Float peekLabelZoomTo(MPImmutableDisplayRule displayRule) {
        return displayRule.labelZoomTo;
    }

    static Integer peekLabelMaxWidth(MPImmutableDisplayRule displayRule) {
        return displayRule.labelMaxWidth;
    }

    static PolygonStyle getPolygon(MPImmutableDisplayRule displayRule) {
        return displayRule.polygon;
    }

    static LabelStyle getWalls(MPImmutableDisplayRule displayRule) {
        return displayRule.walls;
    }

    static LayerStyle getExtrusion(MPImmutableDisplayRule displayRule) {
        return displayRule.extrusion;
    }

    static ModelOptions getModel3D(MPImmutableDisplayRule displayRule) {
        return displayRule.model3D;
    }

    static ModelSettings getModel2D(MPImmutableDisplayRule displayRule) {
        return displayRule.model2D;
    }

    /**
     * Collects values for one rule. Scalars are copied into the rule at build(), while each nested
     * style is held as its own builder and built only then. Null fields mean unset and reach the
     * rule as null.
     */
    public static class Builder {

        /**
         * Fixed at construction, so every rule built from this builder carries the same uuid.
         */
        private final String uuid;

        private Boolean visible;

        private Boolean iconVisible;

        private Float zoomFrom;

        private Float zoomTo;

        private String icon;

        private MPIconSize imageSize;

        private Boolean labelVisible;

        private String label;

        private Float labelZoomFrom;

        private Float labelZoomTo;

        private Integer labelMaxWidth;

        private PolygonStyle.Builder polygonBuilder;

        private LabelStyle.Builder wallBuilder;

        private LayerStyle.Builder extrusionBuilder;

        private ModelOptions.Builder model3DBuilder;

        private ModelSettings.Builder model2DBuilder;

        public Builder(@NonNull String uuid)
        {
            this.uuid = uuid;
        }

        /**
         * Package-only constructor that generates a random UUID string as the identity.
         */
        Builder() {
            this(UUID.randomUUID().toString());
        }

        /**
         * Copies every value of an existing rule through its IDisplayRule getters, but the built
         * rule gets the uuid passed in, not the source rule's own uuid.
         */
        public Builder(@NonNull String uuid, @NonNull MPImmutableDisplayRule displayRule)
        {
            this(uuid);

            // For these scalars the interface getters return the raw fields, so values the source
            // left unset are copied as null.
            this.visible = displayRule.isVisible();
            this.iconVisible = displayRule.isIconVisible();
            this.zoomFrom = displayRule.getZoomFrom();
            this.zoomTo = displayRule.getZoomTo();
            this.icon = displayRule.getIconUrl();
            this.imageSize = displayRule.getIconSize();
            this.labelVisible = displayRule.isLabelVisible();
            this.label = displayRule.getLabel();
            this.labelZoomFrom = displayRule.getLabelZoomFrom();
            this.labelZoomTo = displayRule.getLabelZoomTo();
            this.labelMaxWidth = displayRule.getLabelMaxWidth();

            // A nested builder is seeded only when the source's style is non-null. Otherwise it
            // stays null, and build() falls back to the constructor's empty default.
            if (displayRule.getPolygon() != null)
            {
                this.polygonBuilder = new PolygonStyle.Builder(displayRule.getPolygon());
            }

            if (displayRule.getWalls() != null)
            {
                this.wallBuilder = new LabelStyle.Builder(displayRule.getWalls());
            }

            if (displayRule.getExtrusion() != null)
            {
                this.extrusionBuilder = new LayerStyle.Builder(displayRule.getExtrusion());
            }

            if (displayRule.getModel3D() != null)
            {
                this.model3DBuilder = new ModelOptions.Builder(displayRule.getModel3D());
            }

            if (displayRule.getModel2D() != null)
            {
                this.model2DBuilder = new ModelSettings.Builder(displayRule.getModel2D());
            }
        }

        /**
         * Overlays another rule onto this builder. Each scalar is replaced only when the other
         * rule holds a non-null value, so across repeated merges the later rule wins field by
         * field. For example, with visible=true and zoomFrom=16 already set, merging a rule with
         * visible=null and zoomFrom=18 keeps visible true and changes zoomFrom to 18.
         */
        @NonNull
        Builder merge(MPImmutableDisplayRule displayRule)
        {
            Boolean possiblyVisible = getVisible(displayRule);

            if(possiblyVisible != null)
            {
                this.visible = possiblyVisible;
            }

            Boolean possiblyIconVisible = getIconVisible(displayRule);

            if(possiblyIconVisible != null)
            {
                this.iconVisible = possiblyIconVisible;
            }

            Float possiblyZoomFrom = peekZoomFrom(displayRule);

            if (possiblyZoomFrom != null)
            {
                this.zoomFrom = possiblyZoomFrom;
            }

            Float possiblyZoomTo = peekZoomTo(displayRule);

            if(possiblyZoomTo != null)
            {
                this.zoomTo = possiblyZoomTo;
            }

            String possiblyIcon = MPImmutableDisplayRule.getIcon(displayRule);

            if(possiblyIcon != null)
            {
                this.icon = possiblyIcon;
            }

            MPIconSize possiblyImageSize = MPImmutableDisplayRule.getImageSize(displayRule);

            if (possiblyImageSize != null)
            {
                this.imageSize = possiblyImageSize;
            }

            Boolean possiblyLabelVisible = MPImmutableDisplayRule.getLabelVisible(displayRule);

            if(possiblyLabelVisible != null)
            {
                this.labelVisible = possiblyLabelVisible;
            }

            // Because null values are skipped, merging cannot clear a label, icon or zoom value
            // that is already set; only the setters can clear one.
            String possiblyLabel = MPImmutableDisplayRule.peekLabel(displayRule);

            if(possiblyLabel != null)
            {
                this.label = possiblyLabel;
            }

            Float possiblyLabelZoomFrom = MPImmutableDisplayRule.peekLabelZoomFrom(displayRule);

            if(possiblyLabelZoomFrom != null)
            {
                this.labelZoomFrom = possiblyLabelZoomFrom;
            }

            Float possiblyLabelZoomTo = MPImmutableDisplayRule.peekLabelZoomTo(displayRule);

            if(possiblyLabelZoomTo != null)
            {
                this.labelZoomTo = possiblyLabelZoomTo;
            }

            Integer possiblyLabelMaxWidth = MPImmutableDisplayRule.peekLabelMaxWidth(displayRule);

            if(possiblyLabelMaxWidth != null)
            {
                this.labelMaxWidth = possiblyLabelMaxWidth;
            }

            // Nested styles are merged, not replaced. A missing builder is first created empty and
            // then receives the other rule's style, so after merge all five nested builders exist.
            if (polygonBuilder == null)
            {
                polygonBuilder = new PolygonStyle.Builder();
            }

            polygonBuilder.mergeFrom(MPImmutableDisplayRule.getPolygon(displayRule));

            if(wallBuilder == null)
            {
                wallBuilder = new LabelStyle.Builder();
            }

            wallBuilder.mergeFrom(MPImmutableDisplayRule.getWalls(displayRule));

            if (extrusionBuilder == null)
            {
                extrusionBuilder = new LayerStyle.Builder();
            }

            extrusionBuilder.mergeFrom(MPImmutableDisplayRule.getExtrusion(displayRule));

            if (model3DBuilder == null) {
                model3DBuilder = new ModelOptions.Builder();
            }

            model3DBuilder.merge(getModel3D(displayRule));

            if (model2DBuilder == null) {
                model2DBuilder = new ModelSettings.Builder();
            }

            model2DBuilder.merge(getModel2D(displayRule));

            return this;
        }

        /**
         * Unlike setIconSize, this accepts null, which clears the size so build() passes null.
         */
        @NonNull
        Builder setImageSize(@Nullable MPIconSize imageSize)
        {
            this.imageSize = imageSize;
            return this;
        }

        /**
         * Discards the current nested builder, including any values merged into it earlier, and
         * starts a new one seeded from the given style. The other set...DisplayRule setters behave
         * the same way.
         */
        @NonNull
        Builder setModel3DDisplayRule(@NonNull ModelOptions displayRule)
        {
            this.model3DBuilder = new ModelOptions.Builder(displayRule);
            return this;
        }

        @NonNull
        public Builder setExtrusionDisplayRule(@NonNull LayerStyle displayRule)
        {
            this.extrusionBuilder = new LayerStyle.Builder(displayRule);
            return this;
        }
        @NonNull
        public Builder setIcon(@NonNull String icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Wraps both ints in a new MPIconSize, replacing any size that was set or merged before.
         */
        @NonNull
        public Builder setIconSize(int iconSize, int orientationPointLength) {
            this.imageSize = new MPIconSize(iconSize, orientationPointLength);
            return this;
        }

        @NonNull
        public Builder setIconVisible(boolean iconVisible) {
            this.iconVisible = iconVisible;
            return this;
        }

        /**
         * Passing null clears the label, which merge cannot do.
         */
        @NonNull
        public Builder setLabel(@Nullable String label) {
            this.label = label;
            return this;
        }

        @NonNull
        public Builder setLabelMaxWidth(int labelMaxWidth) {
            this.labelMaxWidth = labelMaxWidth;
            return this;
        }

        @NonNull
        public Builder setLabelVisible(boolean labelVisible) {
            this.labelVisible = labelVisible;
            return this;
        }

        @NonNull
        public Builder setLabelZoomFrom(float labelZoomFrom) {
            this.labelZoomFrom = labelZoomFrom;
            return this;
        }

        @NonNull
        public Builder setLabelZoomTo(float labelZoomTo) {
            this.labelZoomTo = labelZoomTo;
            return this;
        }

        @NonNull
        public Builder setModel2DDisplayRule(@NonNull ModelSettings displayRule)
        {
            this.model2DBuilder = new ModelSettings.Builder(displayRule);
            return this;
        }

        /**
         * Any polygon values merged before this call are lost, because the builder is replaced.
         */
        @NonNull
        public Builder setPolygonDisplayRule(@NonNull PolygonStyle displayRule)
        {
            this.polygonBuilder = new PolygonStyle.Builder(displayRule);
            return this;
        }

        @NonNull
        public Builder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        @NonNull
        public Builder setWallDisplayRule(@NonNull LabelStyle displayRule)
        {
            this.wallBuilder = new LabelStyle.Builder(displayRule);
            return this;
        }

        @NonNull
        public Builder setZoomFrom(float zoomFrom) {
            this.zoomFrom = zoomFrom;
            return this;
        }

        @NonNull
        public Builder setZoomTo(float zoomTo) {
            this.zoomTo = zoomTo;
            return this;
        }

        /**
         * A nested builder that is still null passes null, which the constructor turns into its
         * empty default. The builder is not reset, so calling build twice gives two rules with the
         * same uuid and scalar values.
         */
        @NonNull
        public MPImmutableDisplayRule build() {
            return new MPImmutableDisplayRule(uuid, visible, iconVisible, zoomFrom, zoomTo, icon, imageSize, labelVisible, label, labelZoomFrom, labelZoomTo, labelMaxWidth, polygonBuilder != null ? polygonBuilder.build() : null, wallBuilder != null ? wallBuilder.build() : null, extrusionBuilder != null ? extrusionBuilder.build() : null, model3DBuilder != null ? model3DBuilder.build() : null, model2DBuilder != null ? model2DBuilder.build() : null);
        }
    }

    /**
     * Each nested-style getter like this one returns null when its nested field is null, and
     * otherwise delegates to that style.
     */
    @Nullable
    @Override
    public String getExtrusionColor() {
        return extrusion != null ? extrusion.getColor() : null;
    }

    @Nullable
    @Override
    public Float getExtrusionHeight() {
        return extrusion != null ? extrusion.getHeight() : null;
    }

    @Nullable
    @Override
    public Float getExtrusionZoomFrom() {
        return extrusion != null ? extrusion.getZoomFrom() : null;
    }

    @Nullable
    @Override
    public Float getExtrusionZoomTo() {
        return extrusion != null ? extrusion.getZoomTo() : null;
    }

    /**
     * The icon fields are stored as imageSize and icon but exposed under the interface names
     * getIconSize and getIconUrl.
     */
    @Nullable
    @Override
    public MPIconSize getIconSize() {
        return imageSize;
    }

    @Nullable
    @Override
    public String getIconUrl() {
        return icon;
    }

    @Nullable
    @Override
    public String getLabel() {
        return label;
    }

    @Nullable
    @Override
    public Integer getLabelMaxWidth() {
        return labelMaxWidth;
    }

    @Nullable
    @Override
    public Float getLabelZoomFrom() {
        return labelZoomFrom;
    }

    @Nullable
    @Override
    public Float getLabelZoomTo() {
        return labelZoomTo;
    }

    @Nullable
    @Override
    public Double getModel2DBearing() {
        return model2D != null ? model2D.getBearing() : null;
    }

    @Nullable
    @Override
    public Double getModel2DHeightMeters() {
        return model2D != null ? model2D.getHeightMeters() : null;
    }

    @Nullable
    @Override
    public String getModel2DModel() {
        return model2D != null ? model2D.getModel() : null;
    }

    @Nullable
    @Override
    public Double getModel2DWidthMeters() {
        return model2D != null ? model2D.getWidthMeters() : null;
    }

    @Nullable
    @Override
    public Float getModel2DZoomFrom() {
        return model2D != null ? model2D.getZoomFrom() : null;
    }

    @Nullable
    @Override
    public Float getModel2DZoomTo() {
        return model2D != null ? model2D.getZoomTo() : null;
    }

    @Nullable
    @Override
    public String getPolygonFillColor() {
        return polygon != null ? polygon.getFillColor() : null;
    }

    @Nullable
    @Override
    public Float getPolygonFillOpacity() {
        return polygon != null ? polygon.getFillOpacity() : null;
    }

    @Nullable
    @Override
    public String getPolygonStrokeColor() {
        return polygon != null ? polygon.getStrokeColor() : null;
    }

    @Nullable
    @Override
    public Float getPolygonStrokeOpacity() {
        return polygon != null ? polygon.getStrokeOpacity() : null;
    }

    @Nullable
    @Override
    public Float getPolygonStrokeWidth() {
        return polygon != null ? polygon.getStrokeWidth() : null;
    }

    @Nullable
    @Override
    public Float getPolygonZoomFrom() {
        return polygon != null ? polygon.getZoomFrom() : null;
    }

    @Nullable
    @Override
    public Float getPolygonZoomTo() {
        return polygon != null ? polygon.getZoomTo() : null;
    }

    @Nullable
    @Override
    public String getWallColor() {
        return walls != null ? walls.getColor() : null;
    }

    @Nullable
    @Override
    public Float getWallHeight() {
        return walls != null ? walls.getHeight() : null;
    }

    @Nullable
    @Override
    public Float getWallZoomFrom() {
        return walls != null ? walls.getZoomFrom() : null;
    }

    @Nullable
    @Override
    public Float getWallZoomTo() {
        return walls != null ? walls.getZoomTo() : null;
    }

    /**
     * Returns the stored value, null when unset. No default zoom range is applied here.
     */
    @Nullable
    @Override
    public Float getZoomFrom() {
        return zoomFrom;
    }

    @Nullable
    @Override
    public Float getZoomTo() {
        return zoomTo;
    }

    /**
     * Performs no checks and reports true for every instance.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    /**
     * Extrusion, wall and 2D-model visibility goes through static visibleOf helpers on their style
     * classes, while polygon visibility uses an instance getter.
     */
    @Nullable
    @Override
    public Boolean isExtrusionVisible() {
        return extrusion != null ? LayerStyle.visibleOf(extrusion) : null;
    }

    @Nullable
    @Override
    public Boolean isIconVisible() {
        return iconVisible;
    }

    @Nullable
    @Override
    public Boolean isLabelVisible() {
        return labelVisible;
    }

    @Nullable
    @Override
    public Boolean isModel2DVisible() {
        return model2D != null ? ModelSettings.visibleOf(model2D) : null;
    }

    @Nullable
    @Override
    public Boolean isPolygonVisible() {
        return polygon != null ? polygon.getVisible() : null;
    }

    @Nullable
    @Override
    public Boolean isVisible() {
        return visible;
    }

    @Nullable
    @Override
    public Boolean isWallVisible() {
        return walls != null ? LabelStyle.visibleOf(walls) : null;
    }
}
