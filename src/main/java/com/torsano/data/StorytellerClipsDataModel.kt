/*
 * Configures a clips list for a single collection and overrides the base model's display options
 * with the same defaults.
 */
package com.torsano.data

import androidx.annotation.Keep
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.theme.UiTheme

@Keep
data class StorytellerClipsDataModel(
    val collection: String,
    override val theme: UiTheme? = null,
    override val uiStyle: StorytellerListViewStyle = StorytellerListViewStyle.AUTO,
    override val displayLimit: Int = Int.MAX_VALUE,
    override val cellType: StorytellerListViewCellType = StorytellerListViewCellType.SQUARE,
) : StorytellerDataModel() {
    /**
     * The id is the raw collection string, so two models for the same collection share an id.
     */
    override val id: String
        get() = collection
}
