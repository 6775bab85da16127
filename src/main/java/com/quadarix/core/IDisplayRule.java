/*
 * Gives read access to each drawing property of a display rule, grouped by element: extrusion,
 * icon, label, 2D model, polygon and wall, plus rule-wide zoom and visibility. Most groups pair
 * their values with a zoom-from/zoom-to range and a visibility flag. Boxed return types let null
 * stand for an unset value.
 */
package com.quadarix.core;

import androidx.annotation.Nullable;

/**
 * A display rule's values: how a location is drawn. A null value means "not set" in this rule.
 */
public interface IDisplayRule {
    @Nullable
    String getExtrusionColor();

    @Nullable
    Float getExtrusionHeight();

    @Nullable
    Float getExtrusionZoomFrom();

    @Nullable
    Float getExtrusionZoomTo();

    @Nullable
    MPIconSize getIconSize();

    @Nullable
    String getIconUrl();

    @Nullable
    String getLabel();

    @Nullable
    Integer getLabelMaxWidth();

    @Nullable
    Float getLabelZoomFrom();

    @Nullable
    Float getLabelZoomTo();

    /**
     * The 2D model's bearing and its size in metres are Doubles, while its zoom bounds are Floats
     * like the other zoom values.
     */
    @Nullable
    Double getModel2DBearing();

    @Nullable
    Double getModel2DHeightMeters();

    @Nullable
    String getModel2DModel();

    @Nullable
    Double getModel2DWidthMeters();

    @Nullable
    Float getModel2DZoomFrom();

    @Nullable
    Float getModel2DZoomTo();

    @Nullable
    String getPolygonFillColor();

    @Nullable
    Float getPolygonFillOpacity();

    @Nullable
    String getPolygonStrokeColor();

    @Nullable
    Float getPolygonStrokeOpacity();

    @Nullable
    Float getPolygonStrokeWidth();

    @Nullable
    Float getPolygonZoomFrom();

    @Nullable
    Float getPolygonZoomTo();

    @Nullable
    String getWallColor();

    @Nullable
    Float getWallHeight();

    @Nullable
    Float getWallZoomFrom();

    @Nullable
    Float getWallZoomTo();

    /**
     * A zoom range for the whole rule, separate from each element's own range above.
     */
    @Nullable
    Float getZoomFrom();

    @Nullable
    Float getZoomTo();

    /**
     * The only member with a primitive result, so it always gives an answer and never null.
     */
    boolean isValid();

    @Nullable
    Boolean isExtrusionVisible();

    @Nullable
    Boolean isIconVisible();

    @Nullable
    Boolean isLabelVisible();

    @Nullable
    Boolean isModel2DVisible();

    @Nullable
    Boolean isPolygonVisible();

    /**
     * Visibility for the rule as a whole, not tied to one element's flag.
     */
    @Nullable
    Boolean isVisible();

    @Nullable
    Boolean isWallVisible();

}
