package ads

import app.flow.factory.StoryAdsRepository

/**
 * Declares only its repository dependency, with no members of its own.
 */
class StoryAdsLoader(
    private val storyAdsRepository: StoryAdsRepository,
)
