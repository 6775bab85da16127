/*
 * Configures a stories list from category names and overrides the base model's display options.
 */
package com.torsano.data

import androidx.annotation.Keep
import androidx.compose.runtime.Stable
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.theme.UiTheme

@Stable
@Keep
data class StorytellerStoriesDataModel(
    val categories: List<String>,
    override val theme: UiTheme? = null,
    override val uiStyle: StorytellerListViewStyle = StorytellerListViewStyle.AUTO,
    override val displayLimit: Int = Int.MAX_VALUE,
    override val cellType: StorytellerListViewCellType = StorytellerListViewCellType.SQUARE,
) : StorytellerDataModel() {
    /**
     * The id joins the categories in order, so ["a","b"] gives "categories:a,b" and an empty list
     * gives "categories:". Reordered lists produce different ids.
     */
    override val id: String
        get() = "categories:${categories.joinToString(",")}"
}
