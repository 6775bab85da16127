/*
 * Holds a tag, an index and a map point; the tag and the point may be null.
 */
package com.quadarix.core;

import androidx.annotation.Nullable;

class MapPointInfo {
    String tag;
    int index;
    MPPoint point;

    public MapPointInfo(int size, @Nullable String lastTag, int i, @Nullable MPPoint convertToMapPoint) {
        this.tag = lastTag;
        this.index = i;
        this.point = convertToMapPoint;
    }
}
