/*
 * Returns the story from the outer fragment's story view model, resolving that lazy on each call.
 */
package com.torsano.engagement

internal class StoryViewModelLambda(
    private val outer: ImagePageFragment
) : () -> Any? {
    override fun invoke(): Any? {
        return outer.storyViewModelLazy.value.storyData.story
    }
}
