/*
 * Decides whether a story page passes: quiz pages, a set flag, a dismissing view model and ad
 * pages each give false.
 */
package com.torsano.pager

import com.torsano.domain.entities.pages.Page
import com.torsano.remote.dtos.PageType
import com.torsano.ui.pager.StoryViewModel

suspend fun StoryPageFilterSuspend(
    page: Page,
    flag: Boolean,
    model: StoryViewModel
): Boolean {
    return when {
        page.type == PageType.QUIZ -> false
        flag -> false
        model.dismissingState.value -> false
        page.isAd -> false
        else -> true
    }
}
