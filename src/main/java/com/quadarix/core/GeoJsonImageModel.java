package com.quadarix.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.util.UUID;

@SuppressWarnings("JavadocBlankLines")
// Internally used MPViewModel - to be used for drawing an image at an anchor point.
class GeoJsonImageModel extends MPViewModel {

    GeoJsonImageModel( @NonNull MPPoint anchor, @NonNull Bitmap image ) {
        // A random id keeps two images at the same anchor as separate models.
        mId = UUID.randomUUID().toString();
        mSource = "MIGeoJson";
        mImage = image;
        this.mAnchor = anchor;

        this.propertyData = new MPViewPropertyData( new FeatureProperties() );
        // The anchor also serves as the geometry, so the image is placed at that point.
        this.propertyData.marker = true;

        this.geometry = anchor;
    }

}
