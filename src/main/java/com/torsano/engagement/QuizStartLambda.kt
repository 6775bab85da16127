/*
 * After the poll's image loads, launches StoryPageStartLambda for the poll's page in the pager
 * view model's scope, then marks the polls visible.
 */
package com.torsano.engagement

import coil.request.SuccessResult
import androidx.lifecycle.viewModelScope
import com.torsano.pager.StoryPageStartLambda
import com.torsano.ui.pager.StoryPagerViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class QuizStartLambda(private val fragment: EngagementFragment) : Function1<SuccessResult, Unit> {
    
    override fun invoke(it: SuccessResult) {
        val pagerViewModel: StoryPagerViewModel = fragment.storyPagerViewModel
        val pageId = fragment.pollViewModel.pageId
        pagerViewModel.viewModelScope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = StoryPageStartLambda(pagerViewModel, pageId, null)
        )
        
        // Set after the launch; with UNDISPATCHED, the start block has already run to its first
        // suspension by this point.
        fragment.pollViewModel.pollsVisible.value = true
    }
}
