package ads

import app.flow.factory.StoryAdsRepository

/**
 * Declares only its repository dependency, which StoryLoader marks ad slots in.
 */
class PageAdsLoader(
    internal val storyAdsRepository: StoryAdsRepository,
)
