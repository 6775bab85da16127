/*
 * Takes the story id from the pager view model's state, casting its value to StoryViewModel.
 */
package com.torsano.engagement

import com.torsano.ui.pager.StoryViewModel

internal class StoryIdLambda(private val frag: PageFragment) : Function0<String> {
    override fun invoke(): String {
        val join = this.frag.storyPagerViewModel
        return (join.value as StoryViewModel).state.storyId
    }
}
