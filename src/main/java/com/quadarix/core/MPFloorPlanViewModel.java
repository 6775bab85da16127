/*
 * Builds the view model for a location's floor-plan polygon. The id, icon and anchor come from the
 * location, the shape from the derived geometry, and the stroke and fill from the display rule.
 */
package com.quadarix.core;

import android.graphics.Bitmap;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MPFloorPlanViewModel extends MPViewModel {

    MPFloorPlanViewModel(@NonNull MPLocation location, @NonNull MPDisplayRule displayRule, @Nullable String source, @NonNull String locationType, @NonNull MPDerivedGeometry shape) {

        mId = location.getLocationId();
        mSource = source;

        Pair<Bitmap, String> bitmapIconIdPair = location.getIconPair();
        mImage = bitmapIconIdPair.first;
        mAnchor = location.getPosition();
        this.geometry = shape.shape;
        this.propertyData = new MPViewPropertyData(location.getPropertyData());

        this.propertyData.displayRuleName = displayRule.getId();

        // Icon opacity 0 and a hidden marker leave only the polygon showing, though the icon id is
        // still recorded.
        this.propertyData.iconOpacity = 0;
        this.propertyData.markerVisibility = false;
        this.propertyData.iconId = bitmapIconIdPair.second;
        this.propertyData.locationType = locationType;
        this.propertyData.polygonVisibility = displayRule.isPolygonVisible();

        // Both polygon and polygonVisibility take the rule's polygon visibility.
        this.propertyData.polygon = displayRule.isPolygonVisible();
        this.propertyData.strokeColor = displayRule.getPolygonStrokeColor();
        this.propertyData.strokeOpacity = displayRule.getPolygonStrokeOpacity();
        this.propertyData.strokeWidth = displayRule.getPolygonStrokeWidth();
        this.propertyData.fillColor = displayRule.getPolygonFillColor();
        this.propertyData.fillOpacity = displayRule.getPolygonFillOpacity();
        this.propertyData.sortKey = 0;

    }

}
