package app.ui.map

import com.quadarix.core.MPFloor

/** Told when the indoor map's selected floor changes. */
interface FloorSelectionListener {
    fun onFloorSelectionChanged(newFloor: MPFloor?)
}
