/* Stand-in for the Meridian indoor-location SDK (com.valrorio.meridian.location), which no registry
 * here serves: one indoor fix, a point on the map that the map key names. */
package com.valrorio.meridian.location;

import android.graphics.PointF;

import com.valrorio.meridian.editor.EditorKey;

public class MeridianLocation {
    private final EditorKey mapKey;
    private final PointF point;

    public MeridianLocation(EditorKey mapKey, PointF point) {
        this.mapKey = mapKey;
        this.point = point;
    }

    public EditorKey getMapKey() {
        return mapKey;
    }

    public PointF getPoint() {
        return point;
    }
}
