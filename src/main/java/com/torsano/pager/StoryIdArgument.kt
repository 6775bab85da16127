/*
 * Returns the ARG_STORY_ID argument; requireNotNull throws IllegalArgumentException with the given
 * message when it is absent.
 */
package com.torsano.pager

class StoryIdArgument(val fragment: PagerFragment) : () -> String {

    override fun invoke(): String {
        return requireNotNull(fragment.requireArguments().getString("ARG_STORY_ID")) {
            "Bundle missing required extra: [storyId] ARG_STORY_ID"
        }
    }
}
