package com.torsano.ui.compose.components.tiles

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.torsano.theme.UiTheme

/**
 * Measures the title placeholder with the title's text size as its height,
 * or with the line height minus 2dp when the text size is not smaller than the line height.
 */
internal class TitlePlaceholderMeasure(
    private val config: UiTheme.Theme,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {
    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        val height0 = config.tiles.title.lineHeight.dp
        val height1 = config.tiles.title.textSize.dp
        // Example: line height 20 with text size 16 gives 16dp; text size 24 gives 18dp. The
        // height always stays at least 2dp below the line height.
        val f = if (height1 >= height0) height0 - 2.dp else height1
        // Width comes from the measured child, but the height ignores the child's height and the
        // constraints.
        return scope.layout(
            width = placeable.width,
            height = with(scope) { f.roundToPx() },
            placementBlock = TitlePlaceholderPlacement(placeable),
        )
    }
}
