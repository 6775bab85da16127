/*
 * Pairs a story with a page as given; nothing actually suspends.
 */
package com.torsano.scope

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

class StoryPagePairer {
  suspend operator fun invoke(story: Story, page: Page): Pair<Story, Page> {
    return story to page
  }
}
