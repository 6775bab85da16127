/*
 * Serves as a layout-coordinates callback that turns a laid-out height into dp, adds an offset and
 * 32dp, and writes the plain number into shared state.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * Stores the laid-out height plus the given offset and another 32dp.
 */
internal class SuccessHeightMeasure(
    private val density: Density,
    private val offset: Float,
    private val heightState: MutableState<Float>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // The pixel height is converted to dp through the density, and the offset is read as dp;
        // for example, 96px at density 2 plus an offset of 8 gives 56dp.
        val heightDp = with(density) {
            coordinates.size.height.toDp() + offset.dp
        }
        // The state keeps the raw dp number, so 56dp plus 32dp is stored as 88f.
        heightState.value = (heightDp + 32.dp).value
    }
}
