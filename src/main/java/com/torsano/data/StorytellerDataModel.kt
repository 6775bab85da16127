/*
 * Sealed base for list configurations, where each subclass supplies a theme, a style, a display
 * limit, a cell shape and a string id.
 */
package com.torsano.data

import androidx.annotation.Keep
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.theme.UiTheme

@Keep
sealed class StorytellerDataModel(
    open val theme: UiTheme? = null,
    open val uiStyle: StorytellerListViewStyle = StorytellerListViewStyle.AUTO,
    open val displayLimit: Int = Int.MAX_VALUE,
    open val cellType: StorytellerListViewCellType = StorytellerListViewCellType.SQUARE,
) {
    abstract val id: String
    /**
     * This is true only for ROUND cells, and every other cell type counts as not round.
     */
    internal fun isRound(): Boolean = cellType == StorytellerListViewCellType.ROUND
}
