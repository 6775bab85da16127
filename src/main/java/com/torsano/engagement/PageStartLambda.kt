/*
 * After the page image loads successfully, launches StoryPageStartLambda for this page's id in the
 * pager view model's scope.
 */
package com.torsano.engagement

import coil.request.SuccessResult
import androidx.lifecycle.viewModelScope
import com.torsano.pager.StoryPageStartLambda
import com.torsano.ui.pager.StoryPagerViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class PageStartLambda(private val pagerHolder: ImagePageFragment) : Function1<SuccessResult, Unit> {
    
    override fun invoke(it: SuccessResult) {
        val pagerViewModel: StoryPagerViewModel = pagerHolder.storyPagerViewModel
        val pageId = pagerHolder.getPageViewModel().pageId
        // UNDISPATCHED runs the block on the calling thread up to its first suspension, so that
        // part is done before invoke returns.
        pagerViewModel.viewModelScope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = StoryPageStartLambda(pagerViewModel, pageId, null)
        )
    }
}
