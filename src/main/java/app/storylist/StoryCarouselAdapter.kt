/*
 * Adds nothing of its own: it passes the cell type, list style and theme straight to
 * BaseStorytellerListAdapter, so all its behaviour is inherited.
 */
package app.storylist

import com.torsano.theme.UiTheme
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.ui.list.BaseStorytellerListAdapter

class StoryCarouselAdapter(
    cellType: StorytellerListViewCellType,
    uiStyle: StorytellerListViewStyle,
    uiTheme: UiTheme,
) : BaseStorytellerListAdapter(cellType, uiStyle, uiTheme)
