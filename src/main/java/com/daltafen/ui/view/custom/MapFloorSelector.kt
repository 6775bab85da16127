package com.daltafen.ui.view.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.map.FloorSelectionListener
import com.quadarix.core.MPFloor

/**
 * The floor selector shown over the indoor map. MapControl reports each selected floor to it,
 * and it hands non-null floors on to mOnFloorSelectionChangedListener.
 */
class MapFloorSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), FloorSelectionListener {

    var mWillShowView = false
    var mOnFloorSelectionChangedListener: FloorSelectionListener? = null

    private val floorListener = MapFloorSelectorFloorListener(this)

    override fun onFloorSelectionChanged(newFloor: MPFloor?) {
        floorListener.onFloorSelectionChanged(newFloor)
    }
}
