/*
 * Exposes the story ads repository it was built with, nothing more.
 */
package ads

import app.flow.factory.StoryAdsRepository

class StoryAdsProvider(
    internal val storyAdsRepository: StoryAdsRepository,
)
