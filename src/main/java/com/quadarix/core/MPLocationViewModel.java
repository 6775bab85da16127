/*
 * Copies a location and its display rule into the fields a map view model draws from. The rule's
 * visibility and polygon styling are read once here, so a changed rule shows only in a newly built
 * view model.
 */
package com.quadarix.core;

import android.graphics.Bitmap;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A location as the map draws it: its icon and label at its anchor, and its polygon. */
public class MPLocationViewModel extends MPViewModel {

    MPLocationViewModel(@NonNull MPLocation location, @NonNull MPDisplayRule displayRule, @Nullable String source, boolean selected) {
        mId = location.getLocationId();
        mSource = source;
        // The pair gives the bitmap, which is null until the image is cached, and the icon id. The
        // id falls back to the icon URL, or to the type name when there is no icon.
        Pair<Bitmap, String> icon = location.getIconPair();
        mImage = icon.first;
        mAnchor = location.getPosition();
        mIsSelected = selected;
        geometry = location.getGeometry();
        // Starts from the location's own feature properties (icon URL, type, base type and name),
        // then overlays the rule's id, visibility and styling.
        propertyData = new MPViewPropertyData(location.getPropertyData());
        propertyData.displayRuleName = displayRule.getId();
        propertyData.iconId = icon.second;
        propertyData.label = location.getName();
        propertyData.marker = true;
        propertyData.markerVisibility = displayRule.isVisible();
        propertyData.polygonVisibility = displayRule.isPolygonVisible();
        propertyData.strokeColor = displayRule.getPolygonStrokeColor();
        propertyData.strokeOpacity = displayRule.getPolygonStrokeOpacity();
        propertyData.strokeWidth = displayRule.getPolygonStrokeWidth();
        propertyData.fillColor = displayRule.getPolygonFillColor();
        propertyData.fillOpacity = displayRule.getPolygonFillOpacity();
    }
}
