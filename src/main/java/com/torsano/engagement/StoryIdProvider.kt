package com.torsano.engagement

class StoryIdProvider(
    val holder: StoryPageFragment
) : () -> String {
    override fun invoke(): String {
        // Forces the lazy story model.
        return holder.storyViewModelLazy.value.storyData.story.id
    }
}
