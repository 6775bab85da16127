/*
 * Finds a story's position in a list, giving null instead of -1 when the story is absent.
 */
package com.torsano.scope

import com.torsano.domain.entities.stories.Story

internal class StoryIndexOfLambda : suspend (List<Story>, Story) -> Int? {
    override suspend operator fun invoke(
        stories: List<Story>,
        story: Story,
    ): Int? = stories.indexOf(story).takeIf { it > -1 }
}
