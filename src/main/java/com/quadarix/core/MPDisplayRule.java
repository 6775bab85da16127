/*
 * Resolves each drawing property by walking up a chain of rules: a field left null on a rule means
 * it is unset there, and its getter asks the parent. Setters fill only a rule's own fields, and
 * each rule's parent is fixed when the rule is built.
 */
package com.quadarix.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * How a location (or a type of them) is drawn. A value not set on this rule comes from its
 * parent: location rules fall back to their type's, type rules to the default, the default to
 * the main rule, which holds the SDK's values.
 */
public class MPDisplayRule {
    private final String id;
    @Nullable
    private final MPDisplayRule parent;
    /**
     * Boxed, so that null can stand for a value not set on this rule.
     */
    private Boolean visible;
    private String icon;
    private Float zoomFrom;
    private Float zoomTo;
    private Boolean polygonVisible;
    private String polygonStrokeColor;
    private Float polygonStrokeOpacity;
    private Float polygonStrokeWidth;
    private String polygonFillColor;
    private Float polygonFillOpacity;

    public MPDisplayRule(@NonNull String id, @Nullable MPDisplayRule parent) {
        this.id = id;
        this.parent = parent;
    }

    /** The main rule: the values every other rule falls back to. */
    @NonNull
    static MPDisplayRule createMain() {
        // Every property except icon gets a value here, so a chain ending at main always resolves
        // them; icon can still come back null.
        MPDisplayRule main = new MPDisplayRule("main", null);
        main.visible = true;
        main.zoomFrom = 15f;
        main.zoomTo = 22f;
        // Polygons stay hidden unless some rule in the chain turns them on.
        main.polygonVisible = false;
        main.polygonStrokeColor = "#3071D9";
        main.polygonStrokeOpacity = 1f;
        main.polygonStrokeWidth = 2f;
        main.polygonFillColor = "#3071D9";
        main.polygonFillOpacity = 0.2f;
        return main;
    }

    @NonNull
    public String getId() { return id; }

    /**
     * Worked lookup: a location rule whose parent is a type rule, under a default rule, under
     * main, with visibility set nowhere below main, gets main's true. Setting false on the type
     * rule hides every location under it that doesn't set its own value.
     */
    public boolean isVisible() { return visible != null ? visible : parent != null && parent.isVisible(); }

    public void setVisible(boolean visible) { this.visible = visible; }

    @Nullable
    public String getIcon() { return icon != null ? icon : parent != null ? parent.getIcon() : null; }

    public void setIcon(@Nullable String icon) { this.icon = icon; }

    /**
     * When no rule in the chain has a value, the float getters give 0 and the string getters give
     * null; through main, zoomFrom gives 15.
     */
    public float getZoomFrom() { return zoomFrom != null ? zoomFrom : parent != null ? parent.getZoomFrom() : 0f; }

    public void setZoomFrom(float zoomFrom) { this.zoomFrom = zoomFrom; }

    public float getZoomTo() { return zoomTo != null ? zoomTo : parent != null ? parent.getZoomTo() : 0f; }

    public void setZoomTo(float zoomTo) { this.zoomTo = zoomTo; }

    public boolean isPolygonVisible() { return polygonVisible != null ? polygonVisible : parent != null && parent.isPolygonVisible(); }

    public void setPolygonVisible(boolean visible) { polygonVisible = visible; }

    @Nullable
    public String getPolygonStrokeColor() { return polygonStrokeColor != null ? polygonStrokeColor : parent != null ? parent.getPolygonStrokeColor() : null; }

    public float getPolygonStrokeOpacity() { return polygonStrokeOpacity != null ? polygonStrokeOpacity : parent != null ? parent.getPolygonStrokeOpacity() : 0f; }

    public float getPolygonStrokeWidth() { return polygonStrokeWidth != null ? polygonStrokeWidth : parent != null ? parent.getPolygonStrokeWidth() : 0f; }

    @Nullable
    public String getPolygonFillColor() { return polygonFillColor != null ? polygonFillColor : parent != null ? parent.getPolygonFillColor() : null; }

    public float getPolygonFillOpacity() { return polygonFillOpacity != null ? polygonFillOpacity : parent != null ? parent.getPolygonFillOpacity() : 0f; }
}
