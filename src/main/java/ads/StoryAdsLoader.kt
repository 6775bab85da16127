package ads

import app.flow.factory.StoryAdsRepository

/**
 * Declares only its repository dependency, which StoryLoader marks ad slots in.
 */
class StoryAdsLoader(
    internal val storyAdsRepository: StoryAdsRepository,
)
