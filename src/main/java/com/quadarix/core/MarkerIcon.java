/*
 * Describes a marker image together with an optional alignment and an optional anchor point. The
 * image is either a bitmap given up front or one taken from BitmapCache by resource key the first
 * time getBitmap runs. hasAlign and hasAnchor report which placement values are set.
 */
package com.quadarix.core;

import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.WorkerThread;

class MarkerIcon {
    private Bitmap bitmap;                  // Given directly, or loaded lazily by the resource key
    private String resourceKey = "";        // Key used to look up the bitmap when none was given
    private PointF anchor;
    private MPAlign align;

    /**
     * Leaves anchor null until setAnchor is called, so hasAnchor is false until then.
     */
    public MarkerIcon(Bitmap bitmap, MPAlign align) {
        this.bitmap = bitmap;
        this.align = align;
    }

    MPAlign getAlign() {
        return align;
    }

    void setAnchor(PointF anchor) {
        this.anchor = anchor;
    }

    /**
     * Leaves bitmap and align null, so the first getBitmap call looks the bitmap up by this key.
     */
    public MarkerIcon(String resourceKey, PointF anchor) {
        this.resourceKey = resourceKey;
        this.anchor = anchor;
    }

    @WorkerThread
    Bitmap getBitmap() {
        // Looks in the cache only while no bitmap is held and stores what it finds, so a found
        // bitmap is reused. If the lookup gives null, the next call looks again.
        Bitmap result = bitmap;
        if (result == null) {
            result = BitmapCache.getInstance().get(resourceKey).first;
        }
        bitmap = result;
        return result;
    }

    PointF getAnchor() {
        return anchor;
    }

    boolean hasAlign() {
        return align != null;
    }

    boolean hasAnchor() {
        return anchor != null;
    }
}
