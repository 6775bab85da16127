/*
 * Forwards floor changes from the map to the selector's own listener, and drops them when either
 * is missing.
 */
package com.daltafen.ui.view.custom

import app.ui.map.FloorSelectionListener
import com.quadarix.core.MPFloor

internal class MapFloorSelectorFloorListener(private val selector: MapFloorSelector) :
    FloorSelectionListener {
    override fun onFloorSelectionChanged(newFloor: MPFloor?) {
        // A null floor is never passed on to the listener.
        if (selector.mOnFloorSelectionChangedListener == null || newFloor == null) {
            return
        }
        selector.mOnFloorSelectionChangedListener?.onFloorSelectionChanged(newFloor)
    }
}
