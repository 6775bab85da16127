package ads

import app.flow.factory.StoryAdsRepository

/**
 * Holds the repository the ads are requested through.
 */
class GetAdsBetweenStoriesUseCase(internal val storyAdsRepository: StoryAdsRepository)
