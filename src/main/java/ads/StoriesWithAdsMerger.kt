package ads

import app.flow.factory.MergeStoriesWithAdsUseCase
import app.flow.factory.StoriesStateHolder

/**
 * Holds the stories state and merge use case; declares no members.
 */
class StoriesWithAdsMerger(
    private val storiesDataModel: StoriesStateHolder,
    private val mergeStoriesWithAdsUseCase: MergeStoriesWithAdsUseCase,
)
