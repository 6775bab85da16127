package pageflows

import com.torsano.domain.entities.pages.Page
import com.torsano.ui.pager.pages.BasePageViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * True while the page of [viewModel] is the active page of the current story.
 */
class PageStateFlow(activePage: Flow<Page?>, viewModel: BasePageViewModel) :
    Flow<Boolean> by activePage.map({ it?.id == viewModel.pageId })

/**
 * The story's page progress as this page's model sees it: the progress only counts while this page
 * is the active one, and reads 0 otherwise.
 */
class PageEventFlow(progress: Flow<Float>, viewModel: BasePageViewModel) :
    Flow<Float> by progress.map({ if (viewModel.pagerState.value) it else 0f })

/**
 * Emits each time the pager is resumed.
 */
class PagerResumedFlow(pagerResumed: Flow<Boolean>) : Flow<Boolean> by pagerResumed.filter({ it })
