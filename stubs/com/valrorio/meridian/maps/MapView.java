/* Stand-in for the Meridian SDK's map view (com.valrorio.meridian.maps), which no registry here
 * serves. It is the SDK's map renderer: it keeps the app and map keys; it loads no map, so it has
 * no map info until one is set. */
package com.valrorio.meridian.maps;

import android.content.Context;
import android.view.View;

import com.valrorio.meridian.editor.EditorKey;

public class MapView extends View {
    private EditorKey appKey;
    private EditorKey mapKey;
    private MapInfo mapInfo;

    public MapView(Context context) {
        super(context);
    }

    public EditorKey getAppKey() {
        return appKey;
    }

    public void setAppKey(EditorKey appKey) {
        this.appKey = appKey;
    }

    public EditorKey getMapKey() {
        return mapKey;
    }

    public void setMapKey(EditorKey mapKey) {
        this.mapKey = mapKey;
    }

    public MapInfo getMapInfo() {
        return mapInfo;
    }

    public void setMapInfo(MapInfo mapInfo) {
        this.mapInfo = mapInfo;
    }
}
