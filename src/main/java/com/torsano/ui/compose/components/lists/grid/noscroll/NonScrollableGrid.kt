/*
 * Builds a Compose measure policy for a grid that sizes and places every child in a single pass.
 * rememberColumnCellWidthConstraints turns the incoming max width into a list of column widths
 * through GridColumns. rememberVerticalGridMeasurePolicy wraps that list in a policy where rows
 * stack vertically and columns run horizontally. Each pass computes the cell widths, then
 * GridMeasurer measures the cross axis, computes the placement and places the children. Both
 * remember calls rebuild their result only when their keys change.
 */
package com.torsano.ui.compose.components.lists.grid.noscroll

import grid.GridColumns
import grid.GridMeasurer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

internal fun gridMeasurePolicy(
    calculateCrossAxisCellConstraints: Density.(Constraints) -> List<Int>,
    mainAxisArrangement: (Int, IntArray, LayoutDirection, Density, IntArray) -> Unit,
    mainAxisSpacing: Dp,
    crossAxisArrangement: (Int, IntArray, LayoutDirection, Density, IntArray) -> Unit,
    crossAxisSpacing: Dp
) = object : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // One slot per child, all null until GridMeasurer fills them; the measuring and placing
        // steps share this array.
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        // The length of this list is the column count handed to GridMeasurer, so three widths give
        // three columns.
        val crossAxisSizes = calculateCrossAxisCellConstraints(this, constraints)
        val gridMeasurer = GridMeasurer(
            measurables,
            placeables,
            crossAxisSizes,
            crossAxisSizes.size,
            mainAxisArrangement,
            mainAxisSpacing,
            crossAxisArrangement,
            crossAxisSpacing
        )
        // This must run before computePlacement and placeChildren, since both take the cross-axis
        // size it returns.
        val crossAxisLayoutSize = gridMeasurer.measureCrossAxis(this, constraints)
        val gridPlacement = gridMeasurer.computePlacement(this, crossAxisLayoutSize)
        return layout(gridPlacement.width(), gridPlacement.height()) {
            gridMeasurer.placeChildren(this, crossAxisLayoutSize, gridPlacement)
        }
    }
}

@Composable
@PublishedApi
internal fun rememberColumnCellWidthConstraints(
    columns: GridColumns,
    horizontalArrangement: Arrangement.Horizontal
): Density.(Constraints) -> List<Int> {
    return remember(columns, horizontalArrangement) {
        { constraints ->
            val width = constraints.maxWidth
            // An unbounded width, as inside a horizontally scrolling parent, cannot be split into
            // columns, so measuring throws IllegalStateException here.
            check(width != Constraints.Infinity) {
                "VerticalGrid's width should be measurable, not an infinite."
            }
            with(columns) {
                // The spacing is rounded to whole pixels at the current density before the width
                // is divided among the columns.
                calculateCrossAxisCellSizes(width, horizontalArrangement.spacing.roundToPx())
            }
        }
    }
}

@Composable
@PublishedApi
internal fun rememberVerticalGridMeasurePolicy(
    calculateColumnCellWidthConstraints: Density.(Constraints) -> List<Int>,
    horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical
): MeasurePolicy {
    return remember(
        calculateColumnCellWidthConstraints,
        horizontalArrangement,
        verticalArrangement
    ) {
        gridMeasurePolicy(
            calculateColumnCellWidthConstraints,
            { totalSize, sizes, _, density, outPositions ->
                    with(verticalArrangement) {
                        density.arrange(totalSize, sizes, outPositions)
                    }
                },
                verticalArrangement.spacing,
                { totalSize, sizes, layoutDirection, density, outPositions ->
                with(horizontalArrangement) {
                    density.arrange(totalSize, sizes, layoutDirection, outPositions)
                }
                },
                horizontalArrangement.spacing
        )
    }
}
